/*
 * Runs the email-and-password sign-in screen. A login tap first calls isDataValid, which trims
 * both inputs into the email and password fields and flags the first problem found. Then
 * callLoginWebservice posts them asynchronously while the window ignores touches and the progress
 * bar shows. On a success code of "1" the first returned user is stored in the AppCommon singleton
 * and a dialog leads on to NavigationActivity; other replies and failures show error dialogs. The
 * pending call is kept so a back press can cancel it.
 */
package com.lanvoVik.kindpen;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.LoginResponse;

import API_Entity.User;

import CustomControl.EditViewGothamBook;
import CustomControl.TextViewGothamBook;

import Infrastructure.AppCommon;
import Infrastructure.UserEntity;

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

public class LoginActivity extends GeneralActivity
{

    @Bind(R.id.forgotPassword)
    TextViewGothamBook forgotPasswordtextView;

    @Bind(R.id.emailIdEditText)
    EditViewGothamBook emailIdEditText;
    @Bind(R.id.passwordEditText)
    EditViewGothamBook passwordEditText;
    @Bind(R.id.progressView)
    ProgressBar progressView;

    /**
     * Set by isDataValid and read later by callLoginWebservice, so validation must run first for
     * the request to carry the current input.
     */
    String email;
    String password;
    AppCommon appCommon;
    /**
     * Latest login request, kept so onBackPressed can cancel it.
     */
    Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        appCommon = AppCommon.getInstance(LoginActivity.this);
    }

    @OnClick(R.id.forgotPassword)
    public void setForgotPasswordtextView()
    {
        Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.loginButton)
    public void loginClick()
    {
        if (isDataValid())
        {
            callLoginWebservice();
        }
    }

    @OnClick(R.id.register)
    public void registerClick()
    {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        startActivity(intent);
        // finish closes login, unlike the forgot-password path, which leaves this screen on the
        // back stack.
        finish();
    }

    public boolean isDataValid()
    {
        boolean isDataValid = true;
        email = emailIdEditText.getText().toString().trim();
        password = passwordEditText.getText().toString().trim();

        // Checks run in order and only the first failing one sets an error: an email of "  " trims
        // to empty and shows only the email error even if the password is also empty, and the
        // email format is checked only once both fields are non-empty.
        if (email.isEmpty())
        {
            isDataValid = false;
            emailIdEditText.setError(getResources().getString(R.string.enterEmail));
        }
        else if (password.isEmpty())
        {
            isDataValid = false;
            passwordEditText.setError(getResources().getString(R.string.enterPassword));
        }
        else if (!AppCommon.getInstance(LoginActivity.this).isValidEmail(email))
        {
            isDataValid = false;
            emailIdEditText.setError(getResources().getString(R.string.enterValidEmail));
        }
        return isDataValid;
    }

    public void callLoginWebservice()
    {
        // With no connection nothing is sent and only the network dialog appears.
        if (AppCommon.getInstance(LoginActivity.this).isConnectingToInternet(LoginActivity.this))
        {
            // Touch blocking set here is undone in both callbacks, so the window is restored
            // whether the request succeeds or fails.
            setNonTouchableFlags(LoginActivity.this);
            progressView.setVisibility(View.VISIBLE);
            User user = new User(email, password);
            TheKindPenService sg = ServiceGenerator.createService(TheKindPenService.class);
            call = sg.userLogin(user);
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call call, Response response)
                {
                    clearNonTouchableFlags(LoginActivity.this);
                    progressView.setVisibility(View.GONE);

                    // Retrofit's body() is null for an unsuccessful HTTP response, which then
                    // takes the else branch and passes null to showErrorDialog.
                    LoginResponse obj = (LoginResponse) response.body();
                    if (obj != null && obj.getSuccess().equals("1"))
                    {
                        // The dialog is shown before the user data is saved, but the save runs
                        // synchronously in this same callback, so it finishes before the OK button
                        // can be pressed.
                        showSuccessfulDialog("Login Successfully!");
                        AppCommon.getInstance(LoginActivity.this).setIsUserLogIn(true);
                        // The reply must hold at least one user; only index 0 is read, here and
                        // for the entity below.
                        AppCommon.getInstance(LoginActivity.this).setUserID(obj.getUser().get(0).getUseID());

                        UserEntity userEntity = new UserEntity();
                        userEntity.setUseID(obj.getUser().get(0).getUseID());
                        userEntity.setFirstName(obj.getUser().get(0).getFirstName());
                        userEntity.setLastName(obj.getUser().get(0).getLastName());
                        userEntity.setEmail(obj.getUser().get(0).getEmail());
                        AppCommon.getInstance(LoginActivity.this).setUserEntity(userEntity);
                    }
                    else
                    {
                        AppCommon.getInstance(LoginActivity.this).showErrorDialog(LoginActivity.this, obj);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t)
                {
                    clearNonTouchableFlags(LoginActivity.this);
                    progressView.setVisibility(View.GONE);
                    AppCommon.getInstance(LoginActivity.this).showDialog(LoginActivity.this, getResources().getString(R.string.networkTitle));
                }
            });
        }
        else
        {
            AppCommon.getInstance(LoginActivity.this).showDialog(LoginActivity.this, getResources().getString(R.string.networkTitle));
        }
    }

    public void showSuccessfulDialog(String title)
    {
        // No dialog is built once the activity is finishing, for example after a back press.
        if (!isFinishing())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
            builder.setTitle(title);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i)
                {
                    dialogInterface.dismiss();
                    Intent loginIntent = new Intent(LoginActivity.this, NavigationActivity.class);
                    // Tells NavigationActivity this entry did not come from the payment screen;
                    // finish then removes login from the back stack.
                    loginIntent.putExtra("isComingFromPaymentScreen",false);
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
        // super finishes the activity first; cancelling the pending call makes Retrofit deliver
        // onFailure rather than onResponse.
        if (call != null) {
            call.cancel();
        }
    }
}
