/*
 * Unit checks of the cart line totals, cart keys, promotion totals and hints, and date helpers.
 * They use hand-made Food, Garnish and promotion objects with no screen involved. The food helper
 * gives every dish exactly one garnish line, so a line total includes garnish price times garnish
 * count for each dish.
 */
package com.lanvito.takeoutfood.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.bean.OnLineSubSel;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.bean.JianLimit;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.CartPromoCalculator;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.DateUtils;
import com.lanvito.takeoutfood.utils.PromotionCalculator;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/** The rules the cart and checkout screens rest on. */
public class CoreRulesTest extends AppTestBase {

    /**
     * Builds a dish with a single garnish; passing 0 for the garnish price or count leaves the
     * garnish out of the price.
     */
    private static Food food(float price, int count, float garnishPrice, int garnishCount) {
        Food f = new Food();
        f.itemPrice = price;
        f.count = count;
        Garnish g = new Garnish();
        g.garnishPrice = garnishPrice;
        g.garnishCount = garnishCount;
        f.selectedGarnishs = new ArrayList<>(Arrays.asList(g));
        return f;
    }

    @Test
    public void cartLineTotals() {
        Food promo = food(10, 5, 0, 0);
        promo.isPromotion = 1;
        promo.promotionPrice = 8;
        // promotion_quantity caps how many of the count get promotionPrice; the rest are charged
        // itemPrice.
        promo.promotion_quantity = 3;
        assertEquals(44f, CartManager.getFoodTotalPrice(promo), 0.001f); // 3 at 8, 2 at 10
        // Garnishes are charged per dish: 2 x (12.5 + 2 x 1.5) = 31.
        assertEquals(2 * (12.5f + 2 * 1.5f), CartManager.getFoodTotalPrice(food(12.5f, 2, 1.5f, 2)), 0.001f);
        Food gift = food(10, 2, 1, 1);
        // A gift line costs nothing, garnishes included.
        gift.isLargess = true;
        assertEquals(0f, CartManager.getFoodTotalPrice(gift), 0.001f);
    }

    /** The cart key of dish "5" with these spec choices, or with these garnishes (once each) when specs is false. */
    private static String cartKey(boolean specs, String... ids) {
        Food f = new Food();
        f.itemId = "5";
        f.specs_detail = new ArrayList<>();
        f.selectedGarnishs = new ArrayList<>();
        for (String id : ids) {
            if (specs) {
                OnLineSubSel s = new OnLineSubSel();
                s.sub_item_choice_id = id;
                f.specs_detail.add(s);
            } else {
                Garnish g = new Garnish();
                g.choiceId = id;
                g.garnishCount = 1;
                f.selectedGarnishs.add(g);
            }
        }
        return CartManager.getFoodKey(f);
    }

    @Test
    public void choicesWhoseIdsShareDigitsMakeSeparateCartLines() {
        // Ids whose digits overlap, such as 12 beside 12 and 1, or 12 beside 12 and 21, must still
        // give different keys, so one extra choice always makes a separate cart line.
        assertNotEquals(cartKey(true, "12"), cartKey(true, "12", "1"));
        assertNotEquals(cartKey(false, "12"), cartKey(false, "12", "21"));
    }

    @Test
    public void promotionHintTotals() {
        PromotionCalculator calc = PromotionCalculator.getInstance(app);
        Food promo = food(20, 1, 0, 0);
        promo.isPromotion = 1;
        promo.promotionPrice = 15;
        // A promotion dish counts at its promotionPrice: (12.8 + 3) x 2 + 15 = 46.6.
        assertEquals((12.8f + 3) * 2 + 15, calc.getTotalPrice(Arrays.asList(food(12.8f, 2, 3, 1), promo)), 0.001f);
        // A dish with count 0 adds nothing, even with a garnish selected.
        assertEquals(0f, calc.getTotalPrice(Arrays.asList(food(9, 0, 1, 1))), 0.001f);
    }

    @Test
    public void itemReductionCountsOnlyItsItems() {
        ActiviteResp.Activite promo = new ActiviteResp.Activite();
        promo.strategyType = 10; // 满50减10 on dish "A" only
        promo.buyItemType = "10";
        promo.itemIds = Arrays.asList("A");
        promo.limitAmount = 50;
        promo.derateAmount = 10;
        Food a = food(20, 1, 0, 0);
        a.itemId = "A";
        Food b = food(40, 1, 0, 0);
        b.itemId = "B";
        // 20 of dish A falls short of 50, whatever else the cart holds: no reduction in the cart.
        assertNull(new CartPromoCalculator(app, Arrays.asList(promo), Arrays.asList(a, b)).getCartPromo());
    }

    @Test
    public void reductionHintIsEmptyWhenNoReductionCounts() {
        JianLimit jian = new JianLimit();
        jian.setLimitAmount(50);
        jian.setItemIds(Arrays.asList("x"));
        jian.setBuyItemType("30");
        // The reduction lists only dish x, and the cart's dish has no itemId, so nothing counts
        // toward the 50 threshold and the hint is the empty string.
        assertEquals("", PromotionCalculator.getInstance(app)
                .getJianMessage(Arrays.asList(food(30, 1, 0, 0)), Arrays.asList(jian)));
    }

    @Test
    public void datesAndDays() {
        // An unparseable string gives null rather than throwing.
        assertNull(DateHelper.parseDateTime("not a date"));
        Calendar now = Calendar.getInstance();
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        Calendar before = (Calendar) now.clone();
        before.add(Calendar.MINUTE, -1);
        Calendar after = (Calendar) now.clone();
        after.add(Calendar.MINUTE, 1);
        // The range check runs only when a minute either side of now falls on the same day, so a
        // run at midnight is not tested across two days.
        if (before.get(Calendar.DAY_OF_YEAR) == after.get(Calendar.DAY_OF_YEAR)) {
            assertTrue(DateHelper.isInTimeRange(hm.format(before.getTime()), hm.format(after.getTime())));
        }
        long t = System.currentTimeMillis();
        assertTrue(DateUtils.isSameDayMillis(t, t));
        // A time a full 24 hours later must not count as the same day.
        assertFalse(DateUtils.isSameDayMillis(t, t + 24L * 3600 * 1000));
    }
}
