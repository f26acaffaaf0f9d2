/*
 * Builds a block of up to eight tappable showcase images. setShowcaseData stores the list, trimmed
 * to eight, together with a show type. initView then picks an inflated layout by item count and
 * type and adds it as this view's only child. addShowcaseLayout sizes that layout from the screen
 * width, maps each item index to a fixed ImageView id, and uses getSizeUrl to choose the picture
 * whose exact pixel size fits that slot. ShowItemAndClick loads that picture with Glide and
 * attaches a click handler that opens a scheme URL, a web page or a list screen, sometimes behind
 * a login.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.ShareInfo;
import com.lanvito.takeoutfood.bean.ShowCase;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.PmsShowCaseActivity;
import com.lanvito.takeoutfood.ui.activity.ShowCaseRestaurantListActivity;
import com.lanvito.takeoutfood.ui.activity.ShowCaseSaleListActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.RateLimiter;
import com.lanvito.takeoutfood.utils.SchemeRouter;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * The constructors only keep the context, so nothing is drawn until setShowcaseData and then
 * initView have been called, in that order.
 */
public class ShowcaseLayout extends LinearLayout {

    private Context mContext;
    private List<ShowCase> showcaseList;

    /**
     * Compared against ShowCase.type in the click handler to select the web-page route.
     */
    private final int TYPE1 = 1;

    /**
     * Set by setShowcaseData. The value 1 selects the first layout variant and its slot sizes in
     * initView and addShowcaseLayout; any other value selects the second.
     */
    private int mShowType;
    /**
     * These values are lookup keys for getSizeUrl. Each key accepts only pictures whose width and
     * height exactly equal the pixel size in its trailing comment, so a picture that is one pixel
     * off is never picked.
     */
    public static final int SIZE_4_4 = 11; // 690x126
    public static final int MIDDLE_IMG = 22; // 340x262
    public static final int SIZE_4_2 = 33; // 340x126
    public static final int SIZE_4_3 = 43; // 515x126
    public static final int SIZE_4_1 = 53; // 165x126


    public ShowcaseLayout(Context context) {
        this(context, null);
    }

