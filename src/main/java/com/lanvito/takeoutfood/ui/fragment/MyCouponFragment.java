/*
 * Lists the user's usable coupons, adds a coupon by code and links to coupon history from a footer
 * row. onCreateView wraps the root view in a LoadSir state layout, onActivityCreate sets up the
 * list and input controls and starts the first fetch, and a retry from the state layout fetches
 * again. Results go to CouponListCallback, which is given this fragment, and showCoupons builds a
 * new adapter and footer on each call.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public class MyCouponFragment extends BaseFragment {

    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    /**
     * Replaced on each showCoupons call by either the usable-coupon adapter or the empty-state
     * adapter.
     */
    private BaseRecyclerAdapter myCouponAdapter;
    @BindView(R.id.rl_mainContent)
    LinearLayout rlMainContent;
    @BindView(R.id.et_coupon)
    EditText mEditCcoupon;
    @BindView(R.id.btn_addCoupon)
    TextView mTvAddCoupon;
    @BindView(R.id.btn_clear_coupon)
    ImageView mClearBtn;//clear
    private TextView mTvHistory;

    /**
     * A list that isEmptyList rejects is swapped for a one-item placeholder bound to the empty
     * layout, so one empty-state row shows instead of nothing; either way the history footer
     * follows the items.
     */
    final void showCoupons(List<CouponModel> models) {

        if (!LocaleUtils.isEmptyList(models)) {
            myCouponAdapter = new UsableCouponAdapter(getActivity(), R.layout.coupon_usable_manual_recycler_item_layout, models);
        } else {
            List<String> listData = new ArrayList<>();
            listData.add("empty_view");
            CouponAdapter adapter = new CouponAdapter(this, getActivity(), R.layout.coupon_invalid_recycler_item_empty, listData);
            myCouponAdapter = adapter;
        }
        FooterWrapperAdapter footerWrapperAdapter = new FooterWrapperAdapter(myCouponAdapter);
        // Inflated with rvCoupons only for layout params and not attached; the wrapper places it
        // after the coupon rows.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.coupon_footer, rvCoupons, false);
        mTvHistory = footerView.findViewById(R.id.tv_history);
        mTvHistory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvHistory.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MyHistoryCouponActivity.class);
            // History opens with isVipCoupon false, so it stays on regular coupons.
            intent.putExtra("isVipCoupon", false);
            startActivity(intent);
        });
        footerWrapperAdapter.addFooterView(footerView);
        rvCoupons.setAdapter(footerWrapperAdapter);
    }


    public static MyCouponFragment newInstance() {
        return new MyCouponFragment();
    }

    @Override
    protected int getLayout() {

        return R.layout.coupon_activity_my_coupons;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {

        MobclickAgent.onEvent(getApplicationContext(), "MyCoupon");
        rvCoupons.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 12dp horizontal and 10dp vertical spacing are turned into pixels before
        // SpacesItemDecoration gets them.
        int hSpace = DensityUtils2.dp2px(12);
        int vSpace = DensityUtils2.dp2px(10);
        rvCoupons.addItemDecoration(new SpacesItemDecoration(hSpace, vSpace));
        // The fetch starts only after the list has its layout manager and decoration.
        getCouponList();
        mTvAddCoupon.setOnClickListener(v -> submitCoupon());
        mClearBtn.setOnClickListener(v -> mEditCcoupon.setText(""));
        mEditCcoupon.addTextChangedListener(new CouponTextWatcher(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation happens once; binding happens on every call, since onDestroyView unbinds. The
        // LoadSir wrapper is rebuilt and registered on every call, and its load layout, not
        // rootView, is returned.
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

        return mBaseLoadService.getLoadLayout();
    }

    /**
     * LoadSir calls this when the user retries from a state page, because onCreateView registers
     * this fragment as the reload listener.
     */
    @Override
    public void onReload(View v) {

        getCouponList();
    }

    public void getCouponList() {
        showLoading();
        // The body is JSON such as {"gLocation":id,"type":"1","promType":[1,2]}, with gLocation
        // taken from the cached current location; key order may vary since a HashMap holds them.
        Map<String, Object> paramMap = new HashMap<>(16);
        String curLocatoinId = AppCache.getCurrentLocationId();
        paramMap.put("gLocation", curLocatoinId);
        paramMap.put("type", "1");
        List<Integer> promTypes = new ArrayList<>();
        promTypes.add(1);
        promTypes.add(2);
        paramMap.put("promType", promTypes);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(paramMap));
        ApiClient.getInstance().fetchPromoList(requestBody).compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new CouponListCallback(this, this));

    }

    private void submitCoupon() {
        // Spaces around the code are dropped, so a code of only spaces counts as empty and shows
        // the enter-code toast without any request.
        String coupon = mEditCcoupon.getText().toString().trim();
        if (!TextUtils.isEmpty(coupon)) {
            // The server's answer for the entered code is handled by AddCouponCallback.
            ApiClient.getInstance().fetchBaseC(coupon).compose(RxTransformers.bindUntilDestroyFragment(this)).subscribe(new AddCouponCallback(this));

        } else {
            ToastUtils.show(getString(R.string.enter_coupon_code));
        }
    }

}
