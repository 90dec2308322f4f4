/*
 * Shows the current user's cart as a list inside a custom layout and lets the user reload it, pay,
 * or leave. intializeViews inflates and binds the layout, then starts a fetch. Pull-to-refresh and
 * updateAdapter run the same fetch, which blocks touches on the host activity until Retrofit's
 * callback runs. A successful fetch replaces cartProductsList and the adapter with the server's
 * items and shows the server total. payNowClick reads that same list to build an order and passes
 * it as JSON to the billing-address screen. intializeViews must run first, because fetches,
 * dialogs and clicks all use the ctx it sets.
 */
package CustomControl;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.CartPartDetail;
import APIResponse.CartResult;
import APIResponse.MyCartResponse;

import API_Entity.MakeOrder;

import Adapter.MyCartAdapter;

import Infrastructure.AppCommon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanvoVik.kindpen.BillingAddressActivity;
import com.lanvoVik.kindpen.R;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewCart extends RelativeLayout {

    @Bind(R.id.progressView)
    ProgressBar progressView;
    @Bind(R.id.recyclerView)
    RecyclerView myCartRecyclerView;
    @Bind(R.id.totalAmountTextView)
    TextViewGothamBook totalAmountTextView;
    @Bind(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @Bind(R.id.continousShopping)
    ButtonGothamMedium continousShopping;
    /**
     * Holds the latest getToCart request; each fetch overwrites it, so makeCallCancel can cancel
     * only the most recent one.
     */
    Call<MyCartResponse> call;

    /**
     * Starts empty, so payNowClick shows the empty-cart dialog until a fetch succeeds; each
     * successful response replaces the whole list.
     */
    ArrayList<CartPartDetail> cartProductsList = new ArrayList<>();
    MyCartAdapter adapter;
    Activity ctx;

    /**
     * The constructors only call super; nothing is inflated or bound until intializeViews is
     * called.
     */
    public ViewCart(Context context) {
        super(context);
    }

    public ViewCart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewCart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void intializeViews(final Activity context, boolean isShowContinousButton) {
        ctx = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.mycart_recyclerview, this);
        // Binding must follow inflation and come before the fetch below, which uses progressView
        // and swipeContainer.
        ButterKnife.bind(this, v);

        LinearLayoutManager myLayout = new LinearLayoutManager(getContext());
        myCartRecyclerView.setLayoutManager(myLayout);
        // The request is asynchronous, so its response arrives after this method returns and
        // replaces the empty adapter set below.
        callGetToCartWebservice();

        if (isShowContinousButton) {
            continousShopping.setVisibility(View.VISIBLE);
        } else {
            continousShopping.setVisibility(View.GONE);
        }

        // Gives the list an empty adapter while data is loading; it also receives the progress bar
        // and the total view.
        adapter = new MyCartAdapter(new ArrayList<CartPartDetail>(), ctx, progressView, totalAmountTextView);
        myCartRecyclerView.setAdapter(adapter);

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callGetToCartWebservice();
            }
        });
    }

    // Sums the prices and shipping charges of all cart items.
    public double setTotalAmountTextView() {
        double value = 0;
        for (CartPartDetail part : cartProductsList) {
            // An empty price adds only shipping, and a non-empty one must parse as a double. For
            // example, price "10.00" with shipping 2.5 adds 12.5, while price "" with shipping 3
            // adds 3.
            if (!part.getPrice().equals("")) {
                value = value + part.getShippingCharges() + Double.parseDouble(part.getPrice());
            } else {
                value = value + part.getShippingCharges();
            }
        }
        return value;
    }

    @OnClick(R.id.payNowButton)
    public void payNowClick() {
        if(cartProductsList.size() > 0) {
            MakeOrder order = new MakeOrder();
            Gson gson = new Gson();

            // The order carries the full item list and the locally computed total, and it travels
            // to the next screen as a JSON string under the "order" extra.
            order.setCartPartDetailArrayList(cartProductsList);
            // Formats to two decimals with a point whatever the locale, so 12.5 becomes "12.50".
            order.setTotalCharges("" + String.format(Locale.US, "%.2f", setTotalAmountTextView()));

            String orderStr = gson.toJson(order);

            Intent intent = new Intent(ctx, BillingAddressActivity.class);
            intent.putExtra("isComingFromSideMenu", false);
            intent.putExtra("order", orderStr);
            // The result goes to the host activity under SHIPPING_ADDRESS_REQUEST_CODE, not to
            // this view.
            ctx.startActivityForResult(intent, AppCommon.SHIPPING_ADDRESS_REQUEST_CODE);
        }else{
            AppCommon.getInstance(getContext()).showDialog(ctx, "There is no product in cart.");
        }
    }

    @OnClick(R.id.continousShopping)
    public void continousShoppingClick() {
        // Finishes the host activity; the button is visible only when intializeViews was asked to
        // show it.
        ctx.finish();
    }


    public void callGetToCartWebservice() {

        if (AppCommon.getInstance(getContext()).isConnectingToInternet(getContext())) {

            // The whole window ignores touches until onResponse or onFailure clears the flag.
            setNonTouchableFlags(ctx);

            progressView.setVisibility(VISIBLE);
            TheKindPenService sg = ServiceGenerator.createService(TheKindPenService.class);
            call = sg.getToCart(AppCommon.getInstance(getContext()).getUserID());
            call.enqueue(new Callback<MyCartResponse>() {

                @Override
                public void onResponse(Call call, Response response) {
                    clearNonTouchableFlags(ctx);

                    progressView.setVisibility(GONE);
                    swipeContainer.setRefreshing(false);

                    // The body is null for non-2xx responses, which shows as a server error.
                    MyCartResponse obj = (MyCartResponse) response.body();

                    // Only a success value of "1" updates the list; any other response shows the
                    // server's error text, or a generic server-error message when there is no
                    // body.
                    if (obj != null && obj.getSuccess().equals("1")) {

                        CartResult result = obj.getCartResult();
                        cartProductsList = result.getCartPartDetailList();

                        if(cartProductsList.size() == 0) {
                            AppCommon.getInstance(getContext()).showDialog(ctx, getResources().getString(R.string.no_product_found));
                        }
                        // The shown total comes from the server, not from
                        // setTotalAmountTextView; an empty cart clears the rows.
                        totalAmountTextView.setText("$" + result.getTotal());
                        adapter = new MyCartAdapter(cartProductsList, ctx, progressView, totalAmountTextView);
                        myCartRecyclerView.setAdapter(adapter);

                    } else {
                        AppCommon.getInstance(getContext()).showDialog(ctx, obj == null ? getResources().getString(R.string.serverError) : obj.getError());
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    clearNonTouchableFlags(ctx);
                    progressView.setVisibility(GONE);
                    swipeContainer.setRefreshing(false);
                    AppCommon.getInstance(ctx).showDialog(ctx, getResources().getString(R.string.networkTitle));
                }
            });
        } else {
            // Offline path: no request is made and the touch flag was never set, so only the
            // pull-to-refresh spinner needs stopping.
            swipeContainer.setRefreshing(false);
            AppCommon.getInstance(ctx).showDialog(ctx, getResources().getString(R.string.networkTitle));
        }
    }

    /**
     * Reloads the whole cart from the server instead of changing the current adapter in place.
     */
    public void updateAdapter() {

        callGetToCartWebservice();

    }

    public void makeCallCancel(){
        if(call != null){
            call.cancel();
        }
    }

    /**
     * The null guard skips the window change when no activity is given.
     */
    public void setNonTouchableFlags(Activity activity) {
        if (activity != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public void clearNonTouchableFlags(Activity mActivity) {

        if (mActivity != null) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

}
