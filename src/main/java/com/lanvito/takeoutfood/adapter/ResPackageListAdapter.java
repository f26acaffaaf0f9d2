/*
 * Shows a list of package offers. The adapter supplies PackageItem as the binder for every row,
 * while the list and context come through the LoadingListAdapter base. Each row inflates
 * item_packagelist_layout and is filled from a PackageDetail. It shows the name, the reservation
 * text, the sale price and a struck-through original price, the picture, a discount label and a
 * sold-out badge. Because rows are reused, every optional view is given an explicit visibility on
 * each bind.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.utils.TextHelper;

import java.util.List;

public class ResPackageListAdapter extends LoadingListAdapter<PackageDetail> {

    private String tag;

    public ResPackageListAdapter(Context context, List<PackageDetail> items,String tag){
        super(context,items);
        this.tag=tag;
    }
    @Override
    protected ItemViewBinder<PackageDetail> createItemHolder(int viewType) {
        // The view type is not checked, so every row uses the same binder.
        return new PackageItem();
    }

    public class PackageItem extends ItemViewBinder<PackageDetail> {
        @BindView(R.id.page_image)
        ImageView pageImage;
        @BindView(R.id.sell_out)
        ImageView mSellView;
        @BindView(R.id.sell_price)
        TextView sellPrice;
        @BindView(R.id.original_price)
        TextView originalPrice;
        @BindView(R.id.package_des)
        TextView packageDes;
        @BindView(R.id.package_limit)
        TextView packageLimit;
        @BindView(R.id.tv_detail)
        TextView mTvDetail;
        @BindView(R.id.package_name)
        TextView mPackageName;
        @BindView(R.id.tv_discout)
        TextView mTvDiscout;

        @Override
        protected int getLayoutId() {
            return R.layout.item_packagelist_layout;
        }

        @Override
        public void bind(final PackageDetail data, int position) {
            // strike through the original price
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mPackageName.setText(data.name);
            packageDes.setText(data.reservationInfo);
            // The original price is hidden only when it exactly equals the sale price. For
            // example, 20 against 20 hides it, while 25 against 20 shows "¥" plus the formatted 25
            // next to the sale price.
            if (data.originalPrice==data.price) {
                originalPrice.setVisibility(View.GONE);
            } else {
                originalPrice.setVisibility(View.VISIBLE);
                originalPrice.setText("¥"+ TextHelper.formatDecimal(data.originalPrice));
            }
            sellPrice.setText("¥"+TextHelper.formatDecimal(data.price));
            // packageLimit receives the same reservationInfo text as packageDes above.
            packageLimit.setText(data.reservationInfo);
            // An empty or null picture shows the default drawable directly without starting Glide.
            // With a URL, the same drawable is shown while loading and if the load fails, so a
            // recycled row never keeps an earlier package's image.
            if (!TextUtils.isEmpty(data.picture)) {
                DrawableRequestBuilder<String> requestBuilder = Glide.with(context).load(data.picture);
                requestBuilder.placeholder(R.drawable.norecipeimage);
                requestBuilder.error(R.drawable.norecipeimage);
                requestBuilder.into(pageImage);
            } else {
                pageImage.setImageResource(R.drawable.norecipeimage);
            }
            // The label appears only when discount text exists. Both branches set visibility so a
            // reused row drops a stale label.
            if (!TextUtils.isEmpty(data.discount)) {
                mTvDiscout.setText(data.discount);
                mTvDiscout.setVisibility(View.VISIBLE);
            } else {
                mTvDiscout.setVisibility(View.GONE);
            }
            // soldOut equal to 1 shows the sold-out badge and hides the detail text. Any other
            // value does the reverse.
            if (data.soldOut == 1) {
                mSellView.setVisibility(View.VISIBLE);
                mTvDetail.setVisibility(View.GONE);
            } else {
                mSellView.setVisibility(View.GONE);
                mTvDetail.setVisibility(View.VISIBLE);
            }
        }
    }
}
