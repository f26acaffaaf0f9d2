/*
 * Shows a restaurant's bottom cart bar with a slide-up item list, keeps the live cart map that is
 * also saved in CartManager under addCartBranchId, and runs checkout. updateBottomView recomputes
 * everything the bar shows: it re-filters the foods that count toward promotions, builds the offer
 * text from mActiviteResp through the Jian and Zeng helper chains, totals the cart, refreshes the
 * num badge and gates the order button on minCharge. It runs from setCartFood, setRestaurant,
 * deleteGiftFood and the end of a dismiss animation. Checkout calls deleteCart, whose success
 * resubmits the remaining foods through addCartData; only that second success stores cartResponse
 * and reaches checkUnPaymentOrder, which may show a dialog before go2CheckOrderActivity opens
 * MakeOrderActivity. The host context is cast to BaseActivity when the view is built and to
 * RxAppCompatActivity for the cart requests, and both requests read the restaurant, so
 * setRestaurant must run before checkout.
 */
package com.lanvito.takeoutfood.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.adapter.CartAdapter;
import com.lanvito.takeoutfood.adapter.RestDetailsAdapter;
import com.lanvito.takeoutfood.adapter.SearchRestFoodAdapter;
import com.lanvito.takeoutfood.adapter.SeeItemFoodAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.bean.JianDiff;
import com.lanvito.takeoutfood.bean.JianLimit;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Utensil;
import com.lanvito.takeoutfood.bean.ZengDiff;
import com.lanvito.takeoutfood.bean.ZengLimit;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.bean.resp.ModifyCartResp;
import com.lanvito.takeoutfood.bean.resp.UnPaymentResp;
import com.lanvito.takeoutfood.bean.resp.WxShareConfigResp;
import com.lanvito.takeoutfood.listener.FoodNumChangeListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.SeeFoodItemActivity;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.CenteredImageSpan;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LogUtils;
import com.lanvito.takeoutfood.utils.NumberUtils;
import com.lanvito.takeoutfood.utils.OrderContext;
import com.lanvito.takeoutfood.utils.PromotionCalculator;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The view handles its own clicks, the show and dismiss animator callbacks and cart-row clicks, so
 * these listener methods share the isShow and isAnimationEnd flags directly instead of using
 * separate listener objects.
 */
