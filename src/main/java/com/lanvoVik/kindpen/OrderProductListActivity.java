/*
 * Displays the parts of one order, which arrive as JSON text rather than as objects. onCreate
 * reads the "data" string extra, parses it with Gson into a list of OrderPart and hands that list
 * to the adapter of a vertical list. Nothing is fetched from the network here.
 */
package com.lanvoVik.kindpen;

import APIResponse.OrderPart;

import Adapter.OrderHistoryProductListAdapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrderProductListActivity extends GeneralActivity
{

    @Bind(R.id.recyclerView)
    RecyclerView                    productRecycleView;
    @Bind(R.id.progressView)
    ProgressBar                     progressView;

    Call                            call;
    List<OrderPart>                 productPartList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_product_list_recyclerview);
        ButterKnife.bind(this);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        productRecycleView.setLayoutManager(layout);
        // The starting intent must carry extras with a "data" string; getExtras returns null when
        // there are no extras, and this line would then throw.
        String data = getIntent().getExtras().getString("data");

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build OrderPart objects instead of plain maps.
        Type type = new TypeToken<ArrayList<OrderPart>>() {}.getType();
        // A null data string makes fromJson return null, so the adapter then receives a null list.
        productPartList = gson.fromJson(data, type);
        OrderHistoryProductListAdapter adapter = new OrderHistoryProductListAdapter(this, productPartList);
        productRecycleView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        if (call != null)
        {
            call.cancel();
        }
    }
}
