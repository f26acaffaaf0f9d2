package com.lanvito.takeoutfood.widget.viewer;

import android.widget.ImageView;

/**
 * Loads one image of the ImageViewer into its page's view.
 */
public abstract class ImageLoader {

    /** Told how the loading of a page went. */
    public interface LoadCallback {
        void onLoadSucceed();

        void onLoadFailed();
    }

    public abstract void displayImage(Object path, ImageView imageView, LoadCallback callback);
}
