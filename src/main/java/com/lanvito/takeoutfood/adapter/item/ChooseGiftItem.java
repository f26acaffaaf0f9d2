/*
 * Binds one Food row in the gift picker. It shows the icon, prices and sold-out or coming-soon
 * state, and lets the user add or remove gifts under a GiftItemStrategy looked up by the item's
 * strategyId. The add and remove buttons share one click listener that calls increaseCount or
 * decreaseCount. These methods change state shared with ChooseGiftAdapter: the per-promotion
 * totals in giftCounts, the selectedFoods cart list, the tipView counter text and strategyId. So
 * every row bound to the same adapter sees one total per promotion.
 */
package com.lanvito.takeoutfood.adapter.item;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.ChooseGiftAdapter;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.GiftItemStrategy;
import com.lanvito.takeoutfood.ui.activity.PhotoActivity;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChooseGiftItem extends ItemViewBinder<Object> {


    /**
     * Same map object as adapter.giftCounts. It maps promoId to the number of gifts chosen under
     * that promotion and is read and written by every row.
     */
    public Map<String, Integer> promoCounts;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_coming_soon)
    ImageView ivComingSoon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.sell_price)
    TextView sellPrice;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.add_or_reduce_layout)
    LinearLayout addOrReduceLayout;
    @BindView(R.id.tv_options)
    TextView tvOptions;
    @BindView(R.id.sell_out_img)
    ImageView sellOutImg;
    @BindView(R.id.gift_flag_icon)
    ImageView giftFlagIcon;
    @BindView(R.id.tv_gift_food_hint)
    TextView tvGiftFoodHint;


    private final ChooseGiftAdapter adapter;
    /**
     * Strategies keyed by strategyId; bind looks each item's strategy up here, and a missing key
     * gives null.
     */
    private final ArrayMap<String, GiftItemStrategy> strategies;

    public ChooseGiftItem(ChooseGiftAdapter adapter, ArrayMap<String, GiftItemStrategy> strategies) {
        this.adapter = adapter;
        this.strategies = strategies;
        this.promoCounts = adapter.giftCounts;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_choose_gift;
    }

    private void loadIcon(Food item) {
        List<String> images = item.images;
        // Status 2 shows the big grey dot and never loads an image.
        if (item.status == 2) {
            ivIcon.setImageResource(R.drawable.icon_dot_grey_big);
        } else if (images == null || images.size() == 0) {
            ivIcon.setImageResource(R.drawable.icon_dot_grey_small);
        } else {
            String url = images.get(0);
            // The tag holds the last URL requested for this view. The placeholder is reset only
            // when the URL changes, so a recycled row that still shows another image is cleared,
            // while rebinding the same URL does not flicker.
            if (!TextUtils.equals(url, (String) ivIcon.getTag(R.id.tag_glide))) {
                ivIcon.setImageResource(R.drawable.icon_dot_grey_small);
            }
            Glide.with(ivIcon.getContext())
                    .load(url)
                    .error(R.drawable.icon_dot_grey_small)
                    .transform(new GlideRoundTransform(ivIcon.getContext(), 3)).into(ivIcon);
            ivIcon.setTag(R.id.tag_glide, url);
        }
    }

    /**
     * Each bind creates a new listener that captures the item and strategy, so a recycled view
     * always acts on its current row.
     */
    private View.OnClickListener createClickListener(final Food item, final GiftItemStrategy strategy) {
        return view -> {
            switch (view.getId()) {
                case R.id.iv_icon: {
                    List<String> images = item.images;
                    if (images == null || images.isEmpty()) {
                        return;
                    }
                    Intent intent = new Intent(context, PhotoActivity.class);
                    // The cast requires item.images to be an ArrayList.
                    intent.putStringArrayListExtra("images", (ArrayList<String>) item.images);
                    context.startActivity(intent);
                    break;
                }
                case R.id.iv_reduce:
                    decreaseCount(item, strategy);
                    break;
                case R.id.iv_add:
                    increaseCount(item, strategy);
                    break;
            }
        };
    }

    @Override
    public void bind(Object object, int position) {
        // The object is cast to Food, so any other row type throws here; a null item leaves the
        // views as they were.
        final Food item = (Food) object;
        if (item != null) {
            // Name
            tvName.setText(item.itemName);

            tvOptions.setVisibility(View.GONE);

            // Img
            loadIcon(item);

            // Price
            if (item.isPromotion == 1) {
                originalPrice.setVisibility(View.VISIBLE);
                // setFlags replaces all paint flags, so anti-aliasing is set again next to the
                // strike-through.
                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originalPrice.setText("¥" + TextHelper.formatDecimal(item.itemPrice));
                sellPrice.setText("¥" + TextHelper.formatDecimal(item.promotionPrice));
                sellPrice.setTextColor(context.getResources().getColor(R.color.price));

            } else {
                originalPrice.setVisibility(View.GONE);
                sellPrice.setText("¥" + TextHelper.formatDecimal(item.itemPrice));
                sellPrice.setTextColor(context.getResources().getColor(R.color.select_options));
            }

            tvDesc.setText(item.desc);
            // The name is limited to one line only when a description is shown under it.
            tvName.setSingleLine(!TextUtils.isEmpty(item.desc));
            sellOutImg.setVisibility(item.status == 1 ? View.VISIBLE : View.GONE);
            ivComingSoon.setVisibility(item.status == 2 ? View.VISIBLE : View.GONE);

            // Status 1 (sold out) and 2 (coming soon) hide the count controls and remove the row's
            // click listener.
            if (item.status == 1 || item.status == 2) {
                addOrReduceLayout.setVisibility(View.GONE);
                tvNum.setVisibility(View.INVISIBLE);
                tvGiftFoodHint.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            } else {

                // With a null strategy the listeners are still set, but increaseCount and
                // decreaseCount return at once and the controls keep their old visibility.
                GiftItemStrategy strategy = strategies.get(item.strategyId);
                View.OnClickListener listener = createClickListener(item, strategy);
                itemView.setOnClickListener(listener);
                ivReduce.setOnClickListener(listener);
                ivAdd.setOnClickListener(listener);
                if (strategy != null) {
                    if (strategy.valid) {
                        addOrReduceLayout.setVisibility(View.VISIBLE);
                        ivAdd.setVisibility(View.VISIBLE);
                        tvNum.setVisibility(View.VISIBLE);
                        // Reduce starts hidden; refreshCount shows it only if this item is already
                        // in selectedFoods.
                        ivReduce.setVisibility(View.GONE);
                        tvGiftFoodHint.setVisibility(View.GONE);
                        refreshCount(item, strategy);
                    } else {
                        addOrReduceLayout.setVisibility(View.GONE);
                        tvGiftFoodHint.setVisibility(View.VISIBLE);
                        tvNum.setVisibility(View.GONE);

                        float headerOffset = adapter.headerOffset;
                        int costValue = strategy.costValue;
                        // For example, with costValue 50, a headerOffset of 30 shows
                        // order_count_not_enough with "50", and 50 or more shows
                        // pick_gift_coming_soon.
                        if (headerOffset >= costValue) {
                            tvGiftFoodHint.setText(R.string.pick_gift_coming_soon);
                        } else {
                            tvGiftFoodHint.setText(String.format(context.getString(R.string.order_count_not_enough), costValue + ""));
                        }
                    }
                }
            }
        }
    }

    /**
     * Syncs the count shown with the cart. It runs only if the promotion already has a total, then
     * copies the count from the selectedFoods entry with the same itemId.
     */
    protected void refreshCount(Food item, GiftItemStrategy strategy) {
        String promoId = strategy.promoId;
        if (promoCounts.containsKey(promoId)) {
            List<Food> selectedFoods = adapter.selectedFoods;
            if (selectedFoods == null || selectedFoods.isEmpty()) {
                // On an empty cart it returns before touching tvNum, so the recycled view keeps
                // the text it had.
                return;
            }
            ivReduce.setVisibility(View.GONE);

            for (Food food : selectedFoods) {
                if (TextUtils.equals(food.itemId, item.itemId)) {
                    item.count = food.count;

                    tvNum.setText(food.count + "");
                    String itemMax = item.itemMax;
                    if (!TextUtils.isEmpty(itemMax) && itemMax.matches("\\d+")) {
                        int max = Integer.valueOf(itemMax);
                        // itemMax must be all digits to count as a cap, and "0" means no cap; with
                        // itemMax "3" and count 3, add is hidden.
                        if (item.count >= max && max != 0) {
                            ivAdd.setVisibility(View.GONE);
                        }
                    }
                    ivReduce.setVisibility(View.VISIBLE);
                    break;
                }
            }

        } else {
            tvNum.setText("");
            ivReduce.setVisibility(View.GONE);
        }
    }

    /**
     * Lowers the item's count, never below 0, updates the cart, shows add again while under the
     * cap, then lowers the promotion total. For example, a total of 2 becomes 1 and the tip shows
     * "1/limit".
     */
    public void decreaseCount(Food item, GiftItemStrategy strategy) {
        if (strategy == null) {
            return;
        }
        item.count = item.count - 1;
        if (item.count <= 0) {
            item.count = 0;
            tvNum.setText("");
            ivReduce.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            tvNum.setText(item.count + "");
        }
        List<Food> temp = removeFromCart(item);
        // removeFromCart already took the item out, so it is put back, at the end of the list,
        // only while its count is positive.
        if (item.count > 0) {
            temp.add(item);
        }

        String itemMax = item.itemMax;
        if (!TextUtils.isEmpty(itemMax) && itemMax.matches("\\d+")) {
            int max = Integer.valueOf(itemMax);
            if (item.count < max || max == 0) {
                ivAdd.setVisibility(View.VISIBLE);
            }
        }
        String promoId = strategy.promoId;
        if (promoCounts.containsKey(promoId)) {
            int count = promoCounts.get(promoId) - 1;
            // When the total drops to 0 the promotion key is removed, so refreshCount and
            // increaseCount treat it as unused and adapter.strategyId is cleared.
            if (count <= 0) {
                promoCounts.remove(promoId);
                adapter.tipView.setText("0/" + strategy.giftCountLimit);
                adapter.strategyId = "";
            } else {
                promoCounts.put(promoId, count);
                adapter.tipView.setText(count + "/" + strategy.giftCountLimit);
                adapter.strategyId = strategy.strategyId;
            }
        } else {
            adapter.tipView.setText("0/" + strategy.giftCountLimit);
            adapter.strategyId = "";
        }
        adapter.selectedFoods = temp;


    }

    /**
     * Adds one of this item unless the promotion total has reached giftCountLimit. For example,
     * with a limit of 2 and a total of 2, it shows a toast and changes nothing.
     */
    public void increaseCount(Food item, GiftItemStrategy strategy) {
        if (strategy == null) {
            return;
        }
        String promoId = strategy.promoId;
        if (strategy != null && promoCounts.containsKey(promoId)) {
            int orginalCount = promoCounts.get(promoId);
            if (orginalCount >= strategy.giftCountLimit) {
                showToast(String.format(context.getString(R.string.pick_gift_count), strategy.giftCountLimit + ""));
                return;
            }
        }
        ivReduce.setVisibility(View.VISIBLE);
        adapter.strategyId = strategy.strategyId;
        item.count = item.count + 1;
        String itemMax = item.itemMax;
        if (!TextUtils.isEmpty(itemMax) && itemMax.matches("\\d+")) {
            int max = Integer.valueOf(itemMax);
            // At the cap the count text shows max, not item.count, and add is hidden so the count
            // cannot rise again from this row.
            if (item.count >= max && max != 0) {
                tvNum.setText(max + "");
                ivAdd.setVisibility(View.GONE);
            } else {
                tvNum.setText(item.count + "");
            }
        } else {
            tvNum.setText(item.count + "");
        }
        item.giftPromoId = promoId;
        int count = item.count;

        List<Food> temp = removeFromCart(item);
        temp.add(item);
        // With no total yet, the new total is the item's own count (1 after the first add);
        // otherwise it is the old total plus 1.
        if (promoCounts.containsKey(promoId)) {
            count = promoCounts.get(promoId) + 1;
        }
        promoCounts.put(promoId, count);
        adapter.tipView.setText(count + "/" + strategy.giftCountLimit);
        adapter.selectedFoods = temp;
    }

    /**
     * Removes the first entry with the same itemId from adapter.selectedFoods itself and returns
     * that same list, so callers that reassign it keep the same object. The list must not be null.
     */
    protected List<Food> removeFromCart(Food item) {
        List<Food> temp = adapter.selectedFoods;
        for (int i = 0, length = temp.size(); i < length; i++) {
            Food food = temp.get(i);
            if (TextUtils.equals(food.itemId, item.itemId)) {
                temp.remove(i);
                break;
            }
        }
        return temp;
    }

}
