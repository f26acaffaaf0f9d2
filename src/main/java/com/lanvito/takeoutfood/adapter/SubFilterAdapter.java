/*
 * List adapter of sub-category filter chips that highlights each chip whose category id equals one
 * selected id. Choosing by id or by position stores the id and redraws every row, and each row's
 * bind compares its own id with it. Selected chips get white text on a filled background, and the
 * others get orange text inside a border.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.resp.SetCategoryResp;

import java.util.List;

public class SubFilterAdapter extends LoadingListAdapter<SetCategoryResp.DataBean.ListBean.SubDataBean> {
    /**
     * Category id of the highlighted chip; an id that matches no row leaves every chip unselected.
     */
    private String selectedId;

    public SubFilterAdapter(Context context, List<SetCategoryResp.DataBean.ListBean.SubDataBean> list,String selectedId) {
        super(context, list);
        this.selectedId = selectedId;
    }

    @Override
    protected ItemViewBinder<SetCategoryResp.DataBean.ListBean.SubDataBean> createItemHolder(int i) {
        return new SetMealItem();
    }

    public void setSelectedId(String id) {
        this.selectedId = id;
        // Full refresh, because both the previously selected row and the newly selected row need
        // to be rebound.
        notifyDataSetChanged();
    }

    public class SetMealItem extends ItemViewBinder<SetCategoryResp.DataBean.ListBean.SubDataBean>{
        @BindView(R.id.tv_fliter)
        TextView tvFliter;

        @Override
        protected int getLayoutId() {
            return R.layout.item_sub_select_layout;
        }

        @Override
        public void bind(SetCategoryResp.DataBean.ListBean.SubDataBean data, int position) {
            tvFliter.setText(data.name);
            // TextUtils.equals accepts nulls, so a null selectedId matches only a row whose
            // categoryId is also null.
            if (TextUtils.equals(selectedId, data.categoryId)) {
                tvFliter.setTextColor(Color.parseColor("#ffffff"));
                tvFliter.setBackgroundResource(R.mipmap.bg_btn_sub_select);
            } else {
                tvFliter.setTextColor(Color.parseColor("#f29300"));
                tvFliter.setBackgroundResource(R.mipmap.boder_sub_select);
            }
        }
    }

    /** Highlights the chip at position. */
    public void resetDatas(int position) {
        // Reads the id from the row at that position, so the highlight follows the id even if the
        // row moves later.
        setSelectedId(getItem(position).categoryId);
    }
}
