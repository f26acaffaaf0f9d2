package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MyFavouriteActivity;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;

import org.junit.Test;

/** The Mine tab shows the signed-in user, or a login prompt that leads to login first. */
public class MineTabTest extends AccountTestBase {
    @Test
    public void signedInUserIsShown() throws Exception {
        TestLogin.signIn();
        openMine();
        waitFor("the user's name", () -> "测试用户".equals(text(main, R.id.heade_user_name)));
        for (int id : new int[] {R.id.heade_user_name, R.id.item_invitation, R.id.item_coupon, R.id.head_address}) {
            View v = main.findViewById(id);
            assertTrue(v.isShown() && v.getHeight() > 0);
        }
        // The invitation row: its label, and beside it what a tap does.
        android.widget.TextView invite = main.findViewById(R.id.item_invitation).findViewById(R.id.item_content);
        assertTrue(invite.isShown() && "Share your invite link".contentEquals(invite.getText()));
        screenshot(main, "mine-tab");
    }

    @Test
    public void signedOutFavouritesAskForLoginFirst() throws Exception {
        openMine();
        assertEquals(main.getString(R.string.plz_login), text(main, R.id.heade_user_name));
        click(main, R.id.head_favourites);
        advance(800);
        LoginActivity login = follow(LoginActivity.class);
        assertEquals(MyFavouriteActivity.class.getName(), login.getIntent().getStringExtra("className"));

        // After the login the page asked for opens.
        tap(login.findViewById(R.id.email_check));
        type(login, R.id.ed_mobile, TestLogin.PHONE);
        type(login, R.id.et_password, TestLogin.PASSWORD);
        click(login, R.id.btn_login);
        waitFor("the login screen to close", login::isFinishing);
        follow(MyFavouriteActivity.class);
        assertNull("the login screen opens once", startedOf(LoginActivity.class));
    }
}
