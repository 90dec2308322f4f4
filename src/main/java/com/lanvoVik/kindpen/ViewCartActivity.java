/*
 * Hosts the cart view as a full activity, initialising it with this activity and true. It
 * refreshes the cart after one child result, closes after another, and cancels the cart's request
 * on Back.
 */
package com.lanvoVik.kindpen;

import CustomControl.ViewCart;

import Infrastructure.AppCommon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ViewCartActivity extends Activity {

    @Bind(R.id.myCartView)
    ViewCart myCartView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_cart_activity);
        ButterKnife.bind(this);
        myCartView.intializeViews(this,true);
    }

    public void updateAdapter(){

        myCartView.updateAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches need RESULT_OK. A finished shipping-address flow closes the cart, while
        // request code 1000 only refreshes the list; all other results are ignored.
        if(requestCode == AppCommon.SHIPPING_ADDRESS_REQUEST_CODE && resultCode == Activity.RESULT_OK)
            finish();
        else if(requestCode == 1000 && resultCode == Activity.RESULT_OK)
            updateAdapter();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        myCartView.makeCallCancel();
    }
}
