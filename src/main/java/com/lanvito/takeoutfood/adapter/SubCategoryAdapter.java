/*
 * Shows subcategory filter chips and highlights at most one, chosen by list position.
 * selectedIndex starts at 0, so the first chip is highlighted until setSelectedIndex stores a new
 * position and redraws every row.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Category;

import java.util.List;

public class SubCategoryAdapter extends LoadingListAdapter<Category.SubBean> {

    private int selectedIndex = 0;

    public SubCategoryAdapter(Context context, List<Category.SubBean> items) {
        super(context, items);
    }

    @Override
    protected ItemViewBinder<Category.SubBean> createItemHolder(int viewType) {
        return new SubItem();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public class SubItem extends ItemViewBinder<Category.SubBean> {
        @BindView(R.id.tv_fliter)
        TextView tvFliter;


        @Override
        protected int getLayoutId() {
            return R.layout.item_restcount_child_filtrate;
        }

        @Override
        public void bindView(Category.SubBean item, int position) {
            tvFliter.setText(item.categoryName);

            // Compares the bound position with selectedIndex, so an index outside the list, such
            // as -1, leaves every chip in the unselected style. Each branch sets both the text
            // colour and the background so that recycled rows never keep the other state.
            if (position == selectedIndex) {
                tvFliter.setTextColor(Color.parseColor("#ffffff"));
                tvFliter.setBackgroundResource(R.drawable.shape_gradient_yellow_r4);
            } else {
                tvFliter.setTextColor(Color.parseColor("#f29300"));
                tvFliter.setBackgroundResource(R.drawable.child_rect_white_bg);
            }
        }
    }
}
