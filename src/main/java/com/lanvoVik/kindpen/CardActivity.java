/*
 * Collects or edits a payment card and works in one of two modes chosen by the launching intent.
 * From the side menu it only saves the card into the stored user data. Otherwise it also fills a
 * MakeOrder, taken as JSON from the intent, with the card and the stored billing details and posts
 * it. On success it opens the congratulation screen and returns RESULT_OK. setData must run after
 * view binding, and saveButtonClick depends on isDataValid having refreshed the card fields first.
 */
package com.lanvoVik.kindpen;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.CommonResponse;

import API_Entity.MakeOrder;

import CustomControl.ButtonGothamMedium;
import CustomControl.EditViewGothamBook;

import Infrastructure.AppCommon;
import Infrastructure.UserEntity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardActivity extends GeneralActivity {
    /**
     * Holds the pending order request so that onBackPressed can cancel it; it stays null until an
     * order is sent.
     */
    Call call;
    /**
     * These values come from the stored user data in setData and are overwritten with the trimmed
     * field text in each isDataValid call; saveButtonClick reads them from there.
     */
    String cardNumber, month, year, cvv;
    @Bind(R.id.cardNumberEditText)
    EditViewGothamBook cardNumberEditText;
    @Bind(R.id.monthEditText)
    EditViewGothamBook monthEditText;
    @Bind(R.id.yearEditText)
    EditViewGothamBook yearEditText;
    @Bind(R.id.cvvEditText)
    EditViewGothamBook cvvEditText;
    @Bind(R.id.button_save)
    ButtonGothamMedium saveButton;
    @Bind(R.id.progressView)
    ProgressBar progressView;
    /**
     * True means a save-only screen; false means the order is paid from this screen.
     */
    boolean isComingFromSideMenu;
    /**
     * Set only when isComingFromSideMenu is false; saveButtonClick reads it only in that same
     * mode, so the save-only path never uses it.
     */
    MakeOrder order;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_info_card_details);
        ButterKnife.bind(this);
        // The launching intent must carry extras; a missing key reads as false, which selects the
        // pay mode.
        isComingFromSideMenu = getIntent().getExtras().getBoolean("isComingFromSideMenu");
        setData();
    }

    public void setData() {
        UserEntity userEntity = AppCommon.getInstance(this).getuserData();
        cardNumber = userEntity.getCardNumber();
        year = userEntity.getYear();
        month = userEntity.getMonth();
        cvv = userEntity.getCvv();
        cardNumberEditText.setText("" + cardNumber);
        monthEditText.setText("" + month);
        yearEditText.setText("" + year);
        cvvEditText.setText("" + cvv);
        // Only the pay mode reads the "order" extra, so a save-only launch does not need it.
        if (isComingFromSideMenu) {
            saveButton.setText("Save");
        } else {
            saveButton.setText("Pay Now");
            Gson gson = new Gson();
            order = gson.fromJson(getIntent().getExtras().getString("order"), MakeOrder.class);
        }
    }

    /**
     * Reads all four fields, then checks them in the order card number, month, year, CVV and stops
     * at the first empty one, putting an error on that field only. For example, with the card
     * number filled and the month blank, the month shows an error and year and CVV are not checked
     * in this pass. Text that is only spaces counts as empty because of the trim.
     */
    public boolean isDataValid() {
        boolean isDataValid = true;
        cardNumber = cardNumberEditText.getText().toString().trim();
        month = monthEditText.getText().toString().trim();
        year = yearEditText.getText().toString().trim();
        cvv = cvvEditText.getText().toString().trim();
        if (cardNumber.isEmpty()) {
            isDataValid = false;
            cardNumberEditText.setError(getResources().getString(R.string.cardNumberRequired));
        } else if (month.isEmpty()) {
            isDataValid = false;
            monthEditText.setError(getResources().getString(R.string.monthRequired));
        } else if (year.isEmpty()) {
            isDataValid = false;
            yearEditText.setError(getResources().getString(R.string.yearRequired));
        } else if (cvv.isEmpty()) {
            isDataValid = false;
            cvvEditText.setError(getResources().getString(R.string.cvv));
        }
        return isDataValid;
    }

    @OnClick(R.id.button_save)
    public void saveButtonClick() {
        // The card is written to the stored user data in both modes, before any request is sent,
        // so it is kept even if the order later fails.
        if (isDataValid()) {
            UserEntity userEntity = AppCommon.getInstance(this).getuserData();
            userEntity.setCardNumber(cardNumber);
            userEntity.setMonth(month);
            userEntity.setYear(year);
            userEntity.setCvv(cvv);
            AppCommon.getInstance(this).setUserEntity(userEntity);
            if (!isComingFromSideMenu) {
                // The billing fields come from the stored user data and not from this screen, so
                // they must already have been saved there.
                order.setUserId(AppCommon.getInstance(this).getUserID());
                order.setCard_number(cardNumber);
                order.setMonth(month);
                order.setYear(year);
                order.setCvn(cvv);
                order.setBilling_first_name(userEntity.getBilling_FirstName());
                order.setBilling_last_name(userEntity.getBilling_LastName());
                order.setBilling_address(userEntity.getBilling_streetAddress());
                order.setBilling_city(userEntity.getBilling_city());
                order.setBilling_state(userEntity.getBilling_state());
                order.setBilling_country(userEntity.getBilling_country());
                order.setBilling_email(userEntity.getBilling_email());
                order.setBilling_zipcode(userEntity.getBilling_postCode());
                // The intent carries this value as an int and the order takes it as a string; a
                // missing key reads as 0 and is sent as "0".
                order.setIsShippingSame(Integer.toString(getIntent().getExtras().getInt("is_shipping_same")));
                callMakeOrderWebservice();
            } else {
                AppCommon.getInstance(this).showDialog(this, getResources().getString(R.string.infoSaved));
            }
        }
    }

    /**
     * Shows the progress bar and blocks touches before the request starts. Each callback undoes
     * both as its first step, so the screen accepts input again whatever the result. With no
     * connection nothing is sent and only the network dialog is shown.
     */
    public void callMakeOrderWebservice() {
        if (AppCommon.getInstance(this).isConnectingToInternet(this)) {
            progressView.setVisibility(View.VISIBLE);
            setNonTouchableFlags(this);
            TheKindPenService sg = ServiceGenerator.createService(TheKindPenService.class);
            call = sg.makeorder(order);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call call, Response response) {
                    clearNonTouchableFlags(CardActivity.this);
                    progressView.setVisibility(View.GONE);
                    CommonResponse obj = (CommonResponse) response.body();
                    // Success needs a parsed body whose success value is "1". Any other body, or
                    // no body at all, goes to the shared error dialog.
                    if (obj != null && obj.getSuccess().equals("1")) {
                        Intent congratulation = new Intent(CardActivity.this, CongratulationActivity.class);
                        startActivity(congratulation);
                        // RESULT_OK goes back to the activity that started this one, while the
                        // congratulation screen is opened on top and this screen closes.
                        Intent backIntent = new Intent();
                        setResult(RESULT_OK, backIntent);
                        finish();
                    } else {
                        AppCommon.getInstance(CardActivity.this).showErrorDialog(CardActivity.this, obj);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    clearNonTouchableFlags(CardActivity.this);
                    progressView.setVisibility(View.GONE);
                    AppCommon.getInstance(CardActivity.this).showDialog(CardActivity.this, getResources().getString(R.string.networkTitle));
                }
            });
        } else {
            AppCommon.getInstance(this).showDialog(this, getResources().getString(R.string.networkTitle));
        }
    }

    public void showSuccessfulDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                Intent backIntent = new Intent();
                setResult(RESULT_OK, backIntent);
                finish();
            }
        });
        builder.show();
    }

    /**
     * Cancels any order request still running, then sets RESULT_CANCELED before
     * super.onBackPressed finishes the activity, so the caller receives this result.
     */
    @Override
    public void onBackPressed() {
        if (call != null) {
            call.cancel();
        }
        Intent backIntent = new Intent();
        setResult(RESULT_CANCELED, backIntent);
        super.onBackPressed();
    }
}
