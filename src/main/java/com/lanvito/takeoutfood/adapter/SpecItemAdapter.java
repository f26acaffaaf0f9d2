/*
 * Shows the options of one food spec attribute: an option with a picture becomes an image tile,
 * and any other becomes a text chip. Both holder types read the same adapter state, namely
 * unavailableIds from the constructor and disabledIds and selectedId from setters. An option whose
 * infoId is in either list is dimmed and never highlighted. Otherwise the option whose infoId
 * equals selectedId is highlighted in orange. The setters do not refresh the list, so callers have
 * to notify the adapter after calling them.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.FoodSpecsAttrBean;
import com.lanvito.takeoutfood.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class SpecItemAdapter extends LoadingListAdapter<FoodSpecsAttrBean.FoodSpecsAttrInfoBean> {

    private List<String> disabledIds = new ArrayList<>();

    private List<String> unavailableIds;

    private String selectedId;

    public SpecItemAdapter(Context context, List<FoodSpecsAttrBean.FoodSpecsAttrInfoBean> items, List<String> unavailableIds) {
        super(context, items);
        this.unavailableIds = unavailableIds;
    }

    @Override
    public int getItemViewType(int position) {
        // A non-empty picture gives type 0 and a null or empty one gives type 1. createItemHolder
        // turns these into Siem and SiemText respectively.
        if (!TextUtils.isEmpty(items.get(position).picture)) {
            return 0;
        } else
            return 1;
    }

    @Override
    protected ItemViewBinder<FoodSpecsAttrBean.FoodSpecsAttrInfoBean> createItemHolder(int viewType) {
        if (viewType == 0) {
            return new Siem();
        } else
            return new SiemText();
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }


    public void setDisabledIds(List<String> disabledIds) {
        this.disabledIds = disabledIds;
    }

    public class SiemText extends ItemViewBinder<FoodSpecsAttrBean.FoodSpecsAttrInfoBean> {

        @BindView(R.id.tv_name)
        TextView tvName;

        @Override
        protected int getLayoutId() {
            return R.layout.item_spec_text;
        }

        @Override
        public void bindView(FoodSpecsAttrBean.FoodSpecsAttrInfoBean item, int position) {
            tvName.setText(item.name);
            // Reset to the plain style first, so a recycled chip that was highlighted for another
            // option loses the orange style when it is dimmed.
            tvName.setBackgroundResource(R.drawable.bg_stroke_tran_r3);
            tvName.setTextColor(Color.parseColor("#000000"));

            // unavailableIds is checked before disabledIds, but both give the same 0.4 alpha and
            // skip the selection highlight.
            if (!LocaleUtils.isEmptyList(unavailableIds) && unavailableIds.contains(item.infoId)) {
                tvName.setAlpha(0.4f);
            } else if (!LocaleUtils.isEmptyList(disabledIds) && disabledIds.contains(item.infoId)) {
                tvName.setAlpha(0.4f);
            } else {
                tvName.setAlpha(1f);
                // TextUtils.equals treats two nulls as equal, so a null selectedId matches only an
                // option whose infoId is also null.
                if (TextUtils.equals(selectedId, item.infoId)) {
                    tvName.setBackgroundResource(R.drawable.bg_stroke_orange_r3);
                    tvName.setTextColor(Color.parseColor("#ff9a31"));
                } else {
                    tvName.setBackgroundResource(R.drawable.bg_stroke_tran_r3);
                    tvName.setTextColor(Color.parseColor("#000000"));
                }
            }
        }
    }

    public class Siem extends ItemViewBinder<FoodSpecsAttrBean.FoodSpecsAttrInfoBean> {

        @BindView(R.id.iv_imag)
        RoundImageView ivImag;

        @Override
        protected int getLayoutId() {
            return R.layout.item_spec_imag;
        }

        @Override
        public void bindView(FoodSpecsAttrBean.FoodSpecsAttrInfoBean item, int position) {
            // Glide shows ic_spec_default while the picture loads and if it fails.
            DrawableRequestBuilder glideRequest = Glide.with(context).load(item.picture);
            glideRequest.placeholder(R.drawable.ic_spec_default);
            glideRequest.error(R.drawable.ic_spec_default);
            glideRequest.into(ivImag);
            ivImag.setBorderColor(Color.parseColor("#B3B3B3"));

            // Follows the same rules as the text chip, with 0.5 alpha for dimmed tiles. Only tiles
            // that are not dimmed set the border width to 1.
            if (!LocaleUtils.isEmptyList(unavailableIds) && unavailableIds.contains(item.infoId)) {
                ivImag.setAlpha(0.5f);
            } else if (!LocaleUtils.isEmptyList(disabledIds) && disabledIds.contains(item.infoId)) {
                ivImag.setAlpha(0.5f);
            } else {
                ivImag.setAlpha(1f);
                if (TextUtils.equals(selectedId, item.infoId)) {
                    ivImag.setBorderColor(Color.parseColor("#FF9A31"));
                    ivImag.setBorderWidth(1);
                } else {
                    ivImag.setBorderColor(Color.parseColor("#B3B3B3"));
                    ivImag.setBorderWidth(1);
                }
            }
        }
    }


}
