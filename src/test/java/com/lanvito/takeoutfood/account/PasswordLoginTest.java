/*
 * Logs the seed user in through the login screen with phone and password, then checks both
 * UserPrefs and the Mine tab.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.junit.Test;

/** From the Mine tab, log in with phone and password; the Mine tab then shows the user. */
public class PasswordLoginTest extends AccountTestBase {
    @Test
    public void phoneAndPasswordLogIn() throws Exception {
        LoginActivity login = openLoginAgreed();
        type(login, R.id.ed_mobile, TestLogin.PHONE);
        type(login, R.id.et_password, TestLogin.PASSWORD);
        screenshot(login, "login-password");
        click(login, R.id.btn_login);
        waitFor("the login screen to close", login::isFinishing);
        assertTrue(UserPrefs.isLoggedIn());
        // The seed phone maps to this customer id at the backend, so the id confirms which account
        // logged in.
        assertEquals("100001", UserPrefs.getCustomerId());
        // The name appears asynchronously after the login screen closes, hence the poll.
        waitFor("the Mine tab to show the user", () -> "测试用户".equals(text(main, R.id.heade_user_name)));
        assertTrue(main.findViewById(R.id.heade_user_name).isShown());
    }
}
