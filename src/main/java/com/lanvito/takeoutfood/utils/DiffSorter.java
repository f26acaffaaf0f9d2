/*
 * Works out how far a cart of foods is above or below each full-reduction (strategy 10) and
 * multi-gift (strategy 50) threshold, then builds the prompt texts and a ResCartPromo from the
 * result. The constructor runs everything once. Activities are first filtered by user type and by
 * whether any cart food matches their item or category ids. Each kept limit then becomes a diff
 * (matched subtotal minus threshold), placed into a met list or a short list and sorted. The
 * reduction pass runs before the gift pass, and the gift text depends on the reduction text that
 * pass leaves.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.bean.JianDiff;
import com.lanvito.takeoutfood.bean.JianLimit;
import com.lanvito.takeoutfood.bean.ResCartPromo;
import com.lanvito.takeoutfood.bean.ZengDiff;
import com.lanvito.takeoutfood.bean.ZengLimit;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 满减/多满赠 促销差额计算
 */
public class DiffSorter {

    private Context context;
    /**
     * Gift tiers kept by classifyActivite; a ZengDiff's index is its position in this list.
     */
    private List<ZengLimit> zengGiftLimits = new ArrayList<>();
    private List<ZengLimit> pendingZengLimits = new ArrayList<>();

    /**
     * Gift diffs whose matched subtotal reaches the tier cost (diffNum >= 0), and those still
     * short of it.
     */
    private List<ZengDiff> zengDiffsMet = new ArrayList<>();
    private List<ZengDiff> zengDiffsShort = new ArrayList<>();

    private List<JianLimit> pendingJianLimits = new ArrayList<>();
    /**
     * Reduction limits kept by classifyActivite; JianDiff indexes and getDiffUserTypeLabel look up
     * entries here by position.
     */
    private List<JianLimit> jianLimits = new ArrayList<>();

    /**
     * Reduction diffs with diffNum >= 0 and with diffNum < 0, sorted before buildJianText reads
     * index 0.
     */
    private List<JianDiff> jianDiffsMet = new ArrayList<>();
    private List<JianDiff> jianDiffsShort = new ArrayList<>();

    private List<ActiviteResp.Activite> activites;
    private List<Food> foods = new ArrayList<>();

    private String jianPromoText = ""; // 满减
    private String zengPromoText = "";// 多满赠
    /**
     * Set by buildJianText: the applied reduction and its threshold when a tier is met, but the
     * first short tier's values when none is met.
     */
    private float derateAmount;// 满减额度
    private float derateAmountLimit;// 满X的额度

    /**
     * Filled in by buildJianText; getCartPromo adds the type and returns this same instance.
     */
    private ResCartPromo cartPromo = new ResCartPromo();

    public DiffSorter(Context context, List<ActiviteResp.Activite> activites, List<Food> foods) {
        this.context = context;
        this.foods = foods;
        this.activites = activites;

        // The only caller of computePromotions, so results reflect the cart as passed here; the
        // lists are never cleared.
        computePromotions();
    }


    /**
     * Treats null like an empty list, so limit item-id lists that may be null can be passed
     * directly.
     */
    private boolean isListEmpty(List<?> diffs) {
        if (diffs == null || diffs.size() == 0) {
            return true;
        }

        return false;
    }

