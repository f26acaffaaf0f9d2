/*
 * Signs up a user, opens the profile, taps the avatar and takes one of the two dialog choices. The
 * album path returns a 64x64 PNG from the cache dir as the picker's result, then polls the
 * backend's person info until the avatar differs from the one read before. The camera path answers
 * the permission request with empty arrays and checks that no image-capture intent was started.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.ui.activity.PersonalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** A photo picked from the album is compressed and uploaded as the new avatar. */
public class AvatarTest extends AccountTestBase {
    @Test
    public void pickedPhotoBecomesTheAvatar() throws Exception {
        TestLogin.signUp("13900000017", "pass01");
        // The earlier avatar is read straight from the API, so the comparison later does not
        // depend on what the screen shows.
        String before = TestLogin.await(ApiClient.getInstance().fetchPersonInfo()).data.user.avatar;
        PersonalActivity profile = openProfile();
        click(profile, R.id.userIconView);
        // The negative button leads to the picker whose result is answered below.
        click(latestDialog().findViewById(R.id.tv_negative));

        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        File photo = new File(app.getCacheDir(), "album-photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the same intent the profile started routes the result to that request, with
        // the file URI as data.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor("the new avatar at the stand-in", () -> {
            try {
                // The try is needed because await throws checked exceptions, which this lambda
                // must rethrow as an AssertionError.
                return !before.equals(TestLogin.await(ApiClient.getInstance().fetchPersonInfo()).data.user.avatar);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertNotEquals(before, TestLogin.await(ApiClient.getInstance().fetchPersonInfo()).data.user.avatar);
    }

    @Test
    public void interruptedCameraPermissionOpensNoCamera() throws Exception {
        TestLogin.signUp("13900000018", "pass01");
        PersonalActivity profile = openProfile();
        click(profile, R.id.userIconView);
        click(latestDialog().findViewById(R.id.tv_positive));
        ShadowActivity.PermissionsRequest ask = shadowOf(profile).getLastRequestedPermission();
        // Empty permission and result arrays model a request the system cut short; the activity
        // must not read them as a grant.
        profile.onRequestPermissionsResult(ask.requestCode, new String[0], new int[0]);
        // The loop drains every intent started for a result, so a camera intent anywhere among
        // them fails the test.
        for (ShadowActivity.IntentForResult i = shadowOf(profile).getNextStartedActivityForResult(); i != null;
                i = shadowOf(profile).getNextStartedActivityForResult()) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, i.intent.getAction());
        }
    }
}
