/*
 * Binds four views from a source view into fields of a NewOrderFragment and later clears them. The
 * constructor looks up each view by resource id and requires it to exist with the stated type.
 * unbind nulls the same four fields and the stored target, so a second call to unbind throws
 * IllegalStateException.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class NewOrderFragment_ViewBinding implements Unbinder {
    private NewOrderFragment target;

    @UiThread
    public NewOrderFragment_ViewBinding(NewOrderFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from source or the view has a different class,
        // and the quoted field name appears in that failure message.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_new_order, "field 'mRecyclerView'", RecyclerView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_titlebar, "field 'titleTextView'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view2, "field 'mRootView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, and the null check above relies on this to
        // detect a repeated unbind.
        this.target = null;

        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
        target.titleTextView = null;
        target.mRootView = null;
    }
}
