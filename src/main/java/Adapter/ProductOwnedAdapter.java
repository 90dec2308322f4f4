/*
 * Lists serial-number strings, one per row, and opens ProductListActivity for the tapped serial.
 * onBindViewHolder tags each row layout with its position as a string. rowClick parses that tag to
 * index the same list the adapter was built with, which is the caller's list, not a copy.
 */
package Adapter;

import CustomControl.TextViewGothamBook;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvoVik.kindpen.ProductListActivity;
import com.lanvoVik.kindpen.R;

import java.util.ArrayList;

public class ProductOwnedAdapter extends RecyclerView.Adapter<ProductOwnedAdapter.DataHolder> {


    ArrayList<String> productOwnedResponseArrayList;

    Context context;


    public ProductOwnedAdapter(ArrayList<String> dataList, Context context) {
        this.productOwnedResponseArrayList = dataList;
        this.context = context;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_owned_row, parent, false);
        DataHolder dataHolder = new DataHolder(view);

        return dataHolder;
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        // The serial string is shown unchanged; the list holds plain strings, with no response
        // objects.
        holder.serailNumberTextView.setText(productOwnedResponseArrayList.get(position));


        // This tag is the only link between a tapped row and its list entry, so the list must not
        // change without the adapter being notified.
        holder.parentLayout.setTag(Integer.toString(position));
    }

    @Override
    public int getItemCount() {
        return productOwnedResponseArrayList.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.serailNumberTextView)
        TextViewGothamBook serailNumberTextView;

        @Bind(R.id.parentLayout)
        RelativeLayout parentLayout;


        public DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Passes the serial number itself, read again from the list at click time, under the
         * serialNumber key.
         */
        @OnClick(R.id.parentLayout)
        public void rowClick(View v) {

            // A view with a missing or non-numeric tag would throw here.
            int position = Integer.parseInt(v.getTag().toString());

            Intent productListIntent = new Intent(context, ProductListActivity.class);

            productListIntent.putExtra("serialNumber", productOwnedResponseArrayList.get(position));

            context.startActivity(productListIntent);
        }
    }
}
