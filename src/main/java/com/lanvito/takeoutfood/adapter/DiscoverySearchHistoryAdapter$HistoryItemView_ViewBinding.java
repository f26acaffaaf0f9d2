/*
 * Finds the history text view of DiscoverySearchHistoryAdapter$HistoryItemView in the row, and
 * clears it on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class DiscoverySearchHistoryAdapter$HistoryItemView_ViewBinding implements Unbinder {
    private DiscoverySearchHistoryAdapter$HistoryItemView target;

    @UiThread
    public DiscoverySearchHistoryAdapter$HistoryItemView_ViewBinding(DiscoverySearchHistoryAdapter$HistoryItemView target,
            View source) {
        this.target = target;
        // The lookup throws if the row has no TextView with the id mTvHistorySearch.
        target.mTvHistorySearch = Utils.findRequiredViewAsType(source, R.id.mTvHistorySearch, "field 'mTvHistorySearch'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DiscoverySearchHistoryAdapter$HistoryItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the field, so calling unbind twice fails with
        // IllegalStateException.
        this.target = null;

        target.mTvHistorySearch = null;
    }
}
