/*
 * Shows the same cart view inside a fragment, initialised with the host activity and false. It
 * exposes refresh and cancel so the host can forward them to the view.
 */
package com.lanvoVik.kindpen;

import CustomControl.ViewCart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ViewCartFragment extends Fragment {

    @Bind(R.id.myCartView)
    ViewCart myCartView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; binding then uses rootView as the lookup source.
        View rootView = inflater.inflate(R.layout.view_cart, container, false);
        ButterKnife.bind(this,rootView);
        myCartView.intializeViews(getActivity(),false);
        return rootView;
    }



    public void updateAdapter(){
        myCartView.updateAdapter();
    }

    public void makeCallCancel(){

        myCartView.makeCallCancel();
    }

}