public class CartView extends LinearLayout implements View.OnClickListener, Animator.AnimatorListener, LoadingListAdapter.OnItemClickListener {
    /**
     * Branch id of the shop this cart belongs to: it is the CartManager key for saving and
     * removing foods, the branchId sent to the cart API, and the id a utensil's restaurantId must
     * equal in handleUtensil.
     */
    private String addCartBranchId;
    private String addCartLanvitoId;
    private String addCartFoodId;
    public Restaurant restaurant;
    private String location;
    /**
     * Minimum order amount. While the full cart total is below it, updateBottomView disables
     * checkout and shows the remaining difference; a value of zero or less turns the check off.
     */
    public float minCharge;
    public FoodNumChangeListener mCountChangeListener;
    public FoodNumChangeListener mDrinkCountChangeListener;
    /**
     * True while the list is open. show sets it inside its delayed runnable and dismiss clears it
     * before animating, so onAnimationEnd can tell which direction just finished.
     */
    private boolean isShow;
    /**
     * False while a show or dismiss animation runs; onClick ignores toggle taps until
     * onAnimationEnd sets it back.
     */
    private boolean isAnimationEnd = true;
    /**
     * Unit count of the list priced last, excluding isDaBao foods. Every total method resets and
     * refills it, so it belongs to whichever total ran last; updateBottomView reads it right after
     * getTotalPrice() for the badge and the button state.
     */
    private int num = 0;
    /**
     * After setCartFood this is the same map object as cartFoodMap, so putAll in setCacheCart
     * writes straight into the displayed cart.
     */
    private LinkedHashMap<String, Food> cacheMap = new LinkedHashMap<>();
    /**
     * Live cart, keyed by itemId for utensils and by CartManager.getFoodKey when gifts are
     * removed. Insertion order is the display order, which handleUtensil and deleteCart rely on to
     * keep the utensil last.
     */
    private LinkedHashMap<String, Food> cartFoodMap;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.translate_view)
    View translateView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.iv_bottom_cart)
    ImageView bottomCartIcon;
    /**
     * Badge created in init and attached to the cart icon; updateBottomView sets it to num and
     * hides it when num is 0.
     */
    private BadgeView bottomRedDot;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.bottom)
    LinearLayout bottom;

    @BindView(R.id.pop_cart_layout)
    LinearLayout popCartLayout;
    @BindView(R.id.tips_view)
    LinearLayout mTipsView;

    @BindView(R.id.huanbao_text)
    TextView mHuanBaoText;//餐具提示文字

    @BindView(R.id.huanbao_view)
    LinearLayout mHuanBaoView;//餐具容器

    @BindView(R.id.happy_time_tips)
    TextView mHapppyTimeTip;

    @BindView(R.id.utils_show_case)
    TextView utilsShowCase;

    private CartAdapter cartAdapter;
    /**
     * Happy-time threshold as text. When it is non-empty, updateBottomView shows the happy-time
     * tip, comparing the cart total against it.
     */
    private String HappyTimePrice;
    private String happySalePrice;
    private String happyTitle;
    private String happyTimeTips;

    /**
     * Drink restaurants count in-stock, non-utensil foods toward promotions; other restaurants
     * exclude drinks and utensils, as filterFood shows.
     */
    private boolean isDrinkRest;
    /**
     * Request code used when opening MakeOrderActivity, so the host activity can tell that result
     * apart.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * The inflating context, cast in init. It also serves as the dialog owner and is cast to
     * RxAppCompatActivity to tie requests to its lifecycle.
     */
    private BaseActivity activity;

    /**
     * Optional host adapters. Each one that is set gets redrawn in refreshRestFood and scrolled to
     * a tapped item in onItemClickListener, together with the search and see-item adapters.
     */
    private RestDetailsAdapter drinkRestExpendAdapter;
    private RestDetailsAdapter normalRestExpendAdapter;

    /**
     * Compared with happySalePrice to choose between the two wordings of each happy-time tip.
     */
    private String deliveryPrice;//配送价格
    /**
     * Utensil offered by the shop, set through setUtensil. handleUtensil turns it into a count-0
     * cart entry when the cart lacks it.
     */
    public Utensil utensil; // 餐具

    /**
     * Only raises the minimum: 20 followed by 15 keeps 20. Nothing here lowers or resets it, so
     * the value is the largest passed since the view was built.
     */
    public void setMainkMinCharge(float minCharge) {
        if (minCharge > this.minCharge) {
            this.minCharge = minCharge;
        }
    }

    public void setSeeItemFoodAdapter(SeeItemFoodAdapter mSeeItemAdapter) {
        this.mSeeItemAdapter = mSeeItemAdapter;
    }

    private SeeItemFoodAdapter mSeeItemAdapter;

    public void setNormalRestExpendAdapter(RestDetailsAdapter normalRestExpendAdapter) {
        this.normalRestExpendAdapter = normalRestExpendAdapter;
    }

    public void setSearchFoodAdapter(SearchRestFoodAdapter searchFoodAdapter) {
        this.searchFoodAdapter = searchFoodAdapter;
    }

    private SearchRestFoodAdapter searchFoodAdapter;

    public CartView(Context context) {
        super(context);
        init(context);
    }

    public CartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private Context mContext;
    /**
     * The context must be a BaseActivity or the cast throws. Inflates cart_view into this layout,
     * binds the views, hangs the badge on the cart icon and routes the five tap targets to
     * onClick.
     */
    private void init(Context context) {
        this.activity = (BaseActivity) context;
        this.mContext = context;
        View view = View.inflate(getContext(), R.layout.cart_view, null);
        addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, view);
        bottomRedDot = new BadgeView(getContext());
        bottomRedDot.setTargetView(bottomCartIcon);

        // The environment tip text comes from the share config stored under WxShareConfigBean when
        // it parses and has environmentTips; otherwise the huanbao_tips string is used.
        WxShareConfigResp.WxShareConfigInfo configBean = JsonUtils.fromJson3(SpUtils.getStringOrEmpty("WxShareConfigBean"), WxShareConfigResp.WxShareConfigInfo.class);
        final String text = (configBean != null && !TextUtils.isEmpty(configBean.environmentTips)) ? configBean.environmentTips : getString(R.string.huanbao_tips);
        mHuanBaoText.setText(text);
        RecycleViewDivider itemDecoration = new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_e8e8e8));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        itemDecoration.isDrawFooterLine(false);
        // With no item animator, replaceItems and count edits redraw rows without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        // Auto-measure lets the list wrap its content when show leaves its height at WRAP_CONTENT.
        layoutManager.setAutoMeasureEnabled(true);
        translateView.setOnClickListener(this);
        tvOrder.setOnClickListener(this);
        bottom.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        bottomCartIcon.setOnClickListener(this);
    }

    public void setHappyTimePrice(String price) {
        this.HappyTimePrice = price;
    }

    public void setHappySalePrice(String happySalePrice) {
        this.happySalePrice = happySalePrice;
    }

    public void setHappyTitle(String title) {
        this.happyTitle = title;
    }

    public void setHappyTimeTips(String tips) {
        this.happyTimeTips = tips;
    }

    public void setIsDrink(boolean isDrink) {
        this.isDrinkRest = isDrink;
    }

    /**
     * Adopts the caller's map as both cart and cache without copying. The adapter only exists
     * after the first show, so before that only the later steps run. The utensil is placed before
     * updateBottomView so the totals and the no-utensil tip see it.
     */
    public void setCartFood(LinkedHashMap<String, Food> cartFoodMap) {
        this.cartFoodMap = cartFoodMap;
        this.cacheMap = cartFoodMap;
        if (cartAdapter != null) {
            cartAdapter.setCartFoodMap(this.cartFoodMap);
            cartAdapter.replaceItems(new ArrayList<>(this.cartFoodMap.values()));
        }

        handleUtensil(utensil);
        updateBottomView();
    }

    public void setCartClearListener(CartClearListener clearListner) {
        mClearLinstenner = clearListner;
    }

    public LinearLayout getPopCartLayout() {
        return popCartLayout;
    }

    public LinkedHashMap<String, Food> getCartFood() {
        return cartFoodMap;
    }

    /**
     * Returns the first entry flagged isUtensil, or null when the cart is unset or has no utensil.
     */
    public Food getCartUtensil() {
        if (cartFoodMap != null) {
            for (Map.Entry<String, Food> entry : cartFoodMap.entrySet()) {
                Food food = entry.getValue();
                if (food.isUtensil) {
                    return food;
                }
            }
        }
        return null;
    }

    public TextView getMoneyTextView() {
        return tvMoney;
    }

    /**
     * Measured height of the bar. It is 0 until the bar has been laid out, which is why the margin
     * code reads it in a posted runnable.
     */
    public int getbottomViewHight() {
        return bottom.getMeasuredHeight();
    }

    public ImageView getBottomCartIcon() {
        return bottomCartIcon;
    }

    public BadgeView getBottomRedDot() {
        return bottomRedDot;
    }

    /**
     * Never returns null, but the empty map handed out when the cache is null is not stored, so
     * writes to it are lost.
     */
    public LinkedHashMap<String, Food> getCacheCart() {
        if (cacheMap != null) return cacheMap;
        else return new LinkedHashMap<>();
    }

    /**
     * Merges into the existing cache; duplicate keys take the incoming food. Because setCartFood
     * aliases the cache to cartFoodMap, the merged entries land in the live cart too.
     */
    public void setCacheCart(LinkedHashMap<String, Food> cacheMap) {
        if (this.cacheMap != null) {
            this.cacheMap.putAll(cacheMap);
        } else {
            this.cacheMap = cacheMap;
        }
    }

    public void setCountChangeListener(FoodNumChangeListener listener) {
        this.mCountChangeListener = listener;
    }

    public void setDinkCountChangeListener(FoodNumChangeListener listener) {
        this.mDrinkCountChangeListener = listener;
    }

    public void setDrinkRestExpendAdapter(RestDetailsAdapter mSeeItemAdapter) {
        this.drinkRestExpendAdapter = mSeeItemAdapter;
    }

    public void setAddCartLanvitoId(String addCartLanvitoId) {
        this.addCartLanvitoId = addCartLanvitoId;
    }

    public String getAddCartBranchId() {
        return addCartBranchId;
    }

    public void setAddCartBranchId(String addCartBranchId) {
        this.addCartBranchId = addCartBranchId;
    }

    public String getAddCartFoodId() {
        return addCartFoodId;
    }

    public void setAddCartFoodId(String addCartFoodId) {
        this.addCartFoodId = addCartFoodId;
    }

    /**
     * Returns the value set by setAddCartLanvitoId.
     */
    public String getAddCartShrepasId() {
        return addCartLanvitoId;
    }

    /**
     * Promotion lists rebuilt by updateBottomView. The limit lists hold the offers
     * filterJianOrZeng found applicable, the SeeItem lists hold those from SetSeeItemActive, and
     * the Positive/Nagetive diff lists split offers by whether the counted total reaches each
     * threshold.
     */
    private List<ZengLimit> mZengLimitList = new ArrayList<>();
    private List<ZengLimit> mSeeItemZengLimitList = new ArrayList<>();
    private List<ZengLimit> mTotalZengLimitList = new ArrayList<>();
    private List<ZengDiff> mPositiveZengLimitList = new ArrayList<>();
    private List<ZengDiff> mNagetiveZengLimitList = new ArrayList<>();
    private List<JianLimit> mTotalJianLimitList = new ArrayList<>();
    private List<JianLimit> mJianLimitList = new ArrayList<>();
    private List<JianLimit> mSeeItemJianLimitList = new ArrayList<>();
    private List<JianDiff> mPositiveJianList = new ArrayList<>();

    private List<JianDiff> mNagetiveJianList = new ArrayList<>();
    /**
     * Foods that count toward promotions, chosen by filterFood. The list is only ever appended to,
     * so updateBottomView clears it before refilling.
     */
    private List<Food> fiterFood = new ArrayList<>();
    private String mSitemPromoId; // 单品活动id

    /**
     * Promo id used on SeeFoodItemActivity to pick matching offers from the general lists when no
     * see-item offers were collected.
     */
    public void SetSeeItemProm(String promId) {
        mSitemPromoId = promId;
    }

    /**
     * Collects this activity's offers into the SeeItem lists right away, matching them against
     * whatever fiterFood holds from the last updateBottomView. The result shows on the next
     * refresh.
     */
    public void SetSeeItemActive(ActiviteResp.Activite activiteResp) {
        this.mSeeItemActivie = activiteResp;
        if (mSeeItemActivie != null) {
            filterJianOrZeng(mSeeItemActivie, true);
        }
    }

    private ActiviteResp.Activite mSeeItemActivie;

    /**
     * Only stores the response; the offers take effect at the next updateBottomView.
     */
    public void setActivityDate(ActiviteResp resp) {
        mActiviteResp = resp;
    }

    private ActiviteResp mActiviteResp;
    private Cart cartResponse;

    private ArrayList<Address> addressList;
    private UnPaymentResp.Data unPaymentData;
    private String mShowJianText = "";
    private String mShowZengText = "";

    /**
     * Reduction amount and its threshold chosen by getJianFinalText. updateBottomView subtracts
     * cutMonkey from the displayed total once the counted total reaches cutMonkeyLimit.
     */
    private float cutMonkey;
    private float cutMonkeyLimit;
    /**
     * 清空列表
     */
    private void clearList(List<?> list) {
        // Null or empty lists are left alone; other lists are cleared in place, so the same list
        // objects are reused for the next fill.
        if (!isEmptyList(list)) {
            list.clear();
        }
    }

    /**
     * 过滤参与活动计算的食物
     */
    private void filterFood(boolean isDrinkRest) {
        // Requires cartFoodMap to be set. Example: in a drink restaurant an in-stock cup with
        // stockFlg 0 counts and an item with stockFlg 1 does not; elsewhere a drink is dropped
        // whatever its stock. Utensils count in neither case.
        final List<Food> cartFoodList = new ArrayList<>(cartFoodMap.values());
        if (isDrinkRest) { // 过滤餐具和缺货项
            if (!cartFoodList.isEmpty()) {
                for (Food food : cartFoodList) {
                    if (!food.isUtensil && food.stockFlg == 0) {
                        fiterFood.add(food);
                    }
                }
            }
        } else {
            if (!cartFoodList.isEmpty()) {
                for (Food food : cartFoodList) {
                    if (!food.isDrink && !food.isUtensil) { // 非饮料不是餐具
                        fiterFood.add(food);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The order button, the clear button and the three toggle targets share this handler and
        // are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_order: // 下订单
                // An empty cart does nothing, not even the analytics event.
                if (cartFoodMap == null || cartFoodMap.values() == null || cartFoodMap.values().size() == 0) {
                    return;
                }
                MobclickAgent.onEvent(getContext(), "ClickCheckOut");
                // Logged-in users start the clear-and-resubmit round. Others are sent to
                // LoginActivity for a result that the host activity receives.
                if (UserPrefs.isLoggedIn()) {
                    clearCartAndGetUnPaymentData();
                } else {
                    MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "Login_Entry", "2");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("is_from_homeaddr", true);
                    activity.startActivityForResult(intent, 11111);
                }
                break;
            case R.id.tv_clear:
                MobclickAgent.onEvent(getContext(), "Cart_ClickClear");
                // Clearing asks for confirmation first. The right button collapses the list,
                // resets the money text, empties storage and the map, redraws the host lists,
                // notifies the clear listener with null and, for logged-in users, asks the server
                // to clear with type 3 and no loading dialog.
                DialogUtils.showPublicDialogWithGravity((Activity) getContext(),
                        getContext().getString(R.string.cart_title),
                        getContext().getString(R.string.clear_cart),
                        getContext().getString(R.string.confirm),
                        new PublicDialog.OnButtonClickListener() {
                            @Override
                            public void onRightClick() {
                                MobclickAgent.onEvent(getContext(), "Cart_ClickClearCartConfirm");
                                dismiss();
                                getMoneyTextView().setText("\u00a50");
                                // The stored copy is removed before the in-memory map is cleared,
                                // and refreshRestFood then redraws the host lists against the
                                // empty map.
                                CartManager.removeShopFoods(addCartBranchId);
                                cartFoodMap.clear();
                                refreshRestFood();
                                if (mClearLinstenner != null)
                                    mClearLinstenner.ClearOrDel(null);
                                if (UserPrefs.isLoggedIn()) {
                                    deleteCart(true, 3);
                                }
                            }
                        }, Gravity.CENTER
                );
                break;
            case R.id.translate_view:
            case R.id.bottom:
            case R.id.iv_bottom_cart:
                // Toggles are ignored on an empty cart and while an animation runs, so a double
                // tap cannot start show and dismiss together.
                if (cartFoodMap == null || cartFoodMap.size() == 0 || !isAnimationEnd) {
                    return;
                }
                if (isShow) {
                    dismiss();
                } else {
                    show();
                }
                break;
        }
    }

    public void clearCartAndGetUnPaymentData(){
        // Both requests start at once. getUnPayment only stores unPaymentData, and
        // checkUnPaymentOrder reads it after addCartData succeeds; an answer still in flight at
        // that point is not seen, and the previous value applies, which is null at first.
        deleteCart();
        getUnPayment();
    }

    public void setUtensil(Utensil utensil, String restaurantId) {
        // The restaurant id is stamped onto the utensil so that handleUtensil only inserts it into
        // the cart of the matching branch.
        mHuanBaoView.setVisibility(utensil == null ? View.GONE : View.VISIBLE);
        this.utensil = utensil;
        if (utensil != null) this.utensil.restaurantId = restaurantId;
    }
    /**
     *  处理餐具
     * @param utensil
     */
    public void handleUtensil(Utensil utensil) {
        // There are two cases. When the shop's utensil is missing from the cart, other utensil
        // entries are removed and saved, then a count-0 copy is appended. When it is present, it
        // is removed and put back, which moves it to the end of the LinkedHashMap.
        mHuanBaoView.setVisibility(utensil == null ? View.GONE : View.VISIBLE);
        // 购物车中没有当前餐具时，先删除已有的餐具项，再添加数量为0的当前餐具
        if (utensil != null && cartFoodMap != null && TextUtils.equals(utensil.restaurantId, addCartBranchId)
                && cartFoodMap.get(utensil.itemId) == null) {
            if (!cartFoodMap.isEmpty()) {
                final List<Food> cartFoodList = new ArrayList<>(cartFoodMap.values());
                for (int i = 0; i < cartFoodList.size(); i++) {
                    Food food = cartFoodList.get(i);
                    if (food != null && food.isUtensil) {
                        cartFoodMap.remove(food.itemId);
                        CartManager.putShopFoods(addCartBranchId, cartFoodMap);
                    }
                }
            }

            // Sets count to 0 on the passed Utensil itself before converting it, so the caller's
            // object changes too.
            utensil.count = 0;
            Food foodUtensil = JsonUtils.convertValue(utensil, Food.class);
            foodUtensil.isUtensil = true;
            cartFoodMap.put(foodUtensil.itemId, foodUtensil);
        } else if (utensil != null && cartFoodMap!= null && cartFoodMap.get(utensil.itemId) != null) {
            Food food = cartFoodMap.get(utensil.itemId);
            // Re-inserting moves the entry to the end, keeping the utensil at the bottom of the
            // cart list and last in the map that the showcase check walks.
            cartFoodMap.remove(food.itemId);
            cartFoodMap.put(food.itemId, food); // 从新放到购物车里
        }
    }

    public void dismiss() {
        // Acts only while the list is open. Taps stay disabled until onAnimationEnd, which also
        // hides the list and refreshes the bar.
        if (isShow) {
            translateView.setEnabled(false);
            bottom.setEnabled(false);
            isShow = false;
            AnimatorSet animatorSet = new AnimatorSet();
            // Both views slide down by the list's measured height over 400 ms: the list from its
            // current translation, the tips view from 0.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(popCartLayout, "translationY", popCartLayout.getTranslationY(), popCartLayout.getMeasuredHeight());
            mTipsView.setTranslationY(-popCartLayout.getMeasuredHeight());
            ObjectAnimator tran = ObjectAnimator.ofFloat(mTipsView, "translationY", 0, popCartLayout.getMeasuredHeight());

            translationY.setDuration(400);
            tran.setDuration(400);
            animatorSet.play(translationY).with(tran);
            animatorSet.addListener(this);
            animatorSet.start();
        }
    }

    public void show() {
        // Host lists and the utensil entry are refreshed before the rows are counted, so the list
        // shows the current cart.
        refreshRestFood();
        handleUtensil(utensil);
        translateView.setEnabled(false);
        bottom.setEnabled(false);
        // Each food and each of its selected garnishes counts as a row. Example: three foods with
        // two garnishes each make 9 rows, so the list is capped at 250dp and scrolls; 6 rows or
        // fewer wrap their content.
        int count = 0;
        for (Food food : cartFoodMap.values()) {
            count++;
            List<Garnish> selectedGarnishs = food.selectedGarnishs;
            if (selectedGarnishs != null) {
                for (Garnish gar : selectedGarnishs) {
                    count++;
                }
            }
        }
        if (count >= 7) {
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(250)));
        } else {
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // The adapter is created on the first show and reused afterwards with a fresh copy of the
        // values.
        if (cartAdapter == null) {
            cartAdapter = new CartAdapter(getContext(), new ArrayList<>(cartFoodMap.values()), cartFoodMap, this, utensil, recyclerView);
            cartAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(cartAdapter);
        } else {
            cartAdapter.replaceItems(new ArrayList<>(cartFoodMap.values()));
            cartAdapter.setCartFoodMap(cartFoodMap);
        }
        // The opening animation waits 200 ms. isShow is checked inside the runnable, so repeated
        // calls within the delay start only one animation.
        CartView.this.postDelayed(() -> {
            if (!isShow) {
                isShow = true;
                popCartLayout.setVisibility(VISIBLE);
                translateView.setVisibility(VISIBLE);
                // Measuring with unspecified specs gives the full content height. That height is
                // the start offset for both the list and the tips view as they slide up over 420
                // ms.
                int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                popCartLayout.measure(w, h);
                int measuredHeight = popCartLayout.getMeasuredHeight();
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator translationY = ObjectAnimator.ofFloat(popCartLayout, "translationY", measuredHeight, 0);

                ObjectAnimator tran = ObjectAnimator.ofFloat(mTipsView, "translationY", measuredHeight, 0);
                translationY.setDuration(420);
                tran.setDuration(420);

                animatorSet.play(translationY).with(tran);
                animatorSet.addListener(this);
                animatorSet.start();
            }
        }, 200);
    }

    /**
     * Sums only foods with a count above 0 that are utensils or, in drink restaurants, whose
     * stockFlg is not 1. A promotion price applies to the whole count when set, with no quantity
     * limit and no garnishes. It also resets and refills num.
     */
    private float getTotalPriceWithoutStockAndUtensil() {
        num = 0;
        float money = 0.0f;
        final List<Food> cartFoodList = new ArrayList<>(cartFoodMap.values());
        if (!cartFoodList.isEmpty()) {
            for (Food food : cartFoodList) {
                if (food.count > 0 && (food.isUtensil || (food.stockFlg != 1 && isDrinkRest))) {
                    if (food.isPromotion == 1 && food.promotionPrice > 0) {
                        money += food.promotionPrice * food.count;
                    } else {
                        money += food.itemPrice * food.count;
                    }
                    if (!food.isDaBao) num += food.count;
                }
            }
        }
        return money;
    }

    /**
     * Synchronized, and it resets num. Items with count 0 add nothing. A food without
     * cartOrgItemPrice gets itemPrice written into that field here, so the Food object is
     * modified.
     */
    public synchronized  float getTotalPrice(List<Food> foods) {
        num = 0;
        float money = 0.0f;
        float garnishMoney = 0; // 配菜的钱
        if (foods != null && !foods.isEmpty()) {
            for (Food food : foods) {
                garnishMoney = 0;
                if (food.selectedGarnishs != null && food.selectedGarnishs.size() > 0) {
                    for (Garnish garnish : food.selectedGarnishs) {
                        if (garnish != null && garnish.garnishCount > 0) {
                            garnishMoney += garnish.garnishPrice * garnish.garnishCount;
                        }
                    }
                }
                if (food.cartOrgItemPrice <= 0) {
                    food.cartOrgItemPrice = food.itemPrice;
                }
                float totalPrice = food.cartOrgItemPrice + garnishMoney;
                if (food.count > 0) {
                    // Limited offer: the first promotion_quantity units cost promotionPrice plus
                    // garnishes, the rest cost cartOrgItemPrice plus garnishes. Example: count 5,
                    // quantity 2, promo 8, original 12, garnish 1 gives 2*9 + 3*13 = 57, and count
                    // 1 gives 9. A promotion with no quantity goes to the plain branch at the
                    // original price.
                    if (food.isPromotion == 1 && food.promotionPrice > 0 && food.promotion_quantity > 0) {// 限量
                        float promotionGarnishPrice = garnishMoney + food.promotionPrice;
                        int orgItemCount = 0;
                        int promotionItemCount = 0;
                        if (food.count >= food.promotion_quantity) {
                            promotionItemCount = food.promotion_quantity;
                            if (food.count - food.promotion_quantity > 0) {
                                orgItemCount = food.count - food.promotion_quantity;
                            }
                        } else { // 小于限量的全部算作打折的
                            promotionItemCount = food.count;
                        }
                        money += promotionGarnishPrice * promotionItemCount + totalPrice * orgItemCount;
                    } else {
                        money += totalPrice * food.count;
                    }
                    if (!food.isDaBao) num += food.count;
                }
            }
        }
        return money;
    }

    public synchronized float getSeeItemTotalPrice(List<Food> foods, List<String> itemIds) {
        // Visits the ids in order and, for each id, every food with that itemId, so a food is
        // counted once per matching id. Each unit price, garnishes included, is cast to int before
        // multiplying: garnish 1 plus promotion 8.5 with count 2 gives 18.
        num = 0;
        float money = 0.0f;
        int garnishMoney = 0; // 配菜的钱
        if (foods != null && !foods.isEmpty() && !LocaleUtils.isEmptyList(itemIds)) {
            for (String currentId : itemIds) {
                for (Food food : foods) {
                    if (currentId.equals(food.itemId)) {
                        garnishMoney = 0;
                        if (food.selectedGarnishs != null && food.selectedGarnishs.size() > 0) {
                            for (Garnish garnish : food.selectedGarnishs) {
                                if (garnish != null && garnish.garnishCount > 0) {
                                    garnishMoney += garnish.garnishPrice * garnish.garnishCount;
                                }
                            }
                        }
                        if (food.count > 0) {
                            if (food.isPromotion == 1 && food.promotionPrice > 0) {
                                money += (int) (garnishMoney + food.promotionPrice) * food.count;
                            } else {
                                money += (int) (garnishMoney + food.itemPrice) * food.count;
                            }
                            if (!food.isDaBao) num += food.count;
                        }
                    }
                }
            }
        }
        return money;
    }

    /**
     * 按单品id或分类id计算该食物的总价，不匹配时返回0
     */
    private float getItemIdOrCatergoryIdTotalPrice2(Food food, List<String> ids, boolean isItemId) {
        // Matches the food's itemId or categoryId against ids and prices only the first match.
        // Unit price plus garnishes is truncated to int, so 10.8 with count 3 gives 30. A count of
        // 0 or no match gives 0.
        String currentId = isItemId ? food.itemId : food.categoryId;
        int garnishMoney = 0; // 配菜的钱
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).equals(currentId)) {
                float money = 0.0f;
                if (food.selectedGarnishs != null && food.selectedGarnishs.size() > 0) {
                    for (Garnish garnish : food.selectedGarnishs) {
                        if (garnish != null && garnish.garnishCount > 0) {
                            garnishMoney += garnish.garnishPrice * garnish.garnishCount;
                        }
                    }
                }
                if (food.count > 0) {
                    int price;
                    if (food.isPromotion == 1 && food.promotionPrice > 0) {
                        price = (int) (garnishMoney + food.promotionPrice);
                    } else {
                        price = (int) (garnishMoney + food.itemPrice);
                    }
                    money = price * food.count;
                }
                return money;
            }
        }
        return 0.0f;
    }

    public synchronized float getTotalPrice() {
        // Applies the same pricing as getTotalPrice(List) to the whole cart, utensils and drinks
        // included. This is the figure compared with minCharge and shown in the bar; it requires
        // cartFoodMap to be set.
        num = 0;
        float money = 0.0f;
        float garnishMoney = 0; // 配菜的钱
        final List<Food> cartFoodList = new ArrayList<>(cartFoodMap.values());
        if (!cartFoodList.isEmpty()) {
            for (Food food : cartFoodList) {
                garnishMoney = 0;
                if (food.selectedGarnishs != null && food.selectedGarnishs.size() > 0) {
                    for (Garnish garnish : food.selectedGarnishs) {
                        if (garnish != null && garnish.garnishCount > 0) {
                            garnishMoney += garnish.garnishPrice * garnish.garnishCount;
                        }
                    }
                }
                if (food.cartOrgItemPrice <= 0) {
                    food.cartOrgItemPrice = food.itemPrice;
                }
                float totalPrice = food.cartOrgItemPrice + garnishMoney;
                if (food.count > 0) {
                    if (food.isPromotion == 1 && food.promotionPrice > 0 && food.promotion_quantity > 0) {// 限量
                        float promotionGarnishPrice = garnishMoney + food.promotionPrice;
                        int orgItemCount = 0;
                        int promotionItemCount = 0;
                        if (food.count >= food.promotion_quantity) {
                            promotionItemCount = food.promotion_quantity;
                            if (food.count - food.promotion_quantity > 0) {
                                orgItemCount = food.count - food.promotion_quantity;
                            }
                        } else { // 小于限量的全部算作打折的
                            promotionItemCount = food.count;
                        }
                        money += promotionGarnishPrice * promotionItemCount + totalPrice * orgItemCount;
                    } else {
                        money += totalPrice * food.count;
                    }
                    if (!food.isDaBao) num += food.count;
                }
            }
        }
        return money;
    }


    /**
     * Invoked with null after the clear button empties the cart.
     */
    public interface CartClearListener {
        void ClearOrDel(LinkedHashMap<String, Food> cartFood);
    }

    public CartClearListener mClearLinstenner;

    private void deleteCartFood(ModifyCartResp resp, boolean isDelete) {
        // errorItems lists the foods the server rejected, and they are removed from storage by
        // suffix. If nothing remains, or the user chose to go back (isDelete), AddCartAndRefresh
        // is called on a RestaurantDetailsActivity host. Otherwise cartFoodMap is reloaded and the
        // clear-and-resubmit round runs again. Empty errorItems does nothing.
        if (resp == null) return;
        List<String> removeKeys = resp.data.errorItems;
        if (!LocaleUtils.isEmptyList(removeKeys)) {// 删除破的食物
            final LinkedHashMap<String, Food> temp = CartManager.removeFoodsBySuffix(getAddCartBranchId(), resp.data.errorItems);
            if (temp.size() <= 0 || isDelete) {
                if (activity instanceof RestaurantDetailsActivity) {
                    ((RestaurantDetailsActivity) activity).AddCartAndRefresh();
                }
            } else {
                cartFoodMap = CartManager.getShopFoods(getAddCartBranchId());// 重新获取购物车的最新数据
                deleteCart();
            }
        }
    }

    // 判断预付前 是否存在未完成 的订单
    private void checkUnPaymentOrder(Address address) {
        // A non-empty message from getUnPayment is shown as HTML, in legacy mode on Android N and
        // later. Code 1 only informs the user and stops; code 2 lets the user continue through the
        // right button; any other code with a message does nothing. No data, or an empty message,
        // goes straight to the order page.
        if (unPaymentData != null && !TextUtils.isEmpty(unPaymentData.msg)) {
            Spanned html;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                html = Html.fromHtml(unPaymentData.msg, Html.FROM_HTML_MODE_LEGACY);
            } else {
                html = Html.fromHtml(unPaymentData.msg);
            }
            switch (unPaymentData.code) {
                case 1: {
                    new BuilderDialog.Builder(activity).setMessage(html).setItemBtnText(activity.getString(R.string.i_knew)).build().showDialog();
                }

                break;
                case 2: {
                    DialogUtils.showRichTextDialog(getContext(), html, new PublicDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            super.onLeftClick();
                            MobclickAgent.onEvent(getContext(), "UnPaymentAlert", "取消");
                        }

                        @Override
                        public void onRightClick() {
                            MobclickAgent.onEvent(getContext(), "UnPaymentAlert", "确定");
                            go2CheckOrderActivity(address);
                        }
                    });
                }
                break;
            }
        } else {
            go2CheckOrderActivity(address);
        }
    }

    // 打开确认订单页面
    private void go2CheckOrderActivity(Address address) {
        // Stops without navigating when addCartData has not stored a cart. The restaurant is
        // handed over through OrderContext, and a RestaurantDetailsActivity host adds its source
        // extras.
        Intent intent = new Intent(getContext(), MakeOrderActivity.class);
        if (cartResponse == null) return;
        intent.putExtra("cart", cartResponse);
        OrderContext.setRestaurant(restaurant);
        intent.putExtra("address", address);
        if (activity instanceof RestaurantDetailsActivity) {
            intent.putExtra("fromType", ((RestaurantDetailsActivity) activity).fromType);
            intent.putExtra("External", ((RestaurantDetailsActivity) activity).External);
            intent.putExtra("surl", ((RestaurantDetailsActivity) activity).surl);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void preferenceSettingResult() {
        // Re-runs the pending-order check with the cached cart address. It only navigates if a
        // cart response is already stored.
        Address address = AppCache.getCartAddress();
        checkUnPaymentOrder(address);
    }

    /**
     * 获取未支付订单信息
     */
    private void getUnPayment() {
        // Only onSuccess assigns unPaymentData: errorCode 0 stores the data, any other code clears
        // it and shows the message, and a failed request leaves the previous value in place.
        ApiClient.getInstance().fetchUnPayment(UserPrefs.getCustomerId(), location)
                .subscribe(new ResponseObserver<UnPaymentResp>() {
                    @Override
                    public void onSuccess(UnPaymentResp resp) {
                        if (resp.errorCode == 0) {
                            unPaymentData = resp.data;
                        } else {
                            unPaymentData = null;
                            ToastUtils.show(resp.message);
                        }
                    }
                });
    }

    /**
     * 清空服务端购物车后重新提交当前购物车
     */
    public void deleteCart() {
        // The order button stays disabled through the round. It is re-enabled on any failure or
        // when addCartData answers.
        tvOrder.setEnabled(false);
        deleteCart(false, 2);
    }

    private void deleteCart(boolean isClickClearBtn, int type) {
        // Builds the request map. seller_type is 2 when restaurant.branchType is 1 and 1
        // otherwise, so the restaurant must be set; type is sent as text. An exception thrown
        // while building is only logged.
        try {
            HashMap<String, Object> map = new LinkedHashMap<>();
            map.put("customerId", UserPrefs.getCustomerId());
            map.put("branchId", getAddCartBranchId());
            if (!TextUtils.isEmpty(location)) {
                map.put("gLocation", location);
            }
            map.put("seller_type", restaurant.branchType == 1 ? 2 : 1);
            map.put("type", type + "");
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(map));
            Observable cart = ApiClient.getInstance().fetchModifyCart(requestBody);
            // The clear-button path runs without a loading dialog and ignores the server's answer,
            // apart from re-enabling the order button on failure.
            if (!isClickClearBtn) {
                cart = cart.compose(RxTransformers.withLoadingDialogDefault(activity));
            }
            // Binding to the activity lifecycle ends the subscription when the host is destroyed.
            cart.compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) activity)) // 用于activity声明周期与task绑定
                    .subscribe(new ResponseObserver<ModifyCartResp>() {

                        @Override
                        public void onFail(Throwable e) {
                            super.onFail(e);
                            tvOrder.setEnabled(true);
                            if (!isClickClearBtn) ToastUtils.show(getResources().getString(R.string.confirm_failed_hint));
                        }

                        @Override
                        public void onSuccess(ModifyCartResp resp) {
                            if (!isClickClearBtn) {
                                if (resp.errorCode == 0) { // 清空成功之后  需要再次添加刚才的数据
                                    // The same map is reused for the resubmission, now with type
                                    // 0, allDelFood 1 and the filtered food list, so customerId,
                                    // branchId, seller_type and gLocation carry over.
                                    map.put("type", "0");
                                    map.put("allDelFood", 1);
                                    final List<Food> cartFoodList = new ArrayList<>(cartFoodMap.values());
                                    Food utensilExtractFood = null;
                                    for (int i = 0; i < cartFoodList.size(); i++) {
                                        Food food = cartFoodList.get(i);
                                        if (food.isUtensil) {
                                            // Removing at i and stepping back keeps the loop on
                                            // the element that shifted into position i.
                                            cartFoodList.remove(i--);
                                            utensilExtractFood = food; // 把餐具提出来，最后再添加，使餐具项是购物车的最后一项
                                            continue;
                                        }
                                        if (food.isLargess) { // 过滤赠送项
                                            cartFoodList.remove(i--);
                                            continue;
                                        }
                                        // 过滤打包费
                                        if(food.itemId.equals("dabaofei")){
                                            cartFoodList.remove(i--);
                                        }
                                    }
                                    // A utensil is resubmitted only when its count is above 0; a
                                    // count-0 utensil stays local.
                                    if (utensilExtractFood != null && utensilExtractFood.count > 0)
                                        cartFoodList.add(utensilExtractFood); //餐具选中时  添加到数据的最后去
                                    map.put("food", cartFoodList);
                                    if (!TextUtils.isEmpty(location)) {
                                        map.put("gLocation", location);
                                    }
                                    // 再次添加购物车项
                                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                                    addCartData(requestBody);
                                } else {
                                    tvOrder.setEnabled(true);
                                    ToastUtils.show(resp.message);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logTaggedDebug("dddd", e.getMessage());
        }
    }

    private void addCartData(RequestBody requestBody) {
        // On success the server's Cart is stored as cartResponse, which go2CheckOrderActivity
        // needs, and deliveryTime is copied onto the restaurant; Integer.parseInt throws on text
        // that is not a whole number.
        ApiClient.getInstance().fetchModifyCart(requestBody)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) activity))  // 用于activity声明周期与task绑定
                .compose(RxTransformers.withLoadingDialogDefault(activity))
                .subscribe(new ResponseObserver<ModifyCartResp>() {

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        tvOrder.setEnabled(true);
                        ToastUtils.show(getResources().getString(R.string.confirm_failed_hint));
                    }

                    @Override
                    public void onSuccess(ModifyCartResp resp) {
                        if (resp.errorCode == 0) {
                            tvOrder.setEnabled(true);
                            cartResponse = resp.data;
                            if (cartResponse != null && !TextUtils.isEmpty(cartResponse.deliveryTime)) {
                                restaurant.deliveryTime = Integer.parseInt(cartResponse.deliveryTime);
                            }

                            // Records the utensil count returned by the server as an analytics
                            // event.
                            if(cartResponse!=null&&cartResponse.utensils!=null){
                                MobclickAgent.onEvent(getContext(), "Cart_AddUtensils", "" + cartResponse.utensils.count);
                            }

                            // Checkout moves on only after the resubmission succeeds, using the
                            // cached cart address.
                            checkUnPaymentOrder(AppCache.getCartAddress());
                        }  else {
                            tvOrder.setEnabled(true);
                            // The order button is re-enabled. With errorItems the user picks one
                            // of two ways to remove them; without errorItems only the message is
                            // shown.
                            Cart data = resp.data;
                            //删除破的项
                            if (data != null && !LocaleUtils.isEmptyList(data.errorItems)) {
                                // The left button (back to cart) passes isDelete true, which stops
                                // after the local removal and refresh; the right button (remove and
                                // pay) passes false, which resubmits what remains.
                                DialogUtils.showPublicDialog(
                                        activity,
                                        resp.message,
                                        activity.getString(R.string.delete_fault),
                                        activity.getString(R.string.delete_and_pay),
                                        new PublicDialog.OnButtonClickListener() {

                                            @Override
                                            public void onLeftClick() {
                                                MobclickAgent.onEvent(mContext, "Cart_DelectDishes", "2");
                                                deleteCartFood(resp, true);
                                            }

                                            @Override
                                            public void onRightClick() {
                                                MobclickAgent.onEvent(mContext, "Cart_DelectAndPay", "2");
                                                deleteCartFood(resp, false);
                                            }

                                        });
                            } else {
                                ToastUtils.show(resp.message);
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        isAnimationEnd = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // After a finished dismiss, the tips view is reset to 0, the list and the overlay are
        // hidden and the bar is refreshed. Taps are re-enabled after either direction.
        isAnimationEnd = true;
        if (!isShow) {
            mTipsView.setTranslationY(0);
            popCartLayout.setVisibility(GONE);
            translateView.setVisibility(GONE);

            updateBottomView();
        }

        translateView.setEnabled(true);
        bottom.setEnabled(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    private float getOrginalPrice(List<Food> foods) {
        // Price with no promotion: cartOrgItemPrice, or itemPrice when that is 0, plus garnishes,
        // times count. Example: count 5, original 12, garnish 1 gives 65, against 57 from the
        // limited-offer total, so the bar strikes through 65.
        float money = 0f;
        if (!LocaleUtils.isEmptyList(foods)) {
            float garnishMoney = 0; // 配菜的钱
            for (Food food : foods) {
                List<Garnish> selectedGarnishs = food.selectedGarnishs;
                garnishMoney = 0;
                if (selectedGarnishs != null && selectedGarnishs.size() > 0) {
                    for (Garnish garnish : food.selectedGarnishs) {
                        if (garnish != null && garnish.garnishCount > 0) {
                            garnishMoney += garnish.garnishPrice * garnish.garnishCount;
                        }
                    }
                }
                float cartOrgItemPrice = food.cartOrgItemPrice != 0 ? food.cartOrgItemPrice : food.itemPrice;
                money += (garnishMoney + cartOrgItemPrice) * food.count;
            }

        }
        return money;
    }

    public boolean isShowOrga(List<Food> foods) {
        // True when any food has a limited-quantity promotion. updateBottomView then compares the
        // totals to decide whether to show the struck-through price.
        if (!LocaleUtils.isEmptyList(foods)) {
            for (Food food : foods) {
                if (food.isPromotion == 1 && food.promotion_quantity > 0) {// 限量
                    return true;
                }
            }
        }
        return false;
    }


    private void filterPrivilege(boolean isseeItem) {
        // mActiviteResp.data must be non-null; updateBottomView checks this before calling.
        for (ActiviteResp.Activite activite : mActiviteResp.data) {
            filterJianOrZeng(activite, isseeItem);
        }
    }

    private void filterJianOrZeng(ActiviteResp.Activite activite, boolean isSeeItem) {
        // An offer applies when its userType equals promoUserType, when promoUserType is empty, or
        // when userType is "0"; other offers are skipped.
        if ((activite.userType != null && activite.userType.equals(activite.promoUserType))
                || (TextUtils.isEmpty(activite.promoUserType))
                || "0".equals(activite.userType)) {// 如果相同 或者是 那么取对应的activite
            // 50满赠
            if (50 == activite.strategyType) {
                // Each gift limit is stamped with the offer's buy type, user type and promo id. It
                // is kept when the counted total is 0, or when it names no items, or when it names
                // the itemId of some counted food.
                if (activite.giftLimits != null) {
                    for (ZengLimit zeng : activite.giftLimits) {
                        zeng.setBuyItemType(activite.buyItemType);
                        zeng.setUserType(activite.promoUserType);
                        zeng.setPromId(activite.promoId);
                        if (getTotalPrice(fiterFood) == 0) {// 没有添加菜进来时
                            if (!isSeeItem) {
                                mZengLimitList.add(zeng);
                            } else {
                                mSeeItemZengLimitList.add(zeng);
                            }
                        } else {
                            for (int i = 0; i < fiterFood.size(); i++) {
                                Food food = fiterFood.get(i);
                                // Item ids are matched against itemId only, whatever the buy type.
                                // The break keeps a limit from being added twice.
                                if (!isEmptyList(zeng.getItemIds()) &&
                                        !zeng.getItemIds().contains(food.itemId)) { // 非空 但是不包含的条件

                                } else {
                                    // 空的情况 或者 包含的情况
                                    if (!isSeeItem) {
                                        mZengLimitList.add(zeng);
                                    } else {
                                        mSeeItemZengLimitList.add(zeng);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // 10减免
            } else if (10 == activite.strategyType) {
                // One JianLimit is built per offer. With a total above 0 it is kept when it has no
                // ids, or has buy type "10" and an id equal to some food's itemId, or "20" and an
                // id equal to some categoryId. A limit with ids and any other buy type is never
                // kept.
                JianLimit jian = new JianLimit();
                jian.setBuyItemType(activite.buyItemType);
                jian.setDerateAmount(activite.derateAmount);
                jian.setLimitAmount(activite.limitAmount);
                jian.setItemIds(activite.itemIds);
                jian.setUserType(activite.promoUserType);
                jian.setPromId(activite.promoId);
                // A total of 0 also covers a filtered list whose foods all have count 0; the offer
                // is then kept without any matching.
                if (getTotalPrice(fiterFood) == 0) {// 没有添加菜进来时
                    if (!isSeeItem) {
                        mJianLimitList.add(jian);
                    } else {
                        mSeeItemJianLimitList.add(jian);
                    }
                } else {
                    for (int i = 0; i < fiterFood.size(); i++) { // 选中食物
                        Food food = fiterFood.get(i);
                        String buyItemType = activite.buyItemType;
                        if (!isEmptyList(activite.itemIds)) {
                            if ("10".equals(buyItemType)) { // 10 单品类型
                                if (activite.itemIds.contains(food.itemId)) {
                                    if (!isSeeItem) {
                                        mJianLimitList.add(jian);
                                    } else {
                                        mSeeItemJianLimitList.add(jian);
                                    }
                                    break;
                                }
                            } else if ("20".equals(buyItemType)) {// 20 类型
                                if (activite.itemIds.contains(food.categoryId)) {
                                    if (!isSeeItem) {
                                        mJianLimitList.add(jian);
                                    } else {
                                        mSeeItemJianLimitList.add(jian);
                                    }
                                    break;
                                }
                            }
                        } else {
                            if (!isSeeItem) {
                                mJianLimitList.add(jian);
                            } else {
                                mSeeItemJianLimitList.add(jian);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置购物车下面 锚点 tips
     */
    public void setmargin() {
        // Sets the host's content bottom margin. When the tips show, the margin is bar plus tips
        // height, read in a post so the tips have been measured; otherwise it is 60dp for the bar
        // alone. SeeFoodItemActivity gets 0 when its cart is hidden; RestaurantDetailsActivity is
        // left unchanged then.
        if (mContext instanceof RestaurantDetailsActivity) {
            final RestaurantDetailsActivity restaurantDetailsActivity = (RestaurantDetailsActivity) mContext;

            if (mTipsView.getVisibility() == VISIBLE) {
                mTipsView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (restaurantDetailsActivity.getCartView().getVisibility() == VISIBLE)
                            ((RestaurantDetailsActivity) mContext).setCotentMargin(getbottomViewHight() + mTipsView.getMeasuredHeight());
                    }
                });
            } else {
                if (restaurantDetailsActivity.getCartView().getVisibility() == VISIBLE)
                    ((RestaurantDetailsActivity) mContext).setCotentMargin(DensityUtils2.dp2px(60));
            }
        }

        if (mContext instanceof SeeFoodItemActivity) {
            final SeeFoodItemActivity seeFoodItemActivity = (SeeFoodItemActivity) mContext;
            if (seeFoodItemActivity.getCartView().getVisibility() == VISIBLE) {
                if (mTipsView.getVisibility() == VISIBLE) {
                    mTipsView.post(new Runnable() {
                        @Override
                        public void run() {
                            seeFoodItemActivity.setCotentMargin(getbottomViewHight() + mTipsView.getMeasuredHeight());
                        }
                    });
                } else {
                    seeFoodItemActivity.setCotentMargin(DensityUtils2.dp2px(60));
                }
            } else {
                seeFoodItemActivity.setCotentMargin(0);
            }
        }
    }


    public void updateBottomView() {
        // Without a cart nothing is updated. Otherwise the steps run in this order: no-utensil
        // tip, promotion text, happy-time tip, listeners, order button and badge, prices, tips
        // visibility and host margins.
        if (this.cartFoodMap == null) return;

        //========================================= 判断是否显示ShowCase ===================================
        for (Food food : this.cartFoodMap.values()) {
            // Each pass overwrites the visibility, so only the last entry decides. handleUtensil
            // keeps the utensil last, so the tip shows when the utensil has count 0 and other
            // foods exist.
            if (food.isUtensil && food.count == 0 && this.cartFoodMap.values().size() > 1) {
                WxShareConfigResp.WxShareConfigInfo configBean = JsonUtils.fromJson3(SpUtils.getStringOrEmpty("WxShareConfigBean"), WxShareConfigResp.WxShareConfigInfo.class);
                final String text = (configBean != null && !TextUtils.isEmpty(configBean.noCutleryTips)) ? configBean.noCutleryTips : getString(R.string.no_ware_turn_on);
                utilsShowCase.setVisibility(VISIBLE);
                utilsShowCase.setText(text);
            } else {
                utilsShowCase.setVisibility(GONE);
            }
        }
        if (this.cartFoodMap.values().size() == 0){
            utilsShowCase.setVisibility(GONE);
        }
        //----------------------------- 判断是否显示ShowCase END ------------------------------------------------------

        this.cutMonkey = 0;
        // Both are reset on each refresh, so a reduction from an earlier cart is not subtracted
        // when no reduction applies now.
        this.cutMonkeyLimit = 0;
        if (mActiviteResp != null && !isEmptyList(mActiviteResp.data)) {
            // This visibility is provisional; later steps hide or show the view again.
            mShowPrivilege.setVisibility(VISIBLE);
            clearList(mJianLimitList);
            clearList(mNagetiveJianList);
            clearList(mPositiveJianList);

            clearList(mZengLimitList);
            clearList(mNagetiveZengLimitList);
            clearList(mPositiveZengLimitList);

            // fiterFood is refilled before filterPrivilege, which needs it to match offers against
            // counted foods.
            clearList(fiterFood);
            mShowJianText = "";
            mShowZengText = "";
            filterFood(isDrinkRest);
            filterPrivilege(false);

            if (!isEmptyList(mJianLimitList)) { // 优惠信息不为空
                // With nothing counted yet, the offer with the lowest threshold is advertised,
                // ties going to the larger reduction; thresholds of 1 or less use the one-yuan
                // wording. Otherwise sumJianTotalPrice chooses the text and sets cutMonkey.
                if (getTotalPrice(fiterFood) == 0) {// 没有添加菜进来时
                    mShowPrivilege.setVisibility(VISIBLE);
                    sortJianOriginList(mJianLimitList); // 按最低门槛排序
                    JianLimit jianLimit = mJianLimitList.get(0);
                    if (jianLimit.getLimitAmount() > 1) {
                        mShowJianText = String.format(Locale.CHINA, getString(R.string.cart_full_reduction),
                                TextHelper.formatDecimal(jianLimit.getLimitAmount()),
                                TextHelper.formatDecimal(jianLimit.getDerateAmount()))
                                + (isEmptyList(jianLimit.getItemIds()) ? "" : getString(R.string.room)) + getEndText2(jianLimit.getUserType());
                    } else {
                        mShowJianText = String.format(Locale.CHINA, getString(R.string.shopping_cart_full_one_yuan),
                                TextHelper.formatDecimal(jianLimit.getDerateAmount()))
                                + (isEmptyList(jianLimit.getItemIds()) ? "" : getString(R.string.room)) + getEndText2(jianLimit.getUserType());
                    }
                } else {
                    mShowPrivilege.setVisibility(VISIBLE);
                    sumJianTotalPrice();
                }
            } else {
                mShowPrivilege.setVisibility(GONE);
            }

            if (!isEmptyList(mZengLimitList)) {
                mShowPrivilege.setVisibility(VISIBLE);
                // Gifts follow the same pattern: the lowest cost is advertised before anything is
                // counted, otherwise sumZengTotalPrice builds the text. mShowJianText is already
                // set by now, and showEnWorld uses it for capitalisation.
                if (getTotalPrice(fiterFood) == 0) {// 没有添加菜进来时
                    sortZengOriginList(mZengLimitList);
                    ZengLimit zengLimit = mZengLimitList.get(0);
                    if (zengLimit.getCostValue() > 1) { // 满大于1元
                        mShowZengText = String.format(Locale.CHINA, getString(R.string.shopping_cart_full_F), TextHelper.formatDecimal(zengLimit.getCostValue()))
                                + (isEmptyList(zengLimit.getItemIds()) ? "" : getString(R.string.room)) + getEndText2(zengLimit.getUserType());
                    } else { // 小于1元 是1元以下
                        mShowZengText = String.format(Locale.CHINA, getString(R.string.shopping_cart_gift_less_than_one_yuan), zengLimit.getCostValue())
                                + (isEmptyList(zengLimit.getItemIds()) ? "" : getString(R.string.room)) + getEndText2(zengLimit.getUserType());
                    }
                } else {
                    sumZengTotalPrice();
                }
            } else {
                mShowPrivilege.setVisibility(GONE);
            }

            // 单品活动
            if (mContext instanceof SeeFoodItemActivity) {
                // On the single-item page only that item's offers are shown: the SeeItem lists
                // when they are filled, otherwise general offers whose promo id equals
                // mSitemPromoId. These lists are used in stored order without sorting, and
                // PromotionCalculator words the text once foods are counted.
                PromotionCalculator calculator = PromotionCalculator.getInstance(mContext);
                String jianStr = "";
                String zengStr = "";
                // 减免
                List<JianLimit> tempList = new ArrayList<>();
                if (!TextUtils.isEmpty(mSitemPromoId) && !LocaleUtils.isEmptyList(mJianLimitList) && LocaleUtils.isEmptyList(mSeeItemJianLimitList)) {
                    for (JianLimit currentLimit : mJianLimitList) {
                        if (TextUtils.equals(mSitemPromoId, currentLimit.getmPromId()))
                            tempList.add(currentLimit);
                    }
                } else if (!LocaleUtils.isEmptyList(mSeeItemJianLimitList)) {
                    tempList = mSeeItemJianLimitList;
                }
                if (!LocaleUtils.isEmptyList(tempList)) {
                    if (getTotalPrice(fiterFood) == 0) {// 没有添加菜进来时
                        mShowPrivilege.setVisibility(VISIBLE);
                        JianLimit jianLimit = tempList.get(0);
                        if (jianLimit.getLimitAmount() > 1) {
                            jianStr = String.format(Locale.CHINA, getString(R.string.cart_full_reduction),
                                    TextHelper.formatDecimal(jianLimit.getLimitAmount()),
                                    TextHelper.formatDecimal(jianLimit.getDerateAmount()))
                                    + (isEmptyList(jianLimit.getItemIds()) ? "" : getString(R.string.room)) + getEndText2(jianLimit.getUserType());
                        } else {
                            jianStr = String.format(Locale.CHINA, getString(R.string.shopping_cart_full_one_yuan),
                                    TextHelper.formatDecimal(jianLimit.getDerateAmount()))
                                    + (isEmptyList(jianLimit.getItemIds()) ? "" : getString(R.string.room)) + getEndText2(jianLimit.getUserType());
                        }
                    } else {
                        mShowPrivilege.setVisibility(VISIBLE);
                        jianStr = calculator.getJianMessage(fiterFood, tempList);
                    }
                }

                //满赠
                List<ZengLimit> tempZengList = new ArrayList<>();
                if (!TextUtils.isEmpty(mSitemPromoId) && !LocaleUtils.isEmptyList(mZengLimitList) && LocaleUtils.isEmptyList(mSeeItemZengLimitList)) {
                    for (ZengLimit currentLimit : mZengLimitList) {
                        if (TextUtils.equals(mSitemPromoId, currentLimit.getmPromId()))
                            tempZengList.add(currentLimit);
                    }
                } else if (!LocaleUtils.isEmptyList(mSeeItemZengLimitList)) {
                    tempZengList = mSeeItemZengLimitList;
                }

                if (!LocaleUtils.isEmptyList(tempZengList)) {
                    mShowPrivilege.setVisibility(VISIBLE);
                    if (getTotalPrice(fiterFood) == 0) {// 没有添加菜进来时
                        ZengLimit zengLimit = tempZengList.get(0);
                        if (zengLimit.getCostValue() > 1) { // 满大于1元
                            zengStr = String.format(Locale.CHINA, getString(R.string.shopping_cart_full_F),
                                    TextHelper.formatDecimal(zengLimit.getCostValue()))
                                    + (isEmptyList(zengLimit.getItemIds()) ? "" : getString(R.string.room)) + getEndText2(zengLimit.getUserType());
                        } else { // 小于1元 是1元以下
                            zengStr = String.format(Locale.CHINA, getString(R.string.shopping_cart_gift_less_than_one_yuan),
                                    zengLimit.getCostValue())
                                    + (isEmptyList(zengLimit.getItemIds()) ? "" : getString(R.string.room)) + getEndText2(zengLimit.getUserType());
                        }
                    } else {
                        zengStr = calculator.getZengMessage(fiterFood, tempZengList);
                    }
                }

                // Joins the two texts with the "and" string, adding a space outside Chinese, and
                // colours their digits.
                if (!TextUtils.isEmpty(jianStr + zengStr)) {
                    mShowPrivilege.setVisibility(VISIBLE);
                    setNumberTextColor(
                            jianStr
                                    + ((!TextUtils.isEmpty(zengStr) && !TextUtils.isEmpty(jianStr)) ? (getString(R.string.and) + (LocaleUtils.isChineseLanguage() ? "" : " ")) : "")
                                    + zengStr
                            , mShowPrivilege, mContext, R.color.color_ff7800);

                } else {
                    mShowPrivilege.setVisibility(GONE);
                }

            } else {
                // Other hosts join mShowJianText and mShowZengText the same way. With both empty,
                // the view keeps whatever visibility the earlier steps left.
                if (!TextUtils.isEmpty(mShowJianText + mShowZengText)) {
                    mShowPrivilege.setVisibility(VISIBLE);
                    setNumberTextColor(
                            mShowJianText
                                    + ((!TextUtils.isEmpty(mShowZengText) && !TextUtils.isEmpty(mShowJianText)) ? (getString(R.string.and) + (LocaleUtils.isChineseLanguage() ? "" : " ")) : "")
                                    + mShowZengText
                            , mShowPrivilege, mContext, R.color.color_ff7800);

                }
            }
        } else {
            mShowPrivilege.setVisibility(GONE);
        }

        // Full-cart total. This call also resets num to the full cart's unit count, which the
        // steps below use.
        final float totalPrice = getTotalPrice();
        if (!TextUtils.isEmpty(HappyTimePrice)) {
            mHapppyTimeTip.setVisibility(VISIBLE);

            String stringOneMore = "";
            //判断是否免配送费
            if (totalPrice == 0f) {
                // The happy-time tip has three states: empty cart, threshold reached, and below
                // the threshold. Each state has one wording when happySalePrice is below
                // deliveryPrice and another otherwise. Example: threshold 30 and total 22 give a
                // remaining 8 in the so_close text.
                if (NumberUtils.parseFloat(happySalePrice) < NumberUtils.parseFloat(deliveryPrice)) {
                    stringOneMore = String.format(Locale.CHINA, getString(R.string.err_one_more_one),
                            TextHelper.formatDecimal(NumberUtils.parseFloat(HappyTimePrice).floatValue()),
                            TextHelper.formatDecimal(NumberUtils.parseFloat(happySalePrice).floatValue()));
                } else if (NumberUtils.parseFloat(happySalePrice) >= NumberUtils.parseFloat(deliveryPrice)) {
                    stringOneMore = String.format(Locale.CHINA, getString(R.string.err_one_more),
                            TextHelper.formatDecimal(NumberUtils.parseFloat(HappyTimePrice).floatValue()));
                }
            } else if (totalPrice >= NumberUtils.parseFloat(HappyTimePrice)) {
                if (NumberUtils.parseFloat(happySalePrice) < NumberUtils.parseFloat(deliveryPrice)) {
                    stringOneMore = String.format(Locale.CHINA, getString(R.string.ok_one_more_one),
                            TextHelper.formatDecimal(Float.parseFloat(HappyTimePrice)),
                            TextHelper.formatDecimal(NumberUtils.parseFloat(happySalePrice).floatValue()));
                } else if (NumberUtils.parseFloat(happySalePrice) >= NumberUtils.parseFloat(deliveryPrice)) {
                    stringOneMore = String.format(Locale.CHINA, getString(R.string.ok_one_more),
                            TextHelper.formatDecimal(Float.parseFloat(HappyTimePrice)));
                }
            } else {
                if (NumberUtils.parseFloat(happySalePrice) < NumberUtils.parseFloat(deliveryPrice)) {
                    float sale2 = (NumberUtils.parseFloat(HappyTimePrice) - totalPrice);
                    stringOneMore = String.format(Locale.CHINA, getString(R.string.so_close),
                            TextHelper.formatDecimal(sale2),
                            TextHelper.formatDecimal(NumberUtils.parseFloat(happySalePrice).floatValue()));
                } else if (NumberUtils.parseFloat(happySalePrice) >= NumberUtils.parseFloat(deliveryPrice)) {
                    float sale2 = (NumberUtils.parseFloat(HappyTimePrice) - totalPrice);
                    stringOneMore = String.format(Locale.CHINA, getString(R.string.so_close_one_more),
                            TextHelper.formatDecimal(sale2));
                }
            }

            // Two tab characters are appended to the tip, and the last one becomes the happy icon.
            setHappyNumberTextColor(stringOneMore, mHapppyTimeTip, mContext, R.color.color_ff7800, 2, mContext.getResources().getDrawable(R.drawable.happy_icon));
            mHapppyTimeTip.setOnClickListener(view -> showHappyDialog());
        } else {
            mHapppyTimeTip.setVisibility(GONE);
        }

        // Listeners are notified after the totals and num are recomputed.
        if (mCountChangeListener != null) mCountChangeListener.FoodNumChange();
        if (mDrinkCountChangeListener != null) mDrinkCountChangeListener.FoodNumChange();
        // num here counts every non-isDaBao unit in the cart, utensils with a count above 0
        // included.
        if (num > 0) {

            // A cart holding only the utensil cannot be ordered.
            if (utensil != null && cartFoodMap.containsKey(utensil.itemId) && cartFoodMap.size() == 1) {
                tvOrder.setEnabled(false);
                tvOrder.setBackgroundResource(R.drawable.gray_cart_btn);
            } else {
                tvOrder.setBackgroundResource(R.drawable.star_btn);
                tvOrder.setEnabled(true);
                // Example: a minimum of 20 with a total of 14.5 shows a difference of 5.5 and
                // keeps the button disabled.
                if (minCharge > 0 && totalPrice < minCharge) {
                    tvOrder.setBackgroundResource(R.drawable.gray_cart_btn);
                    float cha = minCharge - totalPrice;
                    tvOrder.setText(String.format(mContext.getString(R.string.difference), TextHelper.formatDecimal(cha) + ""));
                    tvOrder.setEnabled(false);
                } else {
                    tvOrder.setBackgroundResource(R.drawable.star_btn);
                    tvOrder.setText(mContext.getResources().getString(R.string.check_curry_order));
                    tvOrder.setEnabled(true);
                }
            }
            bottomCartIcon.setImageResource(R.drawable.icon_cart);
            bottomRedDot.setBadgeCount(num);
            bottomRedDot.show();
        } else {
            // With no units the button is disabled, the icon turns white and the badge hides. The
            // shortfall text is written only when a minimum is unmet; otherwise the button keeps
            // its previous text.
            tvOrder.setBackgroundResource(R.drawable.gray_cart_btn);
            tvOrder.setEnabled(false);
            bottomCartIcon.setImageResource(R.drawable.icon_white_cart);
            bottomRedDot.setBadgeCount(0);
            bottomRedDot.hide();
            if (minCharge > 0 && totalPrice < minCharge) {
                float cha = minCharge - totalPrice;
                tvOrder.setText(String.format(mContext.getString(R.string.choose_at_leaset), TextHelper.formatDecimal(cha) + ""));
            }
        }

        // The original price is struck through when a limited-quantity offer exists and has
        // changed the total.
        if (isShowOrga(new ArrayList<>(cartFoodMap.values())) && totalPrice != getOrginalPrice(new ArrayList<>(cartFoodMap.values()))) {
            originalPrice.setVisibility(View.VISIBLE);
            originalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
            originalPrice.setText("\u00a5" + TextHelper.formatDecimal(getOrginalPrice(new ArrayList<>(cartFoodMap.values()))));
        } else {
            originalPrice.setVisibility(View.GONE);
        }

        // cutMonkey and cutMonkeyLimit hold the values from getJianFinalText in this refresh. If no
        // reduction was computed, both are 0, so any non-empty filtered cart passes and
        // nothing is subtracted. Example: total 60 with limit 50 reached and derate 10 shows 50; a
        // result below 0 is shown as 0.
        if (!LocaleUtils.isEmptyList(fiterFood) && getTotalPrice(fiterFood) >= cutMonkeyLimit) {
            float totoalPrice = totalPrice - cutMonkey;
            tvMoney.setText("\u00a5 " + (totoalPrice > 0 ? TextHelper.formatDecimal(totoalPrice) : 0));
            // This can show the original price even without a limited offer: a reached reduction
            // of 10 on 60 shows 50, with 60 struck through.
            if (totoalPrice != getOrginalPrice(new ArrayList<>(cartFoodMap.values()))) {
                originalPrice.setVisibility(View.VISIBLE);
                originalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                originalPrice.setText("\u00a5" + TextHelper.formatDecimal(getOrginalPrice(new ArrayList<>(cartFoodMap.values()))));
            }
        } else {
            tvMoney.setText("\u00a5 " + TextHelper.formatDecimal(totalPrice));
        }
        // 两个提示都不显示时隐藏TipsView
        if (mTipsView.getChildAt(0).getVisibility() != VISIBLE && mTipsView.getChildAt(1).getVisibility() != VISIBLE) {
            mTipsView.setVisibility(GONE);
        } else {
            mTipsView.setVisibility(VISIBLE);
        }

        // Applies the same margin rule as setmargin, except that a hidden cart here also sets
        // RestaurantDetailsActivity's margin to 0.
        if (mContext instanceof RestaurantDetailsActivity) {
            final RestaurantDetailsActivity restaurantDetailsActivity = (RestaurantDetailsActivity) mContext;
            if (restaurantDetailsActivity.getCartView().getVisibility() == VISIBLE) {
                if (mTipsView.getVisibility() == VISIBLE) {
                    mTipsView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (restaurantDetailsActivity.getCartView().getVisibility() == VISIBLE)
                                ((RestaurantDetailsActivity) mContext).setCotentMargin(getbottomViewHight() + mTipsView.getMeasuredHeight());
                        }
                    });
                } else {
                    if (restaurantDetailsActivity.getCartView().getVisibility() == VISIBLE)
                        ((RestaurantDetailsActivity) mContext).setCotentMargin(DensityUtils2.dp2px(60));
                }
            } else {
                ((RestaurantDetailsActivity) mContext).setCotentMargin(0);
            }
        }

        if (mContext instanceof SeeFoodItemActivity) {
            final SeeFoodItemActivity seeFoodItemActivity = (SeeFoodItemActivity) mContext;
            if (seeFoodItemActivity.getCartView().getVisibility() == VISIBLE) {
                if (mTipsView.getVisibility() == VISIBLE) {
                    mTipsView.post(new Runnable() {
                        @Override
                        public void run() {
                            seeFoodItemActivity.setCotentMargin(getbottomViewHight() + mTipsView.getMeasuredHeight());
                        }
                    });
                } else {
                    seeFoodItemActivity.setCotentMargin(DensityUtils2.dp2px(60));
                }
            } else {
                seeFoodItemActivity.setCotentMargin(0);
            }
        }
    }

    /**
     * 过滤减免
     */
    private List<JianDiff> filterJianPositive(List<JianDiff> positiveList) {
        // Keeps the entries that share the first entry's threshold and orders them by reduction,
        // largest first; the list must not be empty. Callers sort by diff first, so the first
        // entry is the nearest reached or nearest unreached threshold. Example: total 60 with
        // thresholds 50 and 30 gives diffs 10 and 30; sorted ascending, 50 comes first and is
        // kept.
        JianDiff zengMaxDiff = positiveList.get(0);
        int zengMaxSize = positiveList.size();
        List<JianDiff> tempDataEqual = new ArrayList<>();
        for (int i = 0; i < zengMaxSize; i++) {
            JianDiff currentZengMaxDiff = positiveList.get(i);
            if (zengMaxDiff.getLimitAmount() == currentZengMaxDiff.getLimitAmount()) { // 用dif的限制 大的 一样的话 就留减免大的那个
                tempDataEqual.add(currentZengMaxDiff);
            }
        }
        return sortDownByDerateAmount(tempDataEqual);
    }

    /**
     * 设置满减文字
     */
    private void getJianFinalText() {
        // There are three cases. With only reached thresholds, the best reduction is advertised.
        // With only unreached ones, the text shows how much more is needed using the absolute
        // diff: total 60 against 80 says 20 more. With both, it shows the reached reduction
        // followed by the next hint. The text is also set on mShowPrivilege directly.
        JianDiff maxdiff;
        this.cutMonkey = 0;
        if (isEmptyList(mNagetiveJianList)) {  // 没有负的
            // 如果上面列表还是有相同的限制大的
            mPositiveJianList = filterJianPositive(mPositiveJianList);
            maxdiff = mPositiveJianList.get(0);
            if (mPositiveJianList.get(0).getLimitAmount() > 1) {
                mShowJianText = String.format(Locale.CHINA, getString(R.string.shopping_cart_full_mk),
                        TextHelper.formatDecimal(mPositiveJianList.get(0).getLimitAmount()),
                        TextHelper.formatDecimal(mPositiveJianList.get(0).getDerateAmount())) + getEndText(maxdiff);
            } else {
                mShowJianText = String.format(Locale.CHINA, getString(R.string.shopping_cart_full_one_yuan),
                        TextHelper.formatDecimal(mPositiveJianList.get(0).getDerateAmount())) + getEndText(maxdiff);
            }


        } else if (isEmptyList(mPositiveJianList)) {// 没有正的
            mNagetiveJianList = filterJianPositive(mNagetiveJianList);
            maxdiff = mNagetiveJianList.get(0);
            mShowJianText = String.format(Locale.CHINA, getString(R.string.shopping_cart_full_go_MK),
                    TextHelper.formatDecimal(Math.abs(mNagetiveJianList.get(0).getDiffNum())), TextHelper.formatDecimal(mNagetiveJianList.get(0).getDerateAmount()))
                    + (mNagetiveJianList.get(0).getIdLimit() ? getString(R.string.room) : "") + getEndText(mNagetiveJianList.get(0));

        } else { // 都有
            mPositiveJianList = filterJianPositive(mPositiveJianList);
            maxdiff = mPositiveJianList.get(0); // 获取最大的正的
            JianDiff negativeMaxdiff = mNagetiveJianList.get(0);
            mShowJianText = String.format(Locale.CHINA, getString(R.string.shopping_cart_positive),
                    TextHelper.formatDecimal(maxdiff.getDerateAmount()),
                    getEndText(maxdiff),// 正的结束文字
                    TextHelper.formatDecimal(Math.abs(negativeMaxdiff.getDiffNum())),
                    TextHelper.formatDecimal(negativeMaxdiff.getDerateAmount())) // 负的文字
                    + (negativeMaxdiff.getIdLimit() ? getString(R.string.room) : "") + getEndText(negativeMaxdiff); // 负的结束文字
        }
        mShowPrivilege.setText(mShowJianText);

        // When only unreached thresholds exist, updateBottomView deducts nothing until one of them
        // is reached.
        this.cutMonkey = isEmptyList(mPositiveJianList) ? 0 : maxdiff.getDerateAmount();
        // Example: a single reached entry with limit 50 and derate 10 gives cutMonkey 10 and
        // cutMonkeyLimit 50.
        this.cutMonkeyLimit = maxdiff.getLimitAmount();
    }

    private String getString(@StringRes int resId) {
        return mContext.getResources().getString(resId);
    }

    private String showEnWorld(String enName, String enNameC) {
        // Affects English wording only; Chinese gets an empty string. It returns the capitalised
        // form when no reduction text precedes the gift text and the lowercase form otherwise, so
        // it depends on mShowJianText being built first, as updateBottomView does.
        if (LocaleUtils.isChineseLanguage()) {
            return "";
        }
        return TextUtils.isEmpty(mShowJianText) ? enName : enNameC;
    }

    private List<JianDiff> sortDownByDerateAmount(List<JianDiff> positive) {
        // Sorts in place, largest derate first, and returns the same list.
        Collections.sort(positive, new Comparator<JianDiff>() {
            @Override
            public int compare(JianDiff leftData, JianDiff rightData) {
                if (leftData.getDerateAmount() < rightData.getDerateAmount()) {
                    return 1;
                } else if (leftData.getDerateAmount() == rightData.getDerateAmount()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        return positive;
    }

    /**
     * 根据最低门槛排序
     */
    private void sortJianOriginList(List<JianLimit> sourceData) {
        // Sorts by ascending threshold, with ties going to the larger reduction. Example: (50,10),
        // (30,5), (30,8) sorts to (30,8), (30,5), (50,10).
        Collections.sort(sourceData, new Comparator<JianLimit>() {
            @Override
            public int compare(JianLimit leftData, JianLimit rightData) {
                if (leftData.getLimitAmount() > rightData.getLimitAmount()) {
                    return 1;
                } else if (leftData.getLimitAmount() == rightData.getLimitAmount()) {
                    if (leftData.getDerateAmount() > rightData.getDerateAmount()) {
                        return -1;
                    } else {
                        return leftData.getDerateAmount() < rightData.getDerateAmount() ? 1 : 0;
                    }
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * 满减活动列表按差值排序，isUp 为升序
     */
    private void sortUpList(List<JianDiff> sourceData, final boolean isUp) {
        // isUp true sorts ascending by diff, false sorts descending. Example: negatives -40 and
        // -20 sorted descending put -20, the closest unreached threshold, first; positives 30 and
        // 10 sorted ascending put 10 first.
        Collections.sort(sourceData, new Comparator<JianDiff>() {
            @Override
            public int compare(JianDiff leftData, JianDiff rightData) {
                if (isUp) {
                    if (leftData.getDiffNum() > rightData.getDiffNum()) {
                        return 1;
                    }
                } else {
                    if (leftData.getDiffNum() < rightData.getDiffNum()) {
                        return 1;
                    }

                }
                if (leftData.getDiffNum() == rightData.getDiffNum()) {
                    return 0;
                } else {
                    return -1;


                }
            }
        });
    }

    private void sortZengOriginList(List<ZengLimit> sourceData) {
        // Sorts ascending by cost, so the cheapest gift threshold comes first.
        Collections.sort(sourceData, new Comparator<ZengLimit>() {
            @Override
            public int compare(ZengLimit leftData, ZengLimit rightData) {
                if (leftData.getCostValue() > rightData.getCostValue()) {
                    return 1;
                } else if (leftData.getCostValue() == rightData.getCostValue()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    private void sortUpZengList(List<ZengDiff> sourceData, final boolean isUp) {
        // Uses the same ordering rule as sortUpList, applied to gift diffs.
        Collections.sort(sourceData, new Comparator<ZengDiff>() {
            @Override
            public int compare(ZengDiff leftData, ZengDiff rightData) {
                if (isUp) {
                    if (leftData.getDiffNum() > rightData.getDiffNum()) {
                        return 1;
                    }
                } else {
                    if (leftData.getDiffNum() < rightData.getDiffNum()) {
                        return 1;
                    }

                }
                if (leftData.getDiffNum() == rightData.getDiffNum()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    private String getEndText(JianDiff jianDiff) {
        // Looks up the user-type suffix through the diff's index into mJianLimitList, which keeps
        // its sumJianTotalPrice order until getJianFinalText finishes. Logged-in users get no
        // suffix.
        if (!UserPrefs.isLoggedIn()) {
            return getEndText2(mJianLimitList.get(jianDiff.getIndex()).getUserType());
        } else {
            return "";
        }
    }

    private String getEndText2(String userType) {
        // Applies to logged-out users only: "10" gives for_customer_group, "20" gives
        // for_new_user, and anything else gives nothing.
        if (!UserPrefs.isLoggedIn()) {
            if ("10".equals(userType)) {
                return getString(R.string.for_customer_group);
            } else if ("20".equals(userType)) {
                return getString(R.string.for_new_user);
            }
        }
        return "";
    }

    private void getJianFilterById(int i, JianLimit j, JianDiff jianDiff, boolean isNeedID) {
        // The gap is measured against the total of the items whose itemId (isNeedID) or categoryId
        // is in the limit's ids. Example: total 40 against limit 50 gives -10, a negative entry.
        float totalPrice = getTotalPrice(PromotionCalculator.getFoodsOfIds(fiterFood, j.getItemIds(), isNeedID)) - j.getLimitAmount();
        jianDiff.setDiffNum(totalPrice);
        // idLimit makes getJianFinalText append the room string to the hint, and the index ties
        // the diff back to its JianLimit.
        jianDiff.setIdLimit(true);
        jianDiff.setLimitAmount(j.getLimitAmount());
        jianDiff.setDerateAmount(j.getDerateAmount());
        jianDiff.setIndex(i);
        if (totalPrice < 0) {
            mNagetiveJianList.add(jianDiff);
        } else {
            mPositiveJianList.add(jianDiff);
        }
    }

    private void getZengFilterById(int i, ZengLimit z, ZengDiff zDiff, boolean isNeedID) {
        // sumZengTotalPrice passes true, so foods are matched by itemId here.
        final List<String> itemIds = z.getItemIds();
        final float totalPrice = getTotalPrice(PromotionCalculator.getFoodsOfIds(fiterFood, itemIds, isNeedID));
        // Only the items of the limit's ids count; a diff below 0 means the threshold is not yet
        // reached.
        float diff = totalPrice - z.getCostValue();
        // Writes each limit and its diff to the error log under the tag "diff".
        Log.e("diff", i + " : " + z.toString() + " - " + totalPrice + " - " + z.getCostValue() + " - " + diff);
        zDiff.setDiffNum(diff);
        zDiff.setIdLimit(true);
        zDiff.setIndex(i);
        zDiff.setBuyCostValueLimit(z.getCostValue());
        if (diff < 0) {
            mNagetiveZengLimitList.add(zDiff);
        } else {
            mPositiveZengLimitList.add(zDiff);
        }
    }

    /**
     * 把满赠参与的总额 加上条件
     */
    private void sumZengTotalPrice() {
        // Each gift limit gets a diff against the counted total, or against the total of its
        // listed items. Example: cost 50 and total 40 give -10, an unreached entry.
        for (int i = 0; i < mZengLimitList.size(); i++) { // 这里有满赠
            ZengLimit z = mZengLimitList.get(i);
            ZengDiff zDiff = new ZengDiff();
            if (isEmptyList(z.getItemIds())) { // 没有商品限制
                final float totalPrice = getTotalPrice(fiterFood);
                float diff = totalPrice - z.getCostValue();
                zDiff.setDiffNum(diff);
                zDiff.setIndex(i);
                zDiff.setIdLimit(false);
                zDiff.setTotalPrice(totalPrice);
                zDiff.setBuyCostValueLimit(z.getCostValue());
                if (diff < 0) {
                    mNagetiveZengLimitList.add(zDiff);
                } else {
                    mPositiveZengLimitList.add(zDiff);
                }
            } else {
                getZengFilterById(i, z, zDiff, true);
            }
        }
        // 负的按差值降序，正的按差值升序
        sortUpZengList(mNagetiveZengLimitList, false);
        sortUpZengList(mPositiveZengLimitList, true);
        getZengFinalText();
    }

    private void getZengFinalText() {
        mShowZengText = "";
        if (isEmptyList(mNagetiveZengLimitList)) {  // 没有负的
            // With only reached entries, the smallest surplus is shown; a cost of 1 or less uses
            // the fixed below-one-yuan string. With only unreached entries, the closest gap is
            // shown as its diff, with the room string when the limit is item-based. With both, the
            // text combines the reached entry's suffix and the next gap.
            ZengDiff zengMaxDiff = mPositiveZengLimitList.get(0);
            if (zengMaxDiff.getBuyCostValueLimit() > 1) { // 满大于1元
                mShowZengText = String.format(Locale.CHINA, getString(R.string.shopping_cart_gift_full_F), showEnWorld("A", "a"), TextHelper.formatDecimal(zengMaxDiff.getBuyCostValueLimit()))
                        + getEndText2(mZengLimitList.get(zengMaxDiff.getIndex()).getUserType());
            } else { // 小于1元 是1元以下
                mShowZengText = getString(R.string.shopping_cart_gift_less_than_one_yuan);
            }

        } else if (isEmptyList(mPositiveZengLimitList)) {
            ZengDiff zengMaxDiff = mNagetiveZengLimitList.get(0);
            mShowZengText = String.format(Locale.CHINA, getString(R.string.shopping_cart_gift_go_F), showEnWorld("S", "s"), TextHelper.formatDecimal(zengMaxDiff.getDiffNum()))
                    + (zengMaxDiff.isIdLimit() ? getString(R.string.room) : "") + getEndText2(mZengLimitList.get(zengMaxDiff.getIndex()).getUserType());
        } else {
            ZengDiff zengMaxDiff = mPositiveZengLimitList.get(0);
            ZengDiff zengMaxDiff1 = mNagetiveZengLimitList.get(0);
            mShowZengText = String.format(Locale.CHINA, getString(R.string.shopping_cart_gift_positive), showEnWorld("G", "g")
                    , getEndText2(mZengLimitList.get(zengMaxDiff.getIndex()).getUserType())
                    , TextHelper.formatDecimal(zengMaxDiff1.getDiffNum()))
                    + (zengMaxDiff1.isIdLimit() ? getString(R.string.room) : "") + getEndText2(mZengLimitList.get(zengMaxDiff1.getIndex()).getUserType());
        }

    }

    private void sumJianTotalPrice() {
        // Buy type "10" with ids prices the listed items, "20" with ids prices the listed
        // categories, and no ids prices all counted foods. A limit with ids and another buy type
        // gets no diff. The split lists are then sorted and worded.
        for (int i = 0; i < mJianLimitList.size(); i++) {
            JianLimit j = mJianLimitList.get(i);
            JianDiff jianDiff = new JianDiff();
            if ("10".equals(j.getBuyItemType()) && !isEmptyList(j.getItemIds())) {
                getJianFilterById(i, j, jianDiff, true);
            } else if ("20".equals(j.getBuyItemType()) && !isEmptyList(j.getItemIds())) {
                // 当category 有id的时候进入一次
                getJianFilterById(i, j, jianDiff, false);

            } else if (isEmptyList(j.getItemIds())) { // 没有 id 限制的
                float totalPrice = getTotalPrice(fiterFood);
                float diff = totalPrice - j.getLimitAmount();
                jianDiff.setDiffNum(diff);
                jianDiff.setIdLimit(false);
                jianDiff.setLimitAmount(j.getLimitAmount());
                jianDiff.setDerateAmount(j.getDerateAmount());
                jianDiff.setTotolPrice(totalPrice);
                jianDiff.setIndex(i);

                if (diff < 0) {
                    mNagetiveJianList.add(jianDiff);
                } else {
                    mPositiveJianList.add(jianDiff);
                }
            }
        }

        sortUpList(mNagetiveJianList, false);// 负的按差值降序
        sortUpList(mPositiveJianList, true);// 正的按差值升序

        getJianFinalText();
    }

    /**
     * 显示快乐时光弹窗
     */
    private void showHappyDialog() {
        // Shows happyTitle with happyTimeTips, or the no_happy_tips string when the tips are
        // empty. The dialog can be cancelled with back or by touching outside it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogView = View.inflate(mContext, R.layout.happy_tips_layout, null);
        TextView tips = dialogView.findViewById(R.id.tip_content);
        ((TextView) dialogView.findViewById(R.id.title)).setText(happyTitle);
        tips.setText(TextUtils.isEmpty(happyTimeTips) ? getString(R.string.no_happy_tips) : happyTimeTips);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.white_corner_bg);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is set after show to three quarters of the screen, so a 1080 px screen gives
        // 810.
        lp.width = (int) (ScreenUtils.getScreenWidth((Activity) mContext) * 0.75f);
        window.setAttributes(lp);
        View viewById = dialogView.findViewById(R.id.close_btn);
        viewById.setOnClickListener(view1 -> {
            dialog.dismiss();
        });

    }

    // 设置特定文字显示颜色
    public static void setNumberTextColor(String text, TextView mShowPrivilege, Context context, int color) {
        // Colours each character that parses as a number on its own, so points and signs stay
        // plain: "Save 10 on 50.5" colours 1, 0, 5, 0 and 5.
        char[] chars = text.toCharArray();
        SpannableString spannableString = new SpannableString(text);
        for (int i = 0; i < chars.length; i++) {
            if (isNum(String.valueOf(chars[i]))) {
                spannableString.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(color)),
                        i,
                        i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        mShowPrivilege.setText(spannableString);
    }

    // 设置特定文字显示颜色
    public static void setHappyNumberTextColor(String text, TextView mShowPrivilege, Context context, int color, int spaceNum, Drawable drawable) {
        // Digits of the original text are coloured, and the last character of the padded text is
        // covered by the centred image. Example: a 10-character text with spaceNum 2 becomes 12
        // characters, and the icon covers index 11. With spaceNum 0 the icon covers the text's own
        // last character.
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(text);
        if (spaceNum > 0) {
            for (int i = 0; i < spaceNum; i++) {
                strBuffer.append("\t");
            }
        }
        char[] chars = text.toCharArray();
        SpannableString spannableString = new SpannableString(strBuffer);
        for (int i = 0; i < chars.length; i++) {
            if (isNum(String.valueOf(chars[i]))) {
                spannableString.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(color)),
                        i,
                        i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannableString.setSpan(new CenteredImageSpan(drawable), strBuffer.toString().length() - 1, strBuffer.toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mShowPrivilege.setText(spannableString);
    }

    // 判断是否为数字
    private static boolean isNum(String str) {
        // Any parse failure means the character is not a number; callers pass one character at a
        // time.
        try {
            BigDecimal bigDec = new BigDecimal(str);
        } catch (Exception e) {
            return false;//异常 说明包含非数字。
        }
        return true;
    }

    private boolean isEmptyList(List<?> list) {
        return list == null || list.size() == 0;
    }

    @BindView(R.id.show_privilege)
    TextView mShowPrivilege;

    //===============================================

    /**
     * item 被点击
     *
     * @param o
     */
    @Override
    public void onItemClickListener(Object o, int position) {
        // A tapped cart row scrolls each attached host list to that item id, then collapses the
        // cart.
        if (o instanceof Food) {
            Food food = (Food) o;
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "Cart_ClickItem", food.restName + "+" + food.itemName);
            if (drinkRestExpendAdapter != null) {
                drinkRestExpendAdapter.scrollToFood(food.itemId);
            }
            if (normalRestExpendAdapter != null) {
                normalRestExpendAdapter.scrollToFood(food.itemId);
            }

            if (searchFoodAdapter != null) {
                searchFoodAdapter.scrollToFood(food.itemId);
            }

            if (mSeeItemAdapter != null) {
                mSeeItemAdapter.scrollToItem(food.itemId);
            }

            dismiss();
        }

    }

    /**
     * Sent as gLocation in cart requests and passed to fetchUnPayment.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * 刷新列表
     */
    private void refreshRecyclerView(LoadingListAdapter adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setRestaurant(Restaurant restaurant) {
        // Raises minCharge from the restaurant and refreshes the bar; deleteCart and addCartData
        // read this restaurant.
        this.restaurant = restaurant;
        if (this.restaurant != null) {
            setMainkMinCharge(restaurant.minCharge);
        }
        updateBottomView();
    }


    public String getLocation() {
        return location;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public void refreshRestFood() {
        // Redraws the host lists; the see-item and search adapters are also handed the current map
        // first.
        if (drinkRestExpendAdapter != null) {
            drinkRestExpendAdapter.notifyDataSetChanged();
            drinkRestExpendAdapter.notifyLastFoodChanged();
        }
        if (normalRestExpendAdapter != null) {
            normalRestExpendAdapter.notifyDataSetChanged();
            normalRestExpendAdapter.notifyLastFoodChanged();
        }

        if (mSeeItemAdapter != null) {
            mSeeItemAdapter.setCartFoods(getCartFood());
            mSeeItemAdapter.notifyDataSetChanged();
        }

        if (searchFoodAdapter != null) {
            searchFoodAdapter.setCartFood(getCartFood());
            searchFoodAdapter.notifyDataSetChanged();
        }

    }

    public void deleteGiftFood() {
        // Removes gift foods (isLargess) from the cart by their CartManager key, saves the cart
        // under the branch, then refreshes the bar.
        final List<Food> cartFoodList = new ArrayList<>(cartFoodMap.values());
        // 删除满赠列表
        for (int i = 0; i < cartFoodList.size(); i++) {
            Food food = cartFoodList.get(i);
            if (food.isLargess) {
                cartFoodList.remove(food);
                cartFoodMap.remove(CartManager.getFoodKey(food));
                i--; // 删除后下一项移到当前位置
            }
        }
        // 再次添加购物车项
        CartManager.putShopFoods(getAddCartBranchId(), cartFoodMap);
        updateBottomView();
    }
}
