/*
 * Shows a category header (name, icon, description and a horizontal strip of subcategories) above
 * a food list, and keeps the header and the list in step. Tapping a subcategory marks it selected,
 * redraws the food list and scrolls that list to the subcategory's foods. changeHeatSelect goes
 * the other way and selects the subcategory that contains a given food. The food list's adapter,
 * layout manager and items are taken once from the RecyclerView passed to the constructor. After
 * each scroll, the listener's startBinView is called after a short delay.
 */
package com.lanvito.takeoutfood.widget.stickyheader;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.RestDetailsAdapter;
import com.lanvito.takeoutfood.adapter.SubCategoryAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Category;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryStickView extends FrameLayout {
    private RestDetailsAdapter Foodadapter;
    private Context mContext;
    private LinearLayoutManager mSecondaryLayoutManager;
    private TextView mTvHeader;
    private LinearLayout mTitleView;
    private RecyclerView mSubRlView;
    public RecyclerView LeftrecyclerViewl;
    private final SubCategoryAdapter SubAdapter;
    private TextView mTvDesc;
    private Category currentModel;
    private final LinearLayoutManager layoutManager;
    /**
     * Category ids that setData checks, together with the category name, before it shows the
     * hot-sale or promotion icon.
     */
    public final String REXIAO = "sherpa_rexiao";
    public final String CUXIAO = "sherpa_cuxiao";

    private StickyHeaderOnScrollListener stickyHeaderOnScrollListener;
    /**
     * Captured once in the constructor from the food adapter. It can hold rows other than Food,
     * and getFoodPositionBySubFoodId skips those rows.
     */
    private List<Object> mFoodList;

    public CategoryStickView(@NonNull Context context, RecyclerView recyclerView, StickyHeaderOnScrollListener stickyHeaderOnScrollListener) {
        super(context);

        mContext = context;
        this.stickyHeaderOnScrollListener = stickyHeaderOnScrollListener;

        LeftrecyclerViewl = recyclerView;
        // The casts below require the passed list to already have a LinearLayoutManager and a
        // RestDetailsAdapter. When the list is null, these three fields stay null and onClickSub
        // does nothing.
        if (LeftrecyclerViewl != null) {//获取左侧菜品列表
            mSecondaryLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            Foodadapter = (RestDetailsAdapter) LeftrecyclerViewl.getAdapter();
            mFoodList = Foodadapter.getItems();
        }

        LayoutInflater.from(context).inflate(R.layout.layout_list_category_title, this);
        mTvHeader = findViewById(R.id.tv_name_restorder);
        mTitleView = findViewById(R.id.ll_title_restorder);
        mSubRlView = findViewById(R.id.rv_subcategory_restorder);
        layoutManager = new LinearLayoutManager(context);

        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mSubRlView.setLayoutManager(layoutManager);

        // Starts empty; setData fills it with the subcategories of the current category.
        SubAdapter = new SubCategoryAdapter(mContext, new ArrayList<>());

        SubAdapter.setOnItemClickListener(new LoadingListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(final Object item, final int position) {
                if (item instanceof Category.SubBean) {
                    Category.SubBean itemBean = (Category.SubBean) item;
                    // A subcategory with no foods is ignored, so the selection and scroll position
                    // stay as they were.
                    if (LocaleUtils.isEmptyList(itemBean.subFoods)) {
                        return;
                    }

                    // The selection is stored by copying the tapped item's categoryId into every
                    // sub-item of the current category, not by keeping one shared field.
                    if (currentModel != null && !LocaleUtils.isEmptyList(currentModel.subItem)) {
                        for (Category.SubBean categrotysubitemBean : currentModel.subItem) {
                            categrotysubitemBean.selectcategoryId = itemBean.categoryId;
                        }
                    }

                    if (Foodadapter != null) {
                        Foodadapter.notifyDataSetChanged();
                    }

                    if (SubAdapter != null) {
                        SubAdapter.setSelectedIndex(position);
                        if (layoutManager != null) {
                            // Offset 0 puts the tapped chip at the left edge of the strip.
                            layoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    }

                    onClickSub(itemBean.subFoods);
                }
            }
        });
        mSubRlView.setAdapter(SubAdapter);

        mTvDesc = findViewById(R.id.tv_desc_restorder);

    }

    /**
     * Selects the first subcategory whose subFoods contains the food's itemId. For example, with
     * strips [a,b] and [c], food c selects index 1. If no subcategory matches, index 0 is
     * selected.
     */
    public void changeHeatSelect(Food Foodbean) {
        if (SubAdapter == null) {
            return;
        }
        List<Category.SubBean> categoryList = SubAdapter.getItems();
        if (LocaleUtils.isEmptyList(categoryList)) {
            return;
        }

        int categoryListindex = 0;
        ForLable:
        for (int i = 0; i < categoryList.size(); i++) {
            Category.SubBean categrotysubitemBean = categoryList.get(i);
            List<String> subFoods = categrotysubitemBean.subFoods;
            if (!LocaleUtils.isEmptyList(subFoods)) {
                for (String itemid : subFoods) {
                    if (TextUtils.equals(itemid, Foodbean.itemId)) {
                        categoryListindex = i;
                        break ForLable;
                    }
                }
            }
        }

        if (Foodadapter != null) {
            Foodadapter.notifyDataSetChanged();
        }

        if (SubAdapter != null) {
            SubAdapter.setSelectedIndex(categoryListindex);
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(categoryListindex, 0);
            }

            // Delayed 150 ms on the food list, so the listener runs after the scroll request has
            // been queued.
            LeftrecyclerViewl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (stickyHeaderOnScrollListener != null) {
                        stickyHeaderOnScrollListener.startBinView();
                    }
                }
            }, 150);
        }
    }

    /**
     * Scans the food rows in order for the first Food whose itemId is in the given ids and whose
     * subItem is non-empty. It returns the index of the row just before that Food; for example, a
     * match at row 5 returns 4. If either list is empty or nothing matches, it returns 0.
     */
    public int getFoodPositionBySubFoodId(List<String> subFoodId) {
        if (LocaleUtils.isEmptyList(mFoodList) || LocaleUtils.isEmptyList(subFoodId)) {
            return 0;
        }
        for (int i = 0; i < mFoodList.size(); i++) {
            if (mFoodList.get(i) instanceof Food) {
                Food Foodbean = (Food) mFoodList.get(i);
                for (String itemid : subFoodId) {
                    if (TextUtils.equals(itemid, Foodbean.itemId)) {
                        if (LocaleUtils.isEmptyList(Foodbean.subItem)) {
                            // A matching Food with no sub-items is passed over, and the scan goes
                            // on to later rows.
                            continue;
                        }
                        return i - 1;
                    }
                }
            }
        }
        return 0;
    }

    public void onClickSub(List<String> subFoodId) {
        if (mSecondaryLayoutManager != null) {
            int position = getFoodPositionBySubFoodId(subFoodId);
            // When the target is the second-to-last row, the code moves on to the last row and
            // stacks the list from the end. For example, with size 10, position 8 becomes 9. This
            // class never turns stack-from-end back off.
            if (position == mFoodList.size() - 2) {
                position++;
                mSecondaryLayoutManager.setStackFromEnd(true);
            }
            mSecondaryLayoutManager.scrollToPositionWithOffset(position, 0);
            // Same delayed listener call as in changeHeatSelect, but with a 170 ms delay.
            LeftrecyclerViewl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (stickyHeaderOnScrollListener != null) {
                        stickyHeaderOnScrollListener.startBinView();
                    }
                }
            }, 170);
        }


    }


    /**
     * The hot-sale and promotion icons each need both the localized name and the matching id to
     * agree. Otherwise newFlg == 1 shows the new icon, and any other value shows no icon.
     */
    public void setData(Category data) {
        currentModel = data;
        mTvHeader.setText(data.categoryName);
        mTvHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (TextUtils.equals(data.categoryName, mContext.getString(R.string.we_recommend_restorder)) && TextUtils.equals(data.categoryId, REXIAO)) {
            mTvHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rexiao_hot_icon, 0, 0, 0);

        } else if (TextUtils.equals(data.categoryName, mContext.getString(R.string.recent_sale_goods)) && TextUtils.equals(data.categoryId, CUXIAO)) {
            mTvHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cuxiao_sale_icon, 0, 0, 0);

        } else if (data.newFlg == 1) {
            mTvHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.category_new_icon, 0, 0, 0);
        } else {
            mTvHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }

        if (!TextUtils.isEmpty(data.categoryDesc)) {
            mTvDesc.setVisibility(VISIBLE);
            mTvDesc.setText(data.categoryDesc);

        } else {
            mTvDesc.setVisibility(GONE);
        }
        // When the category has no sub-items, only the strip is hidden; the adapter keeps the
        // items from the previous category.
        if (!LocaleUtils.isEmptyList(data.subItem)) {
            mSubRlView.setVisibility(VISIBLE);
            SubAdapter.replaceItems(data.subItem);
        } else {
            mSubRlView.setVisibility(GONE);
        }
    }
}
