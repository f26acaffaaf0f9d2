/* Replacement for BannerViewPager (com.zhpan.bannerview): only the members this app calls. */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.indicator.BaseIndicatorView;
import com.zhpan.bannerview.indicator.CircleIndicator;
import com.zhpan.bannerview.indicator.IIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of the app's pages with an indicator at the bottom that follows it. With auto play
 * on it turns to the next page every interval; with loop on it goes round from the last page to
 * the first. No registry serves BannerViewPager 2.x (com.zhpan.bannerview, holder.ViewHolder).
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {
    private final ViewPager viewPager;
    private final List<T> data = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private OnPageClickListener onPageClickListener;
    private IIndicator indicator;
    private boolean indicatorVisible = true;
    private boolean autoPlay;
    private boolean canLoop = true;
    private int interval = 3000;
    private int roundCorner;
    private int sliderGap = -1;
    private int normalColor = 0xFFD3D3D3;
    private int checkedColor = 0xFF6C6D72;
    private int scrollDuration;
    private final int[] indicatorMargin = new int[4];
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= count) {
                    if (!canLoop) {
                        return;
                    }
                    next = 0;
                }
                viewPager.setCurrentItem(next, next != 0);
                handler.postDelayed(this, interval);
            }
        }
    };

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null) {
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /** Milliseconds a page turn takes. */
    public BannerViewPager<T, VH> setScrollDuration(int duration) {
        // In this stub the duration is only stored and never applied to the ViewPager, so pages
        // turn at ViewPager's default speed, unlike the library, which changes the pager's scroll
        // duration.
        this.scrollDuration = duration;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorView(IIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        viewPager.setPageMargin(pageMargin);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMargin[0] = left;
        indicatorMargin[1] = top;
        indicatorMargin[2] = right;
        indicatorMargin[3] = bottom;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        // In this stub looping only affects auto play, which wraps from the last page to the
        // first. A user swiping still stops at either end, unlike the library, whose looping
        // adapter also lets the user swipe past the ends.
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
        return this;
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> creator) {
        this.holderCreator = creator;
        return this;
    }

    public BannerViewPager<T, VH> setRoundCorner(int roundCorner) {
        // In this stub the radius is only stored and no corners are rounded, unlike the library,
        // which clips the pages to the rounded corners.
        this.roundCorner = roundCorner;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Milliseconds between page turns in auto play. */
    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T, VH> showIndicator(boolean visible) {
        this.indicatorVisible = visible;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        this.sliderGap = gap;
        return this;
    }

    /** Builds the pages and starts playing. */
    public void create(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        setupIndicator();
        viewPager.setAdapter(new Pages());
        viewPager.setCurrentItem(0, false);
        startLoop();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    private void startLoop() {
        handler.removeCallbacks(turn);
        if (autoPlay && data.size() > 1) {
            handler.postDelayed(turn, interval);
        }
    }

    private void stopLoop() {
        handler.removeCallbacks(turn);
    }

    private void setupIndicator() {
        if (indicator == null) {
            indicator = new CircleIndicator(getContext());
        }
        if (indicator instanceof BaseIndicatorView) {
            BaseIndicatorView view = (BaseIndicatorView) indicator;
            view.setSliderColor(normalColor, checkedColor);
            if (sliderGap >= 0) {
                view.setSliderGap(sliderGap);
            }
        }
        if (indicator instanceof View) {
            View view = (View) indicator;
            if (view.getParent() != this) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                params.setMargins(indicatorMargin[0], indicatorMargin[1], indicatorMargin[2], indicatorMargin[3]);
                addView(view, params);
            }
            view.setVisibility(indicatorVisible && data.size() > 1 ? View.VISIBLE : View.GONE);
        }
        indicator.setPageSize(data.size());
        indicator.onPageSelected(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View page;
            VH holder = holderCreator == null ? null : holderCreator.createViewHolder();
            if (holder != null) {
                page = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
                holder.onBind(page, data.get(position), position, data.size());
            } else {
                page = new View(container.getContext());
            }
            page.setOnClickListener(v -> {
                if (onPageClickListener != null) {
                    onPageClickListener.onPageClick(position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
