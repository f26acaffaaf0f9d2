/*
 * Binds coupon rows in a recycler list. convert first hides the optional limit rows, then walks
 * the coupon's limits and fills and shows the row that matches each limit's type code. Work that
 * depends on the row's layout goes to tasks posted on a Handler, so it runs after the current
 * binding. Those tasks can reach updateTextStyle through the static accessor, which chooses
 * between a single ellipsized, tappable line and plain wrapped text by comparing the measured
 * width with maxWidth.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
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
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;

import java.util.List;

public class CouponListAdapter extends BaseRecyclerAdapter<CouponModel> {
    boolean visible;
    /**
     * Width at or above which updateTextStyle treats a text as too wide; it starts at 0, and while
     * it stays 0 every measured width counts as too wide.
     */
    int maxWidth;
    public CouponListAdapter(Context context, int layoutId, List<CouponModel> datas) {
        super(context,layoutId,datas);
        visible = true;
    }

    // Lets the layout tasks posted from convert restyle a limit text view.
    static void access$11900(CouponListAdapter adapter, TextView textView) {
        adapter.updateTextStyle(textView);
    }

    @Override
    protected void convert(ViewHolder2 holder, final CouponModel couponModel,int index) {
        holder.setVisible(R.id.coupon_used_address_num, false);
        holder.setVisible(R.id.coupon_limit_time, false);
        holder.setVisible(R.id.coupon_used_address, false);
        holder.setVisible(R.id.membership_info_msg, false);
        holder.setVisible(R.id.coupon_limit_user_type, false);
        holder.setVisible(R.id.coupon_limit, false);

        holder.setVisible(R.id.coupon_limit_2, false);
        holder.setVisible(R.id.mutil_desp, false);
        holder.setVisible(R.id.coupon_limit_3, false);
        // The remarks view opens a notice dialog with the coupon's full description.
        holder.setOnClickListener(R.id.coupon_remarks, v -> DialogUtils.showNoticeDialog(context,couponModel.descript,""));

        final LinearLayout layout = holder.getView(R.id.ll_coupon);

        // Posting defers the task until this binding has finished, so it can see the row's
        // laid-out views; new Handler() uses the looper of the calling thread.
        new Handler().post(new CouponDescriptionUpdater(this,layout,couponModel,holder));
        holder.setText(R.id.coupon_description,couponModel.promoName);
        holder.setText(R.id.coupon_left_text,couponModel.tag);
        holder.setText(R.id.tat_label,couponModel.lableStr);
        // Limits are applied in list order, so if two limits share a type, the later one
        // overwrites the earlier one's text in the same row.
        if(couponModel.limits != null && couponModel.limits.size() > 0){
            for (final Limit limit:couponModel.limits){
                // Type codes are compared as strings, and a code not listed here leaves the rows
                // untouched.
                switch (limit.type){
                    // Type 1 shows either its warning alone, in a different colour, or "name:"
                    // followed by the non-empty data values joined with "、", with the last
                    // separator cut off by substring; name "Shop" with values "A", "" and "B"
                    // gives "Shop:A、B", and no name with no values leaves the row hidden.
                    case "1":

                        if(TextUtils.isEmpty(limit.warn)){
                            StringBuffer buffer = new StringBuffer();
                            if (!TextUtils.isEmpty(limit.name)) {
                                buffer.append(limit.name+":");
                            }
                            if (limit.data != null) for (LimitData data:limit.data) {
                                if (!TextUtils.isEmpty(data.value)) {
                                    buffer.append(data.value);
                                    buffer.append("、");
                                }
                            }
                            if (buffer.length()>0){
                                holder.setShown(R.id.coupon_limit_2, true);
                                holder.setTextColor(R.id.coupon_limit_2, R.color.red_BA3434);
                                holder.setText(R.id.coupon_limit_2, buffer.substring(0, buffer.length() - 1));
                            }
                        }else {
                            holder.setTextColor(R.id.coupon_limit_2, R.color.red_B4);
                            holder.setText(R.id.coupon_limit_2, limit.warn);
                            holder.setShown(R.id.coupon_limit_2, true);
                        }
                        break;
                    // Type 2 fills coupon_limit only when it has a name and at least one value,
                    // and it joins values without skipping empty ones, e.g. "Area:X、Y"; the click
                    // listener and the posted task are set even when the row stays hidden.
                    case "2":
                        // A variable declared here stays in scope for the later cases of this
                        // switch, which is why those cases assign buffer without declaring it.
                        StringBuffer buffer = new StringBuffer();
                        if (!TextUtils.isEmpty(limit.name)) {
                            if (limit.data != null && limit.data.size() > 0) {
                                holder.setVisible(R.id.coupon_limit, true);
                                buffer.append(limit.name+":");
                                for (LimitData data:limit.data) {
                                    buffer.append(data.value);
                                    buffer.append("、");
                                }
                                holder.setText(R.id.coupon_limit, buffer.substring(0, buffer.length() - 1));
                            }

                        }

                        holder.setOnClickListener(R.id.coupon_limit,  v -> DialogUtils.showLimitDialog(context,limit.data,limit.name,context.getString(R.string.medianu_took)));
                        new Handler().post(new CouponHeaderUpdater(this,layout,holder));
                        break;
                    // Type 3 flattens every entry's subData into one list, e.g. entries holding
                    // "a, b" and "c" give "Dishes:a、b、c"; if any entry has no subData, the whole
                    // text is dropped and the row is hidden.
                    case "3":
                        buffer = new StringBuffer();
                        if (!TextUtils.isEmpty(limit.name)) {
                            if (limit.data != null && limit.data.size() > 0) {
                                holder.setVisible(R.id.mutil_desp, true);
                                buffer.append(limit.name+":");
                                for (LimitData data:limit.data) {
                                    if (data.subData != null && data.subData.size() > 0) {
                                        for (LimitData subdata:data.subData) {
                                            buffer.append(subdata.value);
                                            buffer.append("、");
                                        }
                                    }
                                    else {
                                        buffer = null;
                                        // This break leaves the data loop, not the switch, so the
                                        // null check below still runs.
                                        break;
                                    }
                                }
                                if (buffer != null) {
                                    holder.setText(R.id.mutil_desp, buffer.substring(0, buffer.length() - 1));
                                }
                                else {
                                    holder.setVisible(R.id.mutil_desp, false);
                                }
                            }
                        }

                        holder.setOnClickListener(R.id.mutil_desp,  v -> DialogUtils.showLimitDialog(context,limit.data,limit.name,context.getString(R.string.medianu_took)));
                        new Handler().post(new MeasureWidthTask(this,layout,holder));
                        break;
                    // Type 4 sets the membership message only when a warning exists and always
                    // shows the user-type row: the name, followed by a line break outside Chinese
                    // locale, then the remark, e.g. "Gold\nnew users".
                    case "4":
                        buffer = new StringBuffer();
                        if (!TextUtils.isEmpty(limit.warn)) {
                            holder.setText(R.id.membership_info_msg, limit.warn);
                        }
                        holder.setVisible(R.id.coupon_limit_user_type, true);
                        if (!TextUtils.isEmpty(limit.name)) {
                            if(LocaleUtils.isChineseLanguage())
                                buffer.append(limit.name);
                            else {
                                buffer.append(limit.name);
                                buffer.append("\n");
                            }

                        }
                        if(!TextUtils.isEmpty(limit.remark)){
                            buffer.append(limit.remark);
                        }
                        holder.setText(R.id.coupon_limit_user_type, buffer.toString());
                        break;
                    // Type 5 shows the name, then a colon and the remark if there is one,
                    // otherwise the joined data values: "Days" with values "Mon" and "Tue" gives
                    // "Days:Mon、Tue"; with no name the text begins with the colon.
                    case "5":
                        holder.setVisible(R.id.coupon_limit_3, true);
                        String des = "";
                        if (!TextUtils.isEmpty(limit.name)) {
                            des+=limit.name;
                        }
                        if(!TextUtils.isEmpty(limit.remark)){
                            des+=":"+limit.remark;
                        }else{
                            buffer = new StringBuffer();
                            if (!LocaleUtils.isEmptyList(limit.data)) {
                                for (LimitData data:limit.data) {
                                    buffer.append(data.value);
                                    buffer.append("、");
                                }
                            }
                            if(buffer.length() > 0){
                                des+=":"+buffer.substring(0, buffer.length() - 1);
                            }
                        }

                        holder.setText(R.id.coupon_limit_3, des);
                        break;

                    // Types 10, 11 and 12 always show their row; 10 builds "name:remark", while 11
                    // and 12 set the text only when the remark is non-empty.
                    case "10":
                        holder.setVisible(R.id.coupon_limit_time, true);
                        des = "";
                        if (!TextUtils.isEmpty(limit.name)) {
                            des+=limit.name;
                        }
                        if(!TextUtils.isEmpty(limit.remark)){
                            des+=":"+limit.remark;
                        }
                        holder.setText(R.id.coupon_limit_time, des);

                        break;
                    case "11":
                        holder.setVisible(R.id.coupon_used_address, true);
                        if(!TextUtils.isEmpty(limit.remark)){
                            holder.setText(R.id.coupon_used_address, limit.remark);
                        }
                        break;
                    case "12":
                        holder.setVisible(R.id.coupon_used_address_num, true);
                        if(!TextUtils.isEmpty(limit.remark)){
                            holder.setText(R.id.coupon_used_address_num, limit.remark);
                        }
                        break;
                }

            }
        }

    }
    /**
     * Measures the text with no size limit and compares that width with maxWidth. At or above it,
     * the text becomes one ellipsized line with an arrow and is enabled; below it, the text wraps,
     * has no arrow and is disabled. Because of the enabled state, the click listener set in
     * convert fires only for texts that were cut short.
     */
    void updateTextStyle(TextView textView){
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (textView.getMeasuredWidth() >= maxWidth) {
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.coupon_arrow_r, 0);
            textView.setEnabled(true);
        }else{
            textView.setSingleLine(false);
            textView.setEnabled(false);
            textView.setEllipsize(null);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

    }
}
