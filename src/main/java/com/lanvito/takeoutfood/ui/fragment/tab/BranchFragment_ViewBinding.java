/*
 * Butter Knife view binding for BranchFragment. The constructor finds the order list and the
 * refresh layout in the source view by id and stores them in the fragment's fields.
 * findRequiredViewAsType throws if either view is missing or has the wrong type. unbind clears
 * both fields.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class BranchFragment_ViewBinding implements Unbinder {
    private BranchFragment target;

    @UiThread
    public BranchFragment_ViewBinding(BranchFragment target, View source) {
        this.target = target;
        target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.mRvOrderList, "field 'mRvOrderList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BranchFragment target = this.target;
        // unbind may run only once per binding. The target is nulled first, so a second call hits
        // this exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRvOrderList = null;
        target.mRefreshLayout = null;
    }
}
