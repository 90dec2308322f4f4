/*
 * Asks the service to send a password for an email address. Submit first checks that the address
 * is present and passes AppCommon's email check, then posts it wrapped in a User. During the
 * request it blocks touches and shows progress. On success a dialog's OK button opens
 * LoginActivity and closes this screen, and any other reply goes to the shared error dialog.
 */
package com.lanvoVik.kindpen;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.CommonResponse;

import API_Entity.User;

import CustomControl.ButtonGothamMedium;
import CustomControl.EditViewGothamBook;

import Infrastructure.AppCommon;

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

public class ForgotPasswordActivity extends GeneralActivity {
    @Bind(R.id.submitButton)
    ButtonGothamMedium submitButton;
    @Bind(R.id.emailIdEditText)
    EditViewGothamBook emailIdEditText;
    @Bind(R.id.progressView)
    ProgressBar progressView;
    /**
     * Set by isDataValid from the trimmed field text and sent by callForgotPasswordWebservice.
     */
    String emailID;
    Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.submitButton)
    public void setSubmitButton() {
        if (isDataValid()) {
            callForgotPasswordWebservice();
        }
    }

    /**
     * The presence check runs first, so a blank field shows the "enter email" message and the
     * format check is reached only for text that is not empty.
     */
    public boolean isDataValid() {
        boolean isDatavalid = true;
        emailID = emailIdEditText.getText().toString().trim();
        if (emailID.isEmpty()) {
            isDatavalid = false;
            emailIdEditText.setError(getResources().getString(R.string.enterEmail));
        } else if (!AppCommon.getInstance(this).isValidEmail(emailID)) {
            isDatavalid = false;
            emailIdEditText.setError(getResources().getString(R.string.enterValidEmail));
        }
        return isDatavalid;
    }

    /**
     * When there is no connection, nothing is sent and the network dialog is shown. Each callback
     * clears the touch block and the progress bar before it reacts to the result.
     */
    public void callForgotPasswordWebservice() {
        if (AppCommon.getInstance(this).isConnectingToInternet(this)) {
            setNonTouchableFlags(this);
            progressView.setVisibility(View.VISIBLE);
            TheKindPenService sg = ServiceGenerator.createService(TheKindPenService.class);
            call = sg.forgotPassword(new User(emailID));
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call call, Response response) {
                    clearNonTouchableFlags(ForgotPasswordActivity.this);
                    progressView.setVisibility(View.GONE);
                    CommonResponse obj = (CommonResponse) response.body();
                    // Success requires a parsed body whose success value is "1".
                    if (obj != null && obj.getSuccess().equals("1")) {
                        showSuccessfulDialog(getResources().getString(R.string.password_sent));
                    } else {
                        AppCommon.getInstance(ForgotPasswordActivity.this).showErrorDialog(ForgotPasswordActivity.this, obj);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    clearNonTouchableFlags(ForgotPasswordActivity.this);
                    progressView.setVisibility(View.GONE);
                    AppCommon.getInstance(ForgotPasswordActivity.this).showDialog(ForgotPasswordActivity.this, getResources().getString(R.string.networkTitle));
                }
            });
        } else {
            AppCommon.getInstance(this).showDialog(this, getResources().getString(R.string.networkTitle));
        }
    }

    /**
     * Skipped when the activity is already finishing, for example after the user has gone back
     * during the request.
     */
    public void showSuccessfulDialog(String title) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    // Opens the login screen and then finishes this one, so back from the login
                    // screen does not return here.
                    Intent loginIntent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                    finish();
                }
            });
            builder.show();
        }
    }

    /**
     * Cancels a pending request, if any, after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (call != null) {
            call.cancel();
        }
    }
}
