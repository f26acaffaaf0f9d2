/*
 * Walks a fresh account through the three profile editors in turn: name, email and password. Each
 * is opened from PersonalActivity and saved at the backend. Name and email are checked by polling
 * the profile's text on return. The password change is checked by signing in with the new
 * password, which needs the first password from sign-up as the old one.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertTrue;


import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.ChangePasswordActivity;
import com.lanvito.takeoutfood.ui.activity.ChangeUserEmailActivity;
import com.lanvito.takeoutfood.ui.activity.ChangeUserNameActivity;
import com.lanvito.takeoutfood.ui.activity.PersonalActivity;

import org.junit.Test;

/** The profile page edits name, email and password at the stand-in. */
public class ProfileEditTest extends AccountTestBase {
    @Test
    public void nameEmailAndPasswordChange() throws Exception {
        // A new account, so the seed user's name, email and password stay unchanged for other
        // tests.
        TestLogin.signUp("13900000012", "pass01");
        PersonalActivity profile = openProfile();

        click(profile, R.id.userNameView);
        ChangeUserNameActivity name = follow(ChangeUserNameActivity.class);
        type(name, R.id.ed_user_name, "Ann Lee");
        screenshot(name, "change-name");
        click(name, R.id.btn_save);
        waitFor("the name screen to close", name::isFinishing);
        backTo(profile);
        // Polled because the profile shows the saved name only after returning, not at once.
        waitFor("the new name", () -> "Ann Lee".equals(text(profile, R.id.tv_user_name)));

        click(profile, R.id.userEmailView);
        ChangeUserEmailActivity email = follow(ChangeUserEmailActivity.class);
        type(email, R.id.ed_email, "ann@example.com");
        click(email, R.id.btn_save);
        // Saving the email raises a single-button dialog, which must be dismissed before the
        // screen closes.
        waitFor("the saved-email dialog", () -> latestDialog() != null && latestDialog().findViewById(R.id.dialogSingleBtn) != null);
        click(latestDialog().findViewById(R.id.dialogSingleBtn));
        waitFor("the email screen to close", email::isFinishing);
        backTo(profile);
        waitFor("the new email", () -> "ann@example.com".equals(text(profile, R.id.tv_user_email)));
        screenshot(profile, "profile");
        assertTrue(profile.findViewById(R.id.tv_user_name).isShown() && profile.findViewById(R.id.tv_user_email).isShown());

        click(profile, R.id.userPasswordView);
        ChangePasswordActivity password = follow(ChangePasswordActivity.class);
        // The old password must match the one given at sign-up, or the backend refuses the change.
        type(password, R.id.ed_old_pwd, "pass01");
        type(password, R.id.ed_password, "pass02");
        screenshot(password, "change-password");
        click(password, R.id.btn_save);
        waitFor("the password screen to close", password::isFinishing);
        // The stand-in now takes the new password.
        TestLogin.signIn("13900000012", "pass02");
    }
}
