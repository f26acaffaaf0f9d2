/*
 * Handles taps on the picture grid inside a score list row: it sends the tapped cell index, the
 * row item's review pictures and the grid view to the adapter's item listener, and ignores taps
 * while none is set.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.lanvito.takeoutfood.bean.resp.getScoreResp;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final ScoreListAdapter.ItemContent content;
    final getScoreResp.DataBean.ListBean item;

    GridItemClickListener(ScoreListAdapter.ItemContent itemcontent, getScoreResp.DataBean.ListBean listbean) {
        this.content = itemcontent;
        this.item = listbean;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        if (content.adapter.itemClickListener != null) {
            content.adapter.itemClickListener.onItemClick(i, item.reviewPicture, content.gridView);
        }
    }
}
