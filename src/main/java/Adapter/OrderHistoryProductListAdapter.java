/*
 * Shows one row per ordered part, with its name, unit price, shipping charge, a computed total and
 * a product image. The adapter keeps the list it was given rather than a copy, so the row count
 * and contents follow that list, and the caller must notify the adapter after changing it. Each
 * row's click layout is tagged with its position as a string, but no click handler is registered
 * in this class.
 */
package Adapter;

import APIResponse.OrderPart;

import CustomControl.TextViewGothamBook;

import Infrastructure.AppCommon;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvoVik.kindpen.R;

import java.util.List;
import java.util.Locale;

public class OrderHistoryProductListAdapter extends RecyclerView.Adapter<OrderHistoryProductListAdapter.DatHolder>
{
    List<OrderPart> orderPartList;

    Activity context;

    public OrderHistoryProductListAdapter(Activity context, List<OrderPart> dataList)
    {
        this.orderPartList = dataList;
        this.context = context;
    }

    @Override
    public DatHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_history_product_row, parent, false);
        DatHolder dataHolder = new DatHolder(view);

        return dataHolder;
    }

    @Override
    public void onBindViewHolder(DatHolder holder, int position)
    {
        OrderPart part = orderPartList.get(position);

        holder.productName.setText(part.getProductName());

        double price = 0;

        // An empty amount shows "$0" and leaves price at 0, so the total is the shipping charge
        // alone. A non-empty amount must parse as a double, or parseDouble throws
        // NumberFormatException.
        if (!part.getAmount().equals(""))
        {
            holder.priceTextView.setText("$ "+part.getAmount());

            price=Double.parseDouble(part.getAmount());
        }
        else
        {
            holder.priceTextView.setText("$0");

        }

       holder.charges.setText("$ "+part.getShippingCharges());

        // Example: amount "12.5" with shipping 3 gives 15.5, which is shown as "$15.50". Locale.US
        // keeps the decimal separator a dot whatever the device locale.
        double totalPrice=price+part.getShippingCharges();

        holder.totalAmountTextView.setText("$"+String.format(Locale.US, "%.2f", totalPrice));

        holder.draweeView.setController(
                AppCommon.getDraweeController(holder.draweeView, part.getProductImageUrl(),400));

        // The tag records the position at the last bind, so any code reading it back must find the
        // list unchanged since then.
        holder.parentClick.setTag(Integer.toString(position));
    }

    @Override
    public int getItemCount()
    {
        return orderPartList.size();
    }

    public class DatHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.productName)
        TextViewGothamBook productName;

        @Bind(R.id.charges)
        TextViewGothamBook charges;

        @Bind(R.id.totalAmount)
        TextViewGothamBook totalAmountTextView;

        @Bind(R.id.priceAmount)
        TextViewGothamBook priceTextView;

        @Bind(R.id.productImage)
        SimpleDraweeView draweeView;

        @Bind(R.id.parentClick)
        RelativeLayout parentClick;


        public DatHolder(View itemView)
        {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

    }


}
