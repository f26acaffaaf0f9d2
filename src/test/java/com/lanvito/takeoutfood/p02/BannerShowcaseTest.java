package com.lanvito.takeoutfood.p02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.ShowCaseRestaurantListActivity;
import com.lanvito.takeoutfood.ui.activity.ShowCaseSaleListActivity;
import com.lanvito.takeoutfood.widget.viewpager.BannerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** P02 job 3: the home tab's banners and showcase blocks (from the stand-in) open their targets. */
public class BannerShowcaseTest extends P02Base {
    static void clickables(View v, List<View> out) {
        if (v instanceof ImageView && v.hasOnClickListeners()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickables(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void bannerOpensItsPage() throws Exception {
        startHome();
        BannerView banner = main.findViewById(R.id.bannerView);
        List<View> pages = new ArrayList<>();
        waitFor("the banners", () -> {
            pages.clear();
            clickables(banner.getViewPager(), pages);
            return !pages.isEmpty();
        });
        click(pages.get(0));
        Intent web = startedOf(LanvitoWebViewActivity.class);
        // one of the city's two banners (Shanghai's is not shown in Beijing)
        assertTrue(web.getStringExtra("loadUrl"), web.getStringExtra("loadUrl").matches(".*/h5/article/[12]"));
    }

    @Test
    public void showcaseBlocksOpenTheirLists() throws Exception {
        startHome();
        View showcase = main.findViewById(R.id.show_case_layout);
        List<View> blocks = new ArrayList<>();
        waitFor("the showcase blocks", () -> {
            blocks.clear();
            clickables(showcase, blocks);
            return blocks.size() == 3;
        });
        List<Intent> opened = new ArrayList<>();
        for (View block : blocks) {
            click(block);
            opened.add(nextStarted());
        }
        Intent near = find(opened, ShowCaseRestaurantListActivity.class);
        assertEquals("10011,10021,10031", near.getStringExtra("showcase_restaurant_ids"));
        assertEquals("附近好店", near.getStringExtra("web_title"));
        assertEquals("特价美食", find(opened, ShowCaseSaleListActivity.class).getStringExtra("web_title"));
        assertTrue(find(opened, LanvitoWebViewActivity.class).getStringExtra("loadUrl").endsWith("/h5/article/2"));
    }

    @Test
    public void theListsAdvertOpensItsPageAndItsCloseRemovesIt() throws Exception {
        startHome();
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.rest_recyclerview);
        names(list);
        // the stand-in's home advert sits after the second restaurant
        View ad = list.getChildAt(2).findViewById(R.id.course_img);
        click(ad);
        assertTrue(startedOf(LanvitoWebViewActivity.class).getStringExtra("loadUrl").endsWith("/h5/article/1"));

        click(list.getChildAt(2).findViewById(R.id.course_delete));
        names(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(null, list.getChildAt(i).findViewById(R.id.course_img));
        }
        assertEquals(5, names(list).size());
    }

    static Intent find(List<Intent> intents, Class<?> cls) {
        for (Intent i : intents) {
            if (i != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        throw new AssertionError("nothing opened " + cls.getSimpleName() + " in " + intents);
    }
}
