/*
 * Lets the user add or change the memo on one cart item and send it to the server.
 * onActivityCreate reads the cart item and its context from the launching Intent, then fills the
 * header and the memo box through bindData. It wires the listeners through initListeners, and caps
 * the memo field's input. The confirm button posts a JSON cart-modify request, and
 * AddFoodMemoCallback receives the response together with the typed memo. A layout listener shows
 * or hides a half-screen spacer at the bottom while the soft keyboard looks open. It acts only
 * after the memo field has first gained focus, which also supplies the view used for measuring.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.PromoCartBean;
import com.lanvito.takeoutfood.bean.PromoCartSubChoiceBean;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.EmojiUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 添加菜品备注
 */

public class AddDishesMemoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.et_dishes_memo)
    EditText mEtDishesMemo;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.tv_dish_memo)
    TextView tvDishMemo;
    @BindView(R.id.tv_dishes_name)
    TextView mTvDishesName;
    @BindView(R.id.tv_dishes_memo_desc)
    TextView mTvDishesMemoDesc;
    @BindView(R.id.tv_garnish_item)
    TextView tvGarnishItem;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.linear_parent)
    LinearLayout linearParent;
    private String restName;
    /**
     * Cart line taken from the Intent extra "PromoCartBean". bindData and the confirm handler read
     * it without a null check, so the caller must always supply it.
     */
    private PromoCartBean promoCartBean;
    String cartId;
    String branchId;
    private String location;
    private int branchType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_dishes_memo;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // 添加餐品备注
        MobclickAgent.onEvent(AddDishesMemoActivity.this, "SubmitOrder_addFoodMemo");
        Intent intent = getIntent();
        promoCartBean = (PromoCartBean) intent.getSerializableExtra("PromoCartBean");
        restName = intent.getStringExtra("restName");
        cartId = intent.getStringExtra("cartId");
        branchId = intent.getStringExtra("branchId");
        location=intent.getStringExtra("location");
        // Defaults to 0 when the extra is absent. Only the value 1 switches bindData to the
        // takeout notice text.
        branchType = intent.getIntExtra("branchType", 0);
        TitleBarUtils.setTitleText(this, this.restName);
        bindData();
        initListeners();
        EmojiUtils.filterEmoji(mEtDishesMemo);
        // Gives the spacer half the screen height, for example 960 px on a 1920 px screen. The
        // layout listener then toggles whether it is shown.
        viewBottom.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(this) / 2));
    }

    /**
     * Stays false until the memo field first gains focus. The layout listener checks it before
     * touching edView, which is null until that same moment.
     */
    private boolean init;
    private View edView;

    @SuppressWarnings("all")
    private void initListeners() {
        TitleBarUtils.initTitleBar(this);
        // The 200 limit goes through EmojiUtils, which was also given this field for emoji
        // filtering in onActivityCreate.
        EmojiUtils.setMaxLength(mEtDishesMemo, 200);
        mEtDishesMemo.setOnFocusChangeListener(this);
        // Runs after every layout pass of the parent. Opening or closing the keyboard changes the
        // visible window and triggers it, so the spacer follows the keyboard state.
        linearParent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (init) {
                if (isKeyboardVisible(edView.getRootView())) {
                    viewBottom.setVisibility(View.VISIBLE);
                } else {
                    viewBottom.setVisibility(View.GONE);
                }
            }
        });
        mTvEnsure.setOnClickListener(v -> {
            String modifiedMemo = mEtDishesMemo.getText().toString();
            HashMap<String, Object> param = new HashMap<>(16);
            param.put("customerId", UserPrefs.getCustomerId());
            param.put("branchId", branchId);
            // Type is always the string "1". The amount is the item's current count, sent
            // unchanged next to the new memo.
            param.put("type", "1");
            param.put("modifiedAmount", promoCartBean.count);
            param.put("modifiedMemo", modifiedMemo);
            param.put("cartId", cartId);
            param.put("gLocation",location);
            // The map is serialised by JsonUtils.toJson2 into a UTF-8 JSON body.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    JsonUtils.toJson2(param));
            // The subscription ends when the activity is destroyed, and the default loading dialog
            // covers the request. The callback gets the memo text that was sent.
            ApiClient.getInstance().fetchModifyCart(requestBody)
                    .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                    .compose(RxTransformers.withLoadingDialogDefault(this))
                    .subscribe(new AddFoodMemoCallback(this, modifiedMemo));
        });
    }

    /**
     * Treats the keyboard as open when the visible frame ends more than 128 dp above the root's
     * bottom. For example, at 3x density 128 dp is 384 px. A root bottom of 1920 and a frame
     * bottom of 1100 give 820 px, which counts as open.
     */
    private boolean isKeyboardVisible(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        return rootView.getBottom() - r.bottom > DensityUtils2.dp2px(128.0F);
    }


    @SuppressWarnings("all")
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus is recorded. Losing focus leaves init true and edView set, so the
        // listener keeps measuring from that view.
        if (hasFocus) {
            init = true;
            edView = v;
        }
    }

    @SuppressWarnings("all")
    private void bindData() {
        // A branch type of 1 shows the takeout notice prompt, and any other value shows the
        // generic dish-comment prompt.
        if (branchType==1){
            mTvDishesMemoDesc.setText(getString(R.string.please_enter_takeout_notice));
        }else {
            mTvDishesMemoDesc.setText(getString(R.string.add_comments_to_dishes));
        }
        String desc = promoCartBean.desc;
        if (!TextUtils.isEmpty(desc)) {
            tvDishMemo.setVisibility(View.VISIBLE);
            tvDishMemo.setText(desc);
        } else {
            tvDishMemo.setVisibility(View.GONE);
        }
        mTvDishesName.setText(promoCartBean.itemName);
        // Pre-fills the existing memo and moves the cursor after its last character. The selection
        // step is skipped when the memo is null or empty.
        mEtDishesMemo.setText(promoCartBean.itemMemo);
        if (!TextUtils.isEmpty(promoCartBean.itemMemo)) {
            mEtDishesMemo.setSelection(promoCartBean.itemMemo.length());
        }

        //额外选项
        StringBuilder s = new StringBuilder();
        List<PromoCartSubChoiceBean> cartGarnishItems = promoCartBean.cartGarnishItems;
        if (cartGarnishItems != null && !cartGarnishItems.isEmpty()) {
            // Joins the garnish names with a blank line between entries and one trailing newline.
            // For example, the names A and B become "+ A\n\n+ B\n".
            for (int i = 0, size = cartGarnishItems.size(); i < size; i++) {
                PromoCartSubChoiceBean subChoiceBean = cartGarnishItems.get(i);
                s.append("+ ").append(subChoiceBean.name);
                if (i < size - 1) {
                    s.append("\n\n");
                } else {
                    s.append("\n");
                }
            }
            // The label is only ever made visible here. With no garnish items, its visibility
            // stays as the layout defines it.
            tvGarnishItem.setVisibility(View.VISIBLE);
            tvGarnishItem.setText(s.toString());
            s.setLength(0);
        }
    }
}
