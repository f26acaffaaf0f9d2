package com.lanvito.takeoutfood.p03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.ImageView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** P03 job 6: share opens the WeChat sheet; without WeChat the app says so. The share card carries the stand-in's QR code. */
public class ShareTest extends P03Base {
    @Test
    public void shareWithoutWeChatSaysItIsMissing() throws Exception {
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        click(rest, R.id.iv_share);
        Dialog sheet = dialogWith(R.id.tv_share_friend);
        screenshot(rest, sheet, "p03-share");
        click(sheet.findViewById(R.id.tv_share_friend));
        assertEquals(rest.getString(R.string.text_share_no_wx), ShadowToast.getTextOfLatestToast());
        click(sheet.findViewById(R.id.tv_share_circle));
        assertEquals(rest.getString(R.string.text_share_no_wx), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareCardCarriesTheQrCode() throws Exception {
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        java.lang.reflect.Field card = RestaurantDetailsActivity.class.getDeclaredField("mShareResView");
        card.setAccessible(true);
        ImageView qr = ((android.view.View) card.get(rest)).findViewById(R.id.roundView);
        waitFor("the QR code the stand-in made", () -> qr.getDrawable() != null);
        assertNotNull(qr.getDrawable());
    }
}
