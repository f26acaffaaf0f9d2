/*
 * Stops video playback when the RecyclerView row holding the currently playing Jzvd player is
 * detached from the window.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.lanvito.takeoutfood.R;

class VideoReleaseListener implements RecyclerView.OnChildAttachStateChangeListener {
    final DiscoveryFragment fragment;

    VideoReleaseListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Rows without the player id give null and are skipped. The playing player is matched by
     * checking whether this row's data source contains its current URL. Even then releaseAllVideos
     * is skipped while CURRENT_JZVD.screen is 1, so that player keeps playing.
     */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        Jzvd jzVideoPlayerStandard = view.findViewById(R.id.discover_video_item_player);
        if (jzVideoPlayerStandard != null && Jzvd.CURRENT_JZVD != null &&
                jzVideoPlayerStandard.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                Jzvd.releaseAllVideos();
            }
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }
}
