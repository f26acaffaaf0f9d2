/*
 * List adapter with one row kind that shows the food lines of an order. Each bind loads the dish
 * image with rounded corners and shows the name. When the item has specs it adds a joined spec
 * summary. When the item is promoted it shows the promotion price with the struck-through original
 * and a discount tag. It shows a gift tag when isLargess is 1, and it ends with the quantity. All
 * optional views are set to visible or gone on every bind, so recycled rows never keep a previous
 * item's state.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.ListFoodItem;
import com.lanvito.takeoutfood.bean.OnLineSubSel;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideRoundTransform;
import com.lanvito.takeoutfood.widget.RoundImageView;

import java.util.List;

public class TOrderListFoodItemAdapter extends LoadingListAdapter<ListFoodItem> {

    public TOrderListFoodItemAdapter(Context context, List<ListFoodItem> list) {
        super(context, list);
    }

    @Override
    protected ItemViewBinder<ListFoodItem> createItemHolder(int i) {
        return new OrderFoodItem();
    }

    public class OrderFoodItem extends ItemViewBinder<ListFoodItem>{
        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.online_option)
        TextView onlineOption;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_discout)
        TextView tvDiscout;
        @BindView(R.id.original_price)
        TextView originalPrice;
        @BindView(R.id.tv_git_tag)
        TextView mGitTag;

        @Override
        protected int getLayoutId() {
            return R.layout.item_builk_food_layout;
        }

        @Override
        public void bind(ListFoodItem data, int position) {
            // The Glide request falls back to the loading placeholder image on error and is
            // rounded by GlideRoundTransform with a radius argument of 3 before loading into the
            // icon.
            DrawableRequestBuilder request = Glide.with(ivIcon.getContext()).load(data.imagepath);
            request.error(R.mipmap.bg_loading_food);
            request.transform(new BitmapTransformation[]{new GlideRoundTransform(ivIcon.getContext(), 3)});
            request.into(ivIcon);
            tvName.setText(data.itemName);
            // The spec line appears only for a non-empty spec list; otherwise GONE removes it so
            // it takes no space.
            if (!LocaleUtils.isEmptyList(data.specs_detail)) {//如果是遍历读取specs
                onlineOption.setVisibility(View.VISIBLE);
                onlineOption.setText(formatSpecs(data.specs_detail));
            } else {
                onlineOption.setVisibility(View.GONE);
            }

            // Only isPromotion == 1 counts as promoted: price then shows promotionPrice and the
            // original price shows data.price, e.g. 15 and 20 give "¥" plus formatDecimal(15) next
            // to a struck-through "¥" plus formatDecimal(20).
            if (data.isPromotion == 1) {
                originalPrice.setVisibility(View.VISIBLE);
                price.setText("¥" + TextHelper.formatDecimal(data.promotionPrice));
                originalPrice.setText("¥" + TextHelper.formatDecimal(data.price));
                tvDiscout.setVisibility(View.VISIBLE);
            } else {
                originalPrice.setVisibility(View.GONE);
                price.setText("¥" + TextHelper.formatDecimal(data.price));
                tvDiscout.setVisibility(View.GONE);
            }

            if (data.isLargess == 1) {
                mGitTag.setVisibility(View.VISIBLE);
            } else {
                mGitTag.setVisibility(View.GONE);
            }

            // Quantity prefixed with x, e.g. a count of 2 shows "x2".
            tvCount.setText("x" + data.count);
            // setFlags replaces all paint flags, so strike-through and anti-aliasing are set
            // together; this runs even when the original price is hidden.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }


        /**
         * Joins each spec as name:choice followed by a full-width comma, then deletes the final
         * character to drop the trailing comma, e.g. Size/Large and Spice/Mild give
         * "Size:Large，Spice:Mild". bind calls it only for non-empty lists; an empty builder would
         * make deleteCharAt(-1) throw.
         */
        private String formatSpecs(List<OnLineSubSel> specs_detail) {
            StringBuilder sb = new StringBuilder();
            for (OnLineSubSel s : specs_detail) {
                sb.append(s.sub_item_name).append(":").append(s.sub_item_choice_name).append("，");
            }
            return sb.deleteCharAt(sb.length() - 1).toString();
        }
    }

}
