/*
 * Shows a list of restaurants for an H5 page: createItemHolder gives every row a ListItem, whose
 * bind fills name, cuisine, a distance, time and fee line, badges and the logo from one
 * H5Restaurant. Tapping a row calls requestRestaurantBranch, which shows a loading message and
 * subscribes an H5WarningCallback to the warning fetch for that restaurant. openRestaurantDetails
 * starts RestaurantDetailsActivity with the branch id plus the fromType and surl given at
 * construction. createTagView turns server tag colors into styled labels.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.H5Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.DensityUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class H5ResListAdapter extends LoadingListAdapter<H5Restaurant> {
    /**
     * fromType and surl are only passed on as intent extras when the details screen opens.
     */
    private String fromType;
    private String surl;
    /**
     * resType 2 switches the fee wording to shipping; any other value uses delivery wording.
     */
    private int resType;

    public H5ResListAdapter(Context context , List<H5Restaurant> restaurants, String fromType, String pUrl, int resType) {
        super(context, restaurants);
        this.fromType = fromType;
        this.surl = pUrl;
        this.resType = resType;
    }

    @Override
    protected ItemViewBinder<H5Restaurant> createItemHolder(int viewType) {
        return new ListItem();
    }

    Warning warning;

    public class ListItem extends ItemViewBinder<H5Restaurant> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.iv_rest_status)
        TextView ivRestStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cuisine)
        TextView tvCuisine;
        @BindView(R.id.tv_rest_info)
        TextView tvRestInfo;
        @BindView(R.id.icon_break)
        ImageView iconBreak;
        @BindView(R.id.rel_res_view)
        RelativeLayout mRelResView;
        @BindView(R.id.flow)
        FlowLayout mFlowLayout;
        @BindView(R.id.top_view)
        ImageView TopImageView;
        @BindView(R.id.tv_pretag)
        TextView mTvPreTag;

        @Override
        protected int getLayoutId() {
            return R.layout.h5_layout_restaurant;
        }

        @Override
        public void bind(final H5Restaurant restaurant, final int position) {
            // A null restaurant returns before any view is touched, so the row keeps whatever a
            // previous bind showed.
            if (restaurant == null) {
                return;
            }
            // Rows are recycled, so each optional view is explicitly shown or hidden on every bind
            // rather than only when data is present.
            if (!TextUtils.isEmpty(restaurant.diypic)) {
                TopImageView.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(restaurant.diypic)
                        .into(TopImageView);
            } else {
                TopImageView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(restaurant.preOrderTime)) {
                mTvPreTag.setText(restaurant.preOrderTime);
                mTvPreTag.setVisibility(View.VISIBLE);
            } else {
                mTvPreTag.setVisibility(View.GONE);
            }
            // Clearing the flow layout first stops badges from a previous bind from piling up,
            // since every badge below is added fresh.
            mFlowLayout.setVisibility(View.VISIBLE);
            mFlowLayout.removeAllViews();
            ivRestStatus.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.selector_rest_bg_clickable);
            tvName.setText(restaurant.Name);
            tvCuisine.setText(restaurant.cuisine);
            String distance = null;
            // Distances above 1000 switch to kilometres with a one-decimal format argument: 1500
            // becomes 1500/1000f = 1.5, formatted and followed by km. Exactly 1000 is not above
            // the limit and stays 1000m.
            if (restaurant.distance > 1000) {
                distance = TextHelper.formatFloat(restaurant.distance / 1000f, 1) + "km";
            } else {
                distance = restaurant.distance + "m";
            }
            String delivery;
            // A zero fee shows a free label. Otherwise the fee is formatted after a ¥ sign, with a
            // Chinese prefix when the locale is Chinese and an English suffix otherwise; a cost of
            // 5 with resType 2 in English gives ¥, the formatted 5, then shipping fee.
            if (restaurant.delivery_cost == 0f) {
                if(resType==2){
                    delivery = context.getString(R.string.free_shipping);
                }else {
                    delivery = context.getString(R.string.free_delivery);
                }
            } else {
                if(resType==2){
                    if (LocaleUtils.isChineseLanguage()) {
                        delivery = "运费" + "¥" + TextHelper.formatDecimal(restaurant.delivery_cost);
                    } else {
                        delivery = "¥" + TextHelper.formatDecimal(restaurant.delivery_cost) + " shipping fee";
                    }
                }else {
                    if (LocaleUtils.isChineseLanguage()) {
                        delivery = "配送费" + "¥" + TextHelper.formatDecimal(restaurant.delivery_cost);
                    } else {
                        delivery = "¥" + TextHelper.formatDecimal(restaurant.delivery_cost) + " delivery fee";
                    }
                }
            }
            // the status is fixed, so items are always shown as open
            final String restaurantStatusCode = "01";
            // In the open case, online retailers show only the fee and eat-in-only restaurants
            // (onlyEatin "1") only the distance. All others show distance, time and fee joined by
            // " | ", such as 800m, then times 30 with the minute string, then the fee.
            switch (restaurantStatusCode) {
                case "01":
                    ivRestStatus.setVisibility(View.GONE);
                    iconBreak.setVisibility(View.GONE);
                    if (restaurant.IsOnlineRetailers) {
                        tvRestInfo.setText(delivery);
                    } else {
                        if (TextUtils.equals("1", restaurant.onlyEatin)) {
                            tvRestInfo.setText(distance);
                        } else {
                            final String deliveryTime = restaurant.times + context.getString(R.string.time_min);
                            tvRestInfo.setText(distance + " | " + deliveryTime + " | " + delivery);
                        }
                    }
                    break;
                case "02":
                    iconBreak.setVisibility(View.GONE);
                    ivRestStatus.setBackgroundResource(R.drawable.icon_rest_close);
                    ivRestStatus.setText(R.string.temperorily_close);
                    view.setBackgroundColor(Color.parseColor("#F4F4F4"));
                    tvRestInfo.setText(distance);
                    break;
                case "03":
                    iconBreak.setVisibility(View.GONE);
                    ivRestStatus.setBackgroundResource(R.drawable.icon_rest_predict);
                    ivRestStatus.setText(R.string.predict);
                    mTvPreTag.setText(restaurant.preOrderTime);
                    mTvPreTag.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("1", restaurant.onlyEatin)) {
                        tvRestInfo.setText(distance);
                    }
                    break;
                default:
                    ivRestStatus.setVisibility(View.GONE);
                    iconBreak.setVisibility(View.VISIBLE);

            }

            // Badges go into the flow layout in this order: cross-river icon, new, promotion,
            // out-of-range, scan-to-order, then server tags at the end; the out-of-range badge is
            // skipped for eat-in-only restaurants.
            if (restaurant.crossRiver == 1) {
                final ImageView iv = new ImageView(context);
                iv.setImageResource(R.drawable.icon_new_across_the_river);
                // dpToPx converts the 17 dp square size to pixels for the current screen density.
                iv.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dpToPx(17), DensityUtils.dpToPx(17)));
                mFlowLayout.addView(iv);
            }
            if (restaurant.newFlg == 1) {
                TextView new_icon = new TextView(context);
                new_icon.setText(context.getString(R.string.new_icon));
                new_icon.setTextColor(context.getResources().getColor(R.color.white));
                new_icon.setTextSize(9);
                new_icon.setEllipsize(TextUtils.TruncateAt.END);
                new_icon.setSingleLine(true);
                new_icon.setPadding(DensityUtils.dpToPx(6), DensityUtils.dpToPx(1), DensityUtils.dpToPx(6), DensityUtils.dpToPx(1));
                new_icon.setBackgroundResource(R.drawable.icon_new_across_xiaodi);
                mFlowLayout.addView(new_icon);
            }

            if (restaurant.promotionFlg == 1) {
                TextView promote_icon = new TextView(context);
                promote_icon.setText(context.getString(R.string.promote_icon));
                promote_icon.setTextColor(context.getResources().getColor(R.color.black));
                promote_icon.setTextSize(9);
                promote_icon.setEllipsize(TextUtils.TruncateAt.END);
                promote_icon.setSingleLine(true);
                promote_icon.setPadding(DensityUtils.dpToPx(6), DensityUtils.dpToPx(1), DensityUtils.dpToPx(6), DensityUtils.dpToPx(1));
                promote_icon.setBackgroundResource(R.drawable.shape_rect_orange_round);
                mFlowLayout.addView(promote_icon);
            }

            if ((restaurant.IsShow == 1) && !TextUtils.equals("1", restaurant.onlyEatin)) {
                TextView start_delivery = new TextView(context);
                start_delivery.setText(context.getString(R.string.not_in_delivery_range));
                start_delivery.setTextColor(context.getResources().getColor(R.color.search_black));
                start_delivery.setTextSize(9);
                start_delivery.setEllipsize(TextUtils.TruncateAt.END);
                start_delivery.setSingleLine(true);
                start_delivery.setPadding(DensityUtils.dpToPx(6), DensityUtils.dpToPx(1), DensityUtils.dpToPx(6), DensityUtils.dpToPx(1));
                start_delivery.setBackgroundResource(R.drawable.shape_rect_stroke_gray);
                mFlowLayout.addView(start_delivery);
            }

            if (restaurant.bwic) {
                final TextView iv_scancode = new TextView(context);
                iv_scancode.setText(context.getString(R.string.scan_order));
                iv_scancode.setTextColor(context.getResources().getColor(R.color.wallet_coupon_available));
                iv_scancode.setTextSize(9);
                iv_scancode.setEllipsize(TextUtils.TruncateAt.END);
                iv_scancode.setSingleLine(true);
                iv_scancode.setPadding(DensityUtils.dpToPx(6), DensityUtils.dpToPx(1), DensityUtils.dpToPx(6), DensityUtils.dpToPx(1));
                iv_scancode.setBackgroundResource(R.drawable.shape_rect_stroke_green);
                mFlowLayout.addView(iv_scancode);
            }

            // The logo loads with the application context and shows icon_res_default both while
            // loading and when the load fails.
            final DrawableRequestBuilder thumbnail = Glide
                    .with(context.getApplicationContext())
                    .load(restaurant.Logo);
            thumbnail.placeholder(R.drawable.icon_res_default);
            thumbnail.error(R.drawable.icon_res_default);
            thumbnail.centerCrop();
            thumbnail.into(icon);
            // Because restaurantStatusCode is fixed at "01", the "03" check never blocks the tap
            // and every tap requests the branch warning.
            view.setOnClickListener(view1 -> {
                if (!TextUtils.equals(restaurantStatusCode, "03")) {
                    requestRestaurantBranch(restaurant, position);
                }
            });

            // Server tags are appended last, so they appear after the built-in badges.
            if (!LocaleUtils.isEmptyList(restaurant.RestaurantTag) && mFlowLayout != null) {
                for (H5Restaurant.RestaurantTagBean r : restaurant.RestaurantTag) {
                    TextView tagView = createTagView(r);
                    mFlowLayout.addView(tagView);
                }
            }
        }
    }

    /**
     * Logs the tap with name and position joined by a comma, then opens the details screen.
     * branchId is sent as a string built from restaurant_id; res_come_form 1 and External "1" are
     * fixed extras.
     */
    final void openRestaurantDetails(H5Restaurant restaurant, int position) {
        MobclickAgent.onEvent(context, "DineInDeals_ClickARest", restaurant.Name + "," + position);

        Intent intent = new Intent(context, RestaurantDetailsActivity.class);
        intent.putExtra("branchId", "" + restaurant.restaurant_id);
        intent.putExtra("res_come_form", 1);
        intent.putExtra("External", "1");
        intent.putExtra("fromType", fromType);
        intent.putExtra("surl", surl);
        context.startActivity(intent);
    }

    /**
     * Colors come from the tag's FontColor, BorderColor and BgColor strings through
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot read, so one
     * bad tag color fails the whole bind. The background is a rounded 3 dp rectangle with a 1 px
     * border.
     */
    public TextView createTagView(H5Restaurant.RestaurantTagBean r) {
        final TextView tagView = new TextView(context);
        tagView.setText(r.Name);
        tagView.setTextColor(Color.parseColor(r.FontColor));
        tagView.setTextSize(9);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setSingleLine(true);
        tagView.setPadding(DensityUtils.dpToPx(6), DensityUtils.dpToPx(1), DensityUtils.dpToPx(6), DensityUtils.dpToPx(1));
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(3));
        gradientDrawable.setStroke(1, Color.parseColor(r.BorderColor));
        gradientDrawable.setColor(Color.parseColor(r.BgColor));
        tagView.setBackgroundDrawable(gradientDrawable);
        return tagView;
    }

    /**
     * The loading message is shown before the request; H5WarningCallback receives this adapter,
     * the restaurant and the position so it can act on the result.
     */
    void requestRestaurantBranch(H5Restaurant restaurant, int position) {
        showLoading(R.string.msg_data_loading);

        ApiClient.getInstance()
                .fetchWarning(restaurant.restaurant_id + "")
                .subscribe(new H5WarningCallback(this, restaurant, position));
    }
}
