package com.lanvito.takeoutfood.p03;

import android.content.Intent;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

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

    static <T> T await(io.reactivex.Observable<T> call) throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        call.subscribe(out::set, out::set);
        waitFor("the stand-in", () -> out.get() != null);
        if (out.get() instanceof Throwable) throw new AssertionError("request failed", (Throwable) out.get());
        @SuppressWarnings("unchecked") T t = (T) out.get();
        return t;
    }
}
