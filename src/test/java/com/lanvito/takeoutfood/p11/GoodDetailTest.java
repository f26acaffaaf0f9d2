package com.lanvito.takeoutfood.p11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.server.Store;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;

import org.junit.Test;

/** P11 jobs 4 and 5: a product's page (as GoodListAdapter opens it), and buying it puts it in the cart. */
public class GoodDetailTest extends AppTestBase {
    OnlineGoodDetail open(String itemId) throws Exception {
        startApp();
        Intent i = new Intent(app, OnlineGoodDetail.class);
        i.putExtra("itemId", itemId);
        i.putExtra("branchId", "90001");
        i.putExtra("itemType", "2");
        i.putExtra("fromType", "17");
        OnlineGoodDetail detail = launch(i);
        TextView name = detail.findViewById(R.id.tv_good_name);
        // The layout's own text stands there until the product arrives.
        waitFor("the product from the stand-in", () -> name.getText().length() > 0 && !name.getText().toString().equals("Good name"));
        return detail;
    }

    @Test
    public void productPageShowsTheProduct() throws Exception {
        OnlineGoodDetail detail = open("9002");
        assertEquals("黄油曲奇", ((TextView) detail.findViewById(R.id.tv_good_name)).getText().toString());
    }

    @Test
    public void buyingPutsTheProductInTheCart() throws Exception {
        signIn();
        OnlineGoodDetail detail = open("9003");
        click(detail, R.id.go_order);
        Store.Account me = server().store.accountByPhone("13800138000");
        waitFor("the product in the stand-in's cart", () -> me.carts.toString().contains("9003"));
        assertTrue(me.carts.toString(), me.carts.toString().contains("9003"));
    }
}
