/*
 * Tests MainActivity's Mine tab in three states. Signed in, the user's name and key rows must be
 * laid out and visible. A coupon dot raised before the tab was opened must appear exactly once
 * inside the tab and clear on a coupon tap. Signed out, favourites first open LoginActivity with
 * the target class name, and logging in then opens MyFavouriteActivity. badges collects every
 * BadgeView under a view, depth first.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MyFavouriteActivity;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.widget.BadgeView;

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
            // isShown is true even for a view of zero height, so the height check confirms it was
            // actually laid out.
            assertTrue(v.isShown() && v.getHeight() > 0);
        }
        // The invitation row: its label, and beside it what a tap does.
        android.widget.TextView invite = main.findViewById(R.id.item_invitation).findViewById(R.id.item_content);
        assertTrue(invite.isShown() && "Share your invite link".contentEquals(invite.getText()));
        screenshot(main, "mine-tab");
    }

    /** The coupon dot that unread news raises before the Mine tab is first opened shows on it once, and a tap on coupons clears it. */
    @Test
    public void aCouponDotFromBeforeTheTabOpensClearsOnATap() throws Exception {
        TestLogin.signIn();
        placeDeviceInBeijing();
        // Sign-in and placement happen before startApp, so the new MainActivity starts with both;
        // main now refers to it.
        main = startApp();
        waitFor("the Mine dot", () -> main.bottomRedDot_Mine != null && main.bottomRedDot_Mine.isShow());
        click(main, R.id.rd_mine);
        View mine = null;
        // The Mine fragment is found by type among the attached fragments. If it is absent, mine
        // stays null, badges adds nothing and the size check fails.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.lanvito.takeoutfood.ui.fragment.tab.MineFragment) mine = f.getView();
        }
        java.util.List<BadgeView> dots = new java.util.ArrayList<>();
        badges(mine, dots);
        // Exactly one dot is expected, so a second badge anywhere in the tab would fail this.
        assertEquals(1, dots.size());
        assertTrue(dots.get(0).isShow());
        click(main, R.id.item_coupon);
        assertFalse(dots.get(0).isShow());
    }

    /**
     * Recurses through each ViewGroup's children in order; a null view adds nothing, because
     * instanceof is false for null.
     */
    private static void badges(View v, java.util.List<BadgeView> out) {
        if (v instanceof BadgeView) out.add((BadgeView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) badges(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void signedOutFavouritesAskForLoginFirst() throws Exception {
        openMine();
        assertEquals(main.getString(R.string.plz_login), text(main, R.id.heade_user_name));
        click(main, R.id.head_favourites);
        // Moves the clock forward 800 ms before looking for the started login screen.
        advance(800);
        LoginActivity login = follow(LoginActivity.class);
        // The className extra names the page that is to open after login.
        assertEquals(MyFavouriteActivity.class.getName(), login.getIntent().getStringExtra("className"));

        // After the login the page asked for opens.
        tap(login.findViewById(R.id.email_check));
        type(login, R.id.ed_mobile, TestLogin.PHONE);
        type(login, R.id.et_password, TestLogin.PASSWORD);
        click(login, R.id.btn_login);
        waitFor("the login screen to close", login::isFinishing);
        follow(MyFavouriteActivity.class);
        // Only one LoginActivity start is expected for the whole flow.
        assertNull("the login screen opens once", startedOf(LoginActivity.class));
    }
}
