/*
 * Lets a signed-in user change their password. The save handler checks the three fields and, if
 * they pass, posts the current password, the stored user id and the new password to the service.
 * While the request is running, touches are blocked and a progress bar is shown. A successful
 * reply opens a dialog whose OK button closes the screen, and any other reply goes to the shared
 * error dialog.
 */
package com.lanvoVik.kindpen;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.CommonResponse;

import API_Entity.ChangePassword;

import CustomControl.EditViewGothamBook;

import Infrastructure.AppCommon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends GeneralActivity {
    @Bind(R.id.currentPassword)
    EditViewGothamBook currentPasswordEditText;
    @Bind(R.id.newPassword)
    EditViewGothamBook newPasswordEditText;
    @Bind(R.id.confirmPassword)
    EditViewGothamBook confirmPasswordEditText;
    @Bind(R.id.progressView)
    ProgressBar progressView;
    /**
     * Filled by isDataValid and read by callChangePasswordWebservice when it builds the request.
     */
    String currentPassword, newPassword, confirmPassword;
    /**
     * Kept so that onBackPressed can cancel a request that is still running.
     */
    Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.saveButton)
    public void saveButtonClick() {
        if (isDataValid()) {
            callChangePasswordWebservice();
        }
    }

    /**
     * Checks the fields in order and stops at the first one that fails, setting an error on only
     * that field. The checks are: current password present, new password present, confirmation
     * present, and confirmation equal to the new password. For example, a new password "abc1" with
     * a confirmation of "abc2" passes the three presence checks and fails only at the mismatch,
     * which marks the confirmation field.
     */
    public boolean isDataValid() {
        boolean isDataValid = true;
        currentPassword = currentPasswordEditText.getText().toString().trim();
        newPassword = newPasswordEditText.getText().toString().trim();
        confirmPassword = confirmPasswordEditText.getText().toString().trim();
        if (currentPassword.isEmpty()) {
            isDataValid = false;
            currentPasswordEditText.setError(getResources().getString(R.string.enterCurrentPassword));
        } else if (newPassword.isEmpty()) {
            isDataValid = false;
            newPasswordEditText.setError(getResources().getString(R.string.enterNewPassword));
        } else if (confirmPassword.isEmpty()) {
            isDataValid = false;
            confirmPasswordEditText.setError(getResources().getString(R.string.enterConfirmPassword));
        } else if (!confirmPassword.equals(newPassword)){
            isDataValid = false;
            confirmPasswordEditText.setError(getResources().getString(R.string.passwordMisMatch));
        }
        return isDataValid;
    }

    /**
     * With no connection no request is sent and the network dialog is shown. Otherwise both
     * callbacks clear the touch block and hide the progress bar before they show any result.
     */
    public void callChangePasswordWebservice() {
        if (AppCommon.getInstance(this).isConnectingToInternet(this)) {
            setNonTouchableFlags(this);
            progressView.setVisibility(View.VISIBLE);
            ChangePassword changePassword = new ChangePassword(currentPassword, AppCommon.getInstance(this).getUserID(), newPassword);
            TheKindPenService sg = ServiceGenerator.createService(TheKindPenService.class);
            call = sg.changePassword(changePassword);
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call call, Response response) {
                    clearNonTouchableFlags(ChangePasswordActivity.this);
                    progressView.setVisibility(View.GONE);
                    CommonResponse obj = (CommonResponse) response.body();
                    // A reply counts as success only if the body was parsed and its success value
                    // is "1".
                    if (obj != null && obj.getSuccess().equals("1")) {
                        showSuccessfulDialog(getResources().getString(R.string.password_changed_successfully));
                    } else {
                        AppCommon.getInstance(ChangePasswordActivity.this).showErrorDialog(ChangePasswordActivity.this, obj);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    clearNonTouchableFlags(ChangePasswordActivity.this);
                    progressView.setVisibility(View.GONE);
                    AppCommon.getInstance(ChangePasswordActivity.this).showDialog(ChangePasswordActivity.this, getResources().getString(R.string.networkTitle));
                }
            });
        } else {
            AppCommon.getInstance(this).showDialog(this, getResources().getString(R.string.networkTitle));
        }
    }

    /**
     * Does nothing once the activity is finishing, for example after back was pressed while the
     * request was running, so no dialog is attached to a window that is closing.
     */
    public void showSuccessfulDialog(String title) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    finish();
                }
            });
            builder.show();
        }
    }

    /**
     * Here super runs first and the request is cancelled afterwards; if no request was made, call
     * is null and nothing is cancelled.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (call != null) {
            call.cancel();
        }
    }
}
