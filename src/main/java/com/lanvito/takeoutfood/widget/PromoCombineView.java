/*
 * Builds one row for a combined promotion: it shows the combination's name and description, adds a
 * PromoEffectView child for each member promo, and marks the row chosen when the applied list has
 * the same size and contains every member. A click reports all member promos through
 * PromoSelectListener with type "2" and the chosen state. setOnPromoCallBack must run before
 * setData, because the children copy the callback while setData builds them; the row's own click
 * reads it only when tapped.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.PromoApplyBean;
import com.lanvito.takeoutfood.bean.PromoCombine;
import com.lanvito.takeoutfood.bean.PromoModel;
import com.lanvito.takeoutfood.bean.PromoSelectedStrategyBean;
import com.lanvito.takeoutfood.listener.PromoSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PromoCombineView {

    @BindView(R.id.tv_combine_promo_name)
    TextView tvCombinePromoName;

    @BindView(R.id.tv_combine_promo_desc)
    TextView tvCombinePromoDesc;

    @BindView(R.id.iv_choice_status)
    ImageView ivChoiceStatus;

    @BindView(R.id.linear_combine_promo_content)
    LinearLayout linearCombinePromoContent;

    private PromoSelectListener mCallBack;
    private View view;
    private Context context;
    /**
     * Reused for every click: cleared and refilled, so the listener receives the same list
     * instance each time.
     */
    List<PromoSelectedStrategyBean> backPromoIds = new ArrayList<>();

    /**
     * Starts true and setData only ever lowers it; it becomes the chosen state shown by
     * ivChoiceStatus and passed to the callback.
     */
    boolean flag = true;

    public PromoCombineView(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        view = View.inflate(context, R.layout.item_combine_promo_choice, null);
        ButterKnife.bind(this, view);
    }

    public View getView() {
        return view;
    }

    public void setData(final int position, PromoCombine promoCombine, List<PromoApplyBean> applyList) {
        tvCombinePromoName.setText(promoCombine.name);
        tvCombinePromoDesc.setText(promoCombine.descript);
        List<PromoModel> promos = promoCombine.promos;
        if (promos != null && !promos.isEmpty()) {
            // A null or empty applied list, or one whose size differs from the member count, rules
            // the row out before the loop, so the inner search never touches a null list.
            if (applyList == null || applyList.isEmpty()) {
                flag = false;
            } else if(promos.size() != applyList.size()){
                flag = false;
            }

            // Example: members A and B with applied A and B keep flag true; applied A and C fails
            // on B, and flag stays false for the rest of the loop.
            for (PromoModel promo : promos) {
                if (flag){
                    // the combination is selected only if every promo in it was applied
                    boolean applied = false;
                    for (PromoApplyBean applyBean : applyList) {
                        if (TextUtils.equals(applyBean.promoId, promo.promoId)) {
                            applied = true;
                            break;
                        }
                    }
                    flag = applied;
                }
                PromoEffectView promoEffectView = new PromoEffectView(context);
                promoEffectView.setOnPromoCallBack(mCallBack);
                // Each child is built in single-use mode with no strategy, so it shows its own use
                // button instead of a choice mark; the position is the index of the first equal
                // promo.
                promoEffectView.setData(promos.indexOf(promo),promo, true,applyList,null);
                View view = promoEffectView.getView();
                linearCombinePromoContent.addView(view);
                // addView gave the child LinearLayout params because it was inflated without a
                // parent, so the cast holds; the margin is in pixels.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                params.topMargin = 2;
            }
            if (flag) {
                ivChoiceStatus.setVisibility(View.VISIBLE);
            }
        }
        view.setOnClickListener(v -> {
            if (mCallBack != null) {
                MobclickAgent.onEvent(context, "ChooseCoupons_Choose", String.valueOf(position));
                backPromoIds.clear();
                // With no member list the callback still fires, with an empty list and flag
                // unchanged.
                if (promos != null) {
                    for (PromoModel promo : promos) {
                        PromoSelectedStrategyBean bean = new PromoSelectedStrategyBean();
                        bean.promoId = promo.promoId;
                        bean.promoCodeId = promo.promoCodeId;
                        bean.strategyType = promo.strategyType;
                        backPromoIds.add(bean);
                    }
                }

                mCallBack.selectItemPromo(backPromoIds,"2",flag);
            }
        });
    }


    public void setOnPromoCallBack(PromoSelectListener callback) {
        this.mCallBack = callback;
    }

}
