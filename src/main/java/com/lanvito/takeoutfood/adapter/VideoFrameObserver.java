/*
 * Receives the frame bitmap produced for a discover video item, shows it as the player's
 * thumbnail, and caches it in the adapter under the item's position. Subscription, error and
 * completion events are ignored.
 */
package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoFrameObserver implements Observer<Bitmap> {
    final DiscoverAdapter.VideoItem item;
    final int position;

    VideoFrameObserver(DiscoverAdapter.VideoItem item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public void onNext(Bitmap o) {
        item.videoPlayer.thumbImageView.setImageBitmap(o);
        item.outerAdapter.bitmapCache.put(position,o);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
