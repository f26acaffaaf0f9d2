/*
 * Shows a paged two-column staggered product list for one category and opens a product detail
 * screen when an item is tapped. onCreate reads the arguments set by newInstance, so category and
 * position are in place before onCreateView inflates once and initView asks for the first page.
 * Reaching the bottom raises pageOffset and requests the next page through the same loadProducts
 * path, while setCategory swaps the category and starts again from page zero. Each result goes to
 * a MoreGoodsListCallback along with whether it was a load-more.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.ProductsListAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.ProductCateResp;
import com.lanvito.takeoutfood.bean.resp.ProductListResp;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.widget.StaggeredDividerItemDecoration;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;
import java.util.Map;

public class MoreGoodsFragment extends RxFragment
        implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, LoadingListAdapter.OnItemClickListener {

    /**
     * Inflated on the first onCreateView and reused afterwards, so binding and initView run once
     * per fragment instance.
     */
    private View contentView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_ad)
    RecyclerView rlAd;

    private ProductCateResp.DataBean category;

    private int position;

    /**
     * Page counter sent as the offset parameter; it rises by one per load-more, not by the number
     * of items received.
     */
    private int pageOffset = 0;
    ProductsListAdapter adapter;

    protected Unbinder unbinder;

    private void initView() {

        if (rlAd != null) {

            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rlAd.setLayoutManager(layoutManager);
            rlAd.setHasFixedSize(true);
            rlAd.setNestedScrollingEnabled(false);
            rlAd.setNestedScrollingEnabled(false);
            rlAd.setItemAnimator(null);
            rlAd.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 10));
        }

        if (refreshLayout != null) {

            // Pull-to-refresh is off; only loading more from the bottom is on, with this fragment
            // as the listener.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnLoadMoreListener(this);
        }
        loadProducts(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            category = (ProductCateResp.DataBean) args.getSerializable("category");
            position = args.getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.coupon_reserve_layout, container, false);
            unbinder = ButterKnife.bind(this, contentView);
            initView();
        }
        // A reused view can still be attached to an earlier container, and Android refuses to add
        // a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onItemClickListener(Object item, int position) {

        // Items are cast to ProductListResp.DataBean, so any other item type in the adapter throws
        // ClassCastException here.
        ProductListResp.DataBean productsBean = (ProductListResp.DataBean) item;
        Intent intent = new Intent(getActivity(), OnlineGoodDetail.class);

        intent.putExtra("itemId", productsBean.itemId);
        intent.putExtra("branchId", productsBean.branchId);
        intent.putExtra("itemType", productsBean.itemType);

        intent.putExtra("fromType", "20");
        //分类名称+索引
        intent.putExtra("surl", category.name + "-" + this.position);

        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshSource) {

        // First page uses offset 0; after two load-mores the request carries offset "2".
        pageOffset++;
        loadProducts(true);
    }

    /**
     * Category travels as a Serializable in the arguments, which Android restores when it
     * recreates the fragment.
     */
    public static MoreGoodsFragment newInstance(ProductCateResp.DataBean dataBean, int fragmentPosition) {

        MoreGoodsFragment fragment = new MoreGoodsFragment();
        Bundle args = new Bundle();
        args.putSerializable("category", dataBean);
        args.putInt("position", fragmentPosition);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCategory(ProductCateResp.DataBean category) {

        this.category = category;
        // Writing back into the arguments keeps a recreated fragment on this category rather than
        // the one given to newInstance.
        Bundle args = getArguments();
        if (args != null) {
            args.putSerializable("category", category);
        }
        this.pageOffset = 0;
        loadProducts(false);
    }

    private void loadProducts(final boolean isLoadMore) {

        // No request is sent until a category is set.
        if (category == null) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("offset", "" + pageOffset);
        // Type 1 queries by the two category IDs; any other type queries by favorite and material
        // fields, with both favorite keys carrying the same value.
        if (category.type == 1) {

            paramsMap.put("categoryOne", "" + category.categoryOne);
            paramsMap.put("categoryTwo", "" + category.categoryTwo);
        } else {

            paramsMap.put("favoritesId", "" + category.favoriteId);
            paramsMap.put("favoriteId", "" + category.favoriteId);
            // materialId is left out when null or empty.
            if (!TextUtils.isEmpty(category.materialId)) {

                paramsMap.put("materialId", "" + category.materialId);
            }
            paramsMap.put("materialType", "" + category.materialType);

        }
        //获取商品数据
        ApiClient.getInstance().fetchProductList2(paramsMap).compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new MoreGoodsListCallback(this, isLoadMore));

    }
}
