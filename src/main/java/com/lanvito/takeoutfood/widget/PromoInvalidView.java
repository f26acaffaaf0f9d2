/*
 * Builds a read-only row for a promo that can no longer be used. The constructor inflates the
 * out-of-date layout and hides the optional rows; setData fills name, description and price tag,
 * turns on a row for each limit type it knows and sets the reason text. Rows whose text can
 * overflow get a layout listener that, after measuring, collapses them to one line with a "more"
 * icon and opens a dialog on tap: the full text for the description, or the limit list for the
 * type "2" and "3" rows. No selection callback exists here.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Limit;
import com.lanvito.takeoutfood.bean.LimitData;
import com.lanvito.takeoutfood.bean.PromoModel;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;

import java.util.List;

public class PromoInvalidView {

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

    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;

    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;

    @BindView(R.id.tv_coupon_rest)
    TextView tvCouponRest;

    @BindView(R.id.tv_limit_user)
    TextView tvLimitUser;

    @BindView(R.id.tv_limit_platform)
    TextView tvLimitPlatform;

    @BindView(R.id.tv_days_remaining)
    TextView tvDaysRemaining;

    @BindView(R.id.tv_no_use_reason)
    TextView tvNoUseReason;

    @BindView(R.id.linear_no_use_reason)
    LinearLayout linearNoUseReason;

    private View view;
    private Context context;

    /**
     * The context is kept for loading the icon and strings and for showing dialogs.
     */
    public PromoInvalidView(Context context) {
        this.context = context;
        view = View.inflate(context, R.layout.item_coupon_list_out_date, null);
        ButterKnife.bind(this, view);
        // Hidden until setData has text for them; tvDaysRemaining is never shown again.
        tvCouponName.setVisibility(View.GONE);
        tvCouponDesc.setVisibility(View.GONE);
        tvCouponDate.setVisibility(View.GONE);
        tvCouponType.setVisibility(View.GONE);
        tvCouponWeek.setVisibility(View.GONE);
        tvDaysRemaining.setVisibility(View.GONE);
        tvCouponRest.setVisibility(View.GONE);
        tvCouponTime.setVisibility(View.GONE);
        tvLimitUser.setVisibility(View.GONE);
        tvLimitPlatform.setVisibility(View.GONE);
    }

    public View getView() {
        return view;
    }

    public void setData(PromoModel item) {
        tvCouponName.setVisibility(View.VISIBLE);
        tvCouponName.setText(item.promoName);
        String desc = item.descript;
        if (!TextUtils.isEmpty(desc)) {
            tvCouponDesc.setVisibility(View.VISIBLE);
            tvCouponDesc.setText(desc);
            setListener(tvCouponDesc, desc);
        }
        tvPromoPrice.setText(item.tag);
        List<Limit> list = item.limits;
        if (list != null && list.size() > 0) {
            // Types other than "2", "3", "4", "5", "10", "11" and "12" leave no trace.
            for (Limit limit : item.limits) {
                switch (limit.type) {
                    // Builds "name:" then each data value followed by "、", and deleteCharAt drops
                    // the last separator; example name "Label" with "X" and "Y" gives "Label:X、Y",
                    // while no data leaves "Label:".
                    case "2":
                        if (!TextUtils.isEmpty(limit.name)) {
                            tvCouponRest.setVisibility(View.VISIBLE);
                            StringBuilder str = new StringBuilder();
                            str.append(limit.name).append(":");
                            List<LimitData> space = limit.data;
                            if (space != null && !space.isEmpty()) {
                                for (LimitData data : limit.data) {
                                    str.append(data.value).append("、");
                                }
                                str = str.deleteCharAt(str.length() - 1);
                            }
                            tvCouponRest.setText(str);
                            // The tap dialog receives the raw data list and the name; with an
                            // empty list the tap does nothing.
                            setListener(tvCouponRest, limit.data, limit.name);
                        }
                        break;
                    case "3":  //  适用商品限制
                        StringBuffer productName = new StringBuffer();
                        // This row turns visible even when name or data is missing, and then keeps
                        // whatever text the layout gave it.
                        tvCouponType.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(limit.name) && limit.data != null && limit.data.size() > 0) {
                            productName.append(limit.name + ":");
                            for (LimitData data : limit.data) {
                                // Only values inside each entry's subData are listed; the
                                // top-level values are skipped.
                                List<LimitData> room = data.subData;
                                if (room != null && !room.isEmpty()) {
                                    for (LimitData roomData : room) {
                                        productName.append(roomData.value).append("、");
                                    }
                                }
                            }
                            // Drops the last character: normally the trailing "、", but when no
                            // entry had subData it drops the colon, so "Label:" becomes "Label".
                            productName = productName.deleteCharAt(productName.length() - 1);
                            tvCouponType.setText(productName);
                            setListener(tvCouponType, limit.data, limit.name);
                        }
                        break;
                    case "4": // 有效时间段
                        // This row needs a non-empty name; a remark alone does not show it.
                        if (!TextUtils.isEmpty(limit.name)) {
                            tvCouponDate.setVisibility(View.VISIBLE);
                            String text = limit.name + "\t" + limit.remark;
                            tvCouponDate.setText(text);
                        }
                        break;
                    case "5": //适用时间段
                        if (!TextUtils.isEmpty(limit.name) || !TextUtils.isEmpty(limit.remark)) {
                            tvCouponTime.setVisibility(View.VISIBLE);
                            StringBuilder sb = new StringBuilder();
                            String txt;
                            // As in PromoEffectView, a remark is shown alone or as "name:remark";
                            // without one, the data values follow the name after a colon.
                            if (!TextUtils.isEmpty(limit.remark)) {
                                txt = TextUtils.isEmpty(limit.name) ? limit.remark
                                        : sb.append(limit.name).append(":").append(limit.remark).toString();
                            } else {
                                txt = limit.name;
                                if (!LocaleUtils.isEmptyList(limit.data)) {
                                    for (LimitData limitData : limit.data) {
                                        sb.append(limitData.value);
                                        sb.append("、");
                                    }
                                }
                                // Cutting the last character removes the trailing "、"; with no
                                // values the name stands alone.
                                if (sb.length() > 0) {
                                    txt += ":" + sb.substring(0, sb.length() - 1);
                                }
                            }
                            tvCouponTime.setText(txt);
                        }
                        break;
                    case "10":  //  使用日/月限制
                        if (!TextUtils.isEmpty(limit.name) || !TextUtils.isEmpty(limit.remark)) {
                            tvCouponWeek.setVisibility(View.VISIBLE);
                            String text = TextUtils.isEmpty(limit.name) ? limit.remark : limit.name + ":" + limit.remark;
                            tvCouponWeek.setText(text);
                        }
                        break;
                    case "11":  //  限制个人领取次数
                        // Types "11" and "12" show only the remark, each in its own row, and only
                        // when it is non-empty.
                        if (!TextUtils.isEmpty(limit.remark)) {
                            tvLimitUser.setVisibility(View.VISIBLE);
                            tvLimitUser.setText(limit.remark);
                        }
                        break;
                    case "12": //  限制平台领取次数
                        if (!TextUtils.isEmpty(limit.remark)) {
                            tvLimitPlatform.setVisibility(View.VISIBLE);
                            tvLimitPlatform.setText(limit.remark);
                        }
                        break;
                }
            }
            // The reason text is set only when the promo has at least one limit.
            tvNoUseReason.setText(item.loseMsg);
        }

    }

    // Collapses overflowing text to one line and shows the limit list on click
    public void setListener(TextView textView, List<LimitData> mlimitList, final String title) {
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregisters itself on its first callback, so the measurement and click setup run
                // once, after the first layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Compares the text's drawn width with the view's width; ties also collapse, so
                // text that exactly fills the row gets the icon too.
                int realTextViewWidth = (int) (textView.getPaint().measureText(textView.getText().toString()));
                int review = textView.getWidth();
                if (realTextViewWidth >= review) {
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);

                    Drawable img = ContextCompat.getDrawable(context, R.drawable.ic_more);
                    // Bounds are set to the drawable's natural size because setCompoundDrawables
                    // draws with the bounds already on it.
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, img, null);
                    textView.setOnClickListener(view -> {
                        // The dialog title is the limit name and the list is shown with a fixed
                        // string from resources; an empty or null list leaves the tap without
                        // effect.
                        if (mlimitList != null && !mlimitList.isEmpty()) {
                            String supportName = context.getString(R.string.ic_can_not_use_tip);
                            DialogUtils.showLimitDialog(context, mlimitList, title, supportName);
                        }
                    });
                }
            }
        });
    }

    // Collapses overflowing text to one line and shows the full text on click
    public void setListener(TextView textView, final String content) {
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Same one-shot removal as the limit variant.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int realTextViewWidth = (int) (textView.getPaint().measureText(textView.getText().toString()));
                int review = textView.getWidth();
                if (realTextViewWidth >= review) {
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);

                    Drawable img = ContextCompat.getDrawable(context, R.drawable.ic_more);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, img, null);

                    // The dialog shows the content captured when the listener was added, not the
                    // view's current text.
                    textView.setOnClickListener(v -> DialogUtils.showNoticeDialog(context, content, null));
                }
            }
        });
    }

}
