package com.lanvito.takeoutfood.p03;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.SearchActivity;

import java.util.concurrent.atomic.AtomicReference;

/** Opens a restaurant's page as the home list does (CardOrListRestAdapter), after the app's start. */
abstract class P03Base extends AppTestBase {
    static final String BRANCH = "10011";

    RestaurantDetailsActivity openRestaurant(String branchId) throws Exception {
        startApp();
        Intent i = new Intent(app, RestaurantDetailsActivity.class);
        i.putExtra("branchId", branchId);
        i.putExtra("res_come_form", 1);
        i.putExtra("fromType", "5");
        RestaurantDetailsActivity rest = launch(i);
        waitFor("the restaurant's menu", () -> rest.mainRestDetils != null);
        idle();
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

    static <T> T await(io.reactivex.Observable<T> call) throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        call.subscribe(out::set, out::set);
        waitFor("the stand-in", () -> out.get() != null);
        if (out.get() instanceof Throwable) throw new AssertionError("request failed", (Throwable) out.get());
        @SuppressWarnings("unchecked") T t = (T) out.get();
        return t;
    }
}
