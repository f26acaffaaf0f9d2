/*
 * Builds the flat list behind a restaurant's menu: Category heading rows, Food dish rows and at
 * most one LastFoodBean row of recent dishes, shown with sticky headers. The constructor registers
 * the adapter with the CartView. buildItems then stamps restaurant-wide fields on every dish,
 * prepends the promotion, hot-sale and recent blocks, and copies cart entries of orderable dishes
 * into the cart view's cache. scanItemIndex then records heading positions and the focus dish.
 * indexOfFood, getFocusPosition and getTargetPosition turn item ids into row positions, and
 * getItemViewType with createItemHolder picks a binder per row kind.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.BaseListAdapter;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.item.RestDetilsContentItem;
import com.lanvito.takeoutfood.adapter.item.RestDetilsGroupItem;
import com.lanvito.takeoutfood.adapter.item.RestDetilsLastItem;
import com.lanvito.takeoutfood.bean.Category;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.LastFoodBean;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.RecentDishesResp;
import com.lanvito.takeoutfood.listener.SubClickListener;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.widget.CartView;
import com.lanvito.takeoutfood.widget.LinkageRecyclerView;
import com.lanvito.takeoutfood.widget.stickyheader.BaseStickyHeaderModel;
import com.lanvito.takeoutfood.widget.stickyheader.StickyHeaderAdapter;
import com.lanvito.takeoutfood.widget.stickyheader.StickyHeaderHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RestDetailsAdapter extends BaseListAdapter<Object> implements StickyHeaderAdapter<Object> {
    /**
     * Rows in display order; getItemCount, getItemViewType and every position lookup read this
     * list, and replaceItems hands it to the base class.
     */
    private List<Object> items2 = new ArrayList<>();
    private SubClickListener onItemListener;
    /**
     * Row kinds: Category rows are 1, Food rows 2, and anything else, such as the LastFoodBean
     * row, is 3.
     */
    public int TYPE_CATEGORY = 1;
    public int TYPE_FOOD = 2;
    public int TYPE_LAST = 3;
    /**
     * Row of the last Food whose itemId equals addCartFoodId; it stays 0 when nothing matches.
     */
    private int focusPosition;
    public String keyword;
    /**
     * Once getTargetPosition sets it to a non-zero row, later calls keep that value.
     */
    private int targetPosition;
    private Category currentCategory;
    public final CartView cartView;
    public final boolean isDrink;
    public final Activity activity;
    private final String addCartFoodId;
    private final boolean autoAddToCart;
    private LinkageRecyclerView recyclerView;
    /**
     * Ids stamped on the synthetic hot-sale and promotion headings and on their foods.
     */
    public final String hotSaleCategoryId = "sherpa_rexiao";
    public final String promotionCategoryId = "sherpa_cuxiao";
    public ArrayList<String> extraFoodIds;
    private String targetItemId;
    /**
     * Each heading object in items2 mapped to its row; insertion order is kept, so the first key
     * is the topmost heading.
     */
    private Map<Category, Integer> categoryIndex = new LinkedHashMap<>();
    public final Restaurant restaurant;
    /**
     * Headings in menu order, including the synthetic recent one, which in items2 is a
     * LastFoodBean row rather than a Category.
     */
    List<Category> categories = new ArrayList<>();
    private LinkedHashMap<String, Food> cacheCart;

    public RestDetailsAdapter(Activity activity, CartView cartView, LinkageRecyclerView recyclerView,
                              boolean isDrink, Restaurant restaurant, boolean autoAddToCart,
                              ArrayList<String> extraFoodIds, String targetItemId) {
        super(activity, new ArrayList<>());
        this.activity = activity;
        this.cartView = cartView;
        this.isDrink = isDrink;
        this.restaurant = restaurant;
        this.autoAddToCart = autoAddToCart;
        // Read once here; scanItemIndex compares every dish id against it.
        this.addCartFoodId = cartView.getAddCartFoodId();
        this.extraFoodIds = extraFoodIds;
        this.targetItemId = targetItemId;
        this.recyclerView = recyclerView;
        // isDrink picks which cart-view slot holds this adapter.
        if (isDrink) {
            cartView.setDrinkRestExpendAdapter(this);
        } else {
            cartView.setNormalRestExpendAdapter(this);
        }
        buildItems(restaurant);
    }

    private void buildItems(Restaurant restaurant) {
        // A null restaurant leaves the list empty and skips the cart sync and scan.
        if (restaurant == null) {
            return;
        }
        cacheCart = this.cartView.getCacheCart();

        List<Food> topTen = restaurant.topTen;
        if (topTen != null && topTen.size() > 0) {
            String foodName = activity.getString(R.string.hot_sale);
            Category category = new Category(foodName, true);
            category.categoryId = hotSaleCategoryId;
            category.ismAddSelf = true;
            for (Food food : topTen) {
                food.categoryName = foodName;
                food.categoryId = hotSaleCategoryId;
                food.tag = foodName;
                food.isDrink = isDrink;
                food.orderPackageFee = restaurant.orderPackageFee;
                food.packageFeeType = restaurant.packageFeeType;
                // View-only mode marks every dish status 2, which the cart copy and the recent
                // block below both skip.
                if (activity instanceof RestaurantDetailsActivity && ((RestaurantDetailsActivity)
                        activity).isOnlyShow) {
                    food.status =2 ;
                }
            }
            category.foods = topTen;
            // Heading at 0 and foods from 1 keep the block contiguous. The promotion block is
            // inserted the same way afterwards, so it lands above hot-sale: topTen [A,B] and
            // promotions [C] give [Promo, C, Hot, A, B].
            items2.add(0, category);
            categories.add(0, category);
            items2.addAll(1, topTen);
        }

        List<Food> proomotions = restaurant.promotions;
        if (proomotions != null && proomotions.size() > 0) {
            String foodName = activity.getString(R.string.promotion);
            Category category = new Category(foodName, true);
            category.ismAddSelf = true;
            category.categoryId = promotionCategoryId;
            for (Food food : proomotions) {
                food.categoryName = foodName;
                food.categoryId = promotionCategoryId;
                food.tag = foodName;
                food.isDrink = isDrink;
                food.orderPackageFee = restaurant.orderPackageFee;
                food.packageFeeType = restaurant.packageFeeType;
                if (activity instanceof RestaurantDetailsActivity && ((RestaurantDetailsActivity)
                        activity).isOnlyShow) {
                    food.status = 2;
                }

            }
            category.foods = proomotions;
            items2.add(0, category);
            categories.add(0, category);
            items2.addAll(1, proomotions);
        }

        // Regular categories follow in server order, and each dish inherits its category's name,
        // description, subItem and tag.
        List<Category> itemsCategory = restaurant.itemsCategory;
        if (itemsCategory != null && itemsCategory.size() > 0) {
            for (int i = 0; i < itemsCategory.size(); i++) {
                Category category = itemsCategory.get(i);
                categories.add(category);
                items2.add(category);
                for (Food food : category.foods) {
                    food.categoryName = category.categoryName;
                    food.categoryDesc = category.categoryDesc;
                    food.subItem = category.subItem;
                    food.tag = category.tag;
                    food.orderPackageFee = restaurant.orderPackageFee;
                    food.isDrink = isDrink;
                    food.packageFeeType = restaurant.packageFeeType;
                    if (activity instanceof RestaurantDetailsActivity && ((RestaurantDetailsActivity)
                            activity).isOnlyShow) {
                        food.status = 2;
                    }

                }
                items2.addAll(category.foods);
            }
        }

        LinkedHashMap<String, Food> cartFood = cartView.getCartFood();

        LinkedHashMap<String, Food> cacheRecentFoodTemp = new LinkedHashMap<>();

        // For each recent dish, the first Food row with that id, status 0 and nonSupplyTime 0 is
        // kept. Keying by id means a dish shown in both hot-sale and its own category is listed
        // once, and order follows LastFoods.
        if (!LocaleUtils.isEmptyList(restaurant.LastFoods)) {
            for (RecentDishesResp.DataBean.RecentDishes dish : restaurant.LastFoods) {
                for (Object object : items2) {
                    if (object instanceof Food) {
                        Food food = (Food) object;
                        food.orderPackageFee = restaurant.orderPackageFee;
                        food.isDrink = isDrink;
                        food.packageFeeType = restaurant.packageFeeType;
                        if (food.itemId.equals(dish.itemId + "")&&food.status==0&&food.nonSupplyTime==0&&!cacheRecentFoodTemp.containsKey(dish.itemId+"")) {
                            cacheRecentFoodTemp.put(dish.itemId + "", food);
                        }
                    }
                }
            }
            // The block appears only if at least one dish matched. Its heading goes only into
            // categories, while items2 gets one LastFoodBean row at 0 holding all the dishes, also
            // copied into lastFoods.
            if (cacheRecentFoodTemp.size()>0){
                String foodName = activity.getString(R.string.recent);
                Category category = new Category(foodName, true);
                category.categoryId="zuijingoumai";
                category.ismAddSelf = true;
                categories.add(0, category);
                LastFoodBean lastFoodBean=new LastFoodBean();
                ArrayList<Food> values1 = new ArrayList<Food>(cacheRecentFoodTemp.values());
                lastFoods.clear();
                lastFoods.addAll(values1);
                lastFoodBean.list= values1;
                lastFoodBean.categoryName=foodName;
                items2.add(0, lastFoodBean);
            }
        }

        // Each cart entry whose itemId matches a Food row with status other than 1 or 2 is copied
        // into cacheCart under its own cart key. Entries for dishes missing from the menu or
        // unavailable are left out. A dish listed twice just rewrites the same key.
        for (Object obj : items2) {
            if (obj instanceof Food) {
                Food food = (Food) obj;
                if (cartFood != null) {
                    for (Map.Entry<String, Food> entry : cartFood.entrySet()) {
                        String cartKey = entry.getKey();
                        if (entry.getValue().itemId.equals(food.itemId)) {
                            if (food.status != 1 && food.status != 2) {
                                Food cartValue = cartView.getCartFood().get(cartKey);
                                if (cacheCart != null) {
                                    cacheCart.put(cartKey, cartValue);
                                }
                            }
                        }
                    }
                }
            }
        }

        // tableware
        Food utensil = cartView.getCartUtensil();
        // Tableware is added under its CartManager key even though it isn't a menu row.
        if (utensil != null) {
            String foodKey = CartManager.getFoodKey(utensil);
            cacheCart.put(foodKey, utensil);
        }

        // Only a non-empty cache is pushed to the cart view and stored for the branch; an empty
        // one leaves the earlier cart state as it was.
        if (cacheCart != null && cacheCart.size() > 0) {
            this.cartView.setCartFood(cacheCart);
            this.cartView.setCacheCart(cacheCart);
            CartManager.putShopFoods(this.cartView.getAddCartBranchId(), cacheCart);
        }

        replaceItems(items2);

        // activate is true so the first build may auto-add the focus dish.
        scanItemIndex(true);
    }

    /**
     * Runs on the calling (UI) thread, so getFocusPosition and the cart read right after the
     * constructor see its results. It records each Category's position in categoryIndex and the
     * position of foods matching addCartFoodId. With autoAddToCart and activate both true, it adds
     * the first matching food to the cart. List refreshes are posted to the cart view.
     */
    public void scanItemIndex(boolean activate) {
        Runnable scan = () -> {
            for (int i = 0; i < items2.size(); i++) {
                Object obj = items2.get(i);
                if (obj instanceof Category) {
                    categoryIndex.put((Category) obj, i);
                } else if (obj instanceof Food) {
                    Food food = (Food) obj;
                    if (TextUtils.equals(food.itemId, addCartFoodId)) {
                        focusPosition = i;
                        // Only the first row holding this dish passes, so a dish listed in
                        // hot-sale and in its category is added once. Example: the dish at rows 3
                        // and 12 is added at 3, while focusPosition ends at 12.
                        if (autoAddToCart && activate && i == indexOfFood(addCartFoodId)) {
                            // branchType 1 maps to 2, and any other value maps to 1.
                            int branchType = cartView.restaurant.branchType == 1 ? 2 : 1;
                            CartManager.addFood(cartView.getAddCartBranchId(), cartView.getAddCartShrepasId(),
                                    cartView.getCartFood(), food, true, AppCache.getCartAddress().location,
                                    branchType,
                                    new RestDetailsAddListener(this));
                            // The branch's stored cart is read right after addFood; an empty or
                            // null result leaves the cart view as it was.
                            LinkedHashMap<String, Food> mCart = CartManager.getShopFoods(cartView.getAddCartBranchId());
                            if (mCart != null && mCart.size() > 0) {
                                cartView.setCartFood(mCart);
                            }
                            cartView.post(() -> {
                                notifyDataSetChanged();
                            });
                        }
                    }
                }
            }
            // currentCategory is the first heading by row, e.g. the promotion heading when
            // promotions exist.
            if (categoryIndex.size() > 0) {
                List<Category> categories = new ArrayList<>(categoryIndex.keySet());
                currentCategory = categories.get(0);
            }
        };
        scan.run();
    }

    public int getFocusPosition() {
        return focusPosition;
    }


    public List<Category> getCategories() {
        return categories;
    }

    public List<Object> getItems2() {
        return items2;
    }

    private List<Food> lastFoods=new ArrayList<>();

    public List<Food> getLastFoods() {
        return lastFoods;
    }

    public int getTargetPosition() {
        // Scans on every call but stores only the first match, because later matches see
        // targetPosition already non-zero; returns 0 when no dish matches.
        for (int i = 0; i < items2.size(); i++) {
            Object obj = items2.get(i);
            if (obj instanceof Food) {
                Food food = (Food) obj;
                if (TextUtils.equals(food.itemId, targetItemId)&&targetPosition==0) {
                    targetPosition = i;
                }
            }
        }
        return targetPosition;
    }

    @Override
    public int getItemCount() {
        return items2.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items2.get(position) instanceof Category) {
            return TYPE_CATEGORY;
        }else if(items2.get(position) instanceof Food){
            return TYPE_FOOD;
        }

        return TYPE_LAST;
    }

    private LastFoodAdapter lastFoodAdapter;

    public void setLastFoodAdapter(LastFoodAdapter lastFoodAdapter) {
        this.lastFoodAdapter = lastFoodAdapter;
    }

    /**
     * The recent row has its own nested adapter; this refreshes it only after setLastFoodAdapter
     * has supplied one.
     */
    public void notifyLastFoodChanged(){
        if (lastFoodAdapter !=null){
            lastFoodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据itemId获取item所在的位置
     *
     * @param itemId 菜品的id
     * @return 对应的position
     */
    public int indexOfFood(String itemId) {
        // Returns the first matching row or -1; hot-sale and promotion copies come before the
        // dish's own category row.
        int realPosition = -1;
        for (int i = 0; i < items2.size(); i++) {
            Object obj = items2.get(i);
            if (obj instanceof Food) {
                Food food = (Food) obj;
                if (TextUtils.equals(food.itemId, itemId)) {
                    realPosition = i;
                    break;
                }
            }
        }
        return realPosition;
    }

    @Override
    protected ItemViewBinder<Object> createItemHolder(int i) {
        // Only heading binders get onItemListener, and only if it was set before they were
        // created.
        if (i == TYPE_CATEGORY) {
            RestDetilsGroupItem esoItem = new RestDetilsGroupItem(this,restaurant, isDrink);
            if (onItemListener != null) {
                esoItem.setSubListener(onItemListener);
            }
            return esoItem;
        }else if (i==TYPE_FOOD){
            return new RestDetilsContentItem(this, activity, cartView, isDrink,restaurant);
        }else
        return new RestDetilsLastItem(this);
    }

    @Override
    public BaseStickyHeaderModel<Object> transferToStickyHeaderModel(int i) {
        return StickyHeaderHelper.transferToStickyHeaderModel(this, i);
    }

    public void setOnItemListener(SubClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void scrollToFood(String itemId) {
        if (recyclerView != null) {
            // An unknown id yields -1, which is passed on to go2FoodItem unchanged.
            int position = indexOfFood(itemId);
            recyclerView.go2FoodItem(position, true, activity,null);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Flattens only the given restaurant's regular categories, not topTen or promotions, and sets
     * each dish's categoryName as it goes; items2 is not touched.
     */
    public List<Food> collectFoods(Restaurant response){
        List<Food> foods = new ArrayList<>();
        List<Category> itemsCategory = response.itemsCategory;
        if (itemsCategory != null && itemsCategory.size() > 0) {
            for (int i = 0; i < itemsCategory.size(); i++) {
                Category category = itemsCategory.get(i);
                for (Food food : category.foods) {
                    food.categoryName = category.categoryName;
                }
                foods.addAll(category.foods);
            }
        }
        return foods;
    }
}
