/*
 * Looks up LinkageRecyclerView's four views by id inside a source view and assigns them to its
 * fields. A missing view or a view of the wrong type makes the lookup fail. unbind nulls those
 * fields.
 */
package com.lanvito.takeoutfood.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class LinkageRecyclerView_ViewBinding implements Unbinder {

    private LinkageRecyclerView target;

    @UiThread
    public LinkageRecyclerView_ViewBinding(LinkageRecyclerView target) {
        // The one-argument form searches for the views inside the target itself.
        this(target, target);
    }

    @UiThread
    public LinkageRecyclerView_ViewBinding(LinkageRecyclerView target, View source) {
        this.target = target;

        target.mRlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'mRlGroup'", RecyclerView.class);
        target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RecyclerView.class);
        target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.ll_header_container, "field 'mHeaderContainer'", LinearLayout.class);
        target.mLinkageLayout = Utils.findRequiredViewAsType(source, R.id.ll_linkage, "field 'mLinkageLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinkageRecyclerView target = this.target;
        // Because target is cleared on the first unbind, a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlGroup = null;
        target.mRlItem = null;
        target.mHeaderContainer = null;
        target.mLinkageLayout = null;
    }
}
