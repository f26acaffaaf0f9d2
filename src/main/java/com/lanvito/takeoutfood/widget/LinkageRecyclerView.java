/*
 * Shows a two-pane menu that keeps a category list and a food list in step. The food list holds
 * Category headers, Food rows and LastFoodBean entries. Call init before anything else: it stores
 * the adapters, the shared food list and the host RestaurantDetailsActivity, then wires both lists
 * and the sticky header through StickyHeaderHelper. Category clicks and go2PositionByCtName
 * collapse the activity's app bar and then jump the food list to an index found in mFoodList.
 * onClickSub jumps without collapsing, and go2FoodItem collapses and jumps to a position it is
 * given. When the food list scrolls, the top row can reset the category selection or update the
 * sticky header view.
 */
package com.lanvito.takeoutfood.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.GroupAdapter;
import com.lanvito.takeoutfood.adapter.RestDetailsAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Category;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.LastFoodBean;
import com.lanvito.takeoutfood.listener.StickyHeaderScrollListener;
import com.lanvito.takeoutfood.listener.SubClickListener;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ScrollUtils;
import com.lanvito.takeoutfood.widget.stickyheader.CategoryStickView;
import com.lanvito.takeoutfood.widget.stickyheader.CategoryStickyHeaderModel;
import com.lanvito.takeoutfood.widget.stickyheader.StickyHeaderHelper;
import com.lanvito.takeoutfood.widget.stickyheader.StickyHeaderOnScrollListener;
import com.lanvito.takeoutfood.widget.stickyheader.StickyHeaderRegistry;

import java.util.List;

/**
 * Implements SubClickListener so the food adapter can report sub-item clicks to onClickSub.
 */
public class LinkageRecyclerView extends RelativeLayout implements SubClickListener {

    @BindView(R.id.rl_group)
    RecyclerView mRlGroup;
    @BindView(R.id.rl_item)
    RecyclerView mRlItem;
    @BindView(R.id.ll_header_container)
    LinearLayout mHeaderContainer;
    Context mContext;
    @BindView(R.id.ll_linkage)
    LinearLayout mLinkageLayout;
    /**
     * Chooses between an animated scroll through ScrollUtils and an immediate jump; it starts
     * false and isScrollSmoothly reports it.
     */
    private boolean mScrollSmoothly = false;
    private GroupAdapter mGroupAdapter;
    private RestDetailsAdapter mFoodItemAdapter;
    /**
     * An offset of 0 places the target row at the top edge of the food list.
     */
    private static final int SCROLL_OFFSET = 0;
    /**
     * The same list passed to init. Indexes found in it are scrolled to in mRlItem, so they only
     * line up if it keeps the same order as the food adapter's items.
     */
    private List<Object> mFoodList;
    private LinearLayoutManager mPrimaryLayoutManager;
    /**
     * Layout manager of the food list; the click paths call it directly to jump and to switch on
     * stack-from-end.
     */
    private FastLayoutManager mSecondaryLayoutManager;
    /**
     * The last first-visible position handled in onScrolled. The starting value of -1 differs from
     * every real position, so the first scroll event is always handled.
     */
    private int cachefirstPosition = -1;
    private CategoryStickView categoryStickView;
    /**
     * Supplied later by StickyHeaderHelper through getListener and null until then, which is why
     * the delayed startBinView calls check it.
     */
    private StickyHeaderOnScrollListener stickyHeaderOnScrollListener;

    /**
     * Host activity set in init. The category paths read its appBarLayout and coordinatorLayout,
     * so they need init to have run first.
     */
    RestaurantDetailsActivity restaurantDetailsActivity;


