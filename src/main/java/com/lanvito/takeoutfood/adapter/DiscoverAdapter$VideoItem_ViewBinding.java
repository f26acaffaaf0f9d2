/*
 * Attaches the JzvdStd player in the item view to DiscoverAdapter.VideoItem.videoPlayer and drops
 * it on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lanvito.takeoutfood.R;

public class DiscoverAdapter$VideoItem_ViewBinding implements Unbinder {
    private DiscoverAdapter.VideoItem target;

    @UiThread
    public DiscoverAdapter$VideoItem_ViewBinding(DiscoverAdapter.VideoItem target, View source) {
        this.target = target;
        // The view id is R.id.videoplayer in lower case while the field is videoPlayer; the quoted
        // name only appears in the error message if the lookup fails.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoPlayer'", JzvdStd.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DiscoverAdapter.VideoItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPlayer = null;
    }
}
