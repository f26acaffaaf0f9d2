/*
 * Binds each LimitData row of the list: a non-empty value goes into the name view, and the
 * non-empty values of its subData, joined by "、", go into the limit view, which is hidden when
 * there is nothing to join.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;
import com.lanvito.takeoutfood.bean.LimitData;

import java.util.Iterator;
import java.util.List;

class LimitDataAdapter extends BaseRecyclerAdapter<LimitData> {
    LimitDataAdapter(Context context, int layoutId, List data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder2 viewHolder, LimitData bindData, int position) {
        // An empty value leaves the name view's text unchanged.
        if (!TextUtils.isEmpty(bindData.value)) {
            viewHolder.setText(R.id.tv_dialog_deposit_name, bindData.value);
        }

        StringBuffer buffer = new StringBuffer();
        List subData = bindData.subData;
        if (subData != null && subData.size() > 0) {
            Iterator iterator = bindData.subData.iterator();

            while(iterator.hasNext()) {
                LimitData subItem = (LimitData)iterator.next();
                // Empty sub-values are skipped, so they add no extra separators.
                if (!TextUtils.isEmpty(subItem.value)) {
                    buffer.append(subItem.value);
                    buffer.append("、");
                }
            }
        }

        if (buffer.length() > 0) {
            viewHolder.setVisible(R.id.tv_dialog_deposit_limit, true);
            // Drops the trailing separator: sub-values "A", "", "B" build "A、B、", which is shown
            // as "A、B".
            viewHolder.setText(R.id.tv_dialog_deposit_limit, buffer.substring(0, buffer.length() - 1));
        } else {
            viewHolder.setVisible(R.id.tv_dialog_deposit_limit, false);
        }

    }
}
