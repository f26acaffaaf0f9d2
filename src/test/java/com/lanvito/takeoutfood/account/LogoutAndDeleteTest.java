/*
 * Exercises the two ways out of an account from the profile page. logOut confirms the dialog, then
 * checks that the app forgets the user and that the Mine tab falls back to the login prompt.
 * deleteAccount goes through Account security to the delete screen and confirms. It then checks at
 * the backend that both the old token and the password are refused.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.ui.activity.AccountSecurityActivity;
import com.lanvito.takeoutfood.ui.activity.DeleteAccountActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.PersonalActivity;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.junit.Test;

/** Log out from the profile page; delete the account from Account security. */
public class LogoutAndDeleteTest extends AccountTestBase {
    @Test
    public void logOut() throws Exception {
        TestLogin.signIn();
        PersonalActivity profile = openProfile();
        click(profile, R.id.tv_login_out);
        // In this dialog the confirm button has the id tv_cancel; its text is checked to be the
        // "sure" string before it is clicked.
        android.widget.TextView sure = dialogWith(R.id.tv_cancel).findViewById(R.id.tv_cancel);
        assertEquals(profile.getString(R.string.sure), sure.getText().toString());
        click(sure);
        // No wait: the profile screen is already finishing right after the click.
        assertTrue(profile.isFinishing());
        assertFalse(UserPrefs.isLoggedIn());
        backTo(main);
        waitFor("the Mine tab to ask for login", () -> main.getString(R.string.plz_login).equals(text(main, R.id.heade_user_name)));
    }

    @Test
    public void deleteAccount() throws Exception {
        // A throwaway account, since a deletion of the seed user could not be undone for other
        // tests.
        TestLogin.signUp("13900000016", "pass01");
        // Kept from before the deletion so it can be put back and tried against the backend.
        String token = UserPrefs.getUserToken();
        PersonalActivity profile = openProfile();
        click(profile, R.id.cancel_account_view);
        AccountSecurityActivity security = follow(AccountSecurityActivity.class);
        click(security, R.id.userOrderNotifyView);
        DeleteAccountActivity delete = follow(DeleteAccountActivity.class);
        screenshot(delete, "delete-account");
        click(delete, R.id.btn_delete_account);
        click(dialogWith(R.id.tv_cancel).findViewById(R.id.tv_cancel));
        waitFor("the account to be deleted", delete::isFinishing);
        assertFalse(UserPrefs.isLoggedIn());
        assertNotNull("back to the main screen", startedOf(MainActivity.class));
        // The stand-in no longer knows the account: its token is refused and its password too.
        UserPrefs.setUserToken(token);
        // The fetch must come back with a non-zero errorCode, not fail outright, since await turns
        // a failed request into an AssertionError.
        PersonInfo info = TestLogin.await(ApiClient.getInstance().fetchPersonInfo());
        assertTrue(info.errorCode != 0);
        try {
            // signIn throws AssertionError when login is refused, which the catch swallows. If
            // login succeeds, the IllegalStateException escapes the catch and fails the test.
            TestLogin.signIn("13900000016", "pass01");
            throw new IllegalStateException("the deleted account still logs in");
        } catch (AssertionError expected) {
            // refused
        }
    }
}
