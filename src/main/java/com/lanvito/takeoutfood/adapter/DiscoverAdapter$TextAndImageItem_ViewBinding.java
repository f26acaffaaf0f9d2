/*
 * Wires a DiscoverAdapter.TextAndImageItem holder to its web text view, root layout and image
 * view, and clears all three on unbind so the holder no longer points at them.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.QWebView;

public class DiscoverAdapter$TextAndImageItem_ViewBinding implements Unbinder {
    private DiscoverAdapter.TextAndImageItem target;

    @UiThread
    public DiscoverAdapter$TextAndImageItem_ViewBinding(DiscoverAdapter.TextAndImageItem target, View source) {
        this.target = target;
        // Each lookup fails at once when the id is absent or has another type; tv_text must be a
        // QWebView because bindData loads HTML into it.
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", QWebView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DiscoverAdapter.TextAndImageItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any second unbind call hit the
        // IllegalStateException above.
        this.target = null;

        target.tv_text = null;
        target.mRootView = null;
        target.mImageView = null;
    }
}
