/*
 * Fills the single RoundImageView field of an OnlineAdListAdapter.OneItemView from its row by id
 * and clears it in unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

import org.raphets.roundimageview.RoundImageView;

public class OnlineAdListAdapter$OneItemView_ViewBinding
implements Unbinder {
    /**
     * Null once unbound; unbind checks it, so it can run only once per binding.
     */
    private OnlineAdListAdapter.OneItemView target;

    @UiThread
    public OnlineAdListAdapter$OneItemView_ViewBinding(OnlineAdListAdapter.OneItemView oneItemView, View view) {
        this.target = oneItemView;
        // Throws, naming the field, if the row has no such id or the view has another type.
        oneItemView.ivImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'ivImage'", RoundImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineAdListAdapter.OneItemView oneItemView = this.target;
        if (oneItemView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        oneItemView.ivImage = null;
    }
}
