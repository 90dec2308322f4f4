/*
 * Asks for a product serial number and, once it is non-empty, opens ProductListActivity with it.
 * Views are bound to the inflated layout in onCreateView. A submit click runs isDataValid, which
 * stores the trimmed text in serialNumber, and only then passes that value on as the serialNumber
 * extra.
 */
package com.lanvoVik.kindpen;

import CustomControl.EditViewGothamBook;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class SearchProductFragment extends Fragment {

    @Bind(R.id.serialNumberEditText)
    EditViewGothamBook serialNumberEditText;

    String serialNumber;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_product, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public boolean isDataValid() {
        boolean isDataValid = true;
        // Trimmed, so input of only spaces is rejected, and surrounding spaces never reach the
        // intent.
        serialNumber = serialNumberEditText.getText().toString().trim();
        if (serialNumber.isEmpty()) {
            isDataValid = false;
            serialNumberEditText.setError(getResources().getString(R.string.serialNumber_required));
        }
        return isDataValid;
    }

    @OnClick(R.id.submitButton)
    public void submitClick() {
        if (isDataValid()) {
            Intent intent=new Intent(getActivity(),ProductListActivity.class);
            intent.putExtra("serialNumber",serialNumber);
            startActivity(intent);
        }
    }

}
