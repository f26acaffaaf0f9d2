/*
 * Shows the foods of one order as rows of picture, name, chosen specs, count and prices. bindData
 * loads the picture with Glide and uses isPromotion to choose which price views appear. It shows a
 * tag when isLargess is set, and joins specs_detail into one line through formatSpecs.
 * OnlineOrderFoodAdapter creates one of these for each order row's nested list.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.OnLineSubSel;
import com.lanvito.takeoutfood.bean.PromoCartBean;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideRoundTransform;
import com.lanvito.takeoutfood.widget.RoundImageView;

import java.util.List;

/**
 * <p>订单内的商品信息</p>
 */
public class OrderFoodItemAdapter extends LoadingListAdapter<PromoCartBean> {

    public OrderFoodItemAdapter(Context context, List<PromoCartBean> items) {
        super(context, items);
    }

    @Override
    protected ItemViewBinder<PromoCartBean> createItemHolder(int i) {
        return new OrderFoodItem();
    }

    public class OrderFoodItem extends ItemViewBinder<PromoCartBean> {
        @BindView(R.id.ivIcon)
        RoundImageView ivIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.onlineOption)
        TextView onlineOption;
        @BindView(R.id.originalPrice)
        TextView originalPrice;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvDiscout)
        TextView tvDiscout;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.tv_git_tag)
        TextView mGitTag;

        @Override
        protected int getLayoutId() {
            return R.layout.item_order_food_item;
        }

        @Override
        public void bindData(PromoCartBean item, int position) {
            // The picture loads with a placeholder drawable and a GlideRoundTransform built with
            // the icon's context; into() starts the request for this view.
            DrawableTypeRequest<String> requestBuilder = Glide.with(ivIcon.getContext())
                    .load(item.picture);
            requestBuilder.placeholder(R.drawable.restaurant_default_icon);
            requestBuilder.transform(new GlideRoundTransform(ivIcon.getContext(), 3));
            requestBuilder.into(ivIcon);

            // When isPromotion equals 1, price shows item.price and originalPrice shows
            // promotionPrice. Any other value hides price and puts item.price in originalPrice.
            if (item.isPromotion == 1) {
                tvDiscout.setVisibility(View.VISIBLE);
                price.setVisibility(View.VISIBLE);
                price.setText("¥" + TextHelper.formatDecimal(item.price));
                originalPrice.setText("¥" + TextHelper.formatDecimal(item.promotionPrice));

            } else {
                tvDiscout.setVisibility(View.GONE);
                price.setVisibility(View.GONE);
                originalPrice.setText("¥" + TextHelper.formatDecimal(item.price));
            }
            if (item.isLargess) {
                mGitTag.setVisibility(View.VISIBLE);
            } else {
                mGitTag.setVisibility(View.GONE);
            }
            // The strike-through flag is set on price on every bind, so its text is always drawn
            // crossed out; when price is hidden this has no visible effect.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中横线
            tvName.setText(item.itemName);
            if (!LocaleUtils.isEmptyList(item.specs_detail)) {
                onlineOption.setVisibility(View.VISIBLE);
                onlineOption.setText(formatSpecs(item.specs_detail));
            } else {
                onlineOption.setVisibility(View.GONE);
            }
            // The count is cast to int before the x prefix is added, so the text carries no
            // decimal part.
            tvCount.setText("x" + (int) item.count);

        }

        /**
         * Joins each spec as sub_item_name:sub_item_choice_name followed by a full-width comma,
         * then drops the trailing comma. Example: specs (Size, Large) and (Spice, Mild) give
         * Size:Large，Spice:Mild. The caller passes only non-empty lists, since an empty list would
         * make deleteCharAt(-1) throw.
         */
        private String formatSpecs(List<OnLineSubSel> specsList) {
            StringBuilder builder = new StringBuilder();
            for (OnLineSubSel subSel : specsList) {
                builder.append(subSel.sub_item_name);
                builder.append(":");
                builder.append(subSel.sub_item_choice_name);
                builder.append("，");
            }
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }
    }
}
