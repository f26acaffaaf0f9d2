/*
 * Covers the login screen's refusals in two layers. A wrong password and a wrong SMS code go to
 * the backend and come back as toasts, so those are polled. A missing agreement tick, a malformed
 * account, a short password and a mismatched confirmation are caught locally, so their toasts are
 * checked at once with no wait. lastToast reads the text view of the latest toast and is also used
 * by ProfileRulesTest.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The login screen's checks: what it refuses before asking the stand-in, and the stand-in's refusals. */
public class LoginRulesTest extends AccountTestBase {
    @Test
    public void wrongPasswordIsRefusedByTheStandIn() throws Exception {
        LoginActivity login = openLoginAgreed();
        type(login, R.id.ed_mobile, TestLogin.PHONE);
        type(login, R.id.et_password, "wrong9");
        click(login, R.id.btn_login);
        // Polled because the refusal arrives asynchronously; the expected text is the backend's
        // message.
        waitFor("the refusal", () -> "Wrong phone number or password".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserPrefs.isLoggedIn());
    }

    @Test
    public void wrongCodeIsRefusedByTheStandIn() throws Exception {
        LoginActivity login = openLoginAgreed();
        click(login, R.id.use_code_login);
        type(login, R.id.ed_mobile, "13900000021");
        click(login, R.id.btn_sendVerification);
        waitFor("the code to be sent", () -> !login.findViewById(R.id.btn_sendVerification).isEnabled());
        // Picks a code certain to differ from the one issued: 111111 if the issued code is 000000,
        // otherwise 000000.
        type(login, R.id.verification_edit, "000000".equals(TestLogin.codeFor("13900000021")) ? "111111" : "000000");
        click(login, R.id.btn_login);
        waitFor("the refusal", () -> "The code is wrong or has expired".equals(lastToast()));
        assertFalse(UserPrefs.isLoggedIn());
    }

    @Test
    public void invalidInputNeverReachesTheStandIn() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.ed_mobile, TestLogin.PHONE);
        type(login, R.id.et_password, TestLogin.PASSWORD);
        click(login, R.id.btn_login);
        // No wait here: the toast must already be up, which shows the check ran before any
        // request. The tick is given only after this assertion.
        assertEquals(login.getString(R.string.email_check_login), lastToast());
        tap(login.findViewById(R.id.email_check));

        // With the tick given, a five-digit number is refused as neither a phone nor an email.
        type(login, R.id.ed_mobile, "12345");
        type(login, R.id.et_password, "abc123");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.wrong_phone_or_email), lastToast());

        // In the sign-up mode that tv_sign_in opens, a three-character password fails the format
        // check.
        click(login, R.id.tv_sign_in);
        type(login, R.id.ed_mobile, "13900000022");
        type(login, R.id.verification_edit, "123456");
        type(login, R.id.et_password, "abc");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.login_pasword_fomat_text), lastToast());

        click(login, R.id.tv_sign_in);
        click(login, R.id.tv_forgot);
        type(login, R.id.ed_mobile, "13900000022");
        type(login, R.id.verification_edit, "123456");
        type(login, R.id.et_password, "abc123");
        // The confirmation differs from the new password by one character, so the mismatch toast
        // is expected.
        type(login, R.id.et_confirm, "abc124");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.new_psw_agin_check), lastToast());
        assertFalse(login.isFinishing());
    }

    static String lastToast() {
        // Returns null when no toast has been shown, so callers comparing a literal with equals do
        // not throw.
        if (ShadowToast.getLatestToast() == null) return null;
        // Expects a toast view containing R.id.content; a toast without it fails here.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.content)).getText().toString();
    }
}
