/*
 * Feeds each profile editor an input it must refuse. A blank name and a malformed email are
 * refused locally with an immediate toast. A wrong old password is refused by the backend, so that
 * toast is polled. A closing sign-in with the first password shows the refused change left the
 * password in place.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.ChangePasswordActivity;
import com.lanvito.takeoutfood.ui.activity.ChangeUserEmailActivity;
import com.lanvito.takeoutfood.ui.activity.ChangeUserNameActivity;
import com.lanvito.takeoutfood.ui.activity.PersonalActivity;

import org.junit.Test;

/** The profile editors' checks: blank or malformed input stays on the screen; a wrong old password is refused by the stand-in. */
public class ProfileRulesTest extends AccountTestBase {
    @Test
    public void badInputIsRefused() throws Exception {
        TestLogin.signUp("13900000018", "pass01");
        PersonalActivity profile = openProfile();

        click(profile, R.id.userNameView);
        ChangeUserNameActivity name = follow(ChangeUserNameActivity.class);
        // Only spaces; the expected toast shows that whitespace counts as no name.
        type(name, R.id.ed_user_name, "   ");
        click(name, R.id.btn_save);
        assertEquals(name.getString(R.string.input_profile_name), LoginRulesTest.lastToast());
        assertFalse(name.isFinishing());
        // A refused editor stays open, so it is finished by hand to get back to the profile.
        name.finish();
        backTo(profile);

        click(profile, R.id.userEmailView);
        ChangeUserEmailActivity email = follow(ChangeUserEmailActivity.class);
        type(email, R.id.ed_email, "not-an-address");
        click(email, R.id.btn_save);
        assertEquals(email.getString(R.string.error_msg_email_format), LoginRulesTest.lastToast());
        assertFalse(email.isFinishing());
        email.finish();
        backTo(profile);

        click(profile, R.id.userPasswordView);
        ChangePasswordActivity password = follow(ChangePasswordActivity.class);
        type(password, R.id.ed_old_pwd, "guess1");
        type(password, R.id.ed_password, "pass02");
        click(password, R.id.btn_save);
        waitFor("the refusal", () -> "The old password is wrong".equals(LoginRulesTest.lastToast()));
        assertFalse(password.isFinishing());
        // Throws AssertionError if the password had changed after all.
        TestLogin.signIn("13900000018", "pass01");
    }
}
