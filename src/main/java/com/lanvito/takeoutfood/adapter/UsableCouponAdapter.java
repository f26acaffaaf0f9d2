/*
 * Recycler adapter for coupon rows that shows each coupon's restrictions and whether it can be
 * used. convert first hides every optional view, then walks the coupon's limits and, by limit
 * type, builds text for the matching view. A type 1 limit that carries a warning marks the coupon
 * unusable. Layout work that needs measured widths goes to tasks posted with this adapter, and
 * ellipsizeTextView applies the maxWidth rule. The use button logs an analytics event and then
 * routes by the coupon's restaurant ids.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;
import com.lanvito.takeoutfood.bean.CouponModel;
import com.lanvito.takeoutfood.bean.Limit;
import com.lanvito.takeoutfood.bean.LimitData;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.ShowCaseRestaurantListActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class UsableCouponAdapter extends BaseRecyclerAdapter<CouponModel> {
    boolean enabled = true;
    /**
     * Width limit in pixels for ellipsizeTextView. While it is 0, any measured width counts as too
     * wide.
     */
    int maxWidth;

    public UsableCouponAdapter(Context context, int layoutResId, List<CouponModel> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(ViewHolder2 holder, final CouponModel item, int position) {
        // The top block is handed to the posted tasks, which run after this method returns.
        final LinearLayout llTop = holder.getView(R.id.ll_coupon_top);
        // Every optional view is hidden first, so a reused row shows only what this coupon's
        // limits turn on.
        holder.setVisible(R.id.tv_restaurant_name, false);
        holder.setVisible(R.id.tv_limit_warn, false);
        holder.setVisible(R.id.tv_check_limit, false);
        holder.setVisible(R.id.tv_limit_desc, false);
        holder.setVisible(R.id.item_select, false);
        holder.setVisible(R.id.item_select_city, false);
        holder.setVisible(R.id.tv_limit_day, false);
        holder.setVisible(R.id.tv_limit_time, false);
        holder.setVisible(R.id.tv_active_date, false);
        holder.setVisible(R.id.tv_category, false);
        holder.setText(R.id.tv_promotion_name, item.promoName);
        // The task is posted to the current thread's looper, so it runs after convert returns
        // rather than during binding.
        new Handler().post(new CouponLabelTask(this, llTop, item, holder));
        holder.setText(R.id.tv_coupon_label, item.tag);
        holder.setOnClickListener(R.id.tv_condition, v -> DialogUtils.showNoticeDialog(context, item.descript, ""));
        // Starts as usable. Only a type 1 limit with a warning clears it, and a later type 1 limit
        // without one sets it back, so the last type 1 limit decides.
        boolean canUse = true;
        if (item.limits != null && item.limits.size() > 0) {
            for (Limit limit : item.limits) {
                // Limit types with no case below are skipped.
                switch (limit.type) {
                    case "1":
                        if (!TextUtils.isEmpty(limit.warn)) {
                            canUse = false;
                            holder.setTextColor(R.id.tv_limit_desc, R.color.textRed);
                            holder.setText(R.id.tv_limit_desc, limit.warn);
                            holder.setVisible(R.id.tv_limit_desc, true);
                        } else {
                            // Nonblank values are joined with the ideographic comma, and the last
                            // character is cut. Name "Area" with values A and B gives "Area:A、B";
                            // with no nonblank value the cut removes the colon and leaves "Area".
                            StringBuffer stringBuffer = new StringBuffer();
                            if (!TextUtils.isEmpty(limit.name)) {
                                stringBuffer.append(limit.name + ":");
                            }
                            if (limit.data != null) for (LimitData data : limit.data) {

                                if (!TextUtils.isEmpty(data.value)) {
                                    stringBuffer.append(data.value);
                                    stringBuffer.append("、");
                                }
                            }
                            if (stringBuffer.length() > 0) {
                                holder.setVisible(R.id.tv_limit_desc, true);
                                holder.setTextColor(R.id.tv_limit_desc, R.color.textDarkGray);
                                holder.setText(R.id.tv_limit_desc, stringBuffer.substring(0, stringBuffer.length() - 1));
                            }
                            canUse = true;
                        }
                        break;
                    case "2":
                        StringBuffer sbCategory = new StringBuffer();
                        // This needs a name and at least one value. Unlike type 1, values are
                        // appended even when blank.
                        if (!TextUtils.isEmpty(limit.name) && limit.data != null && limit.data.size() > 0) {
                            holder.setVisible(R.id.tv_category, true);
                            sbCategory.append(limit.name + ":");
                            for (LimitData limitData : limit.data) {
                                sbCategory.append(limitData.value);
                                sbCategory.append("、");
                            }
                            holder.setText(R.id.tv_category, sbCategory.substring(0, sbCategory.length() - 1));
                        } else {
                            holder.setVisible(R.id.tv_category, false);
                        }
                        // Tapping opens a dialog listing all category values, titled with the
                        // limit name or a default string.
                        holder.setOnClickListener(R.id.tv_category, view -> {
                            String title;
                            if (TextUtils.isEmpty(limit.name)) {
                                title = context.getString(R.string.text_category_limit);
                            } else {
                                title = limit.name;
                            }
                            DialogUtils.showLimitDialog(context, limit.data, title, context.getString(R.string.iknow));
                        });
                        // The width task is posted after the category text is set, so it works on
                        // the final text.
                        new Handler().post(new CouponWidthTask(this, llTop, holder));
                        break;
                    case "3":
                        StringBuffer sbRestaurant = new StringBuffer();
                        if (limit != null && !TextUtils.isEmpty(limit.name) && limit.data != null && limit.data.size() > 0) {
                            holder.setVisible(R.id.item_select, true);
                            sbRestaurant.append(limit.name + ":");
                            for (LimitData restaurantData : limit.data) {
                                // Every top-level entry must have sub-entries. One without them
                                // nulls the buffer and stops the loop, so the row is hidden rather
                                // than showing a partial list.
                                if (restaurantData.subData != null && restaurantData.subData.size() > 0) {
                                    for (LimitData restaurantSubData : restaurantData.subData) {
                                        // Only sub-entry values are joined: entries with subs A
                                        // and B,C give "Name:A、B、C".
                                        sbRestaurant.append(restaurantSubData.value);
                                        sbRestaurant.append("、");
                                    }
                                } else {
                                    sbRestaurant = null;
                                    break;
                                }
                            }
                            if (sbRestaurant != null) {
                                holder.setText(R.id.item_select, sbRestaurant.substring(0, sbRestaurant.length() - 1));
                            } else {
                                holder.setVisible(R.id.item_select, false);
                            }
                        }
                        holder.setOnClickListener(R.id.item_select, view -> {
                            DialogUtils.showLimitDialog(context, limit.data, limit.name, context.getString(R.string.iknow));
                        });
                        new Handler().post(new WidthMeasureTask(this, llTop, holder));
                        break;
                    case "4":
                        StringBuffer sbTime = new StringBuffer();
                        if (!TextUtils.isEmpty(limit.warn)) {
                            holder.setText(R.id.tv_limit_warn, limit.warn);
                        }
                        holder.setVisible(R.id.tv_limit_day, true);
                        if (!TextUtils.isEmpty(limit.name)) {
                            // In Chinese the name and remark run together. In other languages a
                            // newline separates them, but only when a remark follows.
                            if (LocaleUtils.isChineseLanguage()) {
                                sbTime.append(limit.name);
                            } else {
                                sbTime.append(limit.name);
                                if (!TextUtils.isEmpty(limit.remark)) {
                                    sbTime.append("\n");
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(limit.remark)) {
                            sbTime.append(limit.remark);
                        }
                        holder.setText(R.id.tv_limit_day, sbTime.toString());
                        break;
                    case "5":
                        holder.setVisible(R.id.tv_check_limit, true);
                        StringBuffer sbPerson = new StringBuffer();
                        if (!TextUtils.isEmpty(limit.name)) {
                            sbPerson.append(limit.name);
                        }
                        // A remark takes precedence over the data list: the result is
                        // "name:remark", otherwise "name:" plus the joined values, or just the
                        // name when neither exists.
                        if (!TextUtils.isEmpty(limit.remark)) {
                            sbPerson.append(":");
                            sbPerson.append(limit.remark);
                        } else {
                            StringBuffer stringBuffer = new StringBuffer();
                            if (!LocaleUtils.isEmptyList(limit.data)) {
                                for (LimitData data : limit.data) {
                                    stringBuffer.append(data.value);
                                    stringBuffer.append("、");
                                }
                            }
                            if (stringBuffer.length() > 0) {
                                sbPerson.append(":" + stringBuffer.substring(0, stringBuffer.length() - 1));
                            }
                        }
                        holder.setText(R.id.tv_check_limit, sbPerson.toString());
                        break;
                    case "10":
                        holder.setVisible(R.id.tv_limit_time, true);
                        StringBuffer sbReturn = new StringBuffer();
                        // Gives "name:remark", or only the name when there is no remark.
                        if (!TextUtils.isEmpty(limit.name)) {
                            sbReturn.append(limit.name);
                        }
                        if (!TextUtils.isEmpty(limit.remark)) {
                            sbReturn.append(":");
                            sbReturn.append(limit.remark);
                        }
                        holder.setText(R.id.tv_limit_time, sbReturn.toString());
                        break;
                    case "11":
                        holder.setVisible(R.id.tv_active_date, true);

                        if (!TextUtils.isEmpty(limit.remark)) {
                            holder.setText(R.id.tv_active_date, limit.remark);
                        }

                        break;
                    case "12":
                        holder.setVisible(R.id.tv_restaurant_name, true);
                        if (!TextUtils.isEmpty(limit.remark)) {
                            holder.setText(R.id.tv_restaurant_name, limit.remark);
                        }

                        break;
                }
            }
        }
        // Usable coupons get the usable background and the use button; unusable ones get the other
        // background and no button.
        if (canUse) {
            holder.setImageResource(R.id.iv_coupon_bg, R.drawable.bg_coupon_usable);
            holder.setVisible(R.id.coupon_use_button, true);
        } else {
            holder.setImageResource(R.id.iv_coupon_bg, R.drawable.bg_coupon_unusable);
            holder.setVisible(R.id.coupon_use_button, false);
        }

        // The copy exists because the lambda may only capture effectively final locals, and canUse
        // is reassigned above.
        final boolean clickable = canUse;
        holder.setOnClickListener(R.id.coupon_use_button, view -> {
            MobclickAgent.onEvent(context, "MyAccount_UseCoupons");
            navigateToUse(item, clickable);
        });
    }

    /**
     * Routes by how many restaurant ids the coupon has. With none it opens the main screen on the
     * restaurant tab, and with several it opens a restaurant list for the joined ids. With exactly
     * one it passes that id to DialogUtils.fetchAndNotify together with a launcher built from the
     * coupon.
     */
    private void navigateToUse(CouponModel item, boolean enableClick) {
        // Nothing happens for an unusable coupon, which adds a second guard to hiding the button.
        if (enableClick) {
            final List<String> restIds = item.restIds;
            if (LocaleUtils.isEmptyList(restIds)) {
                Intent orderType = new Intent(context, MainActivity.class);
                orderType.putExtra("fromType", "13");
                orderType.putExtra("TabName", "restuarantTab");
                context.startActivity(orderType);
            } else if (!LocaleUtils.isEmptyList(restIds) && restIds.size() > 1) {
                StringBuffer sbResId = new StringBuffer();
                // Blank ids are skipped, so ["7", "", "9"] becomes "7,9" once the trailing comma
                // is cut.
                for (String resId : restIds) {
                    if (!TextUtils.isEmpty(resId)) {
                        sbResId.append(resId);
                        sbResId.append(",");
                    }
                }
                Intent orderType = new Intent(context, ShowCaseRestaurantListActivity.class);
                orderType.putExtra("fromType", "13");
                // Math.max keeps the end index at 0 when every id was blank and the buffer is
                // empty.
                orderType.putExtra("showcase_restaurant_ids", sbResId.substring(0, Math.max(0, sbResId.length() - 1)));
                orderType.putExtra("web_title", context.getString(R.string.available_res));
                context.startActivity(orderType);
            } else if (!LocaleUtils.isEmptyList(restIds) && restIds.size() == 1) {

                DialogUtils.fetchAndNotify(context, restIds.get(0), new CouponDetailLauncher(this, item, restIds));
            }
        }
    }

    /**
     * Measures the view with unspecified specs to get its natural width. At or above maxWidth it
     * becomes one ellipsized line with a right arrow and is enabled, so it can be tapped. Below
     * that it wraps, loses the arrow and is disabled.
     */
    void ellipsizeTextView(TextView textView) {
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (textView.getMeasuredWidth() >= maxWidth) {
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right_gray, 0);
            textView.setEnabled(true);
        } else {
            textView.setSingleLine(false);
            textView.setEnabled(false);
            textView.setEllipsize(null);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

}
