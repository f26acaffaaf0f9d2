/*
 * Stops video playback when a RecyclerView row holding the currently playing Jzvd player is
 * detached from the window; attaching does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;

import cn.jzvd.Jzvd;

class DiscoveryWebScrollListener implements RecyclerView.OnChildAttachStateChangeListener {
    final DiscoveryWebActivity activity;
    DiscoveryWebScrollListener(final DiscoveryWebActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        final Jzvd jzVideoPlayer = (Jzvd) view.findViewById(
                R.id.videoplayer);
        // A detached row only counts if it has a player whose data source contains the URL now
        // playing in Jzvd.CURRENT_JZVD. Rows with other videos, or with no player, are ignored.
        if (jzVideoPlayer != null && Jzvd.CURRENT_JZVD != null
                && jzVideoPlayer.jzDataSource.containsTheUrl(
                Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
            // All videos are released unless the current player's screen value is 1.
            if (Jzvd.CURRENT_JZVD != null
                    && Jzvd.CURRENT_JZVD.screen != 1) {
                Jzvd.releaseAllVideos();
            }
        }
    }
    @Override
    public void onChildViewAttachedToWindow(View view) {

    }
}
