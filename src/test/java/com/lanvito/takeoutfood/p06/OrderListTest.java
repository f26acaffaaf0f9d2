package com.lanvito.takeoutfood.p06;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.fragment.tab.NewOrderFragment;

import org.junit.Test;

/** P06 job: the orders tab lists the user's order; tapping it opens the order's detail screen. */
public class OrderListTest extends P06Base {
    @Test
    public void ordersTabListsThePlacedOrderAndOpensIt() throws Exception {
        String orderNo = placeOrder();
        MainActivity main = openOrdersTab();
        NewOrderFragment tab = (NewOrderFragment) main.getSupportFragmentManager().findFragmentByTag("orderTab");
        RecyclerView list = tab.getView().findViewById(com.lanvito.takeoutfood.R.id.rv_new_order);
        waitFor("the order row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.getChildCount() == 1);
        screenshot(main, "p06-order-list");
        click(list.getChildAt(0));
        Intent[] next = new Intent[1];
        waitFor("the order detail", () -> (next[0] = nextStarted()) != null);
        assertEquals(orderNo, next[0].getStringExtra("orderNo"));
    }
}
