/*
 * Registers a new phone through the login screen's sign-up mode, reading the SMS code from the
 * backend's log. It then checks the stored customer id against the one a later password sign-in
 * returns.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.junit.Test;

/** Sign up with phone, code and password; the password then logs the new account in. */
public class RegisterTest extends AccountTestBase {
    @Test
    public void newAccountIsRegistered() throws Exception {
        // Must come before the code request, or the code line is never captured and codeFor fails.
        TestLogin.listenForCodes();
        LoginActivity login = openLoginAgreed();
        click(login, R.id.tv_sign_in);
        type(login, R.id.ed_mobile, "13900000004");
        type(login, R.id.et_password, "abc123");
        click(login, R.id.btn_sendVerification);
        // The send button disables once the code request is accepted, which is the signal that a
        // code exists.
        waitFor("the code to be sent", () -> !login.findViewById(R.id.btn_sendVerification).isEnabled());
        type(login, R.id.verification_edit, TestLogin.codeFor("13900000004"));
        click(login, R.id.btn_login);
        waitFor("the login screen to close", login::isFinishing);
        assertTrue(UserPrefs.isLoggedIn());
        // Equal ids show the sign-up created one account that the chosen password now opens.
        assertEquals(UserPrefs.getCustomerId(), TestLogin.signIn("13900000004", "abc123"));
    }
}
