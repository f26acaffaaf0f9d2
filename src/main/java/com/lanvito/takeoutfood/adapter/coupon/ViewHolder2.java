/*
 * Wraps one inflated item view and caches its child views by id. Each id's lookup then runs once
 * per holder. Every setter looks its view up through getView, changes it and returns the holder,
 * so calls can be chained.
 */
package com.lanvito.takeoutfood.adapter.coupon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of BaseRecyclerAdapter: finds the item's views by id once and sets them by id.
 */
public class ViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Id-to-view cache; a lookup that finds nothing stores null, so that id is searched again on
     * the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public ViewHolder2(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static ViewHolder2 create(Context context, ViewGroup parent, int layoutId) {
        // Uses the parent for layout params but does not attach, because RecyclerView adds the
        // item view itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder2(context, itemView);
    }

    public View getConvertView() {
        return itemView;
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException where
     * the result is assigned, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder2 setText(int viewId, CharSequence text) {
        // An id that is not in the item layout yields null here, and this and every other setter
        // then throw NullPointerException.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /** Visible, or gone (takes no space). */
    public ViewHolder2 setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Visible, or invisible (keeps its space). */
    public ViewHolder2 setShown(int viewId, boolean shown) {
        getView(viewId).setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public ViewHolder2 setViewEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    /** The colour is a colour resource id (R.color.x). */
    public ViewHolder2 setTextColor(int viewId, int colorRes) {
        TextView textView = getView(viewId);
        // colorRes must be a resource id; passing a colour value instead makes the lookup fail
        // with Resources.NotFoundException.
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public ViewHolder2 setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public ViewHolder2 setImageDrawable(int viewId, Drawable drawable) {
        ImageView imageView = getView(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder2 setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder2 setOnClick(int viewId, View.OnClickListener listener) {
        return setOnClickListener(viewId, listener);
    }
}
