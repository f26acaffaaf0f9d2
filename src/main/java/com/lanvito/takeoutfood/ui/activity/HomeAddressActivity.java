/*
 * Lets the user choose a delivery address from the current city, a location-based current address
 * with nearby points of interest, and, when logged in, saved addresses from the server.
 * onActivityCreate puts the main view under a loading-state service, wires the views, then
 * initData reads the current city and intent flags, fetches the city list and starts location. A
 * location success resolves the city and runs a POI search; onAddressSearchEnd turns the result
 * into a full list and a short preview list, and refreshNearbyList shows the preview. A location
 * failure hides the location sections and may ask for a city. onResume reloads saved addresses
 * every time, and result codes 120 and 101 from child screens bring back a chosen address or a
 * changed city.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.adapter.HistoryAddressAdapter;
import com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter.HomeNearbyAddressAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.listener.AddressSearchListener;
import com.lanvito.takeoutfood.listener.LocationCallback;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocationHelper;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.PermissionHelper;
import com.lanvito.takeoutfood.utils.PoiSearchManager;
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

/**
 * 添加地址界面
 */
public class HomeAddressActivity extends BaseActivity implements View.OnClickListener, LocationCallback, AddressSearchListener, PermissionHelper.PermissionCallback {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cityTitle)
    TextView tvCityTitle;
    @BindView(R.id.btn_addressLogin)
    TextView btnAddressLogin;
    @BindView(R.id.ll_login_tips)
    LinearLayout llLoginTips;
    @BindView(R.id.ll_curretnlocation_address)
    LinearLayout mCurrentLocationAddress;
    @BindView(R.id.rl_location_address)
    RecyclerView rlLocationAddress;
    @BindView(R.id.main_view)
    LinearLayout mMainView;
    @BindView(R.id.btn_open_location)
    TextView btn_open_location;
    @BindView(R.id.btn_refresh_address)
    ImageView btnRefreshAddress;
    @BindView(R.id.current_address)
    TextView mCurrentAddress;
    @BindView(R.id.select_address)
    TextView tv_address;
    @BindView(R.id.rl_my_address)
    RecyclerView rlMyAddress;
    @BindView(R.id.ll_my_address)
    LinearLayout llMyAddress;
    @BindView(R.id.ll_location_address)
    LinearLayout llLocationAddress;
    @BindView(R.id.tv_near_by_tip)
    TextView mNearByTip;
    @BindView(R.id.location_loadmore)
    RelativeLayout locationLoadMore;
    @BindView(R.id.ll_open_location)
    LinearLayout llOpenLocation;
    @BindView(R.id.ed_search)
    EditText edSearch;

    /**
     * Saved addresses; refreshHistoryList filters this list in place, keeping only entries whose
     * location is not empty, and binds it to rlMyAddress.
     */
    ArrayList<Address> mAddressList = new ArrayList<>();
    private HistoryAddressAdapter historyAddressAdapter;
    private HomeNearbyAddressAdapter nearbyAddressAdapter;
    /**
     * Created with the application context in initViews; it reports back through onLocationSucc
     * and onLocationError, and is destroyed and set to null in onDestroy.
     */
    private LocationHelper mapUtils;
    /**
     * Every usable nearby POI from the last search, shown in full only after the load-more row is
     * tapped.
     */
    private ArrayList<Address> locationAddresseList = new ArrayList<>();
    /**
     * Preview of the nearby list: at most 2 entries when logged in and 5 when not.
     */
    private ArrayList<Address> littleAddressList = new ArrayList<>();
    private PermissionHelper apply;
    /**
     * The city passed to the map and search screens; replaced on location success, on result code
     * 101 and in onNewIntent.
     */
    private NewCityResp.DataBean.CityListBean selectcity;
    /**
     * Read from the "can_back" extra, which defaults to true; when false the back arrow is hidden
     * and the system back key is ignored.
     */
    private boolean isCanBack;
    /**
     * When isGo2Setting is true at onResume, location restarts once and the flag is cleared.
     */
    boolean isFromPack, isFromXiangku, isGo2Setting;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_address;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(HomeAddressActivity.this, "ChooseAddress");
        // The loading callback is the default, so the main view shows loading until showSuccess
        // runs in refreshNearbyList or onLocationError.
        mBaseLoadService = new LoadSir.Builder().addCallback(new LoadingCallback()).addCallback(new NoNetworkCallback()).
                addCallback(new ErrorCallback()).addCallback(new NoAddressCallback()).setDefaultCallback(LoadingCallback.class).build().register(mMainView);
        // initViews must run first, because initData calls startLocation on the LocationHelper
        // that initViews creates.
        initViews();
        initData();
    }

    private void openCitySelect(boolean isFromHome) {
        // Results are matched by result code, not by request code 198: code 101 makes
        // onActivityResult reload the city from CityManager.
        Intent intent = new Intent(this, SelectCityActivity.class);
        intent.putExtra("isFormHome", true);
        startActivityForResult(intent, 198);
    }


    private void openAddressFromMap() {
        // When logged out the tap does nothing; the login tip row is the way in.
        if (UserPrefs.isLoggedIn()) {
            Intent intent = new Intent(this, AddressFromMapActivity.class);
            intent.putExtra("city_detail", selectcity);
            intent.putExtra("is_from_homeaddr", true);
            startActivity(intent);
        }
    }

    /**
     * Also called from onReload, so a retry fetches the city list and starts location again.
     */
    private void initData() {
        selectcity = CityManager.getCurrentCity();
        tvCityTitle.setText(selectcity.cityName);
        isCanBack = getIntent().getBooleanExtra("can_back", true);
        isFromPack = getIntent().getBooleanExtra("isFromPack", false);
        isFromXiangku = getIntent().getBooleanExtra("isFromXiangku", false);
        if (!isCanBack) {
            ivBack.setVisibility(View.INVISIBLE);
        }
        getCityList();
        mapUtils.startLocation(this);
    }

    /**
     * 刷新最近访问列表
     */
    final void refreshHistoryList() {
        // For example, three saved addresses where one has an empty location leave two rows; a
        // null or empty list hides the whole saved section instead.
        if (null != mAddressList && mAddressList.size() > 0) {
            ArrayList<Address> arrayList = new ArrayList<>();
            arrayList.addAll(mAddressList);
            mAddressList.clear();
            for (Address addressList : arrayList) {
                if (!TextUtils.isEmpty(addressList.location)) {
                    mAddressList.add(addressList);
                }
            }
            // A new adapter and click listener are built on each call rather than updating the old
            // adapter.
            historyAddressAdapter = new HistoryAddressAdapter(this, mAddressList);
            rlMyAddress.setAdapter(historyAddressAdapter);
            historyAddressAdapter.setOnItemClickListener(new HomeAddressItemClickListener(this));
        } else {
            llMyAddress.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新附近列表
     */
    private void refreshNearbyList() {
        // The adapter and the load-more row are set up only when the preview has entries, but the
        // loading dialog is dismissed and the success view shown even for an empty result.
        if (null != littleAddressList && littleAddressList.size() > 0) {
            locationLoadMore.setVisibility(View.VISIBLE);

            nearbyAddressAdapter = new HomeNearbyAddressAdapter(HomeAddressActivity.this, littleAddressList);
            rlLocationAddress.setAdapter(nearbyAddressAdapter);
            nearbyAddressAdapter.setOnItemClickListener(new HomeAddressItemClickListener2(this));
        }
        dismissLoading();
        showSuccess();
    }


    private void initViews() {
        apply = new PermissionHelper(this);
        mapUtils = new LocationHelper(this.getApplicationContext());
        // Both lists get a vertical layout manager of their own, with nested scrolling turned off.
        mapUtils.setEnabled(false);
        ivBack.setOnClickListener(this);
        tvCityTitle.setOnClickListener(this);
        btnAddressLogin.setOnClickListener(this);
        btn_open_location.setOnClickListener(this);
        btnRefreshAddress.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        edSearch.setOnClickListener(this);

        locationLoadMore.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlMyAddress.setLayoutManager(layoutManager);
        rlMyAddress.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        rlLocationAddress.setLayoutManager(layoutManager2);
        rlLocationAddress.setNestedScrollingEnabled(false);
        TitleBarUtils.setTitle(this, getString(R.string.accept_address));
    }

    /**
     * 从服务器端获取 常用地址
     */
    final void getAddressList() {
        // Called from every onResume, so coming back after logging in switches from the login tip
        // to the saved-address view.
        if (UserPrefs.isLoggedIn()) {
            littleAddressList.clear();
            if (locationAddresseList.size() > 0) {
                // Trims the preview to the first two nearby entries to match the logged-in cap in
                // onAddressSearchEnd; for example, seven entries give a preview of the first two.
                for (Address tmpAddress : locationAddresseList) {
                    if (littleAddressList.size() < 2) {
                        littleAddressList.add(tmpAddress);
                    }
                }
            }
            if (nearbyAddressAdapter != null)
                nearbyAddressAdapter.replaceItems(littleAddressList);
            llLoginTips.setVisibility(View.GONE);
            // The request is bound to the activity's destroy event, and AddressListCallback3
            // handles the reply.
            ApiClient.getInstance().fetchAddressList().compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this)).
                    subscribe(new AddressListCallback3(this));
            TitleBarUtils.setRightText(this, getString(R.string.address_add));
        } else {
            llLoginTips.setVisibility(View.VISIBLE);
            llMyAddress.setVisibility(View.GONE);
            TitleBarUtils.setRightText(this, "");
        }
    }


    private void getCityList() {
        // Bound to the destroy event; NewCityCallback2 handles the reply.
        ApiClient.getInstance().fetchNewCity().compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this)).subscribe(new NewCityCallback2(this));
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // An address returned with code 120 is passed on to this screen's caller with the same
        // code, and the screen finishes, only when opened with isFromXiangku; otherwise the
        // address is ignored.
        if (resultCode == 120 && null != data) {
            Address addressTmp = (Address) data.getSerializableExtra("address");
            if (null != addressTmp) {
                if (isFromXiangku) {
                    Intent intent = new Intent();
                    intent.putExtra("address", addressTmp);
                    this.setResult(120, intent);
                    finish();
                }
            }
        }
        // Code 101 means the current city may have changed, so the title and selectcity are
        // reloaded from CityManager.
        if (resultCode == 101) {
            NewCityResp.DataBean.CityListBean tmpSelectCity = CityManager.getCurrentCity();
            tvCityTitle.setText(tmpSelectCity.cityName);
            selectcity = tmpSelectCity;

        }
    }

    /**
     * 长按处理，删除
     */
    public void onAddressLongClick(Address address) {
        // The dialog shows a delete option and a second option; HomeAddressSwipeListener receives
        // the choice together with the address.
        DialogUtils.showTwoOptionDialog(this, new String[]{getString(R.string.menu_delete_address),
                getString(R.string.to_be_solution)}, new HomeAddressSwipeListener(this, address));
    }

    @Override
    public void onAddressSearchEnd(PoiResult result, int i) {
        List<PoiItem> poiItemList = result.getPois();
        locationAddresseList.clear();
        littleAddressList.clear();
        // The preview cap is 5 when logged out and 2 when logged in.
        int tmp_count = 5;
        if (UserPrefs.isLoggedIn())
            tmp_count = 2;
        if (null != poiItemList && poiItemList.size() > 0) {
            // The loop starts at index 1, so the first POI is never listed, and POIs with an empty
            // id are skipped. For example, 10 POIs with ids, logged out, give 9 entries in the
            // full list and the first 5 of them in the preview.
            for (int k = 1; k < result.getPois().size(); k++) {
                PoiItem poiItem = result.getPois().get(k);
                if (!TextUtils.isEmpty(poiItem.getPoiId())) {
                    Address addressItem = new Address();
                    addressItem.apartment = poiItem.getTitle();
                    addressItem.city = poiItem.getCityName();
                    addressItem.cityId = poiItem.getCityCode();
                    // cityId is first set to the city code, then overwritten below with the id
                    // that CityManager maps that code to.
                    addressItem.cityCod = poiItem.getCityCode();
                    addressItem.addrRoad = poiItem.getSnippet();
                    addressItem.cityId = CityManager.getCityIdByCode(poiItem.getCityCode());
                    // Location is stored as "longitude,latitude".
                    addressItem.location = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
                    locationAddresseList.add(addressItem);
                    if (littleAddressList.size() < tmp_count)
                        littleAddressList.add(addressItem);
                }
            }
        }
        refreshNearbyList();


    }

    @Override
    public void onBackPressed() {
        // When isCanBack is false the key press is swallowed, so the user cannot leave without
        // choosing.
        if (isCanBack) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address: // the id the binding looks up
                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressClickAddNew");
                openAddressFromMap();
                break;
            case R.id.btn_refresh_address:
                // The dialog stays up until onLocationSucc leads to refreshNearbyList, or
                // onLocationError, dismisses it.
                showLoadingDialog(R.string.state_locating);
                mapUtils.startLocation(this);
                break;
            //未登录点击添加
            case R.id.btn_address_login: // the id the binding looks up
                MobclickAgent.onEvent(this, "Login_Entry", "1");
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("is_from_homeaddr", true);
                LoginManager.getInstance(this).login(intent, new HomeAddressLoginListener(this));

                break;
            case R.id.tv_city_title: // the id the binding looks up
                openCitySelect(true);
                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressCityList");
                break;
            case R.id.rl_load_more: // the id the binding looks up
                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressPullDownHistory");
                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressPullDownNearPOI");
                // Swaps the preview for the full nearby list and hides the row; nothing happens if
                // no adapter has been built yet.
                if (nearbyAddressAdapter != null) {
                    nearbyAddressAdapter.replaceItems(locationAddresseList);
                    locationLoadMore.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_open_location:
                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressUseLocation");
                // The outcome arrives in onPermissionSuccess, onPermissionFailed or
                // onUserHasAlreadyTurnedDownAndDontAsk.
                apply.requestLocationPermission(this);
                break;
            case R.id.ed_search:
                Intent queryIntent = new Intent(this, SearchAddressActivity.class);
                queryIntent.putExtra("isFromPack", isFromPack);
                queryIntent.putExtra("isFromXiangku", isFromXiangku);
                queryIntent.putExtra("city_detail", selectcity);
                // Only the isFromXiangku path waits for a result, so an address chosen in search
                // can come back with code 120 and be forwarded.
                if (isFromXiangku) {
                    startActivityForResult(queryIntent, 101);
                    MobclickAgent.onEvent(getApplicationContext(), "HomeAddressSeachAddress");
                } else {
                    startActivity(queryIntent);
                    MobclickAgent.onEvent(getApplicationContext(), "HomeAddressSeachAddress");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location helper and clears the listener on the shared PoiSearchManager,
        // which searchPoi was given this activity as.
        if (null != mapUtils) {
            mapUtils.destroy();
            mapUtils = null;
        }
        PoiSearchManager.getInstance(getApplicationContext()).clearListener();
    }

    @Override
    public void onLocationError(AMapLocation mapLocationResult) {
        dismissLoading();
        showSuccess();
        // For error code 12 the nearby section is replaced by the open-location prompt; with any
        // error the current-address and nearby sections are hidden.
        if (mapLocationResult.getErrorCode() == 12) {
            mNearByTip.setVisibility(View.INVISIBLE);
            locationLoadMore.setVisibility(View.INVISIBLE);
            llOpenLocation.setVisibility(View.VISIBLE);
            rlLocationAddress.setVisibility(View.GONE);
        }
        mCurrentLocationAddress.setVisibility(View.GONE);
        llLocationAddress.setVisibility(View.GONE);
        // With no city known, the city id of the cached landmark is used; if that is empty too,
        // the city picker opens.
        if (selectcity == null) {
            Address tmp = AppCache.getCurrentLandmark();
            if (!TextUtils.isEmpty(tmp.cityId)) {
                selectcity = CityManager.getCityById(tmp.cityId);
                tvCityTitle.setText(selectcity.cityName);
            } else
                openCitySelect(false);
        }
    }

    @Override
    public void onLocationSucc(AMapLocation mapLocationResult, Address address) {
        llOpenLocation.setVisibility(View.GONE);
        mCurrentLocationAddress.setVisibility(View.VISIBLE);
        llLocationAddress.setVisibility(View.VISIBLE);
        rlLocationAddress.setVisibility(View.VISIBLE);
        mNearByTip.setVisibility(View.VISIBLE);
        locationLoadMore.setVisibility(View.VISIBLE);
        mCurrentAddress.setText(address.apartment);
        mCurrentAddress.setOnClickListener(new HomeAddressLocationClickListener(this, address));
        LatLng latLng = new LatLng(mapLocationResult.getLatitude(), mapLocationResult.getLongitude());
        // A city found by the location's city code becomes current and is saved; an unknown code
        // falls back to the first city in CityManager.cityList without saving it.
        NewCityResp.DataBean.CityListBean tmpCity = CityManager.getCityByCode(mapLocationResult.getCityCode());
        if (tmpCity != null) {
            selectcity = tmpCity;
            CityManager.saveCurrentCity(tmpCity);
        } else selectcity = CityManager.cityList.get(0);
        tvCityTitle.setText(selectcity.cityName);
        // An empty keyword searches page 1 around the located point, and the result comes back to
        // onAddressSearchEnd.
        PoiSearchManager.getInstance(this).searchPoi("", mapLocationResult.getCityCode(), 1, latLng, this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch onto this instance rereads the current city, in the same way as result code
        // 101.
        NewCityResp.DataBean.CityListBean tmpSelectCity = CityManager.getCurrentCity();
        tvCityTitle.setText(tmpSelectCity.cityName);
        selectcity = tmpSelectCity;
    }


    @Override
    public void onPermissionFailed() {
        toast(R.string.locate_open);
    }

    @Override
    public void onPermissionSuccess() {
        // Starts location once permission is granted; the loading dialog is dismissed by the
        // location callbacks.
        showLoadingDialog(R.string.loading);
        mapUtils.startLocation(this);
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionHelper can call back into this activity.
        apply.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onActivityCreate.
        getAddressList();
        if (isGo2Setting) {
            mapUtils.startLocation(this);
            isGo2Setting = false;
        }
    }

    @Override
    public void onUserHasAlreadyTurnedDownAndDontAsk() {
        // Called when the user has denied location permission and asked not to be asked again;
        // HomeAddressDialogListener handles the dialog choice.
        DialogUtils.showExitDialog(this, new HomeAddressDialogListener(this));
    }
}
