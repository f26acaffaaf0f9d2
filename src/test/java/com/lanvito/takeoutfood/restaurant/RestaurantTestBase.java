package com.lanvito.takeoutfood.restaurant;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.SearchActivity;


/** Opens a restaurant's page from the app's start, through the home list, as a user does. */
abstract class RestaurantTestBase extends AppTestBase {
    static final String BRANCH = "10011";

    /** The restaurant's page, opened from the home list as a user does. */
    RestaurantDetailsActivity openRestaurant(String branchId) throws Exception {
        return openRestaurantFromHome("10031".equals(branchId) ? "阳光沙拉" : "老北京炸酱面馆");
    }

    /** As a user gets there: the home tab's restaurant list (the stand-in's Beijing), a tap on the restaurant's row. */
    RestaurantDetailsActivity openRestaurantFromHome(String name) throws Exception {
        placeDeviceInBeijing();
        com.lanvito.takeoutfood.ui.activity.MainActivity main = startApp();
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.rest_recyclerview);
        waitFor("the home list of restaurants", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        idle();
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        android.view.View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            android.widget.TextView t = list.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null && name.equals(t.getText().toString())) row = list.getChildAt(i);
        }
        click(row);
        Intent[] open = new Intent[1];
        waitFor("the restaurant page to open", () -> (open[0] = startedOf(RestaurantDetailsActivity.class)) != null);
        RestaurantDetailsActivity rest = launch(open[0]);
        waitFor("the restaurant's menu", () -> rest.mainRestDetils != null);
        return rest;
    }

    /** The search icon of the restaurant's page, as the user reaches it: header scrolled away, then a tap. */
    SearchActivity openSearch() throws Exception {
        RestaurantDetailsActivity rest = openRestaurant(BRANCH);
        rest.appBarLayout.setExpanded(false, false);
        idle();
        long t = SystemClock.uptimeMillis();
        rest.findViewById(R.id.tv_search).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        return follow(SearchActivity.class);
    }

    /** What the app's last toast says (ToastUtils shows its text in a view of its own). */
    static String toastText() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return ((android.widget.TextView) t.getView().findViewById(R.id.content)).getText().toString();
    }
}