    /**
     * 生成多满赠提示文字
     */
    private void buildZengText() {
        // Every gift tier yields one diff in computeZengDiffs, so at least one of the two lists is
        // non-empty and each get(0) below has an element.
        zengPromoText = "";

        if (isListEmpty(zengDiffsShort)) {// 全部满足
            // The lists are already sorted, so index 0 is the first met tier after sorting; its
            // index field finds the tier's user type.
            ZengDiff servedDiff = zengDiffsMet.get(0);
            String for_1 = String.format(
                    Locale.CHINA,
                    context.getString(R.string.multiple_zeng_1),
                    pickUnitLabel("A", "a"),
                    PriceFormatUtils.formatDecimal(servedDiff.getBuyCostValueLimit()));
            ZengLimit servedLimit = zengGiftLimits.get(servedDiff.getIndex());
            String for_2 = getUserTypeLabel(servedLimit.getUserType());

            zengPromoText = for_1 + for_2;
        } else if (isListEmpty(zengDiffsMet)) {// 全部不满足
            ZengDiff altDiff = zengDiffsShort.get(0);
            String equalsPlus = String.format(Locale.CHINA, context.getString(R.string.multiple_zeng_3),
                    pickUnitLabel("S", "s"), PriceFormatUtils.formatDecimal(altDiff.getDiffNum()));
            // The commodity suffix is added only when the tier is restricted to specific item ids.
            zengPromoText = equalsPlus + (altDiff.isIdLimit() ? context.getString(R.string.commodity) : "");

            ZengLimit limit = zengGiftLimits.get(altDiff.getIndex());
            zengPromoText += getUserTypeLabel(limit.getUserType());
        } else {
            ZengDiff servedDiff = zengDiffsMet.get(0);
            ZengDiff altDiff = zengDiffsShort.get(0);

            // Mixed case: the met tier's user label plus the shortfall of the first short tier.
            String plusAndLess = String.format(Locale.CHINA, context.getString(R.string.multiple_zeng_2),
                    pickUnitLabel("G", "g"), getUserTypeLabel(zengGiftLimits.get(servedDiff.getIndex()).getUserType()),
                    PriceFormatUtils.formatDecimal(altDiff.getDiffNum()));
            zengPromoText = plusAndLess + (altDiff.isIdLimit() ? context.getString(R.string.commodity) : "");

            ZengLimit limit = zengGiftLimits.get(altDiff.getIndex());
            zengPromoText += getUserTypeLabel(limit.getUserType());
        }
    }

    /**
     * 计算满减/赠差额
     */
    private void computePromotions() {
        // With no activities, both texts keep their initial empty values and every diff list stays
        // empty.
        if (LocaleUtils.isEmptyList(activites)) {
            return;
        }

        jianPromoText = "";
        zengPromoText = "";

        classifyActivites(activites);

        // 满减
        if (!isListEmpty(jianLimits)) {// 有满减
            float totalPrice = calcTotalPrice(foods);
            // A cart totalling 0 skips the diff pass, so no reduction text is built.
            if (totalPrice == 0) {// 无商品
                jianPromoText = "";
            } else {// 2.计算满减
                computeJianDiffs();
            }
        } else {
            jianPromoText = "";
        }

        // 多满赠
        if (!isListEmpty(zengGiftLimits)) {//有多满赠
            float totalPrice = calcTotalPrice(foods);
            if (totalPrice == 0) {
                zengPromoText = "";
            } else {// 2.计算多满赠
                computeZengDiffs();
            }
        } else {
            zengPromoText = "";
        }
    }

    /**
     * 计算满减差额
     */
    private void computeJianDiffs() {
        // The loop index is stored in each diff so later code can find its limit in jianLimits.
        for (int i = 0; i < jianLimits.size(); i++) {//本地条件满足判断
            JianLimit limit = jianLimits.get(i);
            JianDiff diff = new JianDiff();
            diff.setmActivityName(limit.getmActivityName());

            // Limits that have item ids but a buyItemType other than "10" or "20" match none of
            // these branches and produce no diff.
            if ("10".equals(limit.getBuyItemType()) && !isListEmpty(limit.getItemIds())) {//商品
                addJianDiff(i, limit, diff, true);
            } else if ("20".equals(limit.getBuyItemType()) && !isListEmpty(limit.getItemIds())) {//分类
                addJianDiff(i, limit, diff, false);
            } else if (isListEmpty(limit.getItemIds())) {//无限制
                float total = calcTotalPrice(foods);
                // E.g. a cart of 40 against a limit of 50 gives -10 and goes to the short list;
                // against 30 it gives 10 and counts as met.
                float diffNum = total - limit.getLimitAmount();
                diff.setDiffNum(diffNum);
                diff.setIdLimit(false);
                diff.setLimitAmount(limit.getLimitAmount());
                diff.setDerateAmount(limit.getDerateAmount());
                diff.setTotolPrice(total);
                diff.setIndex(i);

                // 是否为满足
                if (diffNum < 0) {//不满足
                    jianDiffsShort.add(diff);
                } else {
                    jianDiffsMet.add(diff);
                }
            }
        }

        // Short diffs sort with ascend false and met diffs with ascend true, so buildJianText can
        // take index 0 of each.
        sortJianDiffs(jianDiffsShort, false);
        sortJianDiffs(jianDiffsMet, true);
        buildJianText();
    }

