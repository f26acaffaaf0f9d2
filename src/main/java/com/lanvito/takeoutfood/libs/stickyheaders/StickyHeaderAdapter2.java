package com.lanvito.takeoutfood.libs.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list in sections: each section has an optional header row followed by its item rows.
 * Subclasses describe the sections under either of the two naming sets the adapters use
 * (getSectionItemCount/onBindSectionItem/... or getChildCount/onBindChildViewHolder/...); each
 * method of the first set falls back to its twin of the second.
 */
public abstract class StickyHeaderAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The view type bit that marks a header row. */
    private static final int TYPE_HEADER_FLAG = 1 << 24;

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** One row: its section, its offset in the section (-1 for the header). */
    private static final class Row {
        final int section;
        final int offset;

        Row(int section, int offset) {
            this.section = section;
            this.offset = offset;
        }
    }

    private final List<Row> rows = new ArrayList<>();
    private boolean rowsValid;

    public abstract int getSectionCount();

    public int getSectionItemCount(int section) {
        return getChildCount(section);
    }

    public int getChildCount(int section) {
        return 0;
    }

    public boolean hasSectionHeader(int section) {
        return hasStickyHeader(section);
    }

    public boolean hasStickyHeader(int section) {
        return false;
    }

    public int getSectionItemType(int section, int offset) {
        return getChildItemViewType(section, offset);
    }

    public int getChildItemViewType(int section, int position) {
        return 0;
    }

    public HeaderViewHolder onCreateSectionHeader(ViewGroup parent, int type) {
        return onCreateHeaderViewHolder(parent, type);
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return null;
    }

    public void onBindSectionHeader(HeaderViewHolder holder, int section, int position) {
        onBindHeaderViewHolder(holder, section, position);
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section, int headerPosition) {
    }

    public ItemViewHolder onCreateSectionItem(ViewGroup parent, int type) {
        return onCreateChildViewHolder(parent, type);
    }

    public ItemViewHolder onCreateChildViewHolder(ViewGroup parent, int itemType) {
        return null;
    }

    public void onBindSectionItem(ItemViewHolder holder, int section, int offset, int type) {
        onBindChildViewHolder(holder, section, offset, type);
    }

    public void onBindChildViewHolder(ItemViewHolder viewHolder, int section, int position, int itemType) {
    }

    /** Shows this adapter in the list, laid out by a StickyHeaderLayoutManager unless it has a layout. */
    public void attachTo(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        }
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    /** The sections changed: the rows are counted again and the list redrawn. */
    public void notifyAllSectionsChanged() {
        rowsValid = false;
        notifyDataSetChanged();
    }

    private List<Row> rows() {
        if (!rowsValid) {
            rows.clear();
            int sections = getSectionCount();
            for (int s = 0; s < sections; s++) {
                if (hasSectionHeader(s)) {
                    rows.add(new Row(s, -1));
                }
                int count = getSectionItemCount(s);
                for (int i = 0; i < count; i++) {
                    rows.add(new Row(s, i));
                }
            }
            rowsValid = true;
        }
        return rows;
    }

    /** The section of the row at an adapter position. */
    public int getSectionForAdapterPosition(int position) {
        return rows().get(position).section;
    }

    /** True when the row at an adapter position is a section header. */
    public boolean isHeaderPosition(int position) {
        return rows().get(position).offset < 0;
    }

    @Override
    public int getItemCount() {
        // Counted afresh on each layout pass, so a plain notifyDataSetChanged also takes effect.
        rowsValid = false;
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        Row row = rows().get(position);
        if (row.offset < 0) {
            return TYPE_HEADER_FLAG;
        }
        return getSectionItemType(row.section, row.offset) & (TYPE_HEADER_FLAG - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if ((viewType & TYPE_HEADER_FLAG) != 0) {
            return onCreateSectionHeader(parent, 0);
        }
        return onCreateSectionItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Row row = rows().get(position);
        if (row.offset < 0) {
            onBindSectionHeader((HeaderViewHolder) holder, row.section, position);
        } else {
            onBindSectionItem((ItemViewHolder) holder, row.section, row.offset,
                    getSectionItemType(row.section, row.offset));
        }
    }
}
