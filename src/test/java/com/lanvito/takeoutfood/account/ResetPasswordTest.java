/*
 * Resets the password of a freshly signed-up account through the forgot-password form and an SMS
 * code. It then checks that the app logs in as the same customer and that the backend takes the
 * new password.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.junit.Test;

/** A forgotten password is reset with an SMS code, and the new one logs in. */
public class ResetPasswordTest extends AccountTestBase {
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        String id = TestLogin.signUp("13900000005", "old111");
        // Clears the token left by sign-up, so the reset runs without the earlier session.
        UserPrefs.setUserToken("");
        LoginActivity login = openLogin();
        click(login, R.id.tv_forgot);
        type(login, R.id.ed_mobile, "13900000005");
        click(login, R.id.btn_sendVerification);
        waitFor("the code to be sent", () -> !login.findViewById(R.id.btn_sendVerification).isEnabled());
        type(login, R.id.verification_edit, TestLogin.codeFor("13900000005"));
        type(login, R.id.et_password, "new222");
        type(login, R.id.et_confirm, "new222");
        click(login, R.id.btn_login);
        waitFor("the login screen to close", login::isFinishing);
        assertTrue(UserPrefs.isLoggedIn());
        // The same id proves the reset logged into the existing account rather than creating a new
        // one.
        assertEquals(id, UserPrefs.getCustomerId());
        // Throws AssertionError unless the backend now accepts the new password.
        TestLogin.signIn("13900000005", "new222");
    }
}
