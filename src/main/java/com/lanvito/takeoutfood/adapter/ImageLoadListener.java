/*
 * Sketch display listener for the first GIF banner: when the image completes, it sizes the pager
 * from the image the same way BannerDrawableTarget does, then shows the drawable. Start, cancel
 * and error do nothing, so after a failed or canceled load itemHeight stays -1, and because
 * firstLoaded is already set, no later page measures again.
 */
package com.lanvito.takeoutfood.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvito.takeoutfood.widget.RoundImageView;

import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;
import me.panpf.sketch.request.DisplayListener;

class ImageLoadListener implements DisplayListener {
    final ViewGroup container;
    final ViewGroup.LayoutParams params;
    final RoundImageView imageView;
    final BannerPagerAdapter parent;
    ImageLoadListener(BannerPagerAdapter parent, ViewGroup container, ViewGroup.LayoutParams params,
                      RoundImageView imageView) {
        this.parent = parent;
        this.container = container;
        this.params = params;
        this.imageView = imageView;
    }

    @Override
    public void onCompleted(@NonNull Drawable drawable, @NonNull ImageFrom imageFrom, @NonNull ImageAttrs info) {
        parent.updateItemHeight(drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth(), container.getContext());
        params.height = parent.itemHeight;
        // The container's params, now holding the computed height, are reapplied to the pager so
        // it lays out again.
        parent.viewPager.setLayoutParams(params);
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onCanceled(@NonNull CancelCause cause) {

    }

    @Override
    public void onError(@NonNull ErrorCause cause) {

    }
}
