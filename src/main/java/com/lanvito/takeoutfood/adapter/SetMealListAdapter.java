/*
 * Shows the set-meal sections of SetMealListActivity, each either as a banner of meals or as a
 * horizontal list of meals, chosen per row by recommendType. Every position is its own view type,
 * so createItemHolder can look up the row's data by that type and pick the layout. Both row kinds
 * share a see-more link that opens RestaurantPackageActivity or MoreSetMealActivity. That link
 * passes the address, surl and fromType read from the activity at the moment of the tap.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.BaseListAdapter;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.resp.SetMealListResp;
import com.lanvito.takeoutfood.ui.activity.MoreSetMealActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantPackageActivity;
import com.lanvito.takeoutfood.ui.activity.SetMealListActivity;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

public class SetMealListAdapter extends BaseListAdapter<SetMealListResp.DataBean.ListBean> {

    /**
     * Supplies mAddress, surl and fromType for the see-more intents. The click lambdas read these
     * fields when tapped, so later changes in the activity are picked up.
     */
    private SetMealListActivity activity;

    public SetMealListAdapter(Context context, List<SetMealListResp.DataBean.ListBean> list, SetMealListActivity activity) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    protected ItemViewBinder<SetMealListResp.DataBean.ListBean> createItemHolder(int viewType) {
        // the view type is the item position, see getItemViewType
        List<SetMealListResp.DataBean.ListBean> data = items;
        // recommendType 1 selects the banner layout; any other value, such as 0 or 2, gets the
        // horizontal list.
        SetMealListResp.DataBean.ListBean listBean = data.get(viewType);
        if (listBean.recommendType==1){
            return new MaxSetmealItem();
        }else {
            return new SetmealItem();
        }

    }


    /**
     * 套餐列表item
     */
    public class SetmealItem extends ItemViewBinder<SetMealListResp.DataBean.ListBean> {
        @BindView(R.id.food_delivert)
        TextView foodDelivert;
        @BindView(R.id.see_more)
        TextView seeMore;
        @BindView(R.id.rl_food)
        RecyclerView mRlFood;

        @Override
        public void bind(SetMealListResp.DataBean.ListBean bean, int position) {
            foodDelivert.setText(bean.name);

            // setMealType "1" opens the restaurant package screen with address, surl and fromType.
            // Any other value, including null, opens MoreSetMealActivity and also passes the row's
            // two category levels.
            seeMore.setOnClickListener(v -> {
                if (TextUtils.equals("1",bean.setMealType)){
                    Intent intent = new Intent(context, RestaurantPackageActivity.class);
                    intent.putExtra("address",activity.mAddress);
                    intent.putExtra("surl",activity.surl);
                    intent.putExtra("fromType",activity.fromType);
                    activity.startActivity(intent);

                }else {
                    Intent intent = new Intent(context, MoreSetMealActivity.class);
                    intent.putExtra("address",activity.mAddress);
                    intent.putExtra("surl",activity.surl);
                    intent.putExtra("categoryLevelOne",bean.categoryLevelOne);
                    intent.putExtra("categoryLevelTwo",bean.categoryLevelTwo);
                    intent.putExtra("fromType",activity.fromType);
                    activity.startActivity(intent);
                }
            });
            // A new layout manager and SetMealListItemAdapter are created on every bind, so the
            // inner list always shows this row's setMealList.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRlFood.setLayoutManager(layoutManager);
            mRlFood.setAdapter(new SetMealListItemAdapter(context, bean.setMealList));

        }

        @Override
        protected int getLayoutId() {
            return R.layout.setmeal_list_item;
        }
    }

    /**
     * 大套餐
     */
    public class MaxSetmealItem extends ItemViewBinder<SetMealListResp.DataBean.ListBean> {
        @BindView(R.id.banner_view)
        BannerViewPager bannerView;
        @BindView(R.id.food_delivert)
        TextView foodDelivert;
        @BindView(R.id.see_more)
        TextView seeMore;

        @Override
        public void bind(SetMealListResp.DataBean.ListBean bean, int position) {
            foodDelivert.setText(bean.name);

            seeMore.setOnClickListener(v -> {
                if (TextUtils.equals("1",bean.setMealType)){
                    Intent intent = new Intent(context, RestaurantPackageActivity.class);
                    intent.putExtra("address",activity.mAddress);
                    intent.putExtra("surl",activity.surl);
                    intent.putExtra("fromType",activity.fromType);
                    activity.startActivity(intent);

                }else {
                    Intent intent = new Intent(context, MoreSetMealActivity.class);
                    intent.putExtra("address",activity.mAddress);
                    intent.putExtra("categoryLevelOne",bean.categoryLevelOne);
                    intent.putExtra("categoryLevelTwo",bean.categoryLevelTwo);
                    intent.putExtra("surl",activity.surl);
                    intent.putExtra("fromType",activity.fromType);
                    activity.startActivity(intent);
                }
            });

            // Looping is enabled only for a positive displayPeriod. The interval multiplies it by
            // 1000, so 5 becomes 5000 ms, and auto play is requested in every case.
            boolean canLoop = bean.displayPeriod > 0;

            MaxViewHolder tabViewHolder = new MaxViewHolder(context);
            bannerView.setFocusable(false);
            // Each page comes from a fresh MaxViewHolder, and page taps go to
            // SetMealPageClickListener with this row's bean. create, last in the chain, builds the
            // pages from setMealList with the settings above.
            bannerView.setRoundCorner(8)
                    .setAutoPlay(true)
                    .setCanLoop(canLoop)
                    .setInterval(bean.displayPeriod * 1000)
                    .setIndicatorSliderColor(Color.parseColor("#ffffff"), Color.parseColor("#f38300"))
                    .setScrollDuration(1500)
                    .setHolderCreator(() -> new MaxViewHolder(context))
                    .setOnPageClickListener(new SetMealPageClickListener(this,bean))
                    .create(bean.setMealList);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.max_setmeal_item;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row a separate view type, so holders are not shared
        // between positions, and createItemHolder depends on this to index items.
        return position;
    }
}
