/*
 * Shows package-search results as restaurant cards. Each card shows the name with the keyword
 * highlighted, cuisine, per-person spend, distance, logo, a store tag, a flow of NEW, PROMO, BWI
 * and server-defined labels, and up to three set meals. Tapping a card whose status is not "03"
 * shows a loading indicator and requests the branch's warnings, and PackageSearchWarningCallback
 * receives the result along with this adapter, the restaurant and its position. Tapping a meal row
 * skips that request and calls openRestaurantDetail directly.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.LabelBean;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PackageSearchListAdapter extends LoadingListAdapter<Restaurant> {
    /**
     * Set once at construction, then used to highlight card names and passed to each
     * SearchMealAdapter for its meal rows.
     */
    private String keyword;
    Warning warning;

    public PackageSearchListAdapter(Context context, List<Restaurant> list, String keyword) {
        super(context, list);
        this.keyword = keyword;
    }

    @Override
    protected ItemViewBinder<Restaurant> createItemHolder(int viewType) {
        return new ListItem();
    }

    /**
     * Binds one restaurant card, and its annotated fields are filled by
     * PackageSearchListAdapter$ListItem_ViewBinding.
     */
    public class ListItem extends ItemViewBinder<Restaurant> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cuisine)
        TextView tvCuisine;
        @BindView(R.id.mRelResView)
        RelativeLayout mRelResView;
        @BindView(R.id.fl_tags)
        FlowLayout mFlowLayout;
        @BindView(R.id.tv_available_tag)
        TextView mAvalibTag;
        @BindView(R.id.ll_view_more)
        LinearLayout eal_viewM;
        @BindView(R.id.rel_meal)
        RecyclerView mRelMeal;
        @BindView(R.id.tv_see_more)
        TextView mSeeMore;
        @BindView(R.id.tv_tip_capita)
        TextView tv_tip_capita;

        @Override
        public void bind(final Restaurant restaurant, int position) {
            if (restaurant == null) {
                return;
            }
            // Rows are recycled, so the label flow is emptied before this restaurant's labels are
            // added; otherwise labels from an earlier item would pile up.
            mFlowLayout.removeAllViews();
            view.setBackgroundResource(R.drawable.shape_shadow);

            TextHelper.highlightMatchColor(tvName, restaurant.rest, keyword,
                    context.getResources().getColor(R.color.c_04B7BD));
            tvCuisine.setText(restaurant.cuisine);
            // For example, personConsume 50 shows ¥50 followed by the currency string resource.
            tv_tip_capita.setText("¥" + restaurant.personConsume + context.getResources().getString(R.string.currency));

            // 距离, 超过1000m时以km显示, 否则以m显示
            StringBuilder distanceBuilder = new StringBuilder();
            // A distance of exactly 1000 still shows in metres, and in the metre branch the int
            // cast drops any fraction.
            if (restaurant.distance > 1000) {
                distanceBuilder.append(TextHelper.formatFloat(restaurant.distance / 1000, 1)).append("km");
            } else {
                distanceBuilder.append((int) restaurant.distance).append("m");
            }
            tvDistance.setText(distanceBuilder);
            // Copied to a local so the click lambda keeps this bind's status.
            String status = restaurant.status;
            // 门店图标
            DrawableRequestBuilder request = Glide.with(context.getApplicationContext()).load(restaurant.logo);
            request.placeholder(R.drawable.img_res);
            request.error(R.drawable.img_res);
            request.centerCrop();
            request.into(icon);
            //门店标签
            if (!TextUtils.isEmpty(restaurant.generalStore)) {
                mAvalibTag.setVisibility(View.VISIBLE);
                mAvalibTag.setText(restaurant.generalStore);
            } else {
                mAvalibTag.setVisibility(View.GONE);
            }
            // 状态为"03"时点击无反应
            view.setOnClickListener(v -> {
                if (!TextUtils.equals(status, "03")) {
                    loadRestaurantDetail(restaurant, position);
                }
            });
            //NEW标签
            if (restaurant.newFlg == 1) {
                TextView label = new TextView(context);
                label.setText(context.getString(R.string.newflg));
                label.setTextColor(context.getResources().getColor(R.color.c_ffffff));
                label.setTextSize(9);
                label.setEllipsize(TextUtils.TruncateAt.END);
                label.setSingleLine(true);
                label.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1),
                        DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                label.setBackgroundResource(R.drawable.seckill_new_label);
                mFlowLayout.addView(label);
            }

            //PROMO标签
            if (restaurant.promotionFlg == 1) {
                TextView label = new TextView(context);
                label.setText(context.getString(R.string.promo));
                label.setTextColor(context.getResources().getColor(R.color.c_FFC603));
                label.setTextSize(9);
                label.setEllipsize(TextUtils.TruncateAt.END);
                label.setSingleLine(true);
                label.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1),
                        DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                label.setBackgroundResource(R.drawable.seckill_promo_label);
                mFlowLayout.addView(label);
            }

            //BWI标签
            if (restaurant.bwic != 0) {
                TextView label = new TextView(context);
                label.setText(context.getString(R.string.title_bwi));
                label.setTextColor(context.getResources().getColor(R.color.c_444444));
                label.setTextSize(9);
                label.setEllipsize(TextUtils.TruncateAt.END);
                label.setSingleLine(true);
                label.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1),
                        DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                label.setBackgroundResource(R.drawable.shape_bwi_bg);
                mFlowLayout.addView(label);
            }

            if (!LocaleUtils.isEmptyList(restaurant.restTags)) {
                for (LabelBean labelBean : restaurant.restTags) {
                    TextView label;
                    if (mFlowLayout != null) {
                        label = createLabelView(labelBean);
                        mFlowLayout.addView(label);
                    }
                }
            }

            // With five meals, the first three go into a new list and See more is shown; with
            // three or fewer, the original list is used as it is and See more is hidden.
            if (!LocaleUtils.isEmptyList(restaurant.setMeal)) {
                eal_viewM.setVisibility(View.VISIBLE);
                mRelMeal.setLayoutManager(new LinearLayoutManager(context));
                List<PackageDetail> list = new ArrayList<>();
                if (restaurant.setMeal.size() > 3) {
                    mSeeMore.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 3; i++) {
                        list.add(restaurant.setMeal.get(i));
                    }
                } else {
                    mSeeMore.setVisibility(View.GONE);
                    list = restaurant.setMeal;
                }
                LoadingListAdapter<PackageDetail> loadingListAdapter = new SearchMealAdapter(context, list, keyword);
                mRelMeal.setAdapter(loadingListAdapter);
                loadingListAdapter.setOnItemClickListener((view, newsItem, appPosition) -> {
                    // Meal clicks skip the warning check and pass the position reported by the
                    // meal list's click, not the card's position.
                    openRestaurantDetail(restaurant, appPosition);
                });
            } else {
                eal_viewM.setVisibility(View.GONE);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_search_package_list;
        }
    }

    /**
     * Logs an analytics event with the restaurant name and position joined by a comma, then starts
     * RestaurantDetailsActivity for the branch with isPack true and fromType "5".
     */
    final void openRestaurantDetail(Restaurant restaurant, int position) {
        MobclickAgent.onEvent(context, "DineInDeals_ClickARest", restaurant.rest + "," + position);
        Intent intent = new Intent(context, RestaurantDetailsActivity.class);
        intent.putExtra("branchId", restaurant.branchId);
        intent.putExtra("res_come_form", 1);
        intent.putExtra("isPack", true);
        intent.putExtra("fromType", "5");
        intent.putExtra("External", "6 ");
        context.startActivity(intent);
    }

    /**
     * Builds a label sized like the built-in ones but styled from the bean, with text in
     * fontColor, a 1px border in borderColor, a bgColor fill and 3dp corners. Color.parseColor
     * throws IllegalArgumentException on an unrecognised color string, so all three color fields
     * must hold valid colors.
     */
    public TextView createLabelView(LabelBean labelBean) {
        TextView label = new TextView(context);
        label.setText(labelBean.tagName);
        label.setTextColor(Color.parseColor(labelBean.fontColor));
        label.setTextSize(9);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setSingleLine(true);
        label.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils2.dpToPx(3));
        gradientDrawable.setStroke(1, Color.parseColor(labelBean.borderColor));
        gradientDrawable.setColor(Color.parseColor(labelBean.bgColor));
        label.setBackgroundDrawable(gradientDrawable);
        return label;
    }

    /**
     * 加载门店详情<br>
     */
    void loadRestaurantDetail(final Restaurant restaurant, int position) {
        // The loading indicator is shown before the warning request starts, and the response goes
        // to PackageSearchWarningCallback.
        showLoading(R.string.please_wait);
        ApiClient.getInstance().fetchWarning(restaurant.branchId)
                .subscribe(new PackageSearchWarningCallback(this, restaurant, position));
    }
}
