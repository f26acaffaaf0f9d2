package com.lanvito.takeoutfood.p11;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.GoodListAdapter;
import com.lanvito.takeoutfood.bean.resp.ProductCateResp;
import com.lanvito.takeoutfood.ui.activity.GoodListActivity;

import org.junit.Test;

/** P11 job 3: a category's products, as the online home's category tab opens GoodListActivity. */
public class GoodListTest extends AppTestBase {
    @Test
    public void categoryListsItsProducts() throws Exception {
        startApp();
        ProductCateResp.DataBean cate = new ProductCateResp.DataBean();
        cate.type = 1;
        cate.categoryOne = "10";
        cate.categoryTwo = "101";
        cate.name = "坚果";
        Intent i = new Intent(app, GoodListActivity.class);
        i.putExtra("category", cate);
        GoodListActivity list = launch(i);
        RecyclerView rows = list.findViewById(R.id.rv_good_list);
        waitFor("the stand-in's products", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("每日坚果", ((GoodListAdapter) rows.getAdapter()).getItem(0).itemName);
    }
}
