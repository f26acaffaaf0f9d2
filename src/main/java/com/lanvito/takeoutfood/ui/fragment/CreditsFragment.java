/*
 * Fragment that shows the user's credit coupons in a list, with LoadSir states around it.
 * onCreateView wraps the root view in a LoadSir layout and returns that wrapper. onActivityCreate
 * then sets up the list and asks the server for coupons, and CreditsCallback handles the reply.
 * showCoupons picks the adapter: coupon rows when there are any, otherwise one empty-state row.
 * onReload repeats the request.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.CouponAdapter;
import com.lanvito.takeoutfood.adapter.base.BaseListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Coupon;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.widget.SpacesItemDecoration;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoOrderCallback;
import com.lanvito.takeoutfood.widget.loading.UnLoginCallback;

import java.util.ArrayList;
import java.util.List;

public class CreditsFragment extends BaseFragment {
    /**
     * Typed as the base adapter class because it holds either a CouponAdapter or a CreditsAdapter.
     */
    private RecyclerView.Adapter myCouponAdapter;
    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;

    public static CreditsFragment newInstance() {
        return new CreditsFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_credits;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so inflation happens only once. It is bound
        // again each time, since onDestroyView unbinds it, and the LoadSir wrapper is built anew.
        if (rootView == null) {
            rootView = setContentView(inflater, container);
        }
        unbinder = ButterKnife.bind(this, rootView);
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoOrderCallback())
                .addCallback(new UnLoginCallback())
                .addCallback(new NoNetworkCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(rootView, this);
        // The fragment's view is the LoadSir wrapper, not rootView itself, so state switches
        // replace the content.
        return mBaseLoadService.getLoadLayout();
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        rvCoupons.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 18dp and 14dp are converted to pixels for the spacing decoration's margin and padding.
        int margin = DensityUtils2.dpToPx(18f);
        int padding = DensityUtils2.dpToPx(14f);
        rvCoupons.addItemDecoration(new SpacesItemDecoration(margin, padding));
        getCreditsList();
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        getCreditsList();
    }

    public void getCreditsList() {
        // The loading state is shown before each request, including on reload.
        showLoading();
        // The request is bound to this fragment with bindUntilDestroyFragment, and CreditsCallback
        // receives this fragment for both of its constructor arguments.
        ApiClient.getInstance().fetchCreditsList("2")
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .subscribe(new CreditsCallback(this, this));
    }

    final void showCoupons(List<Coupon> couponList) {
        if (!LocaleUtils.isEmptyList(couponList)) {
            myCouponAdapter = new CouponAdapter(getActivity(), R.layout.item_credit_coupon, couponList);
        } else {
            // a single placeholder item renders the empty state
            List<String> items = new ArrayList<String>();
            items.add("empty_view");
            myCouponAdapter = new CreditsAdapter(this, getActivity(), R.layout.item_credit, items);
        }

        // Each call sets a new adapter, replacing the previous one rather than updating it.
        rvCoupons.setAdapter(myCouponAdapter);
    }
}
