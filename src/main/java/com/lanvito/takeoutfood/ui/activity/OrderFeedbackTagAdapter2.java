/*
 * Tag adapter for OrderFeedbackActivity: each string becomes a TextView inflated from
 * layout_tagitem and showing that string. Inflation takes the activity's flowLayout_view_type as
 * parent for layout params, without attaching the view.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

class OrderFeedbackTagAdapter2 extends TagAdapter<String> {

    final OrderFeedbackActivity activity;

    OrderFeedbackTagAdapter2(OrderFeedbackActivity activityFinal, List datas) {
        super(datas);
        activity = activityFinal;
    }

    @Override
    public View getView(FlowLayout parent, int position, String t) {
        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tagitem,
                activity.flowLayout_view_type, false);
        tv.setText(t);
        return tv;
    }
}
