/*
 * Lists set meals on top of LoadingListAdapter, which supplies the items, the context and the add
 * and replace helpers; createItemHolder returns a SetMealItem for every view type. Each row's bind
 * loads the picture with Glide, shows the sell price and the struck-through original price, and
 * sets a distance label whose visibility depends on hideDistance and on the current and located
 * city codes.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.resp.MoreSetMealResp;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.TextHelper;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

/**
 * 文件描述: 更多套餐列表
 */
public class MoreSetMealListAdapter extends LoadingListAdapter<MoreSetMealResp.DataBean.ListBean> {
    /**
     * When true, rows bound while the current city differs from the located city hide their
     * distance; the setter does not refresh rows already on screen.
     */
    private boolean hideDistance;

    public MoreSetMealListAdapter(Context context, List<MoreSetMealResp.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected ItemViewBinder<MoreSetMealResp.DataBean.ListBean> createItemHolder(int viewType) {
        return new SetMealItem();
    }

    public class SetMealItem extends ItemViewBinder<MoreSetMealResp.DataBean.ListBean> {

        @BindView(R.id.iv_image)
        RoundImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.brand_name)
        TextView brandName;
        @BindView(R.id.tv_distans)
        TextView tvDistans;
        @BindView(R.id.sell_price)
        TextView sellPrice;
        @BindView(R.id.original_price)
        TextView originalPrice;



        @Override
        public void bind(MoreSetMealResp.DataBean.ListBean item, int position) {
            tvName.setText(item.name);
            DrawableRequestBuilder requestBuilder = Glide.with(context).load(item.picture);
            requestBuilder.placeholder(R.drawable.goods_picture_not_found);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.centerCrop();
            // SIZE_ORIGINAL asks Glide for the image at its source size instead of the view's
            // size.
            requestBuilder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            requestBuilder.error(R.drawable.goods_picture_not_found);
            requestBuilder.into(ivImage);
            brandName.setText(item.brandName);
            originalPrice.setText("¥" + TextHelper.formatDecimal(item.originalPrice));
            sellPrice.setText("¥" + TextHelper.formatDecimal(item.price));
            // setFlags replaces the whole flag set, so strike-through and anti-aliasing are the
            // only flags left on this paint.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            // The original price is shown only when it differs from the sell price, so a meal
            // without a discount shows a single price.
            if (item.price != item.originalPrice) {
                originalPrice.setVisibility(View.VISIBLE);
            } else {
                originalPrice.setVisibility(View.GONE);
            }

            if (hideDistance && !TextUtils.equals("" + CityManager.getCurrentCity(), CityManager.getLocationCode())) {
                tvDistans.setVisibility(View.GONE);
            } else {
                tvDistans.setVisibility(View.VISIBLE);
            }
            String distans;
            // Distances over 1000 metres are shown in kilometres: dist 2350 becomes 2.35f and goes
            // to formatFloat with 1, followed by "km"; exactly 1000 stays "1000m".
            if (item.dist > 1000) {
                distans = TextHelper.formatFloat(item.dist / 1000f, 1) + "km";
            } else {
                distans = item.dist + "m";
            }
            tvDistans.setText(distans);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_for_more_set_meal_list;
        }
    }

    public void setHideDistance(boolean hideDistance) {
        this.hideDistance = hideDistance;
    }

    public void setInOnlyOnline(boolean inOnlyOnline) {
        setHideDistance(inOnlyOnline);
    }

    /**
     * Replaces the contents with a copy of the given list, so later changes to the caller's list
     * do not reach the adapter; add appends instead.
     */
    public void addAll(List<MoreSetMealResp.DataBean.ListBean> list) {
        replaceItems(new java.util.ArrayList<>(list));
    }

    public void add(List<MoreSetMealResp.DataBean.ListBean> list) {
        addItems(list);
    }

    /**
     * Both getters return the adapter's live items list, not a copy.
     */
    public List<MoreSetMealResp.DataBean.ListBean> getDatas() {
        return items;
    }

    public List<MoreSetMealResp.DataBean.ListBean> getDataList() {
        return items;
    }

}
