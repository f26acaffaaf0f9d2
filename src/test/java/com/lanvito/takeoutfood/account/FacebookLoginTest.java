/*
 * Adds the sign-in SDKs' manifest entries, taps the Facebook button on the agreed login screen,
 * and checks that FacebookActivity was started for a result. It then builds the SDK's own success
 * result from a made-up access token and current profile, using the private
 * LoginClient$Result.createTokenResult, and delivers it to the login screen. The login screen must
 * close and FullUserInfoActivity must open with type 5 and the token string as parnershipId.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.FullUserInfoActivity;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.Collections;

/**
 * The Facebook button opens Facebook's login; the test answers as Facebook would (a
 * token and the user's profile). The app sends the token to the stand-in, which knows no account
 * for it yet, so the profile-completion screen opens for a Facebook account (type 5).
 */
public class FacebookLoginTest extends AccountTestBase {
    @Test
    public void facebookAnswerLeadsToProfileCompletion() throws Exception {
        sdkManifestEntries();
        LoginActivity login = openLoginAgreed();
        click(login, R.id.bt_facebook_login);
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", asked.intent.getComponent().getClassName());

        // The SDK's request object is taken from the started intent, because the result is built
        // from it.
        Parcelable request = asked.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("fb-token-77", FacebookSdk.getApplicationId(), "fb-user-77",
                Collections.singleton("public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        Profile.setCurrentProfile(new Profile("fb-user-77", "Ann", null, "Lee", "Ann Lee", null));
        // createTokenResult is not public, so it is looked up by reflection using the request's
        // runtime class and made accessible.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        // The result goes under the extra key the SDK's login fragment reads.
        Intent answer = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token));
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, answer);

        waitFor("the login screen to close", login::isFinishing);
        FullUserInfoActivity full = follow(FullUserInfoActivity.class);
        assertEquals("5", full.getIntent().getStringExtra("type"));
        // parnershipId carries the token string, not the user id.
        assertEquals("fb-token-77", full.getIntent().getStringExtra("parnershipId"));
    }
}
