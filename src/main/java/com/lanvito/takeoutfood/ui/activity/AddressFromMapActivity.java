/*
 * Lets the user choose a delivery point on a map: each time the camera settles, the resting point
 * is sent to a nearby POI search, or a fresh location fix is sent instead if one has just arrived.
 * Up to 10 results with a POI id are turned into Address rows and shown in a list over the map.
 * isSearch decides which of the two lists onAddressSearchEnd fills and which one
 * refreshAddressList and changeAddressListView show. selectcity must be set before any nearby
 * search runs, and its cityId replaces the city on each row. Startup runs initData, then
 * initViews, then initMap; initMap starts location and opens the city picker when no city is
 * known. A city picked there (result code 101) recentres the map on that city's centre.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.adapter.MapAddressAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.listener.AddressSearchListener;
import com.lanvito.takeoutfood.listener.LocationCallback;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LocationHelper;
import com.lanvito.takeoutfood.utils.PoiSearchManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Registers itself as the camera, POI-result, text, location and geocode listener; the geocode
 * callbacks are empty, so only the others affect behaviour.
 */
public class AddressFromMapActivity extends BaseActivity implements View.OnClickListener, AMap.OnCameraChangeListener,
                                                                    AddressSearchListener, TextWatcher, LocationCallback,
                                                                    GeocodeSearch.OnGeocodeSearchListener {



    /**
     * Built on the application context in initData, started by startLocation and released in
     * onDestroy.
     */
    private LocationHelper mapUtils;
    /**
     * Static handle to the running screen, set in initData and cleared in onDestroy so it does not
     * outlive the activity.
     */
    public static Activity instance;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    @BindView(R.id.tv_city_title)
    TextView tvCityTitle;



    @BindView(R.id.ed_search)
    EditText edSearch;

    @BindView(R.id.mapview)
    TextureMapView mapview;

    @BindView(R.id.map_center_icon)
    ImageView mapCenterIcon;

    @BindView(R.id.show_map_view)
    RelativeLayout showMapView;

    @BindView(R.id.location_btn)
    ImageView location_btn;

    @BindView(R.id.rl_address)
    RecyclerView rl_Address ;

    @BindView(R.id.shadow_icon)
    ImageView mShadowIcon;

    /**
     * Container for the result list; it is made INVISIBLE, not GONE, when there are no rows, so
     * its layout space is kept.
     */
    @BindView(R.id.show_map_address_list)
    RelativeLayout showMapaddressList;
    @BindView(R.id.blow_view)
    View blow_view;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Map point the screen is centred on; it comes from the intent extras, the latest location
     * fix, or a picked city's centre.
     */
    private LatLng currentLatLng;

    private AMap aMap;

    /**
     * City of the last location fix; the first camera settle copies selectcity into it if it is
     * still null.
     */
    private NewCityResp.DataBean.CityListBean locationCity;

    /**
     * True from the first camera-change event until the move finishes, so the pin lift starts once
     * per gesture rather than once per event.
     */
    private boolean isAnimate;

    /**
     * Fix waiting to be used by the next onCameraChangeFinish, which uses it once and then clears
     * it.
     */
    private Location currentLocation;

    /**
     * Chooses between keyword results (true) and nearby results (false) for filling and showing
     * the list.
     */
    boolean isSearch;

    ArrayList<PoiItem> poiItems;
    private GeocodeSearch geocodeSearch;
    /**
     * Nearby results for the map centre, capped at 10 entries by onAddressSearchEnd.
     */
    private ArrayList<Address> locationAddresseList = new ArrayList<>();
    /**
     * Keyword results, capped at 10 entries the same way.
     */
    ArrayList<Address> searchAddresseList = new ArrayList<>();
    private MapAddressAdapter nearbyAddressAdapter;

    String keyWord;
    /**
     * City that nearby searches are limited to; while it is null no nearby search runs.
     */
    NewCityResp.DataBean.CityListBean selectcity;

    private boolean isFromHomeAddress;

    boolean isFromOrder;
    boolean isOrderAgain;
    boolean isFromMyAddress;
    /**
     * Falls back to 0 when the extra is missing, so a caller that sends no coordinates gives the
     * point (0, 0).
     */
    double current_latitude;

    double current_longitude;
    Address currentAddress;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_mapaddress;
    }




    /**
     * Opens the city picker with request code 11; onActivityResult checks only the result code
     * (101), not this request code.
     */
    private void openCitySelect(boolean isJustSelect) {
        Intent intent = new Intent(this, SelectCityActivity.class);
        intent.putExtra("isJustSel",true);
        startActivityForResult(intent, 11);

    }
    /**
     * Reads the launch extras. The city list request goes out first because it is asynchronous.
     * When no address is passed, the current landmark is used, and its cityId supplies selectcity
     * only if CityManager has no current city.
     */
    private void initData() {
        instance = this;
        getCityList();

        isFromOrder = getIntent().getBooleanExtra("is_from_order", false);
        isOrderAgain = getIntent().getBooleanExtra("or_is_order_again", false);

        currentAddress =  (Address) getIntent().getSerializableExtra("addressDetail");
        selectcity = CityManager.getCurrentCity();

        isFromHomeAddress = getIntent().getBooleanExtra("is_from_homeaddr", false);
        if(currentAddress==null){
            currentAddress = AppCache.getCurrentLandmark();
            if(!TextUtils.isEmpty(currentAddress.cityId)){
                if(selectcity==null){
                    selectcity = CityManager.getCityById(currentAddress.cityId);
                }
            }
        }

        isFromMyAddress = getIntent().getBooleanExtra("address", false);

        current_latitude= getIntent().getDoubleExtra("current_latitude", 0);

        current_longitude = getIntent().getDoubleExtra("current_longitude", 0);

        currentLatLng = new LatLng(current_latitude,current_longitude);
        mapUtils = new LocationHelper(this.getApplicationContext());
        mapUtils.setEnabled(false);
    }


    /**
     * The adapter is created on the first non-empty list; after that its rows are swapped in place
     * and the list scrolls back to the top. An empty or null list hides the container.
     */
    private void refreshAddressList(){
        ArrayList<Address> addresses;

        if(isSearch){
            addresses =searchAddresseList;
        }else {
            addresses = locationAddresseList;
        }

        if(addresses!=null&&addresses.size()>0){
            showMapaddressList.setVisibility(View.VISIBLE);
            if(nearbyAddressAdapter == null){
                nearbyAddressAdapter = new MapAddressAdapter(this, addresses, isSearch);
                rl_Address.setAdapter(nearbyAddressAdapter);
                nearbyAddressAdapter.setOnItemClickListener(new AddressPoiClickListener(this));
            }else{
                nearbyAddressAdapter.replaceItems(addresses);
                nearbyAddressAdapter.setShowRoad(isSearch);
                nearbyAddressAdapter.notifyDataSetChanged();
                rl_Address.scrollToPosition(0);
            }
        }else {

            showMapaddressList.setVisibility(View.INVISIBLE);
        }


    }
    /**
     * Sets up the map: normal tiles, Chinese or English labels to match the device locale, and no
     * scale, compass or zoom controls. Location then starts, and the city picker opens when no
     * city is known yet. Any exception reaches onActivityCreate, which closes the screen.
     */
    private void initMap() throws Exception {

        aMap  = mapview.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.setOnCameraChangeListener(this);
        aMap.setMyLocationEnabled(false);
        if (LocaleUtils.isChineseLanguage()){
            aMap.setMapLanguage(AMap.CHINESE);
        }
        else{
            aMap.setMapLanguage(AMap.ENGLISH);
        }
        geocodeSearch = new GeocodeSearch(getApplicationContext());
        geocodeSearch.setOnGeocodeSearchListener(this);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        // Location starts after the listeners are attached, so a fix can be placed on a ready map.
        startLocation();
        if (selectcity==null){
            openCitySelect(false);
        }

    }


    private void initViews() {

        if(selectcity!=null){
            tvCityTitle.setText(selectcity.cityName);
        }

        if (Build.VERSION.SDK_INT >= 19) {
            blow_view.setVisibility(View.VISIBLE);
        }
        location_btn.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvCityTitle.setOnClickListener(this);
        edSearch.addTextChangedListener(this);
        edSearch.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rl_Address.setLayoutManager(manager);

    }

    /**
     * The loading dialog shown here is dismissed by onLocationSucc or onLocationError, whichever
     * arrives.
     */
    private void startLocation() {
        showLoadingDialog(R.string.app_mapmain_address_msg_loading);
        mapUtils.startLocation(this);
    }

    /**
     * The subscription is bound to this activity's destroy event, so a late city-list reply is not
     * delivered to a destroyed screen.
     */
    private void getCityList() {
        ApiClient.getInstance().fetchNewCity()
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new NewCityCallback(this));
    }


    @Override
    public void afterTextChanged(Editable s) {
        // debounce: search only after typing has paused
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new AddressSearchRunnable(this),600);

    }

    /**
     * Unlike refreshAddressList, this never creates the adapter and never calls
     * notifyDataSetChanged. It swaps the rows and changes the layout: search mode fills the screen
     * below rl_bar_root with 10 dp margins, while nearby mode uses a 160 dp panel pinned to the
     * bottom.
     */
    public void changeAddressListView(){
        ArrayList<Address> addresses = null;
        if(isSearch){
            addresses = searchAddresseList;
        }else {
            addresses = locationAddresseList;
        }
        if(addresses!=null&&nearbyAddressAdapter!=null){
            nearbyAddressAdapter.replaceItems(addresses);
            nearbyAddressAdapter.setShowRoad(isSearch);
            rl_Address.scrollToPosition(0);
        }
        RelativeLayout.LayoutParams recyclerparams;
        if(isSearch){
            recyclerparams = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            recyclerparams.addRule(RelativeLayout.BELOW, R.id.rl_bar_root);
            recyclerparams.setMargins(DensityUtils2.dp2px(10), DensityUtils2.dp2px(10), DensityUtils2.dp2px(10), DensityUtils2.dp2px(10));
        }else {
            recyclerparams = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(160));
            recyclerparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            recyclerparams.setMargins(DensityUtils2.dp2px(10), DensityUtils2.dp2px(0), DensityUtils2.dp2px(10), DensityUtils2.dp2px(10));
        }
        showMapaddressList.setLayoutParams(recyclerparams);

    }


    /**
     * mapview.onCreate must receive the saved state before initMap calls getMap. initData runs
     * before initViews because the title reads selectcity.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        mapview.onCreate(savedInstanceState);
        initData();
        initViews();
        try {
            initMap();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Result code 101 means a city was picked; the city is read from CityManager, not from the
     * returned intent. Nothing changes unless the city differs from selectcity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            NewCityResp.DataBean.CityListBean cityById = CityManager.getCurrentCity();
            tvCityTitle.setText(cityById.cityName);
            if(selectcity==null||selectcity.cityId!=cityById.cityId){
                selectcity = cityById;
                // Leaves keyword mode so the next camera settle fills the nearby list for the new
                // city.
                isSearch = false;
                currentLatLng=null;
                changeAddressListView();
                // cityCenter is "longitude,latitude", so "116.4,39.9" becomes LatLng(39.9, 116.4)
                // shown at zoom 13.
                String[] locations = cityById.cityCenter.split(",");
                showMapaddressList.setVisibility(View.VISIBLE);
                currentLatLng = new LatLng(Double.parseDouble(locations[1]),Double.parseDouble(locations[0]));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng,13));

            }
        }

    }

    /**
     * Fills whichever list isSearch selects, clearing it first so old rows never mix with new
     * ones. The progress bar is hidden and the list refreshed even when no POI comes back.
     */
    @Override
    public void onAddressSearchEnd(PoiResult result,  int errorCode) {
        poiItems = result.getPois();
        if(isSearch){
            searchAddresseList.clear();
        }else {
            locationAddresseList.clear();
        }
        if(poiItems !=null&&poiItems.size()>0){
           for (PoiItem p: poiItems) {
               // Rows without a POI id are dropped before the cap is checked, so they do not count
               // toward the 10.
               if(TextUtils.isEmpty(p.getPoiId())){
                   continue;
               }
               // Stops once 10 rows are kept; from 25 POIs with ids, only the first 10 become
               // rows.
               if(!isSearch&&locationAddresseList.size()==10){
                   break;
               }

               if(isSearch&&searchAddresseList.size()==10){
                   break;
               }

               Address address = new Address();
               address.apartment= p.getTitle();
               address.city= p.getCityName();
               address.addrRoad = p.getSnippet();
               // Stored as "longitude,latitude", the same order used by cityCenter.
               address.location = p.getLatLonPoint().getLongitude() + "," + p.getLatLonPoint().getLatitude();
               address.gdId = p.getPoiId();
               // The city's id replaces the POI's city name on the row whenever a city is
               // selected.
               if(selectcity!=null){
                   address.city= selectcity.cityId+"";
               }
               address.cityCod = p.getCityCode();
               if(isSearch){
                   searchAddresseList.add(address);
               }else {
                   locationAddresseList.add(address);
               }

           }
        }
        progressBar.setVisibility(View.GONE);
        refreshAddressList();
    }

    /**
     * Called repeatedly while the map moves; the isAnimate check limits the pin lift to the first
     * call.
     */
    @Override
    public void onCameraChange(CameraPosition position) {

        if(!isAnimate){
            isAnimate = true;
            starAnimation(mapCenterIcon);
        }
    }

    /**
     * Logs an analytics event on every settle, drops the pin, then searches near the chosen point.
     * Keyword mode and an unknown city both skip the nearby search.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition position) {

        MobclickAgent.onEvent(getApplicationContext(),"MyAddressAddNewMap");
        if(isAnimate){
            isAnimate = false;
            stopAnimation(mapCenterIcon);
        }
        // a fresh location fix is used once, after that the camera target
        LatLng latLng;
        if(currentLocation!=null){
            latLng = new LatLng(currentLocation.getLatitude(),currentLocation.getLongitude());
            // Clearing it makes later pans search around the camera target instead of the old fix.
            currentLocation=null;
        }else {
            latLng =  position.target;
        }
        if(locationCity == null){
            locationCity = selectcity;
        }

        if(latLng!=null&&!isSearch&&selectcity!=null){
            progressBar.setVisibility(View.VISIBLE);

            // Empty keyword, page 1, centred on latLng and limited to the city's code; results
            // come back through onAddressSearchEnd.
            PoiSearchManager.getInstance(getApplicationContext()).searchPoi("", selectcity.cityCode, 1,latLng,this);
        }

    }

    /**
     * Besides navigation, the search box and the city title log analytics events that depend on
     * which screen launched this one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.location_btn:
                startLocation();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ed_search:
                if(isFromHomeAddress){
                    MobclickAgent.onEvent(getApplicationContext(),"HomeAddressAddNewSeach");
                }
                if(isFromMyAddress){
                    MobclickAgent.onEvent(getApplicationContext(),"MyAddressAddNewInputSearch");
                }
                break;
            case R.id.tv_city_title:
                openCitySelect(true);
                if(isFromHomeAddress){
                    MobclickAgent.onEvent(getApplicationContext(),"HomeAddressAddNewCityList");
                }
                if(isFromMyAddress){
                    MobclickAgent.onEvent(AddressFromMapActivity.this,"MyAddressAddNewChooseCity");
                }
                break;
                default:
                    break;

        }

    }

    /**
     * Releases the map and the location helper, drops the static handle, and detaches this screen
     * from the shared PoiSearchManager, so a late POI result is not sent to it.
     */
    @Override
    protected void onDestroy() {
        if (mapview!=null){
            mapview.onDestroy();
        }
       if (mapUtils!=null){
           mapUtils.destroy();
       }
       if(instance!=null){
           instance = null;
       }
        PoiSearchManager.getInstance(getApplicationContext()).clearListener();
        super.onDestroy();
    }

    /**
     * Hides the result list and closes the loading dialog opened by startLocation.
     */
    @Override
    public void onLocationError(AMapLocation aMapLocation) {

        toast(R.string.app_mapmain_address_toast_locfailed);
        showMapaddressList.setVisibility(View.INVISIBLE);
        dismissLoading();
    }

    /**
     * Each fix adds a new marker, so tapping the location button again adds another one. The fix
     * is kept in currentLocation for the next camera settle, and the city title changes only when
     * the fix's city code maps to a known city.
     */
    @Override
    public void onLocationSucc(AMapLocation location, Address address) {
        showMapaddressList.setVisibility(View.VISIBLE);
        currentLocation = location;
        currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        BitmapDescriptor updateIcon = BitmapDescriptorFactory.fromResource(R.drawable.current_location);
        MarkerOptions options = new MarkerOptions();
        options.position(currentLatLng);
        options.icon(updateIcon);
        aMap.addMarker(options);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 18));
        selectcity = CityManager.getCityByCode(address.cityCod);
        locationCity = CityManager.getCityByCode(address.cityCod);
        if (selectcity != null) {
            tvCityTitle.setText(selectcity.cityName);
        }
        dismissLoading();
    }

    /**
     * Reused for a new request: it clears the search text, returns to nearby mode and recentres at
     * zoom 18 on the new extras. The city comes from the address's cityId, falling back to the
     * current landmark.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        edSearch.setText("");
        isSearch = false;
        changeAddressListView();
        currentAddress =  (Address) intent.getSerializableExtra("addressDetail");
        if(currentAddress==null){
            currentAddress = AppCache.getCurrentLandmark();
        }
        selectcity = CityManager.getCityById(currentAddress.cityId);
        if(selectcity!=null){
            tvCityTitle.setText(selectcity.cityName);
        }
        current_latitude= intent.getDoubleExtra("current_latitude", 0);
        current_longitude = intent.getDoubleExtra("current_longitude", 0);
        currentLatLng = new LatLng(current_latitude,current_longitude);
        if(currentLatLng!=null){
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 18));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    /**
     * Lifts the pin: it scales to 1.3 times around its centre and moves up 90 px over 200 ms.
     * setFillAfter keeps it raised until stopAnimation, and the shadow shows while it is lifted.
     */
    public void starAnimation(View animationView){
        animationView.setEnabled(false);
        AnimationSet animationSet = new  AnimationSet(false);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f,1.3f,1,1.3f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(200);
        TranslateAnimation translateAnimation = new TranslateAnimation(0,0,0,-90);
        translateAnimation.setDuration(200);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillAfter(true);
        animationView.startAnimation(animationSet);
        mShadowIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses starAnimation, scaling from 1.3 back to 1 and moving down 90 px, then hides the
     * shadow.
     */
    public void stopAnimation(View animationView){
        animationView.setEnabled(true);
        AnimationSet animationSet = new  AnimationSet(false);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.3f,1.0f,1.3f,1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(200);
        TranslateAnimation translateAnimation = new TranslateAnimation(0,0,-90,0);
        translateAnimation.setDuration(200);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillAfter(true);
        animationView.startAnimation(animationSet);
        mShadowIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Only afterTextChanged reacts to typing; this callback and onTextChanged are required by
     * TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The geocode listener is registered in initMap, but both of its callbacks are empty.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }
}