    /**
     * 计算多赠差额
     */
    private void computeZengDiffs() {
        for (int i = 0; i < zengGiftLimits.size(); i++) {
            ZengLimit limit = zengGiftLimits.get(i);
            ZengDiff diff = new ZengDiff();
            diff.setmActivityName(limit.getmActivityName());
            // A tier without item ids counts the whole cart; any tier with item ids matches by
            // item id only, since there is no category branch for gifts.
            if (isListEmpty(limit.getItemIds())) {//无限制
                float total = calcTotalPrice(foods);
                float diffNum = total - limit.getCostValue();
                diff.setDiffNum(diffNum);
                diff.setIndex(i);
                diff.setIdLimit(false);
                diff.setTotalPrice(total);
                diff.setBuyCostValueLimit(limit.getCostValue());
                if (diffNum < 0) {
                    zengDiffsShort.add(diff);
                } else {
                    zengDiffsMet.add(diff);
                }
            } else {//商品
                addZengDiff(i, limit, diff, true);
            }
        }

        sortZengDiffs(zengDiffsShort, false);
        sortZengDiffs(zengDiffsMet, true);
        buildZengText();
    }

    public float getDerateAmount2() {
        return derateAmount;
    }


    public float getDerateAmountLimit() {
        return derateAmountLimit;
    }


    /**
     * jianPromoText is empty whenever no reduction tier is met, so such a cart falls through to
     * the gift check, even though buildJianText has already set promoName.
     */
    public ResCartPromo getCartPromo() {
        if (!TextUtils.isEmpty(jianPromoText)) {
            cartPromo.promoType = 1;//满减
        } else if (!TextUtils.isEmpty(zengPromoText)) {
            cartPromo.promoName = context.getString(R.string.zeng_preferential);//多赠促销
            cartPromo.promoType = 2;//多赠
        } else {
            return null;
        }

        return cartPromo;
    }

