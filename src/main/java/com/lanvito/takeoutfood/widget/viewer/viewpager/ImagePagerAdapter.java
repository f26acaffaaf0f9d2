/*
 * Pager adapter with a fixed page count in which each page object is its own view.
 * isViewFromObject matches pages by identity, and destroyItem recycles the ImageDrawee before
 * removing it from the container.
 */
package com.lanvito.takeoutfood.widget.viewer.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lanvito.takeoutfood.widget.viewer.ImageDrawee;

public class ImagePagerAdapter extends PagerAdapter {
    private int mItemCount;

    /**
     * The page count is set here once, and no method changes it.
     */
    public ImagePagerAdapter(int mItemCount) {
        this.mItemCount = mItemCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return mItemCount;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
        if (o == null) return;
        ImageDrawee itemView = (ImageDrawee) o;
        itemView.recycle();
        container.removeView((View) o);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return null;
    }
}
