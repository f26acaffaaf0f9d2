/* Replacement for MarqueeView (com.xj.marqueeview): only the members this app calls. */
package com.xj.marqueeview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** An adapter whose items all use one layout, filled in by convert. */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected final int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        this.mLayoutId = layoutId;
    }

    @Override
    protected View createView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        convert(new ViewHolder(view), mDatas.get(position), position);
        return view;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
