/*
 * Runs a signed-in user through the saved card screen. With no card, it shows the empty view and
 * the bind button. The button opens the web page, which the test completes with a card number and
 * expiry. The page's result code is handed back, and the screen reloads and shows the card.
 * Pressing the button again asks to delete; the dialog's right button confirms, the screen closes,
 * and the account's person info holds no card.
 */
package com.lanvito.takeoutfood.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.WanShiDaCartInfo;

import org.junit.Test;

/** The saved Mastercard screen binds a card through the card page, shows it, and deletes it. */
public class SavedCardTest extends CheckoutTestBase {
    @Test
    public void aCardIsBoundShownAndDeleted() throws Exception {
        TestLogin.signIn();
        WanShiDaCartInfo cards = launch(new Intent(app, WanShiDaCartInfo.class));
        waitFor("no card yet", () -> cards.findViewById(R.id.UnCartView).getVisibility() == View.VISIBLE);
        idle();
        View none = find(cards.findViewById(R.id.UnCartView), "No card saved yet");
        assertTrue(none != null && none.getHeight() > 0);
        assertFalse(cards.findViewById(R.id.mCartView).isShown());
        assertEquals(cards.getString(R.string.bindMasterCart), text(cards, R.id.mTvBtn));
        screenshot(cards, "no-saved-card");
        click(cards, R.id.mTvBtn);
        Intent open = startedOf(LanvitoWebViewActivity.class);
        // The extra query carries a URL-encoded card number and expiry; the later check relies
        // only on the last four digits.
        LanvitoWebViewActivity page = throughPage(open, "&number=5555%204444%203333%201111&expiry=12%2F30");
        waitFor("the page to close", page::isFinishing);
        shadowOf(cards).receiveResult(open, shadowOf(page).getResultCode(), null);
        waitFor("the card", () -> text(cards, R.id.mCartNum).endsWith("1111"));
        idle();
        assertTrue(cards.findViewById(R.id.mCartNum).isShown() && cards.findViewById(R.id.mCartNum).getHeight() > 0);
        assertFalse(cards.findViewById(R.id.UnCartView).isShown());
        screenshot(cards, "saved-card");

        click(cards, R.id.mTvBtn);
        click(latestDialog().findViewById(R.id.dialogRightBtn));
        waitFor("the card screen to close", cards::isFinishing);
        // The record is fetched fresh through the API, so the deletion is checked on the account
        // data rather than on the closed screen.
        assertNull(await(ApiClient.getInstance().fetchPersonInfo()).data.user.masterCard);
    }
}
