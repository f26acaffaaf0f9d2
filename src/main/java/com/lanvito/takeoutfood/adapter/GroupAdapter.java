/*
 * Shows the category sidebar. Each row displays the category name, a type icon chosen from the
 * category, a highlight when it is the selected position, and a badge with the category's food
 * count. setSelectedPosition moves the highlight and redraws all rows unless setLocked(true) has
 * frozen it.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Category;

import java.util.List;

public class GroupAdapter extends LoadingListAdapter<Category> {

    /**
     * Starts at 0, so the first row is highlighted until a selection is set.
     */
    private int selectedPosition;
    /**
     * While true, setSelectedPosition ignores calls entirely, neither storing the position nor
     * redrawing.
     */
    private boolean locked;

    /**
     * Matched against categoryId, together with the localized title, to pick the promo and
     * discount icons.
     */
    public final String promoCategoryId = "sherpa_rexiao";
    public final String discountCategoryId = "sherpa_cuxiao";

    public GroupAdapter(Context context, List<Category> items) {
        super(context, items);
    }

    @Override
    protected ItemViewBinder<Category> createItemHolder(int viewType) {
        return new GroupItem();
    }

    public void setSelectedPosition(int selectedPosition) {
        if (!locked) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public class GroupItem extends ItemViewBinder<Category> {
        @BindView(R.id.tv_group)
        TextView tvGroup;
        @BindView(R.id.rl_root_view)
        RelativeLayout mRootView;
        @BindView(R.id.cart_bad_view)
        TextView mBadView;
        @BindView(R.id.type_icon)
        ImageView typeIcon;

        @Override
        protected int getLayoutId() {
            return R.layout.group_item;
        }

        @Override
        public void bind(Category t, int position) {
            // Carriage returns are removed only for display; the comparisons below use the
            // unmodified name.
            tvGroup.setText(t.categoryName.replaceAll("\r", ""));
            typeIcon.setVisibility(View.GONE);
            // The icon comes from the first match. Promo and discount need both the localized
            // title and the fixed id, the weekly recommendation needs only the title, and then
            // newFlg of 1 is checked. Anything else has no icon.
            if (TextUtils.equals(t.categoryName, context.getString(R.string.promo_title)) && TextUtils.equals(t
                    .categoryId, promoCategoryId)) {
                typeIcon.setImageResource(R.drawable.promo_fire_icon);
                typeIcon.setVisibility(View.VISIBLE);
                mBadView.setVisibility(View.GONE);
            } else if (TextUtils.equals(t.categoryName, context.getString(R.string.discount_title)) &&
                    TextUtils.equals(t.categoryId, discountCategoryId)) {
                typeIcon.setImageResource(R.drawable.promo_diccount_icon);
                typeIcon.setVisibility(View.VISIBLE);
                mBadView.setVisibility(View.GONE);
            } else if (TextUtils.equals(t.categoryName, context.getString(R.string.recommend_this_week))) {
                typeIcon.setImageResource(R.drawable.promo_recommend_icon);
                typeIcon.setVisibility(View.VISIBLE);
                mBadView.setVisibility(View.GONE);
            } else if (t.newFlg == 1) {
                typeIcon.setImageResource(R.drawable.promo_new_icon);
                typeIcon.setVisibility(View.VISIBLE);
            } else {
                typeIcon.setVisibility(View.GONE);
            }
            //设置被选中状态下的背景颜色和字体颜色
            if (selectedPosition == position) {
                mRootView.setBackgroundColor(context.getResources().getColor(R.color.in_content_bg_color));
                tvGroup.setFocusable(true);
                tvGroup.setFocusableInTouchMode(true);
            }
            //普通状态下的背景颜色和字体颜色
            else {
                tvGroup.setFocusable(false);
                mRootView.setBackgroundColor(Color.parseColor("#efefef"));
                tvGroup.setFocusableInTouchMode(false);
            }
            // The badge shows the food count only when it is above zero and ismAddSelf is false;
            // this check runs last, so it decides badge visibility for every row.
            if (t.FoodCount > 0 && !t.ismAddSelf) {
                mBadView.setVisibility(View.VISIBLE);
                mBadView.setText(t.FoodCount + "");
            } else {
                mBadView.setVisibility(View.GONE);
            }
        }
    }

}
