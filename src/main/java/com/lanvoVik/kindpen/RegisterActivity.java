/*
 * Collects a new user's first name, last name, email and password, checks them, and sends them to
 * the registration service through Retrofit. A submit click runs isDataValid, which copies trimmed
 * field text into the instance strings, and only on success calls callRegisterWebservice, which
 * reads those same strings to build the request. While the request runs, the window ignores
 * touches and a progress bar shows; each callback undoes both. On a success code the user id and
 * profile are stored in AppCommon and a dialog leads on to NavigationActivity. The pending call is
 * kept so a back press can cancel it.
 */
package com.lanvoVik.kindpen;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.RegistrationResponse;

import API_Entity.User;

import CustomControl.ButtonGothamMedium;
import CustomControl.EditViewGothamBook;
import CustomControl.TextViewGothamBook;

import Infrastructure.AppCommon;
import Infrastructure.UserEntity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <h1>RegisterActivity</h1>
 * This class is used to register the user and validate its user input
 */
public class RegisterActivity extends Activity {

    @Bind(R.id.loginButton)
    TextViewGothamBook loginButton;

    @Bind(R.id.submitButton)
    ButtonGothamMedium submitButton;

    @Bind(R.id.firstName)
    EditViewGothamBook firstNameEditText;

    @Bind(R.id.lastName)
    EditViewGothamBook lastNameEditText;

    @Bind(R.id.emailAddress)
    EditViewGothamBook emailEditText;

    @Bind(R.id.password)
    EditViewGothamBook passwordEditText;

    @Bind(R.id.progressView)
    ProgressBar progressView;

    /**
     * Filled by isDataValid and read by callRegisterWebservice and its response callback, so
     * validation must run before the request is built.
     */
    String firstName;
    String lastName;
    String emailID;
    String password;
    /**
     * The in-flight registration request, kept so onBackPressed can cancel it; null until the
     * first submit that passes validation and finds a connection.
     */
    Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.loginButton)
    public void loginClick() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // finish removes this screen, so pressing back on the login screen does not return here.
        finish();
    }

    @OnClick(R.id.submitButton)
    public void setSubmitButton() {
        if (isDataValid()) {
            callRegisterWebservice();
        }
    }

    /**
     * Checks stop at the first failure, so at most one field gets an error per submit; for
     * example, an empty last name and an empty email mark only the last name. The email format is
     * checked only once all four fields are non-empty, and because of trimming a password of only
     * spaces counts as empty.
     */
    public boolean isDataValid() {
        boolean isDataValid = true;
        firstName = firstNameEditText.getText().toString().trim();
        lastName = lastNameEditText.getText().toString().trim();
        emailID = emailEditText.getText().toString().trim();
        password = passwordEditText.getText().toString().trim();
        if (firstName.isEmpty()) {
            isDataValid = false;
            firstNameEditText.setError(getResources().getString(R.string.enterFirstName));
        } else if (lastName.isEmpty()) {
            isDataValid = false;
            lastNameEditText.setError(getResources().getString(R.string.enterLastName));
        } else if (emailID.isEmpty()) {
            isDataValid = false;
            emailEditText.setError(getResources().getString(R.string.enterEmail));
        } else if (password.isEmpty()) {
            isDataValid = false;
            passwordEditText.setError(getResources().getString(R.string.enterPassword));
        } else if (!AppCommon.getInstance(this).isValidEmail(emailID)) {
            isDataValid = false;
            emailEditText.setError(getResources().getString(R.string.enterValidEmail));
        }
        return isDataValid;
    }

    /**
     * <h1>callRegisterWebservice</h1>
     * This method is used to call the registration api
     */
    public void callRegisterWebservice() {
        // Without a connection no request is made, and the network dialog is shown instead.
        if (AppCommon.getInstance(this).isConnectingToInternet(this)) {
            // Blocking touches stops further submits and edits while the request runs; both
            // onResponse and onFailure clear the flag again.
            setNonTouchableFlags(this);
            progressView.setVisibility(View.VISIBLE);
            User user = new User(firstName, lastName, emailID, password);
            TheKindPenService sg = ServiceGenerator.createService(TheKindPenService.class);
            call = sg.userRegistration(user);
            call.enqueue(new Callback<RegistrationResponse>() {
                @Override
                public void onResponse(Call call, Response response) {
                    clearNonTouchableFlags(RegisterActivity.this);
                    progressView.setVisibility(View.GONE);
                    RegistrationResponse registrationObj = (RegistrationResponse) response.body();
                    // Success needs a parsed body whose success field equals the string "1";
                    // Retrofit gives a null body for an unsuccessful HTTP reply, and that case
                    // falls to the else branch, which passes the null object to showErrorDialog.
                    if (registrationObj != null && registrationObj.getSuccess().equals("1")) {
                        showSuccessfulDialog(getResources().getString(R.string.registration_successfully));
                        // Marks the session as logged in under the id the server returned in
                        // getResult; the names and email stored below come from the fields saved
                        // by isDataValid, not from the response.
                        AppCommon.getInstance(RegisterActivity.this).setIsUserLogIn(true);
                        AppCommon.getInstance(RegisterActivity.this).setUserID(registrationObj.getResult());
                        UserEntity userEntity = new UserEntity();
                        userEntity.setUseID(registrationObj.getResult());
                        userEntity.setFirstName(firstName);
                        userEntity.setLastName(lastName);
                        userEntity.setEmail(emailID);
                        AppCommon.getInstance(RegisterActivity.this).setUserEntity(userEntity);
                    } else {
                        AppCommon.getInstance(RegisterActivity.this).showErrorDialog(RegisterActivity.this, registrationObj);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    clearNonTouchableFlags(RegisterActivity.this);
                    progressView.setVisibility(View.GONE);
                    // Transport failures end here, and so does a call cancelled by onBackPressed,
                    // since Retrofit reports cancellation through onFailure.
                    AppCommon.getInstance(RegisterActivity.this).showDialog(RegisterActivity.this, getResources().getString(R.string.networkTitle));
                }
            });
        } else {
            AppCommon.getInstance(this).showDialog(this, getResources().getString(R.string.networkTitle));
        }
    }

    public void showSuccessfulDialog(String title) {
        // No dialog is built once the activity is finishing, for example after a back press.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
            builder.setTitle(title);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    Intent loginIntent = new Intent(RegisterActivity.this, NavigationActivity.class);
                    // Starts NavigationActivity with isComingFromPaymentScreen set to false, then
                    // finishes this screen so back does not return to registration.
                    loginIntent.putExtra("isComingFromPaymentScreen", false);
                    startActivity(loginIntent);
                    finish();
                }
            });
            builder.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // call is null until a request has been made, so the check avoids cancelling before any
        // submit.
        if (call != null) {
            call.cancel();
        }
    }

    public void setNonTouchableFlags(Activity activity) {
        if (activity != null) {
            // FLAG_NOT_TOUCHABLE is passed as both value and mask, so only that bit changes and
            // the other window flags are kept.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public void clearNonTouchableFlags(Activity mActivity) {
        if (mActivity != null) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
