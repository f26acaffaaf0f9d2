/*
 * Row holder that caches child views by id and offers chained setters for text and image
 * resources.
 */
package com.lanvito.takeoutfood.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T findView(int id) {
        // A miss or a cached null triggers findViewById, so an id absent from the row is searched
        // again on every call.
        View view = this.views.get(id);
        if (view == null) {
            view = this.itemView.findViewById(id);
            this.views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    public BaseViewHolder setText(int resId, String text) {
        TextView tv = findView(resId);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imgRes) {
        ImageView iv = findView(viewId);
        iv.setImageResource(imgRes);
        return this;
    }

    /** setText under the name some adapters use. */
    public BaseViewHolder setText2(int resId, String text) {
        return setText(resId, text);
    }

    /** setImageResource under the name some adapters use. */
    public BaseViewHolder setImageResource2(int viewId, int imgRes) {
        return setImageResource(viewId, imgRes);
    }
}
