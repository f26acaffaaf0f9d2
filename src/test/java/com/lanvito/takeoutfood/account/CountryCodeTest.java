/*
 * Walks from the profile to ChangePhoneNumberActivity, opens the dialling-code picker, checks the
 * region order under the trending row and picks 中国香港. The picker's result is handed back by hand
 * to the phone screen, which then shows the chosen code. The test then changes the number with an
 * SMS code and checks that the profile shows the code followed by the new number.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.ChangePhoneNumberActivity;
import com.lanvito.takeoutfood.ui.activity.PersonalActivity;
import com.lanvito.takeoutfood.ui.fragment.CityCodePickerDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Pick Hong Kong's dialling code, then move the account to a Hong Kong number. */
public class CountryCodeTest extends AccountTestBase {
    @Test
    public void pickedCodeIsUsedForTheNewPhone() throws Exception {
        TestLogin.signUp("13900000010", "pass01");
        PersonalActivity profile = openProfile();
        click(profile, R.id.userPhoneView);
        ChangePhoneNumberActivity phone = follow(ChangePhoneNumberActivity.class);

        click(phone, R.id.region_view);
        // peek leaves the request queued; its intent is needed later to deliver the picker's
        // result to the matching request.
        ShadowActivity.IntentForResult request = shadowOf(phone).peekNextStartedActivityForResult();
        CityCodePickerDialogFragment picker = follow(CityCodePickerDialogFragment.class);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        waitFor("the dialling codes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        idle(); // the list lays out its rows in the room it has
        screenshot(picker, "country-codes");
        // Under the trending ones, the regions in the order of the side index's letters (美国 M, 中国香港 X, 中国大陆 Z).
        StringBuilder names = new StringBuilder();
        // Starting at 1 skips the first child, the trending row.
        for (int i = 1; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.city_name)).getText()).append(' ');
        }
        assertEquals("美国 中国香港 中国大陆 ", names.toString());
        // row finds the child by its shown name, so the click lands on that region wherever it
        // sits.
        click(row(list, "中国香港").findViewById(R.id.ll_layout));
        // 301 is the result code the picker sets on a pick; the same number is used when replaying
        // the result below.
        assertEquals(301, shadowOf(picker).getResultCode());
        Intent chosen = shadowOf(picker).getResultIntent();
        // backTo sends the app to the background and brings the phone screen back, so the screen
        // is in front when the result arrives.
        backTo(phone);
        shadowOf(phone).receiveResult(request.intent, 301, chosen);
        assertEquals(chosen.getStringExtra("CityCode"), text(phone, R.id.tv_regiscode));

        type(phone, R.id.ed_phoneNum, "61234567");
        click(phone, R.id.btn_sendMessage);
        waitFor("the code", () -> !phone.findViewById(R.id.btn_sendMessage).isEnabled());
        type(phone, R.id.ed_verification, TestLogin.codeFor("61234567"));
        click(phone, R.id.btn_save);
        waitFor("the phone screen to close", phone::isFinishing);
        backTo(profile);
        waitFor("the new phone", () -> text(profile, R.id.tv_user_phone).endsWith(" 61234567"));
        // The profile shows the code and the number joined by one space.
        assertEquals(chosen.getStringExtra("CityCode") + " 61234567", text(profile, R.id.tv_user_phone));
    }

    /**
     * Only laid-out children are searched, so a region scrolled off screen is reported as missing.
     */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.city_name);
            if (t != null && name.equals(t.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }
}
