/*
 * Shows one part's details and lets the user add it to the cart, or update it there, with a chosen
 * colour. onCreate reads the partID and fromCart extras and requests the part detail. On success
 * the reply fills the text views, builds the pager's image list and picks the colour, then init
 * connects the pager and indicator so that swiping changes selectedColor. The redeem button sends
 * userID, partID and selectedColor either to addToCart or to updateCartProduct, depending on
 * fromCart. Each request blocks touch and shows progress until its callback runs, and the last
 * request stored in call is cancelled on back.
 */
package com.lanvoVik.kindpen;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.CommonResponse;
import APIResponse.PartDetail;
import APIResponse.PartDetailResponse;
import APIResponse.ProductColor;

import API_Entity.AddToCart;

import Adapter.ViewPagerAdapter;

import CustomControl.ButtonGothamMedium;
import CustomControl.TextViewGothamBook;
import CustomControl.TextViewGothamMedium;

import Infrastructure.AppCommon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDescriptionActivity extends GeneralActivity {

    @Bind(R.id.progressView)
    ProgressBar progressView;
    @Bind(R.id.productNameTV)
    TextViewGothamBook productNameTV;
    @Bind(R.id.viewPager)
    ViewPager mPager;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;
    @Bind(R.id.serialNumberTextView)
    TextViewGothamMedium serialNumberTextView;
    @Bind(R.id.productTitleTV)
    TextViewGothamBook productTitleTV;
    @Bind(R.id.redeemButton)
    ButtonGothamMedium redeemButton;
    @Bind(R.id.descTextView)
    TextViewGothamBook descTextView;
    @Bind(R.id.weightTextView)
    TextViewGothamBook weightTextView;
    @Bind(R.id.dimensionTextView)
    TextViewGothamBook dimensionTextView;
    @Bind(R.id.priceTextView)
    TextViewGothamBook priceTextView;

    /**
     * Image URLs for the pager. When the part has colours, entry i is the image of colour i, so a
     * page position indexes the colour array directly.
     */
    private ArrayList<String> productImageUrlList = new ArrayList<String>();
    /**
     * Colour sent with the cart request. It comes from the extras when editing from the cart;
     * otherwise the detail load sets it to the first colour, or "" when there are none.
     */
    String partID, selectedColor = "";
    boolean isComingFromCart;


    /**
     * Holds only the most recent request, because each web call overwrites it.
     */
    Call call;

    /**
     * First entry of the detail reply. It stays null until a successful load, and init's page
     * listener reads it.
     */
    PartDetail partDetailObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_description_layout);
        ButterKnife.bind(this);
        // Assumes the extras bundle is present; partID is required by the detail request.
        partID = getIntent().getExtras().getString("partID");
        isComingFromCart = getIntent().getExtras().getBoolean("fromCart");

        // Editing from the cart keeps the caller's colour and relabels the button, which sends the
        // click to updateProductForCart.
        if (isComingFromCart) {
            selectedColor = getIntent().getExtras().getString("selectedColor");
            redeemButton.setText("Update");
        }

        callPartDetailWebservice();
    }

    /**
     * Must run after partDetailObj and productImageUrlList are filled. The adapter is set before
     * setViewPager because CirclePageIndicator needs the pager's adapter when it attaches.
     */
    private void init() {
        mPager.setAdapter(new ViewPagerAdapter(this, productImageUrlList));

        indicator.setViewPager(mPager);

        // CirclePageIndicator takes over the pager's page-change callbacks and forwards them, so
        // the listener goes on the indicator.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping to page 2 sets selectedColor to the colour of the third entry
                // of the colour array.
                selectedColor = partDetailObj.getAvailableProductColorArray().get(position).getProductColor();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.redeemButton)
    public void redeemButtonClick() {

        // Mirrors the button label set in onCreate: "Update" edits the cart entry, the default
        // adds a new one.
        if (isComingFromCart) {
            updateProductForCart();
        } else {
            addToCartWebservice();
        }
    }


    /**
     * Does nothing but show the network dialog when offline. Otherwise it blocks touch and shows
     * progress, and both callbacks undo that before handling the result.
     */
    public void callPartDetailWebservice() {

        if (AppCommon.getInstance(this).isConnectingToInternet(this)) {
            setNonTouchableFlags(this);
            progressView.setVisibility(View.VISIBLE);

            TheKindPenService sg = ServiceGenerator.
                    createService(TheKindPenService.class);

            call = sg.getPartDetail(partID);

            call.enqueue(new Callback<PartDetailResponse>() {
                @Override
                public void onResponse(Call<PartDetailResponse> call,
                                       Response<PartDetailResponse> response) {
                    clearNonTouchableFlags(ProductDescriptionActivity.this);
                    progressView.setVisibility(View.GONE);

                    PartDetailResponse obj = response.body();

                    // Success is the string "1". A null body, which Retrofit returns for a non-2xx
                    // reply, goes to the error dialog as null.
                    if (obj != null && obj.getSuccess().equals("1")) {

                        // Only the first part in the list is shown.
                        partDetailObj = obj.getPartDetailList().get(0);

                        productNameTV.setText(partDetailObj.getProductName());
                        productTitleTV.setText(partDetailObj.getProductName());

                        // An empty price leaves the price view as the layout set it.
                        if (!partDetailObj.getProductPrice().equals("")) {
                            priceTextView.setText("Price: $" + partDetailObj.getProductPrice());
                        }


                        serialNumberTextView.setText("Serial No. " + partDetailObj.getSerialNumber());
                        descTextView.setText(partDetailObj.getDesc());
                        weightTextView.setText(partDetailObj.getWeight());
                        // Example: length 10, width 5 and height 2 show as "10 x 5 x 2".
                        dimensionTextView.setText(partDetailObj.getLength() + " x " + partDetailObj.getWidth() + " x " + partDetailObj.getHeight());

                        // Adds one image per colour, in colour order, or the single product image
                        // when there are no colours, so the pager always has at least one page.
                        if (partDetailObj.getAvailableProductColorArray().size() > 0) {
                            for (ProductColor productColor : partDetailObj.getAvailableProductColorArray()) {
                                productImageUrlList.add(productColor.getImageUrl());
                            }
                        } else {
                            productImageUrlList.add(partDetailObj.getProductImageUrl());
                        }

                        // A new add defaults to the first colour, matching page 0; a cart edit
                        // keeps the colour passed in.
                        if (!isComingFromCart) {
                            if (partDetailObj.getAvailableProductColorArray().size() > 0) {
                                selectedColor = partDetailObj.getAvailableProductColorArray().get(0).getProductColor();
                            } else {
                                selectedColor = "";
                            }
                        }

                        // Runs only on success, so the pager stays empty after a failed load.
                        init();

                    } else {
                        AppCommon.getInstance(ProductDescriptionActivity.this).showErrorDialog(ProductDescriptionActivity.this, obj);
                    }
                }

                @Override
                public void onFailure(Call<PartDetailResponse> call, Throwable t) {

                    clearNonTouchableFlags(ProductDescriptionActivity.this);
                    progressView.setVisibility(View.GONE);
                    AppCommon.getInstance(ProductDescriptionActivity.this).showDialog(ProductDescriptionActivity.this, getResources().getString(R.string.networkTitle));
                }
            });

        } else {
            AppCommon.getInstance(this).showDialog(this, getResources().getString(R.string.networkTitle));
        }

    }


    /**
     * On success it opens the cart screen and finishes this one, so going back from the cart skips
     * this screen.
     */
    public void addToCartWebservice() {

        if (AppCommon.getInstance(this).isConnectingToInternet(this)) {
            setNonTouchableFlags(this);
            progressView.setVisibility(View.VISIBLE);

            TheKindPenService sg = ServiceGenerator.
                    createService(TheKindPenService.class);

            call = sg.addToCart(new AddToCart(AppCommon.getInstance(this).getUserID(), partID, selectedColor));

            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call,
                                       Response<CommonResponse> response) {
                    clearNonTouchableFlags(ProductDescriptionActivity.this);
                    progressView.setVisibility(View.GONE);

                    CommonResponse obj = response.body();

                    if (obj != null && obj.getSuccess().equals("1")) {

                        Intent viewCartActivityIntent = new Intent(ProductDescriptionActivity.this, ViewCartActivity.class);
                        startActivity(viewCartActivityIntent);
                        finish();

                    } else {
                        AppCommon.getInstance(ProductDescriptionActivity.this).showErrorDialog(ProductDescriptionActivity.this, obj);
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {

                    clearNonTouchableFlags(ProductDescriptionActivity.this);
                    progressView.setVisibility(View.GONE);
                    AppCommon.getInstance(ProductDescriptionActivity.this).showDialog(ProductDescriptionActivity.this, getResources().getString(R.string.networkTitle));
                }
            });

        } else {
            AppCommon.getInstance(this).showDialog(this, getResources().getString(R.string.networkTitle));
        }

    }


    /**
     * Sends the same payload as an add, to updateCartProduct. On success it shows a dialog, and
     * the activity stays open until the dialog's OK.
     */
    public void updateProductForCart() {

        if (AppCommon.getInstance(this).isConnectingToInternet(this)) {
            setNonTouchableFlags(this);
            progressView.setVisibility(View.VISIBLE);

            TheKindPenService sg = ServiceGenerator.
                    createService(TheKindPenService.class);

            call = sg.updateCartProduct(new AddToCart(AppCommon.getInstance(this).getUserID(), partID, selectedColor));

            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call,
                                       Response<CommonResponse> response) {
                    clearNonTouchableFlags(ProductDescriptionActivity.this);
                    progressView.setVisibility(View.GONE);

                    CommonResponse obj = response.body();

                    if (obj != null && obj.getSuccess().equals("1")) {

                        showSuccessfulDialog(ProductDescriptionActivity.this.getResources().getString(R.string.update_cart));

                    } else {
                        AppCommon.getInstance(ProductDescriptionActivity.this).showErrorDialog(ProductDescriptionActivity.this, obj);
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    clearNonTouchableFlags(ProductDescriptionActivity.this);
                    progressView.setVisibility(View.GONE);
                    AppCommon.getInstance(ProductDescriptionActivity.this).showDialog(ProductDescriptionActivity.this, getResources().getString(R.string.networkTitle));
                }
            });

        } else {
            AppCommon.getInstance(this).showDialog(this, getResources().getString(R.string.networkTitle));
        }

    }

    /**
     * The isFinishing check skips the dialog when the activity is already closing. OK sets
     * RESULT_OK with an empty intent and finishes, which delivers the result to a caller that
     * started this screen for one.
     */
    public void showSuccessfulDialog(String title) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ProductDescriptionActivity.this);
            builder.setTitle(title);

            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    Intent backIntent = new Intent();
                    setResult(RESULT_OK, backIntent);
                    finish();
                }
            });

            builder.show();
        }

    }

    /**
     * The screen finishes first, then the last stored request is cancelled so its callback no
     * longer updates this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (call != null)
            call.cancel();
    }


}
