/*
 * Shows the user's saved addresses as a RecyclerView grouped by city, with a LoadSir status layer
 * over the root view for loading, no-network, error and no-address states. The address list is
 * requested again on every onResume, onNewIntent and reload through ApiClient.fetchAddressList,
 * bound to the activity lifecycle, with AddressListCallback4 receiving the result and this
 * activity. The add button opens AddressFromMapActivity, and go2EditAddress opens NewEditAddress
 * with the chosen Address.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.GroupListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.GroupEntity;
import com.lanvito.takeoutfood.bean.resp.AddressListResp;
import com.lanvito.takeoutfood.listener.MarkerListenerE;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity implements View.OnClickListener, MarkerListenerE {
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.btn_address)
    RelativeLayout mBtnAddress;
    @BindView(R.id.root_view)
    RelativeLayout mRootview;

    /**
     * A new adapter replaces this one on each showAddressList call that has data.
     */
    private GroupListAdapter adapter;
    /**
     * Starts empty; showAddressList renders whatever it holds at the moment of the call.
     */
    List<AddressListResp.DataBean> data = new ArrayList<>();
    private String customerId;

    @Override
    protected int getContentViewId() {
        return R.layout.my_address;
    }


    /**
     * 按城市把地址分组
     */
    private ArrayList<GroupEntity> toGroupEntities(List<AddressListResp.DataBean> dataBeans) {
        // Each DataBean becomes one group, in input order, with an empty second argument. Beans
        // that share a cityName are not merged here, so two beans for the same city give two
        // groups.
        ArrayList<GroupEntity> groupEntities = new ArrayList<>();
        for (AddressListResp.DataBean cityBean : dataBeans) {
            groupEntities.add(new GroupEntity(cityBean.cityName, "", cityBean.list));
        }
        return groupEntities;
    }


    private void initCustomerId() {
        customerId = UserPrefs.getCustomerId();
    }

    private void initListeners() {
        mBtnAddress.setOnClickListener(this);
        TitleBarUtils.bindBackButton(MyAddressActivity.this);
    }

    /**
     * 展示地址
     */
    final void showAddressList() {
        // With null or empty data the previous adapter stays on screen; switching to the empty
        // state is left to showNoAddress.
        if (data != null && data.size() > 0) {
            // A new layout manager and adapter are installed on every call, so each fetch rebuilds
            // the whole list.
            rvAddress.setLayoutManager(new LinearLayoutManager(this));
            adapter = new GroupListAdapter(this, toGroupEntities(data));
            rvAddress.setAdapter(adapter);
        }
    }

    public void getAddressList() {
        showLoading();
        // The cast below requires this activity to be an RxAppCompatActivity subclass, or it
        // throws ClassCastException at runtime.
        ApiClient.getInstance().fetchAddressList()
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new AddressListCallback4(this, this));
    }

    public void go2EditAddress(Address addressDetail) {
        MobclickAgent.onEvent(getApplicationContext(), "MyAddressClickEdit");
        Intent intent = new Intent(this, NewEditAddress.class);
        // The Address goes into the intent as an extra, which compiles only because Address is
        // Serializable or Parcelable.
        intent.putExtra("addressDetail", addressDetail);
        startActivity(intent);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Registration needs mRootview to be bound already. The default LoadingCallback is shown
        // at once, before any data arrives.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoAddressCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(mRootview, this);
        MobclickAgent.onEvent(getApplicationContext(), "MyAddress");
        TitleBarUtils.setTitle(this, getString(R.string.mAddress));
        initListeners();
        initCustomerId();
    }

    @Override
    public void onClick(View v) {
        // The map picker is started with the address flag set to true.
        if (v.getId() == R.id.btn_address) {//新增地址
            MobclickAgent.onEvent(MyAddressActivity.this, "MyAddressAddNew");
            Intent intent = new Intent(MyAddressActivity.this, AddressFromMapActivity.class);
            intent.putExtra("address", true);
            startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Android calls onResume after onNewIntent, so a new intent leads to two fetches in a row.
        getAddressList();
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        getAddressList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means that returning from the add or edit screens reloads the
        // list.
        getAddressList();
    }

    /**
     * 数据为空
     */
    public void showNoAddress() {
        // mBaseLoadService is assigned only in onActivityCreate, so this check covers calls made
        // before that point.
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(NoAddressCallback.class);
        }
    }
}
