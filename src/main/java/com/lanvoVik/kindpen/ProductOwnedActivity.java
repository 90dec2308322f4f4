/*
 * Shows the signed-in user's serial numbers in a list and lets them add another. onCreate binds
 * the views, attaches an empty adapter and fetches the list from the service. A pull-to-refresh
 * and a successful return from AddSerialNumberActivity both rerun the same fetch. Each fetch
 * blocks touches and shows the progress bar until its callback runs, and a non-empty reply
 * replaces the adapter outright. The latest request is kept in call so the back button can cancel
 * it.
 */
package com.lanvoVik.kindpen;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.GetSearialNumberListResponse;

import Adapter.ProductOwnedAdapter;

import CustomControl.DividerItemDecoration;

import Infrastructure.AppCommon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductOwnedActivity extends GeneralActivity {

    @Bind(R.id.progressView) ProgressBar progressView;

    @Bind(R.id.productOwnedRecyclerView)
    RecyclerView productOwnedRecyclerView;

    @Bind(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    /**
     * Replaced by a new instance on every non-empty reply rather than updated in place.
     */
    ProductOwnedAdapter adapter;
    /**
     * Holds only the most recent request, since every fetch overwrites it; only that one is
     * cancelled in onBackPressed.
     */
    Call call;

    ArrayList<String> productOwnedResponseArrayList;

    /**
     * Request code that onActivityResult compares against to know the add screen has returned; it
     * only has to match in both places.
     */
    int ADD_SERIAL_NUMBER_INTENT = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.products_owned_recyclerview);
        ButterKnife.bind(this);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        productOwnedRecyclerView.setLayoutManager(layout);
        productOwnedRecyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext()));

        // Starts with an empty list so the RecyclerView has an adapter before the first reply
        // arrives.
        adapter = new ProductOwnedAdapter(new ArrayList<String>(), ProductOwnedActivity.this);
        productOwnedRecyclerView.setAdapter(adapter);

        // The first load runs before the refresh listener is attached, so it is not started by a
        // swipe.
        callGetSerialNoListWebservice();

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callGetSerialNoListWebservice();
            }
        });
    }

    @OnClick(R.id.addAnotherProductButton)
    public void buttonClick() {
        Intent intent = new Intent(this, AddSerialNumberActivity.class);
        startActivityForResult(intent, ADD_SERIAL_NUMBER_INTENT);
    }

    //*************************web service implementation************************//
    public void callGetSerialNoListWebservice() {
        if (AppCommon.getInstance(this).isConnectingToInternet(this)) {
            setNonTouchableFlags(ProductOwnedActivity.this);
            progressView.setVisibility(View.VISIBLE);

            TheKindPenService sg = ServiceGenerator.createService(TheKindPenService.class);
            call = sg.getSerialNumberList(AppCommon.getInstance(this).getUserID());
            call.enqueue(new Callback<GetSearialNumberListResponse>() {

                @Override
                public void onResponse(Call call, Response response) {
                    // Touches, the progress bar and the refresh spinner are all reset before the
                    // body is read, so the screen is usable again whatever the reply says.
                    clearNonTouchableFlags(ProductOwnedActivity.this);
                    progressView.setVisibility(View.GONE);
                    swipeContainer.setRefreshing(false);

                    GetSearialNumberListResponse obj = (GetSearialNumberListResponse) response.body();
                    // The server signals success with the string "1"; any other value shows its
                    // error text in a dialog.
                    if (obj != null && obj.getSuccess().equals("1")) {
                        productOwnedResponseArrayList = obj.getListArray();
                        // An empty list only shows a dialog and keeps the current adapter, so rows
                        // from an earlier fetch stay on screen.
                        if (productOwnedResponseArrayList.size() == 0) {
                            AppCommon.getInstance(ProductOwnedActivity.this).showDialog(ProductOwnedActivity.this, "No serial no. found");
                        }else{
                            adapter = new ProductOwnedAdapter(productOwnedResponseArrayList, ProductOwnedActivity.this);
                            productOwnedRecyclerView.setAdapter(adapter);
                        }

                    } else {
                        AppCommon.getInstance(ProductOwnedActivity.this).showErrorDialog(ProductOwnedActivity.this, obj);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                        clearNonTouchableFlags(ProductOwnedActivity.this);
                        progressView.setVisibility(View.GONE);
                        swipeContainer.setRefreshing(false);
                        AppCommon.getInstance(ProductOwnedActivity.this).showDialog(ProductOwnedActivity.this, getResources().getString(R.string.networkTitle));
                }
            });
        } else {
            swipeContainer.setRefreshing(false);
            AppCommon.getInstance(this).showDialog(this, getResources().getString(R.string.networkTitle));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the add screen triggers a reload; backing out of it leaves the list
        // unchanged.
        if (requestCode == ADD_SERIAL_NUMBER_INTENT && resultCode == RESULT_OK) {
            callGetSerialNoListWebservice();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        // call stays null until the first request is made, for example when the device was offline
        // the whole time.
        if (call != null) {
            call.cancel();
        }
    }
}
