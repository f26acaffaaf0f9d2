/*
 * Shows discounted promotion items in a list. Each row shows the item name, its struck-through
 * regular price beside the deal price, the end date, the restaurant, the distance, the delivery
 * fee and time, and the item picture. ContentItem fills a row from a Promotion in bindView and
 * loads the picture in loadItemImage. It hands taps on the row and on the add control to listener
 * objects built from the holder and that row's Promotion. openDealDetail and loadBranchDetail are
 * the adapter and holder actions those flows can call.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Promotion;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideRoundTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class ShowCaseSaleListAdapter extends LoadingListAdapter<Promotion> {

    Warning warning;


    public ShowCaseSaleListAdapter(Context context, List<Promotion> items) {
        super(context, items);
    }

    @Override
    protected ItemViewBinder<Promotion> createItemHolder(int viewType) {
        if (viewType == 1) {

            return new ContentItem();
        }
        return null;
    }

    /**
     * Logs the Window_Deal analytics event, then opens RestaurantDetailsActivity with the branch
     * id, the current location id from AppCache and the promoted item id as a String.
     */
    void openDealDetail(Promotion deal) {
        MobclickAgent.onEvent(context, "Window_Deal");

        Intent intent = new Intent(context, RestaurantDetailsActivity.class);
        intent.putExtra("branchId", deal.branchId);
        intent.putExtra("map_location", AppCache.getCurrentLocationId());
        intent.putExtra("promotionFoodId", String.valueOf(deal.itemId));
        context.startActivity(intent);
    }

    public class ContentItem extends ItemViewBinder<Promotion> {
        final ShowCaseSaleListAdapter adapter = ShowCaseSaleListAdapter.this;

        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_sale_price)
        TextView tvItemSalePrice;
        @BindView(R.id.tv_deal_price)
        TextView tvDealPrice;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;
        @BindView(R.id.tv_restaurant_name)
        TextView tvRestaurantName;
        @BindView(R.id.tv_delivery_distance)
        TextView tvDeliveryDistance;
        @BindView(R.id.tv_delivery_money)
        TextView tvDeliveryMoney;
        @BindView(R.id.tv_delivery_time)
        TextView tvDeliveryTime;
        @BindView(R.id.iv_add_cart)
        TextView ivAddCart;
        @BindView(R.id.iv_restaurant_icon)
        ImageView ivRestaurantIcon;
        @BindView(R.id.iv_show_bg)
        ImageView mIvShowBg;
        @BindView(R.id.iv_show)
        RoundImageView mIvShow;
        @BindView(R.id.root_view)
        RelativeLayout mRootView;


        @Override
        protected int getLayoutId() {
            return R.layout.item_shocase_sale;
        }

        @Override
        public void bindView(final Promotion item, int position) {


            // Every bind registers a new BackgroundHeightLayoutListener for this holder on the row
            // root's view tree observer.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new BackgroundHeightLayoutListener(this));

            tvItemName.setText(item.itemName);
            tvItemSalePrice.setText("¥" + ("" + TextHelper.formatDecimal(item.itemPrice)));
            TextPaint dealTags = tvItemSalePrice.getPaint();
            // setFlags replaces all paint flags with strike-through alone, which drops
            // anti-aliasing. The next line has to switch anti-aliasing back on, so the order
            // matters.
            dealTags.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            dealTags.setAntiAlias(true);

            tvDealPrice.setText("¥" + ("" + TextHelper.formatDecimal(item.lowPrice)));
            tvEndDate.setText(item.endDate);

            loadItemImage(item);
            // When nonSupplyTime is 1, the two overlay images are shown, the add control is hidden
            // and the row is disabled. Any other value reverses all four, and both branches set
            // every one of them because holders are reused for other promotions.
            if (item.nonSupplyTime == 1) {
                mIvShowBg.setVisibility(View.VISIBLE);
                mIvShow.setVisibility(View.VISIBLE);
                ivAddCart.setVisibility(View.GONE);
                // The disabled row still gets its click listener at the end of bindView, but
                // Android does not perform clicks from touch on a disabled view.
                view.setEnabled(false);
            } else {
                ivAddCart.setVisibility(View.VISIBLE);
                mIvShowBg.setVisibility(View.GONE);
                mIvShow.setVisibility(View.GONE);
                view.setEnabled(true);
            }
            tvRestaurantName.setText(item.restName);

            // Distances above 1000 are divided by 1000 and formatted with TextHelper.formatFloat
            // at precision 1 plus "km", so 2500 becomes 2.5 before formatting. A distance of 1000
            // or less is truncated to whole metres: 1000 shows 1000m and 420.7 shows 420m.
            if (item.distance > 1000) {
                tvDeliveryDistance.setText(TextHelper.formatFloat(item.distance / 1000, 1) + "km");
            } else {
                tvDeliveryDistance.setText((int) item.distance + "m");
            }

            tvDeliveryMoney.setText("  ·  ¥" + TextHelper.formatDecimal(item.deliveryFee));
            tvDeliveryTime.setText("  ·  " + item.deliveryTime + context.getString(R.string.min));
            ivAddCart.setOnClickListener(new PromotionClickListener(this, item));
            view.setOnClickListener(new PromotionDetailClickListener(this, item));

        }


        /**
         * Chooses the row picture. Status "02" shows the sold-out drawable first; failing that, an
         * item without images gets the default merchant icon. Otherwise the first URL is loaded
         * through Glide with a rounded transform of 3 and the default icon on error.
         */
        private void loadItemImage(Promotion item) {
            List<String> itemImages = item.itemImg;

            if ("02".equals(item.status)) {
                ivRestaurantIcon.setImageResource(R.drawable.food_soldout);
            } else if (itemImages == null || itemImages.size() == 0) {

                ivRestaurantIcon.setImageResource(R.mipmap.ic_merchant_default_icon);
            } else {

                String url = itemImages.get(0);
                // The glide_tag tag holds the URL last requested for this recycled ImageView. The
                // default icon is set first only when the URL differs, so rebinding the same item
                // does not flash the placeholder over its picture.
                if (!TextUtils.equals(url, (String) ivRestaurantIcon.getTag(R.id.glide_tag))) {
                    ivRestaurantIcon.setImageResource(R.mipmap.ic_merchant_default_icon);
                }

                DrawableRequestBuilder glideRequest = Glide.with(ivRestaurantIcon.getContext()).load(url);
                glideRequest.error(R.mipmap.ic_merchant_default_icon);
                glideRequest.transform(new BitmapTransformation[]{new GlideRoundTransform(ivRestaurantIcon.getContext(), 3)});
                glideRequest.into(ivRestaurantIcon);

                ivRestaurantIcon.setTag(R.id.glide_tag, url);
            }
        }

        /**
         * Shows the loading state, then requests the warning data for the promotion's branch. The
         * result is handled by PromotionAddCallback, which is given this holder and the promotion.
         */
        void loadBranchDetail(Promotion promotion, final boolean addAnim) {
            showLoading(R.string.loading);
            ApiClient.getService().fetchWarning(promotion.branchId).subscribe(new PromotionAddCallback(this, promotion));
        }


    }
}
