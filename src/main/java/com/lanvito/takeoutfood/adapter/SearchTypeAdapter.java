/*
 * Lists search types and marks the one whose type equals selectedType by enabling its title and
 * disabling all the others, so the selected look comes from the title view's enabled state.
 * setSelectedType stores the new type and redraws every row, so exactly the matching rows change
 * state.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.SearchType;

import java.util.List;

public class SearchTypeAdapter extends LoadingListAdapter<SearchType> {
    private int selectedType;
    public SearchTypeAdapter(Context context, List<SearchType> items, int selectedType) {
        super(context, items);
        this.selectedType = selectedType;
    }

    @Override
    protected ItemViewBinder<SearchType> createItemHolder(int viewType) {
        return new SearchTypeItem();
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
        notifyDataSetChanged();
    }

    public class SearchTypeItem extends ItemViewBinder<SearchType> {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @Override
        public void bind(SearchType item, int position) {
            tvTitle.setText(item.Name);
            // If no item's type equals selectedType, every title is disabled.
            if(selectedType == item.type)
                tvTitle.setEnabled(true);
            else tvTitle.setEnabled(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.search_type_textview;
        }
    }
}
