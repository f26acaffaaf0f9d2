package com.lanvito.takeoutfood.p07;

import android.content.Intent;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.ui.activity.MoreSetMealActivity;
import com.lanvito.takeoutfood.utils.AppCache;

/** Opens the set-meal screens as the app does after its start. */
abstract class P07Base extends AppTestBase {

    /** The set-meal list as SetMealListAdapter opens it ("more" of a category). */
    MoreSetMealActivity openMoreSetMeal(String categoryLevelOne) throws Exception {
        startApp();
        Intent i = new Intent(app, MoreSetMealActivity.class);
        i.putExtra("address", AppCache.getCurrentLandmark());
        i.putExtra("categoryLevelOne", categoryLevelOne);
        i.putExtra("fromType", "8");
        MoreSetMealActivity a = launch(i);
        waitFor("the set meals", () -> { advance(300); try { return adapter(a).getItemCount() > 0; } catch (Exception e) { throw new RuntimeException(e); } });
        return a;
    }

    /** The screen's set-meal list adapter (a field the screen keeps to itself). */
    static com.lanvito.takeoutfood.adapter.MoreSetMealListAdapter adapter(MoreSetMealActivity a) throws Exception {
        return (com.lanvito.takeoutfood.adapter.MoreSetMealListAdapter) field(a, "adapter");
    }

    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
