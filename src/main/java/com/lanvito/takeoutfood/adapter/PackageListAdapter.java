/*
 * Lists restaurants that sell set-meal packages. Each ListItem binds one Restaurant into a row: a
 * logo loaded with Glide, name, cuisine, per-person price, distance, an optional availability
 * label, a wrap of tag chips, and up to three set meals with prices. Tapping a row whose status is
 * not "03" calls fetchRestaurantDetail, which shows loading, requests the branch's warning and
 * hands the result to PackageListAddCallback. openRestaurantDetails builds the details intent and
 * reads fromType and surl from the hosting RestaurantPackageActivity, so it needs that activity as
 * context.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.lanvito.takeoutfood.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.LabelBean;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantPackageActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.NewItemOrderView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PackageListAdapter extends LoadingListAdapter<Restaurant> {

    Warning warning;
    public PackageListAdapter(Context context, List<Restaurant> list) {
        super(context, list);
    }

    @Override
    protected ItemViewBinder<Restaurant> createItemHolder(int viewType) {
        return new ListItem();
    }

    /**
     * Logs the tap to Umeng with name and position, e.g. "Some Rest,4", then opens
     * RestaurantDetailsActivity for the branch with fixed extras marking a package entry
     * (res_come_form 1, isPack true, External "5").
     */
    final void openRestaurantDetails(Restaurant restaurant, int position) {
        MobclickAgent.onEvent(context, "DineInDeals_ClickARest", restaurant.rest + "," + position);
        Intent intent = new Intent(context, RestaurantDetailsActivity.class);
        intent.putExtra("branchId", restaurant.branchId);
        intent.putExtra("res_come_form", 1);
        intent.putExtra("isPack", true);
        intent.putExtra("External", "5");
        // Both casts throw ClassCastException unless context is a RestaurantPackageActivity.
        intent.putExtra("fromType", ((RestaurantPackageActivity)context).fromType);
        intent.putExtra("surl", ((RestaurantPackageActivity)context).surl);
        context.startActivity(intent);
    }

    /**
     * Builds one server-defined tag chip. Its text and three colours come from the LabelBean, and
     * its rounded-rectangle shape is drawn in code.
     */
    public TextView createTagView(LabelBean bean) {
        TextView tagView = new TextView(context);
        tagView.setText(bean.tagName);
        // fontColor, borderColor and bgColor must each be a string Color.parseColor accepts, such
        // as "#FF6600"; any other value throws and aborts the row's binding.
        tagView.setTextColor(Color.parseColor(bean.fontColor));
        // The size 9 is in sp. Padding is 6dp left and right and 1dp top and bottom, matching the
        // fixed chips built in bindData.
        tagView.setTextSize(9);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setSingleLine(true);
        tagView.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils2.dp2px(3));
        // Stroke width is 1 raw pixel, while the 3dp corner radius is scaled by density.
        drawable.setStroke(1, Color.parseColor(bean.borderColor));
        drawable.setColor(Color.parseColor(bean.bgColor));
        tagView.setBackgroundDrawable(drawable);
        return tagView;
    }

    /**
     * Shows the loading indicator before the request. Success or error goes to
     * PackageListAddCallback, along with this adapter, the restaurant and its position.
     */
    void fetchRestaurantDetail(Restaurant restaurant, int position) {
        showLoading(R.string.loading);
        ApiClient.getInstance().fetchWarning(restaurant.branchId).subscribe(new PackageListAddCallback(this, restaurant, position));
    }

    public class ListItem extends ItemViewBinder<Restaurant> {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.iv_distancs)
        TextView tvDistance;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tip_capita)
        TextView tv_tip_capita;
        @BindView(R.id.tv_cuisine)
        TextView tvCuisine;
        @BindView(R.id.promo_list_view)
        LinearLayout promoView;

        @BindView(R.id.rel_res_icon)
        RelativeLayout mRelResView;

        @BindView(R.id.flowLayout_view)
        FlowLayout mFlowLayout;
        @BindView(R.id.avai_res_tag)
        TextView mAvalibTag;


        @Override
        public void bindData(Restaurant data, int position) {

            // Returns before touching any view, so a null item leaves whatever the row last
            // displayed.
            if (data == null) {
                return;
            }


            // bindData adds chip views on each call, so clearing first stops chips from a previous
            // bind piling up.
            mFlowLayout.removeAllViews();

            view.setBackgroundResource(R.drawable.white_bg);

            tvName.setText(data.rest);
            tvCuisine.setText(data.cuisine);
            // For personConsume 80 the text is "¥80" followed by the per_person string.
            tv_tip_capita.setText("¥" + data.personConsume + context.getResources().getString(R.string.per_person));

            String distanceText;
            // Zero or negative distances are not hidden here, so 0 shows as "0m". A distance of
            // 2350 passes 2.35 to formatFloat with one decimal, and 1000 stays "1000m".
            if (data.distance > 1000) {
                distanceText = TextHelper.formatFloat(data.distance / 1000.0f, 1)+ "km";
            } else {
                distanceText = (int) data.distance + "m";
            }
            tvDistance.setText(distanceText);

            // Captured for the click lambda below.
            final String status = data.status;
            // Loading with the application context ties the request to the app rather than to an
            // activity. The default icon shows while loading and on failure, and the image is
            // center-cropped into the view.
            DrawableRequestBuilder builder = Glide.with(context.getApplicationContext())
                    .load(data.logo);
            builder.placeholder(R.drawable.restaurant_default_icon);
            builder.error(R.drawable.restaurant_default_icon);
            builder.centerCrop();
            builder.into(icon);

            if (!TextUtils.isEmpty(data.generalStore)) {
                mAvalibTag.setVisibility(View.VISIBLE);
                mAvalibTag.setText(data.generalStore);
            } else {
                mAvalibTag.setVisibility(View.GONE);
            }

            view.setOnClickListener((view) -> {
                // Rows with status "03" ignore taps; any other status, including null, starts the
                // fetch.
                if (!TextUtils.equals(status, "03")) {
                    fetchRestaurantDetail(data, position);
                }
            });

            // Chips are added in a fixed order: new (newFlg exactly 1), then promotion
            // (promotionFlg exactly 1), then the bw chip for any non-zero bwic, then the server
            // tags in list order.
            if (data.newFlg == 1) {
                TextView newTag = new TextView(context);
                newTag.setText(context.getString(R.string.tag_new));
                newTag.setTextColor(context.getResources().getColor(R.color.pack_res_new_tag));
                newTag.setTextSize(9);
                newTag.setEllipsize(TextUtils.TruncateAt.END);
                newTag.setSingleLine(true);
                newTag.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));
                newTag.setBackgroundResource(R.drawable.new_res_tag_shap);
                mFlowLayout.addView(newTag);
            }

            if (data.promotionFlg == 1) {
                TextView promotion = new TextView(context);
                promotion.setText(context.getString(R.string.tag_promotion));
                promotion.setTextColor(context.getResources().getColor(R.color.pack_res_promo_text));
                promotion.setTextSize(9);
                promotion.setEllipsize(TextUtils.TruncateAt.END);
                promotion.setSingleLine(true);
                promotion.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));
                promotion.setBackgroundResource(R.drawable.deal_res_tag_shap);
                mFlowLayout.addView(promotion);
            }

            // bw icon tag
            if (data.bwic != 0) {
                TextView bwicon = new TextView(context);
                bwicon.setText(context.getString(R.string.tag_bwic));
                bwicon.setTextColor(context.getResources().getColor(R.color.pack_res_bwic_text));
                bwicon.setTextSize(9);
                bwicon.setEllipsize(TextUtils.TruncateAt.END);
                bwicon.setSingleLine(true);
                bwicon.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));
                bwicon.setBackgroundResource(R.drawable.rest_type_tag_shap);
                mFlowLayout.addView(bwicon);
            }

            if (!LocaleUtils.isEmptyList(data.restTags) && mFlowLayout != null) {
                for (LabelBean bean : data.restTags) {
                    View tagView = createTagView(bean);
                    mFlowLayout.addView(tagView);
                }
            }

            // Cleared on every bind for the same reason as the chip layout, since meal rows are
            // appended below.
            promoView.removeAllViews();
            if (!LocaleUtils.isEmptyList(data.setMeal)) {
                promoView.setVisibility(View.VISIBLE);
                int size = data.setMeal.size();
                // At most three meals are shown: with five meals, size is 3, three rows are added,
                // and the extra line below appears.
                if (data.setMeal.size() > 3) {
                    size = 3;
                }
                for (int i = 0; i < size; i++) {
                    PackageDetail skuPromoBean = data.setMeal.get(i);
                    NewItemOrderView promoItem = new NewItemOrderView(context);
                    promoItem.setNameColor(context.getResources().getColor(R.color.package_promo_name));
                    promoItem.setNameSize(13);
                    // Name and value text sizes are 13, and setNameMax gets 10.
                    promoItem.setNameMax(10);
                    promoItem.setName(skuPromoBean.name);

                    // The price text is "¥" plus formatDecimal of the price.
                    promoItem.setValue("¥" + TextHelper.formatDecimal(skuPromoBean.price));
                    promoItem.setValueSize(13);
                    promoItem.setValueColor(context.getResources().getColor(R.color.package_promo_value));

                    // Each meal row fills the width and is 30dp tall.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(30));
                    promoView.addView(promoItem, params);
                }

                // More than three meals adds one right-aligned single-line text, 35dp tall,
                // showing the package_sold_out string.
                if (data.setMeal.size() > 3) {
                    TextView textView = new TextView(context);
                    textView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
                    textView.setSingleLine(true);
                    textView.setTextColor(context.getResources().getColor(R.color.package_sold_out_text));
                    textView.setTextSize(11);
                    textView.setText(context.getString(R.string.package_sold_out));
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(35));
                    textView.setLayoutParams(params);
                    promoView.addView(textView);
                }
            } else {
                // With no meals the whole container is hidden.
                promoView.setVisibility(View.GONE);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_package_list;
        }
    }




    /**
     * Returns the adapter's items list itself, not a copy.
     */
    public List<Restaurant> getDatas() {
        return items;
    }
}
