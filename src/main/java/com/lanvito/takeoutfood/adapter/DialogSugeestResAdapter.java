/*
 * Fills the rows of a suggested-restaurant list and opens a restaurant's detail screen when a row
 * is tapped. The adapter supplies a ListItem holder for each row. ListItem.bind resets the row,
 * then writes the name, cuisine, a status-dependent info line, tag chips in a FlowLayout and a
 * collapsible promotion list, and attaches click listeners. A row tap, unless the status is "03",
 * goes to requestBranchDetail, which shows a loading indicator and hands the warning lookup for
 * the branch to WarningCallback. openRestaurantDetail starts the detail activity. The promotion
 * open state is kept on each bean in isOpenPromo, so it survives rebinding.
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
import com.lanvito.takeoutfood.bean.BranchDescript;
import com.lanvito.takeoutfood.bean.LabelBean;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 推荐餐厅适配器
 */
public class DialogSugeestResAdapter extends LoadingListAdapter<MerchantIdResp.DataBean> {

    public DialogSugeestResAdapter(Context context, List<MerchantIdResp.DataBean> data) {
        super(context, data);
    }

    /**
     * Every view type gets the same ListItem; viewType is not read.
     */
    @Override
    protected ItemViewBinder<MerchantIdResp.DataBean> createItemHolder(int viewType) {
        return new ListItem();
    }

