/*
 * Fills the three view fields of DiscoveryListAdapter$DiscoveryBodyItem from the row view, and
 * nulls them when unbind is called the one time it is allowed.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class DiscoveryListAdapter$DiscoveryBodyItem_ViewBinding implements Unbinder {
    private DiscoveryListAdapter$DiscoveryBodyItem target;

    @UiThread
    public DiscoveryListAdapter$DiscoveryBodyItem_ViewBinding(DiscoveryListAdapter$DiscoveryBodyItem target, View source) {
        this.target = target;
        // Each id must exist in the row with the stated type, or findRequiredViewAsType throws
        // with the field named in the message.
        target.mTvNewsContent = Utils.findRequiredViewAsType(source, R.id.mTvNewsContent, "field 'mTvNewsContent'", TextView.class);
        target.mTvNewsDate = Utils.findRequiredViewAsType(source, R.id.mTvNewsDate, "field 'mTvNewsDate'", TextView.class);
        target.mLLNewsItem = Utils.findRequiredViewAsType(source, R.id.mLLNewsItem, "field 'mLLNewsItem'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied and cleared first, so a repeat unbind throws IllegalStateException
        // instead of touching the holder again.
        DiscoveryListAdapter$DiscoveryBodyItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNewsContent = null;
        target.mTvNewsDate = null;
        target.mLLNewsItem = null;
    }
}
