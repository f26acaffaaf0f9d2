/*
 * Produces one frame from a discover video for use as a thumbnail. A MediaMetadataRetriever reads
 * the image's src, and a representative frame is emitted to the subscriber. No completion is
 * emitted, and exceptions from the retriever reach the subscriber as errors.
 */
package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import com.lanvito.takeoutfood.bean.DicoverImage;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;

class VideoFrameSubscriber implements ObservableOnSubscribe<Bitmap> {
    final DiscoverAdapter.VideoItem item;
    final DicoverImage image;

    VideoFrameSubscriber(DiscoverAdapter.VideoItem item, DicoverImage image) {
        this.item = item;
        this.image = image;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap refBitmap;
        try {
            // 设置数据源
            if (Build.VERSION.SDK_INT >= 14) { //api〉14
                retriever.setDataSource(image.src, new HashMap<String, String>());
            } else {
                retriever.setDataSource(image.src);
            }
            refBitmap = retriever.getFrameAtTime();
        } finally {
            // Released in finally so the retriever is freed even when the source cannot be read;
            // the frame is emitted only after the release.
            retriever.release();
        }
        e.onNext(refBitmap);
    }
}
