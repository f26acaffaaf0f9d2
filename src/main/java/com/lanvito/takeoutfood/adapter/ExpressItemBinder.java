/*
 * Binds one express package page from an ExpressBean. It caches the page's child views in a tag
 * holder, then fills in the company, tracking number, latest status, a horizontal food list with
 * an item count, and a vertical tracking timeline. The close button finishes the hosting
 * DelInfoActivity, and the copy button puts the tracking number on the clipboard. getLayoutId
 * names the layout that the view passed to onBind must contain.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.ExpressBean;
import com.lanvito.takeoutfood.ui.activity.DelInfoActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ExpressItemBinder implements ViewHolder<ExpressBean> {
    private Context context;
    private DelInfoActivity activity;

    public ExpressItemBinder(Context context, DelInfoActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onBind(View view, ExpressBean data, int position, int pageSize) {
        // Views are looked up only on the first bind of a page view and kept in its tag, so later
        // binds of the same view skip findViewById.
        ExpressViewHolder holder;
        if (view.getTag() != null) {
            holder = (ExpressViewHolder) view.getTag();
        } else {
            holder = new ExpressViewHolder();
            holder.companyName = view.findViewById(R.id.tv_company_name);
            holder.trackingNumber = view.findViewById(R.id.tracking_number);
            holder.copyButton = view.findViewById(R.id.copy_btn);
            holder.itemCountText = view.findViewById(R.id.tv_count);
            holder.timelineView = view.findViewById(R.id.timeline);
            holder.closeButton = view.findViewById(R.id.img_close);
            holder.foodList = view.findViewById(R.id.food_list);
            holder.statusText = view.findViewById(R.id.tv_package_status);
            view.setTag(holder);
        }

        holder.closeButton.setOnClickListener(v -> activity.finish());
        // Both layout managers are set before the null check, so the two lists have one even when
        // data is null.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.foodList.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        holder.timelineView.setLayoutManager(linearLayoutManager2);

        if (data != null) {
            holder.companyName.setText(data.expressCompany);
            holder.trackingNumber.setText(data.expressNumber);
            // throttleFirst passes only the first click in each one-second window, so rapid taps
            // copy and show the toast once.
            RxView.clicks(holder.copyButton).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(data.expressNumber);
                ToastUtils.show(context.getString(R.string.order_number_tip));
            });

            if (!LocaleUtils.isEmptyList(data.expressStatus)) {
                // The first status entry is shown as the current package status, and the same list
                // also feeds the timeline below.
                holder.statusText.setText(data.expressStatus.get(0).name);
            }

            // With no foods, the food list adapter and count text keep whatever a previous bind of
            // this view set.
            if (!LocaleUtils.isEmptyList(data.foods)) {
                DelFoodItemAdapter delFoodItemAdapter = new DelFoodItemAdapter(context, data.foods);
                holder.foodList.setAdapter(delFoodItemAdapter);
                // The count text is built in code, so three foods read 共3件商品 in Chinese and "3
                // items in total" otherwise.
                if (LocaleUtils.isChineseLanguage()) {
                    holder.itemCountText.setText("共" + data.foods.size() + "件商品");
                } else {
                    holder.itemCountText.setText(data.foods.size() + " items in total");
                }
            }

            if (!LocaleUtils.isEmptyList(data.expressStatus)) {
                DelTimeLineAdapter timeLineAdapter = new DelTimeLineAdapter(context, data.expressStatus);
                holder.timelineView.setAdapter(timeLineAdapter);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_express_item;
    }

    /**
     * Holds the page's child views and is stored as the root view's tag.
     */
    static class ExpressViewHolder {
        TextView companyName;
        TextView trackingNumber;
        TextView copyButton;
        TextView itemCountText;
        RecyclerView timelineView;
        ImageView closeButton;
        RecyclerView foodList;
        TextView statusText;
    }
}
