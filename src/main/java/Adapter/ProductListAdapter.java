/*
 * Lays out products as cards sized from half the display width, each with a name, an image and a
 * detail button. Binding writes the row position as a string tag on both the card and the button.
 * A click on either reads that tag back, looks the product up in the adapter's list and starts
 * ProductDescriptionActivity with the product's part id. The adapter holds the caller's list and
 * activity directly, so a click sees the list as it is at the moment of the tap.
 */
package Adapter;

import APIResponse.ProductPart;

import CustomControl.ButtonGothamMedium;
import CustomControl.TextViewGothamBook;

import Infrastructure.AppCommon;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvoVik.kindpen.ProductDescriptionActivity;
import com.lanvoVik.kindpen.ProductListActivity;
import com.lanvoVik.kindpen.R;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.DataHolder> {


    List<ProductPart> productPartList;

    /**
     * This must be a ProductListActivity: binding casts it to read the display width, and clicks
     * start activities from it.
     */
    public Activity context;


    public ProductListAdapter(List<ProductPart> dataList, Activity context) {
        this.productPartList = dataList;
        this.context = context;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_list_row, parent, false);
        DataHolder dataHolder = new DataHolder(view);

        return dataHolder;
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        ProductPart productPart = productPartList.get(position);


        // Half the display width in pixels, recomputed on every bind. The cast throws
        // ClassCastException if the context is any other Activity.
        int Width = (int) (0.5 * ((ProductListActivity) context).getWindowManager().getDefaultDisplay().getWidth());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);

        // Example: a display 1080 pixels wide gives Width 540, so the card is 510 wide and 590
        // tall.
        layoutParams.width = Width - 30;
        layoutParams.height = (Width + 50);

        holder.mainParentLayout.setLayoutParams(layoutParams);

        holder.mainParentLayout.requestLayout();

        // Both views carry the same position, so detailButtonClick behaves the same whichever one
        // is tapped.
        holder.mainParentLayout.setTag(Integer.toString(position));


        holder.firstItemTextView.setText(productPart.getProductName());

        holder.draweeView.setController(
                AppCommon.getDraweeController(holder.draweeView, productPart.getProductImageUrl(), 400));

        holder.ViewDetailButton.setTag(Integer.toString(position));


    }

    @Override
    public int getItemCount() {
        return productPartList.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.firstItemName)
        TextViewGothamBook firstItemTextView;

        @Bind(R.id.mainParentLayout)
        RelativeLayout mainParentLayout;

        @Bind(R.id.productImage)
        SimpleDraweeView draweeView;


        @Bind(R.id.viewDetailButton)
        ButtonGothamMedium ViewDetailButton;


        public DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick({R.id.mainParentLayout, R.id.viewDetailButton})
        public void detailButtonClick(View view) {

            // Turns the string tag set in onBindViewHolder back into a list index. A view with no
            // tag would throw here.
            int position = Integer.parseInt(view.getTag().toString());

            // The position indexes the current list, so it must still be in range when the tap
            // arrives.
            ProductPart productPart = productPartList.get(position);

            Intent detailIntent = new Intent(context, ProductDescriptionActivity.class);

            detailIntent.putExtra("partID", productPart.getPartid());

            // The part id is passed under the partID key, and fromCart is always false on this
            // path.
            detailIntent.putExtra("fromCart", false);

            context.startActivity(detailIntent);
        }
    }
}
