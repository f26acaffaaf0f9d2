/*
 * Shows an order's delivery statuses as a numbered timeline on top of LoadingListAdapter. Each row
 * is a NoteItem whose bind styles the marker, texts and connecting line from two facts: whether
 * its position equals the selectedPosition given at construction, and whether its status has an
 * update date. The adapter keeps its own reference to the status list, so bind reads the entry and
 * the last index from that list.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.DeliveryStatus;

import java.util.List;

public class NewTimeLineAdapter extends LoadingListAdapter<DeliveryStatus> {

    /**
     * Index of the row styled as current; set only in the constructor.
     */
    private int selectedPosition;
    private List<DeliveryStatus> statuses;

    public NewTimeLineAdapter(Context context, List<DeliveryStatus> statuses,int selectedPosition) {
        super(context, statuses);
        this.statuses = statuses;
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected ItemViewBinder<DeliveryStatus> createItemHolder(int viewType) {
        return new NoteItem();
    }

    public class NoteItem extends ItemViewBinder<DeliveryStatus> {
        @BindView(R.id.left_mark)
        RelativeLayout leftMark;

        @BindView(R.id.iv_mark)
        ImageView iv_mark;
        @BindView(R.id.tv_mark_num)
        TextView tvMarkNum;
        @BindView(R.id.m_message)
        TextView mMessage;
        @BindView(R.id.m_date)
        TextView mDate;
        @BindView(R.id.bottom_line)
        ImageView bottomLine;

        @Override
        public void bind(DeliveryStatus s, int position) {
            // Reads the entry from the adapter's own list by position; the passed item is not
            // used.
            DeliveryStatus status = statuses.get(position);
            // The selected row gets the online_order_state marker, a dashed line and no number,
            // and its update date is shown as it is, even when empty.
            if (position == selectedPosition) {
                iv_mark.setBackgroundResource(R.drawable.online_order_state);
                mMessage.setTextColor(ContextCompat.getColor(context, R.color.grey));
                mDate.setTextColor(ContextCompat.getColor(context, R.color.grey));
                bottomLine.setBackgroundResource(R.drawable.online_order_state_bg);
                mMessage.setTextColor(ContextCompat.getColor(context, R.color.c_3));
                mDate.setTextColor(ContextCompat.getColor(context, R.color.c_3));
                bottomLine.setBackgroundResource(R.drawable.online_order_state_dashed_line);
                tvMarkNum.setText("");
                mDate.setText(status.updateDate);
            } else {
                // Other rows are numbered from 1, e.g. position 2 shows "3".
                tvMarkNum.setText(position + 1 + "");
                // A dated status shows the success marker with black text; an undated one is
                // greyed, with the date shown as "- -".
                if (!TextUtils.isEmpty(status.updateDate)) {
                    mDate.setText(status.updateDate);
                    iv_mark.setBackgroundResource(R.drawable.online_order_state_success);
                    mMessage.setTextColor(ContextCompat.getColor(context, R.color.black));
                    mDate.setTextColor(ContextCompat.getColor(context, R.color.black));
                    bottomLine.setBackgroundResource(R.drawable.online_order_state_dashed_line);
                } else {
                    iv_mark.setBackgroundResource(R.drawable.time_line_oval_gary);
                    mMessage.setTextColor(ContextCompat.getColor(context, R.color.grey));
                    mDate.setTextColor(ContextCompat.getColor(context, R.color.grey));
                    bottomLine.setBackgroundResource(R.drawable.online_order_state_bg);
                    mDate.setText("- -");
                }
            }

            // Only the last row hides the connecting line, e.g. position 3 with 4 statuses; every
            // other row shows it again, since rows are reused.
            if (statuses != null && position == statuses.size() - 1) {
                bottomLine.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }
            mMessage.setText(status.name);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_searchorder_deliver_status;
        }
    }
}
