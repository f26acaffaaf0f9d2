/*
 * Butter Knife binding for SearchPackFragment. The constructor looks up each of the nine annotated
 * views by id in source and assigns it to the matching field, and unbind clears them again.
 * findRequiredViewAsType throws if a view is missing or of the wrong type, naming the field in its
 * message.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class SearchPackFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as cleared.
     */
    private SearchPackFragment target;

    @UiThread
    public SearchPackFragment_ViewBinding(SearchPackFragment target, View source) {
        this.target = target;

        target.restRecyclerview = Utils.findRequiredViewAsType(source, R.id.restrecyclerview, "field 'restRecyclerview'", RecyclerView.class);
        target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", LinearLayout.class);
        target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", LinearLayout.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mAnimateView = Utils.findRequiredViewAsType(source, R.id.animate_view, "field 'mAnimateView'", LinearLayout.class);
        target.ivGoToCart = Utils.findRequiredViewAsType(source, R.id.fragment_food_cart, "field 'ivGoToCart'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPackFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding drops its reference to the fragment and any
        // later unbind fails at the check above.
        this.target = null;

        // Each view field is set back to null, so the fragment keeps no reference to the unbound
        // views.
        target.restRecyclerview = null;
        target.filter = null;
        target.sort = null;
        target.filterLayout = null;
        target.noData = null;
        target.noDataLayout = null;
        target.refreshLayout = null;
        target.mAnimateView = null;
        target.ivGoToCart = null;
    }
}
