package com.lanvito.takeoutfood.setmeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.MoreSetMealResp;
import com.lanvito.takeoutfood.receiver.LanvitoJPushMessageReceiver;
import com.lanvito.takeoutfood.ui.activity.JpushTransparentActivity;
import com.lanvito.takeoutfood.ui.activity.MoreSetMealActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantPackageActivity;
import com.lanvito.takeoutfood.ui.activity.SetMealListActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The set-meal home (as a push of urlType 8 opens it) lists the city's sections; a section of restaurant
 * packages sees more restaurants, a category's section sees more of its set meals, nearest first.
 */
public class SetMealBrowseTest extends SetMealTestBase {
    @Test
    public void categoryListsItsSetMeals() throws Exception {
        signIn();
        placeDeviceInBeijing();
        startApp();
        new LanvitoJPushMessageReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"messageId\":1,\"urlType\":8}"));
        JpushTransparentActivity router = follow(JpushTransparentActivity.class);
        waitFor("the read report", router::isFinishing);
        SetMealListActivity home = follow(SetMealListActivity.class);
        RecyclerView sections = home.findViewById(R.id.rest_recyclerview);
        waitFor("the city's sections", () -> { advance(300); return seeMore(sections, "双人餐") != null; }); // it loads a second after its city check
        screenshot(home, "set-meal-home");
        org.junit.Assert.assertTrue(seeMore(sections, "双人餐").getHeight() > 0);
        sections.scrollToPosition(1);
        idle();
        click(seeMore(sections, "单人餐")); // restaurant packages
        assertNotNull(startedOf(RestaurantPackageActivity.class));
        sections.scrollToPosition(0);
        idle();
        click(seeMore(sections, "双人餐")); // set meals of a category
        MoreSetMealActivity a = follow(MoreSetMealActivity.class);
        assertEquals("sm1", a.getIntent().getStringExtra("categoryLevelOne"));
        waitFor("the set meals", () -> { advance(300); try { return adapter(a).getItemCount() > 0; } catch (Exception e) { throw new RuntimeException(e); } });

        List<String> ids = new ArrayList<>();
        for (MoreSetMealResp.DataBean.ListBean b : adapter(a).getDatas()) ids.add(b.setMealId);
        // Each set meal's row shows its name and price, with room.
        RecyclerView rows = a.findViewById(R.id.rest_recyclerview);
        for (String shown : new String[] {"炸酱面双人套餐", "¥58", "汉堡双人餐"}) {
            View v = find(rows, shown);
            org.junit.Assert.assertTrue(shown, v != null && v.getHeight() > 0);
        }
        screenshot(a, "set-meals");
        assertEquals("[M1, M2, M3]", ids.toString());
    }

    /** The "See more" of the shown section with this title. */
    static View seeMore(RecyclerView sections, String title) {
        for (int i = 0; i < sections.getChildCount(); i++) {
            TextView name = sections.getChildAt(i).findViewById(R.id.food_delivert);
            if (name != null && title.equals(name.getText().toString())) return sections.getChildAt(i).findViewById(R.id.see_more);
        }
        return null;
    }

    /** A first page lost offline and retried from the error page: a pull up then brings the next page. */
    @Test
    public void retriedFirstPageIsFollowedByTheNextPage() throws Exception {
        startApp();
        // Eleven set meals of 双人餐: a page of ten, and one more on the next page.
        for (int n = 0; n < 8; n++) {
            com.google.gson.JsonObject m = server().store.arr("setMeals").get(0).getAsJsonObject().deepCopy();
            m.addProperty("setMealId", "MX" + n);
            server().store.arr("setMeals").add(m);
        }
        Intent i = new Intent(app, MoreSetMealActivity.class);
        i.putExtra("address", com.lanvito.takeoutfood.utils.AppCache.getCurrentLandmark());
        i.putExtra("categoryLevelOne", "sm1");
        i.putExtra("fromType", "8");
        MoreSetMealActivity a = launch(i);
        waitForAnswers();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        advance(1000); // the list's first page is asked for while the phone is offline
        waitForAnswers();
        View error = a.findViewById(R.id.tx_err);
        assertNotNull(error);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        click((View) error.getParent());
        waitFor("the first page", () -> { try { return adapter(a).getItemCount() == 10; } catch (Exception e) { throw new RuntimeException(e); } });
        View pull = a.findViewById(R.id.refreshLayout);
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{android.view.MotionEvent.ACTION_DOWN, 600}, {android.view.MotionEvent.ACTION_MOVE, 100}, {android.view.MotionEvent.ACTION_UP, 100}}) {
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, e[0], 300, e[1], 0));
        }
        waitForAnswers();
        assertEquals("the first page's ten and the next page's one", 11, adapter(a).getItemCount());
    }
}
