/*
 * Shows cancellation remarks as a single-choice list. The adapter holds one selected position, and
 * each row compares its own position with it to decide whether it shows the check mark and the
 * green background.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.resp.OrderRemarkResp;

import java.util.List;

public class CancelRemarkAdapter extends LoadingListAdapter<OrderRemarkResp.DataBean.RemarkBean> {
    /**
     * -1 means nothing is selected, so no row matches it until a position is set.
     */
    private int selectedPosition = -1;

    public CancelRemarkAdapter(Context context, List<OrderRemarkResp.DataBean.RemarkBean> items) {
        super(context, items);
    }

    @Override
    protected ItemViewBinder<OrderRemarkResp.DataBean.RemarkBean> createItemHolder(int viewType) {
        return new CancelRemarkItemView();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws every row through notifyDataSetChanged, so the previously selected row loses its
     * highlight as the new one gains it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    class CancelRemarkItemView extends ItemViewBinder<OrderRemarkResp.DataBean.RemarkBean> {
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.check_iv)
        ImageView checkIv;
        @BindView(R.id.item_cancel)
        RelativeLayout itemCancel;

        @Override
        protected int getLayoutId() {
            return R.layout.item_remark_cancel;
        }

        @Override
        public void bind(OrderRemarkResp.DataBean.RemarkBean dataBean, int position) {
            tvRemark.setText(dataBean.memoDesc);
            if (selectedPosition == position) {
                checkIv.setVisibility(View.VISIBLE);
                itemCancel.setBackgroundResource(R.drawable.item_green_round_bg);
            } else {
                // INVISIBLE rather than GONE keeps the check mark's space, so the row keeps the
                // same layout whether or not it is selected.
                checkIv.setVisibility(View.INVISIBLE);
                itemCancel.setBackgroundResource(R.drawable.item_normal_round_bg);
            }
        }
    }
}