    /**
     * 对活动进行分类
     */
    private void classifyActivite(ActiviteResp.Activite activite) {
        // An activity applies when its user type equals the promo's user type, when the promo has
        // no user type, or when the activity's user type is "0".
        if ((activite.userType != null && activite.userType.equals(activite.promoUserType)) ||//权限匹配
                (TextUtils.isEmpty(activite.promoUserType) || "0".equals(activite.userType))) {//不限制
            if (10 == activite.strategyType) {// 满减
                JianLimit limit = new JianLimit();
                limit.setBuyItemType(activite.buyItemType);
                limit.setDerateAmount(activite.derateAmount);
                limit.setLimitAmount(activite.limitAmount);
                limit.setItemIds(activite.itemIds);
                limit.setmActivityName(activite.promoName);
                limit.setUserType(activite.promoUserType);

                // With a non-zero total, the limit is kept at the first food if it has no item
                // ids, or at the first matching food: by itemId for type "10", by categoryId for
                // "20". The break stops the same limit being added more than once.
                float totalPrice = calcTotalPrice(foods);
                if (totalPrice != 0) {
                    for (int i = 0; i < foods.size(); i++) {
                        Food food = foods.get(i);
                        String buyItemType = activite.buyItemType;
                        if (isListEmpty(activite.itemIds)) {
                            jianLimits.add(limit);
                            break;
                        }

                        if ("10".equals(buyItemType)) {//商品
                            if (activite.itemIds.contains(food.itemId)) {
                                jianLimits.add(limit);
                                break;
                            }
                        } else if ("20".equals(buyItemType)) {//分类
                            if (activite.itemIds.contains(food.categoryId)) {
                                jianLimits.add(limit);
                                break;
                            }
                        }
                    }
                } else {//0元时
                    jianLimits.add(limit);
                }
            } else if (50 == activite.strategyType) {// 多满赠
                List<ZengLimit> giftLimits = activite.giftLimits;
                if (giftLimits != null) {
                    // Each tier object from the response is changed in place to carry the
                    // activity's item type, user type and name.
                    for (ZengLimit z : giftLimits) {		//多满赠活动
                        z.setBuyItemType(activite.buyItemType);
                        z.setUserType(activite.promoUserType);
                        z.setmActivityName(activite.promoName);

                        float totalPrice = calcTotalPrice(foods);
                        if (totalPrice == 0) {
                            zengGiftLimits.add(z);
                        } else {
                            for (int i = 0; i < foods.size(); i++) {
                                Food food = foods.get(i);
                                if (isListEmpty(z.getItemIds()) || z.getItemIds().contains(food.itemId)) {
                                    zengGiftLimits.add(z);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 只保留与第一项满额相同的满减差额
     */
    private List<JianDiff> filterSameLimit(List<JianDiff> jianDiffsMet) {
        // Expects a non-empty, already sorted list. Keeps every diff sharing the first one's
        // limitAmount and reorders them with DerateAmountComparator. E.g. met limits 50, 50, 30
        // with a 50 first give a two-item list.
        List<JianDiff> equalList = new ArrayList<>();

        JianDiff baseDiff = jianDiffsMet.get(0);
        int size = jianDiffsMet.size();
        for (int i = 0; i < size; i++) {
            JianDiff diff = jianDiffsMet.get(i);
            // Exact float equality, so only identical thresholds are grouped.
            if (baseDiff.getLimitAmount() == diff.getLimitAmount()) {
                equalList.add(diff);
            }
        }
        return sortJianDiffsByLimit(equalList);
    }

    /**
    * 生成满减提示文字
    */
    private void buildJianText() {
        derateAmount = 0.0f;
        // All met: the text shows the chosen tier's threshold and reduction, and cartPromo records
        // that cut.
        if (isListEmpty(jianDiffsShort)) {// 全部满足
            jianDiffsMet = filterSameLimit(jianDiffsMet);

            JianDiff servedDiff = jianDiffsMet.get(0);//已经是排序的
            String jianBaseInfo = String.format(Locale.CHINA, context.getString(R.string.jian_if_strategy),
                    PriceFormatUtils.formatDecimal(jianDiffsMet.get(0).getLimitAmount()),
                    PriceFormatUtils.formatDecimal(jianDiffsMet.get(0).getDerateAmount()));
            jianBaseInfo += getDiffUserTypeLabel(servedDiff);
            jianPromoText = jianBaseInfo; //已经满足

            cartPromo.promoName = servedDiff.getmActivityName();
            derateAmount = servedDiff.getDerateAmount();

            derateAmountLimit = servedDiff.getLimitAmount();
            cartPromo.cutMonkey = derateAmount;
            cartPromo.cutMonkeyLimit = derateAmountLimit;
        } else if (isListEmpty(jianDiffsMet)) {// 全部不满足

            // None met: the text stays empty, so getCartPromo won't report a reduction.
            // derateAmount and derateAmountLimit still take the first short tier's values, while
            // cartPromo's cut fields are zeroed.
            JianDiff altDiff = jianDiffsShort.get(0);
            jianPromoText = ""; //不满足
            cartPromo.promoName = altDiff.getmActivityName();
            derateAmount = altDiff.getDerateAmount();
            derateAmountLimit = altDiff.getLimitAmount();
            cartPromo.cutMonkey = 0.f;
            cartPromo.cutMonkeyLimit = 0.f;
        } else {// 已满足的满减 + 未满足的最前一项差额

            // Reduces the met list to the group sharing the first threshold, so servedDiff comes
            // from that group's reordering.
            jianDiffsMet = filterSameLimit(jianDiffsMet);

            JianDiff servedDiff = jianDiffsMet.get(0);
            JianDiff altDiff = jianDiffsShort.get(0);

            // E.g. a cart of 40 with tiers 30-off-5 and 50-off-10: served reduction 5, and
            // altDiff's diffNum of -10 becomes 10 more needed for 10 off.
            jianPromoText = String.format(Locale.CHINA, context.getString(R.string.jian_full_info),
                    PriceFormatUtils.formatDecimal(servedDiff.getDerateAmount()), getDiffUserTypeLabel(servedDiff),
                    PriceFormatUtils.formatDecimal(Math.abs(altDiff.getDiffNum())),
                    PriceFormatUtils.formatDecimal(altDiff.getDerateAmount())) + (altDiff.getIdLimit() ? context.getString(R.string.commodity) : "") + getDiffUserTypeLabel(altDiff);

            cartPromo.promoName = servedDiff.getmActivityName();
            derateAmount = servedDiff.getDerateAmount();

            derateAmountLimit = servedDiff.getLimitAmount();
            cartPromo.cutMonkey = derateAmount;
            cartPromo.cutMonkeyLimit = derateAmountLimit;
        }
    }

    private void classifyActivites(List<ActiviteResp.Activite> activites) {
        for (ActiviteResp.Activite activite : activites) {
            classifyActivite(activite);
        }
    }

    /**
     * Sorts in place; ascend selects the comparator's direction: false for short lists, true for
     * met lists.
     */
    private void sortZengDiffs(List<ZengDiff> zengDiffs, final boolean ascend) {
        Comparator<ZengDiff> comparator = new DiffNumComparator(this, ascend);
        Collections.sort(zengDiffs, comparator);
    }

    /**
     * Sorts in place and returns the same list instance.
     */
    private List<JianDiff> sortJianDiffsByLimit(List<JianDiff> jianDiffsMet) {
        Comparator<JianDiff> comparator = new DerateAmountComparator(this);
        Collections.sort(jianDiffsMet, comparator);
        return jianDiffsMet;
    }


    /**
     * Returns no label when the language is Chinese. Otherwise it returns the first argument when
     * there is no reduction text and the second when there is, so it relies on buildJianText
     * having already run.
     */
    private String pickUnitLabel(String en, String zh) {
        if (LocaleUtils.isChineseLanguage()) {
            return "";
        }

        if (TextUtils.isEmpty(jianPromoText)) {
            return en;
        }

        return zh;
    }

    /**
     * Labels the user type only for users who are not logged in: "10" gives the tourist string,
     * "20" the member string, anything else empty.
     */
    private String getUserTypeLabel(String diff) {
        if (!UserPrefs.isLoggedIn()) {
            if ("10".equals(diff)) {
                return context.getString(R.string.user_tourist);
            } else if ("20".equals(diff)) {
                return context.getString(R.string.user_member);
            }
        }
        return "";
    }

    private void addZengDiff(int i, ZengLimit limit, ZengDiff diff, boolean isZengItem) {
        // Only cart foods whose ids are in the tier's list count toward its cost value.
        float total = calcTotalPrice(PromotionCalculator.getFoodsOfIds(foods, limit.getItemIds(), isZengItem));
        float diffNum = total - limit.getCostValue();
        // Logs each item-restricted tier's subtotal, cost and difference at error level.
        Log.e("diff", i + " : " + limit.toString() + " - " + total + " - " + limit.getCostValue() + " - " + diffNum);
        diff.setDiffNum(diffNum);
        diff.setIdLimit(true);
        diff.setIndex(i);
        diff.setBuyCostValueLimit(limit.getCostValue());

        // 是否为满足
        if (diffNum < 0) {
            zengDiffsShort.add(diff);
        } else {
            zengDiffsMet.add(diff);
        }
    }

    private void sortJianDiffs(List<JianDiff> diffs, final boolean ascend) {
        Comparator<JianDiff> comparator = new JianDiffNumComparator2(this, ascend);
        Collections.sort(diffs, comparator);
    }

    /**
     * Empty for logged-in users; otherwise labels the user type of the limit at this diff's index
     * in jianLimits.
     */
    private String getDiffUserTypeLabel(JianDiff diff) {
        if(UserPrefs.isLoggedIn()) return "";
        return getUserTypeLabel(jianLimits.get(diff.getIndex()).getUserType());
    }

    /**
     * 计算选中商品价( 商品单价*购买数量 + 加料 )
     */
    public synchronized float calcTotalPrice(List<Food> foodList) {
        // Returns 0 for a null or empty list. Each food with count > 0 adds (garnish total + unit
        // price) times count. E.g. two garnishes at 3 plus itemPrice 15 give 21, and a count of 2
        // adds 42.
        float balancePrice = 0;
        int garnishPrice; // 加料的价格
        int foodPrice;
        int itemPrice;
        if (foodList == null || foodList.isEmpty()) {
            return balancePrice;
        }
        // 商品总计
        for (Food food : foodList) {
            // 加料的价格
            garnishPrice = 0;
            // Null garnishes and those with count 0 or less add nothing.
            if (food.selectedGarnishs != null && food.selectedGarnishs.size() > 0) {
                for (Garnish garnish : food.selectedGarnishs) {
                    if (garnish != null && garnish.garnishCount > 0) {
                        garnishPrice += garnish.garnishPrice * garnish.garnishCount;
                    }
                }
            }

            if (food.count > 0) {
                itemPrice = 0;
                // The discount price is used only when the food is flagged 1 and the price is
                // positive; the int cast drops any fraction of the unit sum.
                if (food.isPromotion == 1 && food.promotionPrice > 0) {
                    // 若商品为限时折扣中的菜品, 则商品的折扣单价 = 折扣价格 + 加料价格
                    itemPrice = (int) (garnishPrice + food.promotionPrice);
                } else {
                    // 商品的单价 = 原价 + 加料价格
                    itemPrice = (int) (garnishPrice + food.itemPrice);
                }
                foodPrice = itemPrice * food.count;
                balancePrice += foodPrice;
                int buyCount = food.count;

            }
        }

        return balancePrice;
    }

    /**
     * isJianItem true matches by item id (buyItemType "10"), false by category id ("20"); index i
     * ties the diff back to jianLimits.
     */
    private void addJianDiff(int i, JianLimit limit, JianDiff diff, boolean isJianItem) {
        // Only the foods matching the limit's item ids (or category ids) count towards the
        // threshold.
        float diffNum = calcTotalPrice(PromotionCalculator.getFoodsOfIds(foods, limit.getItemIds(), isJianItem))
                - limit.getLimitAmount();
        diff.setDiffNum(diffNum);
        diff.setIdLimit(true);
        diff.setLimitAmount(limit.getLimitAmount());
        diff.setDerateAmount(limit.getDerateAmount());
        diff.setIndex(i);

        // 是否为满足
        if (diffNum < 0) {//不满足
            jianDiffsShort.add(diff);
        } else {
            jianDiffsMet.add(diff);
        }
    }
}
