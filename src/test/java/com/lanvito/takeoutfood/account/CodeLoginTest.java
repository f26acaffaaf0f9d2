/*
 * Logs in through the code path of LoginActivity. It types a new phone number, sends a code, reads
 * the code the backend issued for that number through TestLogin, and submits it. It then checks
 * that the screen closed with the user stored as logged in under that phone.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.junit.Test;

/** Log in with a phone and the SMS code the stand-in issues (a new phone gets an account). */
public class CodeLoginTest extends AccountTestBase {
    @Test
    public void phoneAndCodeLogIn() throws Exception {
        TestLogin.listenForCodes();
        LoginActivity login = openLoginAgreed();
        click(login, R.id.use_code_login);
        type(login, R.id.ed_mobile, "13900000001");
        click(login, R.id.btn_sendVerification);
        // The send button turning disabled is the sign that the request went out.
        waitFor("the code to be sent", () -> !login.findViewById(R.id.btn_sendVerification).isEnabled());
        type(login, R.id.verification_edit, TestLogin.codeFor("13900000001"));
        screenshot(login, "login-code");
        click(login, R.id.btn_login);
        waitFor("the login screen to close", login::isFinishing);
        assertTrue(UserPrefs.isLoggedIn());
        assertEquals("13900000001", UserPrefs.loadUser(app).mobile);
    }
}
