/*
 * Walks from the address prompt the app shows without a location, through the address search's
 * not-found link, to the contact screen, then checks both of its ways out. The online-service tap
 * must start the web view with a chat page address. The phone-service tap must open a dialog of
 * city rows, and the first row must start a dial intent for that city's number. The same contact
 * activity serves both checks, because the chat screen is launched without leaving it.
 */
package com.lanvito.takeoutfood.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.ConnectLanvitoActivity;
import com.lanvito.takeoutfood.ui.activity.HomeAddressActivity;
import com.lanvito.takeoutfood.ui.activity.SearchAddressActivity;

import org.junit.Test;

/** "address not found" leads to the contact screen: its chat page opens in the web view, a city's row dials its phone. */
public class ContactSupportTest extends AppTestBase {
    @Test
    public void chatOpensAndCityPhoneIsDialled() throws Exception {
        startApp(); // no location: the app asks for the delivery address
        HomeAddressActivity home = follow(HomeAddressActivity.class);
        click(home, R.id.ed_search);
        SearchAddressActivity search = follow(SearchAddressActivity.class);
        click(search, R.id.tv_notFind);
        ConnectLanvitoActivity contact = follow(ConnectLanvitoActivity.class);
        // The screenshot comes next, so the wait makes sure the background picture has loaded and
        // is not captured empty.
        waitFor("the page's picture", () -> ((android.widget.ImageView) contact.findViewById(R.id.iv_bg)).getDrawable() != null);
        screenshot(contact, "contact");

        click(contact, R.id.tv_online_service);
        Intent chat = startedOf(LanvitoWebViewActivity.class);
        // The address is also the assertion message, so a failure shows what was actually passed.
        assertTrue(chat.getStringExtra("loadUrl"), chat.getStringExtra("loadUrl").startsWith("https://webchathn.tq.cn/pageinfo.jsp"));
        // Launching the intent checks that the web view starts with that extra; the contact screen
        // is still used afterwards.
        launch(chat);

        click(contact, R.id.tv_phone_service);
        Dialog phones = dialogWith(R.id.scrollItems);
        ViewGroup rows = phones.findViewById(R.id.scrollItems);
        assertEquals("北京 010-12345678", ((TextView) rows.getChildAt(0)).getText().toString());
        screenshot(contact, phones, "contact-phones");
        click(rows.getChildAt(0));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The row reads the city and then the number 010-12345678, and the intent's data must be
        // tel: followed by that same number; ACTION_DIAL only opens the dialler and does not place
        // the call.
        assertEquals("tel:010-12345678", dial.getDataString());
    }
}
