/*
 * Checks the rules screens apply before or around their requests: field validation, the no-network
 * dialog, the serial check on search and on the add-serial screen, and how AppCommon keeps the
 * login. A screen's call field still being null after a click is the proof that no request went
 * out, and field errors are read back through error(), the TextView's error text.
 */
package com.lanvoVik.kindpen;

import Infrastructure.AppCommon;
import Infrastructure.UserEntity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the screens rest on: form validation, the network check, the serial check and the
 * stored login.
 */
public class RulesTest extends AppTestCase {

    /**
     * Builds the intent the settings menu uses, with the isComingFromSideMenu extra set, so forms
     * open as they do from Settings.
     */
    static Intent fromSideMenu(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("isComingFromSideMenu", true);
    }

    @Test
    public void formsStopAtTheFirstEmptyFieldAndSendNothing() throws Exception {
        loggedInUser("secret1");
        LoginActivity login = launch(LoginActivity.class);
        // Login checks empty email, then empty password, and only then the email's format, so
        // "not-an-email" is flagged only once a password is typed.
        click(login.findViewById(R.id.loginButton));
        assertEquals(login.getString(R.string.enterEmail), error(login, R.id.emailIdEditText));
        type(login, R.id.emailIdEditText, "not-an-email");
        click(login.findViewById(R.id.loginButton));
        assertEquals(login.getString(R.string.enterPassword), error(login, R.id.passwordEditText));
        type(login, R.id.passwordEditText, "secret1");
        click(login.findViewById(R.id.loginButton));
        assertEquals(login.getString(R.string.enterValidEmail), error(login, R.id.emailIdEditText));
        assertNull(login.call);

        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.firstName, "Ada");
        type(register, R.id.emailAddress, "ada@example.com");
        // With both last name and password empty, only the last name, which comes first, gets an
        // error.
        click(register.findViewById(R.id.submitButton));
        assertEquals(register.getString(R.string.enterLastName), error(register, R.id.lastName));
        assertNull(error(register, R.id.password));
        assertNull(register.call);

        BillingAddressActivity billing = launch(BillingAddressActivity.class, fromSideMenu(BillingAddressActivity.class));
        // A street of only spaces counts as empty, and the empty postcode after it gets no error
        // because checking stops at the street.
        ShopTest.fillAddress(billing, "   ");
        type(billing, R.id.postcodeEditText, "");
        click(billing.findViewById(R.id.submitButton));
        assertEquals(billing.getString(R.string.address_required), error(billing, R.id.streetAddressEditText));
        assertNull(error(billing, R.id.postcodeEditText));
        assertNull(billing.call);

        CardActivity card = launch(CardActivity.class, fromSideMenu(CardActivity.class));
        ShopTest.fillCard(card);
        type(card, R.id.cvvEditText, "");
        click(card.findViewById(R.id.button_save));
        assertEquals(card.getString(R.string.cvv), error(card, R.id.cvvEditText));
        // The card number must not reach AppCommon, whose empty default is still there.
        assertEquals("", appCommon().getuserData().getCardNumber());

        ChangePasswordActivity password = launch(ChangePasswordActivity.class);
        type(password, R.id.currentPassword, "secret1");
        type(password, R.id.newPassword, "new-pass");
        // Different new and confirm passwords are refused on the confirm field.
        type(password, R.id.confirmPassword, "other-pass");
        click(password.findViewById(R.id.saveButton));
        assertEquals(password.getString(R.string.passwordMisMatch), error(password, R.id.confirmPassword));
        assertNull(password.call);
    }

    @Test
    public void withoutNetworkAScreenShowsTheNetworkDialogAndSendsNothing() throws Exception {
        String email = loggedInUser("secret1");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the connectivity check fails, so the login screen shows the
        // network dialog instead of calling.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.emailIdEditText, email);
        type(login, R.id.passwordEditText, "secret1");
        click(login.findViewById(R.id.loginButton));
        assertEquals(login.getString(R.string.networkTitle), dialogText());
        assertNull(login.call);
    }

    @Test
    public void anEmptySerialIsRefused() throws Exception {
        loggedInUser("secret1");
        NavigationActivity navigation = launch(NavigationActivity.class);
        // A serial of spaces is refused on the Search tab and no product list starts; the
        // add-serial screen refuses an empty field with its own text.
        type(navigation, R.id.serialNumberEditText, "   ");
        click(navigation.findViewById(R.id.submitButton));
        assertEquals(navigation.getString(R.string.serialNumber_required), error(navigation, R.id.serialNumberEditText));
        assertNull(shadowOf(navigation).getNextStartedActivity());

        AddSerialNumberActivity add = launch(AddSerialNumberActivity.class);
        click(add.findViewById(R.id.addProductBtn));
        assertEquals("Required serial no.", error(add, R.id.addProductEditText));
        assertNull(add.call);
    }

    @Test
    public void appCommonKeepsTheLoginAndUserUntilCleared() {
        Activity activity = launch(LoginActivity.class);
        // A fresh AppCommon reports logged out with an empty first name.
        assertFalse(AppCommon.getInstance(activity).isUserLogIn());
        assertEquals("", AppCommon.getInstance(activity).getuserData().getFirstName());
        UserEntity user = new UserEntity();
        user.setFirstName("Ada");
        AppCommon.getInstance(activity).setUserEntity(user);
        AppCommon.getInstance(activity).setIsUserLogIn(true);
        AppCommon.getInstance(activity).setUserID("42");

        // An instance taken from the application sees what was set through the activity.
        AppCommon again = AppCommon.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(again.isUserLogIn());
        assertEquals("42", again.getUserID());
        assertEquals("Ada", again.getuserData().getFirstName());
        // The two request codes must differ so a host's onActivityResult can tell checkout answers
        // from payment answers.
        assertTrue(AppCommon.SHIPPING_ADDRESS_REQUEST_CODE != AppCommon.PAYMENT_REQUEST_CODE);

        // Clearing returns both readings to their defaults.
        again.clearSharedPreference();
        assertFalse(AppCommon.getInstance(activity).isUserLogIn());
        assertEquals("", AppCommon.getInstance(activity).getuserData().getFirstName());
    }
}
