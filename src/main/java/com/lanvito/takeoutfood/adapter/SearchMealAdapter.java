/*
 * Shows set-meal search results, one PackageDetail per row, in the item_search_meal layout.
 * bindItem fills each row: it shows a struck original price only when it differs from the selling
 * price, loads the picture with Glide, hands the name and keyword to TextHelper for highlighting,
 * and shows the discount text only when it is non-empty.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.RoundImageView;

import java.util.List;

class SearchMealAdapter extends LoadingListAdapter<PackageDetail> {
    /**
     * Public and non-final; it is read at each bind, so a reassigned value applies to rows bound
     * afterward.
     */
    public  String keyword;

    public SearchMealAdapter(Context context, List<PackageDetail> list, String keyword) {
        super(context, list);
        this.keyword = keyword;
    }

    @Override
    protected ItemViewBinder<PackageDetail> createItemHolder(int viewType) {
        return new ItemContent();
    }


    class ItemContent extends ItemViewBinder<PackageDetail> {

        @BindView(R.id.icon)
        RoundImageView roundImageView;  // 标识

        @BindView(R.id.MealName)
        TextView MealName; // 商品的名称

        @BindView(R.id.sellPrice)
        TextView sellPrice; // 售卖的价格

        @BindView(R.id.originalPrice)
        TextView originalPrice; // 原价

        @BindView(R.id.mTvDiscout)
        TextView mTvDiscout; // 折扣信息

        @Override
        protected int getLayoutId() {
            return R.layout.item_search_meal;
        }

        @Override
        public void bindItem(PackageDetail packageDetail, int position) {

            // A null entry binds nothing and leaves the row's views as they were.
            if (packageDetail == null) {
                return;
            }

            // Exact equality check. With originalPrice 30 and price 25, "¥" plus the formatted 30
            // is shown struck through; with both at 25 the original price is hidden.
            if (packageDetail.originalPrice == packageDetail.price) {

                originalPrice.setVisibility(View.GONE);

            } else {

                originalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                originalPrice.setVisibility(View.VISIBLE);
                originalPrice.setText("¥" + TextHelper.formatDecimal(packageDetail.originalPrice));
            }


            // The application context ties the request to the app rather than to an activity. The
            // placeholder shows while loading and the same drawable replaces a failed load.
            DrawableRequestBuilder glideRequest = Glide.with(context.getApplicationContext()).load(packageDetail.picture);
            glideRequest.placeholder(R.drawable.restaurant_default_icon);
            glideRequest.error(R.drawable.restaurant_default_icon);
            glideRequest.centerCrop();
            glideRequest.into(roundImageView);

            sellPrice.setText("¥" + TextHelper.formatDecimal(packageDetail.price));
            TextHelper.highlightMatchColor(MealName, packageDetail.name, keyword, context.getResources().getColor(R.color.search_highlight));

            // TextUtils.isEmpty treats both null and "" as empty, so either one hides the discount
            // label.
            if (!TextUtils.isEmpty(packageDetail.discount)) {

                mTvDiscout.setText(packageDetail.discount);
                mTvDiscout.setVisibility(View.VISIBLE);
            } else {

                mTvDiscout.setVisibility(View.GONE);
            }

        }
    }
}
