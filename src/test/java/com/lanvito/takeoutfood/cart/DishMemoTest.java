/*
 * Seeds two of item 1004 in the branch's server cart, opens the note screen with the extras from
 * memoIntentFor, and saves a note. The screen must finish with result code 101, and the server
 * line must carry the note with its count still 2. CartRulesTest also uses memoIntentFor to aim a
 * note at a line already deleted.
 */
package com.lanvito.takeoutfood.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.PromoCartBean;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.AddDishesMemoActivity;

import org.junit.Test;

/** A note on a dish of the cart, from the order screen, is kept on that cart line. */
public class DishMemoTest extends DishTestBase {
    @Test
    public void noteIsSavedOnTheCartLine() throws Exception {
        TestLogin.signIn();
        emptyCart(BRANCH);
        putInCart(BRANCH, "1004", 2);
        // The line is read back from the server, so its cartId is the server's own id.
        Food line = serverCart(BRANCH).get(0);
        AddDishesMemoActivity memo = launch(memoIntentFor(app, line));
        ((EditText) memo.findViewById(R.id.et_dishes_memo)).setText("少放辣");
        screenshot(memo, "dish-memo");
        click(memo, R.id.tv_ensure);
        waitFor("the note screen to close", memo::isFinishing);
        assertEquals(101, shadowOf(memo).getResultCode());
        Food saved = serverCart(BRANCH).get(0);
        assertEquals("少放辣", saved.itemMemo);
        // The count is checked too: saving a note must leave the quantity as it was.
        assertEquals(2, saved.count);
    }

    /** The extras PromoCartAdapter puts when the order screen's "add note" of a dish is tapped. */
    Intent memoIntentFor(android.content.Context app, Food line) {
        PromoCartBean bean = new PromoCartBean();
        // cartId ties the note to the server line; it goes both into the bean and into its own
        // extra.
        bean.cartId = line.cartId;
        bean.itemId = line.itemId;
        bean.itemName = line.itemName;
        bean.count = line.count;
        bean.itemMemo = line.itemMemo;
        Intent i = new Intent(app, AddDishesMemoActivity.class);
        i.putExtra("PromoCartBean", bean);
        i.putExtra("cartId", bean.cartId);
        i.putExtra("branchId", BRANCH);
        i.putExtra("restName", "Old Beijing Noodles");
        i.putExtra("branchType", 0);
        i.putExtra("gLocation", "");
        return i;
    }
}
