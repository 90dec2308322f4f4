/*
 * Lists the parts for a serial number from the extras in a two-column grid. onCreate shows the
 * serial, installs an empty adapter and requests the part list, and pull-to-refresh repeats that
 * request. A non-empty reply replaces the adapter and then sends a second request that records the
 * serial for the user. An empty reply shows a no-product dialog. Back cancels whichever request
 * was stored last in call.
 */
package com.lanvoVik.kindpen;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.CommonResponse;
import APIResponse.ProductPart;
import APIResponse.ProductPartListResponse;

import API_Entity.AddSerialNumber;

import Adapter.ProductListAdapter;

import CustomControl.TextViewGothamMedium;

import Infrastructure.AppCommon;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListActivity extends GeneralActivity {

    @Bind(R.id.serialNumberTextView)
    TextViewGothamMedium serialNumberTextView;
    @Bind(R.id.progressView)
    ProgressBar progressView;
    @Bind(R.id.recyclerView)
    RecyclerView serialRecyclerView;
    /**
     * Replaced with a new instance on each non-empty load rather than updated in place.
     */
    ProductListAdapter adapter;
    @Bind(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    String serialNumber;
    /**
     * Replaced whole on each successful load.
     */
    List<ProductPart> productPartList;

    /**
     * Shared by both requests; once the add-serial request starts it overwrites the list request
     * here.
     */
    Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list_recyclerview);
        ButterKnife.bind(this);
        serialNumber = getIntent().getExtras().getString("serialNumber");
        serialNumberTextView.setText("Serial No. " + serialNumber);


        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        serialRecyclerView.setLayoutManager(mGridLayoutManager);
        // Gives the grid an adapter before the first reply arrives.
        setEmptyAdapter();

        callProductPartListWebservice();

        // The refresh spinner is stopped in every path of the request, including the offline
        // branch.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callProductPartListWebservice();
            }
        });
    }


    public void callProductPartListWebservice() {

        if (AppCommon.getInstance(this).isConnectingToInternet(this)) {
            setNonTouchableFlags(this);
            progressView.setVisibility(View.VISIBLE);

            TheKindPenService sg = ServiceGenerator.
                    createService(TheKindPenService.class);

            call = sg.getProductPartList(serialNumber, AppCommon.getInstance(this).getUserID());

            call.enqueue(new Callback<ProductPartListResponse>() {
                @Override
                public void onResponse(Call<ProductPartListResponse> call,
                                       Response<ProductPartListResponse> response) {
                    clearNonTouchableFlags(ProductListActivity.this);
                    progressView.setVisibility(View.GONE);
                    // Stops the refresh spinner whether the load came from a swipe or from
                    // onCreate.
                    swipeContainer.setRefreshing(false);

                    ProductPartListResponse obj = response.body();

                    if (obj != null && obj.getSuccess().equals("1")) {

                        productPartList = obj.getProductPartList();


                        // An empty list shows only the dialog and keeps the old adapter, so a
                        // refresh that returns 0 parts leaves the earlier grid on screen.
                        if (productPartList.size() == 0) {
                            AppCommon.getInstance(ProductListActivity.this).showDialog(ProductListActivity.this, getResources().getString(R.string.no_product_found));
                        } else {
                            adapter = new ProductListAdapter(productPartList, ProductListActivity.this);
                            serialRecyclerView.setAdapter(adapter);
                            // Runs only after a non-empty list, so the serial is recorded only
                            // when it matched parts.
                            callAddSerialNumberWebservice();
                        }


                    } else {
                        AppCommon.getInstance(ProductListActivity.this).showErrorDialog(ProductListActivity.this, obj);
                    }
                }

                @Override
                public void onFailure(Call<ProductPartListResponse> call, Throwable t) {
                    AppCommon.getInstance(ProductListActivity.this).showDialog(ProductListActivity.this, getResources().getString(R.string.networkTitle));
                    clearNonTouchableFlags(ProductListActivity.this);
                    progressView.setVisibility(View.GONE);
                    swipeContainer.setRefreshing(false);
                }
            });

        } else {
            swipeContainer.setRefreshing(false);
            AppCommon.getInstance(this).showDialog(this, getResources().getString(R.string.networkTitle));
        }

    }

    public void setEmptyAdapter() {
        adapter = new ProductListAdapter(new ArrayList<ProductPart>(), this);
        serialRecyclerView.setAdapter(adapter);
    }


    /**
     * Sets neither the touch block nor progress. The reply is ignored, and a failure only hides
     * progress.
     */
    public void callAddSerialNumberWebservice() {

        if (AppCommon.getInstance(this).isConnectingToInternet(this)) {

            TheKindPenService sg = ServiceGenerator.
                    createService(TheKindPenService.class);

            call = sg.addSerialNumber(new AddSerialNumber(AppCommon.getInstance(this).getUserID(), serialNumber));

            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call,
                                       Response<CommonResponse> response) {

                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    progressView.setVisibility(View.GONE);

                }
            });

        } else {
            AppCommon.getInstance(this).showDialog(this, getResources().getString(R.string.networkTitle));
        }

    }

    /**
     * The activity finishes, then the last stored request is cancelled; after a list load that is
     * the add-serial request.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (call != null)
            call.cancel();
    }


}
