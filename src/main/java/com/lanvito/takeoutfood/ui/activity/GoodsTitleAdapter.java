/*
 * Builds the category tabs of RestaurantDetailsActivity's dish menu for a MagicIndicator
 * navigator, reading titles from activity.titleList and switching activity.mViewPager when a tab
 * is tapped. Each tab inflates layout_tab_gift, sets its title and recolors it on selection. A
 * fixed-width line indicator marks the current tab. The wine-gift and combo tabs can carry an
 * image tag loaded with Glide from URLs held by the activity, and the wine-gift tab also gets an
 * info icon that opens the tips dialog.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 菜品分类栏
 */
class GoodsTitleAdapter extends CommonNavigatorAdapter {
       final RestaurantDetailsActivity activity;

       GoodsTitleAdapter(RestaurantDetailsActivity activity) {
           this.activity = activity;
       }

       @Override
       public int getCount() {
           // A null list gives zero tabs; the navigator asks for title views only below this
           // count, so getTitleView indexes titleList directly.
           if(activity.titleList ==null){
               return 0;
           }
           return activity.titleList.size();
       }

       @Override
       public IPagerIndicator getIndicator(Context context) {
           LinePagerIndicator indicator = new LinePagerIndicator(context);
           // MODE_EXACTLY draws the line at the fixed width set below, 65 dp in pixels, not at the
           // title's width.
           indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
           // setLineHeight takes pixels, so 7 is not scaled by screen density, unlike the width.
           indicator.setLineHeight(7.0F);
           indicator.setLineWidth(DensityUtils.dp2px(65.0F));
           indicator.setColors(activity.getResources().getColor(R.color.main_text_color));
           return indicator;
       }

       @Override
       public IPagerTitleView getTitleView(Context context, final int finalI) {
           CommonPagerTitleView titleView = new CommonPagerTitleView(context);
           // Inflated without a parent; it becomes the content of the CommonPagerTitleView below.
           View view0 = LayoutInflater.from(context).inflate(R.layout.layout_tab_gift, null, false);
           ImageView mIvServiceCharge = view0.findViewById(R.id.Iv_service_charge);//购酒附加费用提示

           ImageView mIvTag = view0.findViewById(R.id.Iv_setmeal_tag);

           // Combo tabs always enter here, wine-gift tabs only when more than one tab exists. A
           // lone wine-gift tab falls to the else branch, which only hides the tag and leaves the
           // info icon as inflated.
           if (activity.titleList.get(finalI).equals(activity.getString(R.string.combo_activity)) || (activity.titleList.get(finalI).equals(activity.getString(R.string.wine_gift)) && activity.titleList.size() > 1)) {
               if (activity.titleList.get(finalI).equals(activity.getString(R.string.wine_gift))) {
                   // An empty URL hides the tag with INVISIBLE, which keeps its space so tabs stay
                   // the same size.
                   if(!TextUtils.isEmpty( activity.mWineTgSrc)){//购酒赠品标签
                       mIvTag.setVisibility(View.VISIBLE);
                       DrawableTypeRequest<String> request0 = Glide.with(activity).load(activity.mWineTgSrc);
                       // SOURCE keeps the original download in the disk cache.
                       request0.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                       request0.into(mIvTag);

                   }else{
                       mIvTag.setVisibility(View.INVISIBLE);
                   }

                   mIvServiceCharge.setVisibility(View.VISIBLE);
                   mIvServiceCharge.setImageResource(R.drawable.take_away_info);

                   // The info icon's own click listener opens the tips dialog.
                   mIvServiceCharge.setOnClickListener(v -> activity.showTipsDialog());

               } else {
                   // Here the tab is the combo tab; GONE removes the info icon and its space.
                   mIvServiceCharge.setVisibility(View.GONE);
               }

               // Checked apart from the branch above; as the two titles differ, at most one of
               // them sets mIvTag.
               if (activity.titleList.get(finalI).equals(activity.getString(R.string.combo_activity))) {//活动专区标签
                   if(!TextUtils.isEmpty( activity.mSetMealTag)){
                       mIvTag.setVisibility(View.VISIBLE);
                       DrawableTypeRequest<String> request1 = Glide.with(activity).load(activity.mSetMealTag);
                       request1.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                       request1.into(mIvTag);
                   }else{
                       mIvTag.setVisibility(View.INVISIBLE);
                   }
               }
           } else {
               mIvTag.setVisibility(View.INVISIBLE);
           }

           TextView title = view0.findViewById(R.id.tv_title);
           title.setText(activity.titleList.get(finalI));
           titleView.setContentView(view0);
           // finalI is captured so each tab moves the pager to its own page.
           titleView.setOnClickListener(v -> {
               activity.mViewPager.setCurrentItem(finalI);
           });
           // Only selection changes recolor the title; the progress callbacks stay empty, so no
           // color blending happens during a swipe.
           titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
               @Override
               public void onSelected(int index, int totalCount) {
                   title.setTextColor(activity.getResources().getColor(R.color.main_text_color));
               }

               @Override
               public void onDeselected(int index, int totalCount) {
                   title.setTextColor(activity.getResources().getColor(R.color.color_33));
               }

               @Override
               public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

               }

               @Override
               public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

               }
           });
           return titleView;
       }
   }
