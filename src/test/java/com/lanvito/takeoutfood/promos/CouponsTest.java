/*
 * Drives the coupon screen of a freshly signed-up account through its UI and checks what the list,
 * the credits tab or the VIP tab shows after a code is typed in. openCoupons and addCode are the
 * shared path. addCode calls openMine before openCoupons because the coupon item is clicked on
 * main. Rows are checked by finding their text and asserting a nonzero height and width, so text
 * that is present but laid out with no room still fails.
 */
package com.lanvito.takeoutfood.promos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.account.AccountTestBase;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.MyCouponActivity;

import org.junit.Test;

/** My coupons from the Mine tab, and a coupon added by its code; a voucher's code fills the credits tab. */
public class CouponsTest extends AccountTestBase {

    /**
     * Must run while the Mine tab is showing on main. The list is returned only once its adapter
     * is set, so callers can read item counts without racing the screen's first load.
     */
    private RecyclerView openCoupons() throws Exception {
        click(main, R.id.item_coupon);
        MyCouponActivity coupons = follow(MyCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_coupons);
        waitFor("the coupon list", () -> list.getAdapter() != null);
        return list;
    }

    private MyCouponActivity addCode(String code) throws Exception {
        openMine();
        RecyclerView list = openCoupons();
        // The list's context is the coupon activity that openCoupons followed to, so the cast
        // gives the screen without a second lookup.
        MyCouponActivity coupons = (MyCouponActivity) list.getContext();
        ((EditText) coupons.findViewById(R.id.et_coupon)).setText(code);
        // The add is only clicked here. Callers wait for its outcome themselves, since the list
        // refreshes only when the answer arrives.
        click(coupons, R.id.btn_addCoupon);
        return coupons;
    }

    /** The shown text view with this text, with room on the screen. */
    private static View shownWithRoom(View in, String text) {
        // Passing the text as the assertion message names the missing or collapsed row when a
        // check fails.
        View v = find(in, text);
        assertNotNull(text, v);
        assertTrue(text, v.getHeight() > 0 && v.getWidth() > 0);
        return v;
    }

    @Test
    public void aCodeAddsItsCouponToMyList() throws Exception {
        TestLogin.signUp("13900000101", "pass01");
        MyCouponActivity coupons = addCode("SICHUAN10");
        RecyclerView list = coupons.findViewById(R.id.rv_coupons);
        // Waits on the added coupon's text because the add's answer comes later. The checks after
        // it confirm that the sign-up coupon and the added coupon's limit line also render with
        // room.
        waitFor("the added coupon in the list", () -> find(list, "川味小厨专享10元") != null);
        screenshot(coupons, "my-coupons");
        assertTrue(list.getHeight() > 0);
        shownWithRoom(list, "新人立减8元");
        shownWithRoom(list, "满50元可用，仅限川味小厨");
    }

    @Test
    public void anUnknownCodeAddsNothing() throws Exception {
        TestLogin.signUp("13900000102", "pass01");
        MyCouponActivity coupons = addCode("NOSUCHCODE");
        RecyclerView list = coupons.findViewById(R.id.rv_coupons);
        // The count is read right after the click, and advance(1500) lets any answer to the add
        // arrive. An unchanged count means the unknown code added no row.
        int before = list.getAdapter().getItemCount();
        advance(1500);
        assertEquals(before, list.getAdapter().getItemCount());
    }

    @Test
    public void anAddedVoucherShowsInTheCreditsTab() throws Exception {
        TestLogin.signUp("13900000103", "pass01");
        // Finishing the first coupon screen and waiting for pending answers lets the second
        // openCoupons load a new screen that already holds the added voucher.
        addCode("LV2024").finish();
        waitForAnswers();
        MyCouponActivity coupons = (MyCouponActivity) openCoupons().getContext();
        // The tab is found by its title string inside the indicator, so the click follows the
        // string resource rather than a tab index.
        click(find(coupons.findViewById(R.id.magicIndicator), coupons.getString(R.string.my_credit)));
        View pager = coupons.findViewById(R.id.view_pager);
        waitFor("the voucher in the credits tab", () -> find(pager, "LV2024") != null);
        advance(400);
        screenshot(coupons, "credits");
        shownWithRoom(pager, "LV2024");
        shownWithRoom(pager, "2099-12-31");
        // The voucher's money is its face value, 10 (it read 30.0, its minimum order).
        assertEquals(R.id.tv_coupon_money, shownWithRoom(pager, "10.0").getId());
    }

    @Test
    public void aVipCouponShowsInTheVipTabAlone() throws Exception {
        TestLogin.signUp("13900000104", "pass01");
        openMine();
        MyCouponActivity coupons = (MyCouponActivity) openCoupons().getContext();
        click(find(coupons.findViewById(R.id.magicIndicator), coupons.getString(R.string.vip_coupon_title)));
        View vip = null;
        // The VIP page is picked from the screen's fragments by type; if several match, the last
        // one is kept.
        for (androidx.fragment.app.Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.lanvito.takeoutfood.ui.fragment.VipCouponFragment) vip = f.getView();
        }
        View page = vip;
        // Lets pending answers arrive, so the absence check below runs against loaded content
        // rather than a page still empty.
        waitForAnswers();
        assertNull(find(page, "新人立减8元")); // the sign-up coupon is an ordinary one
        ((EditText) page.findViewById(R.id.edit_ccoupon)).setText("VIP5");
        click(page.findViewById(R.id.tv_add_coupon));
        waitFor("the VIP coupon in the VIP tab", () -> find(page, "会员专享5元") != null);
        advance(400);
        screenshot(coupons, "vip-coupons");
        shownWithRoom(page, "会员专享5元");
        assertNull(find(page, "新人立减8元"));
    }
}
