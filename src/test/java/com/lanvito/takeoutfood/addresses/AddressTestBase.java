package com.lanvito.takeoutfood.addresses;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.HomeAddressActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MyAddressActivity;

/** Reaches the saved addresses as a user does: in Beijing, from the app's start, the Mine tab's address row. */
abstract class AddressTestBase extends AppTestBase {
    MainActivity main;

    /** Located in Beijing, from the app's start: the home tab's address title opens the delivery-address screen. */
    HomeAddressActivity openHomeAddress() throws Exception {
        placeDeviceInBeijing();
        main = startApp();
        waitFor("the home's address title", () -> main.findViewById(R.id.tv_title).isShown());
        click(main, R.id.tv_title);
        return follow(HomeAddressActivity.class);
    }

    /** The saved-address screen, once it lists the stand-in's address A1 (sign in first). */
    MyAddressActivity openMyAddresses() throws Exception {
        placeDeviceInBeijing();
        MainActivity main = startApp();
        click(main, R.id.rd_mine);
        click(main, R.id.head_address);
        MyAddressActivity mine = follow(MyAddressActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_address);
        waitFor("the saved address", () -> list.getAdapter() != null && list.getChildCount() > 1);
        return mine;
    }
}
