package com.lanvoVik.kindpen;

import android.app.AlertDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTestCase {

    @Test
    public void logInWithTheAccountAndAWrongPasswordShowsTheServerError() throws Exception {
        String email = loggedInUser("secret1");
        appCommon().clearSharedPreference();

        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.emailIdEditText, email);
        type(login, R.id.passwordEditText, "wrong");
        click(login.findViewById(R.id.loginButton));
        assertEquals("Invalid email or password.", dialogText());
        assertTrue(!appCommon().isUserLogIn());

        type(login, R.id.passwordEditText, "secret1");
        click(login.findViewById(R.id.loginButton));
        assertEquals("Login Successfully!", dialogText());
        assertTrue(appCommon().isUserLogIn());
        assertEquals(email, appCommon().getuserData().getEmail());
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        follow(login, NavigationActivity.class);
    }
}
