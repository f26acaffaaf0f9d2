/*
 * Supplies the restaurant list with three kinds of rows built from Restaurant items: large cards,
 * compact list rows and ad banners. getItemViewType returns 2 for any item with isAdv and
 * otherwise 0 or 1 depending on cardMode, and createItemHolder turns that number into an AdvItem,
 * CardItem or ListItem binder. Card and list binders fill the name, a status-dependent info line,
 * tag chips in a FlowLayout, Glide images and a promo list whose expanded state is stored on the
 * Restaurant itself. Tapping a card or list row whose status is not "03" calls loadBranchDetail,
 * which shows a loading state and hands the fetched warning to CardOrListWarningCallback.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.Target;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.BranchDescript;
import com.lanvito.takeoutfood.bean.LabelBean;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.DensityUtils;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.AdvImageVIew;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideCircleTransform;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.internal.RestIconCircleTransform;
import com.lanvito.takeoutfood.widget.MyNestedScrollView;
import com.lanvito.takeoutfood.widget.RoundImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CardOrListRestAdapter extends LoadingListAdapter<Restaurant> {
    /**
     * Decides only the non-ad view type; changing it through setCardMode rebinds the rows.
     */
    private boolean cardMode;
    Warning warning;
    ItemActionListener actionListener;
    GlideCircleTransform circleTransform;

    public CardOrListRestAdapter(Context context, List<Restaurant> restaurants, boolean cardMode) {
        super(context, restaurants);
        circleTransform = new GlideCircleTransform(context);
        this.cardMode = cardMode;
    }

    @Override
    public int getItemViewType(int pos) {
        // Example: in card mode an item with isAdv false maps to 0 (CardItem) and in list mode to
        // 1 (ListItem), while an isAdv item maps to 2 (AdvItem) in either mode.
        if (cardMode) {
            return items.get(pos).isAdv?2:0;
        } else {
            return items.get(pos).isAdv?2:1;
        }
    }

    @Override
    protected ItemViewBinder<Restaurant> createItemHolder(int viewType) {
        // These numbers must match getItemViewType; any value other than 0 or 2, including 1,
        // falls through to ListItem.
        if (viewType==0) {
            return new CardItem();
        } else if(viewType==2) {
            return new AdvItem();
        }else{
            return new ListItem();
        }
    }

    public boolean isClickable() {

        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    private boolean clickable = true;

    public boolean isCardMode() {
        return cardMode;
    }

    public void setCardMode(boolean cardMode) {
        // notifyDataSetChanged makes the list rebind its rows, so getItemViewType is asked again
        // and the new mode also reaches rows already shown.
        this.cardMode = cardMode;
        notifyDataSetChanged();
    }

    //加载店铺详情状态
    void loadBranchDetail(final Restaurant restaurant, int position) {
        // Called from the card and list click handlers with the tapped item and its position. The
        // loading message is shown before the request starts, and the Restaurant and position
        // travel with this adapter into CardOrListWarningCallback, which receives the result of
        // fetchWarning for the branch's branchId.
        showLoading(R.string.app_loading_now);
        ApiClient.getInstance().fetchWarning(restaurant.branchId)
                .subscribe(new CardOrListWarningCallback(this,restaurant, position));
    }

    //打开店铺详情
    final void openRestaurantDetail(final Restaurant restaurant, int position) {
        // Logs an analytics event whose label joins the restaurant name and the position with a
        // comma (rest "A" at position 3 gives "A,3"), then opens the detail screen keyed by
        // branchId with res_come_form fixed at 1.
        MobclickAgent.onEvent(context, "HomeClickARest", restaurant.rest + "," + position);
        Intent intent = new Intent(context, RestaurantDetailsActivity.class);
        intent.putExtra("branchId", restaurant.branchId);
        intent.putExtra("res_come_form", 1);
        // TextUtils.isEmpty treats null as empty, so a null or "" MainActivity.fromType falls back
        // to "5".
        if(!TextUtils.isEmpty(MainActivity.fromType)){
            intent.putExtra("fromType",MainActivity.fromType);
        }else{
            intent.putExtra("fromType","5");
        }

        context.startActivity(intent);
    }
    /**
     * Builds one chip for a server-supplied label. fontColor, borderColor and bgColor go through
     * Color.parseColor, which throws IllegalArgumentException for strings it cannot parse, so they
     * must be in forms such as "#RRGGBB". The chip has 9sp single-line text ending in an ellipsis,
     * 6dp by 1dp padding, and a background with 3dp rounded corners and a 1px border.
     */
    public TextView createTagView(LabelBean bean){
        TextView tagView = new TextView(context);
        tagView.setText(bean.tagName);
        tagView.setTextColor(Color.parseColor(bean.fontColor));
        tagView.setTextSize(9);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setSingleLine(true);
        tagView.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(DensityUtils2.dpToPx(3));
        gd.setStroke(1, Color.parseColor(bean.borderColor));
        gd.setColor(Color.parseColor(bean.bgColor));
        tagView.setBackgroundDrawable(gd);
        return tagView;
    }


    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ItemActionListener {
        void onAction();
    }


    /**
     * Binder for compact list rows (item_restaurant_list). bind starts by resetting every view it
     * may have changed for an earlier item (tag chips, the pre-order tag, the status label, the
     * row background), so nothing from a previously shown restaurant remains.
     */
    public class ListItem extends ItemViewBinder<Restaurant> {

        @Override
        protected int getLayoutId() {
            return R.layout.item_restaurant_list;
        }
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
        @BindView(R.id.iv_break)
        ImageView iconBreak;
        @BindView(R.id.promo_view)
        LinearLayout promoView;
        //展开promo的按钮
        @BindView(R.id.tv_show_more)
        TextView mShowMoreView;
        @BindView(R.id.promo_list)
        LinearLayout mPromoList;
        @BindView(R.id.dish_line)
        View dishLine;
        @BindView(R.id.rel_res_view)
        RelativeLayout mRelResView;
        @BindView(R.id.rest_flow_layout)
        FlowLayout mFlowLayout;
        @BindView(R.id.tv_pre_tag)
        TextView mTvPreTag;

        @Override
        public void bind(final Restaurant restaurant, final int position) {
            // A null item leaves the row exactly as it was last bound.
            if (restaurant == null) {
                return;
            }
            // Every chip below is added with addView, so without this clear each rebind would
            // stack another copy of the tags.
            mFlowLayout.setVisibility(View.VISIBLE);
            mTvPreTag.setVisibility(View.GONE);
            mFlowLayout.removeAllViews();
            ivRestStatus.setVisibility(View.VISIBLE);
            // gray_corner is reapplied on each bind because the closed case replaces the
            // background with a flat gray color.
            view.setBackgroundResource(R.drawable.gray_corner);
            tvName.setText(restaurant.rest);
            tvCuisine.setText(restaurant.cuisine);
            int distance = (int) restaurant.distance;
            // The comparison is strict, so exactly 1000 still shows "1000m". Example: 2345 is
            // passed as 2.345 to TextHelper.formatFloat with one decimal and gets "km" appended,
            // while 850.7 is truncated by the int cast to "850m".
            final String distanceStr = restaurant.distance > 1000 ? TextHelper.formatFloat(restaurant.distance / 1000, 1) + "km" : distance + "m";
            final String deliverFee;
            // A zero fee shows a free-shipping string for branchType 1 and a free-delivery string
            // otherwise. A non-zero fee gets a "¥" sign and TextHelper.formatDecimal's rendering
            // of the amount, with a shipping or delivery label placed before the price in Chinese
            // and after it in other languages.
            if (restaurant.deliveryFee == 0) {
                if (restaurant.branchType == 1) {
                    deliverFee = context.getString(R.string.app_free_shipping);
                } else {
                    deliverFee = context.getString(R.string.app_free_delivery);
                }
            } else {
                if (restaurant.branchType == 1) {
                    if (LocaleUtils.isChineseLanguage()) {
                        deliverFee = "运费" + "\u00a5" + TextHelper.formatDecimal(restaurant.deliveryFee);
                    } else {
                        deliverFee = "\u00a5" + TextHelper.formatDecimal(restaurant.deliveryFee) + " shipping fee";
                    }
                } else {
                    if (LocaleUtils.isChineseLanguage()) {
                        deliverFee = "配送费" + "\u00a5" + TextHelper.formatDecimal(restaurant.deliveryFee);
                    } else {
                        deliverFee = "\u00a5" + TextHelper.formatDecimal(restaurant.deliveryFee) + " delivery fee";
                    }
                }
            }
            final String status = restaurant.status;
            // Switching on a String throws NullPointerException when it is null, so
            // restaurant.status must be set. The codes "01", "02" and "03" are handled, and
            // anything else takes the default branch.
            switch (status) {

                //店铺开着
                case "01":
                    iconBreak.setVisibility(View.GONE);
                    ivRestStatus.setVisibility(View.GONE);
                    // Info line by kind of branch: branchType 1 shows only the fee, an eat-in-only
                    // branch (onlyEatin "1") only the distance, and any other branch the distance,
                    // deliveryTime followed by the minute string, and the fee, joined with " | ".
                    if (restaurant.branchType == 1) {
                        tvRestInfo.setText(deliverFee);
                    } else if(TextUtils.equals("1", restaurant.onlyEatin)){
                        tvRestInfo.setText(distanceStr);
                    }else {
                        String time = restaurant.deliveryTime + context.getString(R.string.app_minute);
                        String commInfo = distanceStr + " | " + time + " | " + deliverFee;
                        tvRestInfo.setText(commInfo);
                    }
                    break;

                //店铺休息
                case "02":
                    iconBreak.setVisibility(View.GONE);
                    // The status label gets its background and text here but is hidden a few lines
                    // below, so in this case only the pre-order tag can appear.
                    ivRestStatus.setBackgroundResource(R.drawable.shape_bg_while_corner_5dp);
                    ivRestStatus.setText(R.string.app_sllepping_status);

                    if (restaurant.branchType == 1) {
                        tvRestInfo.setText(deliverFee);
                    } else if(TextUtils.equals("1", restaurant.onlyEatin)){
                        tvRestInfo.setText(distanceStr);
                    }else {
                        tvRestInfo.setText(distanceStr + " | " + deliverFee);
                    }

                    //预约标签
                    ivRestStatus.setVisibility(View.GONE);
                    // The pre-order tag, hidden at the start of bind, is shown only when
                    // preOrderTime has text, and it displays that text as is.
                    if(!TextUtils.isEmpty(restaurant.preOrderTime)){
                        mTvPreTag.setText(restaurant.preOrderTime);
                        mTvPreTag.setVisibility(View.VISIBLE);
                    }

                    break;
                //店铺关了
                case "03":
                    iconBreak.setVisibility(View.GONE);
                    // Closed rows show just the distance unless branchType is 1 and onlyEatin is
                    // not "1", in which case the info line is cleared.
                    if (restaurant.branchType != 1) {
                        tvRestInfo.setText(distanceStr);
                    } else if(TextUtils.equals("1", restaurant.onlyEatin)){
                        tvRestInfo.setText(distanceStr);
                    } else {
                        tvRestInfo.setText("");
                    }
                    ivRestStatus.setBackgroundResource(R.drawable.shape_bg_orange_corner_5dp);
                    ivRestStatus.setText(R.string.app_close);
                    // This flat gray replaces gray_corner for the closed row; the reset at the top
                    // of bind restores it for the next item.
                    view.setBackgroundColor(Color.parseColor("#F4F4F4"));

                    break;

                default:
                    // For an unhandled status the break icon is shown instead of the status label,
                    // and tvRestInfo is not set.
                    ivRestStatus.setVisibility(View.GONE);
                    iconBreak.setVisibility(View.VISIBLE);
                    break;
            }

            //是否支持过河
            if (restaurant.crossRiver == 1) {
                // Chips are appended in a fixed order: cross-river icon, new, promotion,
                // delivery-scope, the bwic chip, then the server's restTags. The cross-river
                // marker is a 17dp square image rather than a text chip.
                final ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.icon_cross_river);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils2.dpToPx(17), DensityUtils2.dpToPx(17)));
                mFlowLayout.addView(imageView);
            }

            // The built-in chips share createTagView's 9sp single-line look with 6dp by 1dp
            // padding, but they take their text, color and background from fixed resources instead
            // of server colors.
            if(restaurant.newFlg == 1){
                TextView newMemIcon = new TextView(context);
                newMemIcon.setText(context.getString(R.string.app_new));
                newMemIcon.setTextColor(context.getResources().getColor(R.color.res_new_mem));
                newMemIcon.setTextSize(9);
                newMemIcon.setEllipsize(TextUtils.TruncateAt.END);
                newMemIcon.setSingleLine(true);
                newMemIcon.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                newMemIcon.setBackgroundResource(R.drawable.btn_new);
                mFlowLayout.addView(newMemIcon);
            }

            if(restaurant.promotionFlg == 1){
                TextView promoTag = new TextView(context);
                promoTag.setText(context.getString(R.string.app_promotion));
                promoTag.setTextColor(context.getResources().getColor(R.color.promo_color));
                promoTag.setTextSize(9);
                promoTag.setEllipsize(TextUtils.TruncateAt.END);
                promoTag.setSingleLine(true);
                promoTag.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                promoTag.setBackgroundResource(R.drawable.btn_yellow);
                mFlowLayout.addView(promoTag);
            }

            // autoDistr values "1" and "3" count as automatic, and isEmpty rejects a null or empty
            // value before equals is called. Example: showFlag 1, autoDistr "2" and onlyEatin "0"
            // add the delivery-scope chip, while autoDistr "3" suppresses it.
            boolean isAuto = !TextUtils.isEmpty(restaurant.autoDistr)&& (restaurant.autoDistr.equals("1")||restaurant.autoDistr.equals("3")) ;

            if( restaurant.showFlag == 1 &&!isAuto&&!TextUtils.equals("1", restaurant.onlyEatin) ){
                TextView deliverTag = new TextView(context);
                deliverTag.setText(context.getString(R.string.app_included_in_delivery_scope));
                deliverTag.setTextColor(context.getResources().getColor(R.color.white));
                deliverTag.setTextSize(9);
                deliverTag.setEllipsize(TextUtils.TruncateAt.END);
                deliverTag.setSingleLine(true);
                deliverTag.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                deliverTag.setBackgroundResource(R.drawable.btn_blue_2);
                mFlowLayout.addView(deliverTag);
            }

            // Any non-zero bwic value, including a negative one, adds this chip.
            if(restaurant.bwic != 0){
                TextView ivOneFree = new TextView(context);
                ivOneFree.setText(context.getString(R.string.app_launch_icon_one_free));
                ivOneFree.setTextColor(context.getResources().getColor(R.color.back_one_free));
                ivOneFree.setTextSize(9);
                ivOneFree.setEllipsize(TextUtils.TruncateAt.END);
                ivOneFree.setSingleLine(true);
                ivOneFree.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                ivOneFree.setBackgroundResource(R.drawable.btn_back_one_free);
                mFlowLayout.addView(ivOneFree);
            }

            //加载logo
            DrawableRequestBuilder requestBuilder = Glide.with(context.getApplicationContext()).load(restaurant.logo);
            // The request uses the application context, so Glide ties it to the app's lifetime
            // rather than to an Activity. The default dish image covers both loading and failure,
            // and centerCrop fills the icon bounds.
            requestBuilder.placeholder(R.drawable.dish_default_image);
            requestBuilder.error(R.drawable.dish_default_image);
            requestBuilder.centerCrop();
            requestBuilder.into(icon);

            //注册点击事件
            view.setOnClickListener(v -> {
                // status is the value captured at bind time. Taps on a closed ("03") row do
                // nothing, and every other status fetches branch details for this restaurant and
                // position.
                if (!TextUtils.equals(status, "03")) {
                    loadBranchDetail(restaurant, position);
                }
            });
            // A collapsed list row starts with only the first promo entry inflated;
            // setPromoExpanded below re-inflates the full list when isOpenPromo is true.
            if (!LocaleUtils.isEmptyList(restaurant.promoBranchDescript)) {
                promoView.setVisibility(View.VISIBLE);
                dishLine.setVisibility(View.VISIBLE);
                mPromoList.removeAllViews();
                final BranchDescript promo = restaurant.promoBranchDescript.get(0);
                View addview = LayoutInflater.from(context).inflate(R.layout.item_promo_layout, mPromoList, false);
                ImageView promoIcon = (ImageView) addview.findViewById(R.id.promo_icon);
                TextView promoName = (TextView) addview.findViewById(R.id.promo_name);
                DrawableRequestBuilder builder = Glide.with(context.getApplicationContext()).load(promo.strategyImgSrc);
                builder.placeholder(R.drawable.prom_default_small_size);
                builder.into(promoIcon);
                promoName.setText(promo.promoName);
                mPromoList.addView(addview);
                // The show-more arrow appears and is enabled only with two or more entries. With
                // one entry it is gone, which also makes the click handler below ignore taps.
                if (restaurant.promoBranchDescript.size() >= 2) {
                    mShowMoreView.setVisibility(View.VISIBLE);
                    mShowMoreView.setEnabled(true);
                } else {
                    mShowMoreView.setVisibility(View.GONE);
                    mShowMoreView.setEnabled(false);
                }
                // isOpenPromo is kept on the Restaurant, so a row that is scrolled away and bound
                // again reopens in the same expanded or collapsed state.
                boolean isexpand = restaurant.isOpenPromo;
                setPromoExpanded(isexpand, mPromoList, restaurant);
            } else {
                promoView.setVisibility(View.GONE);
                dishLine.setVisibility(View.GONE);
            }

            // The listener is attached even when promoView is hidden. It toggles isOpenPromo and
            // reapplies the layout only while the show-more arrow is visible.
            promoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mShowMoreView.getVisibility() == View.GONE) {
                        return;
                    }
                    if (restaurant.isOpenPromo) {
                        restaurant.isOpenPromo = false;
                    } else {
                        restaurant.isOpenPromo = true;
                    }
                    setPromoExpanded(restaurant.isOpenPromo, mPromoList, restaurant);

                }
            });

            //设置列表标签
            if (!LocaleUtils.isEmptyList(restaurant.restTags)&&mFlowLayout!=null) {
                // Server tags are appended after all built-in chips, one createTagView chip per
                // LabelBean, in list order.
                for (LabelBean bean : restaurant.restTags){
                    TextView tagView = createTagView(bean);
                    mFlowLayout.addView(tagView);
                }

            }

        }

        /**
         * Expanded: the list takes the remaining width through zero width with weight 1, wraps its
         * height, and is refilled with one inflated row per promo entry. Collapsed: only the
         * height changes, to a fixed 25dp, so rows added while expanded stay in the list until the
         * next bind rebuilds it with just the first entry. The cast requires mPromoList's parent
         * to be a LinearLayout.
         */
        private void setPromoExpanded(boolean isExpanded, LinearLayout mPromoList, Restaurant restaurant) {
            if (isExpanded) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPromoList.getLayoutParams();
                params.width = DensityUtils2.dpToPx(0);
                params.weight = 1;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mPromoList.setLayoutParams(params);
                mShowMoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down2, 0);
                // Clearing first keeps the single entry that bind already added from appearing
                // twice.
                mPromoList.removeAllViews();
                for (BranchDescript bd : restaurant.promoBranchDescript) {
                    View adviews = LayoutInflater.from(context).inflate(R.layout.item_promo_layout, mPromoList, false);
                    ImageView promoIcon = (ImageView) adviews.findViewById(R.id.promo_icon);
                    TextView promoName = (TextView) adviews.findViewById(R.id.promo_name);
                    DrawableRequestBuilder builder = Glide.with(context.getApplicationContext()).load(bd.strategyImgSrc);
                    builder.placeholder(R.drawable.prom_default_small_size);
                    builder.into(promoIcon);
                    promoName.setText(bd.promoName);
                    mPromoList.addView(adviews);
                }
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPromoList.getLayoutParams();
                params.width = DensityUtils2.dpToPx(0);
                params.weight = 1;
                params.height = DensityUtils2.dpToPx(25);
                mPromoList.setLayoutParams(params);
                mShowMoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down, 0);
            }
        }
    }

    /**
     * Binder for large card rows (item_restaurant_card). Unlike ListItem, it inflates every promo
     * entry into a scroll view whose height switches between 25dp and 60dp, and it shows the
     * status as a chip in the FlowLayout instead of in a fixed label.
     */
    public class CardItem extends ItemViewBinder<Restaurant> {
        /**
         * The restaurant last bound to this card, set on every non-null bind.
         */
        private Restaurant restaurant;
        @BindView(R.id.cart_icon)
        RoundImageView cartIcon;
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cuisine)
        TextView tvCuisine;
        @BindView(R.id.tv_rest_info)
        TextView tvRestInfo;
        @BindView(R.id.promo_view)
        LinearLayout promoView;
        @BindView(R.id.promo_list)
        LinearLayout mPromoList;
        @BindView(R.id.tv_show_more)
        TextView mShowMoreView;
        @BindView(R.id.frame_layout_id)
        FrameLayout mframeLayout;
        @BindView(R.id.scrollview_promo)
        MyNestedScrollView mscrollView;
        @BindView(R.id.rest_flow_layout)
        FlowLayout mFlowLayout;

        @Override
        protected int getLayoutId() {
            return R.layout.item_restaurant_card;
        }

        @Override
        public void bind(Restaurant item, int position) {
            if (item == null) {
                return;
            }
            // The FlowLayout still holds the previous item's chips unless it is cleared here.
            mFlowLayout.setVisibility(View.VISIBLE);
            mFlowLayout.removeAllViews();

            final Restaurant restaurant = item;
            this.restaurant = restaurant;
            // The corner radius is converted from 10dp to pixels on every bind.
            cartIcon.setCorner(DensityUtils2.dpToPx(10));
            view.setBackgroundResource(R.drawable.gray_corner);
            tvName.setText(restaurant.rest);
            tvCuisine.setText(restaurant.cuisine);
            int distance = (int) restaurant.distance;
            final String distanceStr = restaurant.distance > 1000 ? TextHelper.formatFloat(restaurant.distance / 1000, 1) + "km" : distance + "m";
            // Unlike ListItem, a zero fee always shows the free-shipping string, and a non-zero
            // fee is the "¥" amount with no label, whatever the branchType or language.
            final String deliverFee = 0 == restaurant.deliveryFee ? context.getString(R.string.app_free_shipping) : "\u00a5" + TextHelper.formatDecimal(restaurant.deliveryFee);
            final String status = restaurant.status;

            // The status chip is a new TextView on each bind, preset to the resting text and white
            // background; the "02" and "03" cases overwrite both before it is added.
            final TextView ivRestStatus = new TextView(context);
            ivRestStatus.setText(context.getString(R.string.app_sllepping_status));
            ivRestStatus.setTextColor(context.getResources().getColor(R.color.rest_status_text));
            ivRestStatus.setTextSize(9);
            ivRestStatus.setEllipsize(TextUtils.TruncateAt.END);
            ivRestStatus.setSingleLine(true);
            ivRestStatus.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
            ivRestStatus.setBackgroundResource(R.drawable.shape_bg_while_corner_5dp);
            // the status tag is only shown while resting or closed
            boolean showStatusTag = false;
            //商家状态
            switch (status) {
                // Open cards set tvRestInfo through TextHelper.highlightMatch instead of plain
                // setText, passing the full "distance | time | fee" line, the time part and the
                // orange "#ff833b".
                case "01":
                    //店铺开着
                    if (restaurant.branchType == 1) {
                        tvRestInfo.setText(deliverFee);
                    } else if(TextUtils.equals("1", restaurant.onlyEatin)){
                        tvRestInfo.setText(distanceStr);
                    }else {
                        String time = restaurant.deliveryTime + context.getString(R.string.app_minute);
                        String commInfo = distanceStr + " | " + time + " | " + deliverFee;
                        TextHelper.highlightMatch(tvRestInfo, commInfo, time, "#ff833b");
                    }
                    break;
                case "02":
                    ivRestStatus.setBackgroundResource(R.drawable.shape_bg_while_corner_5dp);
                    ivRestStatus.setText(R.string.app_sllepping_status);
                    if (restaurant.branchType == 1) {
                        tvRestInfo.setText(deliverFee);
                    } else if(TextUtils.equals("1", restaurant.onlyEatin)){
                        tvRestInfo.setText(distanceStr);
                    }else {
                        tvRestInfo.setText(distanceStr + " | " + deliverFee);
                    }
                    showStatusTag = true;
                    break;
                case "03":
                    ivRestStatus.setBackgroundResource(R.drawable.shape_bg_orange_corner_5dp);
                    ivRestStatus.setText(R.string.app_close);
                    // Same rule as the list row: the distance, or an empty line when branchType is
                    // 1 and the branch is not eat-in only.
                    if (restaurant.branchType != 1) {
                        tvRestInfo.setText(distanceStr);
                    } else if(TextUtils.equals("1", restaurant.onlyEatin)){
                        tvRestInfo.setText(distanceStr);
                    } else {
                        tvRestInfo.setText("");
                    }
                    showStatusTag = true;
                    break;

                // Other status values add no status chip and leave tvRestInfo unchanged.
                default:
                    break;
            }

            if (restaurant.crossRiver == 1) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils2.dpToPx(17), DensityUtils2.dpToPx(17)));
                imageView.setImageResource(R.drawable.icon_cross_river);
                mFlowLayout.addView(imageView);
            }

            if(restaurant.newFlg == 1){
                TextView tvNewFlag = new TextView(context);
                tvNewFlag.setText(context.getString(R.string.app_new));
                tvNewFlag.setTextColor(context.getResources().getColor(R.color.res_new_mem));
                tvNewFlag.setTextSize(9);
                tvNewFlag.setEllipsize(TextUtils.TruncateAt.END);
                tvNewFlag.setSingleLine(true);
                tvNewFlag.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                tvNewFlag.setBackgroundResource(R.drawable.btn_new);
                mFlowLayout.addView(tvNewFlag);
            }

            if(restaurant.promotionFlg == 1){
                TextView promoTag = new TextView(context);
                promoTag.setText(context.getString(R.string.app_promotion));
                promoTag.setTextColor(context.getResources().getColor(R.color.promo_color));
                promoTag.setTextSize(9);
                promoTag.setEllipsize(TextUtils.TruncateAt.END);
                promoTag.setSingleLine(true);
                promoTag.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                promoTag.setBackgroundResource(R.drawable.btn_yellow);
                mFlowLayout.addView(promoTag);
            }

            boolean isAuto = !TextUtils.isEmpty(restaurant.autoDistr)&& (restaurant.autoDistr.equals("1")||restaurant.autoDistr.equals("3")) ;
            if( restaurant.showFlag == 1 &&!isAuto&&!TextUtils.equals("1", restaurant.onlyEatin) ){
                TextView deliverTag = new TextView(context);
                deliverTag.setText(context.getString(R.string.app_included_in_delivery_scope));
                deliverTag.setTextColor(context.getResources().getColor(R.color.white));
                deliverTag.setTextSize(9);
                deliverTag.setEllipsize(TextUtils.TruncateAt.END);
                deliverTag.setSingleLine(true);
                deliverTag.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                deliverTag.setBackgroundResource(R.drawable.btn_blue_2);
                mFlowLayout.addView(deliverTag);
            }
            // The status chip sits after the delivery-scope chip and before the bwic chip, so the
            // chip order on cards differs from list rows.
            if(showStatusTag){
                mFlowLayout.addView(ivRestStatus);
            }

            if(restaurant.bwic != 0){
                TextView ivOneFree = new TextView(context);
                ivOneFree.setText(context.getString(R.string.app_launch_icon_one_free));
                ivOneFree.setTextColor(context.getResources().getColor(R.color.back_one_free));
                ivOneFree.setTextSize(9);
                ivOneFree.setEllipsize(TextUtils.TruncateAt.END);
                ivOneFree.setSingleLine(true);
                ivOneFree.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                ivOneFree.setBackgroundResource(R.drawable.btn_back_one_free);
                mFlowLayout.addView(ivOneFree);
            }

            //cart 图片
            loadImage(restaurant.cardImg, cartIcon, R.drawable.dish_default_image_big, false);
            // The card picture falls back to the large dish image. The logo uses its own default
            // and is cropped into a circle by RestIconCircleTransform.
            loadImage(restaurant.logo, logo, R.drawable.promo_card_ic_topdefault, true);

            //注册点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // restaurant and status are final locals from this bind, and
                    // setOnClickListener replaces the old listener, so a reused card always acts
                    // on its current item.
                    if (!TextUtils.equals(status, "03")) {
                        loadBranchDetail(restaurant, position);
                    }
                }
            });

            // All promo entries are inflated at once here (promo_item_layout, with no placeholder
            // image). Expanding or collapsing changes only the scroll view's height, never its
            // content.
            if (restaurant.promoBranchDescript != null && restaurant.promoBranchDescript.size() > 0) {
                promoView.setVisibility(View.VISIBLE);
                mPromoList.removeAllViews();
                for (BranchDescript bd : restaurant.promoBranchDescript) {
                    View adviews = LayoutInflater.from(context).inflate(R.layout.promo_item_layout, mPromoList, false);
                    ImageView promoIcon = (ImageView) adviews.findViewById(R.id.promo_icon);
                    TextView promoName = (TextView) adviews.findViewById(R.id.promo_name);
                    Glide.with(context.getApplicationContext()).load(bd.strategyImgSrc).into(promoIcon);
                    promoName.setText(bd.promoName);
                    mPromoList.addView(adviews);
                }
                if (restaurant.promoBranchDescript.size() >= 2) {
                    mShowMoreView.setVisibility(View.VISIBLE);
                    mShowMoreView.setEnabled(true);
                } else {
                    mShowMoreView.setVisibility(View.GONE);
                    mShowMoreView.setEnabled(false);
                }
                boolean isexpand = restaurant.isOpenPromo;
                // Reapplies the saved open state, which also resets the scroll position and touch
                // handling for this item.
                setPromoExpanded(isexpand, mPromoList, restaurant);
            } else {
                promoView.setVisibility(View.GONE);
            }

            promoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mShowMoreView.getVisibility() == View.GONE) {
                        return;
                    }
                    // promoView is gone when there are no entries and the arrow is gone with only
                    // one, so the flag toggles only for cards with two or more entries.
                    if (restaurant.isOpenPromo) {
                        restaurant.isOpenPromo = false;
                    } else {
                        restaurant.isOpenPromo = true;
                    }
                    setPromoExpanded(restaurant.isOpenPromo, mPromoList, restaurant);

                }
            });

            //设置列表标签
            if (!LocaleUtils.isEmptyList(restaurant.restTags)&&mFlowLayout!=null) {
                for (LabelBean bean : restaurant.restTags){
                    TextView tagView = createTagView(bean);
                    mFlowLayout.addView(tagView);
                }
            }

        }


        /**
         * Scrolling back to the top first makes each state start at the first entry. Expanded: the
         * scroll view becomes 60dp tall with nested scrolling on and AllowInterceptListener
         * handling touches. Collapsed: it shrinks to 25dp and DisallowInterceptListener takes
         * over. The arrow switches between drop_down2_orange and drop_down_orange.
         */
        private void setPromoExpanded(boolean isExpanded, LinearLayout mPromoList, Restaurant restaurant) {
            mscrollView.scrollTo(0, 0);
            if (isExpanded) {
                ViewGroup.LayoutParams params = mscrollView.getLayoutParams();
                params.height = DensityUtils2.dpToPx(60);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mscrollView.setLayoutParams(params);
                mscrollView.setNestedScrollingEnabled(true);
                mShowMoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down2_orange, 0);
                mscrollView.setOnTouchListener(new AllowInterceptListener(this));
            } else {
                ViewGroup.LayoutParams params = mscrollView.getLayoutParams();
                params.height = DensityUtils2.dpToPx(25);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mscrollView.setLayoutParams(params);
                mscrollView.setOnTouchListener(new DisallowInterceptListener(this));
                mShowMoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_orange, 0);
            }
        }

        /**
         * Loads imageUrl with Glide bound to the adapter's context, using defautImage as both
         * placeholder and error image, plus centerCrop. When isLogo is true,
         * RestIconCircleTransform is applied as the only extra transformation.
         */
        private void loadImage(String imageUrl, ImageView imageView, int defautImage, boolean isLogo) {
            DrawableRequestBuilder builder = Glide.with(context).load(imageUrl);
            builder.error(defautImage);
            builder.centerCrop();
            builder.placeholder(defautImage);
            if (isLogo) {
                builder.transform(new BitmapTransformation[]{new RestIconCircleTransform(context)});
            }
            builder.into(imageView);
        }

    }


    /**
     * Binder for ad rows (item_restaurant_adv). It sizes the ad image to the screen width minus
     * 14dp on each side while keeping the aspect ratio from launchDetailItem.pictureSize. It then
     * loads the picture and wires the image and the delete icon to listener classes that receive
     * this binder.
     */
    public class AdvItem extends ItemViewBinder<Restaurant> {
        /**
         * Gives the listener classes built with this binder access to the enclosing adapter.
         */
        final CardOrListRestAdapter adapter = CardOrListRestAdapter.this;
        @Override
        protected int getLayoutId() {
            return R.layout.item_restaurant_adv;
        }

        @BindView(R.id.course_img)
        AdvImageVIew mAdvImage;
        @BindView(R.id.course_delete)
        ImageView mAdvDelete;

        @Override
        public void bind(Restaurant item, int position) {
            Restaurant adv = item;
            if (adv == null) {
                return;
            }
            // launchDetailItem must be non-null. When parseSizeString returns null, w and h stay
            // 0.
            int[] advSize = BitmapUtils.parseSizeString(adv.launchDetailItem.pictureSize);
            int w = 0;
            int h = 0;
            if (advSize != null) {
                w = advSize[0];
                h = advSize[1];
            }

            // The cast needs the adapter's context to be an Activity, or a ClassCastException is
            // thrown. Example: a 1080px screen with dpToPx(14) returning 42 gives 1080 - 84 =
            // 996px.
            float maxAdvWidth = (float) ScreenUtils.getScreenWidth((Activity) context) - DensityUtils.dpToPx(context, 14) * 2;
            ViewGroup.LayoutParams params = mAdvImage.getLayoutParams();
            params.width = (int) maxAdvWidth;
            // Height keeps the picture's ratio: a 750x300 size gives a ratio of 2.5, so 996 / 2.5
            // = 398.4, truncated to 398. The float cast avoids integer division. With w and h both
            // 0 the ratio is NaN and the height becomes 0.
            params.height = (int) (maxAdvWidth / ((float) w / h));
            mAdvImage.setLayoutParams(params);
            // FIT_XY stretches the drawable to exactly the computed box.
            mAdvImage.setScaleType(ImageView.ScaleType.FIT_XY);

            mAdvImage.setClickItem(adv);
            DrawableRequestBuilder builder = Glide.with(context).load(adv.launchDetailItem.img);
            builder.centerCrop();
            // The picture is requested at its original size, and DiskCacheStrategy.SOURCE keeps
            // the original downloaded data in Glide's disk cache. AdvImageLoadListener is notified
            // of the load outcome.
            builder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            builder.listener(new AdvImageLoadListener(this));
            builder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            builder.into(mAdvImage);
            // The image's click listener gets the binder and the bound position, while the delete
            // icon's listener gets only the binder.
            mAdvImage.setOnClickListener(new AdvItemClickListener(this,position));
            mAdvDelete.setOnClickListener(new AdvMoreClickListener(this));
        }

    }

}
