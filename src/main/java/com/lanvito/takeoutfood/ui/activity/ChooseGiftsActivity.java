/*
 * Lets the user pick free gifts for a restaurant cart and writes the choice back to the
 * server-side cart. onActivityCreate reads the cart, branch ids, location, promotion id and
 * current gift list from the Intent. It then starts two requests: fetchActivite for the
 * restaurant's promotions, shown in a dialog from activiteList, and fetchGift for the selectable
 * gifts. Each request is handled by its own callback class. Confirming calls submitGifts, which
 * posts a "type" "2" cart request. getParams builds a "type" "0" food list from mCart plus the
 * adapter's selected gifts, and submitRequest posts a prepared body through ModifyCartCallback3.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.ActiviteDetilsAdapter;
import com.lanvito.takeoutfood.adapter.ChooseGiftAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.GiftItemStrategy;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChooseGiftsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.relative_main_title)
    RelativeLayout relativeMainTitle;
    @BindView(R.id.tv_gift_hint)
    TextView tvGiftHint;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_chooseNum)
    TextView tvChooseNum;
    @BindView(R.id.tv_confim)
    Button tvConfim;

    /**
     * Comes from the "isNormalRest" extra. loadGifts sends gift type "10" when it is true and "20"
     * otherwise.
     */
    boolean isMainRest;

    /**
     * Gifts already in the cart, re-read with JsonUtils.convertValue as the FoodListTypeToken
     * type. It stays null when the "gift" extra is null or empty.
     */
    List<Food> cartGiftList;

    // 购物车组件
    private Cart mCart;
    /**
     * Cart foods from CartManager, keyed by addCartBranchId (the "CacheBranchId" extra). The
     * requests here use branchId instead.
     */
    private LinkedHashMap<String, Food> cartFoodMap;
    ArrayList<ActiviteResp.Activite> activiteList;
    List<GiftItemStrategy> giftList;
    ChooseGiftAdapter adapter;
    String mStrategyId;
    String addCartBranchId;
    String giftPromoId;
    /**
     * Food total from the "foodTotal" extra, which defaults to 0 when absent.
     */
    float totalPrice;
    /**
     * Passed to ActiviteDetilsAdapter. In submitGifts it maps to seller_type: 1 becomes 2, and any
     * other value becomes 1.
     */
    private int branchType;
    private String branchId;
    private String location;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_gift;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        TitleBarUtils.setBackIcon(this, R.drawable.nav_back_gray);
        TitleBarUtils.bindBackButton(this);
        TitleBarUtils.setTitleRes(this, R.string.gift_detail);
        mCart = (Cart) getIntent().getSerializableExtra("cart");
        branchId = getIntent().getStringExtra("branchId");
        branchType = getIntent().getIntExtra("branchType", 0);
        location = getIntent().getStringExtra("map_location");
        mStrategyId = getIntent().getStringExtra("strategyId");
        addCartBranchId = getIntent().getStringExtra("CacheBranchId");
        giftPromoId = getIntent().getStringExtra("gift_promo_id");
        isMainRest = getIntent().getBooleanExtra("isNormalRest", false);
        totalPrice = getIntent().getFloatExtra("foodTotal", 0);
        // Unchecked cast, so the extra must be a serializable List of Food or null.
        List<Food> giftTempList = (List<Food>) getIntent().getSerializableExtra("gift");
        if (giftTempList != null && !giftTempList.isEmpty()) {
            cartGiftList = JsonUtils.convertValue(giftTempList, new FoodListTypeToken(this).getType());
        }
        tvGiftHint.setOnClickListener(this);
        tvConfim.setOnClickListener(this);
        cartFoodMap = CartManager.getShopFoods(addCartBranchId);

        // The two requests run independently. If the promotion dialog is tapped before
        // activiteList is filled, showActiviteDialog shows nothing.
        getActiviteDetils();
        loadGifts();
    }

    private void loadGifts() {
        // Only the gift request shows the default loading dialog; the promotion request runs
        // without one.
        ApiClient.getInstance().fetchGift(branchId, isMainRest ? "10" : "20", giftPromoId)
                .compose(RxTransformers.withLoadingDialogDefault(ChooseGiftsActivity.this))
                .compose(RxTransformers.bindUntilDestroy(ChooseGiftsActivity.this))
                .subscribe(new GiftListCallback(ChooseGiftsActivity.this));
    }

    private void showActiviteDialog() {
        // When activiteList is null or empty, no dialog is built.
        if (activiteList != null && !activiteList.isEmpty()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = View.inflate(this, R.layout.dialog_activite_details, null);
            RecyclerView lv = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
            lv.setLayoutManager(new LinearLayoutManager(this));
            lv.setHasFixedSize(true);
            lv.setAdapter(new ActiviteDetilsAdapter(this, activiteList, branchType));
            dialogBuilder.setView(dialogView);
            AlertDialog dialog = dialogBuilder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // The window size is set after show(), on the displayed window. Width is 80% of the
            // screen, for example 864 px on a 1080 px screen. Height is fixed at 75% of the screen
            // only for more than two promotions; otherwise the layout decides.
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) (ScreenUtils.getScreenWidth(this) * 0.80f);
            if (activiteList.size() > 2) {
                layoutParams.height = (int) (ScreenUtils.getScreenHeight(this) * 0.75f);
            }
            window.setAttributes(layoutParams);
            dialogView.findViewById(R.id.iv_del).setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
    }

    private void getActiviteDetils() {
        // Capacity 16 is only the initial HashMap size.
        Map<String, Object> map = new HashMap<String, Object>(16);
        map.put("restaurant_id", branchId);
        List<Integer> integers = new ArrayList<Integer>();
        // promType is sent as the JSON array [3, 1, 2] next to restaurant_id, serialized by
        // JsonUtils.toJson2.
        integers.add(3);
        integers.add(1);
        integers.add(2);
        map.put("promType", integers);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(map));
        ApiClient.getInstance().fetchActivite(body)
                .compose(RxTransformers.bindUntilDestroy(ChooseGiftsActivity.this))
                .subscribe(new ActivityListCallback(ChooseGiftsActivity.this));
    }

    /**
     * 构建请求参数
     * @param params
     */
    protected void getParams(HashMap<String, Object> params) {
        // Fills the caller's map in place. mCart must be non-null, and every non-utensil food must
        // have a non-null itemId, or this throws.
        params.put("type", "0");
        List<Food> finalTotalList=new ArrayList<>();
        Cart shoppingCart=mCart;
        List<Food> food= shoppingCart.foods;
        List<Food> sherpaFoods=shoppingCart.sherpaFoods;

        if (!LocaleUtils.isEmptyList(food)){
            finalTotalList.addAll(food);
        }
        if (!LocaleUtils.isEmptyList(sherpaFoods)){
            finalTotalList.addAll(sherpaFoods);
        }
        //若有餐具，传餐具包
        Food utensilpackage=null;
        // After each remove, i-- makes the element shifted into slot i get checked next. For
        // example, [A, utensil, dabaofei, B] becomes [A, B], and the utensil is appended below to
        // give [A, B, utensil].
        for (int i = 0; i < finalTotalList.size(); i++) {
            Food foodItem=finalTotalList.get(i);
            if (foodItem.isUtensil){
                finalTotalList.remove(i);
                utensilpackage=foodItem;
                i--;
                continue;
            }
            //移除打包费
            if (foodItem.itemId.equals("dabaofei")){
                finalTotalList.remove(i);
                i--;
            }

        }
        // Only the last utensil item found is appended, at the end of the list.
        if (utensilpackage!=null){
            finalTotalList.add(utensilpackage);
        }
        //移除赠品
        Iterator<Food> iterator = finalTotalList.iterator();
        while (iterator.hasNext()){
            Food iteratorThisFood = iterator.next();
            if(iteratorThisFood.isLargess) {
                iterator.remove();
            }
        }

        if (adapter != null && !adapter.getSelectedFoods().isEmpty()) {
            finalTotalList.addAll(adapter.getSelectedFoods());
        }
        // The "type" "0" set above stays in the map with this food list and optional gLocation.
        params.put("food", finalTotalList);
        if (!TextUtils.isEmpty(location)){
            params.put("gLocation", location);
        }
    }

    /**
     * Posts an already built body. The result goes to ModifyCartCallback3.
     */
    final void submitRequest(RequestBody param) {
        ApiClient.getInstance().fetchModifyCart(param)
                .compose(RxTransformers.bindUntilDestroy(ChooseGiftsActivity.this))
                .subscribe(new ModifyCartCallback3(ChooseGiftsActivity.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gift_hint:
                showActiviteDialog();
                break;
            case R.id.tv_confim:
                MobclickAgent.onEvent(this,"ChooseGifts_Submit");
                submitGifts();
                break;
            default:
                break;
        }
    }

    /**
     * 赠品提交
     */
    private void submitGifts() {
        // The loading dialog is opened here, and nothing in this method closes it.
        showLoadingDialog();
        // A LinkedHashMap keeps insertion order, so the Gson JSON lists fields in the order they
        // are put.
        HashMap<String, Object> params = new LinkedHashMap<>();
        params.put("customerId", UserPrefs.getCustomerId());
        params.put("branchId", addCartBranchId);
        if (!TextUtils.isEmpty(location)) {
            params.put("gLocation", location);
        }
        params.put("seller_type", branchType == 1 ? 2 : 1);
        // Uses type "2", unlike the "0" in getParams. The same params map is also handed to
        // ModifyCartCallback2.
        params.put("type", "2");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        ApiClient.getInstance().fetchModifyCart(body)
                .compose(RxTransformers.bindUntilDestroy(ChooseGiftsActivity.this))
                .subscribe(new ModifyCartCallback2(ChooseGiftsActivity.this, params));
    }
}
