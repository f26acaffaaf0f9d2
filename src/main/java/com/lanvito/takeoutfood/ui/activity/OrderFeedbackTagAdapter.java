/*
 * Turns each string in the feedback tag list into a TextView inflated from item_feedback_tag for
 * the activity's flow layout.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

class OrderFeedbackTagAdapter extends TagAdapter<String> {
    final OrderFeedbackActivity activity;

    OrderFeedbackTagAdapter(OrderFeedbackActivity activity, List datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Inflated against mFlowLayout without attaching it (false), so the layout params come
        // from that parent and the flow layout adds the view itself.
        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_feedback_tag,
                activity.mFlowLayout, false);
        tv.setText(s);
        return tv;
    }
}
