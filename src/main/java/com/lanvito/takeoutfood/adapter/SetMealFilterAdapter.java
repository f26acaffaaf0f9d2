/*
 * Lists set-meal categories as filter rows and marks the one whose categoryId equals the stored
 * selection. The selection starts from the constructor argument and is changed by resetDatas.
 * resetDatas redraws every row, so the old highlight is cleared and the new one drawn in one pass.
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

public class SetMealFilterAdapter extends LoadingListAdapter<SetCategoryResp.DataBean.ListBean> {

    /**
     * Compared with TextUtils.equals, so a null selection matches any row whose categoryId is also
     * null.
     */
    private String selectedCategoryId;

    /**
     * @param context 上下文
     * @param list    列表
     */
    public SetMealFilterAdapter(Context context, List<SetCategoryResp.DataBean.ListBean> list,String categoryId) {
        super(context, list);
        selectedCategoryId = categoryId;
    }

    @Override
    protected ItemViewBinder<SetCategoryResp.DataBean.ListBean> createItemHolder(int viewType) {
         // Every row uses the same holder type, whatever the view type.
         return new SetMealItem();
    }

    public class SetMealItem extends ItemViewBinder<SetCategoryResp.DataBean.ListBean> {
        @BindView(R.id.tv_fliter)
        TextView tvFliter;

        @Override
        public void bind(SetCategoryResp.DataBean.ListBean bean, int position) {
            tvFliter.setText(bean.name);
            // Both branches set the text color and the right-side drawable, because a reused row
            // must drop the highlight of the category it showed before.
            if (TextUtils.equals(selectedCategoryId,bean.categoryId)){
                tvFliter.setTextColor(Color.parseColor("#f59301"));
                tvFliter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shop_type_selected, 0);
            }else {
                tvFliter.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                tvFliter.setTextColor(Color.parseColor("#494949"));
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.common_fliters_item;
        }
    }

    /** Highlights the row at position. */
    public void resetDatas(int position) {
        // Taking the id from the item, rather than storing the position, keeps the mark on the
        // same category.
        selectedCategoryId = getItem(position).categoryId;
        notifyDataSetChanged();
    }
}
