/*
 * Shows one restaurant's ordering screen. Startup reads the launching intent, asks the server
 * about the search location, and loads the branch details; logged-in users also get their recent
 * dishes merged in. It then builds up to three pager tabs: the main menu, the beverage menu and
 * set meals. Two Restaurant objects, mainRestDetils and drinkRestDetils, feed most getters. The
 * main one usually wins, and the beverage one is used when it alone has a menu. A shared CartView
 * and cartFoodMap are reloaded from CartManager by branch id whenever a tab settles, a child
 * screen returns cart changes, or a refresh is requested. The collapsing app bar's offset drives
 * the title tint, the toolbar's alpha and how far the right-hand buttons slide out.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.android.material.appbar.AppBarLayout;
import com.kingja.loadsir.core.LoadSir;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.adapter.TabFragmentPagerAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Category;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.LabelBean;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Utensil;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.bean.resp.RecentDishesResp;
import com.lanvito.takeoutfood.bean.resp.RestaurantDetailsResp;
import com.lanvito.takeoutfood.listener.GidSearchListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.fragment.DrinkFragment;
import com.lanvito.takeoutfood.ui.fragment.FoodFragment;
import com.lanvito.takeoutfood.ui.fragment.PackageFragment;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.OrderContext;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.DateUtils;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.LocationHelper;
import com.lanvito.takeoutfood.utils.NumberUtils;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.ScreenUtils2;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.CartView;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.internal.RestIconCircleTransform;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.lanvito.takeoutfood.widget.LanvitoMagicIndicator;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoCityCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click, category-item, page-change and geocode-result listener. The category-item
 * and page-scrolled callbacks have empty bodies.
 */
public class RestaurantDetailsActivity extends BaseActivity implements View.OnClickListener, LoadingListAdapter.OnItemClickListener<Category>, ViewPager.OnPageChangeListener, GidSearchListener {

