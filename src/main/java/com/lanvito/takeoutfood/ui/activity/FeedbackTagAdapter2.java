/*
 * Turns each feedback tag string into a TextView inflated from view_type_textview for the flow
 * layout of OrderFeedbackDetailActivity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

class FeedbackTagAdapter2 extends TagAdapter<String> {

    final OrderFeedbackDetailActivity activity;

    FeedbackTagAdapter2(OrderFeedbackDetailActivity activity, List datas) {
        super(datas);
        this.activity = activity;
    }

    @Override public View getView(FlowLayout parent, int position, String t) {
        // Inflating against the flow layout with attachToRoot false gives the TextView that
        // container's layout params while leaving the adding of the view to the flow layout.
        TextView tv = (TextView) LayoutInflater.from(activity)
                .inflate(R.layout.view_type_textview, activity.flowLayout_view_type, false);
        tv.setText(t);
        return tv;
    }
}
