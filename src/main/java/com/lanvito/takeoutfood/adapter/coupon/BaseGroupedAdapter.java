package com.lanvito.takeoutfood.adapter.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list in groups: each group is a header row followed by its child rows. Subclasses give the
 * counts, the layouts and the binding; the swipe answers are for the list's swipe helper.
 */
public abstract class BaseGroupedAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** The view type bit that marks a group header row. */
    private static final int TYPE_GROUP = 1 << 24;

    public Context context;

    /** One row: its group and its child index (-1 for the group's header). */
    private static final class Row {
        final int group;
        final int child;

        Row(int group, int child) {
            this.group = group;
            this.child = child;
        }
    }

    public BaseGroupedAdapter(Context context) {
        this.context = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract int getGroupLayoutRes(int viewType);

    public abstract int getChildLayoutRes(int viewType);

    public int getChildViewType(int groupPosition) {
        return 0;
    }

    public boolean isGroupSwipeable(int groupPosition) {
        return false;
    }

    public boolean isChildSwipeable(int groupPosition) {
        return false;
    }

    public abstract void bindGroupHeader(BaseViewHolder holder, int groupPosition);

    public void onBindGroupItem(BaseViewHolder holder, int groupPosition) {
    }

    public abstract void bindChildView(BaseViewHolder holder, int groupPosition, int childPosition);

    private List<Row> rows() {
        List<Row> rows = new ArrayList<>();
        for (int g = 0; g < getGroupCount(); g++) {
            rows.add(new Row(g, -1));
            for (int c = 0; c < getChildCount(g); c++) {
                rows.add(new Row(g, c));
            }
        }
        return rows;
    }

    /** The group of the row at an adapter position. */
    public int getGroupPositionForPosition(int position) {
        return rows().get(position).group;
    }

    /** True when the row at an adapter position is a group header. */
    public boolean isGroupHeader(int position) {
        return rows().get(position).child < 0;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        Row row = rows().get(position);
        return row.child < 0 ? TYPE_GROUP : getChildViewType(row.group) & (TYPE_GROUP - 1);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = (viewType & TYPE_GROUP) != 0 ? getGroupLayoutRes(0) : getChildLayoutRes(viewType);
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Row row = rows().get(position);
        if (row.child < 0) {
            bindGroupHeader(holder, row.group);
            onBindGroupItem(holder, row.group);
        } else {
            bindChildView(holder, row.group, row.child);
        }
    }
}
