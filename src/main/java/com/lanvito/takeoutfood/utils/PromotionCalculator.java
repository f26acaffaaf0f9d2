/*
 * Builds the promotion hint text for a cart: getZengMessage for gift (zeng) activities and
 * getJianMessage for reduction (jian) activities. Each entry point clears all shared lists and
 * copies in the foods and activities. When the cart total is 0 it describes the lowest-threshold
 * activity. Otherwise it computes a diff per activity (relevant total minus threshold), splits the
 * diffs into met and unmet lists, sorts them, and formats one message. All lists and results are
 * instance state of a singleton, so each call overwrites the previous one's lists.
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
import com.lanvito.takeoutfood.bean.ZengDiff;
import com.lanvito.takeoutfood.bean.ZengLimit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PromotionCalculator {
    /**
     * Lazily created shared instance; it keeps the Context of the first getInstance call.
     */
    private static PromotionCalculator instance;
    private Context context;
    /**
     * Last reduction message; getZengMessage does not reset it, and pickText reads it while
     * building gift text.
     */
    private String jianResult = "";
    private String zengResult = "";

    /**
     * 可满赠活动集合
     */
    private List<ZengLimit> zengLimits = new ArrayList<>();

    /**
     * 满足活动的差额集合，有序，差额少的在前
     */
    private List<ZengDiff> zengDiffsMet = new ArrayList<>();

    /**
     * 不满足活动的差额集合，有序，差额少的在前
     */
    private List<ZengDiff> zengDiffsUnmet = new ArrayList<>();

    /**
     * 可满减活动集合
     */
    private List<JianLimit> jianLimits = new ArrayList<>();

    /**
     * 满足活动的差额集合，有序，差额少的在前
     */
    private List<JianDiff> jianDiffsMet = new ArrayList<>();

    /**
     * 不满足活动的差额集合，有序，差额少的在前
     */
    private List<JianDiff> jianDiffsUnmet = new ArrayList<>();

    /**
     * 菜品列表
     */
    private List<Food> foods = new ArrayList<>();

    /**
     * 构造函数，初始化数据
     *
     * @param context 上下文
     */
    public PromotionCalculator(Context context) {
        this.context = context;
    }

    /**
     * 获取单例
     *
     * @return 返回PromotionCalculator对象
     */
    public static PromotionCalculator getInstance(Context context) {
        // Later calls ignore their context and return the first instance; creation is synchronized
        // on PoiSearchManager's class object.
        if (null == instance) {
            synchronized (PoiSearchManager.class) {
                if (null == instance) {
                    instance = new PromotionCalculator(context);
                }
            }
        }
        return instance;
    }

    /**
     * Clears the reduction lists as well as the gift lists, but leaves jianResult as it was.
     */
    public String getZengMessage(List<Food> foodList, List<ZengLimit> activityList) {
        clearList(jianLimits);
        clearList(jianDiffsUnmet);
        clearList(jianDiffsMet);
        clearList(zengLimits);
        clearList(zengDiffsUnmet);
        clearList(zengDiffsMet);
        clearList(foods);

        // activityList and foodList must be non-null, as ArrayList.addAll throws on null.
        zengLimits.addAll(activityList);
        foods.addAll(foodList);

        zengResult = "";

        if (!isEmpty(zengLimits)) {
            float totalPrice = getTotalPrice(foods);
            // A total of 0 covers an empty cart and foods whose counts are all 0 or less.
            if (totalPrice == 0) {
                // Sorts by cost ascending, so get(0) is the lowest gift threshold.
                sortZengLimits(zengLimits);
                ZengLimit firstLimit = zengLimits.get(0);
                // Thresholds above 1 use text 1 with the formatted cost; 1 or less uses text 5
                // with the raw float.
                if (firstLimit.getCostValue() > 1) {
                    zengResult = String.format(Locale.CHINA, context.getString(R.string.zeng_result_text_1), TextHelper.formatDecimal(firstLimit.getCostValue())) +
                            (isEmpty(firstLimit.getItemIds()) ? "" : context.getString(R.string.zeng_limit_designated_goods)) +
                            getUserTypeText(firstLimit.getUserType());
                } else {
                    zengResult = String.format(Locale.CHINA, context.getString(R.string.zeng_result_text_5).toString(), firstLimit.getCostValue()) +
                            (isEmpty(firstLimit.getItemIds()) ? "" : context.getString(R.string.zeng_limit_designated_goods)) +
                            getUserTypeText(firstLimit.getUserType());
                }
            } else {
                evaluateZeng();
            }
        }

        return zengResult;
    }

    /**
     * Adds one ZengDiff per activity, so at least one list is non-empty when buildZengMessage
     * runs. The index stored is the activity's position in zengLimits, used later to read its
     * userType. For example, a cart total of 45 against a cost of 50 gives diffNum -5, which is
     * unmet.
     */
    private void evaluateZeng() {
        ZengLimit zengLimit;
        ZengDiff zengDiff;
        for (int i = 0; i < zengLimits.size(); i++) {
            zengLimit = zengLimits.get(i);
            zengDiff = new ZengDiff();
            if (isEmpty(zengLimit.getItemIds())) {
                // 不需要判断商品，只判断总价是否满够
                float totalPrice = getTotalPrice(foods);
                float diffNum = totalPrice - zengLimit.getCostValue();
                zengDiff.setDiffNum(diffNum);
                zengDiff.setIndex(i);
                zengDiff.setIdLimit(false);
                zengDiff.setTotalPrice(totalPrice);
                zengDiff.setBuyCostValueLimit(zengLimit.getCostValue());
                // A diff of exactly 0 counts as met.
                if (diffNum < 0) {
                    zengDiffsUnmet.add(zengDiff);
                } else {
                    zengDiffsMet.add(zengDiff);
                }
            } else {
                // Item-restricted activities count only the items of their ids.
                addZengDiff(i, zengLimit, zengDiff, true);
            }
        }

        // Unmet sorts with the closest shortfall first, and met with the smallest surplus first.
        sortZengDiffs(zengDiffsUnmet, false);
        sortZengDiffs(zengDiffsMet, true);
        buildZengMessage();
    }

    /**
     * Same clearing and copying as getZengMessage; it also leaves zengResult unchanged.
     */
    public String getJianMessage(List<Food> foodList, List<JianLimit> activityList) {
        clearList(jianLimits);
        clearList(jianDiffsUnmet);
        clearList(jianDiffsMet);
        clearList(zengLimits);
        clearList(zengDiffsUnmet);
        clearList(zengDiffsMet);
        clearList(foods);

        jianLimits.addAll(activityList);
        foods.addAll(foodList);

        jianResult = "";

        if (!isEmpty(jianLimits)) {
            float totalPrice = getTotalPrice(foods);
            if (totalPrice == 0) {
                // Sorted by JianLimitComparator so that get(0) is the activity described for an
                // empty cart.
                sortJianLimits(jianLimits);
                JianLimit firstLimit = jianLimits.get(0);
                // Thresholds above 1 use text 3 with threshold and reduction; 1 or less uses text
                // 4 with the reduction only.
                if (firstLimit.getLimitAmount() > 1) {
                    jianResult = String.format(Locale.CHINA, context.getString(R.string.jian_result_text_3),
                            TextHelper.formatDecimal(firstLimit.getLimitAmount()),
                            TextHelper.formatDecimal(firstLimit.getDerateAmount())) +
                            (isEmpty(firstLimit.getItemIds()) ? "" : context.getString(R.string.zeng_limit_designated_goods)) +
                            getUserTypeText(firstLimit.getUserType());
                } else {
                    jianResult = String.format(Locale.CHINA, context.getString(R.string.jian_result_text_4),
                            TextHelper.formatDecimal(firstLimit.getDerateAmount())) +
                            (isEmpty(firstLimit.getItemIds()) ? "" : context.getString(R.string.zeng_limit_designated_goods)) +
                            getUserTypeText(firstLimit.getUserType());
                }
            } else {
                evaluateJian();
            }
        }

        return jianResult;
    }

    /**
     * buyItemType "10" with ids matches foods by itemId, "20" with ids by categoryId, and no ids
     * compares the whole cart. A limit that has ids but another type adds no diff. Stored indices
     * stay valid because jianLimits is sorted only on the zero-total path, which never reaches
     * here.
     */
    private void evaluateJian() {
        JianLimit jianLimit;
        JianDiff jianDiff;
        for (int i = 0; i < jianLimits.size(); i++) {
            jianLimit = jianLimits.get(i);
            jianDiff = new JianDiff();
            if ("10".equals(jianLimit.getBuyItemType()) && !isEmpty(jianLimit.getItemIds())) {
                addJianDiff(i, jianLimit, jianDiff, true);
            } else if ("20".equals(jianLimit.getBuyItemType()) && !isEmpty(jianLimit.getItemIds())) {
                addJianDiff(i, jianLimit, jianDiff, false);
            } else if (isEmpty(jianLimit.getItemIds())) {
                // 不需要判断商品，只判断总价是否满够
                float totalPrice = getTotalPrice(foods);
                float diffNum = totalPrice - jianLimit.getLimitAmount();
                jianDiff.setDiffNum(diffNum);
                jianDiff.setIdLimit(false);
                jianDiff.setLimitAmount(jianLimit.getLimitAmount());
                jianDiff.setDerateAmount(jianLimit.getDerateAmount());
                jianDiff.setTotolPrice(totalPrice);
                jianDiff.setIndex(i);
                if (diffNum < 0) {
                    jianDiffsUnmet.add(jianDiff);
                } else {
                    jianDiffsMet.add(jianDiff);
                }
            }
        }

        // Unmet sorts with the closest shortfall first, and met with the smallest surplus first.
        sortJianDiffsByLimit(jianDiffsUnmet, false);
        sortJianDiffsByLimit(jianDiffsMet, true);
        buildJianMessage();
    }

    private void clearList(List list) {
        if (!isEmpty(list)) {
            list.clear();
        }
    }

    /**
     * null counts as empty, so callers need no separate null check.
     */
    private boolean isEmpty(List datas) {
        return datas == null || datas.size() == 0;
    }

    private void sortJianLimits(List<JianLimit> limits) {
        Collections.sort(limits, new JianLimitComparator(this));
    }

    private void sortJianDiffsByLimit(List<JianDiff> diffs, boolean isIdLimitFirst) {
        Collections.sort(diffs, new JianDiffNumComparator(this, isIdLimitFirst));
    }

    /**
     * Sorts in place and returns the same list.
     */
    private List<JianDiff> sortJianDiffsByDerate(List<JianDiff> diffs) {
        Collections.sort(diffs, new JianDerateComparator(this));
        return diffs;
    }

    private void sortZengLimits(List<ZengLimit> limits) {
        Collections.sort(limits, new ZengCostComparator(this));
    }

    private void sortZengDiffs(List<ZengDiff> diffs, boolean isIdLimitFirst) {
        Collections.sort(diffs, new ZengDiffNumComparator(this, isIdLimitFirst));
    }

    /**
     * With both lists empty the result is left as is. Each branch
     * narrows to the leading threshold, then takes its largest reduction.
     */
    private void buildJianMessage() {
        if (isEmpty(jianDiffsUnmet) && isEmpty(jianDiffsMet)) {
            return;
        }
        // Only met diffs exist, so the message describes the reduction already reached.
        if (isEmpty(jianDiffsUnmet)) {
            // 用户选择的商品满足满减活动，提示就近满减活动
            jianDiffsMet = filterSameLimit(jianDiffsMet);
            JianDiff diff = jianDiffsMet.get(0);
            // Threshold above 1 uses text 1 with threshold and reduction; otherwise text 4 with
            // the reduction only.
            if (jianDiffsMet.get(0).getLimitAmount() > 1) {
                jianResult = String.format(Locale.CHINA, context.getString(R.string.jian_result_text_1),
                        TextHelper.formatDecimal(jianDiffsMet.get(0).getLimitAmount()),
                        TextHelper.formatDecimal(jianDiffsMet.get(0).getDerateAmount())) +
                        getDiffUserTypeText(diff);

            } else {
                jianResult = String.format(Locale.CHINA, context.getString(R.string.jian_result_text_4),
                        TextHelper.formatDecimal(jianDiffsMet.get(0).getDerateAmount())) +
                        getDiffUserTypeText(diff);
            }

        } else {
            boolean isJianDiffsMetEmpty = isEmpty(jianDiffsMet);
            if (isJianDiffsMetEmpty) {
                // 用户选择商品没有满足任何满减活动，提示就近的满减活动
                jianDiffsUnmet = filterSameLimit(jianDiffsUnmet);
                JianDiff diffs = jianDiffsUnmet.get(0);
                jianResult = String.format(Locale.CHINA, context.getString(R.string.jian_result_text_2),
                        TextHelper.formatDecimal(Math.abs(jianDiffsUnmet.get(0).getDiffNum())),
                        TextHelper.formatDecimal(jianDiffsUnmet.get(0).getDerateAmount())) +
                        (jianDiffsUnmet.get(0).getIdLimit() ? context.getString(R.string.zeng_limit_designated_goods) : "") +
                        getDiffUserTypeText(diffs);
            } else {
                // 部分满减活动已满足，提示已满足的活动和就近未满足的活动
                jianDiffsMet = filterSameLimit(jianDiffsMet);
                JianDiff diffs = jianDiffsMet.get(0);
                JianDiff diffu = jianDiffsUnmet.get(0);
                // Arguments in order: the met reduction, its user-type note, the unmet shortfall
                // as a positive amount, and the unmet reduction.
                jianResult = String.format(Locale.CHINA, context.getString(R.string.jian_result_text_5),
                        TextHelper.formatDecimal(diffs.getDerateAmount()),
                        getDiffUserTypeText(diffs),
                        TextHelper.formatDecimal(Math.abs(diffu.getDiffNum())),
                        TextHelper.formatDecimal(diffu.getDerateAmount())) +
                        (diffu.getIdLimit() ? context.getString(R.string.zeng_limit_designated_goods) : "") +
                        getDiffUserTypeText(diffu);
            }
        }

    }

    private void buildZengMessage() {
        // At least one of the two lists holds an entry here, because every gift activity added a
        // diff.
        zengResult = "";
        if (isEmpty(zengDiffsUnmet)) {
            // 用户选择的商品满足满赠活动，提示就近满赠活动
            ZengDiff u = zengDiffsMet.get(0);
            // Threshold above 1 uses text 3 with a pickText prefix and the threshold; otherwise
            // text 5 as is.
            if (u.getBuyCostValueLimit() > 1) {
                zengResult = String.format(Locale.CHINA, context.getString(R.string.zeng_result_text_3),
                        pickText("A", "a"),
                        TextHelper.formatDecimal(u.getBuyCostValueLimit())) +
                        getUserTypeText(zengLimits.get(u.getIndex()).getUserType());
            } else {
                zengResult = context.getString(R.string.zeng_result_text_5) +
                        getUserTypeText(zengLimits.get(u.getIndex()).getUserType());
            }

        } else if (isEmpty(zengDiffsMet)) {
            // 用户选择商品没有满足任何满赠活动，提示就近的满赠活动
            ZengDiff z = zengDiffsUnmet.get(0);
            // Formats the head unmet diff's diffNum as stored, without abs.
            zengResult = String.format(Locale.CHINA, context.getString(R.string.zeng_result_text_4),
                    pickText("S", "s"),
                    TextHelper.formatDecimal(z.getDiffNum())) +
                    (z.isIdLimit() ? context.getString(R.string.zeng_limit_designated_goods) : "") +
                    getUserTypeText(zengLimits.get(z.getIndex()).getUserType());

        } else {
            // 部分满赠活动已满足，提示已满足的活动和就近未满足的活动
            ZengDiff m = zengDiffsMet.get(0);
            // Uses the head of each sorted list: the smallest surplus among met and the closest
            // shortfall among unmet.
            ZengDiff uf = zengDiffsUnmet.get(0);
            zengResult = String.format(Locale.CHINA, context.getString(R.string.zeng_result_text_2),
                    pickText("G", "g"),
                    getUserTypeText(zengLimits.get(m.getIndex()).getUserType()),
                    TextHelper.formatDecimal(uf.getDiffNum())) +
                    (uf.isIdLimit() ? context.getString(R.string.zeng_limit_designated_goods) : "") +
                    getUserTypeText(zengLimits.get(uf.getIndex()).getUserType());
        }

    }

    /**
     * isJianBuyItemCostValue true matches foods by itemId and false by categoryId, and only those
     * foods count. A limit of 30 on ids [A] with A at 20 and B at 15 gives 20 - 30 = -10, unmet
     * although the cart holds 35.
     */
    private void addJianDiff(int index, JianLimit jianLimit, JianDiff diff, boolean isJianBuyItemCostValue) {
        float totalPrice = getTotalPrice(getFoodsOfIds(foods, jianLimit.getItemIds(), isJianBuyItemCostValue));
        float diffNum = totalPrice - jianLimit.getLimitAmount();
        diff.setDiffNum(diffNum);
        diff.setIdLimit(true);
        diff.setLimitAmount(jianLimit.getLimitAmount());
        diff.setDerateAmount(jianLimit.getDerateAmount());
        diff.setIndex(index);
        if (diffNum < 0) {
            jianDiffsUnmet.add(diff);
        } else {
            jianDiffsMet.add(diff);
        }
    }

    /**
     * Compares the total of the items of the limit's ids, and flags idLimit.
     */
    private void addZengDiff(int index, ZengLimit zengLimit, ZengDiff diff, boolean isZengBuyItemCostValue) {
        // Logs each activity, its matched total, threshold and diff at error level under the tag
        // "diff".
        float totalPrice = getTotalPrice(getFoodsOfIds(foods, zengLimit.getItemIds(), isZengBuyItemCostValue));
        float diffNum = totalPrice - zengLimit.getCostValue();
        Log.e("diff", index + " : " + zengLimit.toString() + " - " + totalPrice + " - " + zengLimit.getCostValue() + " - " + diffNum);
        diff.setDiffNum(diffNum);
        diff.setIdLimit(true);
        diff.setIndex(index);
        diff.setBuyCostValueLimit(zengLimit.getCostValue());
        if (diffNum < 0) {
            zengDiffsUnmet.add(diff);
        } else {
            zengDiffsMet.add(diff);
        }
    }

    /** The foods whose itemId (byItem) or categoryId is one of ids. */
    public static List<Food> getFoodsOfIds(List<Food> foods, List<String> ids, boolean byItem) {
        List<Food> idFoods = new ArrayList<>();
        for (Food food : foods) {
            if (ids.contains(byItem ? food.itemId : food.categoryId)) {
                idFoods.add(food);
            }
        }
        return idFoods;
    }

    /**
     * Returns "" when LocaleUtils reports Chinese. Otherwise it returns the first argument when
     * jianResult is empty and the second when it is not, so a gift message depends on the last
     * getJianMessage call.
     */
    private String pickText(String zng, String jnn) {
        String pickText = "";
        if (LocaleUtils.isChineseLanguage()) {
            return pickText;
        }
        if (TextUtils.isEmpty(jianResult)) {
            pickText = zng;
        } else {
            pickText = jnn;
        }
        return pickText;
    }

    /**
     * Expects a non-empty list already sorted by diff, so diffs.get(0) holds the nearest
     * threshold. Limits are compared with exact float equality, and the result is a new list
     * ordered by reduction, largest first.
     */
    private List<JianDiff> filterSameLimit(List<JianDiff> diffs) {
        List<JianDiff> filterDiffs = new ArrayList<>();
        JianDiff diff0 = diffs.get(0);
        int size = diffs.size();
        for (int index = 0; index < size; index++) {
            JianDiff diff = diffs.get(index);
            if (diff0.getLimitAmount() == diff.getLimitAmount()) {
                filterDiffs.add(diff);
            }
        }
        sortJianDiffsByDerate(filterDiffs);
        return filterDiffs;
    }

    /**
     * For each food with count above 0: (base price + garnish cost) × count. promotionPrice is the
     * base only when isPromotion is 1 and it is above 0. Base 12.8 with garnishes of 3 at count 2
     * gives (12.8 + 3) × 2 = 31.6.
     */
    public synchronized float getTotalPrice(List<Food> selectedFoods) {
        float totalPrice = 0;
        // A null or empty list gives 0, which the entry points treat as an empty cart.
        if (selectedFoods != null && !selectedFoods.isEmpty()) {
            for (Food rightFood : selectedFoods) {
                float materialCosts = 0;
                if (rightFood.selectedGarnishs != null && rightFood.selectedGarnishs.size() > 0) {
                    for (Garnish selectedMaterial : rightFood.selectedGarnishs) {
                        // Null garnishes and counts of 0 or less add nothing.
                        if (selectedMaterial == null || selectedMaterial.garnishCount <= 0) {
                            continue;
                        }
                        materialCosts += selectedMaterial.garnishPrice * selectedMaterial.garnishCount;
                    }
                }
                if (rightFood.count > 0) {
                    totalPrice += ((rightFood.isPromotion == 1 && rightFood.promotionPrice > 0 ? rightFood.promotionPrice : rightFood.itemPrice) + materialCosts) * rightFood.count;
                }
            }
        }
        return totalPrice;
    }

    /**
     * Adds a note only when no user is logged in: "10" gives the member note, "20" the new-user
     * note, any other value nothing.
     */
    private String getUserTypeText(String userType) {
        String userTypeText = "";
        if (!UserPrefs.isLoggedIn()) {
            if ("10".equals(userType)) {
                userTypeText = context.getString(R.string.member_limit);
            } else if ("20".equals(userType)) {
                userTypeText = context.getString(R.string.new_user_limit);
            }
        }
        return userTypeText;
    }

    private String getDiffUserTypeText(JianDiff diff) {
        String text = "";
        if (!UserPrefs.isLoggedIn()) {
            // diff.getIndex() indexes jianLimits, so that list must still hold the activities the
            // diffs were built from.
            text = getUserTypeText(jianLimits.get(diff.getIndex()).getUserType());
        }
        return text;
    }
}
