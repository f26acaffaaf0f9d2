/*
 * Holder for list entries built from NewsInfo, with a content text, a date text and the row's
 * LinearLayout, all filled in by its binding class.
 */
package com.lanvito.takeoutfood.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.NewsInfo;

class DiscoveryListAdapter$DiscoveryBodyItem  extends ItemViewBinder<NewsInfo> {

    @BindView(R.id.mTvNewsContent)
    TextView mTvNewsContent;
    @BindView(R.id.mTvNewsDate)
    TextView mTvNewsDate;
    @BindView(R.id.mLLNewsItem)
    LinearLayout mLLNewsItem;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
