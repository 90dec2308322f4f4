/*
 * Lets the signed-in user view and edit their first name, last name and profile picture. onCreate
 * fills the fields from the stored user data and loads any saved picture URL on a background task.
 * A new picture from the gallery or camera is shown at once and JPEG-encoded into base64String.
 * Together with the trimmed names it is sent by callUpdateProfileWebservice, once isDataValid and
 * then isDataChanged both pass. A successful reply updates the stored names and picture URL and
 * shows a dialog whose OK closes the screen.
 */
package com.lanvoVik.kindpen;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.UpdateProfileResponse;

import API_Entity.UpdateUserProfile;

import CustomControl.EditViewGothamBook;
import CustomControl.TextViewGothamBook;

import Infrastructure.AppCommon;
import Infrastructure.UserEntity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends GeneralActivity {

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private static final int RESULT_LOAD_IMG = 1;
    private static final int cameraImage = 2;

    @Bind(R.id.progressView) ProgressBar progressView;

    @Bind(R.id.profileImage) CircleImageView profileImageDraweeView;
    @Bind(R.id.fullNameTextView) TextViewGothamBook fullNameTextView;
    @Bind(R.id.emailTextView) TextViewGothamBook emailTextView;
    @Bind(R.id.firstNameEditText) EditViewGothamBook firstnNameEditText;
    @Bind(R.id.lastNameEditText) EditViewGothamBook lastNameEdittext;
    @Bind(R.id.emailEditText) EditViewGothamBook emailEditText;

    /**
     * The click handler compares the chosen label text, not the index, so renaming an entry here
     * also needs its branch in changeImageClick updated.
     */
    public final String[] changeImageDialogItems = {"Gallery",
            "Camera",
            "Remove"};

    /**
     * Shared by isDataValid, isDataChanged and the update request. base64String stays empty until
     * a picture is picked or taken, and isDataChanged uses that to tell whether a new picture
     * exists.
     */
    String firstName = "", lastName = "", base64String = "";

    /**
     * Last update request, kept so onBackPressed can cancel it.
     */
    Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        ButterKnife.bind(this);

        // The loaded names go into both the heading and the edit boxes, and they are the baseline
        // the fields start from.
        firstName = AppCommon.getInstance(this).getuserData().getFirstName();
        lastName = AppCommon.getInstance(this).getuserData().getLastName();

        fullNameTextView.setText(firstName + " " + lastName);
        emailTextView.setText(AppCommon.getInstance(this).getuserData().getEmail());

        firstnNameEditText.setText(firstName);
        lastNameEdittext.setText(lastName);
        emailEditText.setText(AppCommon.getInstance(this).getuserData().getEmail());

        // The download starts only when a URL is stored. A badly formed URL is just printed, and
        // the layout's image stays.
        if(AppCommon.getInstance(this).getProfilePicUrl() != null){
            try {
                new DownLoadImage(this).execute(new URL(AppCommon.getInstance(this).getProfilePicUrl()));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

    }

    //****************On click > Change Password method************************//
    @OnClick(R.id.changePasswordLayout)
    public void changepasswordClick() {
        Intent intent = new Intent(ProfileActivity.this, ChangePasswordActivity.class);
        startActivity(intent);
    }

    //****************On click > Change Image method************************//
    @OnClick(R.id.changeImageButton)
    public void changeImageClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(changeImageDialogItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The 'i' argument contains the index position of the selected item

                if (changeImageDialogItems[i].equals("Gallery")) {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, RESULT_LOAD_IMG);

                } else if (changeImageDialogItems[i].equals("Camera")) {

                    // Check that there's a camera activity to handle the intent
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // If no app can take pictures, nothing is launched and the chosen item simply
                    // closes the dialog.
                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(takePictureIntent, cameraImage);
                    }
                } else if (changeImageDialogItems[i].equals("Remove")) {

                    // Remove shows the default picture and sends it as the new one on update.
                    profileImageDraweeView.setImageResource(R.drawable.dp1);
                    encodeImage(BitmapFactory.decodeResource(getResources(), R.drawable.dp1));
                }
            }
        });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // dismiss when cancelled
                dialogInterface.dismiss();
            }
        });
        builder.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera app returns a thumbnail Bitmap in the "data" extra, which is shown and
        // encoded directly.
        if (requestCode == cameraImage && resultCode == RESULT_OK) {
            Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
            profileImageDraweeView.setImageBitmap(imageBitmap);
            encodeImage(imageBitmap);
        }

        // For a gallery pick the image view loads the content URI itself, and the same URI is
        // opened again to decode a Bitmap for encoding. If the stream cannot be opened, the
        // exception is swallowed and base64String keeps its previous value.
        if (requestCode == RESULT_LOAD_IMG && resultCode == RESULT_OK && data != null) {
            Uri selectedImageUri = data.getData();

            profileImageDraweeView.setImageURI(selectedImageUri);

            try {
                //getting input Stream from content resolver
                InputStream imageStream = getContentResolver().openInputStream(selectedImageUri);
                Bitmap selectedBitmap = BitmapFactory.decodeStream(imageStream);
                //converting bitmap into base64 string
                encodeImage(selectedBitmap);
                imageStream.close();
            } catch (IOException e) {

            }

        }
    }

    //*************************encoding the image[bitmap]************************//
    private void encodeImage(Bitmap bm) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality. The whole byte array is then Base64 encoded
        // with the DEFAULT flags, which insert line breaks into the string.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        base64String = Base64.encodeToString(b, Base64.DEFAULT);

    }

    /**
     * Scales the bitmap down (or up) so that its width and height will be set
     * to the specified dimensions.
     *
     * @param bitmapToScale The original, full-sized image.
     * @param newWidth The target width.
     * @param newHeight The target height.
     * @return The scaled bitmap, or null if bitmapToScale is null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, float newWidth, float newHeight) {
        if (bitmapToScale == null)
            return null;
        //get the original width and height
        int width = bitmapToScale.getWidth();
        // The scale factors are target over source on each axis. For example, 200x100 scaled to
        // 100x100 gives 0.5 and 1.0, and because newWidth is a float the division keeps the
        // fraction.
        int height = bitmapToScale.getHeight();
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(newWidth / width, newHeight / height);

        // recreate the new Bitmap and set it back
        return Bitmap.createBitmap(bitmapToScale, 0, 0, bitmapToScale.getWidth(), bitmapToScale.getHeight(), matrix, true);
    }

    //****************On click of Update Profile > Update Profile method************************//
    @OnClick(R.id.updateProfileButton)
    public void updateProfileButtonClick() {
        // Validation must run first because it reloads firstName and lastName from the edit boxes,
        // and isDataChanged then compares those values.
        if (isDataValid()) {
            if (isDataChanged()) {
                callUpdateProfileWebservice();
            } else {
                AppCommon.getInstance(this).showDialog(this, getResources().getString(R.string.nothing_to_update));
            }
        }

    }

    //****************validating fields ************************//
    public boolean isDataValid() {
        boolean isDataValid = true;

        // Trimming means a name made only of spaces counts as empty.
        firstName = firstnNameEditText.getText().toString().trim();
        lastName = lastNameEdittext.getText().toString().trim();

        // Only the first failing field gets an error. With both names empty, the last name is
        // flagged only after the first one is filled in.
        if (firstName.length() == 0) {
            isDataValid = false;
            firstnNameEditText.setError("First name is required field");
        } else if (lastName.length() == 0) {
            isDataValid = false;
            lastNameEdittext.setError("Last name is required field");
        }

        return isDataValid;
    }


    //****************checking for changed data ************************//
    public boolean isDataChanged() {
        boolean isDataChanged = false;

        // Any one difference is enough: a changed first name, a changed last name, or a non-empty
        // base64String from a new picture.
        if (!firstName.equals(AppCommon.getInstance(this).getuserData().getFirstName())) {
            isDataChanged = true;
        } else if (!lastName.equals(AppCommon.getInstance(this).getuserData().getLastName())) {
            isDataChanged = true;
        } else if (!base64String.equals("")) {
            isDataChanged = true;
        }
        return isDataChanged;
    }

    //*************************web service implementation************************//
    public void callUpdateProfileWebservice() {
        if (AppCommon.getInstance(this).isConnectingToInternet(this)) {
            setNonTouchableFlags(ProfileActivity.this);
            progressView.setVisibility(View.VISIBLE);

            // When no new picture was chosen, the request carries base64String as the empty
            // string.
            UpdateUserProfile updateUserProfile = new UpdateUserProfile(AppCommon.getInstance(this).getUserID(),
                    firstName,
                    lastName,
                    base64String);

            TheKindPenService sg = ServiceGenerator.createService(TheKindPenService.class);
            call = sg.updateUserProfile(updateUserProfile);
            call.enqueue(new Callback<UpdateProfileResponse>() {

                @Override
                public void onResponse(Call call, Response response) {
                    // UI state is restored before the body is read, whatever the outcome.
                    clearNonTouchableFlags(ProfileActivity.this);
                    progressView.setVisibility(View.GONE);

                    UpdateProfileResponse obj = (UpdateProfileResponse) response.body();
                    if (obj != null && obj.getSuccess().equals("1")) {

                        fullNameTextView.setText(firstName + " " + lastName);

                        firstnNameEditText.setText(firstName);
                        lastNameEdittext.setText(lastName);

                        //update userData with new first and last name
                        UserEntity userEntity = AppCommon.getInstance(ProfileActivity.this).getuserData();
                        // The stored user entity is changed and written back, so a later
                        // getuserData, such as in onCreate on the next visit, returns the new
                        // names.
                        userEntity.setFirstName(firstName);
                        userEntity.setLastName(lastName);
                        AppCommon.getInstance(ProfileActivity.this).setUserEntity(userEntity);

                        // The picture URL from the reply is stored, and onCreate downloads it the
                        // next time the screen opens.
                        AppCommon.getInstance(ProfileActivity.this).setProfilePicUrl(obj.getProfile().getImageUrl());

                        // The OK button of this dialog also finishes the activity.
                        showSuccessfulDialog(getResources().getString(R.string.profile_update_successfully));
                    } else {
                        AppCommon.getInstance(ProfileActivity.this).showErrorDialog(ProfileActivity.this, obj);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    clearNonTouchableFlags(ProfileActivity.this);
                    progressView.setVisibility(View.GONE);
                    Log.i("failure",t.getMessage());
                    AppCommon.getInstance(ProfileActivity.this).showDialog(ProfileActivity.this, getResources().getString(R.string.networkTitle));
                }
            });

        } else {
            AppCommon.getInstance(this).showDialog(this, getResources().getString(R.string.networkTitle));
        }
    }

    //*************************show alert dialog************************//
    public void showSuccessfulDialog(String title) {
        // Skips the dialog when the activity is already finishing.
        if (!isFinishing()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    finish();
                }
            });
            builder.show();
        }
    }

    /**
     * call is null if no update was ever sent.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Downloads the saved picture off the main thread, and onPostExecute shows it on the main
     * thread. As an inner class, it writes straight into the activity's profileImageDraweeView.
     */
    public class DownLoadImage extends AsyncTask<URL, Void, Bitmap> {
        Activity activity = null;

        public DownLoadImage(Activity activity) {
            this.activity = activity;
        }


        @Override
        protected Bitmap doInBackground(URL... imageURL) {
            // If opening the URL throws, in stays null and the exception is only printed before
            // the decode runs.
            InputStream in = null;
            try {
                in = (InputStream)imageURL[0].getContent();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Bitmap bitmap=   BitmapFactory.decodeStream(in);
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
            // The bitmap is set as returned, so a null result clears the image view.
            profileImageDraweeView.setImageBitmap(result);
        }
    }
}
