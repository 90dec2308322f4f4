package com.lanvoVik.kindpen;

import Infrastructure.AppCommon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Home after login: a row of four tabs, Search, Cart, Orders and Settings (the side menu), each
 * showing its fragment. The "isComingFromPaymentScreen" extra opens Orders instead of Search.
 */
public class NavigationActivity extends FragmentActivity implements View.OnClickListener {

    private static final int[] TABS = {R.id.searchTab, R.id.cartTab, R.id.ordersTab, R.id.settingsTab};

    /**
     * The cart's fragment while the Cart tab shows it, so results and leaving reach its cart view.
     */
    ViewCartFragment viewCartFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation);
        for (int tab : TABS) {
            findViewById(tab).setOnClickListener(this);
        }
        boolean isComingFromPaymentScreen = getIntent().getBooleanExtra("isComingFromPaymentScreen", false);
        showTab(isComingFromPaymentScreen ? R.id.ordersTab : R.id.searchTab);
    }

    @Override
    public void onClick(View view) {
        showTab(view.getId());
    }

    public void showTab(int tabId) {
        Fragment fragment;
        viewCartFragment = null;
        if (tabId == R.id.cartTab) {
            viewCartFragment = new ViewCartFragment();
            fragment = viewCartFragment;
        } else if (tabId == R.id.ordersTab) {
            fragment = new OrderHistoryFragment();
        } else if (tabId == R.id.settingsTab) {
            fragment = new SettingsFragment();
        } else {
            fragment = new SearchProductFragment();
        }
        for (int tab : TABS) {
            findViewById(tab).setSelected(tab == tabId);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cart row's product screen (1000) and checkout both return RESULT_OK when the cart
        // changed.
        if ((requestCode == 1000 || requestCode == AppCommon.SHIPPING_ADDRESS_REQUEST_CODE)
                && resultCode == Activity.RESULT_OK && viewCartFragment != null) {
            viewCartFragment.updateAdapter();
        }
    }

    @Override
    public void onBackPressed() {
        if (viewCartFragment != null && viewCartFragment.getView() != null) {
            viewCartFragment.makeCallCancel();
        }
        super.onBackPressed();
    }
}
