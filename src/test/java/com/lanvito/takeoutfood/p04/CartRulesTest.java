package com.lanvito.takeoutfood.p04;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.p08.TestLogin;
import com.lanvito.takeoutfood.ui.activity.AddDishesMemoActivity;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Rules the cart jobs rest on: the minimum order and a note on a line that is no longer there. */
public class CartRulesTest extends P04Base {
    @Test
    public void belowTheMinimumOrderPayIsOffAndSaysHowMuchIsMissing() throws Exception {
        TestLogin.signIn();
        emptyCart(MyCartTest.SALAD);
        putInCart(MyCartTest.SALAD, "3004", 1);
        MyCartActivity cart = launch(new Intent(app, MyCartActivity.class));
        MyCartTest.line(cart, serverCart(MyCartTest.SALAD).get(0).itemName);
        TextView pay = cart.findViewById(R.id.tv_go_2pay);
        assertFalse(pay.isEnabled());
        assertEquals(app.getString(R.string.pay_enough_more_money, "10"), pay.getText().toString());
    }

    @Test
    public void noteOnALineGoneFromTheCartIsRefused() throws Exception {
        TestLogin.signIn();
        emptyCart(BRANCH);
        putInCart(BRANCH, "1004", 1);
        Food line = serverCart(BRANCH).get(0);
        emptyCart(BRANCH);
        AddDishesMemoActivity memo = launch(new DishMemoTest().memoIntentFor(app, line));
        ((EditText) memo.findViewById(R.id.et_dishes_memo)).setText("不要香菜");
        click(memo, R.id.tv_ensure);
        // ToastUtils shows every message in one reused toast view.
        waitFor("the stand-in's refusal shown", () -> ShadowToast.getLatestToast() != null
                && "This dish is no longer in your cart".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.content)).getText().toString()));
        assertFalse(memo.isFinishing());
        assertEquals(0, serverCart(BRANCH).size());
    }
}
