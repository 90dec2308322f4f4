/*
 * Exercises the account screens end to end through AppTestCase's helpers: a test either seeds a
 * user on the shop server with loggedInUser or types into a launched screen, clicks, then checks
 * the latest dialog's text, the login AppCommon keeps and, where it matters, the server's own
 * answer. Most submits first go through clickWhileServerFails, which points the app at a server
 * answering HTTP 500, expects the server error dialog with the screen still open, then points
 * back, so the real click follows on the same screen. Screens reached next are checked with
 * follow, which takes the last started intent and launches it.
 */
package com.lanvoVik.kindpen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Arrays;

import okio.Okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Launch, registration, login, passwords, profile and settings.
 */
public class AccountTest extends AppTestCase {

    @Test
    public void splashLeadsToLoginWhenLoggedOutAndToNavigationWhenLoggedIn() throws Exception {
        // awaitStarted polls the main looper for up to eight seconds, so a start the splash screen
        // makes later than one idle pass is still caught; with no stored login it must name
        // LoginActivity.
        Intent next = awaitStarted(launch(SplashActivity.class));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // loggedInUser stores the login flag, user id and user entity in AppCommon, so the second
        // splash launch sees a logged-in user.
        loggedInUser("secret1");
        next = awaitStarted(launch(SplashActivity.class));
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes this fail when the extra is absent, so the splash screen has
        // to put it explicitly as false, which keeps NavigationActivity on the Search tab.
        assertFalse(next.getBooleanExtra("isComingFromPaymentScreen", true));
    }

    @Test
    public void registerCreatesTheAccountAndGoesOnLoggedIn() throws Exception {
        String email = newEmail();
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.firstName, "Grace");
        type(register, R.id.lastName, "Hopper");
        type(register, R.id.emailAddress, email);
        type(register, R.id.password, "cobol59");
        clickWhileServerFails(register, R.id.submitButton);
        // The failed attempt must store no login; only the second click, against the shop server,
        // logs the new account in.
        assertFalse(appCommon().isUserLogIn());
        click(register.findViewById(R.id.submitButton));

