package com.lanvito.takeoutfood.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Share opens the WeChat sheet; without WeChat the app says so. The share card carries the stand-in's QR code and the address in Chinese and English. */
public class ShareTest extends RestaurantTestBase {
    @Test
    public void shareWithoutWeChatSaysItIsMissing() throws Exception {
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        click(rest, R.id.iv_share);
        Dialog sheet = dialogWith(R.id.tv_share_friend);
        screenshot(rest, sheet, "share");
        click(sheet.findViewById(R.id.tv_share_friend));
        assertEquals(rest.getString(R.string.text_share_no_wx), ShadowToast.getTextOfLatestToast());
        click(sheet.findViewById(R.id.tv_share_circle));
        assertEquals(rest.getString(R.string.text_share_no_wx), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareCardCarriesTheQrCode() throws Exception {
        RestaurantDetailsActivity rest = openRestaurantFromHome("川味小厨");
        java.lang.reflect.Field card = RestaurantDetailsActivity.class.getDeclaredField("mShareResView");
        card.setAccessible(true);
        ImageView qr = ((android.view.View) card.get(rest)).findViewById(R.id.roundView);
        waitFor("the QR code the stand-in made", () -> qr.getDrawable() != null);
        // a real QR code of the restaurant's mini-program link: a reader decodes it
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String link = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        assertTrue(link, link.startsWith("pages/branch/branch?scene=10021%261024%26"));
        android.view.View shown = (android.view.View) card.get(rest);
        screenshot(shown, "share-card");
        // the address once in each language (the English line repeated the Chinese one)
        assertEquals("北京市东城区朝阳门南小街22号", ((TextView) shown.findViewById(R.id.tv_address_name)).getText().toString());
        assertEquals("22 Chaoyangmen Nanxiaojie, Dongcheng District, Beijing", ((TextView) shown.findViewById(R.id.tv_address_name_en)).getText().toString());
    }
}
