/*
 * Lets the user edit name, contact and shipping address, saves them through the web service, and
 * then either continues to the card screen or confirms the update. onCreate binds the views and
 * prefills them from the stored user. A submit runs isDataValid, which copies the trimmed text
 * into the string fields that the request and the success handler later read. A successful reply
 * updates the locally stored user, and the isComingFromSideMenu extra decides the next step. The
 * in-flight call is kept so Back can cancel it, and a RESULT_OK from the card screen is passed on
 * to this screen's caller.
 */
package com.lanvoVik.kindpen;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.CommonResponse;

import API_Entity.User;

import CustomControl.EditViewGothamBook;

import Infrastructure.AppCommon;
import Infrastructure.UserEntity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShippingAddressActivity extends GeneralActivity {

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

    /**
     * Filled only by isDataValid and read later by the request and the success handler, so they
     * hold whatever the form contained at the last submit.
     */
    String firstName,lastName,phoneStr,streetStr,townStr,stateStr,countryStr,postCodeStr,email;
    /**
     * Read once in onCreate from the launching intent. False means continue to the card screen
     * after saving; true means stay here and confirm.
     */
    boolean isComingFromSideMenu;
    /**
     * The last request started, kept so onBackPressed can cancel it; it stays null until the first
     * submit that passes the connection check.
     */
    Call call;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shipping_address);
        // getExtras() must be non-null here, so every caller has to attach at least one extra; a
        // missing key only reads as false.
        isComingFromSideMenu = getIntent().getExtras().getBoolean("isComingFromSideMenu");
        // Binding has to come after setContentView, because the views are looked up in the
        // inflated layout. It also has to come before setData, which writes to the bound fields.
        ButterKnife.bind(this);
        setData();
    }

    public void setData()
    {
        // Prefills every field, email included, from the stored user, so the form opens with the
        // current saved values.
        UserEntity userEntity = AppCommon.getInstance(this).getuserData();
        firstNameEditText.setText(userEntity.getFirstName());
        lastNameEditText.setText(userEntity.getLastName());
        emailEditText.setText(userEntity.getEmail());
        phoneEditText.setText(userEntity.getPhoneNumber());
        streetAddressEditText.setText(userEntity.getStreetAddress());
        townCityEditText.setText(userEntity.getCity());
        stateEditText.setText(userEntity.getState());
        countryEditText.setText(userEntity.getCountry());
        postcodeEditText.setText(userEntity.getPostCode());
    }



    /**
     * Fields are checked in form order, and the else-if chain stops at the first empty one, so
     * only that field gets an error. For example, first name "Ann" with last name "   " trims to
     * an empty last name, so only the last name is flagged and the method returns false.
     */
    public boolean isDataValid()
    {

        boolean isDataValid = true;
        // Trimming makes a value of only spaces count as empty, and the trimmed text is what later
        // gets sent and saved.
        firstName = firstNameEditText.getText().toString().trim();
        lastName = lastNameEditText.getText().toString().trim();
        phoneStr = phoneEditText.getText().toString().trim();
        streetStr = streetAddressEditText.getText().toString().trim();
        townStr = townCityEditText.getText().toString().trim();
        stateStr = stateEditText.getText().toString().trim();
        countryStr = countryEditText.getText().toString().trim();
        postCodeStr = postcodeEditText.getText().toString().trim();
        email  = emailEditText.getText().toString().trim();

        if(firstName.isEmpty())
        {
            isDataValid = false;
            firstNameEditText.setError(getResources().getString(R.string.firstName_required));
        }
        else if(lastName.isEmpty())
        {
            isDataValid = false;
            lastNameEditText.setError(getResources().getString(R.string.lastName_required));
        }
        else if(phoneStr.isEmpty())
        {
            isDataValid = false;
            phoneEditText.setError(getResources().getString(R.string.phoneNumber_required));
        }
        else if(streetStr.isEmpty())
        {
            isDataValid = false;
            streetAddressEditText.setError(getResources().getString(R.string.address_required));
        }

        else if(townStr.isEmpty())
        {
            isDataValid = false;
            townCityEditText.setError(getResources().getString(R.string.city_required));
        }

        else if(stateStr.isEmpty())
        {
            isDataValid = false;
            stateEditText.setError(getResources().getString(R.string.state_required));
        }

        else if(countryStr.isEmpty())
        {
            isDataValid = false;
            countryEditText.setError(getResources().getString(R.string.country_required));
        }
        else if(postCodeStr.isEmpty())
        {
            isDataValid = false;
            postcodeEditText.setError(getResources().getString(R.string.postCode_required));
        }
        return isDataValid;
    }

  @OnClick(R.id.submitButton)
    public void submitButtonClick()
    {

      // The request goes out only when every checked field is non-empty; otherwise the error on
      // the first empty field is all the user sees.
      if (isDataValid())
          callUpdateShippingAddressWebservice();
    }

    public void callUpdateShippingAddressWebservice()
    {
        // Without a connection no request is made and the network dialog is shown instead, leaving
        // call unchanged.
        if (AppCommon.getInstance(ShippingAddressActivity.this).isConnectingToInternet(ShippingAddressActivity.this))
        {
            // Touch flags and the spinner are set before enqueueing, and both callbacks undo them,
            // so the screen is restored whichever way the call ends.
            setNonTouchableFlags(this);
            progressView.setVisibility(View.VISIBLE);
            TheKindPenService sg = ServiceGenerator.createService(TheKindPenService.class);
            // The user id comes from the stored session, not from the form.
            call = sg.shippingAddress(new User(firstName,lastName,email,phoneStr,countryStr,streetStr,townStr,stateStr,AppCommon.getInstance(this).getUserID()));
            // enqueue runs the request off the main thread and delivers onResponse or onFailure
            // back on the Android main thread, which is why the callbacks can touch views
            // directly.
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    clearNonTouchableFlags(ShippingAddressActivity.this);
                    progressView.setVisibility(View.GONE);
                    // body() is null for a non-2xx response, which shows as a server error.
                    CommonResponse obj = response.body();
                    // Success requires both a parsed body and a success value of exactly "1". Any
                    // other value, or a null body, goes to the error dialog with obj passed as it
                    // is.
                    if(obj != null && obj.getSuccess().equals("1"))
                    {
                        // The stored user is updated field by field from the submitted strings and
                        // written back, so a later setData shows the new values without another
                        // fetch.
                        UserEntity userEntity = AppCommon.getInstance(ShippingAddressActivity.this).getuserData();
                        userEntity.setFirstName(firstName);
                        userEntity.setLastName(lastName);
                        userEntity.setCity(townStr);
                        userEntity.setPhoneNumber(phoneStr);
                        userEntity.setCountry(countryStr);
                        userEntity.setPostCode(postCodeStr);
                        userEntity.setStreetAddress(streetStr);
                        userEntity.setState(stateStr);
                        AppCommon.getInstance(ShippingAddressActivity.this).setUserEntity(userEntity);

                        // When coming from checkout, the order extra is forwarded to the card
                        // screen, and its result comes back to onActivityResult. When coming from
                        // the side menu, the screen stays open and only shows a confirmation.
                        if(!isComingFromSideMenu) {
                            Intent cardActivity = new Intent(ShippingAddressActivity.this, CardActivity.class);
                            cardActivity.putExtra("isComingFromSideMenu",false);
                            cardActivity.putExtra("is_shipping_same",0);
                            cardActivity.putExtra("order",getIntent().getExtras().getString("order"));
                            startActivityForResult(cardActivity, AppCommon.PAYMENT_REQUEST_CODE);
                        }
                        else
                        showSuccessfulDialog(getResources().getString(R.string.address_update));
                    }
                    else
                        AppCommon.getInstance(ShippingAddressActivity.this).showErrorDialog(ShippingAddressActivity.this, obj);
               }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    clearNonTouchableFlags(ShippingAddressActivity.this);
                    progressView.setVisibility(View.GONE);
                    // A transport failure shows the same network message as the offline branch.
                    AppCommon.getInstance(ShippingAddressActivity.this).showDialog(ShippingAddressActivity.this, getResources().getString(R.string.networkTitle));
                }
            });

       }
        else
            AppCommon.getInstance(ShippingAddressActivity.this).showDialog(ShippingAddressActivity.this,getResources().getString(R.string.networkTitle));
    }



    public void showSuccessfulDialog(String title){
        // Skipped while the activity is finishing, because showing a dialog on a window that is
        // going away can throw a bad-token error.
        if(!this.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Cancelling stops a pending save from carrying on after the user leaves this screen.
        if(call!=null)
            call.cancel();
        Intent backIntent = new Intent();
        // The result is set before super.onBackPressed finishes the activity, since a result set
        // after finishing is not delivered.
        setResult(Activity.RESULT_CANCELED, backIntent);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful payment closes this screen, reporting RESULT_OK onward; any other
        // result leaves the form open for another try.
        if (requestCode == AppCommon.PAYMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        {
            Intent backIntent = new Intent();
            setResult(Activity.RESULT_OK, backIntent);
            finish();
        }
    }
}
