package com.lanvito.takeoutfood.p02;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.fragment.tab.RestaurantFragment;

/** The home tab after the app's start in Beijing, with the stand-in's restaurants listed. */
abstract class P02Base extends AppTestBase {
    MainActivity main;
    RestaurantFragment home;

    RestaurantFragment startHome() throws Exception {
        placeDeviceInBeijing();
        main = startApp();
        home = (RestaurantFragment) main.getSupportFragmentManager().findFragmentByTag("restuarantTab");
        RecyclerView list = main.findViewById(R.id.rest_recyclerview);
        waitFor("the restaurant list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        idle();
        return home;
    }

    /** The names the list's rows show, in order. */
    static java.util.List<String> names(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView t = list.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }
}
