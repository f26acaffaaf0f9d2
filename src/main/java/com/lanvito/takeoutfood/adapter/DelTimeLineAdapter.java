/*
 * List adapter for delivery tracking. Each status entry becomes a row showing its time and a
 * description, and the connecting line is hidden on the last row of the list.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.resp.ExpressBean;
import com.lanvito.takeoutfood.widget.DividerView;

import java.util.List;

public class DelTimeLineAdapter extends LoadingListAdapter<ExpressBean.ExpressStatusBean> {
    public DelTimeLineAdapter(Context context, List<ExpressBean.ExpressStatusBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemViewBinder<ExpressBean.ExpressStatusBean> createItemHolder(int position) {
        return new OrderFoodItem();
    }

    public class OrderFoodItem extends ItemViewBinder<ExpressBean.ExpressStatusBean> {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.time_line)
        DividerView timeLine;

        @Override
        public void bind(ExpressBean.ExpressStatusBean expressStatusBean, int position) {
            // The check uses the adapter's whole item list: with 3 entries, only position 2 hides
            // the line. The else branch shows it again on a row that earlier held the last entry.
            if (position == (DelTimeLineAdapter.this.items.size() - 1)) {
                timeLine.setVisibility(View.GONE);
            } else {
                timeLine.setVisibility(View.VISIBLE);
            }
            tvTime.setText(expressStatusBean.time);
            // When context is null or empty, the status name is shown instead, since
            // TextUtils.isEmpty treats both cases alike.
            if (!TextUtils.isEmpty(expressStatusBean.context)) {
                tvTitle.setText(expressStatusBean.context);
            } else {
                tvTitle.setText(expressStatusBean.name);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_del_status;
        }
    }
}