        assertEquals("Registered successfully!", dialogText());
        assertTrue(appCommon().isUserLogIn());
        assertEquals("Grace", appCommon().getuserData().getFirstName());
        assertEquals(appCommon().getUserID(), appCommon().getuserData().getUseID());
        // Logging in through the API with the typed password shows the server holds the account,
        // apart from what the app stored; "1" is the success value the API returns as text, and
        // "0" a refusal, as the password test shows.
        assertEquals("1", api().userLogin(new API_Entity.User(email, "cobol59")).execute().body().getSuccess());
        // Dismissing the success dialog with its negative button is what moves on; follow then
        // insists that the last started screen is NavigationActivity.
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        follow(register, NavigationActivity.class);
    }

    @Test
    public void logInWithTheAccountAndAWrongPasswordShowsTheServerError() throws Exception {
        String email = loggedInUser("secret1");
        // The account exists on the server but the app now starts logged out, since
        // clearSharedPreference drops what loggedInUser stored.
        appCommon().clearSharedPreference();

        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.emailIdEditText, email);
        type(login, R.id.passwordEditText, "wrong");
        click(login.findViewById(R.id.loginButton));
        assertEquals("Invalid email or password.", dialogText());
        assertFalse(appCommon().isUserLogIn());

        type(login, R.id.passwordEditText, "secret1");
        // Now the right password is typed, so this pass shows an HTTP error alone keeps the user
        // logged out.
        clickWhileServerFails(login, R.id.loginButton);
        assertFalse(appCommon().isUserLogIn());
        click(login.findViewById(R.id.loginButton));
        assertEquals("Login Successfully!", dialogText());
        assertTrue(appCommon().isUserLogIn());
        assertEquals(email, appCommon().getuserData().getEmail());
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        follow(login, NavigationActivity.class);
    }

    @Test
    public void forgotPasswordConfirmsForARegisteredEmailOnly() throws Exception {
        String email = loggedInUser("secret1");
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class);
        type(forgot, R.id.emailIdEditText, "nobody@example.com");
        clickWhileServerFails(forgot, R.id.submitButton);
        click(forgot.findViewById(R.id.submitButton));
        assertEquals("No account is registered with this email.", dialogText());

        type(forgot, R.id.emailIdEditText, email);
        click(forgot.findViewById(R.id.submitButton));
        // Only the registered address gets the password_sent confirmation, and dismissing it
        // returns to LoginActivity.
        assertEquals(forgot.getString(R.string.password_sent), dialogText());
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        follow(forgot, LoginActivity.class);
    }

    @Test
    public void changedPasswordIsTheOnlyOneLoginTakes() throws Exception {
        String email = loggedInUser("old-pass");
        ChangePasswordActivity change = launch(ChangePasswordActivity.class);
        type(change, R.id.currentPassword, "old-pass");
        type(change, R.id.newPassword, "new-pass");
        type(change, R.id.confirmPassword, "new-pass");
        clickWhileServerFails(change, R.id.saveButton);
        click(change.findViewById(R.id.saveButton));

        assertEquals(change.getString(R.string.password_changed_successfully), dialogText());
        // Both logins are asked of the server directly: the new password must succeed with "1" and
        // the old one must now be refused with "0".
        assertEquals("1", api().userLogin(new API_Entity.User(email, "new-pass")).execute().body().getSuccess());
        assertEquals("0", api().userLogin(new API_Entity.User(email, "old-pass")).execute().body().getSuccess());
    }

    @Test
    public void profileSavesNamesAndPictureAndSaysWhenNothingChanged() throws Exception {
        loggedInUser("secret1");
        ProfileActivity profile = launch(ProfileActivity.class);
        // With no field edited and no picture picked, updating only reports that there is nothing
        // to update.
        click(profile.findViewById(R.id.updateProfileButton));
        assertEquals(profile.getString(R.string.nothing_to_update), dialogText());

        click(profile.findViewById(R.id.changeImageButton));
        // The chooser's third item sets a drawable from the app's resources; Robolectric's
        // drawable shadow records which resource id it was built from.
        shadowOf(dialog()).clickOnItem(2);
        ImageView image = profile.findViewById(R.id.profileImage);
        assertEquals(R.drawable.dp1, shadowOf(image.getDrawable()).getCreatedFromResId());

        click(profile.findViewById(R.id.changeImageButton));
        // The first item opens a gallery pick aimed at the external images content URI.
        shadowOf(dialog()).clickOnItem(0);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        Uri picture = Uri.parse("content://gallery.test/images/7");
        // Robolectric's content resolver serves a test image for this content URI, so the screen
        // can read the picked picture when the result arrives.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picture,
                () -> getClass().getResourceAsStream("/stubserver/images/blue.png"));
        // receiveResult delivers the pick back through onActivityResult, as the platform would
        // once the gallery closes.
        shadowOf(profile).receiveResult(pick, ProfileActivity.RESULT_OK, new Intent().setData(picture));

        type(profile, R.id.firstNameEditText, "Grace");
        clickWhileServerFails(profile, R.id.updateProfileButton);
        click(profile.findViewById(R.id.updateProfileButton));
        assertEquals(profile.getString(R.string.profile_update_successfully), dialogText());
        // After a successful update the stored picture URL ends in /profile/ plus the user id plus
        // .jpg, and downloading it returns some bytes.
        String url = appCommon().getProfilePicUrl();
        assertTrue(url, url.endsWith("/profile/" + appCommon().getUserID() + ".jpg"));
        byte[] picked = picture(url);
        assertTrue(picked.length > 0);

        ProfileActivity again = launch(ProfileActivity.class);
        assertEquals("Grace", text(again.getWindow().getDecorView(), R.id.firstNameEditText));
        // The full name joins the typed first name with "Lovelace", the last name loggedInUser
        // registered.
        assertEquals("Grace Lovelace", text(again.getWindow().getDecorView(), R.id.fullNameTextView));
        click(again.findViewById(R.id.changeImageButton));
        shadowOf(dialog()).clickOnItem(2);
        click(again.findViewById(R.id.updateProfileButton));
        assertEquals(again.getString(R.string.profile_update_successfully), dialogText());
        // Choosing the resource picture and updating again overwrites the file at the same URL, so
        // its bytes now differ from the gallery upload.
        assertFalse(Arrays.equals(picked, picture(url)));
        NavigationActivity navigation = launch(NavigationActivity.class);
        click(navigation.findViewById(R.id.settingsTab));
        assertEquals("Grace Lovelace", text(navigation.getWindow().getDecorView(), R.id.fullNameTextView));
    }

    /**
     * Opens the URL, reads the whole body into an array through Okio, and closes the stream when
     * done.
     */
    static byte[] picture(String url) throws Exception {
        try (InputStream in = new java.net.URL(url).openStream()) {
            return Okio.buffer(Okio.source(in)).readByteArray();
        }
    }

    @Test
    public void settingsOpenAboutAndLinksAndLogoutClearsTheUser() throws Exception {
        loggedInUser("secret1");
        NavigationActivity navigation = launch(NavigationActivity.class);
        click(navigation.findViewById(R.id.settingsTab));

        click(navigation.findViewById(R.id.aboutKindPenLayout));
        // The About row starts AboutThKindPenActivity; the website and support rows start
        // ACTION_VIEW intents whose data is the matching link string.
        follow(navigation, AboutThKindPenActivity.class);
        click(navigation.findViewById(R.id.websiteLayout));
        Intent website = shadowOf(navigation).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals(navigation.getString(R.string.website_link), website.getDataString());
        click(navigation.findViewById(R.id.supportLayout));
        assertEquals(navigation.getString(R.string.support_link), shadowOf(navigation).getNextStartedActivity().getDataString());

        // Logging out starts LoginActivity, finishes NavigationActivity, and clears the stored
        // user so the email reads as empty and the picture URL as null.
        click(navigation.findViewById(R.id.logoutBtnClick));
        follow(navigation, LoginActivity.class);
        assertTrue(navigation.isFinishing());
        assertFalse(appCommon().isUserLogIn());
        assertEquals("", appCommon().getuserData().getEmail());
        assertNull(appCommon().getProfilePicUrl());
    }

    /** Saves an address from the settings row and returns the screen opened again. */
    <T extends Activity> T saveAddressFromSettings(NavigationActivity navigation, int row, Class<T> screen, String street) throws Exception {
        click(navigation.findViewById(row));
        // Peeking leaves the intent queued for follow, while this copy reopens the form with the
        // same extras afterwards.
        Intent open = shadowOf(navigation).peekNextStartedActivity();
        T form = follow(navigation, screen);
        ShopTest.fillAddress(form, street);
        clickWhileServerFails(form, R.id.submitButton);
        click(form.findViewById(R.id.submitButton));
        assertEquals(form.getString(R.string.address_update), dialogText());
        // A fresh launch with the same intent must load the saved street and the "W1 1AA" postcode
        // that fillAddress typed.
        T again = launch(screen, open);
        assertEquals(street, text(again.getWindow().getDecorView(), R.id.streetAddressEditText));
        assertEquals("W1 1AA", text(again.getWindow().getDecorView(), R.id.postcodeEditText));
        return again;
    }

    @Test
    public void billingAndShippingAddressFromSettingsAreSavedAndShownAgain() throws Exception {
        loggedInUser("secret1");
        NavigationActivity navigation = launch(NavigationActivity.class);
        click(navigation.findViewById(R.id.settingsTab));
        BillingAddressActivity billing = saveAddressFromSettings(navigation, R.id.billingLayout, BillingAddressActivity.class, "1 Billing Street");
        // Opened from settings, the billing form keeps sameAddressView hidden.
        assertEquals(View.GONE, billing.findViewById(R.id.sameAddressView).getVisibility());
        saveAddressFromSettings(navigation, R.id.shippingLayout, ShippingAddressActivity.class, "2 Shipping Road");
    }

    @Test
    public void paymentInfoFromSettingsIsSavedLocallyAndShownAgain() throws Exception {
        loggedInUser("secret1");
        NavigationActivity navigation = launch(NavigationActivity.class);
        click(navigation.findViewById(R.id.settingsTab));
        click(navigation.findViewById(R.id.paymentShippingLayout));
        // Kept so the card screen can be reopened with the settings extras after saving.
        Intent toCard = shadowOf(navigation).peekNextStartedActivity();
        CardActivity card = follow(navigation, CardActivity.class);
        assertEquals("", text(card.getWindow().getDecorView(), R.id.cardNumberEditText));
        assertEquals("Save", text(card.getWindow().getDecorView(), R.id.button_save));

        ShopTest.fillCard(card);
        click(card.findViewById(R.id.button_save));
        // Saving from settings only shows infoSaved; on reopening, the number and year come back
        // but the CVV stays empty.
        assertEquals(card.getString(R.string.infoSaved), dialogText());
        card = launch(CardActivity.class, toCard);
        assertEquals("4111111111111111", text(card.getWindow().getDecorView(), R.id.cardNumberEditText));
        assertEquals("2030", text(card.getWindow().getDecorView(), R.id.yearEditText));
        assertEquals("", text(card.getWindow().getDecorView(), R.id.cvvEditText));
    }
}
