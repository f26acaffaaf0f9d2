/*
 * Binds a list to one item layout: onCreateViewHolder inflates the layout given at construction
 * through ViewHolder2, and onBindViewHolder hands the item at each position to the subclass's
 * convert.
 */
package com.lanvito.takeoutfood.adapter.coupon;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of one item layout: each item is bound by convert(holder, item, position).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder2> {

    public Context context;
    /**
     * Holds the same context as the public field context; both come from the constructor argument.
     */
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.mContext = context;
        this.mLayoutId = layoutId;
        // A null list becomes an empty one, so getItemCount starts at 0 and getDatas returns a
        // list, not null.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    protected abstract void convert(ViewHolder2 holder, T item, int position);

    @NonNull
    @Override
    public ViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder2.create(context, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder2 holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Returns the adapter's own list, not a copy; after changing it the caller must notify the
     * adapter itself.
     */
    public List<T> getDatas() {
        return mDatas;
    }
}
