/*
 * Shows the signed-in user's order history in a vertical list that a swipe can refresh.
 * onCreateView binds the views, installs an empty adapter and starts the first request; each swipe
 * repeats it. callHistoryWebservice fetches orders for the user ID held by AppCommon, blocks
 * touches on the host activity and shows the spinner while waiting, and on success swaps in a new
 * adapter built from the returned list. The two flag helpers set and clear the window's
 * not-touchable flag and do nothing when the fragment has no activity.
 */
package com.lanvoVik.kindpen;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.OrderHistory;
import APIResponse.OrderHistoryResponse;

import Adapter.OrderHistoryAdapter;

import Infrastructure.AppCommon;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryFragment extends Fragment
{

    @Bind(R.id.orderHistoryRecyclerView)
    RecyclerView orderHistoryRecyclerView;
    @Bind(R.id.progressView)
    ProgressBar progressView;
    @Bind(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    OrderHistoryAdapter adapter;
    Call call;
    List<OrderHistory> orderHistoryList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.order_history_recyclerview, container, false);
        ButterKnife.bind(this, rootView);

        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        orderHistoryRecyclerView.setLayoutManager(layout);

        // An empty adapter is attached at once so the list has one before the asynchronous reply
        // arrives.
        adapter = new OrderHistoryAdapter(getActivity(), new ArrayList<OrderHistory>());
        orderHistoryRecyclerView.setAdapter(adapter);
        callHistoryWebservice();

        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                callHistoryWebservice();
            }
        });

        return rootView;
    }

    public void callHistoryWebservice()
    {
        if (AppCommon.getInstance(getActivity()).isConnectingToInternet(getActivity()))
        {
            setNonTouchableFlags(getActivity());
            progressView.setVisibility(View.VISIBLE);
            TheKindPenService sg = ServiceGenerator.createService(TheKindPenService.class);
            // The user ID comes from AppCommon, where LoginActivity stores it after a successful
            // login.
            call = sg.getOrderHistory(AppCommon.getInstance(getActivity()).getUserID());
            call.enqueue(new Callback<OrderHistoryResponse>() {
                @Override
                public void onResponse(Call call, Response response)
                {
                    clearNonTouchableFlags(getActivity());
                    progressView.setVisibility(View.GONE);
                    // The spinner and the swipe indicator are reset before the body is checked, so
                    // they stop even on error replies.
                    swipeContainer.setRefreshing(false);
                    OrderHistoryResponse obj = (OrderHistoryResponse) response.body();
                    if (obj != null && obj.getSuccess().equals("1"))
                    {
                        orderHistoryList = obj.getOrderHistoryList();

                        // An empty list leaves the current adapter in place, so rows from an
                        // earlier load stay visible behind the dialog.
                        if (orderHistoryList.size() == 0)
                        {
                            AppCommon.getInstance(getActivity()).showDialog(getActivity(), "No History Found");
                        }
                        else
                        {
                            // A new adapter replaces the old one instead of updating its data.
                            adapter = new OrderHistoryAdapter(getActivity(), orderHistoryList);
                            orderHistoryRecyclerView.setAdapter(adapter);
                        }
                    }
                    else
                    {
                        AppCommon.getInstance(getActivity()).showErrorDialog(getActivity(), obj);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t)
                {
                    clearNonTouchableFlags(getActivity());
                    swipeContainer.setRefreshing(false);
                    progressView.setVisibility(View.GONE);
                    // Skips the dialog when the fragment is no longer attached, since getResources
                    // needs a host.
                    if (getActivity() != null)
                    {
                        AppCommon.getInstance(getActivity()).showDialog(getActivity(), getResources().getString(R.string.networkTitle));
                    }
                }
            });
        }
        else
        {
            // Offline, only the swipe indicator needs stopping; the touch flag and spinner were
            // never set on this path.
            swipeContainer.setRefreshing(false);
            AppCommon.getInstance(getActivity()).showDialog(getActivity(), getResources().getString(R.string.networkTitle));
        }

    }

    public void setNonTouchableFlags(Activity activity)
    {
        if (activity != null)
        {
            // Passing the same value as flag and mask turns on only FLAG_NOT_TOUCHABLE and leaves
            // the other window flags unchanged.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public void clearNonTouchableFlags(Activity mActivity)
    {
        if (mActivity != null)
        {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
