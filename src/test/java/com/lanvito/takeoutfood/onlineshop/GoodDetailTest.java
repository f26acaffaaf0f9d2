/*
 * Opens OnlineGoodDetail directly with the extras a product list passes, and checks what the page
 * shows. open() sets branch 90001 and waits until the product name is filled in. The tests cover
 * the name, price and order button, a discounted spec's original price and discount, a rebound
 * picture page, the cart after buying, and a free delivery fee. Some waits go on after the name
 * appears, because other answers (the share code, the spec data) come separately.
 */
package com.lanvito.takeoutfood.onlineshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.ImageBannerViewBinder;
import com.lanvito.takeoutfood.server.Store;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;

import org.junit.Test;

/** A product's page (as GoodListAdapter opens it), and buying it puts it in the cart. */
public class GoodDetailTest extends AppTestBase {
    /**
     * Every extra is passed as a string. The page fills asynchronously, so an empty product name
     * means the detail answer has not been bound yet.
     */
    OnlineGoodDetail open(String itemId) throws Exception {
        startApp();
        Intent i = new Intent(app, OnlineGoodDetail.class);
        i.putExtra("itemId", itemId);
        i.putExtra("branchId", "90001");
        i.putExtra("itemType", "2");
        i.putExtra("fromType", "17");
        OnlineGoodDetail detail = launch(i);
        TextView name = detail.findViewById(R.id.tv_good_name);
        waitFor("the product from the stand-in", () -> name.getText().length() > 0);
        return detail;
    }

    @Test
    public void productPageShowsTheProduct() throws Exception {
        OnlineGoodDetail detail = open("9002");
        TextView name = detail.findViewById(R.id.tv_good_name);
        assertEquals("黄油曲奇", name.getText().toString());
        waitForAnswers(); // the page shows once its share code has come too
        screenshot(detail, "good-detail");
        assertTrue(name.isShown() && name.getHeight() > 0);
        assertTrue(detail.findViewById(R.id.tv_item_dishes_price).isShown() && detail.findViewById(R.id.go_order).isShown());
    }

    @Test
    public void aSpecOnSaleShowsItsOriginalPriceDiscountAndName() throws Exception {
        OnlineGoodDetail detail = open("9001"); // 每日坚果, one spec at ¥49 of ¥59
        waitForAnswers();
        screenshot(detail, "good-detail-spec");
        TextView original = detail.findViewById(R.id.original_price);
        TextView discount = detail.findViewById(R.id.tv_discout);
        assertTrue(original.isShown() && discount.isShown());
        assertEquals("¥59", original.getText().toString());
        // From ¥49 of ¥59: 49/59 ≈ 0.8305, so the page shows 8.3 followed by 折.
        assertEquals("8.3折", discount.getText().toString());
        // The spec name is looked up only under rl_specs, so the same text elsewhere on the page
        // does not count.
        View spec = find(detail.findViewById(R.id.rl_specs), "7袋装"); // the strip above Quantity names the spec
        assertTrue(spec != null && spec.isShown() && spec.getHeight() > 0);
    }

    /** A picture page bound again (as the pager recycles it) while its earlier picture still loads keeps its new picture. */
    @Test
    public void aReboundPicturePageKeepsItsNewPicture() throws Exception {
        OnlineGoodDetail detail = open("9002");
        waitForAnswers();
        // The first child of the banner's inner ViewPager is the page that gets bound again.
        View page = ((com.zhpan.bannerview.BannerViewPager<?, ?>) detail.findViewById(R.id.banerViewPager)).getViewPager().getChildAt(0);
        ImageView image = page.findViewById(R.id.item_image_view);
        waitFor("the product's picture", () -> image.getDrawable() instanceof GlideDrawable);
        // The bitmap already on the page is the reference that the final picture must match.
        Bitmap picture = ((GlideDrawable) image.getDrawable()).getBitmap();
        ImageBannerViewBinder binder = new ImageBannerViewBinder(detail);
        // The first bind starts a load that is still running when the second bind asks for the
        // product's own picture, taken from the store.
        binder.onBind(page, backend() + "img/p-late.png", 0, 1);
        binder.onBind(page, server().store.product("9002").get("picture").getAsString(), 0, 1);
        long until = System.currentTimeMillis() + 2000;
        // A fixed two-second wait lets the earlier load finish, so that it would replace the
        // picture if the binder let it.
        waitFor("the earlier load to end", () -> System.currentTimeMillis() > until);
        // sameAs compares the dimensions, configuration and pixels of the two bitmaps.
        assertTrue(picture.sameAs(((GlideDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void buyingPutsTheProductInTheCart() throws Exception {
        // Signing in first ties the order request to the account looked up below by its phone.
        signIn();
        OnlineGoodDetail detail = open("9003");
        click(detail, R.id.go_order);
        Store.Account me = server().store.accountByPhone("13800138000");
        // The match is loose: any occurrence of the item id in the carts' JSON text counts. The
        // cart text doubles as the failure message.
        waitFor("the product in the stand-in's cart", () -> me.carts.toString().contains("9003"));
        assertTrue(me.carts.toString(), me.carts.toString().contains("9003"));
    }

    @Test
    public void aOneSpecProductsDeliveryFeeCountsItsPrice() throws Exception {
        OnlineGoodDetail detail = open("9001"); // one spec at ¥49: the shop (min. charge 0) delivers it free
        waitForAnswers();
        TextView fee = detail.findViewById(R.id.tv_del_fee);
        // A single spec at ¥49 with a shop minimum charge of 0 gives a fee of ¥0.
        assertEquals("¥0", fee.getText().toString());
    }
}
