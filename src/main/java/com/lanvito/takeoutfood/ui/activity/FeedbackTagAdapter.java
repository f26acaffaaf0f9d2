/*
 * Flow-layout tag adapter for the order feedback screen that inflates one TextView per string tag.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

class FeedbackTagAdapter extends TagAdapter<String> {
    final OrderFeedbackDetailActivity activity;

    FeedbackTagAdapter(OrderFeedbackDetailActivity activity, List tags) {
        super(tags);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {
        // Inflated against mFlowLayout with attachToRoot false, so its layout params apply while
        // the flow layout adds the view itself.
        TextView mTagTextView = (TextView)LayoutInflater.from(activity).inflate(
                R.layout.item_order_feedback_tag,
                activity.mFlowLayout, false);
        mTagTextView.setText(o);
        return mTagTextView;
    }
}
