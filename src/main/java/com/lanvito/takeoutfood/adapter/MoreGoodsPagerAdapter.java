package com.lanvito.takeoutfood.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanvito.takeoutfood.bean.resp.ProductCateResp;
import com.lanvito.takeoutfood.ui.fragment.MoreGoodsFragment;

import java.util.List;

/**
 * Serves one MoreGoodsFragment page per product category, and the page count comes from the
 * category list. Each page that is instantiated gets the current category pushed into it.
 * Positions are always reported as changed, so after notifyDataSetChanged every page is rebuilt
 * and rebound from the list.
 */
public class MoreGoodsPagerAdapter extends FragmentStatePagerAdapter {
    private List<ProductCateResp.DataBean> cates;

    public MoreGoodsPagerAdapter(FragmentManager fm, List<ProductCateResp.DataBean> cates) {
        super(fm);
        this.cates = cates;
    }

    // 销毁预加载以外的view对象, 会把需要销毁的对象的索引位置传进来就是position
    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object viewpagerItem) {
        super.destroyItem(container, position, viewpagerItem);
        throw null;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list shows no pages.
        return cates.size();
    }

    @Override
    public Fragment getItem(int i) {
        ProductCateResp.DataBean cate = cates.get(i);
        // Called only when the state manager has no fragment for this position; the index is
        // passed along with the category.
        return MoreGoodsFragment.newInstance(cate, i);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MoreGoodsFragment fragment = (MoreGoodsFragment) super.instantiateItem(container, position);
        // The category is set on both new and reused fragments, so a reused fragment shows the
        // category now at its position.
        fragment.setCategory(cates.get(position));
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every page on a data change.
        return POSITION_NONE;
    }

    /**
     * Saved pager state is ignored, so after a restore the pages are created from the categories
     * through getItem.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
