/*
 * Lists restaurants. createItemHolder returns an empty-state holder for view type 2 and a
 * ContentItem for type 1. ContentItem.bind fills a row with name, cuisine, distance, fee, open
 * status, tags and promotions. Tapping a row that is not closed calls loadRestaurantDetail, which
 * calls showLoading and fetches warnings for the branch through ApiClient, handing the result to a
 * RestaurantWarningCallback2 built with this adapter. openRestaurantDetail starts the detail
 * screen with the utensil field and the fromType of the hosting ShowCaseRestaurantListActivity, so
 * the context must be that activity.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.BranchDescript;
import com.lanvito.takeoutfood.bean.LabelBean;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Utensil;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.ShowCaseRestaurantListActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideRoundImage;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ShowCaseRestaurantAdapter extends LoadingListAdapter<Restaurant> {

    public ShowCaseRestaurantAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected ItemViewBinder createItemHolder(int viewType) {
        if (viewType == 2) {
            return new EmptyItem();
        } else if (viewType == 1) {
            return new ContentItem();
        }
        return null;
    }

    /**
     * Records a HomeClickARest analytics event whose value is the restaurant name and position,
     * e.g. "Noodle House,3", then opens RestaurantDetailsActivity. The context cast throws
     * ClassCastException unless the adapter was built with a ShowCaseRestaurantListActivity.
     */
    final void openRestaurantDetail(Restaurant restaurant, int position) {
        MobclickAgent.onEvent(context, "HomeClickARest", restaurant.rest + "," + position);
        Intent intent = new Intent(context, RestaurantDetailsActivity.class);
        intent.putExtra("branchId", restaurant.branchId);
        intent.putExtra("utenils", utensil);
        intent.putExtra("fromType", ((ShowCaseRestaurantListActivity) context).fromType);
        context.startActivity(intent);
    }

    private Utensil utensil;
    Warning warning;

    /**
     * Shows the please_wait loading state, then requests the branch's warnings. The subscriber is
     * given this adapter, the restaurant and its position.
     */
    void loadRestaurantDetail(Restaurant restaurant, int position) {
        showLoading(R.string.please_wait);
        ApiClient.getInstance().fetchWarning(restaurant.branchId).subscribe(new RestaurantWarningCallback2(this, restaurant, position));
    }

    /**
     * Row holder for one restaurant. Its view fields are set by id through
     * ShowCaseRestaurantAdapter$ContentItem_ViewBinding.
     */
    public class ContentItem extends ItemViewBinder<Restaurant> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.ivRestStatus)
        TextView ivRestStatus;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCuisine)
        TextView tvCuisine;
        @BindView(R.id.tvRestInfo)
        TextView tvRestInfo;
        @BindView(R.id.ic_break)
        ImageView iconBreak;
        @BindView(R.id.promo_view)
        LinearLayout promoView;
        @BindView(R.id.tv_show_more)
        TextView mShowMoreView;
        @BindView(R.id.content_layout)
        LinearLayout mPromoList;
        @BindView(R.id.tag_flow_layout)
        FlowLayout mFlowLayout;
        @BindView(R.id.tv_pre_tag)
        TextView mTvPreTag;

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_restaurant_item;
        }

        @Override
        public void bind(Restaurant restaurant, int position) {
            // A null item returns before the resets below, so the row keeps whatever it showed
            // before.
            if (restaurant == null) return;
            // Rows are reused and tags are appended below, so the flow layout is emptied first.
            // Likewise the status badge, pre-order tag, info text and background are reset before
            // the status switch sets only what it needs.
            mFlowLayout.removeAllViews();
            String cost;
            String distanceStr;
            ivRestStatus.setVisibility(View.VISIBLE);
            mTvPreTag.setVisibility(View.GONE);
            tvRestInfo.setText("");
            view.setBackgroundResource(R.drawable.card_view_bg);
            tvName.setText(restaurant.rest);
            tvCuisine.setText(restaurant.cuisine);
            // Over 1000 the distance is divided by 1000, formatted by formatFloat to one decimal
            // and suffixed "km". Otherwise it is cast to int, so exactly 1000 still shows as
            // "1000m".
            if (restaurant.distance > 1000) {
                distanceStr = TextHelper.formatFloat(restaurant.distance / 1000, 1) + "km";
            } else {
                distanceStr = (int) restaurant.distance + "m";
            }
            // A zero fee picks a string resource by branchType. A non-zero fee builds a
            // shipping-fee text for branchType 1 and a delivery-fee text otherwise, with Chinese
            // or English wording chosen by LocaleUtils.isChineseLanguage.
            if (restaurant.deliveryFee == 0) {
                if (restaurant.branchType == 1) {
                    cost = context.getString(R.string.no_delivery_fee);
                } else {
                    cost = context.getString(R.string.free_delivery);
                }
            } else {
                if (restaurant.branchType == 1) {
                    if (LocaleUtils.isChineseLanguage()) {
                        cost = "运费¥" + TextHelper.formatDecimal(restaurant.deliveryFee);
                    } else {
                        cost = "¥" + TextHelper.formatDecimal(restaurant.deliveryFee) + " shipping fee";
                    }
                } else {
                    if (LocaleUtils.isChineseLanguage()) {
                        cost = "配送费¥" + TextHelper.formatDecimal(restaurant.deliveryFee);
                    } else {
                        cost = "¥" + TextHelper.formatDecimal(restaurant.deliveryFee) + " delivery fee";
                    }
                }
            }


            String status = restaurant.status;
            // Switching on a null String throws NullPointerException, so status must be non-null
            // here.
            switch (status) {
                // Only this case adds the delivery time, joining distance, time and fee with " |
                // ". branchType 1 rows show just the fee text.
                case "01"://在营
                    iconBreak.setVisibility(View.GONE);
                    ivRestStatus.setVisibility(View.GONE);
                    if (restaurant.branchType != 1) {
                        String timeStr = restaurant.deliveryTime + context.getString(R.string.minute);
                        String tvInfo = distanceStr + " | " + timeStr + " | " + cost;
                        tvRestInfo.setText(tvInfo);
                    } else {
                        tvRestInfo.setText(cost);
                    }
                    break;
                // The pre-order tag shows preOrderTime only when it is non-empty, and otherwise
                // stays hidden from the reset. The info text is distance and fee, or the fee alone
                // for branchType 1.
                case "02"://预约
                    iconBreak.setVisibility(View.GONE);
                    ivRestStatus.setBackgroundResource(R.drawable.restaurant_can_order_bg);
                    ivRestStatus.setText(R.string.pre_orderable);
                    ivRestStatus.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(restaurant.preOrderTime)) {
                        mTvPreTag.setText(restaurant.preOrderTime);
                        mTvPreTag.setVisibility(View.VISIBLE);
                    }
                    if (restaurant.branchType != 1) {
                        tvRestInfo.setText(distanceStr + " | " + cost);
                    } else {
                        tvRestInfo.setText(cost);
                    }
                    break;
                // Closed rows keep the badge visible with the closed text and get a grey
                // background. They show only the distance, or nothing for branchType 1 because the
                // info text was reset to empty. The click listener below ignores taps on them.
                case "03"://打烊
                    iconBreak.setVisibility(View.GONE);
                    ivRestStatus.setBackgroundResource(R.drawable.shape_bg_closed);
                    ivRestStatus.setText(R.string.closed);
                    view.setBackgroundColor(Color.parseColor("#F4F4F4"));
                    if (restaurant.branchType != 1) {
                        tvRestInfo.setText(distanceStr);
                    }
                    break;
                // Any other status hides the badge and shows the break icon, leaving the info text
                // empty.
                default:
                    ivRestStatus.setVisibility(View.GONE);
                    iconBreak.setVisibility(View.VISIBLE);
                    break;

            }


            // Each flag is checked on its own, so several tags can show at once. They are added in
            // a fixed order: new, coupon, promotion, business incubation, then restTags after the
            // promotions block.
            if (restaurant.newFlg == 1) {
                TextView marketView = new TextView(context);
                marketView.setText(context.getString(R.string.restaurant_new));
                marketView.setTextColor(context.getResources().getColor(R.color.restaurant_new));
                // setTextSize without a unit uses sp, so the tag is 9sp, while dp2px converts the
                // padding to pixels.
                marketView.setTextSize(9);
                marketView.setEllipsize(TextUtils.TruncateAt.END);
                marketView.setSingleLine(true);
                marketView.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));
                marketView.setBackgroundResource(R.drawable.shape_restaurant_new_bg);
                mFlowLayout.addView(marketView);
            }

            if (restaurant.promotionFlg == 1) {
                TextView marketView = new TextView(context);
                marketView.setText(context.getString(R.string.have_coupon));
                marketView.setTextColor(context.getResources().getColor(R.color.text_allowance_color));
                marketView.setTextSize(9);
                marketView.setEllipsize(TextUtils.TruncateAt.END);
                marketView.setSingleLine(true);
                marketView.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));
                marketView.setBackgroundResource(R.drawable.shape_allowance_bg);
                mFlowLayout.addView(marketView);
            }

            // isGoogle is 8 when autoDistr is "1" or "3" and 0 otherwise. The promotion tag needs
            // showFlag 1 and isGoogle 0, so autoDistr "2" with showFlag 1 shows it and "3" hides
            // it.
            int isGoogle = TextUtils.isEmpty(restaurant.autoDistr) ? 0 : ((restaurant.autoDistr.equals("1") || restaurant.autoDistr.equals("3")) ? 8 : 0);
            if (restaurant.showFlag == 1 && isGoogle == 0) {
                TextView promotionFlagView = new TextView(context);
                promotionFlagView.setText(context.getString(R.string.promotion));
                promotionFlagView.setTextColor(context.getResources().getColor(R.color.promotion_bg));
                promotionFlagView.setTextSize(9);
                promotionFlagView.setEllipsize(TextUtils.TruncateAt.END);
                promotionFlagView.setSingleLine(true);
                promotionFlagView.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));
                promotionFlagView.setBackgroundResource(R.drawable.shape_promotion_bg);
                mFlowLayout.addView(promotionFlagView);
            }

            // Any non-zero bwic, negatives included, adds the business-incubation tag.
            if (restaurant.bwic != 0) {
                TextView bwicView = new TextView(context);
                bwicView.setText(context.getString(R.string.business_incubation));
                bwicView.setTextColor(context.getResources().getColor(R.color.bwic_bg));
                bwicView.setTextSize(9);
                bwicView.setEllipsize(TextUtils.TruncateAt.END);
                bwicView.setSingleLine(true);
                bwicView.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));
                bwicView.setBackgroundResource(R.drawable.shape_bwic_bg);
                mFlowLayout.addView(bwicView);
            }


            // The logo loads through the application context, so the request follows the
            // application's lifecycle rather than the activity's. Failures show
            // restaurant_default, and the transforms apply a centre crop and then GlideRoundImage
            // with 5.
            DrawableRequestBuilder failedListener = Glide.with(context.getApplicationContext())
                    .load(restaurant.logo);
            failedListener.error(R.drawable.restaurant_default);
            failedListener.transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new GlideRoundImage(context, 5)});
            failedListener.centerCrop();
            failedListener.into(icon);

            // status is captured per bind, so a reused row checks the status of the item it
            // currently shows, and closed rows ("03") ignore taps.
            view.setOnClickListener(v -> {
                if (TextUtils.equals(status, "03")) {
                    return;
                }
                loadRestaurantDetail(restaurant, position);
            });

            // Only the first promotion is inflated here, and show-more appears when there are two
            // or more. updatePromoList then lists them all or keeps the collapsed height,
            // following the item's isOpenPromo flag, so the state survives rebinding.
            final List<BranchDescript> promoBranchDescript = restaurant.promoBranchDescript;
            if (promoBranchDescript != null && promoBranchDescript.size() > 0) {
                promoView.setVisibility(View.VISIBLE);
                // Cleared first because rows are reused and would otherwise keep promotion views
                // from the previous item.
                mPromoList.removeAllViews();
                BranchDescript phmBranchDescript = restaurant.promoBranchDescript.get(0);
                View item = LayoutInflater.from(context).inflate(R.layout.line_restaurant_promo_item, mPromoList, false);
                ImageView typeImg = item.findViewById(R.id.iv_push_type);
                TextView typeName = item.findViewById(R.id.tv_push_name);
                DrawableRequestBuilder drawable = Glide.with(context.getApplicationContext()).load(phmBranchDescript.strategyImgSrc);
                drawable.into(typeImg);
                typeName.setText(phmBranchDescript.promoName);
                mPromoList.addView(item);
                if (restaurant.promoBranchDescript.size() >= 2) {
                    mShowMoreView.setVisibility(View.VISIBLE);
                    mShowMoreView.setEnabled(true);
                } else {
                    mShowMoreView.setVisibility(View.GONE);
                    mShowMoreView.setEnabled(false);
                }
                updatePromoList(restaurant.isOpenPromo, mPromoList, restaurant);
            } else {
                promoView.setVisibility(View.GONE);
            }
            // Toggles the flag stored on the Restaurant item itself, so the expanded state belongs
            // to the data, not to the reused view.
            mShowMoreView.setOnClickListener(v -> {
                if (restaurant.isOpenPromo) {
                    restaurant.isOpenPromo = false;
                } else {
                    restaurant.isOpenPromo = true;
                }
                updatePromoList(restaurant.isOpenPromo, mPromoList, restaurant);
            });

            // restTags are appended after the flag tags, one label view each from createLabelView.
            if (!LocaleUtils.isEmptyList(restaurant.restTags) && mFlowLayout != null) {
                for (LabelBean labelBean : restaurant.restTags) {
                    TextView labelView = createLabelView(labelBean);
                    mFlowLayout.addView(labelView);
                }
            }
        }

        /**
         * When expanded, the layout gets width 0, weight 1 and wrapped height, the arrow points
         * up, and every promotion is re-inflated in place of the first-only entry. When collapsed,
         * the height is fixed at 30dp and the arrow points down, while the existing children are
         * kept.
         */
        private void updatePromoList(boolean isOpenPromo, LinearLayout promoLayout, Restaurant restaurant) {
            if (isOpenPromo) {
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                promoLayout.setLayoutParams(contentParams);
                mShowMoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_restaurant_promo_up, 0);
                promoLayout.removeAllViews();
                for (BranchDescript descript : restaurant.promoBranchDescript) {
                    View item = LayoutInflater.from(context).inflate(R.layout.line_restaurant_promo_item, promoLayout, false);
                    ImageView typeImg = item.findViewById(R.id.iv_push_type);
                    TextView typeName = item.findViewById(R.id.tv_push_name);
                    DrawableRequestBuilder drawable = Glide.with(context.getApplicationContext()).load(descript.strategyImgSrc);
                    drawable.into(typeImg);
                    typeName.setText(descript.promoName);
                    promoLayout.addView(item);
                }
            } else {
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0, DensityUtils2.dp2px(30), 1);
                promoLayout.setLayoutParams(contentParams);
                mShowMoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_restaurant_promo_down, 0);
            }
        }
    }

    /**
     * Empty-state row for view type 2, and bind leaves the foodlist_empty_view layout unchanged.
     */
    public class EmptyItem extends ItemViewBinder {

        @Override
        protected int getLayoutId() {
            return R.layout.foodlist_empty_view;
        }


        @Override
        public void bind(Object data, int position) {

        }

    }


    /**
     * Builds a single-line tag with end ellipsis on a rounded 3dp background. The background's 1px
     * stroke, fill and text colour all come from the label. Color.parseColor throws
     * IllegalArgumentException for text it cannot parse, so each colour must be a form it accepts,
     * such as "#FF6600".
     */
    public TextView createLabelView(LabelBean labelBean) {
        TextView typeName = new TextView(context);
        typeName.setText(labelBean.tagName);
        typeName.setTextColor(Color.parseColor(labelBean.fontColor));
        typeName.setTextSize(9);
        typeName.setEllipsize(TextUtils.TruncateAt.END);
        typeName.setSingleLine(true);
        typeName.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));
        GradientDrawable mTipBackground = new GradientDrawable();
        mTipBackground.setCornerRadius(DensityUtils2.dp2px(3));
        mTipBackground.setStroke(1, Color.parseColor(labelBean.borderColor));
        mTipBackground.setColor(Color.parseColor(labelBean.bgColor));
        typeName.setBackgroundDrawable(mTipBackground);
        return typeName;
    }

}
