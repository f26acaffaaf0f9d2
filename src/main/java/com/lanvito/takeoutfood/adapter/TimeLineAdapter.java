/*
 * RecyclerView adapter for a delivery-status timeline. updateItems replaces the list contents in
 * place and sets which position is highlighted. Each row's view type comes from TimelineView,
 * based on its position and the item count, and the holder passes it to initLine once when the
 * holder is created. Binding draws the selected row with the highlight marker and colour. Other
 * rows are grey when they have a date and a paler colour when they do not.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.DeliveryStatus;
import com.lanvito.takeoutfood.widget.TimelineView;

import java.util.ArrayList;
import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.TimeLineViewHolder> {

    /**
     * The constructor keeps the caller's list itself, and updateItems clears and refills it, so it
     * must be mutable and non-null for updates.
     */
    private List<DeliveryStatus> statuses;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Defaults to 0, so the first row is highlighted until updateItems sets another position; a
     * position outside the list highlights nothing.
     */
    private int selectedPosition;

    public TimeLineAdapter(List<DeliveryStatus> statuses) {
        this.statuses = statuses;
    }

    public void updateItems(ArrayList<DeliveryStatus> line, int selectedPositon) {
        if (statuses.size() > 0)
            statuses.clear();
        this.selectedPosition = selectedPositon;
        // Copies the new entries into the held list instead of replacing the reference, so the
        // caller's original list also changes.
        statuses.addAll(line);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return statuses != null ? statuses.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the count as well as the position, so after the size changes the
        // same position can need a different line style and a new holder.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is cached here and used by onBindViewHolder; RecyclerView always creates a
        // holder before it binds one, so it is set by then.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_timeline, parent, false);
        return new TimeLineViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
        DeliveryStatus status = statuses.get(position);
        if (position == selectedPosition) {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, (R.mipmap.timeline_marker)));
            holder.mMessage.setTextColor(ContextCompat.getColor(context, (R.color.color_ff847b)));
            holder.mDate.setTextColor(ContextCompat.getColor(context, (R.color.color_ff847b)));
        } else {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, (R.mipmap.ic_status_marker)));
            // Rows that are not selected and have no date yet are drawn paler than rows that
            // already have one.
            if (!TextUtils.isEmpty(status.updateDate)) {
                holder.mMessage.setTextColor(ContextCompat.getColor(context, (R.color.color_999)));
                holder.mDate.setTextColor(ContextCompat.getColor(context, (R.color.color_999)));
            } else {
                holder.mMessage.setTextColor(ContextCompat.getColor(context, (R.color.color_ECECEC)));
                holder.mDate.setTextColor(ContextCompat.getColor(context, (R.color.color_ECECEC)));
            }
        }

        // Text is set after the colours on every bind; a null date shows empty text.
        holder.mDate.setText(status.updateDate);
        holder.mMessage.setText(status.name);
    }

    public class TimeLineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mDate)
        TextView mDate;
        @BindView(R.id.mMessage)
        TextView mMessage;
        @BindView(R.id.mTimelineView)
        TimelineView mTimelineView;

        public TimeLineViewHolder(View itemView, int viewType) {
            super(itemView);
            // Views must be bound before initLine, because initLine is called on the bound
            // mTimelineView.
            ButterKnife.bind(this, itemView);
            mTimelineView.initLine(viewType);
        }
    }
}
