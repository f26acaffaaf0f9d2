/*
 * Changes two profile settings of a new account: SMS order notifications and the food preference.
 * Each is saved at the backend, and the profile's summary text must show the new choice on return.
 */
package com.lanvito.takeoutfood.account;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.NotificationSettingsActivity;
import com.lanvito.takeoutfood.ui.activity.PersonalActivity;
import com.lanvito.takeoutfood.ui.activity.PreferenceActivity;

import org.junit.Test;

/** Order notifications by SMS and a food preference are kept at the stand-in. */
public class SettingsTest extends AccountTestBase {
    @Test
    public void notificationsAndFoodPreferenceAreSaved() throws Exception {
        TestLogin.signUp("13900000013", "pass01");
        PersonalActivity profile = openProfile();

        click(profile, R.id.userOrdernotifyView);
        NotificationSettingsActivity notify = follow(NotificationSettingsActivity.class);
        // tap toggles the SMS check box; the profile summary expected below is R.string.message.
        tap(notify.findViewById(R.id.checkBoxSMS));
        click(notify, R.id.btnSave);
        waitFor("the notification screen to close", notify::isFinishing);
        backTo(profile);
        waitFor("SMS notifications", () -> profile.getString(R.string.message).equals(text(profile, R.id.tv_orderNotify)));

        click(profile, R.id.aboutFoodView);
        PreferenceActivity food = follow(PreferenceActivity.class);
        // Choosing RadioButton03 must yield the R.string.fcai summary that is checked below.
        tap(food.findViewById(R.id.RadioButton03));
        click(food, R.id.mBtnSave);
        waitFor("the preference screen to close", food::isFinishing);
        backTo(profile);
        waitFor("the food preference", () -> profile.getString(R.string.fcai).equals(text(profile, R.id.tv_aboutfood)));
    }
}