    /**
     * Each constructor stores the context before initView, because initView inflates through
     * mContext.
     */
    public LinkageRecyclerView(Context context) {
        super(context);
        this.mContext = context;
        initView(null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(attrs);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(attrs);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView(attrs);
    }


    /**
     * Runs once from init after the adapters are stored; mGroupAdapter must be non-null here or
     * the first call throws.
     */
    @SuppressLint("RestrictedApi")
    private void initRecyclerView() {
        //点击左侧分类item事件处理
        mGroupAdapter.setOnItemClickListener(new LoadingListAdapter.OnItemClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onItemClickListener(Object t, int position) {

                // Gives the app bar's behavior a pre-scroll equal to its whole scroll range and
                // then collapses it with animation, so the app bar is collapsed before the food
                // list jumps.
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) restaurantDetailsActivity.appBarLayout.getLayoutParams()).getBehavior();

                behavior.onNestedPreScroll(restaurantDetailsActivity.coordinatorLayout, restaurantDetailsActivity.appBarLayout,
                        mRlItem, 0, restaurantDetailsActivity.appBarLayout.getTotalScrollRange(), new int[]{0, 0});
                restaurantDetailsActivity.appBarLayout.setExpanded(false, true);

                Category ctBean = (Category) t;
                if (isScrollSmoothly()) {
                    ScrollUtils.smoothScrollToPosition(mRlItem, -1, getFoodPositionByCtName(ctBean.categoryId));
                } else {
                    int firstShowItemPosition = getFoodPositionByCtName(ctBean.categoryId);
                    // When the header sits second to last, the target moves on by one and the list
                    // stacks from the end. For example, in a 10-item list index 8 becomes 9.
                    if (firstShowItemPosition == mFoodList.size() - 2) {
                        firstShowItemPosition = firstShowItemPosition + 1;
                        mSecondaryLayoutManager.setStackFromEnd(true);
                    }
                    mSecondaryLayoutManager.scrollToPositionWithOffset(firstShowItemPosition, SCROLL_OFFSET);
                }
                mGroupAdapter.setSelectedPosition(position);

                // Rebinding of the sticky header is posted 120 ms later, so it runs after the jump
                // has been requested.
                mRlGroup.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (stickyHeaderOnScrollListener != null) {
                            stickyHeaderOnScrollListener.startBinView();
                        }
                    }
                }, 120);
            }

        });
        //分类recyclerView
        mPrimaryLayoutManager = new LinearLayoutManager(mContext);
        mRlGroup.setLayoutManager(mPrimaryLayoutManager);
        mRlGroup.setAdapter(mGroupAdapter);

        mSecondaryLayoutManager = new FastLayoutManager(getContext());
        mRlItem.setLayoutManager(mSecondaryLayoutManager);
        mRlItem.setHasFixedSize(true);
        mRlItem.setFocusableInTouchMode(false);
        mRlItem.setFocusable(false);
        ((SimpleItemAnimator) mRlItem.getItemAnimator()).setSupportsChangeAnimations(false);
        mRlItem.setAdapter(mFoodItemAdapter);

        // The helper hands its scroll listener back through getListener and forwards each scroll
        // of the food list, with the current sticky view, to onScrolled.
        StickyHeaderHelper.init(mRlGroup, mRlItem, mHeaderContainer, 2,
                new StickyHeaderScrollListener() {

                    @Override
                    public void getListener(StickyHeaderOnScrollListener stickyHeaderOnScrollListener) {
                        LinkageRecyclerView.this.stickyHeaderOnScrollListener = stickyHeaderOnScrollListener;
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy, View stickyView) {

                        // Work happens only when the first visible position changes. Scrolling
                        // from row 3 to row 4 handles row 4 once, and further events while row 4
                        // stays first do nothing.
                        int nowPosition = mSecondaryLayoutManager.findFirstVisibleItemPosition();
                        List<Object> mList = mFoodItemAdapter.getItems();
                        if (nowPosition >= 0 && cachefirstPosition != nowPosition) {

                            Object obj = mList.get(nowPosition);

                            // A LastFoodBean at the top selects the first category. A Food at the
                            // top is passed to the sticky view, which must be a CategoryStickView
                            // for the cast to succeed.
                            if (obj instanceof LastFoodBean) {
                                mGroupAdapter.setSelectedPosition(0);
                            }
                            if (obj instanceof Food) {
                                Food tmpFoodInfoItem = (Food) obj;
                                if (stickyView != null) {
                                    CategoryStickView categoryStickView = (CategoryStickView) stickyView;
                                    categoryStickView.changeHeatSelect(tmpFoodInfoItem);
                                }
                            }
                            cachefirstPosition = nowPosition;

                        }
                    }
                });

        // Maps Category items to CategoryStickyHeaderModel in the sticky header registry.
        StickyHeaderRegistry.registerTransfer(Category.class, CategoryStickyHeaderModel.class);

    }


    /**
     * Returns the index of the first Category in mFoodList whose categoryId equals theId. The id
     * equal to string term_for_popular_diantou_hot_think gives 0, and so do an unknown id and an
     * empty list. theId must be non-null.
     */
    public int getFoodPositionByCtName(String theId) {
        if (theId.equals(mContext.getString(R.string.term_for_popular_diantou_hot_think))) {
            return 0;
        }
        int currentPosition = 0;
        if (!LocaleUtils.isEmptyList(mFoodList)) {
            for (int i = 0; i < mFoodList.size(); i++) {
                if (mFoodList.get(i) instanceof Category && ((Category) mFoodList.get(i)).categoryId.equals(theId)) {
                    currentPosition = i;
                    break;
                }
            }
        }
        return currentPosition;
    }

    /**
     * Scans mFoodList in order and stops at the first Food whose itemId is in foodIds and whose
     * subItem list is non-empty, returning the index just before it (a match at 7 returns 6). With
     * no match or an empty input it returns 0.
     */
    public int getFoodPositionBySubFoodId(List<String> foodIds) {
        int currentPosition = 0;
        if (!LocaleUtils.isEmptyList(mFoodList) && !LocaleUtils.isEmptyList(foodIds)) {
            for (int i = 0; i < mFoodList.size(); i++) {
                if (mFoodList.get(i) instanceof Food) {
                    Food foodItemBean = (Food) mFoodList.get(i);
                    for (String foodId : foodIds) {
                        if (TextUtils.equals(foodId, foodItemBean.itemId)
                                && !LocaleUtils.isEmptyList(foodItemBean.subItem)) {
                            return i - 1;
                        }
                    }

                }
            }
        }
        return currentPosition;
    }

    /**
     * Inflates view_linkage into this layout and binds the annotated views; attrs is not read.
     */
    public void initView(AttributeSet attrs) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.view_linkage, this);
        ButterKnife.bind(this, mView);
    }

    public boolean isScrollSmoothly() {
        return mScrollSmoothly;
    }

    //点击某一物品右侧直接定位到对应分类
    public void go2PositionByCtName(Category cateBean, Activity activity) {
        mGroupAdapter.setLocked(true);
        mGroupAdapter.notifyDataSetChanged();

        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) restaurantDetailsActivity.appBarLayout.getLayoutParams()).getBehavior();

        behavior.onNestedPreScroll(restaurantDetailsActivity.coordinatorLayout, restaurantDetailsActivity.appBarLayout,
                mRlItem, 0, restaurantDetailsActivity.appBarLayout.getTotalScrollRange(), new int[]{0, 0});
        restaurantDetailsActivity.appBarLayout.setExpanded(false, true);

        if (isScrollSmoothly()) {
            ScrollUtils.smoothScrollToPosition(mRlItem, -1, getFoodPositionByCtName(cateBean.categoryId));
        } else {
            int firstShowItemPosition = getFoodPositionByCtName(cateBean.categoryId);
            if (firstShowItemPosition == mFoodList.size() - 2) {
                firstShowItemPosition = firstShowItemPosition + 1;
                mSecondaryLayoutManager.setStackFromEnd(true);
            }
            mSecondaryLayoutManager.scrollToPositionWithOffset(firstShowItemPosition, SCROLL_OFFSET);
        }

        if (mGroupAdapter != null) {
            // After 500 ms each category whose id matches unlocks the adapter and becomes
            // selected, so when several match, the last one stays selected.
            mRlItem.postDelayed(() -> {
                List<Category> cateList = mGroupAdapter.getItems();
                for (int i = 0; i < cateList.size(); i++) {
                    Category cate = cateList.get(i);
                    if (cate.categoryId.equals(cateBean.categoryId)) {
                        mGroupAdapter.setLocked(false);
                        mGroupAdapter.setSelectedPosition(i);
                    }
                }
            }, 500);

        }
    }

    /**
     * Returns at once for a finishing or destroyed activity. Otherwise, after 700 ms it collapses
     * the app bar and puts index foodPosition - 1 at the top. With shine set, 500 ms later it
     * plays the tada animation on row foodPosition if that row has a view; for example,
     * foodPosition 5 puts row 4 at the top and animates row 5. activity must be a
     * RestaurantDetailsActivity.
     */
    public void go2FoodItem(int foodPosition, boolean shine, Activity activity, String itemId) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        mRlItem.postDelayed(() -> {
            if (mRlItem != null) {

                RestaurantDetailsActivity restaurantDetailsActivity = (RestaurantDetailsActivity) activity;

                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) restaurantDetailsActivity.appBarLayout.getLayoutParams()).getBehavior();

                behavior.onNestedPreScroll(restaurantDetailsActivity.coordinatorLayout, restaurantDetailsActivity.appBarLayout,
                        mRlItem, 0, restaurantDetailsActivity.appBarLayout.getTotalScrollRange(), new int[]{0, 0});
                restaurantDetailsActivity.appBarLayout.setExpanded(false, true);

                RecyclerView.LayoutManager layoutManager = mRlItem.getLayoutManager();
                // Reads the food list's current layout manager and scrolls only when it is a
                // LinearLayoutManager.
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(foodPosition - 1, SCROLL_OFFSET);
                }
                if (shine) {
                    mRlItem.postDelayed(() -> {
                        View view = mSecondaryLayoutManager.findViewByPosition(foodPosition);
                        if (view != null && getContext() != null) {
                            view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.tada));
                        }
                    }, 500);
                }
            }
        }, 700);
    }

    /**
     * 初始化资源
     *
     * @param ctList      左侧分类列表数据源
     * @param items       新数组
     * @param foodList    布局数据源
     * @param groupAdapter
     * @param itemAdapter
     */
    @SuppressLint("RestrictedApi")
    public void init(List<Category> ctList, List<Food> items,
                     List<Object> foodList, GroupAdapter groupAdapter,
                     RestDetailsAdapter itemAdapter, Activity activity) {


        // These must be stored before initRecyclerView, which uses them; ctList and items are not
        // read. activity must be a RestaurantDetailsActivity or the cast throws.
        this.mGroupAdapter = groupAdapter;
        this.mFoodItemAdapter = itemAdapter;
        mFoodList = foodList;
        this.restaurantDetailsActivity = (RestaurantDetailsActivity) activity;

        // Registering this view makes the adapter's sub-item clicks arrive at onClickSub.
        if (mFoodItemAdapter != null) {
            mFoodItemAdapter.setOnItemListener(this);
        }

        initRecyclerView();
    }

    /**
     * Jumps to the index just before the first Food with sub-items whose itemId is in subIds,
     * using the same second-to-last rule as a category click, then rebinds the sticky header after
     * 120 ms.
     */
    @Override
    public void onClickSub(List<String> subIds) {
        int firstShowItemPosition = getFoodPositionBySubFoodId(subIds);
        if (firstShowItemPosition == mFoodList.size() - 2) {
            firstShowItemPosition = firstShowItemPosition + 1;
            mSecondaryLayoutManager.setStackFromEnd(true);
        }

        mSecondaryLayoutManager.scrollToPositionWithOffset(firstShowItemPosition, SCROLL_OFFSET);

        mRlGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stickyHeaderOnScrollListener != null) {
                    stickyHeaderOnScrollListener.startBinView();
                }
            }
        }, 120);
    }
}
