/*
 * Lists restaurants in one row style, showing the logo, name, cuisine, per-person price, distance
 * and a row of tags. createItemHolder builds a PackageResItem for every view type. Its bind clears
 * the FlowLayout, then adds built-in tags for new, promotion, platform delivery and BWIC in that
 * order. After those it adds one tag per restaurant-defined label, each made by createTagView.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.LabelBean;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.RoundImageView;

import java.util.List;

public class PackCanUseResListAdapter extends LoadingListAdapter<Restaurant> {

    public PackCanUseResListAdapter(Context context, List<Restaurant> items) {
        super(context, items);
    }

    @Override
    protected ItemViewBinder<Restaurant> createItemHolder(int viewType) {
        // viewType is ignored, so every row uses item_pack_can_use_res.
        return new PackageResItem();
    }


    public class PackageResItem extends ItemViewBinder<Restaurant> {
        @BindView(R.id.res_icon)
        RoundImageView resIcon;
        @BindView(R.id.res_name)
        TextView resName;
        @BindView(R.id.res_cate)
        TextView resCate;
        @BindView(R.id.per_price)
        TextView perPrice;
        @BindView(R.id.res_distance)
        TextView resDistance;
        @BindView(R.id.flowLayout)
        FlowLayout mFlowLayout;

        @Override
        protected int getLayoutId() {
            return R.layout.item_pack_can_use_res;
        }

        @Override
        public void bind(Restaurant restaurant, int position) {
            //先移除所有的子view在创建
            mFlowLayout.removeAllViews();
            // The application context keeps the Glide request from being tied to an activity's
            // lifecycle. The default icon shows while loading and on failure, and centerCrop fills
            // the round view.
            DrawableRequestBuilder requestBuilder = Glide.with(context.getApplicationContext()).load(restaurant.logo);
            requestBuilder.placeholder(R.drawable.restaurant_default_icon);
            requestBuilder.error(R.drawable.restaurant_default_icon);
            requestBuilder.centerCrop();
            requestBuilder.into(resIcon);
            resName.setText(restaurant.rest);
            resCate.setText(restaurant.cuisine);
            // The price text is the yen sign, personConsume and the localized per_person string,
            // with no separator between them.
            perPrice.setText("¥" + restaurant.personConsume + context.getResources().getString(R.string.per_person));
            String distance;
            // Values over 1000 are divided by 1000 and formatted with one decimal as km. Exactly
            // 1000 stays "1000m", and smaller values are cast to int, so any fraction is dropped.
            if (restaurant.distance > 1000) {
                distance = TextHelper.formatFloat(restaurant.distance / 1000, 1) + "km";
            } else {
                distance = (int) restaurant.distance + "m";
            }
            resDistance.setText(distance);
            // 新标识
            if (restaurant.newFlg == 1) {
                // The built-in tags share 9 sp text, single-line end ellipsis and dp2px(6) by
                // dp2px(1) padding, and differ only in string, colour and background.
                TextView newtv = new TextView(context);
                newtv.setText(context.getString(R.string.tag_new));
                newtv.setTextColor(context.getResources().getColor(R.color.pack_res_new_tag));
                newtv.setTextSize(9);
                newtv.setEllipsize(TextUtils.TruncateAt.END);
                newtv.setSingleLine(true);
                newtv.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));
                newtv.setBackgroundResource(R.drawable.new_res_tag_shap);
                mFlowLayout.addView(newtv);
            }
            // 是否是promote
            if (restaurant.promotionFlg == 1) {
                TextView promotv = new TextView(context);
                promotv.setText(context.getString(R.string.tag_promotion));
                promotv.setTextColor(context.getResources().getColor(R.color.pack_res_promo_text));
                promotv.setTextSize(9);
                promotv.setEllipsize(TextUtils.TruncateAt.END);
                promotv.setSingleLine(true);
                promotv.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));
                promotv.setBackgroundResource(R.drawable.deal_res_tag_shap);
                mFlowLayout.addView(promotv);
            }
            // showFlag 为 1 且 autoDistr 不是 1 或 3 时添加标签
            boolean isPathCount = !TextUtils.isEmpty(restaurant.autoDistr) && (restaurant.autoDistr.equals("1") || restaurant.autoDistr.equals("3"));
            if (restaurant.showFlag == 1 && !isPathCount) {
                TextView visit1 = new TextView(context);
                visit1.setText(context.getString(R.string.deliver_by_platform));
                visit1.setTextColor(context.getResources().getColor(R.color.pack_res_visit_text));
                visit1.setTextSize(9);
                visit1.setEllipsize(TextUtils.TruncateAt.END);
                visit1.setSingleLine(true);
                visit1.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));
                visit1.setBackgroundResource(R.drawable.delivery_type_tag_shap);
                mFlowLayout.addView(visit1);
            }
            // BWIC
            if (restaurant.bwic != 0) {
                TextView bwic = new TextView(context);
                bwic.setText(context.getString(R.string.tag_bwic));
                bwic.setTextColor(context.getResources().getColor(R.color.pack_res_bwic_text));
                bwic.setTextSize(9);
                bwic.setEllipsize(TextUtils.TruncateAt.END);
                bwic.setSingleLine(true);
                bwic.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));
                bwic.setBackgroundResource(R.drawable.rest_type_tag_shap);
                mFlowLayout.addView(bwic);
            }
            // 店铺标签 （店铺自定义添加的）
            if (LocaleUtils.isEmptyList(restaurant.restTags)) {
                return;
            }
            if (mFlowLayout != null) {
                for (LabelBean labelBean : restaurant.restTags) {
                    TextView tagView = createTagView(labelBean);
                    mFlowLayout.addView(tagView);
                }
            }
        }
    }


    /**
     * Builds one tag from a label's text, font colour, border colour and fill colour. Each colour
     * string must be in a format Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    public TextView createTagView(LabelBean data) {
        TextView tv = new TextView(context);
        tv.setText(data.tagName);
        tv.setTextColor(Color.parseColor(data.fontColor));
        tv.setTextSize(9);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine(true);
        tv.setPadding(DensityUtils2.dp2px(6), DensityUtils2.dp2px(1), DensityUtils2.dp2px(6), DensityUtils2.dp2px(1));
        // A new GradientDrawable per tag carries that label's own colours, with dp2px(3) corners
        // and a 1-pixel stroke.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DensityUtils2.dp2px(3));
        bg.setStroke(1, (Color.parseColor(data.borderColor)));
        bg.setColor(Color.parseColor(data.bgColor));
        tv.setBackgroundDrawable(bg);
        return tv;
    }


}