    /**
     * Restaurant built from the response's normal section, or null when there is none. Most
     * getters check it before the beverage restaurant.
     */
    public Restaurant mainRestDetils;
    /**
     * Restaurant built from the response's special section. setupTabs assigns it whenever that
     * section is non-null and marks it with bwic = 1.
     */
    Restaurant drinkRestDetils;
    /**
     * Read from the intent in onActivityCreate, which replaces this default and may leave null.
     * initResData treats a parsed value of 0 as outside the delivery range.
     */
    public String deliveryArea = "999";
    public String categoryIndex;
    public FoodFragment mainRestFragment;
    public boolean isOrderAgain;
    public Address mAddress;
    public ArrayList<ActiviteResp.Activite> mainRestActiviteList;
    public ArrayList<ActiviteResp.Activite> drinkRestActiviteList;
    /**
     * When several tabs exist, this and isShowDrankTab choose the starting page; setupTabs can
     * also set them from tabType.
     */
    public boolean isShowFoodTab;
    public boolean isShowDrankTab;
    /**
     * Becomes true only after the cart changes on return from another screen. Until then, settling
     * a page swipe does not reload the cart.
     */
    private boolean isCheckOrderCallBack;
    /**
     * Cart contents keyed by CartManager food keys. The refresh methods replace it wholesale from
     * CartManager, and onDestroy clears it and sets it to null.
     */
    public LinkedHashMap<String, Food> cartFoodMap;
    public String fromType;
    public String tabType;
    public ArrayList<String> mShowFoodItems = new ArrayList<>();
    public String External;
    /**
     * When true, initResData hides the cart bar and removes the bottom margin, so the menu can
     * only be browsed.
     */
    public boolean isOnlyShow;
    public ActiviteResp mUseActiviteResp;
    public String surl;
    /**
     * Suffix appended to the share QR scene. It starts as "n"; prepareShareView and
     * showShareDialog change it to "e", "d" or "o" depending on the tabs and the branch type.
     */
    String itemType = "n";
    private String location;
    String branchId;
    String mWineTgSrc;
    String mSetMealTag;
    Utensil utensil;
    /**
     * This and the next two fields hold the end values of the previous scroll animation, so each
     * new animator starts from where the last one stopped instead of jumping.
     */
    private float temValue = 1.0f;
    private float menutemValue = 0.0f;
    private float temtranValue = 0.0f;
    /**
     * Last details response passed to initResData; startSeeFoodItemActivity reads its happy-hour
     * fields from here.
     */
    private RestaurantDetailsResp localDetailsResp;
    private DrinkFragment drinkRestFragment;
    private PackageFragment packageFragment;
    private TabFragmentPagerAdapter tabAdapter;
    private float maxDistance;
    private float currentDistance;
    /**
     * 是不是只要套餐
     */
    private boolean isPackagePage;
    /**
     * Promotion name and id from the intent. startSeeFoodItemActivity falls back to them when its
     * arguments are empty.
     */
    private String mPoromName;
    private String mPoromId;
    private String promotionFoodId;
    private boolean isAddCart;
    private String foodIdAddCart;
    private String foodIdcoupon;
    private String dhGdCode;
    private AlertDialog dialog;
    /**
     * Share dialog built on the first share tap and shown again on later taps without being
     * rebuilt.
     */
    private Dialog share;
    private ActiviteResp.Activite Couponactivite;
    private PoiItem mSearchPoitem;
    /**
     * 关联套餐
     */
    private List<PackageDetail> resMeals;
    /**
     * Currently unused here.
     */
    private int currentPosition;
    /**
     * Counts delayed cart refreshes triggered by page swipes; onPageScrollStateChanged stops
     * scheduling them after three.
     */
    private int switchCount;
    /**
     * Minimum order charge passed to the search and dish-picker screens as "lowCharge". It is set
     * in setupTabs and may be raised by a returned value.
     */
    private float cacheLowCharge;
    /**
     * Off-screen share card built by prepareShareView and handed to the share dialog.
     */
    View mShareResView;
    /**
     * Title darkness from 0, fully expanded, to 255, fully collapsed, computed in the app bar
     * offset listener.
     */
    private int mAlpha;
    private ImageView tvMore;
    @BindView(R.id.topStatus)
    View topStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.tablayou)
    LanvitoMagicIndicator tablayou;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.mResPhone)
    ImageView mResPhone;
    @BindView(R.id.restIcon)
    ImageView restIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.mRes_deli_info)
    LinearLayout mResDeliInfo;
    @BindView(R.id.tvDelMoney)
    TextView tvDelMoney;
    @BindView(R.id.shop_more_info)
    TextView mshopMoreInfo;
    @BindView(R.id.tv_cuisine)
    TextView tvCuisine;
    @BindView(R.id.mFlowLayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.title_right_view)
    LinearLayout mTitleRightView;
    @BindView(R.id.collection_icon)
    ImageView collectionIcon;
    @BindView(R.id.cliclcollection_icon)
    LinearLayout cliclcollectionIcon;
    @BindView(R.id.mScoreNum)
    TextView mScoreNum;
    @BindView(R.id.tvContentNum)
    TextView mTvContentNum;
    @BindView(R.id.titleBar)
    LinearLayout titleBar;
    @BindView(R.id.tvResName)
    TextView mTvResName;
    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.topView)
    LinearLayout topView;
    @BindView(R.id.tv_del_time)
    TextView tv_del_time;
    @BindView(R.id.tv_fapiao)
    TextView tv_fapiao;
    @BindView(R.id.fl_content)
    RelativeLayout fl_content;
    @BindView(R.id.tvSearch)
    ImageView tvSearch;
    @BindView(R.id.score_view)
    LinearLayout mScoreView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    /**
     * Opens search when a touch on a view with id tv_search is released. It returns true for every
     * event, so it consumes all touches on whatever view uses it.
     */
    View.OnTouchListener touchListener;
    @BindView(R.id.cartView)
    CartView cartView;
    /**
     * Tab titles in pager order. Tab positions are found by looking up the localized title strings
     * in this list.
     */
    List<String> titleList;

    /**
     * Returns restId from the main restaurant, or from the beverage restaurant when only that one
     * has a menu, or "" when neither applies.
     */
    public String getAddResId() {
        if (mainRestDetils != null) {
            return mainRestDetils.restId;
        } else if (isOnlyDrinkFoods()) {
            return drinkRestDetils.restId;
        }
        return "";
    }

    /**
     * Same precedence as getAddResId but for the menu id: main first, then beverage-only, else "".
     */
    public String getfoodMenuId() {
        if (mainRestDetils != null) {
            return mainRestDetils.foodMenuId;
        }
        if (isOnlyDrinkFoods()) {
            return drinkRestDetils.foodMenuId;
        }
        return "";
    }

    public CartView getCartView() {
        return cartView;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_restaurant_details;
    }

    /**
     * Startup order: init the cart, register with EventBus (balanced in onDestroy), and wrap
     * fl_content in LoadSir with loading as the default state. Then it reads the extras and starts
     * the location check; the details are shown later through initResData.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        CartManager.init();
        MobclickAgent.onEvent(this, "RestaurantDetail");
        EventBus.getDefault().register(this);
        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new NoCityCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        applyTitleColor(Color.parseColor("#ffffff"));
        // Resets the saved memo choice each time the screen opens.
        SpUtils.putString("rest_memo_checked", "");
        // LoadSir takes over fl_content, so showLoading, showSuccess and the error states switch
        // only that region.
        mBaseLoadService = loadSir.register(fl_content, this);
        if (SpUtils.getBoolean("sp_is_cart_adapter")) {
            MobclickAgent.onEvent(this, "RestDetail_Home", "大图模式");
        } else {
            MobclickAgent.onEvent(this, "RestDetail_Home", "列表模式");
        }
        fromType = getIntent().getStringExtra("fromType");
        categoryIndex = getIntent().getStringExtra("categoryIndex");
        External = getIntent().getStringExtra("External");
        deliveryArea = getIntent().getStringExtra("deliveryArea");
        tabType = getIntent().getStringExtra("tabType");
        isOnlyShow = getIntent().getBooleanExtra("isOnlyShow", false);
        surl = getIntent().getStringExtra("surl");
        Couponactivite = (ActiviteResp.Activite) getIntent().getSerializableExtra("activite");
        // With a transparent status bar, topStatus is sized to the status bar height and the
        // toolbar is padded by the same amount, so its content stays below the system icons.
        ScreenUtils2.setStatusBarColor(this, 0);
        ScreenUtils2.setStatusBarLightMode(this, false);
        int statusHeight = ScreenUtils2.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = topStatus.getLayoutParams();
        params.height = statusHeight;
        toolbar.setPadding(0, statusHeight, 0, 0);
        topStatus.setLayoutParams(params);

        Date dt1 = new Date(System.currentTimeMillis());
        // The page-type analytics event is sent at most once per calendar day. "old_data_res"
        // stores the last send time, and 0 means it was never sent, so the first visit always
        // records it.
        if (SpUtils.getLong("old_data_res") == 0) {
            if (SpUtils.getBoolean("sp_is_cart_adapter")) {
                MobclickAgent.onEvent(this, "RestDetail_HomePageType", "cart");
            } else {
                MobclickAgent.onEvent(this, "RestDetail_HomePageType", "list");
            }
            SpUtils.putLong("old_data_res", System.currentTimeMillis());
        } else {
            Date dt2 = new Date(SpUtils.getLong("old_data_res"));
            if (!DateUtils.isSameDayDate(dt1, dt2)) {
                if (SpUtils.getBoolean("sp_is_cart_adapter")) {
                    MobclickAgent.onEvent(this, "RestDetail_HomePageType", "cart");
                } else {
                    MobclickAgent.onEvent(this, "RestDetail_HomePageType", "list");
                }
                SpUtils.putLong("old_data_res", System.currentTimeMillis());
            }
        }

        initListeners();
        // readIntentExtras ends by calling checkLocation, so the first network request starts
        // here, before showLoading runs.
        readIntentExtras();
        showLoading();
        // Clears a static field on MainActivity that other screens share.
        MainActivity.fromType = "";
        // Without a branch id nothing can be loaded, so a dialog whose only button closes the
        // screen is shown instead.
        if (TextUtils.isEmpty(branchId)) {
            PublicDialog publicDialog = new PublicDialog(this, getString(R.string.no_rest_info),
                    getString(R.string.quding));
            publicDialog.setTextGravity(Gravity.CENTER);
            publicDialog.show();
            publicDialog
                    .setOnSingleButtonClickListener(
                            new PublicDialog.OnSingleButtonClickListener() {
                                @Override
                                public void onSingleClick() {
                                    finish();
                                }
                            }
                    );
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        mshopMoreInfo.setOnClickListener(this);
        mResPhone.setOnClickListener(this);
        cliclcollectionIcon.setOnClickListener(this);
        collectionIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        topView.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(this);
        touchListener = (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (view.getId() == R.id.tv_search) {
                    openSearch();
                }
            }
            return true;
        };
    }

    /**
     * Copies intent extras into fields, resolves the delivery address, installs the app bar offset
     * listener, and finally starts the location check.
     */
    private void readIntentExtras() {
        mShowFoodItems = getIntent().getStringArrayListExtra("food_items_id");
        isAddCart = getIntent().getBooleanExtra("is_add_cart", false);
        foodIdAddCart = getIntent().getStringExtra("foodId_add_cart");
        mPoromName = getIntent().getStringExtra("mpromName");
        mPoromId = getIntent().getStringExtra("mPoromId");
        promotionFoodId = getIntent().getStringExtra("promotionFoodId");
        isPackagePage = getIntent().getBooleanExtra("isPack", false);
        if (!TextUtils.isEmpty(foodIdAddCart)) {
            cartView.setAddCartFoodId(foodIdAddCart);
        }
        if (!LocaleUtils.isEmptyList(mShowFoodItems)) {
            // When exactly one food is showcased, its id becomes the coupon food id that
            // setFragmentArguments passes to every fragment.
            if (mShowFoodItems.size() == 1) {
                foodIdcoupon = mShowFoodItems.get(0);
            }
        }
        branchId = (String) getIntent().getSerializableExtra("branchId");
        if (cartFoodMap == null) {
            cartFoodMap = new LinkedHashMap<>();
        }
        utensil = (Utensil) getIntent().getSerializableExtra("utenils");
        isShowDrankTab = getIntent().getBooleanExtra("is_show_drank_page", false);
        isOrderAgain = getIntent().getBooleanExtra("ORDER_AGAIN", false);
        mAddress = (Address) getIntent().getSerializableExtra("address");
        // Falls back to the current landmark when no address was passed. The result also becomes
        // the cart address in AppCache.
        if (mAddress == null) {
            mAddress = AppCache.getCurrentLandmark();
        }
        AppCache.setCartAddress(mAddress);
        if (!TextUtils.isEmpty(mAddress.location)) {
            location = mAddress.location;
        } else {
            location = mAddress.location;
        }
        // The cart view receives the address location string, which getSearchLocation later
        // prefers over the current location id.
        cartView.setLocation(location);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout1, int verticalOffset) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                // Title tint runs white, then gray, then dark across the scroll. Up to 10px it
                // stays white. For example, with maxOffset 210 and offset 110, mAlpha =
                // 255*100/200 = 127 by integer division, giving argb(255,128,128,128). The middle
                // branch runs only when 10 < offset < maxOffset, so maxOffset - 10 is at least 2
                // there.
                int offset = Math.abs(verticalOffset);
                int maxOffset = appBarLayout1.getTotalScrollRange();
                if (offset <= 10) {
                    mAlpha = 0;
                    applyTitleColor(Color.parseColor("#ffffff"));
                } else if (offset >= maxOffset) {
                    mAlpha = 255;
                    applyTitleColor(Color.parseColor("#484848"));
                } else {
                    mAlpha = 255 * (offset - 10) / (maxOffset - 10);
                    applyTitleColor(Color.argb(255, 255 - mAlpha, 255 - mAlpha, 255 - mAlpha));
                }


                float scrollY = verticalOffset * 1.0f;

                // Fraction of the scroll range already collapsed, from 0 to 1. It sets the
                // toolbar's white alpha, and the right-hand buttons' alpha is its complement.
                float value = Math.abs(scrollY) / appBarLayout1.getTotalScrollRange();
                maxDistance = appBarLayout1.getTotalScrollRange();
                currentDistance = Math.abs(scrollY);

                //设置Toolbar背景色
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, value));
                // The right-hand buttons slide up to 250px right as the bar collapses; at value
                // 0.4 they sit at 100px with alpha 0.6.
                float tranlate = value * 250;
                //设置右侧按钮渐变移动动画
                ObjectAnimator tranAnima = ObjectAnimator.ofFloat(mTitleRightView, "translationX", temtranValue, tranlate);
                ObjectAnimator alphaAnimal = ObjectAnimator.ofFloat(mTitleRightView, "alpha", temValue, 1 - value);

                alphaAnimal.start();
                AnimatorSet animSet = new AnimatorSet();
                animSet.play(tranAnima).with(alphaAnimal);
                animSet.start();

                //设置标题和搜索图标透明度
                ObjectAnimator resNamellpha = ObjectAnimator.ofFloat(mTvResName, "alpha", menutemValue, value);
                ObjectAnimator searchIconlpha = ObjectAnimator.ofFloat(tvSearch, "alpha", menutemValue, value);
                ObjectAnimator searchAnimator = ObjectAnimator.ofFloat(tvSearch, "alpha", menutemValue, value);

                resNamellpha.start();
                searchIconlpha.start();
                searchAnimator.start();
                // Saves the end values so the next offset event animates on from here.
                temValue = 1 - value;
                temtranValue = tranlate;
                menutemValue = value;
                // Once the bar is within 60px of fully collapsed, search becomes tappable and the
                // phone icon stops taking taps; below that the roles swap. Nothing changes until a
                // restaurant has loaded.
                if (mainRestDetils != null || drinkRestDetils != null) {
                    if (Math.abs(verticalOffset) >= appBarLayout1.getTotalScrollRange() - 60) {
                        tvSearch.setEnabled(true);
                        mResPhone.setEnabled(false);
                    } else {
                        tvSearch.setEnabled(false);
                        mResPhone.setEnabled(true);
                    }
                }
            }
        });
        checkLocation();
    }

    /**
     * Keeps the RGB of color and scales its alpha by fraction, truncating. For example, white at
     * fraction 0.5 gives alpha (int)127.5 = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone:
                // Calls the beverage restaurant's phone when only it has a menu, otherwise the
                // main restaurant's; an empty string goes to the dialer when neither applies.
                String phoneNo = "";
                if (isOnlyDrinkFoods()) {
                    phoneNo = drinkRestDetils.shopPhone;
                } else {
                    phoneNo = mainRestDetils != null ? mainRestDetils.shopPhone : "";
                }
                AppUtils.dialPhone(RestaurantDetailsActivity.this, phoneNo);
                break;
            case R.id.shop_more_info:
                MobclickAgent.onEvent(this, "RestDetail_ClickRestInfo");
                Intent intent = new Intent(this, RestaurantInfoActivity.class);
                // Puts the displayed restaurant in the shared OrderContext and passes the cart
                // branch id as an extra.
                OrderContext.setRestaurant(isOnlyDrinkFoods() ? drinkRestDetils : mainRestDetils);
                intent.putExtra("branchId", getAddCartBranchId());
                startActivity(intent);
                break;
            case R.id.cliclcollection_icon:
            case R.id.collection_icon:
                toggleFavorite();
                break;
            case R.id.back_icon:
                finish();
                break;
            case R.id.iv_share:
                MobclickAgent.onEvent(this, "Share_Restaurant");
                showShareDialog();
                break;
        }
    }

    /**
     * Tears down in step with onActivityCreate. The EventBus registration is removed, and the cart
     * map, restaurants, drawer children and shared OrderContext are cleared.
     */
    @Override
    protected void onDestroy() {
        SpUtils.putString("ActivityShow", "");
        // 清空购物车缓存
        cartFoodMap.clear();
        cartFoodMap = null;
        drinkRestDetils = null;
        mainRestDetils = null;
        EventBus.getDefault().unregister(this);
        if (mDrawerLayout != null) {
            mDrawerLayout.removeAllViews();
        }
        mDrawerLayout = null;
        OrderContext.clear();
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The reload action recreates the whole activity, which runs onActivityCreate and its network
     * calls again.
     */
    @Override
    public void onReload(View view) {
        recreate();
    }

    @Override
    public void onItemClickListener(Category category, int position) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * After a cart change from another screen, each swipe that reaches SETTLING schedules a cart
     * reload 200ms later on a new Handler. The count check lets switchCount values 0, 1 and 2
     * through, so at most three reloads run. Those posts are not on mHandler, so onPageSelected's
     * clearing does not cancel them.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
        if (isCheckOrderCallBack) {
            if (switchCount > 2) {
                return;
            }
            if (i == ViewPager.SCROLL_STATE_SETTLING) {
                switchCount++;
                new Handler().postDelayed(() -> {
                    refreshCartFoodByTab();
                }, 200);
            }
        }
    }

    @Override
    public void onPageSelected(int i) {
        // Drops anything pending on the base class's mHandler whenever another page becomes
        // selected.
        mHandler.removeCallbacksAndMessages(null);
        if (i != 0) {
            // The beverage tip dialog shows only the first time the beverage tab is selected. The
            // "isShowTips" preference defaults to true and is set to false right after showing it.
            if (titleList.get(i).equals(getString(R.string.shop_beverage))) {
                MobclickAgent.onEvent(this, "RestDetail_ClickWine");
                if (SpUtils.getBooleanOr("isShowTips", true)) {
                    showTipsDialog();
                    SpUtils.putBoolean("isShowTips", false);
                }
                MobclickAgent.onEvent(getApplicationContext(), "RestDetailBeverageTips");
            }
        }
    }

    /**
     * Picks which fragment to refresh. getChildCount counts the pager's attached child views
     * rather than adapter pages. With more than one child, page 0 with a main restaurant refreshes
     * the main menu, and anything else refreshes the beverage menu.
     */
    final void refreshCartFoodByTab() {
        if (isOnlyDrinkFoods()) {
            refreshDrinkCartFood();
        } else {
            if (mViewPager.getChildCount() > 1) {
                if (mViewPager.getCurrentItem() == 0 && mainRestDetils != null) {
                    refreshMainCartFood();
                } else {
                    refreshDrinkCartFood();
                }
            } else {
                if (mainRestFragment != null) {
                    refreshMainCartFood();
                } else {
                    refreshDrinkCartFood();
                }
            }
        }
    }

    /**
     * Does nothing until a beverage restaurant exists. The cart is still fetched by
     * getAddCartBranchId, so both menus read the same cart entry.
     */
    private void refreshDrinkCartFood() {
        if (drinkRestDetils != null) {
            cartFoodMap = CartManager.getCartFood(getAddCartBranchId());
            cartView.setCartFood(cartFoodMap);
            if (drinkRestFragment != null) {
                drinkRestFragment.clearCartFoodOnRefresh();
            }
        }
    }

    /**
     * Reloads the cart under the same key as refreshDrinkCartFood; only the fragment told to clear
     * its cached cart state differs.
     */
    private void refreshMainCartFood() {
        cartFoodMap = CartManager.getCartFood(getAddCartBranchId());
        cartView.setCartFood(cartFoodMap);
        if (mainRestFragment != null) {
            mainRestFragment.clearCartFoodOnRefresh();
        }
    }

    /**
     * Drops cart entries whose dish res lists as not orderable (status 1 or 2).
     */
    void removeUnavailableCartFoods(Restaurant res) {
        if (res == null || res.itemsCategory == null || cartFoodMap == null) {
            return;
        }
        for (Category category : res.itemsCategory) {
            if (category.foods == null) {
                continue;
            }
            for (Food food : category.foods) {
                if (food.status == 1 || food.status == 2) {
                    // Iterates over a copy of the keys because removing from the LinkedHashMap
                    // while walking its own key set would throw ConcurrentModificationException.
                    // Every entry with the dish's itemId goes, so all variants of one dish are
                    // removed together.
                    for (String key : new ArrayList<>(cartFoodMap.keySet())) {
                        if (TextUtils.equals(cartFoodMap.get(key).itemId, food.itemId)) {
                            cartFoodMap.remove(key);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAddressByGidSearchEnd(PoiItem poiItem, int rCode) {
        mSearchPoitem = poiItem;
    }

    /**
     * Simple dismissible tip dialog. The background and width are set after show(), once the
     * window exists; at 1080px screen width the dialog is 810px wide.
     */
    final void showTipsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_tips, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.bg_dialog_shap);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(this) * 0.75f);
        dialogWindow.setAttributes(lp);
        dialogView.findViewById(R.id.confirm_button).setOnClickListener(view -> alertDialog.dismiss());
    }

    public void refreshCart() {
        // Guests have no server cart, so the cart refresh runs only for logged-in users.
        if (!UserPrefs.isLoggedIn()) {
            return;
        }
        refreshRestaurantData();
    }

    /**
     * Reacts only to one fixed integer code on the main thread. It reloads promotion details in
     * the main fragment when the main restaurant and its fragment exist, otherwise in the beverage
     * fragment if present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserType(MessageEvent messageEvent) {
        if (null != messageEvent) {
            if (messageEvent.intMessage == 12783628) {
                if (mainRestDetils != null && mainRestFragment != null) {
                    mainRestFragment.getActiviteDetils();
                } else if (drinkRestFragment != null) {
                    drinkRestFragment.getActiviteDetils();
                }
            }
        }
    }

    /**
     * Builds the dialog on the first call and reuses it after that. It uses the main restaurant if
     * loaded, else the beverage one, and the share card prepared in prepareShareView. Branch type
     * 1 switches itemType to "o" before building.
     */
    private void showShareDialog() {
        if (share != null) {
            share.show();
        } else {
            Restaurant currRestDetils = mainRestDetils == null ? drinkRestDetils : mainRestDetils;
            if (currRestDetils.branchType == 1) {
                itemType = "o";
            }
            share = DialogUtils.showShareDialog(this, currRestDetils, getSearchLocation(), itemType, AppCache.getCartAddress().cityId, mShareResView);
        }
    }

    private void openSearch() {
        Intent intent = new Intent(RestaurantDetailsActivity.this, SearchActivity.class);
        // With more than one page, the current page picks which restaurant goes into OrderContext.
        // With a single page, the beverage restaurant is used if its fragment exists. The search
        // screen is started with request code 110 and gets the cart ids and minimum charge.
        if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 1) {
            if (mViewPager.getCurrentItem() == 0 && mainRestFragment != null) {
                OrderContext.setRestaurant(mainRestDetils);
            } else {
                OrderContext.setRestaurant(drinkRestDetils);
            }
        } else {
            if (drinkRestFragment != null) {
                OrderContext.setRestaurant(drinkRestDetils);
            } else {
                OrderContext.setRestaurant(mainRestDetils);
            }
        }
        intent.putExtra("utenils", utensil);
        intent.putExtra("input_hint", getString(R.string.search_res_menu_hint));
        intent.putExtra("deliveryArea", deliveryArea);
        intent.putExtra("addCartBranchId", getAddCartBranchId());
        intent.putExtra("addCartLanvitoId", getAddCartLanvitoId());
        intent.putExtra("lowCharge", cacheLowCharge);
        startActivityForResult(intent, 110);
        MobclickAgent.onEvent(getApplicationContext(), "RestDetail_ClickSearch");
    }

    /**
     * fav == 1 shows the favorited icon; any other value shows the plain icon.
     */
    public void chageColltion(Restaurant res) {
        if (res.fav == 1) {
            collectionIcon.setImageResource(R.drawable.rest_collection);
        } else {
            collectionIcon.setImageResource(R.drawable.restaurant_collection);
        }
    }

    /**
     * Every exit sets the same fixed result code for the caller before finishing.
     */
    @Override
    public void finish() {
        setResult(1987890);
        super.finish();
    }

    /**
     * 刷新购物车
     */
    public void AddCartAndRefresh() {
        // Reloads the cart bar from CartManager, then sets isCheckOrderCallBack so later page
        // swipes also refresh. With only a beverage menu it refreshes that fragment. Otherwise
        // both fragments refresh only when the pager has more than one attached child.
        cartView.setCartFood(CartManager.getCartFood(getAddCartBranchId()));
        cartView.refreshRestFood();
        cartView.updateBottomView();
        isCheckOrderCallBack = true;
        if (isOnlyDrinkFoods()) {
            refreshDrinkCartFood();
        } else {
            if (mViewPager.getChildCount() > 1) {
                refreshMainCartFood();
                refreshDrinkCartFood();
            }
        }
        cartView.deleteGiftFood();
    }

    /**
     * Redraws the header for res. It rebuilds the badge row, score, name, delivery fee, delivery
     * time, icon and invoice note, and does nothing for null.
     */
    private void updateRestaurantInfo(Restaurant res) {
        if (res != null) {
            mFlowLayout.removeAllViews();
            int closeTag = 0;
            if (!TextUtils.isEmpty(res.autoDistr)) {
                // autoDistr "1" or "3" sets closeTag to 8, which suppresses the free-delivery
                // badge even when showFlag is 1. Any other value, or an empty one, leaves it at 0.
                closeTag = res.autoDistr.equals("1") || res.autoDistr.equals("3") ? 8 : 0;
            }
            tvCuisine.setVisibility(View.VISIBLE);
            tvDelMoney.setVisibility(View.VISIBLE);
            if (res.crossRiver == 1) {
                View view = View.inflate(this, R.layout.activity_rest_flowlayout_item_text, null);
                mFlowLayout.addView(view);
            }
            if (res.newFlg == 1) {
                TextView textView = new TextView(this);
                textView.setText(getString(R.string.new_res));
                textView.setTextColor(getResources().getColor(R.color.new_color_cheese));
                textView.setTextSize(9);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine(true);
                textView.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                textView.setBackgroundResource(R.drawable.new_res_shape);
                textView.setId(R.id.new_res);
                mFlowLayout.addView(textView);
            }
            if (res.promotionFlg == 1) {
                TextView textView = new TextView(this);
                textView.setText(getString(R.string.activite_discount));
                textView.setTextColor(getResources().getColor(R.color.text_color_fc4543));
                textView.setTextSize(9);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine(true);
                textView.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                textView.setBackgroundResource(R.drawable.activite_bg_selector);
                textView.setId(R.id.activite_discount);
                mFlowLayout.addView(textView);
            }
            if (res.showFlag == 1) {
                if (closeTag == 0) {
                    TextView textView = new TextView(this);
                    textView.setText(getString(R.string.activite_baoyou));
                    textView.setTextColor(getResources().getColor(R.color.text_color_fc7f45));
                    textView.setTextSize(9);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setSingleLine(true);
                    textView.setId(R.id.activite_baoyou);
                    textView.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                    textView.setBackgroundResource(R.drawable.activite_baoyou);
                    mFlowLayout.addView(textView);
                }
            }
            // Any non-zero bwic adds the on-sale badge. setupTabs sets bwic to 1 on the beverage
            // restaurant, so the badge appears whenever that restaurant's header is shown.
            if (res.bwic != 0) {
                TextView textView = new TextView(this);
                textView.setText(getString(R.string.activite_onsale));
                textView.setTextColor(getResources().getColor(R.color.text_color_fd852f));
                textView.setTextSize(9);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine(true);
                textView.setId(R.id.active_on_sale);
                textView.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
                textView.setBackgroundResource(R.drawable.activite_onsale);
                mFlowLayout.addView(textView);
            }
            // The score block is hidden when the score is empty or not positive. Otherwise it
            // shows one decimal and the review count, and tapping it opens the review screen for
            // the cart branch id.
            if (TextUtils.isEmpty(res.restaurantScore) || Float.parseFloat(res.restaurantScore) <= 0) {
                mScoreView.setVisibility(View.GONE);
            } else {
                mScoreView.setVisibility(View.VISIBLE);
                mScoreNum.setText(TextHelper.formatFloatOneDecimal(Float.parseFloat(res.restaurantScore), 1));
                mTvContentNum.setText(res.reviewCount);
                mScoreView.setOnClickListener(view -> {
                    Restaurant restaurant = getMainRetaurant();
                    // 埋点：点击评论数
                    String resName = mTvResName.getText().toString();
                    MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "RestDetail_ClickReview", resName);
                    Intent intent = new Intent(RestaurantDetailsActivity.this, RestaurantScoreActivity.class);
                    intent.putExtra("branchID", getAddCartBranchId());
                    startActivity(intent);
                });
            }
            tvCuisine.setText(res.cuisine);
            tvName.setText(res.rest);
            mTvResName.setText(res.rest);
            String deliveryFee;
            // A zero fee becomes two spaces plus a localized label, worded for takeout when
            // branchType is 1. A non-zero fee gets a Chinese or English label; for example, a fee
            // of 5 becomes "¥" plus TextHelper's formatting plus " delivery fee".
            if (res.deliveryFee == 0.0f) {
                deliveryFee = "  ";
                if (res.branchType == 1) {
                    deliveryFee += getString(R.string.takeout_delivery_fee);
                } else {
                    deliveryFee += getString(R.string.free_delivery_fee);
                }
            } else {
                if (res.branchType == 1) {
                    if (LocaleUtils.isChineseLanguage()) {
                        deliveryFee = "运费¥" + TextHelper.formatDecimal(res.deliveryFee);
                    } else {
                        deliveryFee = "¥" + TextHelper.formatDecimal(res.deliveryFee) + " shipping fee";
                    }
                } else {
                    if (LocaleUtils.isChineseLanguage()) {
                        deliveryFee = "配送费¥" + TextHelper.formatDecimal(res.deliveryFee);
                    } else {
                        deliveryFee = "¥" + TextHelper.formatDecimal(res.deliveryFee) + " delivery fee";
                    }
                }
            }
            tvDelMoney.setText(deliveryFee);
            // The cart bar gets the raw fee as a string, such as "5.0" for 5f.
            cartView.setDeliveryPrice(String.valueOf(res.deliveryFee));

            String deliveryTime;
            // Uses the non-short-circuit &, so both sides are evaluated. The time is shown when
            // the status is not "02" and the branch is not type 1.
            if (!TextUtils.equals("02", res.status) & res.branchType != 1) {
                tv_del_time.setVisibility(View.VISIBLE);
                deliveryTime = res.deliveryTime + getString(R.string.minutes);
                tv_del_time.setText(deliveryTime);
            }

            String imgUrl = res.headPicture;
            // Falls back to the first gallery image when there is no header picture; the same rule
            // is used for the share card.
            if (TextUtils.isEmpty(imgUrl) && !LocaleUtils.isEmptyList(res.images)) {
                imgUrl = res.images.get(0);
            }
            Glide.with(this)
                    .load(imgUrl)
                    .asBitmap()
                    .into(new RestaurantIconTarget(this));
            // The invoice notice applies only to restaurants that are not type 1 and have noFapiao
            // set to 1.
            if (res.noFapiao == 1 && res.branchType != 1) {
                tv_fapiao.setVisibility(View.VISIBLE);
                tv_fapiao.setText(R.string.has_not_freed_invoice);
            } else {
                tv_fapiao.setVisibility(View.GONE);
            }
            // Sets the final visibility of the delivery time: always hidden for type 1, and
            // visible for other branches unless the status is "02".
            if (res.branchType == 1) {
                tv_del_time.setVisibility(View.GONE);
            } else if (!TextUtils.equals("02", res.status)) {
                tv_del_time.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds one server-styled tag. The text, border and fill colors are strings parsed by
     * Color.parseColor, with a 1px stroke, 3dp corners, and the same padding and size as the
     * built-in badges.
     */
    public TextView getDrableForCode(LabelBean bean) {
        TextView textView = new TextView(this);
        textView.setText(bean.tagName);
        textView.setTextColor(Color.parseColor(bean.fontColor));
        textView.setTextSize(9);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine(true);
        textView.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils2.dpToPx(3));
        drawable.setStroke(1, Color.parseColor(bean.borderColor));
        drawable.setColor(Color.parseColor(bean.bgColor));
        textView.setBackgroundDrawable(drawable);
        return textView;
    }

    /**
     * Sends type "2" when the restaurant is already a favorite (fav == 1), otherwise "1". The main
     * restaurant is used first, then the beverage one. Logged-out users are sent to login with a
     * listener bound to this screen.
     */
    private void toggleFavorite() {
        if (UserPrefs.isLoggedIn()) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("customerId", UserPrefs.getCustomerId());
            if (mainRestDetils != null) {
                params.put("target_id", mainRestDetils.branchId);
                params.put("type", mainRestDetils.fav == 1 ? "2" : "1");
                //埋点 取消收藏 or 收藏
                if (mainRestDetils.fav == 1) {
                    MobclickAgent.onEvent(this, "RestDetail_ClickFav", "取消收藏");
                } else {
                    MobclickAgent.onEvent(this, "RestDetail_ClickFav", "收藏");
                }
            } else if (mainRestDetils == null && drinkRestDetils != null) {
                params.put("target_id", drinkRestDetils.branchId);
                params.put("type", drinkRestDetils.fav == 1 ? "2" : "1");
                //埋点 取消收藏 or 收藏
                if (drinkRestDetils.fav == 1) {
                    MobclickAgent.onEvent(this, "RestDetail_ClickFav", "取消收藏");
                } else {
                    MobclickAgent.onEvent(this, "RestDetail_ClickFav", "收藏");
                }
            }
            // The request is tied to this activity's lifetime and shows the default loading dialog
            // while it runs.
            ApiClient.getInstance()
                    .submitBaseFormMap(params)
                    .compose(RxTransformers.bindUntilDestroy(this))
                    .compose(RxTransformers.withLoadingDialogDefault(this))
                    .subscribe(new FavoriteToggleCallback(this, this));
        } else {
            LoginManager.getInstance(this).login(new Intent(this, LoginActivity.class), new RestaurantLoginListener(this));
        }
    }

    /**
     * Builds the off-screen share card: a large image, a circular logo and a mini-program QR code
     * fetched from the server. The screen size is handed to the QR callback.
     */
    private void prepareShareView(Restaurant data) {
        if (data == null) {
            return;
        }
        //获取屏幕的宽高
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int screenWidth = metrics.widthPixels;
        final int screenHeight = metrics.heightPixels;
        mShareResView = LayoutInflater.from(this).inflate(R.layout.item_share_res, null, true);
        // 获取餐厅大图
        ImageView restView = mShareResView.findViewById(R.id.img_share_res);
        String imgUrl = data.headPicture;
        if (TextUtils.isEmpty(imgUrl) && !LocaleUtils.isEmptyList(data.images)) {
            imgUrl = data.images.get(0);
        }
        Glide.with(this)
                .load(imgUrl)
                .asBitmap()
                .into(new RestaurantBackgroundTarget(this, restView));
        // With a single tab, set meals make the share type "e", and otherwise a beverage
        // restaurant makes it "d". A type-1 branch later overrides either with "o".
        if (!LocaleUtils.isEmptyList(titleList) && titleList.size() == 1) {
            if (!LocaleUtils.isEmptyList(resMeals)) {
                itemType = "e";
            } else if (drinkRestDetils != null) {
                itemType = "d";
            }
        }

        // 餐厅logo
        ImageView logoView = mShareResView.findViewById(R.id.iv_share_res_logo);
        DrawableRequestBuilder builder = Glide.with(this).load(data.logo);
        builder.error(R.drawable.bg_default_logo);
        builder.centerCrop();
        builder.placeholder(R.drawable.bg_default_logo);
        builder.transform(new BitmapTransformation[]{new RestIconCircleTransform(this)});
        builder.into(logoView);
        // 生成二维码
        ImageView qrCodeView = mShareResView.findViewById(R.id.roundView);
        if (data.branchType == 1) {
            itemType = "o";
        }
        // The scene is branch id, a fixed field, the city id, and the type. For example, branch
        // "B1", city "C2" and type "n" give "B1&1024&C2&n"; an empty type adds no trailing part.
        String addOn = TextUtils.isEmpty(itemType) ? "" : ("&" + itemType);
        String scene2 = data.branchId + "&1024&" + AppCache.getCurrentLandmark().cityId + addOn;
        ApiClient.getInstance()
                .fetchCreatRcCode("pages/branch/branch", "120", "1", scene2)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new ShareQrCodeCallback(this, qrCodeView, data, screenWidth, screenHeight));
    }

    /**
     * Same precedence as getAddResId: the main restaurant, else the beverage restaurant when only
     * it has a menu, else null.
     */
    public Restaurant getMainRetaurant() {
        if (mainRestDetils != null) {
            return mainRestDetils;
        } else if (isOnlyDrinkFoods()) {
            return drinkRestDetils;
        } else {
            return null;
        }
    }


    /**
     * 餐厅是否有菜单
     */
    private boolean hasMenuItems(Restaurant res) {
        // Any one of promotions, top ten or categories being non-empty is enough; null gives
        // false.
        if (res != null) {
            List<Food> promotions = res.promotions;
            if (promotions != null && promotions.size() > 0) {
                return true;
            }
            List<Food> topTen = res.topTen;
            if (topTen != null && topTen.size() > 0) {
                return true;
            }
            List<Category> categories = res.itemsCategory;
            if (categories != null && categories.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化菜单选项卡
     */
    private void setupTabs(Restaurant res) {
        List<Fragment> fragments = new ArrayList<>();
        titleList = new ArrayList<>();
        // The beverage restaurant is kept here only if it has a menu. It is assigned again
        // unconditionally near the end of this method.
        if (res != null && hasMenuItems(res)) {
            drinkRestDetils = res;
        }
        // Tabs are added in a fixed order: main menu, beverage, set meals. Each is added only if
        // it has content, so titleList and the fragment list stay aligned by index.
        if (hasMenuItems(mainRestDetils)) {
            mainRestFragment = new FoodFragment();
            setFragmentArguments(mainRestFragment, mainRestDetils);
            fragments.add(mainRestFragment);
            titleList.add(getString(R.string.shop_intro));
        }
        if (hasMenuItems(drinkRestDetils)) {
            drinkRestFragment = new DrinkFragment();
            setFragmentArguments(drinkRestFragment, drinkRestDetils);
            fragments.add(drinkRestFragment);
            titleList.add(getString(R.string.shop_beverage));
            // mainRestDetils 不存在时用畅饮餐厅更新餐厅信息
            if (mainRestDetils == null) {
                updateRestaurantInfo(drinkRestDetils);
            }
        }
        if (!LocaleUtils.isEmptyList(resMeals)) {
            packageFragment = new PackageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("promotionFoodId", promotionFoodId);
            // resMeals must be assigned before this method runs, because the set-meal tab depends
            // on it.
            bundle.putSerializable("packageList", (Serializable) resMeals);
            packageFragment.setArguments(bundle);
            fragments.add(packageFragment);
            titleList.add(getString(R.string.shop_package));
        }
        OrderContext.setAddress(getAddCartLanvitoId());
        if (titleList.size() > 1) {
            tablayou.setVisibility(View.VISIBLE);
        } else {
            tablayou.setVisibility(View.GONE);
        }
        //创建ViewPager的适配器

        tabAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        mViewPager.setAdapter(tabAdapter);
        // A limit of 3 keeps all up to three fragments alive, so switching tabs does not recreate
        // them.
        mViewPager.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new GoodsTitleAdapter(this));

        tablayou.setNavigator(commonNavigator);

        ViewPagerHelper.bind(tablayou, mViewPager);

        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(tablayou);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        // This added listener only moves the indicator. It runs alongside the activity's own
        // listener set in initListeners.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // tabType "0", "1" or "2" adds to the intent flags. The checks run beverage, then package,
        // then food, and the last setCurrentItem wins. For example, package and beverage both set
        // opens the package tab; with the food flag also set, the food tab opens.
        if (tabAdapter != null && tabAdapter.getCount() > 1) {
            if (!TextUtils.isEmpty(tabType)) {
                int type = Integer.parseInt(tabType);
                if (type == 0) {
                    isShowFoodTab = true;
                } else if (type == 1) {
                    isShowDrankTab = true;
                } else if (type == 2) {
                    isPackagePage = true;
                }
            }
            if (isShowDrankTab && (titleList.indexOf(getString(R.string.shop_beverage))) != -1) {
                mViewPager.setCurrentItem(titleList.indexOf(getString(R.string.shop_beverage)));
            }
            if (isPackagePage && (titleList.indexOf(getString(R.string.shop_package))) != -1) {
                mViewPager.setCurrentItem(titleList.indexOf(getString(R.string.shop_package)));
            }
            if (isShowFoodTab && (titleList.indexOf(getString(R.string.shop_intro))) != -1) {
                mViewPager.setCurrentItem(titleList.indexOf(getString(R.string.shop_intro)));
            }
        } else {
            tablayou.setVisibility(View.GONE);
            // When set meals are the only content, search, the drawer, the cart bar, the fee and
            // the time are all hidden, and the bottom margin drops to 0.
            if (titleList.size() == 1) {
                if (titleList.get(0).equals(getString(R.string.shop_package))) {
                    tvSearch.setVisibility(View.INVISIBLE);
                    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    cartView.setVisibility(View.GONE);
                    tvDelMoney.setVisibility(View.GONE);
                    tv_del_time.setVisibility(View.GONE);
                    isPackagePage = true;
                    setCotentMargin(0);
                }
            }
        }
        // Any non-null special section becomes the beverage restaurant here, even without a menu,
        // and is marked with bwic = 1.
        if (res != null) {
            drinkRestDetils = res;
            //畅饮标识
            drinkRestDetils.bwic = 1;
            String branchId = getAddCartBranchId();
            cartView.setAddCartBranchId(branchId);
            cartView.setAddCartLanvitoId(getAddCartLanvitoId());
            cartFoodMap = CartManager.getCartFood(branchId);
            // 处理起送金额
            if (mainRestDetils != null && drinkRestDetils != null) {
                float min = 0;
                if (mainRestDetils.minCharge > drinkRestDetils.minCharge) {
                    min = mainRestDetils.minCharge;
                } else {
                    min = drinkRestDetils.minCharge;
                }
                mainRestDetils.minCharge = min;
                drinkRestDetils.minCharge = min;
                cacheLowCharge = min;
                OrderContext.setDistance(min);
                cartView.setRestaurant(mainRestDetils);
                OrderContext.setBranch(mainRestDetils);
            } else {
                // 只有畅饮餐厅的情况
                if (mainRestDetils == null && drinkRestDetils != null) {
                    // Only the beverage restaurant exists here, so its minimum charge becomes the
                    // cached one.
                    cartView.setRestaurant(drinkRestFragment != null ? drinkRestDetils : mainRestDetils);
                    //设置最低起送金额
                    cacheLowCharge = drinkRestDetils.minCharge;

                    OrderContext.setDistance(cacheLowCharge);

                    OrderContext.setBranch(drinkRestDetils);
                }
            }
        } else {
            OrderContext.setBranch(mainRestDetils);
            cartView.setRestaurant(mainRestDetils);
        }
    }


    /**
     * Every menu fragment gets the same intent-derived options plus its own restaurant under
     * "Restaurant".
     */
    private void setFragmentArguments(Fragment fragment, Restaurant res) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("Restaurant", res);
        // 添加菜到购物车一项
        bundle.putBoolean("is_add_cart", isAddCart);
        bundle.putString("deliveryArea", deliveryArea);
        bundle.putString("categoryIndex", categoryIndex);
        bundle.putString("foodId_add_cart", foodIdAddCart);
        bundle.putSerializable("mShowFoodItems", mShowFoodItems);
        bundle.putString("intent_coupon_foodid_add_cart", foodIdcoupon);
        bundle.putString("promotionFoodId", promotionFoodId);
        fragment.setArguments(bundle);
    }

    /**
     * Fills OrderContext and picks a fragment as openSearch does. With more than one coupon food
     * it opens the picker screen with request code 110. With exactly one it jumps to that dish in
     * the current fragment, and with none it launches nothing. The list comes from a HashMap, so
     * its order is not defined.
     */
    public void startSeeFoodItemActivity(String mPoirom, HashMap<String, Food> mCouponFoods, String mPoirID) {
        MobclickAgent.onEvent(this, "PromoSeeItem", mPoirom);
        Intent intent = new Intent(RestaurantDetailsActivity.this, SeeFoodItemActivity.class);
        BaseFragment currentFragment = null;
        if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 1) {
            if (mViewPager.getCurrentItem() == 0 && mainRestFragment != null) {
                OrderContext.setRestaurant(mainRestDetils);
                currentFragment = mainRestFragment;
            } else {
                OrderContext.setRestaurant(drinkRestDetils);
                currentFragment = drinkRestFragment;
            }
        } else {
            if (drinkRestFragment != null) {
                OrderContext.setRestaurant(drinkRestDetils);
                currentFragment = drinkRestFragment;
            } else {
                OrderContext.setRestaurant(mainRestDetils);
                currentFragment = mainRestFragment;
            }
        }
        // Happy-hour fields are forwarded only after details have loaded.
        if (localDetailsResp != null) {
            intent.putExtra("happyHourPrice", localDetailsResp.data.happyHourPrice);
            intent.putExtra("happyHourMessage", localDetailsResp.data.happyHourMessage);
            intent.putExtra("happySalePrice", localDetailsResp.data.happySalePrice);
            intent.putExtra("happyTitle", localDetailsResp.data.happyTitle);
        }
        ArrayList<Food> mCouponFoodList = new ArrayList<>();
        if (mCouponFoods != null && mCouponFoods.size() > 0) {
            for (Map.Entry<String, Food> entry : mCouponFoods.entrySet()) {
                Food value = entry.getValue();
                mCouponFoodList.add(value);
            }
        }
        // 多个菜品时打开选择页面
        if (mCouponFoodList.size() > 1) {
            intent.putExtra("utenils", utensil);
            intent.putExtra("foods", mCouponFoodList);
            // Empty arguments fall back to the promotion name and id that came with the intent.
            if (TextUtils.isEmpty(mPoirom)) {
                intent.putExtra("promName", mPoromName);
            } else {
                intent.putExtra("promName", mPoirom);
            }
            if (TextUtils.isEmpty(mPoirID)) {
                intent.putExtra("promId", mPoromId);
            } else {
                intent.putExtra("promId", mPoirID);
            }
            intent.putExtra("activite", Couponactivite);
            intent.putExtra("deliveryArea", deliveryArea);
            intent.putExtra("ActiviteResp", mUseActiviteResp);
            intent.putExtra("addCartBranchId", getAddCartBranchId());
            intent.putExtra("addCartLanvitoId", getAddCartLanvitoId());
            intent.putExtra("lowCharge", cacheLowCharge);
            startActivityForResult(intent, 110);
        }
        if (mCouponFoodList.size() == 1) {
            // 如果只有一个  当做一般菜单跳转
            if (currentFragment != null && currentFragment instanceof FoodFragment) {
                FoodFragment foodfragment = (FoodFragment) currentFragment;
                foodfragment.go2FoodItem(mCouponFoodList.get(0).itemId, true);
            } else if (currentFragment != null && currentFragment instanceof DrinkFragment) {
                DrinkFragment drinkfragment = (DrinkFragment) currentFragment;
                drinkfragment.go2FoodItem(mCouponFoodList.get(0).itemId, true);
            }
        }
        // Any dialog held in the dialog field is closed and released once the choice has been
        // handled.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 更改title 颜色（状态栏背景透明时 随着滚动 title 跟着改变）
     */
    private void applyTitleColor(int color) {
        // Runs from scroll callbacks, so it skips views of a finishing or destroyed activity. The
        // tint is applied to the back icon with SRC_ATOP, so the icon takes the color over its
        // whole shape.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        mTvResName.setTextColor(color);
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        backIcon.setColorFilter(porterDuffColorFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One result code triggers a data refresh but does not return, so the later checks still
        // run.
        if (resultCode == 1988) {
            refreshRestaurantData();
        }
        // Request code 11111 only reloads the unpaid cart for logged-in users and stops there,
        // whatever the result code.
        if (requestCode == 11111) {
            if (cartView != null && UserPrefs.isLoggedIn()) {
                cartView.clearCartAndGetUnPaymentData();
            }
            return;
        }
        // Result codes 100 and 200 are forwarded to the main or beverage fragment respectively,
        // and handling ends.
        if (mainRestFragment != null && resultCode == 100) {
            mainRestFragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (drinkRestFragment != null && resultCode == 200) {
            drinkRestFragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode == 20002) {
            cartView.preferenceSettingResult();
        } else if (resultCode == 300) {
            cartView.setCartFood(CartManager.getCartFood(getAddCartBranchId()));
            cartView.refreshRestFood();
            if (data != null) {
                // A returned minimum charge replaces the cached one only when it is positive; a
                // missing extra reads as 0 and is ignored.
                float lowCharge = data.getFloatExtra("lowCharge", 0.00f);
                if (lowCharge > 0) {
                    cacheLowCharge = lowCharge;
                    cartView.setMainkMinCharge(cacheLowCharge);
                    cartView.updateBottomView();
                }
            }
            isCheckOrderCallBack = true;
            if (isOnlyDrinkFoods()) {
                refreshDrinkCartFood();
            } else {
                if (mViewPager.getChildCount() > 1) {
                    refreshMainCartFood();
                    refreshDrinkCartFood();
                }
            }
            cartView.deleteGiftFood();
        }
    }

    /**
     * The cart branch id checks main first, then beverage-only, then the intent's branchId. For
     * example, with both loaded as main "A" and beverage "B", this returns "A".
     */
    public String getAddCartBranchId() {
        if (mainRestDetils != null) {
            return mainRestDetils.branchId;
        } else if (isOnlyDrinkFoods()) {
            return drinkRestDetils.branchId;
        }
        return branchId;
    }

    /**
     * Opposite precedence to getAddCartBranchId: the beverage restaurant comes first. With main
     * "A" and beverage "B" loaded, this returns "B".
     */
    public String getAddCartLanvitoId() {
        if (drinkRestDetils != null) {
            return drinkRestDetils.branchId;
        } else if (mainRestDetils != null) {
            return mainRestDetils.branchId;
        }
        return branchId;
    }

    boolean isShowNotRes;

    /**
     * True when the main restaurant is absent or has no menu items, and the beverage restaurant
     * exists with a non-empty branch id.
     */
    public boolean isOnlyDrinkFoods() {
        if (mainRestDetils != null) {
            if (mainRestDetils == null || hasMenuItems(mainRestDetils)) {
                return false;
            }
        }
        return drinkRestDetils != null && !TextUtils.isEmpty(drinkRestDetils.branchId);
    }

    void loadRestaurantData(RestaurantDetailsResp bigData) {
        // Logged-in users first fetch recent dishes, and the callback is built with bigData;
        // guests go straight to initResData.
        if (UserPrefs.isLoggedIn()) {
            ApiClient.getInstance().getRecentDishes(AppCache.getCurrentLocationId(), branchId)
                    .compose(RxTransformers.bindUntilDestroy(this))
                    .subscribe(new RestaurantDetailsCallback(this, this, bigData));
        } else {
            initResData(bigData);
        }
    }

    /**
     * With a normal section, order history goes to normal and sub-order history to special.
     * Without one, order history goes to special. Empty lists leave the existing LastFoods
     * untouched.
     */
    void mergeLastFoods(RecentDishesResp recentDishes, RestaurantDetailsResp bigData) {
        if (recentDishes.data != null) {
            if (bigData.data.normal != null) {
                if (!LocaleUtils.isEmptyList(recentDishes.data.order)) {
                    bigData.data.normal.LastFoods = recentDishes.data.order;
                }
                if (bigData.data.special != null) {
                    if (!LocaleUtils.isEmptyList(recentDishes.data.subOrder)) {
                        bigData.data.special.LastFoods = recentDishes.data.subOrder;
                    }
                }
            } else if (bigData.data.special != null) {
                if (!LocaleUtils.isEmptyList(recentDishes.data.order)) {
                    bigData.data.special.LastFoods = recentDishes.data.order;
                }
            }
        }
    }

    private void setMainRestaurant(Restaurant restaurant) {
        // A null section leaves the previous main restaurant and header in place.
        if (restaurant != null) {
            mainRestDetils = restaurant;
            if (mainRestDetils != null) {
                cartView.setRestaurant(mainRestDetils);
                updateRestaurantInfo(mainRestDetils);
            }
        }
    }

    /**
     * Sends the search location for a city check; the result goes to a callback bound to this
     * activity.
     */
    private void checkLocation() {
        ApiClient.getInstance()
                .fetchCheckCity(getSearchLocation())
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new RestaurantDetailsCartCallback(this, this));
    }

    final void loadBranchInfo() {
        // No branch id, no request; the dialog from onActivityCreate handles that case.
        if (TextUtils.isEmpty(branchId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("branchId", branchId);
        params.put("gLocation", getSearchLocation());
        ApiClient.getInstance()
                .getRestaurantDetails(params)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new RestaurantDetailsCallback2(this, this));
    }

    private void refreshRestaurantData() {
        Map<String, String> params = new HashMap<>();
        params.put("gLocation", getSearchLocation());
        params.put("customerId", UserPrefs.getCustomerId());
        params.put("branchId", branchId);
        // The "isRefresh" flag marks this cart-list request as a refresh of a screen that is
        // already open.
        params.put("isRefresh", "1");
        ApiClient.getInstance()
                .getCartList(params)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new CartListCallback2(this, this));
    }

    /**
     * Collects the top ten, promotions and every category's foods. It then drops cart entries
     * whose CartManager key matches a food with status 1. removeUnavailableCartFoods also drops
     * status 2 and matches by itemId instead.
     */
    final void removeOffShelfFoods(Restaurant curRest) {
        List<Food> foods = new ArrayList<>();
        if (curRest == null) {
            return;
        }
        List<Food> topten = curRest.topTen;
        if (topten != null && topten.size() > 0) {
            foods.addAll(topten);
        }
        List<Food> promotions = curRest.promotions;
        if (promotions != null && promotions.size() > 0) {
            foods.addAll(promotions);
        }
        List<Category> categories = curRest.itemsCategory;
        if (categories != null && categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {
                Category category = categories.get(i);
                foods.addAll(category.foods);
            }
        }
        if (!foods.isEmpty()) {
            for (Food food : foods) {
                String foodKey = CartManager.getFoodKey(food);
                if (cartFoodMap.containsKey(foodKey)) {
                    // 判断food是否下架
                    if (food.status == 1) {
                        cartFoodMap.remove(foodKey);
                    }
                }
            }
        }
    }

    /**
     * Prefers the address location taken from the intent or landmark, and otherwise the app's
     * current location id.
     */
    private String getSearchLocation() {
        if (!TextUtils.isEmpty(location)) {
            return location;
        }
        return AppCache.getCurrentLocationId();
    }

    /**
     * Order matters here. setMainRestaurant runs before setupTabs because tab building checks
     * mainRestDetils, and resMeals is set before setupTabs for the set-meal tab. Server tags are
     * appended after the header badges, so the badge row hides only when both are empty. The
     * loading view is replaced by content at the end.
     */
    public void initResData(RestaurantDetailsResp bigData) {
        localDetailsResp = bigData;
        // The wine tag is kept only when showWine is "1".
        mSetMealTag = bigData.data.setMealTag;
        if (TextUtils.equals("1", bigData.data.showWine)) {
            mWineTgSrc = bigData.data.wineTag;
        }
        cartView.setHappyTimePrice(bigData.data.happyHourPrice);
        cartView.setHappyTimeTips(bigData.data.happyHourMessage);
        cartView.setHappySalePrice(bigData.data.happySalePrice);
        cartView.setHappyTitle(bigData.data.happyTitle);
        setMainRestaurant(bigData.data.normal);
        resMeals = bigData.data.setMeal;
        setupTabs(bigData.data.special);
        List<LabelBean> mTags = null;
        // 标签添加到右上同一个列表显示
        if (bigData.data.normal != null) {
            mTags = bigData.data.normal.restTags;
        } else if (bigData.data.special != null) {
            mTags = bigData.data.special.restTags;
        }
        if (bigData.data.normal != null) {
            dhGdCode = bigData.data.normal.gdCode;
        } else if (bigData.data.special != null) {
            dhGdCode = bigData.data.special.gdCode;
        }
        Restaurant currentRes = bigData.data.normal != null ? bigData.data.normal : bigData.data.special;
        if (currentRes != null) {
            prepareShareView(currentRes);
        }
        LocationHelper locationHelper = new LocationHelper(this);
        if (!TextUtils.isEmpty(location)) {
            // Location is "lng,lat". For example, "121.47,31.23" gives lng 121.47 and lat 31.23;
            // anything other than two parts skips the city query.
            String[] split = location.split("[,]");
            if (split.length == 2) {
                String spotLng = split[0];
                String spotLat = split[1];
                double lat = NumberUtils.parseDouble(spotLat);
                double lng = NumberUtils.parseDouble(spotLng);
                LatLng latlng = new LatLng(lat, lng);
                locationHelper.queryCity(AppCache.getCurrentCity().cityCode, latlng, this);
            }
        }
        if (LocaleUtils.isEmptyList(mTags)) {
            // 没有标签
        } else if (mFlowLayout != null) {
            for (LabelBean bean : mTags) {
                mFlowLayout.addView(getDrableForCode(bean));
            }
        }
        if (mFlowLayout.getChildCount() > 0) {

        } else {
            mFlowLayout.setVisibility(View.GONE);
        }
        Restaurant restaurantCol = mainRestDetils != null ? mainRestDetils : drinkRestDetils;
        chageColltion(restaurantCol);
        String address = "";
        if (bigData.data.normal != null) {
            address = bigData.data.normal.rest;
        } else if (bigData.data.special != null) {
            address = bigData.data.special.rest;
        }
        cartView.setAddCartBranchId(getAddCartBranchId());
        cartView.setAddCartLanvitoId(getAddCartLanvitoId());

        // Records the entry source code from the intent together with the restaurant name, which
        // the local address variable holds.
        MobclickAgent.onEvent(this, "RestVisit", getIntent().getIntExtra("res_come_form", 0) + "," + address);
        refreshCart();
        cartView.setUtensil(bigData.data.dishware, getAddCartBranchId());
        utensil = bigData.data.dishware;
        // The out-of-range dialog is shown at most once per screen and never for tabType "2". A
        // deliveryArea of "0" hides the cart bar and offers leaving or staying.
        if (!isShowNotRes) {
            if (!TextUtils.equals(tabType, "2")) {
                // 不在配送范围
                if (!TextUtils.isEmpty(deliveryArea) && (Integer.parseInt(deliveryArea) == 0)) {
                    cartView.setVisibility(View.GONE);
                    setCotentMargin(0);
                    isShowNotRes = true;
                    PublicDialog mPublicDialog = new PublicDialog(RestaurantDetailsActivity.this, getString(R.string.is_not_rest_in_range),
                            getString(R.string.quding), getString(R.string.active_tromain), "", false);
                    mPublicDialog.setTextGravity(Gravity.CENTER);
                    mPublicDialog.show();
                    mPublicDialog.setOnButtonClickListener(new RestaurantExitDialogListener(this, mPublicDialog));
                }
            }
        }
        // Browse-only mode also hides the cart bar and removes its bottom space.
        if (isOnlyShow) {
            cartView.setVisibility(View.GONE);
            setCotentMargin(0);
        }
        showSuccess();
    }


    /**
     * Sets only the coordinator's bottom margin, with 0 used when the cart bar is hidden. The cast
     * requires its parent to be a LinearLayout.
     */
    public void setCotentMargin(int mPadding) {
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) coordinatorLayout.getLayoutParams();
        mLayoutParams.setMargins(0, 0, 0, mPadding);
        coordinatorLayout.setLayoutParams(mLayoutParams);
    }

    /**
     * Only delegates to the base class, which switches fl_content from the loading state to the
     * content.
     */
    @Override
    public void showSuccess() {
        super.showSuccess();
    }
}
