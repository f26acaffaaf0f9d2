/*
 * Drives the orders tab through the helpers of OrdersTestBase. One case opens the tab without
 * signing in and waits for its log-in page. The other places an order, opens the type popup from
 * the title bar, taps its fourth tag and expects the page shown when there are no orders.
 */
package com.lanvito.takeoutfood.orders;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MainActivity;

import org.junit.Test;

/** The orders tab's rules: it asks a signed-out user to log in; the type popup filters by source type (no movie orders here). */
public class OrderTypeFilterTest extends OrdersTestBase {
    @Test
    public void signedOutUserIsAskedToLogIn() throws Exception {
        MainActivity main = openOrdersTab();
        View tab = main.getSupportFragmentManager().findFragmentByTag("orderTab").getView();
        waitFor("the log-in page", () -> tab.findViewById(R.id.tx_login) != null && tab.findViewById(R.id.tx_login).isShown());
    }

    @Test
    public void movieTypeShowsNoOrders() throws Exception {
        placeOrder();
        RecyclerView list = orderRows(1);
        // The title bar is not a direct parent of the list, so the climb starts at the list's
        // parent and goes up until an ancestor holds tv_titlebar.
        View tab = (View) list.getParent();
        while (tab.findViewById(R.id.tv_titlebar) == null) tab = (View) tab.getParent();
        click(tab.findViewById(R.id.tv_titlebar));
        ViewGroup[] tags = new ViewGroup[1];
        waitFor("the type popup", () -> (tags[0] = (ViewGroup) Popups.inWindows(R.id.flowLayout_view)) != null && tags[0].getChildCount() == 5);
        assertTrue(tags[0].getChildAt(3).getHeight() > 0);
        screenshot(tags[0].getRootView(), "order-types");
        click(tags[0].getChildAt(3));
        // root copies tab into an effectively final local, which the lambda below needs because
        // tab was reassigned in the loop.
        View root = tab;
        waitFor("the no-order page", () -> root.findViewById(R.id.ord_btn_new_restaurant) != null && root.findViewById(R.id.ord_btn_new_restaurant).isShown());
        assertNotNull(root.findViewById(R.id.ord_btn_new_restaurant));
    }
}
