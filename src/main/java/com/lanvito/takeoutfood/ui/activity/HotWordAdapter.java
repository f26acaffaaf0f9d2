/*
 * Supplies the tag views for the hot search words of SearchFavoriteActivity, reaching the activity
 * through its owning SearchHotWordCallback2.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class HotWordAdapter extends TagAdapter<String> {

    final SearchHotWordCallback2 owner;

    HotWordAdapter(final SearchHotWordCallback2 owner, final List data) {
        super(data);
        this.owner = owner;
    }

    @Override
    public View getView(FlowLayout parent, int position, String hotWord) {
        // Inflating against the flow layout with attachToRoot false takes the layout params from
        // that parent but leaves adding the returned view to the flow layout.
        TextView headTitleTv = (TextView) LayoutInflater.from(owner.activity.getApplicationContext()).inflate(R.layout.layout_tag_textview, owner.activity.tagFlowlayout, false);
        headTitleTv.setText(hotWord);
        return headTitleTv;
    }
}
