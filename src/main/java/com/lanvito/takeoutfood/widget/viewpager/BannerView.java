/*
 * Shows a horizontally paging banner carousel with dot indicators, a placeholder image when there
 * are no banners, and timed auto-advance. Callers pass the list to setImages (plus any optional
 * setters) and then call start(), which sets indicator visibility, builds the dots, attaches a
 * BannerPagerAdapter with a click handler and begins auto-play. Adapter positions are folded onto
 * the banner list by modulo, both for the dots and for reading each banner's display interval.
 * Auto-play is one self-reposting Runnable on a main-thread Handler, and touches, drags and page
 * settling stop and restart it. Banner clicks route to a scheme router, a showcase activity or a
 * web activity, optionally behind login.
 */
package com.lanvito.takeoutfood.widget.viewpager;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.BannerPagerAdapter;
import com.lanvito.takeoutfood.bean.Banner;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.PmsShowCaseActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.RateLimiter;
import com.lanvito.takeoutfood.utils.SchemeRouter;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.RoundImageView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.BannerScroller;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Log tag used when the scroller swap fails.
     */
    public String tag = "banner";
    // viewpager 滚动动画类
    private BannerScroller mScroller;
    // viewpager
    private ViewPager viewPager;
    /**
     * Outer frame whose child clipping setImages toggles together with the pager's.
     */
    private FrameLayout bannerContainer;
    private RoundImageView bannerDefaultImage;
    // 指示器集合
    private List<ImageView> indicatorImages;
    // 指示器外层容器
    private LinearLayout indicator;

    /**
     * Rebuilt by each setData call; its getCount() picks the page the carousel starts on.
     */
    private BannerPagerAdapter adapter;

    // 图片集合
    private List<Banner> imageUrls;
    // 指示器间隔
    private int mIndicatorMargin = 5;
    // 指示器选中时图片
    private int mIndicatorSelectedResId;
    // 指示器未选中时图片
    private int mIndicatorUnselectedResId;
    // 背景图片
    private int bannerBackgroundImage;

    // 指示器样式
    private int bannerStyle = 1;
    // 滚动时间
    private int scrollTime = 1000;
    // 是否自动播放 默认 是
    private boolean isAutoPlay = true;
    // 图片数量
    private int count = 0;
    // 手动滑动时是否停止
    private boolean isHandStop;
    // 异步处理类
    private Handler mHandler = new Handler(Looper.getMainLooper());
    // 更改图片位置
    private int gravity = -1;
    // 更改图片类型
    private int scaleType = 1;

    /**
     * The single pending auto-play callback, or null when auto-play is stopped; holding it lets
     * start and stop remove it before posting a new one.
     */
    private Runnable mTimeCounterRunnable;
    /**
     * Constructor context, used for indicator views, intents, analytics events and login requests.
     */
    private Context context;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both lists are created before initView, so they are non-null before any setter runs.
     */
    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        imageUrls = new ArrayList<>();
        indicatorImages = new ArrayList<>();
        initView(context, attrs);
    }

    /**
     * get TypedArray to init data
     *
     * @param context Context
     * @param attris  AttributeSet
     */
    private void handleTypedArray(Context context, AttributeSet attris) {
        // Without XML attributes the fields keep their initializers, so the three drawable ids
        // stay 0.
        if (attris == null) {
            return;
        }
        // Each attribute has a fallback: a 5 px margin, the dot_selected and dot_normal drawables,
        // the current scaleType, auto-play on, and no_banner as the placeholder.
        TypedArray typedArray = context.obtainStyledAttributes(attris, R.styleable.Banner);
        mIndicatorMargin = typedArray.getDimensionPixelSize(R.styleable.Banner_indicator_margin, 5);
        mIndicatorSelectedResId = typedArray.getResourceId(R.styleable.Banner_indicator_drawable_selected, R.drawable.dot_selected);
        mIndicatorUnselectedResId = typedArray.getResourceId(R.styleable.Banner_indicator_drawable_unselected, R.drawable.dot_normal);
        scaleType = typedArray.getInt(R.styleable.Banner_image_scale_type, scaleType);
        isAutoPlay = typedArray.getBoolean(R.styleable.Banner_is_auto_play, true);
        bannerBackgroundImage = typedArray.getResourceId(R.styleable.Banner_banner_default_image, R.drawable.no_banner);
        typedArray.recycle();
    }

    /**
     * 初始化指示器
     */
    private void initImages() {
        // Only styles 1, 4 and 5 get indicator views; createIndicator adds them to the layout only
        // for 1 and 4, so style 5 keeps dots in the list without showing them.
        if (bannerStyle == 1 || bannerStyle == 4 || bannerStyle == 5) {
            createIndicator();
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attributes must be read first, because the placeholder drawable id set below comes from
        // them.
        handleTypedArray(context, attrs);
        // Inflated with attachToRoot true, so the layout becomes this view's child and
        // findViewById on this view finds the container too.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_banner_view, this, true);
        bannerDefaultImage = (RoundImageView) view.findViewById(R.id.banner_default_image);
        viewPager = (ViewPager) view.findViewById(R.id.bannerViewPager);
        indicator = (LinearLayout) view.findViewById(R.id.layoutIndicator);
        bannerContainer = (FrameLayout) findViewById(R.id.bannerFrameLayout);
        bannerDefaultImage.setImageResource(bannerBackgroundImage);
        // Needs viewPager already looked up, since the scroller is installed into that instance.
        initViewPagerScroll();
        // This view receives page events so it can restyle dots and pause auto-play during drags.
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * create a indicator
     */
    private void createIndicator() {

        // Clearing both the list and the container first keeps repeated start() calls from
        // stacking duplicate dots.
        if (indicatorImages != null) {
            indicatorImages.clear();
        }
        indicator.removeAllViews();

        // One dot per banner, using the count from setImages; dot 0 starts selected, and
        // onPageSelected restyles every dot on each page change.
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = mIndicatorMargin;
            params.rightMargin = mIndicatorMargin;
            imageView.setImageResource(i == 0 ? mIndicatorSelectedResId : mIndicatorUnselectedResId);
            indicatorImages.add(imageView);
            if (this.bannerStyle == 1 || this.bannerStyle == 4)
                indicator.addView(imageView, params);
        }
    }

    /**
     * 初始化 viewpager 滚动设置
     */
    private void initViewPagerScroll() {
        try {
            Field mField;
            // Swaps ViewPager's private "mScroller" field for a BannerScroller by reflection; if the
            // field cannot be found or set, the error is logged and the stock scroller stays.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new BannerScroller(viewPager.getContext());
            mField.set(viewPager, mScroller);
            // The paging animation takes its duration from scrollTime (1000), and this runs only
            // when the swap succeeded.
            mScroller.setDuration(scrollTime);
        } catch (Exception e) {
            Log.e(tag, e.getMessage());
        }
    }

    /**
     * 根据图片数量和banner样式判断指示器是否展示
     */
    private void setBannerStyleUI() {
        // With a single banner there is nothing to page, so the dots are hidden; only style 1
        // applies this, and other styles keep their current visibility.
        int visibility = count > 1 ? VISIBLE : GONE;
        switch (bannerStyle) {
            case 1:
                indicator.setVisibility(visibility);
                break;
        }
    }

    /**
     * 设置适配器和点击监听事件
     */
    private void setData() {
        OnBannerListener imageLister = new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                // Ends early when RateLimiter.isThrottled reports this position.
                if (RateLimiter.isThrottled(position)) {
                    return;
                }
                MobclickAgent.onEvent(context, "Banner_ClickBanner");
                final Intent intent = new Intent(context, LanvitoWebViewActivity.class);
                // A banner without a url does nothing on click; no web page is opened.
                if (TextUtils.isEmpty(imageUrls.get(position).url)) {
                    return;
                }
                // App scheme links go to SchemeRouter with from-type "4"; with needLogin == 1 the
                // login flow runs first, and routing happens only on success.
                if (imageUrls.get(position).url.startsWith("appscheme://")) {
                    if (imageUrls.get(position).needLogin == 1) {
                        LoginManager.getInstance(context).login(null, new LoginListener() {
                            @Override
                            public void onLoginSucc() {
                                SchemeRouter.openSchemeUrlFromContext(BannerView.this.getContext(), imageUrls.get(position).url, "4", imageUrls.get(position).isShare);
                            }

                            // Login failure is ignored, so the click is simply dropped.
                            @Override
                            public void onLoginEoor() {

                            }
                        });
                    } else {
                        SchemeRouter.openSchemeUrlFromContext(BannerView.this.getContext(), imageUrls.get(position).url, "4", imageUrls.get(position).isShare);
                    }
                    return;
                }

                // Activity page links open PmsShowCaseActivity, with loadUrl and surl both
                // carrying the banner url.
                if (imageUrls.get(position).url.contains("/app/act/index.html")) {
                    final Intent intent1 = new Intent(context, PmsShowCaseActivity.class);
                    intent1.putExtra("loadUrl", imageUrls.get(position).url);
                    intent1.putExtra("fromType", "4");
                    intent1.putExtra("surl", imageUrls.get(position).url);
                    if (imageUrls.get(position).shareContext != null) {
                        intent1.putExtra("share_info", imageUrls.get(position).shareContext);
                    }
                    intent1.putExtra("is_share", imageUrls.get(position).isShare);

                    // Here login is requested whenever needLogin is 1, unlike the web branch
                    // below, which first checks UserPrefs.isLoggedIn().
                    if (imageUrls.get(position).needLogin == 1) {
                        LoginManager.getInstance(context).login(null, new LoginListener() {
                            @Override
                            public void onLoginSucc() {
                                context.startActivity(intent1);
                            }

                            @Override
                            public void onLoginEoor() {

                            }
                        });
                    } else {
                        context.startActivity(intent1);
                    }
                } else {
                    String loadUrl = imageUrls.get(position).url;
                    if (!TextUtils.isEmpty(loadUrl)) {
                        // Urls containing language_holder get an empty title instead of the banner
                        // name.
                        if (loadUrl.contains("language_holder")) {
                            intent.putExtra("web_title", "");
                        } else {
                            intent.putExtra("web_title", imageUrls.get(position).name);
                        }
                    }
                    intent.putExtra("loadUrl", loadUrl);
                    intent.putExtra("fromType", "4");

                    if (imageUrls.get(position).shareContext != null) {
                        intent.putExtra("share_info", imageUrls.get(position).shareContext);
                    }
                    intent.putExtra("is_share", imageUrls.get(position).isShare);
                    intent.putExtra("intent_is_Entry", imageUrls.get(position).isEEntry);

                    // Login is requested only for needLogin banners when the user is not logged
                    // in; the intent is handed to the login call and started once login succeeds.
                    if (imageUrls.get(position).needLogin == 1 && !UserPrefs.isLoggedIn()) {
                        LoginManager.getInstance(context).login(intent, new LoginListener() {
                            @Override
                            public void onLoginSucc() {
                                context.startActivity(intent);
                            }

                            @Override
                            public void onLoginEoor() {

                            }
                        });
                    } else {
                        context.startActivity(intent);
                    }
                    // This analytics event carries the url and is logged at click time, before any
                    // login completes; scheme and showcase clicks log only Banner_ClickBanner.
                    String name = imageUrls.get(position).url;
                    MobclickAgent.onEvent(context, "HomeClickBanner", name);
                }
            }
        };
        adapter = new BannerPagerAdapter(imageUrls, imageLister, viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setFocusable(true);
        // Starts at the middle adapter index (3 when getCount() is 6); onPageSelected and
        // toRealPosition map that index back onto the list with modulo.
        viewPager.setCurrentItem(adapter.getCount() / 2);
        // A gravity of -1 leaves the indicator container's own gravity in place.
        if (gravity != -1)
            indicator.setGravity(gravity);

        // Auto-play begins only after the adapter is set, because the runnable reads the pager's
        // current item.
        if (isAutoPlay)
            startAutoPlay();
    }

    /**
     * 设置图片资源,图片的url或地址.
     */
    private void setImageList(List<Banner> imagefile) {
        // With no banners the placeholder is shown and no dots are built; start() still runs
        // setData afterwards.
        if (imagefile == null || imagefile.size() <= 0) {
            bannerDefaultImage.setVisibility(VISIBLE);
            return;
        }
        bannerDefaultImage.setVisibility(GONE);

        // Dots are built from count, so setImages must come before start().
        initImages();
    }

    /**
     * ViewPager.OnPageChangeListener
     *
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    /**
     * ViewPager.OnPageChangeListener
     *
     * @param state
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // State 1 is SCROLL_STATE_DRAGGING and state 2 is SCROLL_STATE_SETTLING: a drag stops
        // auto-play and sets isHandStop, and the settling that follows restarts it once and clears
        // the flag.
        switch (state) {
            case 1:// 手势滑动中
                stopAutoPlay();
                isHandStop = true;
                break;
            case 2:// 界面切换中
                if (isHandStop) {
                    if (isAutoPlay) startAutoPlay();
                    isHandStop = false;
                }
                break;
        }
    }

    /**
     * ViewPager.OnPageChangeListener
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Folds the adapter position onto a list index, so position 7 with 3 banners selects dot
        // 1; the list must be non-empty here, or the modulo divides by zero.
        int pos = position % imageUrls.size();

        for (int i = 0; i < indicatorImages.size(); i++) {
            indicatorImages.get(i).setImageResource(i == pos ? mIndicatorSelectedResId : mIndicatorUnselectedResId);
        }
    }

    /**
     * 设置viewpager预加载数量
     *
     * @param limit
     * @return
     */
    public BannerView setOffscreenPageLimit(int limit) {
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(limit);
        }
        return this;
    }

    /**
     * 系统自带viewpager切换动画类
     *
     * @param revers
     * @param pageTransformer
     * @return
     */
    public BannerView setPageTransformer(boolean revers, ViewPager.PageTransformer pageTransformer) {
        viewPager.setPageTransformer(revers, pageTransformer);
        return this;
    }

    /**
     * 开始加载设置图
     */

    public BannerView setImages(List<Banner> imageUrls) {
        // Reuses the pager's current FrameLayout params and writes them back below, so the new
        // margins take effect.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        // Two or more banners turn off clipping and widen the side margins to 40 dp (10 dp
        // bottom), so neighbouring pages can draw into the margins; otherwise the margins are 15
        // dp at the sides and 5 dp at the bottom, with clipping on.
        int bannerCount = (LocaleUtils.isEmptyList(imageUrls) || imageUrls.size() <= 1) ? 1 : 2;
        if (bannerCount > 1) {
            int leftPadding = DensityUtils2.dpToPx(40.0F);
            int bottomPadding = DensityUtils2.dpToPx(10.0F);
            bannerContainer.setClipChildren(false);
            viewPager.setClipChildren(false);
            lp.setMargins(leftPadding, 0, leftPadding, bottomPadding);
        } else {
            bannerContainer.setClipChildren(true);
            viewPager.setClipChildren(true);
            int leftPadding = DensityUtils2.dpToPx(15.0F);
            int bottomPadding = DensityUtils2.dpToPx(5.0F);
            lp.setMargins(leftPadding, 0, leftPadding, bottomPadding);
        }
        viewPager.setLayoutParams(lp);

        // Only stores the data; indicators, adapter and auto-play are applied by start().
        this.imageUrls = imageUrls;
        count = imageUrls.size();
        return this;
    }

    /**
     * banner设置方法全部调用完毕时最后调用
     */

    public BannerView start() {
        // Order matters: visibility uses count, setImageList builds the dots from count, and
        // setData attaches the adapter and starts auto-play.
        setBannerStyleUI();
        setImageList(imageUrls);
        setData();
        return this;
    }

    /**
     * 开始自动轮播，滚动间隔取自当前图片，默认5s
     */

    public void startAutoPlay() {

        // 先清除消息，以防多次调用，消息跑飞了
        if (null != mTimeCounterRunnable) {
            mHandler.removeCallbacks(mTimeCounterRunnable);
            mTimeCounterRunnable = null;
        }

        // Each run reads the interval of the page it is about to show, advances one page, then
        // waits that many seconds; for example, current item 4 with 3 banners gives next index 2,
        // and a timeInterval of 3 waits 3000 ms.
        mTimeCounterRunnable = new Runnable() {
            @Override
            public void run() {
                // Stops reposting once count is 1 or less.
                if (count > 1) {
                    int itemPos = viewPager.getCurrentItem() + 1;
                    int realPosition = toRealPosition(itemPos);
                    int timeInterval = 5; //默认
                    // Falls back to 5 s only when the list is empty or the entry is null; a
                    // timeInterval of 0 advances at once.
                    if (!LocaleUtils.isEmptyList(imageUrls) && imageUrls.get(realPosition) != null) {
                        timeInterval = imageUrls.get(realPosition).timeInterval;
                    }

                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    mHandler.postDelayed(this, timeInterval * 1000);
                }
            }
        };

        // The first delay uses the current page's interval; with one banner or none, the runnable
        // is created but never posted.
        if (count > 1) {
            int realPosition = toRealPosition(viewPager.getCurrentItem());
            int timeInterval = 5; //默认
            if (!LocaleUtils.isEmptyList(imageUrls) && imageUrls.get(realPosition) != null) {
                timeInterval = imageUrls.get(realPosition).timeInterval;
            }

            // Re-selects the current item, so the pager does not move here.
            viewPager.setCurrentItem(viewPager.getCurrentItem(), true);
            mHandler.postDelayed(mTimeCounterRunnable, timeInterval * 1000);

        }
    }

    /**
     * 关闭自动轮播
     */

    public void stopAutoPlay() {
        // 先清除消息，以防多次调用，消息跑飞了
        if (null != mTimeCounterRunnable) {
            mHandler.removeCallbacks(mTimeCounterRunnable);
            mTimeCounterRunnable = null;
        }
    }

    /**
     * Sets the placeholder directly, independent of the banner list; a later start() may change
     * its visibility again.
     */
    public void setBannerDefaultImage(int resId, boolean isVisible) {
        bannerDefaultImage.setVisibility(isVisible ? VISIBLE : GONE);
        bannerDefaultImage.setImageResource(resId);
    }

    /**
     * get view pager
     *
     * @return viewPager
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * dispatchTouchEvent  主要逻辑控制banner滚动
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only when auto-play is enabled: a finger down pauses it, and release or cancel restarts
        // it. Because startAutoPlay replaces any pending runnable, restarts from here and from
        // onPageScrollStateChanged leave a single timer.
        if (isAutoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            }
        }
        // Always forwards the event, so the pager still receives swipes and taps.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Maps any adapter position to a list index in 0..count-1, even for negative input: 7 with
     * count 3 gives 1, and -1 gives 2. count must be nonzero; this class calls it only when count
     * > 1.
     */
    public int toRealPosition(int position) {
        int realPosition = position % count;
        return realPosition < 0 ? realPosition + count : realPosition;
    }
}
