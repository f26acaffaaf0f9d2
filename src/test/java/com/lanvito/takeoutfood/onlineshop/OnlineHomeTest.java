package com.lanvito.takeoutfood.onlineshop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.android.material.appbar.AppBarLayout;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.BannerViewBinder;
import com.lanvito.takeoutfood.bean.Banner;
import com.lanvito.takeoutfood.ui.activity.OnlineHomeActivity;

import org.junit.Test;

/** The shop home (as the eshopHomepage link opens it) shows the stand-in's categories and adverts. */
public class OnlineHomeTest extends AppTestBase {
    @Test
    public void shopHomeShowsCategoriesAndAdverts() throws Exception {
        startApp();
        OnlineHomeActivity home = launch(new Intent(app, OnlineHomeActivity.class));
        GridView grid = home.findViewById(R.id.mgridview);
        RecyclerView ads = home.findViewById(R.id.RlAdList);
        waitFor("the stand-in's categories", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        waitForAnswers(); // the adverts come in an answer of their own
        assertTrue(ads.getAdapter() != null && ads.getAdapter().getItemCount() > 0);
        idle();
        RecyclerView recommended = home.findViewById(R.id.recyContentView);
        for (View v : new View[] {grid, ads, recommended, home.findViewById(R.id.mViewPager)}) {
            assertTrue(v.isShown() && v.getHeight() > 0);
        }
        assertTrue(ads.getChildCount() > 0 && recommended.getChildCount() > 0);
        // Under the banner (as tall as the screen) the app bar scrolls away to the category tabs and their products.
        ((AppBarLayout) home.findViewById(R.id.appbar)).setExpanded(false, false);
        RecyclerView products = home.findViewById(R.id.mViewPager).findViewById(R.id.rl_ad);
        waitFor("the first category's products", () -> products.getChildCount() > 0);
        idle();
        screenshot(home, "shop-home-goods");
        assertTrue(products.isShown() && products.getHeight() > 0);
    }

    /** A banner page bound again (as the pager recycles it) while its earlier picture still loads keeps its new banner's picture. */
    @Test
    public void aReboundBannerPageKeepsItsNewPicture() throws Exception {
        startApp();
        OnlineHomeActivity home = launch(new Intent(app, OnlineHomeActivity.class));
        waitForAnswers();
        View page = ((com.zhpan.bannerview.BannerViewPager<?, ?>) home.findViewById(R.id.banerViewPager)).getViewPager().getChildAt(0);
        ImageView image = page.findViewById(R.id.item_image_view);
        waitFor("the banner's picture", () -> image.getDrawable() instanceof GlideDrawable);
        Banner late = new Banner();
        late.images = backend() + "img/banner-late.png";
        Banner shown = new Banner();
        shown.images = server().store.cfg("shop").getAsJsonArray("banners").get(0).getAsJsonObject().get("images").getAsString();
        BannerViewBinder binder = new BannerViewBinder(home);
        binder.onBind(page, late, 0, 1);
        binder.onBind(page, shown, 0, 1);
        Bitmap picture = ((GlideDrawable) image.getDrawable()).getBitmap();
        letEarlierLoadsEnd();
        assertTrue(picture.sameAs(((GlideDrawable) image.getDrawable()).getBitmap()));
    }

    /** A product row bound again (as the list recycles it) shows the placeholder while its picture loads, and keeps its new product's picture. */
    @Test
    public void aReboundProductRowKeepsItsNewPicture() throws Exception {
        twelveMoreProducts();
        startApp();
        OnlineHomeActivity home = launch(new Intent(app, OnlineHomeActivity.class));
        View pager = home.findViewById(R.id.mViewPager);
        waitFor("the first category's products", () -> pager.findViewById(R.id.rl_ad) != null
                && ((RecyclerView) pager.findViewById(R.id.rl_ad)).getAdapter() != null);
        waitForAnswers();
        reboundRowKeepsItsPicture(pager.findViewById(R.id.rl_ad), R.id.ivImage);
    }

    /** Twelve more products like the first one, each with a picture of its own. */
    static void twelveMoreProducts() throws Exception {
        com.google.gson.JsonArray seeded = server().store.cfg("shop").getAsJsonArray("products");
        for (int i = 0; i < 12; i++) {
            com.google.gson.JsonObject p = seeded.get(0).getAsJsonObject().deepCopy();
            p.addProperty("itemId", "95" + i);
            p.addProperty("picture", backend() + "img/p-95" + i + ".png");
            seeded.add(p);
        }
    }

    /**
     * A row of the list bound to its first item, then (as scrolling recycles it) to its last, off-screen one and back
     * before that one's picture came: it shows the placeholder meanwhile, and keeps the first item's picture.
     */
    public static void reboundRowKeepsItsPicture(RecyclerView list, int imageId) throws InterruptedException {
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        ImageView image = row.itemView.findViewById(imageId);
        waitFor("the first item's picture", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int last = adapter.getItemCount() - 1;
        assertNull(list.findViewHolderForAdapterPosition(last)); // off the screen: its picture is not loaded yet
        adapter.onBindViewHolder(row, last);
        assertFalse(image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(picture));
        adapter.onBindViewHolder(row, 0);
        letEarlierLoadsEnd();
        assertTrue(picture.sameAs(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    /** Gives an image load begun before (from the stand-in, on Glide's threads) time to end. */
    static void letEarlierLoadsEnd() throws InterruptedException {
        long until = System.currentTimeMillis() + 2000;
        waitFor("earlier image loads to end", () -> System.currentTimeMillis() > until);
    }
}
