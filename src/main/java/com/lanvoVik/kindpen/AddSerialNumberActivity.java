/*
 * Lets the signed-in user register a serial number. The add button validates the trimmed text and,
 * if the device is online, posts it with the stored user id through Retrofit while the screen
 * blocks touches and shows a spinner. Both asynchronous callbacks restore touch and hide the
 * spinner. A success shows a dialog whose OK returns RESULT_OK and finishes the screen; other
 * outcomes show an error or network dialog. The pending call is kept so back can cancel it.
 */
package com.lanvoVik.kindpen;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.CommonResponse;

import API_Entity.AddSerialNumber;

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

public class AddSerialNumberActivity extends GeneralActivity
{
    /**
     * Trimmed input captured by isDataValid; the request reads this field, so validation must run
     * first.
     */
    String serialNumber;

    @Bind(R.id.addProductEditText)
    EditViewGothamBook addProductEditText;

    @Bind(R.id.progressView)
    ProgressBar progressView;

    /**
     * Latest request, null until the first send; onBackPressed cancels it.
     */
    Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_product);
        ButterKnife.bind(this);
    }

    public boolean isDataValid()
    {
        boolean isDataValid = true;

        // Trimming makes input made only of spaces count as empty.
        serialNumber = addProductEditText.getText().toString().trim();

        if(serialNumber.isEmpty())
        {
            isDataValid = false;
            addProductEditText.setError("Required serial no.");
        }

        return isDataValid;
    }

    @OnClick(R.id.addProductBtn)
    public void addBtnClick()
    {
        if(isDataValid())
        {
            callAddSerialNumberWebservice();
        }
    }

    public void callAddSerialNumberWebservice()
    {
        // When offline, nothing is sent and the same network dialog as a failed request appears.
        if(AppCommon.getInstance(AddSerialNumberActivity.this).isConnectingToInternet(AddSerialNumberActivity.this))
        {
            // Touch stays blocked until a callback clears it, which prevents a second submit or
            // edits while the request runs.
            setNonTouchableFlags(AddSerialNumberActivity.this);

            progressView.setVisibility(View.VISIBLE);

            TheKindPenService sg = ServiceGenerator.createService(TheKindPenService.class);

            call = sg.addSerialNumber(new AddSerialNumber(AppCommon.getInstance(this).getUserID(), serialNumber));

            call.enqueue(new Callback<CommonResponse>()
            {
                @Override
                public void onResponse(Call call, Response response)
                {
                    clearNonTouchableFlags(AddSerialNumberActivity.this);

                    progressView.setVisibility(View.GONE);

                    CommonResponse obj = (CommonResponse)response.body();

                    // Success is the string "1" in the body's success field. A null body, which
                    // Retrofit gives for non-2xx replies, takes the error branch.
                    if(obj != null && obj.getSuccess().equals("1"))
                    {
                        showSuccessfulDialog("Serial add successfully!");
                    }
                    else
                    {
                        AppCommon.getInstance(AddSerialNumberActivity.this).showErrorDialog(AddSerialNumberActivity.this, obj);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t)
                {
                    // A cancelled call ends with this screen finishing, so only a failed one shows
                    // the message.
                    clearNonTouchableFlags(AddSerialNumberActivity.this);

                    progressView.setVisibility(View.GONE);
                    AppCommon.getInstance(AddSerialNumberActivity.this).showDialog(AddSerialNumberActivity.this, getResources().getString(R.string.networkTitle));
                }
            });
        }
        else
        {
            AppCommon.getInstance(AddSerialNumberActivity.this).showDialog(AddSerialNumberActivity.this, getResources().getString(R.string.networkTitle));
        }
    }

    public void showSuccessfulDialog(String title)
    {
        // Skips the dialog if the screen is already closing, because showing one on a finishing
        // activity can fail.
        if (!isFinishing())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(AddSerialNumberActivity.this);
            builder.setTitle(title);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i)
                {
                    dialogInterface.dismiss();

                    Intent backIntent = new Intent();
                    // RESULT_OK tells the caller a serial was added; leaving by back instead keeps
                    // the default RESULT_CANCELED.
                    setResult(RESULT_OK, backIntent);
                    finish();
                }
            });

            builder.show();
        }
    }

    @Override
    public void onBackPressed()
    {
        // The default handling finishes the screen first; cancelling afterward still stops the
        // request, and call is null when nothing was sent.
        super.onBackPressed();

        if(call != null)
        {
            call.cancel();
        }
    }
}
