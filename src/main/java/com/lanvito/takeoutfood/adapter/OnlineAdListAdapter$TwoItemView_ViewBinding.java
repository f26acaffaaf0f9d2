/*
 * Fills the two RoundImageView fields of an OnlineAdListAdapter.TwoItemView from its row by id and
 * clears both in unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

import org.raphets.roundimageview.RoundImageView;

public class OnlineAdListAdapter$TwoItemView_ViewBinding
implements Unbinder {
    /**
     * Null after unbind; a second unbind then throws IllegalStateException rather than clearing
     * again.
     */
    private OnlineAdListAdapter.TwoItemView target;

    @UiThread
    public OnlineAdListAdapter$TwoItemView_ViewBinding(OnlineAdListAdapter.TwoItemView twoItemView, View view) {
        this.target = twoItemView;
        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        twoItemView.ivImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'ivImage'", RoundImageView.class);
        twoItemView.ivImage2 = Utils.findRequiredViewAsType(view, R.id.iv_image2, "field 'ivImage2'", RoundImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineAdListAdapter.TwoItemView twoItemView = this.target;
        if (twoItemView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled before the fields are cleared.
        this.target = null;
        twoItemView.ivImage = null;
        twoItemView.ivImage2 = null;
    }
}
