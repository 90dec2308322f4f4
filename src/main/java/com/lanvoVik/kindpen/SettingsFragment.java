/*
 * Shows the stored user's name, email and profile picture, and opens other screens from its rows.
 * onCreateView initialises Fresco, binds the views and fills name and email from AppCommon's user
 * data. When a profile picture URL is stored, it also starts DownLoadImage, which fetches the
 * picture on a background thread and sets it on profileImage. onResume fills name and email again,
 * so changes to the stored user data appear when the fragment comes back. Website and support open
 * links from string resources, and logout clears stored preferences and finishes the host
 * activity.
 */
package com.lanvoVik.kindpen;

import CustomControl.TextViewGothamBook;

import Infrastructure.AppCommon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class SettingsFragment extends Fragment {

    @Bind(R.id.profileLayout)
    RelativeLayout profileRelativeLayout;

    @Bind(R.id.shippingLayout)
    RelativeLayout shippingLayout;

    @Bind(R.id.productOwnedLayout)
    RelativeLayout productOwnedRelativeLayout;

    @Bind(R.id.fullNameTextView)
    TextViewGothamBook fullNameTextView;

    @Bind(R.id.emailTextView)
    TextViewGothamBook emailTextView;

    @Bind(R.id.progressView)
    ProgressBar progressView;

    @Bind(R.id.profileImage)
    CircleImageView profileImage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fresco is initialised before the layout is inflated, and again each time the view is
        // created.
        Fresco.initialize(getContext());
        View rootView = inflater.inflate(R.layout.settings, container, false);
        ButterKnife.bind(this, rootView);
        // The full name is first name, a space, then last name; first name "A" and last name "B"
        // give "A B".
        fullNameTextView.setText(AppCommon.getInstance(getActivity()).getuserData().getFirstName() + " " + AppCommon.getInstance(getActivity()).getuserData().getLastName());
        emailTextView.setText(AppCommon.getInstance(getActivity()).getuserData().getEmail());
        // No download starts when no URL is stored; a malformed URL is only logged, and the image
        // stays as the layout set it.
        if (AppCommon.getInstance(getActivity()).getProfilePicUrl()!=null) {
            try {
                new DownLoadImage(getActivity()).execute(new URL(AppCommon.getInstance(getActivity()).getProfilePicUrl()));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        fullNameTextView.setText(AppCommon.getInstance(getActivity()).getuserData().getFirstName() + " " + AppCommon.getInstance(getActivity()).getuserData().getLastName());
        emailTextView.setText(AppCommon.getInstance(getActivity()).getuserData().getEmail());
    }


    @OnClick(R.id.shippingLayout)
    public void setShippingLayout() {
        Intent intent = new Intent(getActivity(), ShippingAddressActivity.class);
        // Sets the extra isComingFromSideMenu to true, as the billing and card rows also do; the
        // profile, products owned and about rows pass no extras.
        intent.putExtra("isComingFromSideMenu",true);
        startActivity(intent);
    }

    @OnClick(R.id.billingLayout)
    public void billingClick() {
        Intent intent = new Intent(getActivity(), BillingAddressActivity.class);
        intent.putExtra("isComingFromSideMenu", true);
        startActivity(intent);
    }

    @OnClick(R.id.profileLayout)
    public void setProfileRelativeLayout() {
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.productOwnedLayout)
    public void setProductOwnedRelativeLayout() {
        Intent intent = new Intent(getActivity(), ProductOwnedActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.paymentShippingLayout)
    public void paymentShippingClick() {
        Intent cardActivity=new Intent(getActivity(),CardActivity.class);
        cardActivity.putExtra("isComingFromSideMenu",true);
        startActivity(cardActivity);
    }

    @OnClick(R.id.aboutKindPenLayout)
    public void kindPenClick() {
        Intent intent = new Intent(getActivity(), AboutThKindPenActivity.class);
        startActivity(intent);
    }

    /**
     * Fetches a bitmap from the first URL given to execute on a background thread, then sets it on
     * the enclosing fragment's profileImage on the main thread in onPostExecute.
     */
    public class DownLoadImage extends AsyncTask<URL, Void, Bitmap> {
        Activity activity;
        public DownLoadImage(Activity activity) {
            this.activity=activity;
        }

        @Override
        protected Bitmap doInBackground(URL... params) {
            InputStream in = null;
            try {
                in = (InputStream) params[0].getContent();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Decoding runs whether or not the stream opened; the stream is closed afterwards in
            // its own try, so an error while closing does not lose the decoded bitmap.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            try {
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            profileImage.setImageBitmap(result);
        }

        }

    @OnClick(R.id.logoutBtnClick)
    public void logoutBtnClick() {
        progressView.setVisibility(View.VISIBLE);
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        progressView.setVisibility(ProgressBar.GONE);
        // Stored preferences are cleared after LoginActivity is started and while getActivity
        // still returns the host, which is then finished so back from the login screen does not
        // return to it.
        AppCommon.getInstance(getActivity()).clearSharedPreference();
        getActivity().finish();
    }

    @OnClick(R.id.websiteLayout)
    public void websiteClick() {
        Intent websiteIntent = new Intent(Intent.ACTION_VIEW);
        // The address comes from the website_link string resource, and ACTION_VIEW lets the system
        // choose the app that opens it; supportClick does the same with support_link.
        websiteIntent.setData(Uri.parse(getResources().getString(R.string.website_link)));
        startActivity(websiteIntent);
    }

    @OnClick(R.id.supportLayout)
    public void supportClick() {
        Intent supportIntent = new Intent(Intent.ACTION_VIEW);
        supportIntent.setData(Uri.parse(getResources().getString(R.string.support_link)));
        startActivity(supportIntent);
    }
}
