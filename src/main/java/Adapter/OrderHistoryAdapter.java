/*
 * Lists past orders in a RecyclerView, one row per OrderHistory, showing the order number, status,
 * shipping charges and the first part's name and image. Each row's clickable layout carries its
 * position as a string tag. A click turns that order's part list into JSON with Gson and hands it
 * to OrderProductListActivity as the "data" extra.
 */
package Adapter;

import APIResponse.OrderHistory;
import APIResponse.OrderPart;

import CustomControl.TextViewGothamBook;

import Infrastructure.AppCommon;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lanvoVik.kindpen.OrderProductListActivity;
import com.lanvoVik.kindpen.R;

import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.DatHolder> {

    /**
     * Used as given; this adapter never changes it.
     */
    List<OrderHistory> orderHistoryList;
    Activity context;

    public OrderHistoryAdapter(Activity mcontext, List<OrderHistory> list) {
        orderHistoryList = list;
        context = mcontext;
    }

    @Override
    public DatHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_history_row, viewGroup, false);
        DatHolder dataHolder = new DatHolder(view);
        return dataHolder;
    }

    @Override
    public void onBindViewHolder(DatHolder dataHolder, int i) {

        OrderHistory orderHistory = orderHistoryList.get(i);
        // Uses the first part for the image and name; an order with no parts shows neither.
        OrderPart part = orderHistory.getPartDetailList().isEmpty() ? null : orderHistory.getPartDetailList().get(0);

        dataHolder.orderID.setText("The Kind Pen -Order #" + orderHistory.getOrderId());
        dataHolder.productName.setText(part == null ? "" : part.getProductName());
        dataHolder.status.setText(orderHistory.getStatus());
        // No controller is built when the order has no parts, so that row makes no image request.
        dataHolder.draweeView.setController(part == null ? null : AppCommon.getDraweeController(dataHolder.draweeView, part.getProductImageUrl(), 400));
        // Stored as a String here, unlike MyCartAdapter's Integer tag; parentClick reads it back
        // through toString and parseInt either way.
        dataHolder.parentClick.setTag(Integer.toString(i));
        // Shipping charges print as the model returns them, after "$ " with a space.
        dataHolder.Charges.setText("$ "+orderHistory.getShippingCharges());


    }


    @Override
    public int getItemCount() {
        return orderHistoryList.size();
    }


    public class DatHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.orderID)
        TextView orderID;

        @Bind(R.id.productName)
        TextViewGothamBook productName;

        @Bind(R.id.status)
        TextViewGothamBook status;

        @Bind(R.id.Charges)
        TextViewGothamBook Charges;

        @Bind(R.id.productImage)
        SimpleDraweeView draweeView;

        @Bind(R.id.parentClick)
        RelativeLayout parentClick;


        public DatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.parentClick)
        public void parentClick(View v) {

            int pos = Integer.parseInt(v.getTag().toString());
            OrderHistory orderHistory = orderHistoryList.get(pos);

            // An order without parts does nothing on tap; otherwise the whole part list goes into
            // the intent as one JSON string rather than as separate extras.
            if (orderHistory.getPartDetailList().size() > 0) {
                Gson gson = new Gson();
                String data = gson.toJson(orderHistory.getPartDetailList());
                Intent intent = new Intent(context, OrderProductListActivity.class);
                intent.putExtra("data", data);
                context.startActivity(intent);
            }

        }


    }
}
