/*
 * Lists products, one row per DataBean with the same layout, showing an optional discount, a
 * bitmap picture, the name, a sell price with an optional struck-through original price, and a
 * wrapping row of chips. The chips are a branch chip for items of type "1" followed by one colored
 * label per tag, built by createLabelView. Each bind first clears the chip row and sets every
 * visibility explicitly, so recycled rows show only the current product's data.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.LabelBean;
import com.lanvito.takeoutfood.bean.resp.ProductListResp;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class ProductsListAdapter extends LoadingListAdapter<ProductListResp.DataBean> {


    public ProductsListAdapter(Context context, List<ProductListResp.DataBean> items) {
        super(context, items);

    }

    @Override
    protected ItemViewBinder<ProductListResp.DataBean> createItemHolder(int viewType) {
        return new OneItemView();
    }


    public class OneItemView extends ItemViewBinder<ProductListResp.DataBean> {


        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        @BindView(R.id.item_name)
        TextView itemName;

        @BindView(R.id.flowLayout_view)
        FlowLayout flowLayoutView;

        @BindView(R.id.sell_price)
        TextView sellPrice;

        @BindView(R.id.original_price)
        TextView originalPrice;

        @BindView(R.id.ivImage)
        RoundImageView ivImage;

        // One target per row, so a load for a recycled row cancels the row's earlier one.
        final ProductImageTarget imageTarget = new ProductImageTarget(this);


        @Override
        protected int getLayoutId() {
            return R.layout.item_products_list;
        }

        @Override
        public void bindData(ProductListResp.DataBean model, int position) {

            // Without this, chips from earlier products bound to this recycled row would pile up
            // in front of the new ones.
            flowLayoutView.removeAllViews();

            if (!TextUtils.isEmpty(model.discount)) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(model.discount);
            } else {
                tvDiscount.setVisibility(View.GONE);
            }


            // Loads the picture as a bitmap, showing the default restaurant icon while loading and
            // on error, without fade animation and with memory caching left on.
            BitmapTypeRequest<String> youngGirl3 = Glide.with(context)
                    .load(model.picture).asBitmap();
            youngGirl3.error(R.drawable.restaurant_default_icon);
            youngGirl3.placeholder(R.drawable.restaurant_default_icon);
            youngGirl3.centerCrop();
            youngGirl3.skipMemoryCache(false);
            youngGirl3.dontAnimate();
            // The loaded image goes to the row's ProductImageTarget instead of straight into ivImage.
            youngGirl3.into(imageTarget);

            itemName.setText(model.itemName);

            // A promotion price that is present and differs from itemPrice shows both prices. For
            // example itemPrice 20 and promotionPrice 15 show ¥ with formatDecimal of 20 in
            // originalPrice and ¥ with formatDecimal of 15 as the sell price; a null or equal
            // promotion shows only itemPrice and hides originalPrice.
            if(model.promotionPrice != null && !model.itemPrice.equals(model.promotionPrice)){
                originalPrice.setVisibility(View.VISIBLE);
                originalPrice.setText("¥" + TextHelper.formatDecimal(model.itemPrice));
                sellPrice.setText("¥"+ TextHelper.formatDecimal(model.promotionPrice));
            }else {
                sellPrice.setText("¥"+ TextHelper.formatDecimal(model.itemPrice));
                originalPrice.setVisibility(View.GONE);
            }
            //加价格横线
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


            // The branch chip is added before the tags, so it always leads the chip row when
            // present.
            if (!TextUtils.isEmpty(model.branchName) && TextUtils.equals(model.itemType, "1")) {
                TextView tvBranchName = new TextView(context);
                tvBranchName.setText(model.branchName);
                tvBranchName.setTextColor(Color.parseColor("#0F96DB"));

                tvBranchName.setTextSize(10);

                tvBranchName.setEllipsize(TextUtils.TruncateAt.END);
                tvBranchName.setSingleLine(true);

                tvBranchName.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(2), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(2));
                tvBranchName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.on_shop_icon, 0, 0, 0);
                tvBranchName.setCompoundDrawablePadding(5);
                flowLayoutView.addView(tvBranchName);
            }


            // Each tag adds one chip; a null or empty tags list adds none.
            List<LabelBean> tags = model.tags;
            if (!LocaleUtils.isEmptyList(tags)) {
                for (LabelBean bean : tags) {
                    TextView tv_lable = createLabelView(bean);
                    flowLayoutView.addView(tv_lable);
                }
            }

            // The chip row is hidden when neither a branch chip nor any tag was added.
            if (flowLayoutView.getChildCount() > 0) {
                flowLayoutView.setVisibility(View.VISIBLE);
            } else {
                flowLayoutView.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Builds one rounded label chip: 10sp single-line text ellipsized at the end, 6dp by 2dp
     * padding and a 5dp corner radius. fontColor and bgColor must be strings Color.parseColor
     * accepts, such as "#0F96DB", or the call throws IllegalArgumentException.
     */
    public TextView createLabelView(final LabelBean bean) {

        TextView textView = new TextView(context);
        textView.setText(bean.tagName);
        textView.setTextColor(Color.parseColor(bean.fontColor));
        textView.setTextSize(10);

        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine(true);
        textView.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(2), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(2));
        GradientDrawable rectShape = new GradientDrawable();
        rectShape.setCornerRadius(DensityUtils2.dpToPx(5));
        rectShape.setColor(Color.parseColor(bean.bgColor));
        textView.setBackgroundDrawable(rectShape);

        return textView;
    }


}
