/*
 * Shows the cart lines in a RecyclerView and lets the user open or remove each one.
 * onBindViewHolder fills a row from its CartPartDetail and stores the row's position as a tag on
 * the row and on its remove button; the DataHolder click handlers read that tag back to find the
 * line. Removal goes through a confirm dialog, then the removeProductFromCart request. On success
 * it deletes the line from the shared list, rebinds the rows and recomputes the cart total in the
 * outside TextView given to the constructor. The progress bar is visible only while a removal
 * request is running.
 */
package Adapter;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.CartPartDetail;
import APIResponse.CommonResponse;
import APIResponse.MyCartResponse;

import API_Entity.RemoveProductFromCart;

import CustomControl.TextViewGothamBook;

import Infrastructure.AppCommon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvoVik.kindpen.ProductDescriptionActivity;
import com.lanvoVik.kindpen.R;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCartAdapter extends RecyclerView.Adapter<MyCartAdapter.DataHolder> {

    /**
     * The caller's list object itself, so removals here also change the list the caller holds.
     */
    List<CartPartDetail> cartProductList;
    Activity context;
    MyCartResponse adapter;
    /**
     * Cart-wide total outside the rows, rewritten only by setTotalAmountTextView.
     */
    TextViewGothamBook totalAmountTextView;
    ProgressBar progressView;


    public MyCartAdapter(List<CartPartDetail> list, Activity context, ProgressBar progressView, TextViewGothamBook textView) {
        this.context = context;
        cartProductList = list;
        this.progressView = progressView;
        this.totalAmountTextView = textView;

    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mycart_row, viewGroup, false);
        DataHolder dataHolder = new DataHolder(view);
        return dataHolder;
    }

    @Override
    public void onBindViewHolder(DataHolder dataHolder, int i) {

        // Row positions index this list directly, so it must not change without a following
        // notifyDataSetChanged call.
        CartPartDetail cartProduct = cartProductList.get(i);
        // Every line shows a quantity of one; nothing here reads a quantity from the line.
        dataHolder.quantityTextView.setText("1");

        double amount = 0;

        // An empty price shows as $0 and adds nothing; any other text must parse as a double, or
        // Double.parseDouble throws.
        if (!cartProduct.getPrice().equals("")) {
            dataHolder.priceTextView.setText("$" + cartProduct.getPrice());
            amount = Double.parseDouble(cartProduct.getPrice());
        } else {
            dataHolder.priceTextView.setText("$" + 0);
        }

        // Concatenating the raw double prints 3.0 as "$3.0", unlike the two-decimal total below.
        dataHolder.shippingChargesTextView.setText("$" + cartProduct.getShippingCharges());

        double total = amount + cartProduct.getShippingCharges();

        // Locale.US keeps a dot as the decimal mark; price "12.5" with shipping 3.0 gives
        // "$15.50".
        dataHolder.totalTextView.setText("$" + String.format(Locale.US, "%.2f", total));
        dataHolder.productName.setText(cartProduct.getProductName());


        // The colour-specific image wins; the plain product image is used only when that URL is
        // empty.
        if (cartProduct.getSelectedColorImageUrl().isEmpty()) {
            dataHolder.draweeView.setController(AppCommon.getDraweeController(dataHolder.draweeView, cartProduct.getProductImageUrl(), 400));
        } else {
            dataHolder.draweeView.setController(AppCommon.getDraweeController(dataHolder.draweeView, cartProduct.getSelectedColorImageUrl(), 400));
        }

        // The clicked views carry the position bound here, and the handlers parse it back with
        // Integer.parseInt.
        dataHolder.myCartLinearLayout.setTag(i);
        dataHolder.crossBtn.setTag(i);
    }


    @Override
    public int getItemCount() {
        return cartProductList.size();
    }


    /**
     * Row view holder whose fields are filled by ButterKnife.bind in the constructor; as an inner
     * class, its methods reach the adapter's list, activity and views.
     */
    public class DataHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.quantityAmountTextView)
        TextViewGothamBook quantityTextView;

        @Bind(R.id.priceAmount)
        TextViewGothamBook priceTextView;

        @Bind(R.id.shippingChargesAmount)
        TextViewGothamBook shippingChargesTextView;

        @Bind(R.id.productName)
        TextViewGothamBook productName;

        @Bind(R.id.productImage)
        SimpleDraweeView draweeView;

        @Bind(R.id.myCartLayout)
        LinearLayout myCartLinearLayout;

        @Bind(R.id.totalAmount)
        TextViewGothamBook totalTextView;

        @Bind(R.id.crossButton)
        ImageView crossBtn;

        public DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // On Part Item selection listener
        @OnClick(R.id.myCartLayout)
        public void clickOnItem(View v) {

            // The tag set in onBindViewHolder gives the line behind this row.
            int pos = Integer.parseInt(v.getTag().toString());
            CartPartDetail cartPart = cartProductList.get(pos);

            Intent intent = new Intent(context, ProductDescriptionActivity.class);
            intent.putExtra("partID", cartPart.getPartid());
            intent.putExtra("fromCart", true);
            intent.putExtra("selectedColor", cartPart.getProductColor());

            // The part id, the fromCart flag and the line's colour go to the product screen;
            // request code 1000 comes back to the hosting activity's onActivityResult.
            context.startActivityForResult(intent, 1000);
        }


        @OnClick(R.id.crossButton)
        public void crossBtnClick(View view) {

            int pos = Integer.parseInt(view.getTag().toString());
            CartPartDetail selectedPart = cartProductList.get(pos);
            // Only the part id and position move on; nothing is removed until the user confirms.
            showDialog(context, context.getResources().getString(R.string.remove_product), selectedPart.getPartid(), pos);

        }


        public void showDialog(Activity mactivity, String title, final String partID, final int index) {


            // No dialog is built for a finishing activity, since its window can no longer show
            // one.
            if (!mactivity.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
                builder.setTitle(title);

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //cancel
                        dialog.dismiss();
                    }
                });


                // OK starts the server removal; Cancel only closes the dialog and leaves the cart
                // as it is.
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        removeProductFromCart(partID, index);
                    }
                });

                builder.show();
            }

        }


        public void removeProductFromCart(final String partID, final int index) {

            // Without a connection no request is sent, and the network dialog shows instead.
            if (AppCommon.getInstance(context).isConnectingToInternet(context)) {

                progressView.setVisibility(View.VISIBLE);

                TheKindPenService sg =
                        ServiceGenerator.createService(TheKindPenService.class);

                RemoveProductFromCart removeProduct = new RemoveProductFromCart(AppCommon.getInstance(context).getUserID(), partID);
                Call<CommonResponse> call = sg.removeProductFromCart(removeProduct);

                // enqueue runs the request in the background, and Retrofit delivers these
                // callbacks on the Android main thread, so they may touch views directly.
                call.enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        progressView.setVisibility(View.GONE);
                        // body() is null for a non-2xx reply, and the null check sends that case
                        // to the error branch.
                        CommonResponse obj = (CommonResponse) response.body();

                        if (obj != null && obj.getSuccess().equals("1")) {

                            // Removes the line of partID, wherever earlier removals have moved it,
                            // then rebinds all rows so every tag matches the new positions.
                            for (int i = 0; i < cartProductList.size(); i++) {
                                if (cartProductList.get(i).getPartid().equals(partID)) {
                                    cartProductList.remove(i);
                                    break;
                                }
                            }
                            notifyDataSetChanged();

                            // set Total price
                            setTotalAmountTextView();

                        } else {
                            // Error
                            AppCommon.getInstance(context).showErrorDialog(context, obj);
                        }

                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // On failure the spinner is hidden and the list stays unchanged.
                        progressView.setVisibility(View.GONE);
                        AppCommon.getInstance(context).showDialog(context, context.getResources().getString(R.string.networkTitle));
                    }
                });

            } else {
                AppCommon.getInstance(context).showDialog(context, context.getResources().getString(R.string.networkTitle));
            }

        }


        /**
         * Adds each line's shipping and parsed price, counting an empty price as zero. For
         * example, lines ("10", 2.5) and ("", 1.0) give "$13.50", and an empty cart shows "$0.00".
         */
        public void setTotalAmountTextView() {
            double totalPrice = 0;
            for (CartPartDetail cartPart : cartProductList) {
                if (!cartPart.getPrice().equals("")) {
                    totalPrice = totalPrice + cartPart.getShippingCharges() + Double.parseDouble(cartPart.getPrice());
                } else {
                    totalPrice = totalPrice + cartPart.getShippingCharges();
                }
            }

            totalAmountTextView.setText("$" + String.format(Locale.US, "%.2f", totalPrice));
        }

    }

}
