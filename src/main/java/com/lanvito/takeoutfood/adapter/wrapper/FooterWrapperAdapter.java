/*
 * Appends footer views after the wrapped adapter's items: positions below inner.getItemCount() are
 * the inner adapter's, unchanged, and the rest index the footers list. Each footer gets its own
 * view type, kept in footerTypes at the same index as its view, so onCreateViewHolder can map a
 * type back to the view. showText adds its line only while attached, since it needs the
 * RecyclerView's context. Inner changes keep their positions because itemsStart is 0.
 */
package com.lanvito.takeoutfood.adapter.wrapper;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list adapter's items followed by footer views (e.g. "no more", "load failed", an end
 * view). The wrapped adapter's changes are passed on. All the clear/reset names remove the footers.
 */
public class FooterWrapperAdapter<T> extends ExtraViewsAdapter {

    /**
     * Footer view types are this base plus a running counter; a wrapped adapter type in that range
     * would be taken for a footer by onCreateViewHolder.
     */
    private static final int TYPE_FOOTER = 100000;

    private final List<View> footers = new ArrayList<>();
    private final List<Integer> footerTypes = new ArrayList<>();
    /**
     * Only ever incremented, even across removeFooterViews, so each footer gets a type not used
     * before; e.g. after two footers and a clear, the next is TYPE_FOOTER + 2.
     */
    private int nextFooterType;
    private RecyclerView recyclerView;

    public FooterWrapperAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    @Override
    int itemsStart() {
        // Footers follow the items, so the wrapped adapter's positions need no shift.
        return 0;
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getInnerAdapter() {
        return inner;
    }

    public void addFooterView(View view) {
        footers.add(view);
        // The type goes in at the same index as the view, keeping both lists in step.
        footerTypes.add(TYPE_FOOTER + nextFooterType++);
        notifyDataSetChanged();
    }

    public void addFootView(View view) {
        addFooterView(view);
    }

    public void removeFooterViews() {
        footers.clear();
        footerTypes.clear();
        notifyDataSetChanged();
    }

    public void clearFooterViews() {
        removeFooterViews();
    }

    public void removeFootViews() {
        removeFooterViews();
    }

    public void clear() {
        removeFooterViews();
    }

    public void reset() {
        removeFooterViews();
    }

    public void resetFooter() {
        removeFooterViews();
    }

    public int getFootersCount() {
        return footers.size();
    }

    /** Replaces the footers with a "no more" line. */
    public void showNoMore() {
        showText(R.string.footer_no_more);
    }

    /** Replaces the footers with a "load failed" line. */
    public void showLoadFailed() {
        showText(R.string.footer_load_failed);
    }

    private void showText(int textRes) {
        footers.clear();
        footerTypes.clear();
        // Before the adapter is attached there is no context, so the footers are only cleared and
        // no line is added.
        if (recyclerView != null) {
            Context context = recyclerView.getContext();
            TextView textView = new TextView(context);
            textView.setText(textRes);
            textView.setTextColor(0xFF999999);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            // 12dp of padding above and below; e.g. at density 3.0 this is 36 px.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(0, pad, 0, pad);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footers.add(textView);
            footerTypes.add(TYPE_FOOTER + nextFooterType++);
        }
        notifyDataSetChanged();
    }

    private boolean isFooter(int position) {
        return position >= inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            // The footer index is position minus the inner count: with 5 items, position 6 is the
            // second footer.
            return footerTypes.get(position - inner.getItemCount());
        }
        return inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int index = footerTypes.indexOf(viewType);
        if (index >= 0 && index < footers.size()) {
            View footer = footers.get(index);
            // Footers added without layout params get full width and wrapped height.
            if (footer.getLayoutParams() == null) {
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return holderOf(footer);
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no binding; their views show as they are.
        if (!isFooter(position)) {
            inner.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + footers.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept so showText can build its line in the list's context.
        this.recyclerView = recyclerView;
        inner.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
