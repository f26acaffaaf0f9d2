/*
 * Tag adapter for RestaurantScoreActivity's flow layout that turns each string into a TextView
 * inflated from layout_flow.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

class FlowTagAdapter extends TagAdapter<String> {
    final RestaurantScoreActivity activity;

    FlowTagAdapter(RestaurantScoreActivity activity, List list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Passing flowLayout_view_type as parent lets the layout's params resolve. attachToRoot
        // false leaves adding the returned view to the caller.
        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_flow, activity.flowLayout_view_type, false);
        tv.setText(s);
        return tv;
    }
}
