/*
 * Shows the foods of a shop cart in a RecyclerView and lets the user change quantities in place.
 * getItemViewType and createItemHolder pick one of three row holders: a packaging row for isDaBao
 * foods, an online row when the restaurant's branchType is 1, and a plain row otherwise. Row
 * clicks call CartManager to add to or reduce an entry of cartFoodMap, then read the shop's cart
 * back and pass it to cartView and to onCartChanged. After each handled click the popup is
 * dismissed if the map is empty, and the list height is re-fitted to its row count.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.bean.OnLineSubSel;
import com.lanvito.takeoutfood.bean.Utensil;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.CartView;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideRoundTransform;
import com.lanvito.takeoutfood.widget.RoundImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CartAdapter extends LoadingListAdapter<Food> {
    @Override
    public int getItemViewType(int position) {
        // 123 marks an isDaBao row; createItemHolder maps this same value to DabaoItem, so the two
        // numbers must stay equal.
        if (items.get(position).isDaBao) {
            return 123;
        }
        return 0;
    }

    /**
     * The list itself, whose layout params the click handlers rewrite to cap or wrap its height.
     */
    private final RecyclerView recyclerView;
    /**
     * Cart popup that receives cart updates, supplies the restaurant and the ids passed to
     * CartManager, and is dismissed when the cart empties.
     */
    final CartView cartView;
    /**
     * Cart entries keyed by CartManager.getFoodKey. Holders look foods up here at bind time, and
     * click handlers read this field when the click happens, so a map set through setCartFoodMap
     * applies to later clicks.
     */
    LinkedHashMap<String, Food> cartFoodMap;
    /**
     * May be null; a cart entry whose key equals utensil.itemId stays in the map when its count
     * drops to zero.
     */
    final Utensil utensil;

    public CartAdapter(Context context, List<Food> foods, LinkedHashMap<String, Food> cartFoodMap, CartView cartView,
                       Utensil utensil, RecyclerView recyclerView) {
        super(context, foods);
        this.cartFoodMap = cartFoodMap;
        this.cartView = cartView;
        this.utensil = utensil;
        this.recyclerView = recyclerView;
    }

    /**
     * Builds "name:choice" pairs, each followed by a full-width comma, then deletes the last
     * comma. For Size/Large and Spice/Mild it gives "Size:Large，Spice:Mild". An empty list leaves
     * nothing to delete and deleteCharAt(-1) throws, so callers must pass at least one entry.
     */
    private String joinSubItemNames(List<OnLineSubSel> subItemNames) {
        StringBuilder sb = new StringBuilder();
        for (OnLineSubSel subItem : subItemNames) {
            sb.append(subItem.sub_item_name).append(":").append(subItem.sub_item_choice_name).append("，");
        }
        return sb.deleteCharAt(sb.length() - 1).toString();
    }

    /**
     * Only swaps the reference; the shown list is unchanged until replaceItems or onCartChanged
     * runs.
     */
    public void setCartFoodMap(LinkedHashMap<String, Food> cartFoodMap) {
        this.cartFoodMap = cartFoodMap;
    }

    /**
     * Counts one row per food plus one per selected garnish, because garnishes are drawn as extra
     * lines under their food. Two foods, one with three garnishes, give 5. The click handlers cap
     * the list height once this reaches 7.
     */
    public int getDisplayRowCount() {
        int count = 0;
        for (Food food : getItems()) {
            count += 1;//加上商品本身
            if (food.selectedGarnishs != null)
                for (Garnish garnish : food.selectedGarnishs) {
                    count += 1;
                }
        }
        return count;

    }
    /**
     * Rebuilds the list from the map's values in insertion order, so rows follow the order in
     * which foods entered the cart. It then refreshes cartView and, if a clear listener is set,
     * passes it the same map.
     */
    public void onCartChanged(LinkedHashMap<String, Food>foodLinkedHashMap){
        replaceItems(new ArrayList<Food>(foodLinkedHashMap.values()));
        cartView.refreshRestFood();
        if (cartView.mClearLinstenner!=null){
            cartView.mClearLinstenner.ClearOrDel(foodLinkedHashMap);
        }

    }

    @Override
    protected ItemViewBinder<Food> createItemHolder(final int viewType) {
        // Packaging rows use DabaoItem whatever the branch type. Other rows read
        // cartView.restaurant, which must be non-null by the time holders are created.
        if (viewType == 123) {
            return new DabaoItem();
        } else {
            if (cartView.restaurant.branchType==1){
                return new OnlineCartItem();
            }else {
                return new CartItem();
            }

        }
    }
    /**
     * Row for restaurants with branchType 1. It works like CartItem, but shows the food's first
     * image and its chosen options instead of garnish lines, and asks for confirmation before
     * reducing a count of one.
     */
    class OnlineCartItem extends ItemViewBinder<Food>{
        final CartAdapter cartAdapter = CartAdapter.this;
        @BindView(R.id.tv_cart_name)
        TextView tvName;
        @BindView(R.id.tv_cart_price)
        TextView tvPrice;
        @BindView(R.id.tv_cart_reduce)
        TextView tvReduce;
        @BindView(R.id.tv_cart_num)
        TextView tvNum;
        @BindView(R.id.tv_cart_add)
        TextView tvAdd;
        @BindView(R.id.tv_comming_tag)
        TextView mTvCommingTag;
        @BindView(R.id.originalPrice)
        TextView originalPrice;
        @BindView(R.id.foodOption)
        TextView mTvOption;
        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;
        @Override
        protected int getLayoutId() {
            return R.layout.item_cart_item_online_food;
        }

        @Override
        public void bind(final Food item, int position) {
            if (item==null){
                return;
            }
            List<String>images=item.images;
            // With no images, the placeholder is shown and no load is started.
            if (images==null||images.size()==0){
                ivIcon.setImageResource(R.drawable.ic_placeholder);
            }else{
                String url= images.get(0);
                String tag= (String) ivIcon.getTag(R.id.tag_sharpdine);
                // The tag holds the url last loaded into this recycled view, and it is recorded
                // after into() for the next comparison. The placeholder is set first only when the
                // url differs, so a row reused for another food does not keep the old picture,
                // while rebinding the same url does not flicker.
                if (!TextUtils.equals(url,tag)){
                    ivIcon.setImageResource(R.drawable.ic_placeholder);
                }
                DrawableRequestBuilder request = Glide.with(ivIcon.getContext()).load(url);
                request.diskCacheStrategy(DiskCacheStrategy.RESULT);
                request.centerCrop();
                request.error(R.drawable.ic_placeholder);
                request.transform(new BitmapTransformation[]{new GlideRoundTransform(ivIcon.getContext(),3)});
                request.into(ivIcon);
                ivIcon.setTag(R.id.tag_sharpdine,url);
            }
            tvName.setText(item.itemName);
            // Only foods still present under their cart key get counters and prices; otherwise the
            // row keeps just its name and image.
            final String key = CartManager.getFoodKey(item);
            final Food foodInCart = cartFoodMap.get(key);
            if (foodInCart == null) {
                return;
            }
            // Copies the listed food's package fee type and fee onto the cart entry.
            foodInCart.packageFeeType=item.packageFeeType;
            foodInCart.orderPackageFee=item.orderPackageFee;
            if (cartFoodMap.containsValue(item));
            tvAdd.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
            tvReduce.setVisibility(View.VISIBLE);
            if (item.isPromotion==1&&item.promotion_quantity>0){
                mTvCommingTag.setVisibility(View.VISIBLE);
            }else{
                mTvCommingTag.setVisibility(View.GONE);
            }
            // For a zero count, the reduce control is hidden but keeps its space. The ¥0 set here
            // is overwritten below by itemPrice or promotionPrice, so an empty online row still
            // shows a unit price.
            if (foodInCart.count == 0) {
                tvReduce.setVisibility(View.INVISIBLE);
                tvAdd.setVisibility(View.VISIBLE);
                tvNum.setText("");
                tvPrice.setText("¥0");
            } else {
                tvReduce.setVisibility(View.VISIBLE);
                tvAdd.setVisibility(View.VISIBLE);
                tvNum.setText(foodInCart.count + "");
                tvPrice.setText( "¥" + TextHelper.formatDecimal(foodInCart.itemPrice));

            }

            // setFlags replaces every paint flag with strike-through plus anti-aliasing, whether
            // or not the old price ends up visible.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // A promotion counts only when isPromotion is 1 and promotion_quantity is above zero;
            // the struck-through cartOrgItemPrice is then shown beside promotionPrice.
            if (item.isPromotion==1&&item.promotion_quantity>0){
                originalPrice.setVisibility(View.VISIBLE);
                originalPrice.setText("¥"+ TextHelper.formatDecimal(foodInCart.cartOrgItemPrice));
                tvPrice.setText("¥"+ TextHelper.formatDecimal(foodInCart.promotionPrice));
            }else{
                tvPrice.setText( "¥" + TextHelper.formatDecimal(foodInCart.itemPrice));
                originalPrice.setVisibility(View.GONE);
            }
            // A positive count overrides the prices above with the unit price totalPrice/count, so
            // a total of 30 over 3 items shows ¥ plus formatDecimal(10). The check skips the
            // division when count is 0.
            if (foodInCart.count>0){
                tvPrice.setText( "¥" + TextHelper.formatDecimal(foodInCart.totalPrice/foodInCart.count));
            }
            // Options are joined only for a non-empty specs_detail, which joinSubItemNames
            // requires.
            if (!LocaleUtils.isEmptyList(foodInCart.specs_detail)){
                mTvOption.setVisibility(View.VISIBLE);
                mTvOption.setText(joinSubItemNames(foodInCart.specs_detail));
            }else {
                mTvOption.setVisibility(View.GONE);
            }

            // A fresh listener is built on every bind so it captures this row's key and
            // foodInCart; setOnClickListener replaces the listener left from the row's previous
            // food.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_cart_add:
                            MobclickAgent.onEvent(context, "CartAddFood");
                            // CartManager gets 2 for restaurants of branchType 1 and 1 for all
                            // others.
                            int branchType = cartView.restaurant.branchType == 1 ? 2 : 1;
                            Food f = CartManager.addFood(cartView.getAddCartBranchId(), cartView.getAddCartShrepasId(),
                                    cartFoodMap, foodInCart, true, AppCache.getCartAddress().location,branchType, new CartItemRefreshListener2(OnlineCartItem.this));
                            // When addFood returns null, the handler ends here, skipping the
                            // empty-cart check and the height refit after the switch.
                            if (f == null){
                                return;
                            }
                            LinkedHashMap<String,Food> cartresult= CartManager.getShopFoods(cartView.getAddCartBranchId());
                            if (cartresult!=null&&cartresult.size()>0){
                                cartView.setCartFood(cartresult);
                                onCartChanged(cartresult);
                            }
                            tvNum.setText(f.count + "");
                            tvReduce.setVisibility(View.VISIBLE);
                            // After adding, the row shows CartManager.getFoodTotalPrice of the
                            // entry, not the per-unit value that bind shows.
                            tvPrice.setText("¥" + TextHelper.formatDecimal(CartManager.getFoodTotalPrice(foodInCart)));


                            break;
                        case R.id.tv_cart_reduce:
                            // A count of one opens a confirmation dialog that is handed the row,
                            // entry and key. Nothing is reduced in this handler, though the
                            // refresh after the switch still runs.
                            if (foodInCart.count==1){
                                DialogUtils.showConfirmDialog(context, context.getString(R.string.description_dialog_confirm_clear_1)
                                        ,context.getString(R.string.title_quit)
                                        ,context.getString(R.string.title_activity_cart)
                                        ,new CartReduceClickListener(OnlineCartItem.this,foodInCart,key));
                            }else{
                                MobclickAgent.onEvent(context, "CartReduceFood");
                                branchType = cartView.restaurant.branchType == 1 ? 2 : 1;
                                Food food = CartManager.reduceFood(cartView.getAddCartBranchId(), cartView.getAddCartShrepasId(),
                                        cartFoodMap, foodInCart, AppCache.getCartAddress().location,branchType, new CartItemRefreshListener(OnlineCartItem.this));
                                // Unlike the add path, an empty map is still pushed here to
                                // cartView and the list, so the last removal clears the rows.
                                LinkedHashMap<String,Food> resultCart= CartManager.getShopFoods(cartView.getAddCartBranchId());
                                if (resultCart!=null){
                                    cartView.setCartFood(resultCart);
                                    onCartChanged(resultCart);
                                }
                                if (food != null) {
                                    if (food.count == 0) {
                                        tvNum.setText("");
                                        tvPrice.setText("¥0");
                                        tvReduce.setVisibility(View.GONE);
                                        // The entry is removed, the list rebuilt and the map saved
                                        // for the branch, unless its key is the utensil's itemId;
                                        // a utensil entry stays in the map at zero.
                                        if ((utensil == null || !TextUtils.equals(key, utensil.itemId)) || utensil == null) {
                                            cartFoodMap.remove(key);
                                            replaceItems(new ArrayList<Food>(cartFoodMap.values()));
                                            CartManager.putShopFoods(cartView.getAddCartBranchId(), cartFoodMap);
                                        }
                                    } else {
                                        tvNum.setText(food.count + "");
                                        tvPrice.setText("¥" + TextHelper.formatDecimal(CartManager.getFoodTotalPrice(food)));
                                    }
                                } else {
                                    // A null result from reduceFood clears the number and hides
                                    // reduce without touching the map.
                                    tvNum.setText("");
                                    tvReduce.setVisibility(View.GONE);
                                }
                            }

                            break;
                    }
                    // Dismisses the popup once the last entry is gone, but still pushes the empty
                    // map to cartView afterwards.
                    if (cartFoodMap.isEmpty()) {
                        cartView.dismiss();
                    }
                    cartView.setCartFood(cartFoodMap);
                    cartView.updateBottomView();
                    cartView.refreshRestFood();
                    // Seven or more display rows, garnish lines included, fix the list height at
                    // 250dp converted to pixels, so longer carts scroll inside the popup.
                    if (getDisplayRowCount()>=7){
                        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                DensityUtils2.dp2px(250.0F)));
                    }else{
                        // With more than one item, the list wraps its content and the popup layout
                        // is measured with UNSPECIFIED specs so it takes its natural size.
                        // Otherwise the current layout params are kept.
                        if (getItemCount()>1){
                            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            cartView.getPopCartLayout().measure(widthMeasureSpec,heightMeasureSpec);
                        }

                    }
                }
            };
            tvReduce.setOnClickListener(listener);
            tvAdd.setOnClickListener(listener);

        }
    }

    /**
     * Row for restaurants whose branchType is not 1. It lists the food's selected garnishes as
     * extra lines and reduces counts directly, without a confirmation dialog.
     */
    class CartItem extends ItemViewBinder<Food> {
        final CartAdapter adapter = CartAdapter.this;
        @BindView(R.id.tv_cart_name)
        TextView tvName;
        @BindView(R.id.tv_cart_price)
        TextView tvPrice;
        @BindView(R.id.tv_cart_reduce)
        TextView tvReduce;
        @BindView(R.id.tv_cart_num)
        TextView tvNum;
        @BindView(R.id.tv_cart_add)
        TextView tvAdd;
        @BindView(R.id.sub_dishes_layout)
        LinearLayout sub_dishes_layout;
        @BindView(R.id.tv_comming_tag)
        TextView mTvCommingTag;
        @BindView(R.id.originalPrice)
        TextView originalPrice;

        // Enclosing adapter, for callbacks declared outside this class
        final CartAdapter cartAdapter = CartAdapter.this;

        @Override
        protected int getLayoutId() {
            return R.layout.item_cart_item;
        }

        @Override
        public void bind(final Food item, int position) {
            if (item == null)
                return;

            // Draws a packaging row in this layout: counters, tag and garnish lines are hidden,
            // and only the title_packaging label with itemPrice is shown.
            if (item.isDaBao) {
                originalPrice.setVisibility(View.INVISIBLE);
                tvAdd.setVisibility(View.INVISIBLE);
                tvNum.setVisibility(View.INVISIBLE);
                tvReduce.setVisibility(View.INVISIBLE);
                mTvCommingTag.setVisibility(View.GONE);
                sub_dishes_layout.setVisibility(View.GONE);
                tvName.setText(context.getString(R.string.title_packaging));
                tvPrice.setText("¥" + TextHelper.formatDecimal(item.itemPrice));
                return;
            }
            tvName.setText(item.itemName);
            final String key = CartManager.getFoodKey(item);
            final Food foodInCart = cartFoodMap.get(key);
            if (foodInCart == null) {
                return;
            }
            foodInCart.packageFeeType=item.packageFeeType;
            foodInCart.orderPackageFee=item.orderPackageFee;
            if (cartFoodMap.containsValue(item));
            tvAdd.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
            tvReduce.setVisibility(View.VISIBLE);
            if (item.isPromotion==1&&item.promotion_quantity>0){
                mTvCommingTag.setVisibility(View.VISIBLE);
            }else{
                mTvCommingTag.setVisibility(View.GONE);
            }
            // Here a zero count keeps ¥0, because the promotion branch below sets only the
            // struck-through price and the unit-price override needs a positive count.
            if (foodInCart.count == 0) {
                tvReduce.setVisibility(View.INVISIBLE);
                tvAdd.setVisibility(View.VISIBLE);
                tvNum.setText("");
                tvPrice.setText("¥0");
            } else {
                tvReduce.setVisibility(View.VISIBLE);
                tvAdd.setVisibility(View.VISIBLE);
                tvNum.setText(foodInCart.count + "");
                tvPrice.setText("¥" + TextHelper.formatDecimal(CartManager.getFoodTotalPrice(foodInCart)));
            }

            // The old price comes from CartManager.getFoodBasePrice, whereas the online row uses
            // cartOrgItemPrice.
            if (item.isPromotion==1&&item.promotion_quantity>0){
                originalPrice.setVisibility(View.VISIBLE);
                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originalPrice.setText("¥"+TextHelper.formatDecimal(CartManager.getFoodBasePrice(foodInCart)));
            }else {
                originalPrice.setVisibility(View.GONE);
            }
            if (foodInCart.count>0){
                tvPrice.setText("¥" + TextHelper.formatDecimal(foodInCart.totalPrice/foodInCart.count));
            }
            //如果有配料
            List<Garnish> garnishs = foodInCart.selectedGarnishs;
            if (garnishs != null && garnishs.size() > 0) {
                sub_dishes_layout.setVisibility(View.VISIBLE);
                // Clears garnish lines left by the food previously bound to this recycled row,
                // then adds one inflated line per garnish showing "+name" and its count.
                sub_dishes_layout.removeAllViews();
                for (Garnish garnish : foodInCart.selectedGarnishs) {
                    View garnish_layout = View.inflate(context, R.layout.garnish_layout, null);
                    TextView tvGarnishName = (TextView) garnish_layout.findViewById(R.id.tv_cart_name);
                    tvGarnishName.setText("+" + garnish.name);
                    TextView tvGarnishNum = (TextView) garnish_layout.findViewById(R.id.tv_cart_num);
                    tvGarnishNum.setText(garnish.garnishCount + "");
                    sub_dishes_layout.addView(garnish_layout);
                }
            } else {
                sub_dishes_layout.setVisibility(View.GONE);
            }


            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_cart_add:
                            MobclickAgent.onEvent(context, "CartAddFood");
                            int branchType = cartView.restaurant.branchType == 1 ? 2 : 1;
                            Food f = CartManager.addFood(cartView.getAddCartBranchId(), cartView.getAddCartShrepasId(),
                                    cartFoodMap, foodInCart, true, AppCache.getCartAddress().location,branchType, new CartItemAddCallback(CartItem.this));
                            if (f == null){
                                return;
                            }
                            LinkedHashMap<String,Food> result= CartManager.getShopFoods(cartView.getAddCartBranchId());
                            if (result!=null&&result.size()>0){
                                cartView.setCartFood(result);
                                onCartChanged(result);
                            }
                            tvNum.setText(f.count + "");
                            tvReduce.setVisibility(View.VISIBLE);
                            tvPrice.setText("¥" + TextHelper.formatDecimal(CartManager.getFoodTotalPrice(foodInCart)));


                            break;
                        case R.id.tv_cart_reduce:

                            MobclickAgent.onEvent(context, "CartReduceFood");
                            branchType = cartView.restaurant.branchType == 1 ? 2 : 1;
                            // Calls reduceFood at any count, one included, with no confirmation.
                            // When the returned food reaches zero, it is removed below.
                            Food food = CartManager.reduceFood(cartView.getAddCartBranchId(), cartView.getAddCartShrepasId(),
                                    cartFoodMap, foodInCart, AppCache.getCartAddress().location,branchType, new CartResultCallback(CartItem.this));
                            LinkedHashMap<String,Food> resultCart= CartManager.getShopFoods(cartView.getAddCartBranchId());
                            if (resultCart!=null){
                                cartView.setCartFood(resultCart);
                                onCartChanged(resultCart);
                            }

                            if (food != null) {
                                if (food.count == 0) {
                                    tvNum.setText("");
                                    tvPrice.setText("¥0");
                                    tvReduce.setVisibility(View.GONE);
                                    // Same rule as the online row: a zero entry is dropped and the
                                    // saved cart updated unless its key equals utensil.itemId.
                                    if ((utensil == null || !TextUtils.equals(key, utensil.itemId)) || utensil == null) {
                                        cartFoodMap.remove(key);
                                        replaceItems(new ArrayList<Food>(cartFoodMap.values()));
                                        CartManager.putShopFoods(cartView.getAddCartBranchId(), cartFoodMap);
                                    }
                                } else {
                                    tvNum.setText(food.count + "");
                                    tvPrice.setText("¥" + TextHelper.formatDecimal(CartManager.getFoodTotalPrice(food)));
                                }
                            } else {
                                tvNum.setText("");
                                tvReduce.setVisibility(View.GONE);
                            }

                            break;
                    }
                    if (cartFoodMap.isEmpty()) {
                        cartView.dismiss();
                    }
                    cartView.setCartFood(cartFoodMap);
                    cartView.updateBottomView();
                    cartView.refreshRestFood();
                    if (getDisplayRowCount()>=7){
                        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                DensityUtils2.dp2px(250.0F)));
                    }else{
                        if (getItemCount()>1){
                            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            cartView.getPopCartLayout().measure(widthMeasureSpec,heightMeasureSpec);
                        }

                    }
                }
            };
            tvReduce.setOnClickListener(listener);
            tvAdd.setOnClickListener(listener);

        }
    }

    /**
     * Packaging row with no controls, showing the title_packaging label and the food's itemPrice.
     * bind reads item without a null check, so item must not be null.
     */
    class DabaoItem extends ItemViewBinder<Food> {
        @BindView(R.id.tv_cart_name)
        TextView tvName;
        @BindView(R.id.tv_cart_price)
        TextView tvPrice;

        @Override
        protected int getLayoutId() {
            return R.layout.item_dabao;
        }

        @Override
        public void bind(Food item, int position) {
            tvName.setText(context.getString(R.string.title_packaging));
            tvPrice.setText("¥" + TextHelper.formatDecimal(item.itemPrice));
        }
    }
}
