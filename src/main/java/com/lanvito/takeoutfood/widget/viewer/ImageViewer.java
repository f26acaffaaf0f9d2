/*
 * Shows a list of images full screen inside this frame layout, which starts hidden on a black
 * background. The builder-style setters only store options and data. watch(position) then rebuilds
 * the children from scratch: a ViewPager whose pages are ImageDrawee views filled by the
 * ImageLoader, plus an index label kept current by the page listener. close() hides the viewer,
 * after a fade when playExitAnim is set, and hideNow drops the pager and label so the next watch
 * starts clean. A tap on a page or the back key leads to close.
 */
package com.lanvito.takeoutfood.widget.viewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen viewer of a list of images over the page: set it up with the builder-style calls,
 * then watch(position) opens it at that image; a tap or back closes it.
 */
public class ImageViewer extends FrameLayout {

    /**
     * The pager adapter reads its count and its items from this list.
     */
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private ViewGroup boundViewGroup;
    private boolean showIndex = true;
    private boolean playEnterAnim;
    private boolean playExitAnim;
    private boolean overlayStatusBar;
    private ViewPager pager;
    private TextView indexView;

    public ImageViewer(Context context) {
        this(context, null);
    }

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
    }

    /** True lets the viewer draw under the status bar; false keeps it below. */
    public ImageViewer overlayStatusBar(boolean overlay) {
        this.overlayStatusBar = overlay;
        // With overlay true the view ignores system window insets and draws under the status bar.
        setFitsSystemWindows(!overlay);
        return this;
    }

    public ImageViewer imageData(List<?> data) {
        // Replaces rather than appends; null leaves the list empty, and watch then does nothing.
        images.clear();
        if (data != null) {
            images.addAll(data);
        }
        return this;
    }

    /** The grid the images were tapped in. */
    public ImageViewer bindViewGroup(ViewGroup viewGroup) {
        this.boundViewGroup = viewGroup;
        return this;
    }

    public ImageViewer imageLoader(ImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    public ImageViewer playEnterAnim(boolean play) {
        this.playEnterAnim = play;
        return this;
    }

    public ImageViewer playExitAnim(boolean play) {
        this.playExitAnim = play;
        return this;
    }

    public ImageViewer showIndex(boolean show) {
        this.showIndex = show;
        return this;
    }

    /** Opens the viewer at the given image. */
    public void watch(int position) {
        if (images.isEmpty()) {
            return;
        }
        // Drops the pager and label from an earlier watch before new ones are built.
        removeAllViews();
        pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object returned by instantiateItem is the ImageDrawee view itself, so
                // view identity decides.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageDrawee page = new ImageDrawee(getContext());
                // A tap anywhere on a page closes the viewer.
                page.setOnClickListener(v -> close());
                if (imageLoader != null) {
                    // No callback is passed, so the outcome of a load is not followed; without a
                    // loader the page stays blank.
                    imageLoader.displayImage(images.get(index), page, null);
                }
                container.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                ((ImageDrawee) object).recycle();
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Keeps the label in step as the user swipes.
                updateIndex(index);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexView = new TextView(getContext());
        indexView.setTextColor(Color.WHITE);
        LayoutParams indexParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indexParams.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
        addView(indexView, indexParams);
        // Clamps the position into range: with 3 images, watch(5) opens index 2 and watch(-1)
        // opens index 0.
        int start = Math.max(0, Math.min(position, images.size() - 1));
        // False jumps straight to the page instead of scrolling to it.
        pager.setCurrentItem(start, false);
        // Sets the label for the opening page directly.
        updateIndex(start);
        setVisibility(VISIBLE);
        if (playEnterAnim) {
            // Starts fully transparent and fades in over 200 ms.
            setAlpha(0f);
            animate().alpha(1f).setDuration(200).start();
        }
    }

    private void updateIndex(int index) {
        if (indexView != null) {
            // Hidden for a single image or when showIndex is false; the text is 1-based, so index
            // 2 of 5 reads "3/5".
            indexView.setVisibility(showIndex && images.size() > 1 ? VISIBLE : GONE);
            indexView.setText((index + 1) + "/" + images.size());
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /** Closes the viewer, back to the page and its grid. */
    public void close() {
        // Already hidden: nothing to do, and no second fade starts.
        if (!isShowing()) {
            return;
        }
        if (playExitAnim) {
            // hideNow runs only once the 200 ms fade has ended.
            animate().alpha(0f).setDuration(200).withEndAction(this::hideNow).start();
        } else {
            hideNow();
        }
    }

    private void hideNow() {
        setVisibility(GONE);
        // Alpha goes back to 1, so a later watch without the enter animation starts opaque.
        setAlpha(1f);
        removeAllViews();
        pager = null;
        indexView = null;
    }

    /** Back closes an open viewer and is consumed; otherwise the key is left to the page. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            close();
            return true;
        }
        return false;
    }
}
