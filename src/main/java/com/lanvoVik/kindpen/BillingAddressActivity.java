/*
 * Edits the user's billing address, either on its own from the side menu or as a checkout step.
 * Fields are pre-filled from the cached user record. Submit validates them and sends them with the
 * user id through Retrofit while touch is blocked; on success it copies them into the cache. In
 * side-menu mode it then shows a confirmation dialog. In checkout mode it opens the card screen or
 * the shipping-address screen, depending on the same-address checkbox, and finishes with RESULT_OK
 * once that screen returns RESULT_OK.
 */
package com.lanvoVik.kindpen;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.CommonResponse;

import API_Entity.User;

import CustomControl.EditViewGothamBook;

import Infrastructure.AppCommon;
import Infrastructure.UserEntity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillingAddressActivity extends GeneralActivity
{
    /**
     * Trimmed snapshots taken by isDataValid; the request and the success callback both read these
     * rather than the live fields.
     */
    String firstName, lastName, email, phoneStr, streetStr, townStr, stateStr, countryStr, postCodeStr;

    @Bind(R.id.firstNameEditText)
    EditViewGothamBook firstNameEditText;

    @Bind(R.id.lastNameEditText)
    EditViewGothamBook lastNameEditText;

    @Bind(R.id.emailEditText)
    EditViewGothamBook emailEditText;

    @Bind(R.id.phoneEditText)
    EditViewGothamBook phoneEditText;

    @Bind(R.id.streetAddressEditText)
    EditViewGothamBook streetAddressEditText;

    @Bind(R.id.townCityEditText)
    EditViewGothamBook townCityEditText;

    @Bind(R.id.stateEditText)
    EditViewGothamBook stateEditText;

    @Bind(R.id.countryEditText)
    EditViewGothamBook countryEditText;

    @Bind(R.id.postcodeEditText)
    EditViewGothamBook postcodeEditText;

    @Bind(R.id.progressView)
    ProgressBar progressView;

    @Bind(R.id.sameAddressView)
    RelativeLayout sameAddressView;

    @Bind(R.id.shippingAddressCheckBox)
    CheckBox shippingAddressCheckBox;

    /**
     * True when the screen is opened from the side menu to edit on its own; false for checkout,
     * where the same-address row shows and success moves on to the next screen.
     */
    boolean isComingFromSideMenu;

    /**
     * Latest request, null until one is sent; back cancels it.
     */
    Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.billing_address);

        // The launching intent must carry extras. Without this key getBoolean returns false, which
        // selects checkout mode.
        isComingFromSideMenu = getIntent().getExtras().getBoolean("isComingFromSideMenu");

        // Binding has to come before setData, because the fields stay null until then.
        ButterKnife.bind(this);

        setData();

        // The checkbox is only read in checkout mode, so its row is hidden in side-menu mode.
        if(isComingFromSideMenu)
        {
            sameAddressView.setVisibility(View.GONE);
        }
    }

    public void setData()
    {
        // Pre-fills the form from the cached user record, so it opens with the last stored billing
        // address.
        UserEntity userEntity = AppCommon.getInstance(BillingAddressActivity.this).getuserData();

        firstNameEditText.setText(userEntity.getBilling_FirstName());
        lastNameEditText.setText(userEntity.getBilling_LastName());
        emailEditText.setText(userEntity.getBilling_email());
        phoneEditText.setText(userEntity.getBilling_phoneNumber());
        streetAddressEditText.setText(userEntity.getBilling_streetAddress());
        townCityEditText.setText(userEntity.getBilling_city());
        stateEditText.setText(userEntity.getBilling_state());
        countryEditText.setText(userEntity.getBilling_country());
        postcodeEditText.setText(userEntity.getBilling_postCode());
    }

    public boolean isDataValid()
    {
        boolean isDataValid = true;

        firstName = firstNameEditText.getText().toString().trim();
        lastName = lastNameEditText.getText().toString().trim();
        phoneStr = phoneEditText.getText().toString().trim();
        streetStr = streetAddressEditText.getText().toString().trim();
        townStr = townCityEditText.getText().toString().trim();
        stateStr = stateEditText.getText().toString().trim();
        countryStr = countryEditText.getText().toString().trim();
        postCodeStr = postcodeEditText.getText().toString().trim();
        email = emailEditText.getText().toString().trim();

        // Checks run in order and stop at the first empty field, so only one error shows per tap.
        // For example, with both first name and phone empty, only first name is flagged. Email is
        // read but never required.
        if (firstName.isEmpty())
        {
            isDataValid = false;
            firstNameEditText.setError(getResources().getString(R.string.firstName_required));
        }
        else if (lastName.isEmpty())
        {
            isDataValid = false;
            lastNameEditText.setError(getResources().getString(R.string.lastName_required));
        }
        else if (phoneStr.isEmpty())
        {
            isDataValid = false;
            phoneEditText.setError(getResources().getString(R.string.phoneNumber_required));
        }
        else if (streetStr.isEmpty())
        {
            isDataValid = false;
            streetAddressEditText.setError(getResources().getString(R.string.address_required));
        }
        else if (townStr.isEmpty())
        {
            isDataValid = false;
            townCityEditText.setError(getResources().getString(R.string.city_required));
        }
        else if (stateStr.isEmpty())
        {
            isDataValid = false;
            stateEditText.setError(getResources().getString(R.string.state_required));
        }
        else if (countryStr.isEmpty())
        {
            isDataValid = false;
            countryEditText.setError(getResources().getString(R.string.country_required));
        }
        else if (postCodeStr.isEmpty())
        {
            isDataValid = false;
            postcodeEditText.setError(getResources().getString(R.string.postCode_required));
        }

        return isDataValid;
    }

    @OnClick(R.id.submitButton)
    public void submitButtonClick()
    {
        if(isDataValid())
        {
            callUpdateBillingAddressWebservice();
        }
    }

    public void callUpdateBillingAddressWebservice()
    {
        // When offline, nothing is sent and the network dialog appears instead.
        if (AppCommon.getInstance(BillingAddressActivity.this).isConnectingToInternet(BillingAddressActivity.this))
        {
            // Touch stays blocked until onResponse or onFailure clears it, so a second submit
            // can't start while this one runs.
            setNonTouchableFlags(BillingAddressActivity.this);

            progressView.setVisibility(View.VISIBLE);

            TheKindPenService sg = ServiceGenerator.createService(TheKindPenService.class);

            // The user id comes from AppCommon, and the field values come from the snapshot taken
            // by isDataValid.
            call = sg.setBillingAddress(new User(firstName, lastName, email, phoneStr, countryStr, streetStr, townStr, stateStr, AppCommon.getInstance(BillingAddressActivity.this).getUserID()));

            call.enqueue(new Callback<CommonResponse>()
            {
                @Override
                public void onResponse(Call call, Response response)
                {
                    clearNonTouchableFlags(BillingAddressActivity.this);

                    progressView.setVisibility(View.GONE);

                    CommonResponse obj = (CommonResponse)response.body();

                    // Success is the string "1". A null body, which Retrofit returns for non-2xx
                    // replies, goes to the error dialog.
                    if(obj != null && obj.getSuccess().equals("1"))
                    {
                        // The cache is changed only after the server accepts the update; the
                        // modified record is then handed back through setUserEntity.
                        UserEntity userEntity = AppCommon.getInstance(BillingAddressActivity.this).getuserData();

                        userEntity.setBilling_FirstName(firstName);
                        userEntity.setBilling_LastName(lastName);
                        userEntity.setBilling_city(townStr);
                        userEntity.setBilling_email(email);
                        userEntity.setBilling_phoneNumber(phoneStr);
                        userEntity.setBilling_country(countryStr);
                        userEntity.setBilling_postCode(postCodeStr);
                        userEntity.setBilling_streetAddress(streetStr);
                        userEntity.setBilling_state(stateStr);

                        AppCommon.getInstance(BillingAddressActivity.this).setUserEntity(userEntity);

                        // In checkout mode with the box ticked, the flow skips shipping and goes
                        // to card payment with is_shipping_same 1. In checkout mode with the box
                        // unticked, it goes to the shipping form. In side-menu mode it only
                        // confirms. The order string from this screen's intent is forwarded
                        // unchanged.
                        if(!isComingFromSideMenu && shippingAddressCheckBox.isChecked())
                        {
                            Intent cardActivity = new Intent(BillingAddressActivity.this, CardActivity.class);
                            cardActivity.putExtra("isComingFromSideMenu", false);
                            cardActivity.putExtra("is_shipping_same", 1);
                            cardActivity.putExtra("order", getIntent().getExtras().getString("order"));
                            // Both routes use PAYMENT_REQUEST_CODE, so onActivityResult treats
                            // either screen's result the same way.
                            startActivityForResult(cardActivity, AppCommon.PAYMENT_REQUEST_CODE);
                        }
                        else if(!isComingFromSideMenu && !shippingAddressCheckBox.isChecked())
                        {
                            Intent shippingActivity = new Intent(BillingAddressActivity.this, ShippingAddressActivity.class);
                            shippingActivity.putExtra("isComingFromSideMenu", false);
                            shippingActivity.putExtra("order", getIntent().getExtras().getString("order"));
                            startActivityForResult(shippingActivity, AppCommon.PAYMENT_REQUEST_CODE);
                        }
                        else
                        {
                            showSuccessfulDialog(getResources().getString(R.string.address_update));
                        }
                    }
                    else
                    {
                        AppCommon.getInstance(BillingAddressActivity.this).showErrorDialog(BillingAddressActivity.this, obj);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t)
                {
                    clearNonTouchableFlags(BillingAddressActivity.this);

                    progressView.setVisibility(View.GONE);
                    AppCommon.getInstance(BillingAddressActivity.this).showDialog(BillingAddressActivity.this, getResources().getString(R.string.networkTitle));
                }
            });
        }
        else
        {
            AppCommon.getInstance(BillingAddressActivity.this).showDialog(BillingAddressActivity.this, getResources().getString(R.string.networkTitle));
        }
    }

    public void showSuccessfulDialog(String title)
    {
        // Skips the dialog if the screen is closing. Unlike the checkout routes, OK only dismisses
        // the dialog and the screen stays open.
        if (!isFinishing())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(BillingAddressActivity.this);
            builder.setTitle(title);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i)
                {
                    dialogInterface.dismiss();
                }
            });

            builder.show();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Cancels any pending request and sets RESULT_CANCELED before super finishes the screen,
        // so a checkout caller sees that the flow was abandoned.
        if(call != null)
        {
            call.cancel();
        }

        Intent backIntent = new Intent();
        setResult(RESULT_CANCELED, backIntent);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // When the next checkout screen reports RESULT_OK, this screen passes RESULT_OK up and
        // closes, unwinding the chain. For example, the card screen returns OK, this screen
        // finishes, and its own caller then gets OK. Any other result leaves the form open for
        // edits.
        if (requestCode == AppCommon.PAYMENT_REQUEST_CODE && resultCode == RESULT_OK)
        {
            Intent backIntent = new Intent();
            setResult(RESULT_OK, backIntent);
            finish();
        }
    }
}
