/* Replacement for MarqueeView (com.xj.marqueeview): only the members this app calls. */
package com.xj.marqueeview.base;

import android.util.SparseArray;
import android.view.View;

/** Finds (and remembers) the views of one marquee item. */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View itemView) {
        this.convertView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