    /**
     * An inner, non-static class, so bind can use the adapter's context and call
     * requestBranchDetail and createTagView. Its fields are filled by
     * DialogSugeestResAdapter$ListItem_ViewBinding.
     */
    public class ListItem extends ItemViewBinder<MerchantIdResp.DataBean> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.ivRestStatus)
        TextView ivRestStatus;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tv_cuisine)
        TextView tvCuisine;
        @BindView(R.id.tv_res_info)
        TextView tvRestInfo;
        @BindView(R.id.icon_break)
        ImageView iconBreak;
        @BindView(R.id.promoView)
        LinearLayout promoView;
        @BindView(R.id.tv_see_detail)
        TextView mShowMoreView;
        @BindView(R.id.promo_list)
        LinearLayout mPromoList;// 包括优惠策略
        @BindView(R.id.dishline)
        View dishLine;
        @BindView(R.id.relRestView)
        RelativeLayout mRelResView;
        @BindView(R.id.tv_currentcy)
        FlowLayout mFlowLayout;
        @BindView(R.id.pre_tag)
        TextView mTvPreTag; // 预订标签

        @Override
        protected int getLayoutId() {
            return R.layout.item_search_sug_restaurant;
        }

        @Override
        public void bind(final MerchantIdResp.DataBean bean, final int position) {
            // A null bean leaves the row exactly as an earlier bind left it; nothing is cleared.
            if (bean==null){
                return;
            }
            // Restores the defaults that later branches change only in some cases. The chips are
            // rebuilt from empty, the status badge is visible again, the background returns to the
            // selector and the info line is blank, so values from a bean shown earlier in this
            // holder do not remain.
            mFlowLayout.setVisibility(View.VISIBLE);
            mTvPreTag.setVisibility(View.GONE);
            mFlowLayout.removeAllViews();
            ivRestStatus.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.selector_item_bg);
            tvRestInfo.setText("");
            tvName.setText(bean.rest);
            tvCuisine.setText(bean.cuisine);
            String distance;
            // Above 1000 metres the distance is shown in kilometres with one decimal place, so
            // 2500 becomes 2.5 before formatting and "km" is appended. Exactly 1000 stays "1000m".
            if (bean.distance>1000){
                float km = bean.distance / 1000f;
                distance = TextHelper.formatFloat(km, 1) + "km";
            }else {
                distance = bean.distance + "m";
            }
            // A zero fee picks one of two no-fee strings by branchType, where 1 is the takeout
            // case. Any other fee is formatted with a shipping label for type 1, or a delivery
            // label for other types, in Chinese or English depending on the locale.
            String tipText;
            if (bean.deliveryFee==0f){
                if (bean.branchType==1){
                    tipText=context.getString(R.string.takeoutNofee);
                }else {
                    tipText=context.getString(R.string.shopNofee);
                }
            }else {
                if (bean.branchType==1){
                    //外卖
                    if (LocaleUtils.isChineseLanguage()){
                        tipText="运费¥"+ TextHelper.formatDecimal(bean.deliveryFee);
                    }else {
                        tipText="¥"+ TextHelper.formatDecimal(bean.deliveryFee) + " shipping fee";
                    }

                }else {
                    if (LocaleUtils.isChineseLanguage()){
                        tipText="配送费¥"+ TextHelper.formatDecimal(bean.deliveryFee);
                    }else {
                        tipText="¥"+ TextHelper.formatDecimal(bean.deliveryFee) + " delivery fee";
                    }

                }
            }
            // 商家状态
            String status=bean.status;
            // status is read from the bean and switched on as a string. "01", "02" and "03" each
            // hide iconBreak and set the badge and info line. Any other value hides the badge,
            // shows iconBreak and leaves the info line blank.
            switch (status) {
                // For "01", type 1 rows show only the fee text. Other rows show just the distance
                // when onlyEatin is "1". Otherwise they show distance, the queue time
                // (deliveryTime followed by the queueTime string) and the fee, joined with " | ".
                case "01":
                    iconBreak.setVisibility(View.GONE);
                    ivRestStatus.setVisibility(View.GONE);
                    if (bean.branchType == 1) {
                        tvRestInfo.setText(tipText);
                    } else { //堂食
                        if (TextUtils.equals("1",bean.onlyEatin)){
                            tvRestInfo.setText(distance);
                        }else {
                            String queueTime = bean.deliveryTime + context.getString(R.string.queueTime);
                            String text=distance+" | "+queueTime+" | "+tipText;
                            tvRestInfo.setText(text);
                        }
                    }
                    break;
                // For "02" the badge is given booking style and text but is then hidden. The
                // preOrderTime tag is shown only when that string is non-empty. The info line
                // follows "01" without the queue time.
                case "02":
                    iconBreak.setVisibility(View.GONE);
                    ivRestStatus.setBackgroundResource(R.drawable.shape_rest_status_book);
                    ivRestStatus.setText(R.string.rest_book_hint);
                    ivRestStatus.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(bean.preOrderTime)){
                        mTvPreTag.setText(bean.preOrderTime);
                        mTvPreTag.setVisibility(View.VISIBLE);
                    }
                    if (bean.branchType == 1) {
                        tvRestInfo.setText(tipText);
                    } else {
                        if (TextUtils.equals("1",bean.onlyEatin)){ //只允许堂食
                            tvRestInfo.setText(distance);
                        }else {
                            tvRestInfo.setText(distance + " | " + tipText);
                        }
                    }
                    break;
                // For "03" the badge stays visible from the reset, takes the off-time style, and
                // the row turns light grey. The info line shows the distance for non-type-1 rows,
                // or for type 1 rows with onlyEatin "1"; otherwise it stays blank. The click
                // listener below ignores taps for this status.
                case "03": {
                    iconBreak.setVisibility(View.GONE);
                    ivRestStatus.setBackgroundResource(R.drawable.shape_rest_status_offtime);
                    ivRestStatus.setText(R.string.rest_state_sale);
                    view.setBackgroundColor(Color.parseColor("#F4F4F4"));
                    if (bean.branchType != 1) {
                        tvRestInfo.setText(distance);
                    }else {
                        if (TextUtils.equals("1",bean.onlyEatin)){ //只允许堂食
                            tvRestInfo.setText(distance);
                        }
                    }
                    break;
                }
                default:
                    ivRestStatus.setVisibility(View.GONE);
                    iconBreak.setVisibility(View.VISIBLE);
                    break;
            }

            // 过江
            if (bean.crossRiver == 1) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.img_tag_river);
                // The river icon is a 17dp square, converted to pixels by DensityUtils2.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtils2.dpToPx(17), DensityUtils2.dpToPx(17));
                imageView.setLayoutParams(layoutParams);
                mFlowLayout.addView(imageView);
            }
            // 新店
            if (bean.newFlg == 1) {
                TextView nesTag = new TextView(context);
                nesTag.setText(context.getString(R.string.rest_new));
                nesTag.setTextColor(context.getResources().getColor(R.color.restTagNew));
                nesTag.setTextSize(9);
                nesTag.setEllipsize(TextUtils.TruncateAt.END);
                nesTag.setSingleLine(true);
                nesTag.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                nesTag.setBackgroundResource(R.drawable.shape_rest_new);
                mFlowLayout.addView(nesTag);
            }
            //promotionFlg
            if (bean.promotionFlg == 1) {
                TextView discontTag = new TextView(context);
                discontTag.setText(context.getString(R.string.discount));
                discontTag.setTextColor(context.getResources().getColor(R.color.restTagdiscont));
                discontTag.setTextSize(9);
                discontTag.setEllipsize(TextUtils.TruncateAt.END);
                discontTag.setSingleLine(true);
                discontTag.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                discontTag.setBackgroundResource(R.drawable.shape_rest_discont);
                mFlowLayout.addView(discontTag);
            }
            // autoDistr 为 "1" 或 "3" 时不显示堂食标签
            int isOnlyEatIn=0;
            if (!TextUtils.isEmpty(bean.autoDistr)  && (bean.autoDistr.equals("1") || bean.autoDistr.equals("3")) ) {
                isOnlyEatIn=8;
            }
            if (bean.showFlag == 1 && isOnlyEatIn == 0){
                //堂食
                if (!TextUtils.equals("1",bean.onlyEatin)){
                    TextView dineInTag = new TextView(context);
                    dineInTag.setText(context.getString(R.string.rest_tang_shi));
                    dineInTag.setTextColor(context.getResources().getColor(R.color.restTagDineIn));
                    dineInTag.setTextSize(9);
                    dineInTag.setEllipsize(TextUtils.TruncateAt.END);
                    dineInTag.setSingleLine(true);
                    dineInTag.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                    dineInTag.setBackgroundResource(R.drawable.shape_rest_dine);
                    mFlowLayout.addView(dineInTag);
                }
            }
            /**预约标签*/
            if (bean.bwic != 0) {
                TextView preTag = new TextView(context);
                preTag.setText(context.getString(R.string.html_order));
                preTag.setTextColor(context.getResources().getColor(R.color.restTagPreTag));
                preTag.setTextSize(9);
                preTag.setEllipsize(TextUtils.TruncateAt.END);
                preTag.setSingleLine(true);
                preTag.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                preTag.setBackgroundResource(R.drawable.shape_rest_pretag);
                mFlowLayout.addView(preTag);
            }

            // Glide is given the application context, so the load follows the application
            // lifecycle rather than a screen's. def_logo covers both the loading state and a
            // failed load.
            DrawableRequestBuilder drawable = Glide.with(context.getApplicationContext()).load(bean.logo);
            drawable.placeholder(R.drawable.def_logo);
            drawable.error(R.drawable.def_logo);
            drawable.centerCrop();
            drawable.into(icon);
            /**点击商家*/
            view.setOnClickListener(v -> {
                if (!TextUtils.equals(status, "03")) {
                    requestBranchDetail(bean, position);
                }
            });

            /**优惠**/
            if (!LocaleUtils.isEmptyList(bean.promoBranchDescript)) {
                promoView.setVisibility(View.VISIBLE);
                dishLine.setVisibility(View.VISIBLE);
                mPromoList.removeAllViews();
                BranchDescript branchDescript = bean.promoBranchDescript.get(0);
                View promoItemView = LayoutInflater.from(context).inflate(R.layout.custom_promo_list_item, mPromoList, false);
                ImageView imageView = promoItemView.findViewById(R.id.img_icon);
                TextView textView = promoItemView.findViewById(R.id.txt_promo_text);
                DrawableRequestBuilder logo = Glide.with(context.getApplicationContext()).load(branchDescript.strategyImgSrc);
                logo.placeholder(R.drawable.promo_reduce);
                logo.into(imageView);
                textView.setText(branchDescript.promoName);
                mPromoList.addView(promoItemView);
                if (bean.promoBranchDescript.size() >= 2) {
                    mShowMoreView.setVisibility(View.VISIBLE);
                    mShowMoreView.setEnabled(true);
                } else {
                    mShowMoreView.setVisibility(View.GONE);
                    mShowMoreView.setEnabled(false);
                }
                togglePromoList(bean.isOpenPromo, mPromoList, bean);
            } else {
                promoView.setVisibility(View.GONE);
                dishLine.setVisibility(View.GONE);
            }

            //促销点击
            promoView.setOnClickListener(v -> {
                if (mShowMoreView.getVisibility()==View.GONE){
                    return ;
                }
                if (bean.isOpenPromo) {
                    bean.isOpenPromo = false;
                } else {
                    bean.isOpenPromo = true;
                }
                togglePromoList(bean.isOpenPromo, mPromoList, bean);
            });

            //餐厅tag
            if (!LocaleUtils.isEmptyList(bean.restTags) && mFlowLayout != null) {
                for (LabelBean rtag : bean.restTags) {
                    TextView tagView = createTagView(rtag);
                    mFlowLayout.addView(tagView);
                }
            }
        }

        /**
         * The open state lets the list wrap its content and rebuilds one row per promotion, in
         * list order, with the collapse arrow. The closed state fixes the height at 25dp and
         * switches to the down arrow without removing rows, so the list is clipped rather than
         * emptied. In both states, width 0 with weight 1 lets the list share the parent's width by
         * weight.
         */
        private void togglePromoList(boolean isShow, LinearLayout mPromoList, MerchantIdResp.DataBean result) {
            if (isShow) {
                // The cast requires mPromoList's parent to be a LinearLayout; otherwise it throws
                // ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPromoList.getLayoutParams();
                layoutParams.width = DensityUtils2.dpToPx(0);
                layoutParams.weight = 1f;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mPromoList.setLayoutParams(layoutParams);
                mShowMoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.def_ic_collapse, 0);
                mPromoList.removeAllViews();
                for (BranchDescript branchDescript : result.promoBranchDescript) {
                    View promoItemView = LayoutInflater.from(context).inflate(R.layout.custom_promo_list_item, mPromoList, false);
                    ImageView imageView = promoItemView.findViewById(R.id.img_icon);
                    TextView textView = promoItemView.findViewById(R.id.txt_promo_text);
                    DrawableRequestBuilder logo = Glide.with(context.getApplicationContext()).load(branchDescript.strategyImgSrc);
                    logo.placeholder(R.drawable.promo_reduce);
                    logo.into(imageView);
                    textView.setText(branchDescript.promoName);
                    mPromoList.addView(promoItemView);
                }
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPromoList.getLayoutParams();
                layoutParams.width = DensityUtils2.dpToPx(0);
                layoutParams.weight = 1f;
                layoutParams.height = DensityUtils2.dpToPx(25);
                mPromoList.setLayoutParams(layoutParams);
                mShowMoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.def_ic_arrow_down, 0);
            }
        }
    }

    Warning warning;

    /**
     * 获取警告信息后打开餐厅详情
     */
    void requestBranchDetail(final MerchantIdResp.DataBean item, final int position) {
        showLoading(R.string.loading);
        // WarningCallback hides the loading and opens the detail, or shows the warnings first.
        ApiClient.getInstance().fetchWarning(item.branchId).subscribe(new WarningCallback(this, item, position));
    }

    final void openRestaurantDetail(MerchantIdResp.DataBean bean, int position) {
        // Records a HomeClickARest analytics event whose value joins the restaurant name and list
        // position with a comma, for example name followed by ",3".
        MobclickAgent.onEvent(context, "HomeClickARest", bean.rest + "," + position);
        Intent intent = new Intent(context, RestaurantDetailsActivity.class);
        intent.putExtra("branchId", bean.branchId);
        // res_come_form is put twice. The second put replaces the first in the intent's extras, so
        // the detail screen receives 6.
        intent.putExtra("res_come_form", 1);
        intent.putExtra("fromType", "11");
        intent.putExtra("res_come_form", 6);
        context.startActivity(intent);
    }


    /**
     * 创建餐厅标签 textView
     */
    public TextView createTagView(LabelBean label) {
        TextView restTag = new TextView(context);
        restTag.setText(label.tagName);
        restTag.setTextColor(Color.parseColor(label.fontColor));
        restTag.setTextSize(9);
        restTag.setEllipsize(TextUtils.TruncateAt.END);
        restTag.setSingleLine(true);
        restTag.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1),
                DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils2.dpToPx(3));
        // The stroke width is 1 pixel, not dp, while the corner radius is 3dp converted to pixels.
        // All three colours go through Color.parseColor, which throws IllegalArgumentException for
        // an unknown colour string, so one bad label ends the bind that called this method.
        drawable.setStroke(1, Color.parseColor(label.borderColor));            // 描边
        drawable.setColor(Color.parseColor(label.bgColor));
        restTag.setBackgroundDrawable(drawable);
        return restTag;
    }
}
