/*
 * Shows a list of set meals. Each row shows a picture, a name and a selling price, plus the
 * original price struck through when the two differ. Tapping a row opens PackageDetailActivity
 * with the meal's ids and flags. The adapter builds one MinSetmealItem per view type, and because
 * the view type is the position, every position asks for its own holder.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.BaseListAdapter;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.resp.SetMealListResp;
import com.lanvito.takeoutfood.ui.activity.PackageDetailActivity;
import com.lanvito.takeoutfood.utils.TextHelper;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class SetMealListItemAdapter extends BaseListAdapter<SetMealListResp.DataBean.ListBean.SetMealListBean> {

    public SetMealListItemAdapter(Context context, List<SetMealListResp.DataBean.ListBean.SetMealListBean> items) {
        super(context, items);
    }

    @Override
    protected ItemViewBinder<SetMealListResp.DataBean.ListBean.SetMealListBean> createItemHolder(int viewType) {
        return new MinSetmealItem();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MinSetmealItem extends ItemViewBinder<SetMealListResp.DataBean.ListBean.SetMealListBean> {
        @BindView(R.id.ivImage)
        RoundImageView ivImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.sellPrice)
        TextView sellPrice;
        @BindView(R.id.originalPrice)
        TextView originalPrice;
        @BindView(R.id.mRootViewl)
        LinearLayout mRootViewl;

        @Override
        protected int getLayoutId() {
            return R.layout.min_setmeal_item;
        }

        @Override
        public void bind(SetMealListResp.DataBean.ListBean.SetMealListBean data, int position) {
            tvName.setText(data.name);
            DrawableRequestBuilder failedListener = Glide.with(context).load(data.picture);
            failedListener.diskCacheStrategy(DiskCacheStrategy.ALL);
            failedListener.centerCrop();
            failedListener.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            failedListener.placeholder(R.drawable.default_food_logo);
            failedListener.error(R.drawable.default_food_logo);
            failedListener.into(ivImage);

            // Both prices are compared exactly. An original of 32 against a price of 28 shows the
            // struck-through 32, while 32 against 32 hides it. Its text is set either way.
            if (data.price != data.originalPrice) {
                originalPrice.setVisibility(View.VISIBLE);
            } else {
                originalPrice.setVisibility(View.GONE);
            }
            originalPrice.setText("¥" + TextHelper.formatDecimal(data.originalPrice));
            sellPrice.setText("¥" + TextHelper.formatDecimal(data.price));
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the
            // original price is drawn crossed out.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The listener captures this row's data, and each bind sets a new one, so a reused row
            // opens the item it currently shows.
            mRootViewl.setOnClickListener(v -> {
                Intent intent = new Intent(context, PackageDetailActivity.class);
                intent.putExtra("setMealId", data.setMealId);
                intent.putExtra("branchId", data.branchId);
                intent.putExtra("lCityId", data.lCityId);
                // isXiangKu is added only when setMealType is exactly "2", and TextUtils.equals
                // treats a null type as no match.
                if (TextUtils.equals("2", data.setMealType))
                    intent.putExtra("isXiangKu", true);
                intent.putExtra("fromType", data.fromType);
                intent.putExtra("surl", data.surl);
                context.startActivity(intent);
            });
        }
    }
}
