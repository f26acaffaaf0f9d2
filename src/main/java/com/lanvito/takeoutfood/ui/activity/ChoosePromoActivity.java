/*
 * Screen where the user picks promotions or coupons for an order. onActivityCreate reads the VIP
 * flag, package id and pre-order time, puts a LoadSir status layer over the scroll view, then
 * initData reads the other intent extras and requestPromoList fetches promotions, using one
 * endpoint when isEpiao is set and a JSON POST otherwise. changeViewFormData turns an
 * OrderPromoResp into combined, usable and unusable promotion views inside linearPromoContent.
 * Promotion views report choices through selectItemPromo, which either finishes at once with
 * result code 103 or first posts a cart modification. The "not use" link also finishes with code
 * 103, carrying an empty selection.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.OrderPromoResp;
import com.lanvito.takeoutfood.bean.PromoApplyBean;
import com.lanvito.takeoutfood.bean.PromoCombine;
import com.lanvito.takeoutfood.bean.PromoModel;
import com.lanvito.takeoutfood.bean.PromoOrder;
import com.lanvito.takeoutfood.bean.PromoSelectedStrategyBean;
import com.lanvito.takeoutfood.listener.PromoSelectListener;
import com.lanvito.takeoutfood.listener.PromoViewListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.PromoCombineView;
import com.lanvito.takeoutfood.widget.PromoEffectView;
import com.lanvito.takeoutfood.widget.PromoInvalidView;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoCouponCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChoosePromoActivity extends BaseActivity implements PromoSelectListener, PromoViewListener {

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.linear_promo_content)
    LinearLayout linearPromoContent;

    @BindView(R.id.tv_notusecoupon)
    TextView tvNotUseCoupon;
    /**
     * Read from the isVipPage extra. It selects the requested promotion type (3 alone, otherwise 1
     * and 2), the page title, and whether selectVipCoupon is handed to each usable-promotion view,
     * and it is returned with the result.
     */
    private boolean isVipCoupon;
    @BindView(R.id.edit_ccoupon)
    EditText mEditCcoupon;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.clear_btn)
    ImageView mClearBtn;
    /**
     * 当前已选优惠
     */
    private List<PromoApplyBean> promoIds;
    /**
     * The last selection reported through selectItemPromo; returnSelectedPromos puts it in the
     * result, so it must be set before that call.
     */
    public List<PromoSelectedStrategyBean> selectPromoIdsBack;
    /**
     * Cart items of the cacheBranchId shop; getParams builds its food list from this map, so
     * loadIntentData must have run first.
     */
    private LinkedHashMap<String, Food> cartFoodMap;
    /**
     * From res_branchtype; submitSelectedPromos sends seller_type 2 when it is 1 and 1 for any
     * other value, including the default 0.
     */
    private int mresbranchType;
    private String gLocation;

    private boolean isEpiao;
    private String restaurant_id;

    /**
     * Used only on the isEpiao path, where it is sent as a string, e.g. 25.5f becomes "25.5".
     */
    private float totalAmount;

    /**
     * Only the first element is read, by changeViewFormData, to find and mark the promotion
     * already applied to the order.
     */
    private List<PromoApplyBean> mUseedOromoIds;//初始的优惠券

    private boolean isNormalRest;
    private String branchId;
    private String package_id;
    private String branchType;
    private String orderType;
    /**
     * Joined with "" when sent, so a missing extra goes out as the text "null".
     */
    private String preData;
    private PromoSelectedStrategyBean selectVipCoupon;
    /**
     * Key for the cart lookup and the branchId of the cart modification, kept apart from branchId,
     * which is sent as restaurant_id in the promotion request.
     */
    String cacheBranchId;

    /**
     * Missing numeric extras default to 0 and flags to false, while missing strings and lists stay
     * null.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        mresbranchType = intent.getIntExtra("res_branchtype", 0);
        gLocation = intent.getStringExtra("map_location");
        isEpiao = intent.getBooleanExtra("intent_is_epiao", false);
        restaurant_id = intent.getStringExtra("intent_restaurantid");
        totalAmount = intent.getFloatExtra("intent_total_amount", 0f);
        isNormalRest = intent.getBooleanExtra("isNormalRest", false);
        branchId = intent.getStringExtra("branchId");
        cacheBranchId = intent.getStringExtra("CacheBranchId");
        branchType = intent.getStringExtra("branchType");
        orderType = intent.getStringExtra("orderType");
        // The casts expect ArrayList values in the extras; any other Serializable type throws
        // ClassCastException here.
        promoIds = (ArrayList<PromoApplyBean>) intent.getSerializableExtra("promoIds");
        mUseedOromoIds = (ArrayList<PromoApplyBean>) intent.getSerializableExtra("userPrommId");
        selectVipCoupon = (PromoSelectedStrategyBean) intent.getSerializableExtra("SelectVipCou");
        cartFoodMap = CartManager.getShopFoods(cacheBranchId);
    }

    /**
     * Each subscription is bound to the activity's lifetime, so a response that arrives after
     * destroy is dropped. onReload also runs this after showing the loading layer.
     */
    final void requestPromoList() {
        if (isEpiao) {
            // This path sends only the restaurant id and the total amount as a string.
            ApiClient.getInstance().fetchOrderPromo2(restaurant_id, totalAmount + "")
                    .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                    .subscribe(new ChoosePromoOrderCallback(this, this));
        } else {
            Map<String, Object> requestMap = new HashMap<>(16);
            requestMap.put("gLocation", gLocation);
            requestMap.put("restaurant_id", branchId);
            requestMap.put("restaurant_type", branchType);
            requestMap.put("orderType", orderType);
            requestMap.put("preOrderTime", preData + "");
            requestMap.put("vCity_id", CityManager.getCurrentCity().cityId + "");
            // 请求的优惠类型
            List type = new ArrayList<>();
            // Example: a VIP page with a package_id sends promType [3] plus package_id; a normal
            // page sends [1, 2] with no package_id.
            if (isVipCoupon) {
                type.add(3);
                if (!TextUtils.isEmpty(package_id)) {
                    requestMap.put("package_id", package_id);
                }
            } else {
                type.add(1);
                type.add(2);
            }
            requestMap.put("promType", type);
            // The map is serialized by JsonUtils.toJson2 into a UTF-8 JSON body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                    , JsonUtils.toJson2(requestMap));
            ApiClient.getInstance().fetchOrderPromo(body)
                    .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                    .subscribe(new ChoosePromoCallback(this, this));
        }
    }

    private void initData() {
        // Order matters: requestPromoList reads fields that only loadIntentData fills.
        loadIntentData();
        requestPromoList();
    }

    /**
     * 选券成功返回
     */
    final void returnSelectedPromos() {
        Intent data = new Intent();
        // The list must be Serializable at runtime for the extra to be written.
        data.putExtra("promoIds", (Serializable) selectPromoIdsBack);
        data.putExtra("isVipCoupon", isVipCoupon);
        setResult(103, data);
        finish();
    }

    /**
     * 根据返回的优惠数据刷新UI
     */
    public void changeViewFormData(OrderPromoResp response) {
        // The status layer is hidden first, so either content or a later no-coupon layer shows. A
        // non-zero errorCode leaves the old views in place and only shows the message as a toast.
        showSuccess();
        if (response.errorCode == 0) {
            // Earlier views are cleared so that repeated responses don't stack sections.
            linearPromoContent.removeAllViews();

            PromoOrder data = response.data;
            if (data != null) {
                List<PromoCombine> combinePromos = data.combinePromos;
                List<PromoModel> effectivePromos = data.effectivePromos;
                List<PromoModel> invalidPromos = data.invalidPromos;


                // When the order arrived with a promotion already applied, the matching entry is
                // marked isUsed and moved to the end of the usable list. Example: usable [A, B, C]
                // with applied id A; at i=0 A is marked and removed, leaving [B, C], then addAll
                // gives [B, C, A].
                if (!LocaleUtils.isEmptyList(mUseedOromoIds)) {

                    PromoApplyBean promoApplyM = mUseedOromoIds.get(0);

                    if (!LocaleUtils.isEmptyList(effectivePromos)) {
                        List<PromoModel> usedPromoList = new ArrayList<>();
                        for (int i = 0; i < effectivePromos.size(); i++) {
                            if (effectivePromos.get(i).promoId.equals(promoApplyM.promoId)) {
                                effectivePromos.get(i).isUsed = true;
                                usedPromoList.add(effectivePromos.get(i));
                                effectivePromos.remove(i);
                            }
                        }
                        effectivePromos.addAll(usedPromoList);
                    }

                    // An applied promotion found among the unusable ones is likewise marked used
                    // and moved into the usable list. The loop runs only when the usable list is
                    // non-null, so there is somewhere to put it.
                    List<PromoModel> usedPromoList = new ArrayList<>();
                    for (int i = 0; invalidPromos != null && effectivePromos != null && i < invalidPromos.size(); i++) {
                        if (invalidPromos.get(i).promoId.equals(promoApplyM.promoId)) {
                            PromoModel promoModel = invalidPromos.get(i);
                            promoModel.isUsed = true;
                            usedPromoList.add(promoModel);
                            invalidPromos.remove(i);
                        }
                    }
                    if (effectivePromos != null) {
                        effectivePromos.addAll(usedPromoList);
                    }

                }

                // With all three lists empty, the no-coupon layer shows and the "not use" link is
                // hidden; otherwise the sections are added in order: combined, usable, then
                // unusable.
                if (LocaleUtils.isEmptyList(combinePromos)
                        && LocaleUtils.isEmptyList(effectivePromos)
                        && LocaleUtils.isEmptyList(invalidPromos)) {
                    showNoCoupon();
                    tvNotUseCoupon.setVisibility(View.GONE);
                } else {
                    //Combine组合券
                    showCombinePromos(combinePromos);
                    // 可用优惠
                    showEffectivePromos(effectivePromos);
                    // 不可用优惠
                    showInvalidPromos(invalidPromos);
                    //不使用优惠券
                    tvNotUseCoupon.setVisibility(View.VISIBLE);
                }
            } else {//无优惠
                showNoCoupon();
                tvNotUseCoupon.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.show(response.message);
        }
    }

    /**
     * Fills a cart request map with type "0", the cart foods and gLocation when it is present.
     * Utensil items are taken out, and the last one found is appended at the end, so with several
     * utensils only that one remains. Items with itemId "dabaofei" are dropped.
     */
    protected void getParams(HashMap<String, Object> map) {
        map.put("type", "0");
        List<Food> foods = new ArrayList<>(cartFoodMap.values());
        Food ute = null;
        for (int i = 0; i < foods.size(); i++) {
            Food food = foods.get(i);
            if (food.isUtensil) {
                // Decrementing i keeps the index on the element that slid into the removed slot.
                foods.remove(i--);
                ute = food;
                continue;
            }

            // A largess item is dropped when its isDrink equals !isNormalRest. Example: for a
            // normal restaurant a free non-drink is removed and a free drink is kept.
            if (!isNormalRest == food.isDrink && food.isLargess) {
                foods.remove(i--);
                continue;
            }

            if (food.itemId.equals("dabaofei")) {
                foods.remove(i--);
            }
        }
        if (ute != null) {
            foods.add(ute);
        }
        map.put("food", foods);
        if (!TextUtils.isEmpty(gLocation)) {
            map.put("gLocation", gLocation);
        }
    }


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // The status layer starts on loading. Passing this as listener routes its reload taps to
        // onReload.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoCouponCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(scrollView, this);

        TitleBarUtils.bindBackButton(this);
        TitleBarUtils.setTitle(this, getString(R.string.choose_promotion));
        // These three extras are read before initData because requestPromoList needs isVipCoupon,
        // package_id and preData.
        isVipCoupon = getIntent().getBooleanExtra("isVipPage", false);
        package_id = getIntent().getStringExtra("package_id");
        preData = getIntent().getStringExtra("preData");

        if (isVipCoupon) {
            TitleBarUtils.setTitle(this, getString(R.string.apply_superVIP_coupon));
        }
        btnAdd.setOnClickListener(view -> {
            applyCouponCode();
        });

        mClearBtn.setOnClickListener(view -> {
            mEditCcoupon.setText("");
        });
        initData();
        mEditCcoupon.addTextChangedListener(new PromoTextWatcher(this));

        //点击不使用
        tvNotUseCoupon.setOnClickListener(v -> {
            MobclickAgent.onEvent(ChoosePromoActivity.this, "ChooseCoupons_NoDiscount");
            // For isEpiao the result intent has no extras; otherwise it carries an empty promoIds
            // list and the VIP flag, the same shape returnSelectedPromos produces.
            if (isEpiao) {
                setResult(103, new Intent());
            } else {
                Intent data = new Intent();
                List<PromoSelectedStrategyBean> selectPromoIdsBacks = new ArrayList<>();
                data.putExtra("promoIds", (Serializable) selectPromoIdsBacks);
                data.putExtra("isVipCoupon", isVipCoupon);
                setResult(103, data);
            }
            finish();
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_promo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate, once the content view is in place.
        ButterKnife.bind(this);
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        showLoading();
        requestPromoList();
    }

    @Override
    public void selectItemPromo(List<PromoSelectedStrategyBean> promobean, String remark, boolean backCoupon) {
        // Stored first, because returnSelectedPromos reads this field.
        selectPromoIdsBack = promobean;
        // backCoupon true finishes with the selection at once; false goes through
        // submitSelectedPromos, which modifies the cart first.
        if (backCoupon) {//单独选券
            returnSelectedPromos();
        } else {//提交所选优惠
            submitSelectedPromos();
        }
    }

    public void showNoCoupon() {
        // Guards against a call made before the status layer has been registered.
        if (mBaseLoadService != null)
            mBaseLoadService.showCallback(NoCouponCallback.class);
    }

    /**
     * 优惠组合券
     */
    private void showCombinePromos(List<PromoCombine> combinePromos) {
        // Each combination gets its own PromoCombineView, given its list index and the current
        // selection promoIds; the activity receives its callbacks.
        if (combinePromos == null || combinePromos.isEmpty()) {
            return;
        }
        for (PromoCombine combine : combinePromos) {
            PromoCombineView combineView = new PromoCombineView(this);
            combineView.setOnPromoCallBack(this);
            combineView.setData(combinePromos.indexOf(combine), combine, promoIds);

            View view = combineView.getView();
            linearPromoContent.addView(view);
            // The params are read after addView, which gives the view LinearLayout params if it
            // had none, so the cast holds and the 10dp top margin applies.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = DensityUtils2.dpToPx(10.0F);
        }
    }

    private void applyCouponCode() {
        // 优惠码
        String couponCode = mEditCcoupon.getText().toString().trim();
        if (!TextUtils.isEmpty(couponCode)) {
            // The request shows a loading dialog; ChoosePromoCouponCallback handles the reply.
            ApiClient.getInstance().fetchBaseC(couponCode).compose(RxTransformers.withLoadingDialogDefault(this))
                    .subscribe(new ChoosePromoCouponCallback(this));

        } else {
            ToastUtils.show(getString(R.string.please_input_couponcode));
        }
    }

    /**
     * 有效优惠
     */
    private void showEffectivePromos(List<PromoModel> effectivePromos) {
        if (effectivePromos == null || effectivePromos.isEmpty()) {
            return;
        }

        for (PromoModel promoModel : effectivePromos) {
            PromoEffectView effectView = new PromoEffectView(this);
            effectView.setOnPromoCallBack(this);
            // Only VIP pages pass selectVipCoupon, so the view can show which VIP coupon is
            // already chosen; normal pages pass null.
            if (isVipCoupon) {
                effectView.setData(effectivePromos.indexOf(promoModel), promoModel, false, promoIds, selectVipCoupon);
            } else {
                effectView.setData(effectivePromos.indexOf(promoModel), promoModel, false, promoIds, null);
            }


            View view = effectView.getView();
            linearPromoContent.addView(view);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = DensityUtils2.dpToPx(10.0F);
        }
    }

    /**
     * 无效优惠
     */
    private void showInvalidPromos(List<PromoModel> invalidPromos) {
        if (invalidPromos == null || invalidPromos.isEmpty()) {
            return;
        }
        // A single 55dp-high, centered 16sp heading is added above the unusable entries, and only
        // when there are any.
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(R.string.text_unuse_promotion);
        textView.setGravity(Gravity.CENTER);
        int height = DensityUtils2.dpToPx(55.0F);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        textView.setLayoutParams(textParams);
        linearPromoContent.addView(textView);

        for (PromoModel promoModel : invalidPromos) {
            PromoInvalidView invalidView = new PromoInvalidView(this);
            // Unusable entries get no callback, so they can't be selected.
            invalidView.setData(promoModel);

            View view = invalidView.getView();
            linearPromoContent.addView(view);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = DensityUtils2.dpToPx(10.0F);
        }
    }

    /**
     * 提交购物车修改请求
     */
    void queryPromoByBody(RequestBody body) {
        // Posts a caller-built body to the cart-modify endpoint; ChoosePromoCartCallback handles
        // the reply, and the subscription ends with the activity.
        ApiClient.getInstance().fetchModifyCart(body)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new ChoosePromoCartCallback(this));
    }

    private void submitSelectedPromos() {
        // The loading dialog opens before the request.
        showLoadingDialog();
        // Insertion order is kept, so the JSON fields appear in the order they are put.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("customerId", UserPrefs.getCustomerId());
        params.put("branchId", cacheBranchId);
        if (!TextUtils.isEmpty(gLocation)) {
            // gdId is sent only when a location exists.
            params.put("gdId", gLocation);
        }
        params.put("seller_type", mresbranchType == 1 ? 2 : 1);
        // Type "2" here, against "0" in getParams, marks which kind of cart request is sent.
        params.put("type", "2");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));

        // The same params map goes to ChoosePromoModifyCallback as well as into the body, so the
        // reply handler can reuse it.
        ApiClient.getInstance().fetchModifyCart(body)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new ChoosePromoModifyCallback(this, params));
    }
}
