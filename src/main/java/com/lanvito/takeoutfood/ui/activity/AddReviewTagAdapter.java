/*
 * Supplies review tag labels to a FlowLayout: for each string it inflates item_review_tag as a
 * TextView, sets the label text and returns the view.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

class AddReviewTagAdapter extends TagAdapter<String> {
    final AddReviewActivity activity;
    AddReviewTagAdapter(AddReviewActivity add, List list) {
        super(list);
        this.activity = add;
    }
    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // The parent is passed only so the inflated view gets layout parameters; attachToRoot is
        // false because the FlowLayout adds the returned view itself.
        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_review_tag,
                activity.flowLayout_view_type, false);
        tv.setText(s);

        return tv;
    }
}
