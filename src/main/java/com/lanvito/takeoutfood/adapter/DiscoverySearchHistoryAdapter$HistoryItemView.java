/*
 * Holder for one search-history entry, a String shown in the mTvHistorySearch text view.
 */
package com.lanvito.takeoutfood.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;

class DiscoverySearchHistoryAdapter$HistoryItemView extends ItemViewBinder<String> {
    @BindView(R.id.mTvHistorySearch)
    TextView mTvHistorySearch;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
