/*
 * Checks Google sign-in twice against the backend. The first time the account is unknown, so the
 * app routes to FullUserInfoActivity with type 6 to bind a phone through an SMS code and a
 * password. The second time, with the token cleared, the same Google answer must log straight into
 * the same customer id. signInWithGoogle plays Google's part: it catches the activity the login
 * screen starts for a result and returns the success Intent that signInAnswer builds.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.FullUserInfoActivity;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * The Google button asks Google's sign-in screen; the test answers as Google would. The
 * account is new to the stand-in, so the profile is completed with a phone; the next Google
 * sign-in then logs straight in.
 */
public class GoogleLoginTest extends AccountTestBase {
    @Test
    public void googleAccountIsBoundThenLogsIn() throws Exception {
        // Must run before any code is requested, since it starts capturing the log lines that
        // codeFor later reads.
        TestLogin.listenForCodes();
        sdkManifestEntries();
        LoginActivity login = openLoginAgreed();
        Intent answer = signInAnswer();
        signInWithGoogle(login, answer);
        waitFor("the stand-in's answer", login::isFinishing);
        FullUserInfoActivity full = follow(FullUserInfoActivity.class);
        assertEquals("6", full.getIntent().getStringExtra("type"));
        type(full, R.id.ed_phone_num, "13900000008");
        click(full, R.id.btn_send_message);
        // The send button turns disabled once the code request is accepted, which is the signal
        // that a code exists.
        waitFor("the code to be sent", () -> !full.findViewById(R.id.btn_send_message).isEnabled());
        type(full, R.id.Verification_code, TestLogin.codeFor("13900000008"));
        type(full, R.id.ed_password, "google8");
        click(full, R.id.btn_login);
        waitFor("the profile screen to close", full::isFinishing);
        String id = UserPrefs.getCustomerId();
        assertTrue(UserPrefs.isLoggedIn());

        // Empties the stored token so the second Google sign-in must produce a new login for the
        // account bound above.
        UserPrefs.setUserToken("");
        LoginActivity again = launch(new Intent(app, LoginActivity.class));
        // The email_check tick has to be given before the login screen accepts any login.
        tap(again.findViewById(R.id.email_check));
        // The identical answer Intent is reused, so the same Google account is presented a second
        // time.
        signInWithGoogle(again, answer);
        waitFor("the second Google login", again::isFinishing);
        // The same customer id shows the second sign-in reached the bound account instead of
        // creating another.
        assertEquals(id, UserPrefs.getCustomerId());
        assertTrue(UserPrefs.isLoggedIn());
    }

    private void signInWithGoogle(LoginActivity login, Intent answer) throws Exception {
        click(login, R.id.btn_google_login);
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        // Asserting the request code ties the result delivered below to the Google request.
        assertEquals(LoginActivity.REQ_ONE_TAP, asked.requestCode);
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        // Runs the main looper so the callbacks posted by the delivered result actually execute.
        idle();
    }

    /** Google's answer for a signed-in account (what its sign-in activity returns). */
    static Intent signInAnswer() throws Exception {
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-1088\",\"email\":\"ann.g@example.com\","
                + "\"displayName\":\"Ann G\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"g-1088\","
                + "\"grantedScopes\":[\"email\",\"profile\"]}");
        Intent data = new Intent();
        // The account and a success status together make the result look like a completed Google
        // sign-in.
        data.putExtra("googleSignInAccount", account);
        data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        return data;
    }
}
