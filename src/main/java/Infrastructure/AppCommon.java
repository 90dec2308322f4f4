/*
 * Callers reach it through getInstance, which binds the single instance to the application
 * context; every getter and setter goes through that instance's one SharedPreferences object. Each
 * write uses apply, so a value read right after a setter already shows the change while the disk
 * write finishes later. The two getDraweeController overloads are static and need no instance.
 */
package Infrastructure;

import APIResponse.CommonResponse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.lanvoVik.kindpen.R;

/**
 * Shared helpers: the login state and user kept in the preferences file of MYPerference, the
 * network check, the common dialog and Fresco controllers.
 */
public class AppCommon {

    public static final int SHIPPING_ADDRESS_REQUEST_CODE = 3000;
    public static final int PAYMENT_REQUEST_CODE = 3001;

    /**
     * Written only inside the synchronized getInstance.
     */
    private static AppCommon instance;

    /**
     * The application context the instance was made for; a new application gets a new instance.
     */
    private final Context context;
    private final SharedPreferences preferences;

    private AppCommon(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(MYPerference.mPREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppCommon getInstance(Context context) {
        // Using the application context rather than the caller's keeps no activity alive and makes
        // calls from any screen of the same app compare equal.
        Context appContext = context.getApplicationContext();
        // Identity comparison: a different application context object replaces the instance and
        // its preferences handle.
        if (instance == null || instance.context != appContext) {
            instance = new AppCommon(appContext);
        }
        return instance;
    }

    public boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service and no active network both count as offline; the network must
        // be connected, not merely connecting.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean isValidEmail(String email) {
        // Matches the whole string against the platform email pattern; a null email throws, as the
        // matcher needs text.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Skipped while the activity is finishing, as the screens' own dialogs are.
     */
    public void showDialog(Activity activity, String message) {
        if (!activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Shows the server's error text, or the server-error message when an error status left no body.
     */
    public void showErrorDialog(Activity activity, CommonResponse response) {
        showDialog(activity, response == null ? context.getString(R.string.serverError) : response.getError());
    }

    public boolean isUserLogIn() {
        // False until setIsUserLogIn stores true; clearSharedPreference brings it back to false.
        return preferences.getBoolean(MYPerference.IS_USER_LOGIN, false);
    }

    public void setIsUserLogIn(boolean isUserLogIn) {
        preferences.edit().putBoolean(MYPerference.IS_USER_LOGIN, isUserLogIn).apply();
    }

    public String getUserID() {
        // Empty string, not null, when no id is stored.
        return preferences.getString(MYPerference.USER_ID, "");
    }

    public void setUserID(String userID) {
        preferences.edit().putString(MYPerference.USER_ID, userID).apply();
    }

    /**
     * Never null: with nothing stored it is an empty user.
     */
    public UserEntity getuserData() {
        // With nothing stored Gson returns null, replaced below by a new UserEntity. UserEntity
        // has a no-argument constructor, so Gson runs its initializers and keys missing from the
        // stored JSON, cvv among them, read back as empty strings.
        UserEntity userEntity = new Gson().fromJson(preferences.getString(MYPerference.USER_DATA, null), UserEntity.class);
        return userEntity == null ? new UserEntity() : userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        // Rewrites the whole user each time; the transient cvv is not written.
        preferences.edit().putString(MYPerference.USER_DATA, new Gson().toJson(userEntity)).apply();
    }

    /**
     * Null until a picture URL is stored.
     */
    public String getProfilePicUrl() {
        return preferences.getString(MYPerference.USER_PROFILEPIC_URL, null);
    }

    public void setProfilePicUrl(String profilePicUrl) {
        preferences.edit().putString(MYPerference.USER_PROFILEPIC_URL, profilePicUrl).apply();
    }

    public void clearSharedPreference() {
        // Removes every key in this preferences file at once: login flag, id, user and picture
        // URL.
        preferences.edit().clear().apply();
    }

    public static DraweeController getDraweeController(SimpleDraweeView draweeView, String url, int size) {
        // Asks Fresco to decode at about size by size pixels, so size 200 downsamples a large
        // photo to roughly 200 by 200 before display.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(size, size))
                .build();
        return Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build();
    }

    public static DraweeController getDraweeController(SimpleDraweeView draweeView, String url) {
        // Same as the overload above but with no resize hint, so the image decodes at its own
        // size.
        return Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setOldController(draweeView.getController())
                .build();
    }
}
