/*
 * Opens the preferences screen right after sign-in, taps the food-dislike and order-like choices,
 * confirms, and reads the saved user back through ApiClient. The second case saves twice, the
 * second time without any tap, and expects the same stored values. So a save with nothing touched
 * keeps what the first save wrote.
 */
package com.lanvito.takeoutfood.orders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.PreferencesSettingsActivity;

import org.junit.Test;

/** The delivery preferences the order detail opens (no extras) are saved at the stand-in. */
public class PreferencesTest extends OrdersTestBase {
    @Test
    public void savesPreferences() throws Exception {
        TestLogin.signIn();
        PreferencesSettingsActivity prefs = launch(new Intent(app, PreferencesSettingsActivity.class));
        android.widget.TextView dislike = prefs.findViewById(R.id.ra_food_dislike);
        assertEquals(prefs.getString(R.string.fcai), dislike.getText().toString());
        org.junit.Assert.assertTrue(dislike.getHeight() > 0);
        click(dislike);
        click(prefs, R.id.ra_order_like);
        screenshot(prefs, "preferences");
        click(prefs, R.id.btn_ok_preferences);
        // The user is read back only after the screen has started finishing, which follows the
        // confirm tap.
        waitFor("the screen to close", prefs::isFinishing);
        // foodSet and restSet come from the server's person info, not from the screen, so these
        // checks test what was stored.
        User user = await(ApiClient.getInstance().fetchPersonInfo()).data.user;
        assertEquals("2", user.foodSet); // the food choice stays as the order choice is made
        assertEquals("0", user.restSet);
    }

    @Test
    public void savingUntouchedKeepsTheStoredChoices() throws Exception {
        TestLogin.signIn();
        PreferencesSettingsActivity prefs = launch(new Intent(app, PreferencesSettingsActivity.class));
        click(prefs, R.id.ra_food_dislike);
        click(prefs, R.id.ra_order_like);
        click(prefs, R.id.btn_ok_preferences);
        waitFor("the screen to close", prefs::isFinishing);
        // A fresh launch loads the stored choices. Confirming at once, with no tap, is expected to
        // keep them.
        PreferencesSettingsActivity again = launch(new Intent(app, PreferencesSettingsActivity.class));
        click(again, R.id.btn_ok_preferences);
        waitFor("the screen to close again", again::isFinishing);
        User user = await(ApiClient.getInstance().fetchPersonInfo()).data.user;
        assertEquals("2", user.foodSet);
        assertEquals("0", user.restSet);
    }
}
