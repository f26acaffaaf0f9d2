/*
 * Builds one coupon row from a PromoModel and reports taps through PromoSelectListener. The
 * constructor inflates the layout and hides the optional rows; setData fills the name, price tag
 * and used badge, turns on rows for the limit types it knows and picks one of two modes. In
 * single-use mode a separate button sends the promo with type "2"; otherwise the choice mark
 * follows the applied list and an optional strategy, and a tap on the whole row sends it with type
 * "1". setOnPromoCallBack can be called any time before a tap, since both listeners read the
 * callback when clicked.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Limit;
import com.lanvito.takeoutfood.bean.LimitData;
import com.lanvito.takeoutfood.bean.PromoApplyBean;
import com.lanvito.takeoutfood.bean.PromoModel;
import com.lanvito.takeoutfood.bean.PromoSelectedStrategyBean;
import com.lanvito.takeoutfood.listener.PromoSelectListener;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PromoEffectView {

    @BindView(R.id.tv_promo_price)
    TextView tvPromoPrice;

    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;

    @BindView(R.id.tv_coupon_desc)
    TextView tvCouponDesc;

    @BindView(R.id.tv_coupon_date)
    TextView tvCouponDate;

    @BindView(R.id.tv_coupon_week)
    TextView tvCouponWeek;

    @BindView(R.id.iv_choice_status)
    ImageView ivChoiceStatus;

    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;

    @BindView(R.id.tv_single_use)
    TextView tvSingleUse;

    @BindView(R.id.tv_days_remaining)
    TextView tvDaysRemaining;

    @BindView(R.id.iv_used_status)
    LinearLayout mUsedView;

    private PromoSelectListener mCallBack;
    private View view;
    private Context context;
    /**
     * Cleared and refilled on every tap, so the listener always receives this same list holding
     * one entry.
     */
    private List<PromoSelectedStrategyBean> backPromoIds = new ArrayList<>();
    /**
     * Chosen state sent with each tap; only the non-single-use branch of setData recomputes it.
     */
    boolean flag = true;

    public PromoEffectView(Context context) {
        this.context = context;
        view = View.inflate(context, R.layout.item_coupon_list, null);
        ButterKnife.bind(this, view);
        // setData turns the name row back on unconditionally and the others only when it has text
        // for them.
        tvCouponName.setVisibility(View.GONE);
        tvCouponDesc.setVisibility(View.GONE);
        tvCouponDate.setVisibility(View.GONE);
        tvCouponWeek.setVisibility(View.GONE);
        tvSingleUse.setVisibility(View.GONE);
        tvCouponTime.setVisibility(View.GONE);
    }

    public View getView() {
        return view;
    }

    public void setData(final int position, PromoModel item, boolean isSingleUse, List<PromoApplyBean> applyList, PromoSelectedStrategyBean strategy) {
        tvCouponName.setVisibility(View.VISIBLE);
        tvCouponName.setText(item.promoName);
        String desc = item.descript;
        if (!TextUtils.isEmpty(desc)) {
            tvCouponDesc.setText(desc);
            tvCouponDesc.setVisibility(View.VISIBLE);
            setListener(tvCouponDesc, desc);
        }
        // The used badge is set both ways, unlike the limit rows, which setData only ever shows.
        if (item.isUsed) {
            mUsedView.setVisibility(View.VISIBLE);
        } else {
            mUsedView.setVisibility(View.GONE);
        }
        tvPromoPrice.setText(item.tag);
        List<Limit> list = item.limits;
        if (list != null && list.size() > 0) {
            for (Limit limit : list) {
                // Limit types other than "4", "10" and "5" are ignored here.
                switch (limit.type) {
                    case "4": // 有效时间段
                        if (!TextUtils.isEmpty(limit.name) || !TextUtils.isEmpty(limit.remark)) {
                            tvCouponDate.setVisibility(View.VISIBLE);
                            // Name and remark are joined by a tab.
                            String text = limit.name + "\t" + limit.remark;
                            tvCouponDate.setText(text);
                        }
                        break;
                    case "10":  //  使用日/月限制
                        if (!TextUtils.isEmpty(limit.name) || !TextUtils.isEmpty(limit.remark)) {
                            tvCouponWeek.setVisibility(View.VISIBLE);
                            // With no name the remark stands alone; otherwise the text is
                            // "name:remark".
                            String text = TextUtils.isEmpty(limit.name) ? limit.remark : limit.name + ":" + limit.remark;
                            tvCouponWeek.setText(text);
                        }
                        break;
                    case "5": //适用时间段
                        if (!TextUtils.isEmpty(limit.name) || !TextUtils.isEmpty(limit.remark)) {
                            tvCouponTime.setVisibility(View.VISIBLE);
                            StringBuilder sb = new StringBuilder();
                            String txt;
                            // A remark wins over the data list: the text is the remark, or
                            // "name:remark" when a name exists.
                            if (!TextUtils.isEmpty(limit.remark)) {
                                txt = TextUtils.isEmpty(limit.name) ? limit.remark
                                        : sb.append(limit.name).append(":").append(limit.remark).toString();
                            } else {
                                txt = limit.name;
                                // Without a remark the data values are joined by "、" and the
                                // trailing separator is cut; example name "Hours" with values
                                // "Mon" and "Tue" gives "Hours:Mon、Tue".
                                if (!LocaleUtils.isEmptyList(limit.data)) {
                                    for (LimitData limitData : limit.data) {
                                        sb.append(limitData.value);
                                        sb.append("、");
                                    }
                                }
                                // No values leaves sb empty, so the name is shown alone with no
                                // colon.
                                if (sb.length() > 0) {
                                    txt += ":" + sb.substring(0, sb.length() - 1);
                                }
                            }
                            tvCouponTime.setText(txt);
                        }
                        break;
                }
            }
        }

        // In single-use mode the choice mark is hidden and only the button reacts; this branch
        // does not check isUsed and never changes flag.
        if (isSingleUse){
            tvSingleUse.setVisibility(View.VISIBLE);
            ivChoiceStatus.setVisibility(View.GONE);
            tvSingleUse.setOnClickListener(v -> {
                if (mCallBack != null) {
                    backPromoIds.clear();
                    PromoSelectedStrategyBean bean = new PromoSelectedStrategyBean();
                    bean.promoId = item.promoId;
                    bean.promoCodeId = item.promoCodeId;
                    bean.strategyType = item.strategyType;
                    backPromoIds.add(bean);
                    mCallBack.selectItemPromo(backPromoIds,"2",flag);
                }
            });
        }else {
            // flag is true only when the applied list holds exactly one entry matching both
            // promoId and promoCodeId; an empty, null or longer list clears it.
            if (applyList != null && !applyList.isEmpty()) {
                if (applyList.size() > 1){
                    flag = false;
                }else {
                    PromoApplyBean s = applyList.get(0);
                    if (TextUtils.equals(s.promoId,item.promoId) && TextUtils.equals(s.promoCodeId,item.promoCodeId)){
                        flag = true;
                    }else {
                        flag = false;
                    }
                }
            }else {
                flag = false;
            }

            // A non-null strategy overrides that result: applied {A,1} with item {A,1} gives true,
            // but a strategy {B,2} turns it false.
            if (strategy != null){
                if (TextUtils.equals(strategy.promoId,item.promoId) && TextUtils.equals(strategy.promoCodeId,item.promoCodeId)){
                    flag = true;
                }else {
                    flag = false;
                }
            }

            // The mark is only ever made visible here, never hidden.
            if (flag) {
                ivChoiceStatus.setVisibility(View.VISIBLE);
            }
            tvSingleUse.setVisibility(View.GONE);
            view.setOnClickListener(v -> {
                // Used promos ignore taps in this mode; the position goes to the analytics event.
                if (mCallBack != null && !item.isUsed) {
                    MobclickAgent.onEvent(context, "ChooseCoupons_Choose", String.valueOf(position));
                    backPromoIds.clear();
                    PromoSelectedStrategyBean bean = new PromoSelectedStrategyBean();
                    bean.promoId = item.promoId;
                    bean.promoCodeId = item.promoCodeId;
                    bean.strategyType = item.strategyType;
                    backPromoIds.add(bean);
                    mCallBack.selectItemPromo(backPromoIds,"1",flag);
                }
            });
        }

    }

    // Collapses overflowing text to one line and shows the full text on click
    public void setListener(TextView textView, final String title) {
        ViewTreeObserver vto = textView.getViewTreeObserver();
        // The listener is never removed, so this check repeats on every layout pass of the tree.
        vto.addOnGlobalLayoutListener(() -> {
            // Measures the full text with the view's paint and compares it with the laid-out
            // width, which is real only once layout has run.
            int realTextViewWidth = (int) textView.getPaint().measureText(textView.getText().toString());
            int review = textView.getWidth();

            // Only text strictly wider than the view is collapsed; equal width stays as is.
            if (realTextViewWidth > review) {
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);

                Drawable img = ContextCompat.getDrawable(context, R.drawable.ic_more);
                // setCompoundDrawables draws with the bounds already on the drawable, so they are
                // set to its natural size first.
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                textView.setCompoundDrawables(null, null, img, null);

                textView.setOnClickListener(view1 -> DialogUtils.showNoticeDialog(context, title, null));

            }
        });
    }


    public void setOnPromoCallBack(PromoSelectListener callback) {
        this.mCallBack = callback;
    }

}
