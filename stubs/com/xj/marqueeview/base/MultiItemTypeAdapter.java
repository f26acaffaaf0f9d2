/* Replacement for MarqueeView (com.xj.marqueeview): only the members this app calls. */
package com.xj.marqueeview.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Makes the view of each marquee item and reports clicks on it. */
public abstract class MultiItemTypeAdapter<T> {
    /**
     * getView builds the item through createView and attaches a click handler that reads the
     * listener at click time, so a listener set after the views exist still receives clicks.
     */
    protected Context mContext;
    protected List<T> mDatas;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract View createView(ViewGroup parent, int position);

    public View getView(ViewGroup parent, final int position) {
        final View view = createView(parent, position);
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, v);
            }
        });
        return view;
    }
}
