/*
 * Holder for a header row with two RelativeLayout areas, mRLSale and mRLNews, filled in by its
 * binding class; it extends the raw ItemViewBinder type.
 */
package com.lanvito.takeoutfood.adapter;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;

class DiscoveryListAdapter$DiscoveryHeaderItem  extends ItemViewBinder {
    @BindView(R.id.mRLSale)
    RelativeLayout mRLSale;
    @BindView(R.id.mRLNews)
    RelativeLayout mRLNews;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
