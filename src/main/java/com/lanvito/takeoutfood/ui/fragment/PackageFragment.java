/*
 * Lists a restaurant's set-meal packages from the "packageList" argument inside a
 * RestaurantDetailsActivity, whose branch, restaurant and menu ids it reads. Tapping a package
 * goes to PackageItemClickListener, which fetches that meal's detail and then opens the detail
 * screen through PackageBuyCallback. A separate view opens the list of restaurants where the meals
 * apply. Page-start and page-end analytics events mark the fragment's lifetime.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.ResPackageListAdapter;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.activity.PackageUseResListActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PackageFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.other_view)
    RelativeLayout otherView;
    private List<PackageDetail> resMeals;
    private ResPackageListAdapter adapter;
    /**
     * Host activity, also read by PackageItemClickListener and PackageBuyCallback for menu,
     * restaurant and entry values.
     */
    RestaurantDetailsActivity activity;
    /**
     * Branch id read once at creation; it is passed to the adapter and later into the detail
     * screen's intent.
     */
    String addCartBranchId;

    @Override
    protected int getLayout() {
        return R.layout.fragment_package;
    }

    @Override
    protected void onActivityCreate(Bundle bundle) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        Bundle args = getArguments();
        if (args != null) {
            resMeals = (List<PackageDetail>) args.getSerializable("packageList");
        }


        MobclickAgent.onPageStart("RestDetail_DineInDeals");
        // The cast requires the host to be a RestaurantDetailsActivity; any other host throws
        // ClassCastException here.
        activity = (RestaurantDetailsActivity) getAttachActivity();
        addCartBranchId = activity.getAddCartBranchId();

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // With no packages no adapter is created, so the null check below also skips the click
        // listener.
        if (!LocaleUtils.isEmptyList(resMeals)) {
            adapter = new ResPackageListAdapter(getActivity(), resMeals, addCartBranchId);
            recyclerView.setAdapter(adapter);
        }

        if (adapter != null) {
            adapter.setOnItemClickListener(new PackageItemClickListener(this));
        }

        otherView.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), PackageUseResListActivity.class);
            // Passes the host's restaurant id under the "setMealId" key, along with its menu id.
            intent.putExtra("setMealId", activity.getAddResId());
            intent.putExtra("foodMenuId", activity.getfoodMenuId());
            startActivity(intent);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the page event started in onActivityCreate; both calls use the same page name.
        MobclickAgent.onPageEnd("RestDetail_DineInDeals");
    }

}
