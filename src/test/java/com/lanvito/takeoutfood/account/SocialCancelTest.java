/*
 * Cancels both social sign-ins on one login screen. A WeChat reply carrying a cancel error code
 * goes to WXEntryActivity, and the Google request is answered with RESULT_CANCELED and empty data.
 * Afterwards nobody is logged in, the login screen remains open and no profile-completion screen
 * has started.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.FullUserInfoActivity;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Sign-ins the user cancels in the other app end there: nobody is logged in and the login screen stays. */
public class SocialCancelTest extends AccountTestBase {
    @Test
    public void cancelledWeChatAndGoogleLogNobodyIn() throws Exception {
        sdkManifestEntries();
        LoginActivity login = openLoginAgreed();

        // Reuses WeChatLoginTest's reply Intent; the error code set on the next line marks it as
        // cancelled.
        Intent cancelled = WeChatLoginTest.fromWeChat("unused");
        cancelled.putExtra("_wxapi_baseresp_errcode", -2);
        WXEntryActivity entry = launch(cancelled);
        // The entry activity finishing is the signal that the reply has been handled.
        waitFor("WeChat's answer to be handled", entry::isFinishing);

        click(login, R.id.btn_google_login);
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        // The result code alone marks the cancel; the empty Intent carries no account.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_CANCELED, new Intent());
        idle();

        assertFalse(UserPrefs.isLoggedIn());
        assertFalse(login.isFinishing());
        assertNull(startedOf(FullUserInfoActivity.class));
    }
}
