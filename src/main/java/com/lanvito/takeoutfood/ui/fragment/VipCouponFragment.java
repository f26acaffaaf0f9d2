/*
 * Shows the user's VIP coupons and lets them redeem a code. onCreateView inflates and binds the
 * layout and wraps it in a LoadSir status layout. onActivityCreate then sets up the list and calls
 * getCouponList, whose response goes to VipCouponListCallback and is displayed through
 * showCoupons. The add button sends the trimmed code through fetchBaseC to VipCouponAddCallback,
 * and onReload repeats the list request from a status page.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.UsableCouponAdapter;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.adapter.wrapper.FooterWrapperAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.CouponModel;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.activity.MyHistoryCouponActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.widget.SpacesItemDecoration;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoOrderCallback;
import com.lanvito.takeoutfood.widget.loading.UnLoginCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VipCouponFragment extends BaseFragment {
    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @BindView(R.id.rl_main_content)
    LinearLayout rlMainContent;
    @BindView(R.id.edit_ccoupon)
    EditText mEditCcoupon;
    @BindView(R.id.tv_add_coupon)
    TextView mTvAddCoupon;
    /**
     * Holds either the real coupon adapter or the one-row empty adapter, whichever showCoupons
     * chose last.
     */
    private BaseRecyclerAdapter myCouponAdapter;
    /**
     * History link inside the footer; it is looked up again each time showCoupons rebuilds the
     * footer.
     */
    private TextView mTvHistory;

    @Override
    protected int getLayout() {
        return R.layout.fragment_vipcoupon;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Records the MyCoupon analytics event each time the screen is set up.
        MobclickAgent.onEvent(getApplicationContext(), "MyCoupon");
        rvCoupons.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Item spacing is 12dp horizontally and 10dp vertically, converted to pixels for the
        // decoration.
        int xInterval = DensityUtils2.dp2px(12.0F);
        int yInterval = DensityUtils2.dp2px(10.0F);
        rvCoupons.addItemDecoration(new SpacesItemDecoration(xInterval, yInterval));

        getCouponList();

        mTvAddCoupon.setOnClickListener(v -> {
            submitCoupon();
        });

        // VipCouponTextWatcher receives this fragment so that edits to the code field can act on
        // it.
        mEditCcoupon.addTextChangedListener(new VipCouponTextWatcher(this));

    }

    private void submitCoupon() {
        // Whitespace is trimmed, so a code made only of spaces counts as empty and shows the
        // enter-code toast without calling the server.
        String code = mEditCcoupon.getText().toString().trim();
        if (!TextUtils.isEmpty(code)) {
            ApiClient.getInstance().fetchBaseC(code).compose(RxTransformers.withLoadingDialogDefault(this))
                    .subscribe(new VipCouponAddCallback(this));

        } else {
            ToastUtils.show(getString(R.string.enter_promo_code));
        }
    }

    public static VipCouponFragment newInstance() {
        return new VipCouponFragment();
    }

    public void getCouponList() {
        showLoading();
        // The body carries gLocation from AppCache, type "1" and promType as the one-element list
        // [3], so a single promotion type is requested.
        Map<String, Object> param = new HashMap<>(16);
        param.put("gLocation", AppCache.getCurrentLocationId());
        param.put("type", "1");
        List<Integer> promType = new ArrayList<>();
        promType.add(3);
        param.put("promType", promType);
        // Sent as a UTF-8 JSON body built by JsonUtils.toJson2 rather than as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(param));
        ApiClient.getInstance().fetchPromoList(requestBody)
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .subscribe(new VipCouponListCallback(this, this));
    }

    /**
     * Update coupon list UI
     *
     * @param coupons coupon List
     */
    final void showCoupons(List<CouponModel> coupons) {
        FooterWrapperAdapter footerAdapter;

        // A null or empty list gets a one-item placeholder list, so the empty view is drawn as a
        // single row and the footer still appears below it.
        if (!LocaleUtils.isEmptyList(coupons)) {
            myCouponAdapter = new UsableCouponAdapter(getActivity(), R.layout.item_coupon, coupons);
        } else {
            List<String> strings = new ArrayList<>();
            strings.add("empty_view");
            myCouponAdapter = new VipCouponAdapter(this, getActivity(), R.layout.item_empty_view2, strings);
        }
        // The footer wrapper and its view are rebuilt on every call, and the result replaces
        // whatever adapter the list had.
        footerAdapter = new FooterWrapperAdapter<>(myCouponAdapter);
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.addcoupon_footview, rvCoupons, false);
        mTvHistory = (TextView) footerView.findViewById(R.id.history_to);
        // setFlags replaces the paint's whole flag set with the underline flag alone.
        mTvHistory.getPaint().setFlags(android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        mTvHistory.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(),MyHistoryCouponActivity.class);
            // Opens the history screen with the isVipCoupon extra set to true.
            intent.putExtra("isVipCoupon",true);
            startActivity(intent);
        });
        footerAdapter.addFooterView(footerView);
        rvCoupons.setAdapter(footerAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so the layout is inflated only once; it is
        // bound again on every call, since onDestroyView unbinds it. LoadSir is registered on
        // every call, and its wrapper is returned in place of rootView.
        if (rootView == null) {
            rootView = setContentView(inflater, container);
        }
        unbinder = ButterKnife.bind(this, rootView);

        //狀態頁初始化
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoOrderCallback())
                .addCallback(new UnLoginCallback())
                .addCallback(new NoNetworkCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(rootView, this);
        // Returning the load layout instead of rootView lets the LoadSir status pages cover the
        // content.
        return mBaseLoadService.getLoadLayout();
    }

    @Override
    public void onReload(View v) {
        // Called from a LoadSir status page to retry; it requests the whole coupon list again.
        getCouponList();
    }

}
