/*
 * Turns a list of H5Food entries into grid cells for single goods, each showing a picture, a
 * discount badge, a price, a row of colored tags and an optional store label. ListItem.bind sets
 * up two click paths, and both do nothing when nonSupplyTime is 1. Tapping the cell opens
 * OnlineGoodDetail. The cart icon opens that same screen for items with more than one spec, sends
 * a logged-out user to login, or otherwise builds a Food and hands it to CartManager.addFood. Tag
 * views come from createTagView and are rebuilt in the FlowLayout on every bind.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.H5Food;
import com.lanvito.takeoutfood.bean.LabelBean;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.UserPrefs;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class H5GoodListAdapter extends LoadingListAdapter<H5Food> {
    /**
     * Passed unchanged into every OnlineGoodDetail intent started from a cell.
     */
    private String fromType,surl;


    public H5GoodListAdapter(Context context, List<H5Food> list,String fromType,String surl) {
        super(context, list);
        this.fromType = fromType;
        this.surl = surl;
    }

    /**
     * Builds one single-line, end-ellipsized 11sp label with 8dp horizontal and 3dp vertical
     * padding on a 5dp-rounded background. fontColor and bgColor go through Color.parseColor,
     * which throws IllegalArgumentException when a color string cannot be parsed.
     */
    public TextView createTagView(LabelBean bean) {
        final TextView tv = new TextView(context);
        tv.setText(bean.tagName);
        tv.setTextColor(Color.parseColor(bean.fontColor));
        tv.setTextSize(11);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine(true);
        tv.setPadding(DensityUtils2.dp2px(8), DensityUtils2.dp2px(3), DensityUtils2.dp2px(8), DensityUtils2.dp2px(3));

        // Each tag gets its own drawable, so changing one tag's background does not affect
        // another.
        GradientDrawable gradientDrawable = new GradientDrawable ();
        gradientDrawable.setCornerRadius(DensityUtils2.dp2px(5));
        gradientDrawable.setColor(Color.parseColor(bean.bgColor));
        tv.setBackgroundDrawable(gradientDrawable);
        return tv;
    }

    @Override
    protected ItemViewBinder<H5Food> createItemHolder(int viewType) {
        return new ListItem();
    }

    public class ListItem extends ItemViewBinder<H5Food> {
        final H5GoodListAdapter adapter = H5GoodListAdapter.this;
        @BindView(R.id.roundImageViewItem)
        RoundImageView goodImage;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.tvFoodName)
        TextView tvFoodName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tv_org_price)
        TextView orgPrice;
        @BindView(R.id.flowLayoutView)
        FlowLayout flowLayoutView;
        @BindView(R.id.addToCart)
        ImageView mAddCart;

        @Override
        protected int getLayoutId() {
            return R.layout.grid_item_h5_food;
        }

        @Override
        public void bind(H5Food food,int position) {
            // The listener is replaced on every bind and captures this bind's food, so a recycled
            // cell acts on its current item.
            mAddCart.setOnClickListener(v -> {
                if (food.nonSupplyTime != 1) {
                    //点击加入购物车按钮，判断如果有详情选项，跳转到详情界面
                    if (!LocaleUtils.isEmptyList(food.foodSpecsAll) && food.foodSpecsAll.size() > 1) {
                        Intent intent = new Intent(context, OnlineGoodDetail.class);
                        intent.putExtra("itemId", "" + food.food_id);
                        intent.putExtra("fromType", fromType);
                        intent.putExtra("surl", surl);
                        intent.putExtra("branchId", "" + food.restaurant_id);
                        intent.putExtra("itemType", "1");
                        context.startActivity(intent);

                    } else {//无详情选项，直接添加到购物车
                        // Starting LoginActivity from the application context needs
                        // FLAG_ACTIVITY_NEW_TASK. Both login callbacks are empty, so the item is
                        // not added after a successful login.
                        if (!UserPrefs.isLoggedIn()) {
                            //先注册或登录
                            Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
                            intent.putExtra("is_from_homeaddr", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            LoginManager.getInstance(context).login(intent, new LoginListener() {
                                @Override
                                public void onLoginSucc() {//登录或者注册成功
                                }

                                @Override
                                public void onLoginEoor() {
                                }
                            });
                            return;
                        } else {
                            // food_id is used for both food_id and itemId. specs_id is taken from
                            // the first spec only when a spec list is present, which here means it
                            // holds at most one entry.
                            Food foodItem = new Food();
                            foodItem.food_id = "" + food.food_id;
                            foodItem.branchId = "" + food.restaurant_id;
                            foodItem.itemId = "" + food.food_id;
                            if (!LocaleUtils.isEmptyList(food.foodSpecsAll)) {
                                foodItem.specs_id = food.foodSpecsAll.get(0).foodSpecsID;
                            }
                            //该商品无详情选项，直接添加到购物车
                            boolean isDineInDelivery = false;
                            // Inside the lambda, this refers to the ListItem, so the result
                            // callback is tied to this cell.
                            CartManager.addFood("" + food.restaurant_id, "", null,
                                    foodItem, isDineInDelivery, null, 2, new GoodAddResultCallback(this));

                        }
                    }
                }
            });
            view.setOnClickListener(v -> {
                if (food.nonSupplyTime != 1) {
                    Intent intent = new Intent(context, OnlineGoodDetail.class);
                    intent.putExtra("itemId", "" + food.food_id);
                    intent.putExtra("branchId", "" + food.restaurant_id);
                    intent.putExtra("fromType", fromType);
                    intent.putExtra("surl", surl);
                    intent.putExtra("itemType", "1");
                    context.startActivity(intent);
                }
            });
            // Tags from the previous item bound to this recycled cell are removed before new ones
            // are added.
            flowLayoutView.removeAllViews();

            Glide.with(context.getApplicationContext())
                    .load(food.Picture).placeholder(R.drawable.common_bg_gray)
                    .error(R.drawable.common_bg_gray).centerCrop()
                    .into(goodImage);
            // The discount badge is hidden with GONE when the item has no discount text.
            if(!TextUtils.isEmpty(food.discount)){
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(food.discount);
            }else {
                tvDiscount.setVisibility(View.GONE);
            }
            tvFoodName.setText(food.Name);
            // Replacing the paint flags makes the original price always render struck through.
            orgPrice.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG

                            | Paint.ANTI_ALIAS_FLAG);
            // For DealPrice "9.9" and OriginalPrice 15, the deal price is shown with a struck ¥15
            // beside it. For DealPrice "0" or an empty one, ¥15 is shown as the price and the
            // struck label becomes INVISIBLE, which keeps its space in the layout, unlike GONE.
            if (!TextUtils.isEmpty(food.DealPrice)) {
                float dealPrice = Float.parseFloat(food.DealPrice);
                if (dealPrice > 0) {
                    orgPrice.setVisibility(View.VISIBLE);
                    orgPrice.setText("¥" + TextHelper.formatDecimal(food.OriginalPrice));
                    tvPrice.setText("¥" + TextHelper.formatDecimal(dealPrice));
                } else {
                    orgPrice.setVisibility(View.INVISIBLE);
                    tvPrice.setText("¥" + TextHelper.formatDecimal(food.OriginalPrice));
                }
            } else {
                orgPrice.setVisibility(View.INVISIBLE);
                tvPrice.setText("¥" + TextHelper.formatDecimal(food.OriginalPrice));
            }

            //创建标签
            if (!LocaleUtils.isEmptyList(food.tags)) {
                // One tag view is added per LabelBean, in list order.
                for(LabelBean bean:food.tags) {
                    TextView textView = H5GoodListAdapter.this.createTagView(bean);
                    flowLayoutView.addView(textView);
                }
            }

            // The store label appears only for itemType "1" items that have a restaurant name. It
            // uses a fixed blue color and a store icon, and its icon padding of 5 is in pixels,
            // not dp.
            if (!TextUtils.isEmpty(food.RestaurantName) && TextUtils.equals(food.itemType, "1")) {
                TextView tv = new TextView(context);
                tv.setText(food.RestaurantName);
                tv.setTextColor(Color.parseColor("#0F96DB"));
                tv.setTextSize(11);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setSingleLine(true);
                tv.setPadding(DensityUtils2.dp2px(8), DensityUtils2.dp2px(3), DensityUtils2.dp2px(8), DensityUtils2.dp2px(3));
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.store_icon, 0, 0, 0);
                tv.setCompoundDrawablePadding(5);
                flowLayoutView.addView(tv);
            }

            // The FlowLayout is hidden when neither tags nor a store label were added, so an empty
            // row takes no space.
            if (flowLayoutView.getChildCount() > 0) {
                flowLayoutView.setVisibility(View.VISIBLE);
            } else {
                flowLayoutView.setVisibility(View.GONE);
            }


        }
    }
}