    public ShowcaseLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowcaseLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Kept for inflating layouts, starting Glide requests and starting activities from the
        // click handler.
        mContext = context;
    }


    private void ShowItemAndClick(final ImageView imageView, String imgUrl, final ShowCase showCase) {

        // Using the application context ties the request to the app's lifecycle rather than a
        // screen's. The placeholder shows until loading finishes, and SOURCE caches the original
        // downloaded data on disk.
        DrawableRequestBuilder<String> request = Glide.with(mContext.getApplicationContext()).load(imgUrl)
                .placeholder(R.drawable.ic_gif_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

                // A loop count of -1 makes animated images repeat indefinitely instead of stopping
                // after their encoded loop count.
                if (resource.isAnimated()) {
                    resource.setLoopCount(-1);
                    resource.start();
                }

                // The drawable is set as the background, not the image source, so it is stretched
                // to the view's bounds.
                imageView.setBackground(resource);
            }
        });
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The throttle is keyed by the view id and is checked before the analytics call,
                // so throttled taps are not counted.
                if (RateLimiter.isThrottled(v.getId())){
                    return;
                }
                // The event is sent before the null and empty-link checks, so it is counted even
                // when the tap opens nothing.
                MobclickAgent.onEvent(mContext, "ClickAWindow");
                if (showCase == null) {
                    return;
                } else {
                    if (TextUtils.isEmpty(showCase.link)) {
                        return;
                    }

                    // Scheme links are handed to SchemeRouter with fromType "3" and the share
                    // flag.
                    if (showCase.link.startsWith("lanvito://")) {//跳转到各个页面
                        // This branch calls LoginManager without first checking UserPrefs, unlike
                        // the type-based branch below. The link opens only from onLoginSucc; the
                        // error callback does nothing.
                        if (showCase.needLogin == 1) {
                            LoginManager.getInstance(mContext).login(null, new LoginListener() {
                                @Override
                                public void onLoginSucc() {
                                    SchemeRouter.openSchemeUrlFromContext(mContext, showCase.link, "3", showCase.isShare);
                                }

                                @Override
                                public void onLoginEoor() {

                                }
                            });
                        } else {
                            SchemeRouter.openSchemeUrlFromContext(mContext, showCase.link, "3", showCase.isShare);
                        }
                        return;
                    }

                    if (!TextUtils.isEmpty(showCase.link) && showCase.link.contains("/app/act/index.html")) {
                        final Intent pmsIntent = new Intent(mContext, PmsShowCaseActivity.class);
                        // The whole ShowCase travels as an extra, which putExtra accepts only if
                        // ShowCase is Serializable or Parcelable.
                        pmsIntent.putExtra("loadData", showCase);
                        pmsIntent.putExtra("surl", showCase.link);

                        pmsIntent.putExtra("fromType", "3");

                        // Same login handling as the scheme branch: the screen starts only after a
                        // successful login.
                        if (showCase.needLogin == 1) {
                            LoginManager.getInstance(mContext).login(null, new LoginListener() {
                                @Override
                                public void onLoginSucc() {
                                    mContext.startActivity(pmsIntent);
                                }

                                @Override
                                public void onLoginEoor() {

                                }
                            });

                        } else {
                            mContext.startActivity(pmsIntent);
                        }
                        return;
                    }

                    // The intent stays null for any type other than 4, 5 or TYPE1, and the check
                    // below then ends the click with no action.
                    Intent intent = null;

                    if (showCase.type == 4) {//跳转到某几家餐厅界面
                        intent = new Intent(mContext, ShowCaseRestaurantListActivity.class);
                        // The list screen receives the restaurant ids and the showcase name as its
                        // title.
                        intent.putExtra("showcase_restaurant_ids", showCase.restaurantIDs);
                        intent.putExtra("web_title", showCase.name);

                        intent.putExtra("fromType", "3");


                    } else if (showCase.type == 5) {
                        intent = new Intent(mContext, ShowCaseSaleListActivity.class);
                        intent.putExtra("web_title", showCase.name);

                        intent.putExtra("fromType", "3");

                    } else if (showCase.type == TYPE1) { //图片点击显示与WEB页面有关
                        intent = new Intent(mContext, LanvitoWebViewActivity.class);
                        if (TextUtils.isEmpty(showCase.link)) {
                            return;
                        }

                        intent.putExtra("fromType", "3");

                        intent.putExtra("loadUrl", showCase.link);
                        intent.putExtra("web_title", showCase.name);
                        // Share info is added only when it is present; the share and entry flags
                        // are always passed.
                        ShareInfo context = showCase.shareContext;
                        if (context != null) {
                            intent.putExtra("share_info", context);
                        }
                        intent.putExtra("is_share", showCase.isShare);
                        intent.putExtra("intent_is_Entry", showCase.isEEntry);
                    }

                    if (intent == null) {
                        return;
                    }
                    // A final copy is needed so the anonymous listener can capture the intent.
                    final Intent loginIntent = intent;
                    // Only this route checks UserPrefs. A logged-in user goes straight to the
                    // screen, and the intent is also handed to LoginManager.
                    if (showCase.needLogin == 1 && !UserPrefs.isLoggedIn()) {
                        LoginManager.getInstance(mContext).login(intent, new LoginListener() {
                            @Override
                            public void onLoginSucc() {
                                mContext.startActivity(loginIntent);
                            }

                            @Override
                            public void onLoginEoor() {
                            }

                        });
                    } else {
                        mContext.startActivity(intent);
                    }

                }
            }
        });
    }


    /**
     * Returns the URL of the picture whose exact dimensions match the key idx. It returns an empty
     * string for a null showCase, an empty list or no match. The loop does not stop at the first
     * hit, so the last matching picture wins. For example, with pictures 690x126 and 340x126, the
     * key SIZE_4_2 yields the 340x126 URL.
     */
    public static String getSizeUrl(ShowCase showCase, int idx) {
        String imgUrl = "";
        if (showCase == null) {
            return imgUrl;
        }
        List<ShowCase.Picture> imgUrlList = showCase.imgList;
        // The emptiness check is part of the loop condition and is re-evaluated on every pass.
        for (int i = 0; !LocaleUtils.isEmptyList(imgUrlList) && i < imgUrlList.size(); i++) {
            ShowCase.Picture picture = imgUrlList.get(i);
            if (picture.width == 690 && picture.height == 126 && idx == SIZE_4_4) {
                imgUrl = picture.url;
            } else if (picture.width == 340 && picture.height == 262 && idx == MIDDLE_IMG) {
                imgUrl = picture.url;
            } else if (picture.width == 340 && picture.height == 126 && idx == SIZE_4_2) {
                imgUrl = picture.url;
            } else if (picture.width == 515 && picture.height == 126 && idx == SIZE_4_3) {
                imgUrl = picture.url;
            } else if (picture.width == 165 && picture.height == 126 && idx == SIZE_4_1) {
                imgUrl = picture.url;
            }

        }
        return imgUrl;
    }


    /**
     * Inflates layoutId, fixes its height from the screen width, then fills one ImageView per
     * item.
     */
    public LinearLayout addShowcaseLayout(List<ShowCase> data, int layoutId) {
        LinearLayout layout = (LinearLayout) View.inflate(mContext, layoutId, null);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Thirty pixels are taken off the full screen width before the height is derived.
        int width = dm.widthPixels - 30;

        // Row height scales with the screen width; more than two items take two rows
        int height = 63 * width / 345;
        if (data.size() > 2) {
            height = height * 2 + 5;
        }

        // This resolves to LinearLayout.LayoutParams, since the class extends LinearLayout, which
        // matches the parent that initView adds this layout to.
        layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        for (int i = 0; i < data.size(); i++) {
            ShowCase item = data.get(i);
            ImageView img = null;
            String imgUrl = "";
            // Each index maps to a fixed view id, so the inflated layout must contain the id for
            // every index below data.size(). Otherwise img is null and ShowItemAndClick fails when
            // setting the click listener. For example, with three items and show type 1, the slots
            // get SIZE_4_2, SIZE_4_2 and SIZE_4_4.
            switch (i) {
                case 0:
                    img = (ImageView) layout.findViewById(R.id.dynamic_img4);
                    // The first slot's size key depends on both the item count and mShowType,
                    // because each count uses a different layout.
                    if (data.size() == 1) {
                        imgUrl = getSizeUrl(item, SIZE_4_4);
                    } else if (data.size() == 2) {
                        imgUrl = mShowType == 1 ? getSizeUrl(item, SIZE_4_2) : getSizeUrl(item, SIZE_4_3);
                    } else if (data.size() == 3) {
                        imgUrl = mShowType == 1 ? getSizeUrl(item, SIZE_4_2) : getSizeUrl(item, MIDDLE_IMG);
                    } else if (data.size() == 4) {
                        imgUrl = mShowType == 1 ? getSizeUrl(item, SIZE_4_2) : getSizeUrl(item, MIDDLE_IMG);
                    } else if (data.size() == 5) {
                        imgUrl = mShowType == 1 ? getSizeUrl(item, SIZE_4_4) : getSizeUrl(item, MIDDLE_IMG);
                    } else if (data.size() == 6) {

                        imgUrl = mShowType == 1 ? getSizeUrl(item, SIZE_4_3) : getSizeUrl(item, SIZE_4_2);
                    } else if (data.size() == 7) {
                        imgUrl = getSizeUrl(item, SIZE_4_2);
                    } else if (data.size() == 8) {
                        imgUrl = getSizeUrl(item, SIZE_4_1);
                    }
                    break;
                case 1:

                    img = (ImageView) layout.findViewById(R.id.dynamic_img8);
                    if (data.size() == 2) {
                        imgUrl = mShowType == 1 ? getSizeUrl(item, SIZE_4_2) : getSizeUrl(item, SIZE_4_1);
                    } else if (data.size() == 3) {
                        imgUrl = getSizeUrl(item, SIZE_4_2);
                    } else if (data.size() == 4) {
                        imgUrl = getSizeUrl(item, SIZE_4_2);
                    } else if (data.size() == 5) {
                        imgUrl = getSizeUrl(item, SIZE_4_1);
                    } else if (data.size() == 6) {
                        imgUrl = mShowType == 1 ? getSizeUrl(item, SIZE_4_1) : getSizeUrl(item, SIZE_4_2);
                    } else if (data.size() == 7) {
                        imgUrl = getSizeUrl(item, SIZE_4_1);
                    } else if (data.size() == 8) {
                        imgUrl = getSizeUrl(item, SIZE_4_1);
                    }
                    break;
                case 2:
                    img = (ImageView) layout.findViewById(R.id.dynamic_img7);
                    if (data.size() == 3) {
                        imgUrl = mShowType == 1 ? getSizeUrl(item, SIZE_4_4) : getSizeUrl(item, SIZE_4_2);
                    } else if (data.size() == 4) {

                        imgUrl = mShowType == 1 ? getSizeUrl(item, SIZE_4_2) : getSizeUrl(item, SIZE_4_1);
                    } else if (data.size() == 5) {

                        imgUrl = getSizeUrl(item, SIZE_4_1);
                    } else if (data.size() == 6) {

                        imgUrl = getSizeUrl(item, SIZE_4_1);
                    } else if (data.size() == 7) {
                        imgUrl = getSizeUrl(item, SIZE_4_1);
                    } else if (data.size() == 8) {
                        imgUrl = getSizeUrl(item, SIZE_4_1);
                    }
                    break;
                case 3:
                    img = (ImageView) layout.findViewById(R.id.dynamic_img3);
                    if (data.size() == 4) {
                        imgUrl = mShowType == 1 ? getSizeUrl(item, SIZE_4_2) : getSizeUrl(item, SIZE_4_1);
                    } else if (data.size() == 5) {
                        imgUrl = getSizeUrl(item, SIZE_4_1);
                    } else if (data.size() == 6) {
                        imgUrl = getSizeUrl(item, SIZE_4_1);
                    } else if (data.size() == 7) {
                        imgUrl = getSizeUrl(item, SIZE_4_1);
                    } else if (data.size() == 8) {
                        imgUrl = getSizeUrl(item, SIZE_4_1);
                    }
                    break;
                // Indices 4 to 7 exist only with five or more items, and all of them use the
                // smallest size.
                case 4:
                    img = (ImageView) layout.findViewById(R.id.dynamic_img2);
                    imgUrl = getSizeUrl(item, SIZE_4_1);
                    break;
                case 5:
                    img = (ImageView) layout.findViewById(R.id.dynamic_img6);
                    imgUrl = getSizeUrl(item, SIZE_4_1);
                    break;
                case 6:
                    img = (ImageView) layout.findViewById(R.id.dynamic_img5);
                    imgUrl = getSizeUrl(item, SIZE_4_1);
                    break;
                case 7:
                    img = (ImageView) layout.findViewById(R.id.dynamic_img1);
                    imgUrl = getSizeUrl(item, SIZE_4_1);
                default:
                    break;
            }

            // The item is passed even when imgUrl is empty, so the click routing is still
            // installed on that view.
            ShowItemAndClick(img, imgUrl, data.get(i));
        }

        return layout;
    }


    /**
     * Layout and measuring are left to LinearLayout; the child's height comes from the params set
     * in addShowcaseLayout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

    }


    /**
     * 设置展示数据和展示类型
     */
    public void setShowcaseData(List<ShowCase> data, int showType) {
        // The list is kept by reference, and data must be non-null. subList returns a view backed
        // by the caller's list, so later changes to that list show through here.
        showcaseList = data;

        //最多8张
        if (showcaseList.size() > 8) {
            showcaseList = showcaseList.subList(0, 8);
        }
        // The type takes effect only when initView is next called.
        mShowType = showType;

    }

    /**
     * 根据数据数量和展示类型生成布局
     */
    public void initView() {
        // Clearing first lets repeated calls replace the previous block rather than stack on top
        // of it.
        removeAllViews();
        // After trimming, only an empty list reaches the default case, which leaves the view with
        // no children.
        switch (showcaseList.size()) {
            case 1:
                addView(addShowcaseLayout(showcaseList, R.layout.item_one));
                break;
            case 2:
                addView(mShowType == 1 ? addShowcaseLayout(showcaseList, R.layout.item_two_442) : addShowcaseLayout(showcaseList, R.layout.item_two_444));
                break;
            case 3:
                addView(mShowType == 1 ? addShowcaseLayout(showcaseList, R.layout.item_three_233) : addShowcaseLayout(showcaseList, R.layout.item_three_422));
                break;
            case 4:
                addView(mShowType == 1 ? addShowcaseLayout(showcaseList, R.layout.item_four_2222) : addShowcaseLayout(showcaseList, R.layout.item_four_1111));
                break;
            case 5:
                addView(mShowType == 1 ? addShowcaseLayout(showcaseList, R.layout.item_five_23222) : addShowcaseLayout(showcaseList, R.layout.item_five_22323));
                break;
            case 6:
                addView(mShowType == 1 ? addShowcaseLayout(showcaseList, R.layout.item_sex232222) : addShowcaseLayout(showcaseList, R.layout.item_sex222233));
                break;
            case 7:
                addView(addShowcaseLayout(showcaseList, R.layout.item_seven_3222222));
                break;
            case 8:
                addView(addShowcaseLayout(showcaseList, R.layout.item_eight_22222222));
                break;
            default:
                break;
        }

        // Both calls are needed so the newly added child is measured, laid out and drawn.
        invalidate();
        requestLayout();

    }


}
