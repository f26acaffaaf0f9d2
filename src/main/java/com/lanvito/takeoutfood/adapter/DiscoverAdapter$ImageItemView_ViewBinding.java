/*
 * Binds the image view of a DiscoverAdapter.ImageItemView holder from its item view, and releases
 * it again on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class DiscoverAdapter$ImageItemView_ViewBinding implements Unbinder {
    private DiscoverAdapter.ImageItemView target;

    @UiThread
    public DiscoverAdapter$ImageItemView_ViewBinding(DiscoverAdapter.ImageItemView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the layout lacks R.id.mImage or that view is not an
        // ImageView, so a layout mismatch fails at bind time.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DiscoverAdapter.ImageItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
    }
}
