/*
 * List adapter with the same item, header/footer position and click logic as BaseListAdapter, plus
 * a loading dialog and alias methods. Subclasses give an ItemViewBinder per view type, and binding
 * wires the click listeners, binds getItem(position) and records the holder by position.
 * showLoading and showLoadingMessage open a SpotsDialog only when the context is an Activity,
 * replacing any dialog already showing, and hideLoading dismisses it. The alias methods each
 * forward to a core method.
 */
package com.lanvito.takeoutfood.adapter.base;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.widget.loadingdialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class LoadingListAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {
    public OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    public Context context;
    private boolean hasFooter;
    private boolean hasHeader;
    /**
     * Holds the dialog last opened by showLoadingMessage; hideLoading dismisses it but keeps the
     * reference.
     */
    protected SpotsDialog loadingDialog;
    public List<T> items = new ArrayList<>();
    /**
     * Holds the last holder bound at each position. Unlike in BaseListAdapter, holders here stay
     * recyclable, so an entry can point to a holder since rebound to another position.
     */
    protected HashMap<Integer, BindingViewHolder> holders = new HashMap<>();

    protected abstract ItemViewBinder<T> createItemHolder(int i);

    public interface OnItemClickListener<T> {
        void onItemClickListener(T t, int i);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClickListener(T t, int i);
    }

    public LoadingListAdapter(Context context2, List<T> items2) {
        this.context = context2;
        if (items2 != null) {
            // The caller's list is kept, not copied: addItems, addData and clear change it in
            // place, while replaceItems and its aliases swap the reference.
            this.items = items2;
        }
    }

    public void addItems(List<T> items2) {
        if (items2 != null) {
            this.items.addAll(items2);
            notifyDataSetChanged();
        }
    }

    public void replaceItems(List<T> items2) {
        if (items2 != null) {
            this.items = items2;
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return this.items;
    }

    public T getItem(int position) {
        // With a header, position 0 and any position past the items yield null, and position p
        // yields items[p-1]; without one, out-of-range positions yield null.
        if (position >= 0 && position < this.items.size() && !this.hasHeader) {
            return this.items.get(position);
        }
        if (position >= this.items.size() + 1 || !this.hasHeader || position - 1 < 0) {
            return null;
        }
        return this.items.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // Either flag adds a single row; for example, 4 items with a footer report 5.
        if (this.hasHeader || this.hasFooter) {
            return this.items.size() + 1;
        }
        if (this.hasFooter && this.hasHeader) {
            return this.items.size() + 2;
        }
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.hasHeader && position == 0) {
            return 0;
        }
        // Items sit at positions 1 to size with a header and 0 to size-1 without one; later
        // positions get type 2.
        if ((!this.hasHeader || position <= this.items.size()) && (this.hasHeader || position < this.items.size())) {
            return 1;
        }
        return 2;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener2) {
        this.longClickListener = longClickListener2;
    }

    private void bindLongClick(BindingViewHolder holder, int position) {
        if (this.longClickListener != null) {
            // The lambda captures the bind-time position and the header reports a null item;
            // returning false leaves the press unconsumed, so a normal click can follow.
            holder.itemView.setOnLongClickListener(v -> {
                if (this.hasHeader) {
                    if (position == 0) {
                        this.longClickListener.onItemLongClickListener(null, position);
                    } else if (!this.hasFooter || (this.hasFooter && position < this.items.size() + 1)) {
                        this.longClickListener.onItemLongClickListener(this.items.get(position - 1), position);
                    }
                } else if (!this.hasFooter || (this.hasFooter && position < this.items.size())) {
                    this.longClickListener.onItemLongClickListener(this.items.get(position), position);
                }
                return false;
            });
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(parent, createItemHolder(viewType));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        bindClick(holder, position);
        bindLongClick(holder, position);
        // getItem can return null for header and footer rows, so binders must accept a null item.
        holder.bind(getItem(position), position);
        this.holders.put(position, holder);
    }

    private void bindClick(BindingViewHolder holder, int position) {
        if (this.clickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                if (this.hasHeader) {
                    if (position == 0) {
                        this.clickListener.onItemClickListener(null, position);
                    } else if (!this.hasFooter || (this.hasFooter && position < this.items.size() + 1)) {
                        this.clickListener.onItemClickListener(this.items.get(position - 1), position);
                    }
                } else if (!this.hasFooter || (this.hasFooter && position < this.items.size())) {
                    this.clickListener.onItemClickListener(this.items.get(position), position);
                }
            });
        }
    }

    public void clear() {
        List<T> list = this.items;
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void showToast(String text) {
        ToastUtils.show(text);
    }

    protected void showLoading(int strid) {
        // A non-Activity context shows nothing, since the dialog is opened on an Activity.
        Context context2 = this.context;
        if (context2 instanceof Activity) {
            showLoadingMessage(context2.getString(strid));
        }
    }

    public void hideLoading() {
        DialogUtils.dismissSafely(this.loadingDialog);
    }

    /**
     * Synchronized so two callers cannot replace loadingDialog at once; a dialog still showing is
     * dismissed and dropped first, so only one stays referenced.
     */
    protected synchronized void showLoadingMessage(String strid) {
        if (this.context instanceof Activity) {
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                hideLoading();
                this.loadingDialog = null;
            }
            this.loadingDialog = DialogUtils.showActivityLoadingDialog((Activity) this.context, strid);
        }
    }

    /** addItems under the name some lists use. */
    public void addData(List<T> items2) {
        addItems(items2);
    }

    /** replaceItems under the names some lists use. */
    public void setNewData(List<T> items2) {
        replaceItems(items2);
    }

    public void updateData(List<T> items2) {
        replaceItems(items2);
    }

    public void setData(List<T> items2) {
        replaceItems(items2);
    }

    public void refreshItems(List<T> items2) {
        replaceItems(items2);
    }

    /** hideLoading under the name some lists use. */
    public void dismissLoading() {
        hideLoading();
    }

    /** Told a tap on a row as its view, its holder and its position. */
    public interface OnItemViewClickListener {
        void onItemClick(android.view.View view, BindingViewHolder holder, int position);
    }

    /** setOnItemClickListener for listeners that want the tapped row's view and holder. */
    public void setOnItemClickListener(final OnItemViewClickListener listener) {
        // Wraps the view listener as the plain item listener, which replaces any listener set
        // before, since both setters share clickListener; the item argument is dropped.
        setOnItemClickListener((OnItemClickListener) (item, position) -> {
            BindingViewHolder holder = this.holders.get(position);
            // A position with no recorded holder passes null for both the view and the holder.
            listener.onItemClick(holder == null ? null : holder.itemView, holder, position);
        });
    }

    /** getItems under the name some lists use. */
    public List<T> getData() {
        return getItems();
    }

    /** Empties the list (clear) under the name some lists use. */
    public void clearData() {
        clear();
    }
}
