/*
 * Looks up the web text view and the relative root layout of a DiscoverAdapter.TextItem holder,
 * and clears both references the one time unbind is called.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.QWebView;

public class DiscoverAdapter$TextItem_ViewBinding implements Unbinder {
    private DiscoverAdapter.TextItem target;

    @UiThread
    public DiscoverAdapter$TextItem_ViewBinding(DiscoverAdapter.TextItem target, View source) {
        this.target = target;
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", QWebView.class);
        // The root must be a RelativeLayout here to match TextItem's field, while the
        // TextAndImageItem binding expects a LinearLayout under the same id.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DiscoverAdapter.TextItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_text = null;
        target.mRootView = null;
    }
}
