/*
 * Shows one order's detail screen: a map with user, restaurant and courier markers under a weather
 * overlay, above an order fragment that gets its order number from the launching intent.
 * getContentViewId and onActivityCreate override BaseActivity hooks. onActivityCreate sets up the
 * map view, a LoadSir state wrapper around the root layout, the fragment, an optional notification
 * prompt and the map settings. The order data is not fetched here; initMapView, getWeatherDetail,
 * mainshowSuccess and showError are public so that code holding an OrderDetailResp can drive the
 * map, the weather and the load state. Lifecycle callbacks are forwarded to the map view and the
 * weather sensor, and every resume sends the notification preference to the server.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.DeliveryStatus;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.request.PreferencesRequest;
import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.fragment.OrderDetailFragment;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.PermissionHelper;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.WeatherMapView;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.weather.WeatherViewSensorEventListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.raphets.roundimageview.RoundImageView;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements AMap.OnCameraChangeListener {
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * Assigned in initMap from mapview and null before that, so initMapView must not run until
     * onActivityCreate has finished.
     */
    AMap aMap;
    /**
     * Read from the "orderNo" intent extra in initData and passed on to the fragment; it is null
     * if the extra is absent.
     */
    public String orderNo;
    private WeatherViewSensorEventListener weatherSensor;
    @BindView(R.id.weatherMapView)
    WeatherMapView weatherMapView;

    private MapView mapview;
    /**
     * Positions parsed in initMapView. They decide marker placement, the camera bounds and which
     * way the courier icon faces.
     */
    LatLng userLatLng;
    LatLng resLatLng;
    LatLng deliveryLatLng;

    OrderDetailFragment orderDetailFragment;

    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    /**
     * Wraps mRootView and starts in LoadingCallback. It stays in that state until mainshowSuccess
     * or showError switches it.
     */
    public LoadService mBaseLoadService;
    public PermissionHelper apply;

    @Override
    protected int getContentViewId() {

        return R.layout.activity_order_detail;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        apply = new PermissionHelper(this);
        // The MapView and sensor listener come from inside weatherMapView. mapview.onCreate must
        // receive the saved state before initMap calls getMap.
        mapview = weatherMapView.getMapview();
        weatherSensor = weatherMapView.getweatherListener();
        mapview.onCreate(savedInstanceState);

        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoAddressCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(mRootView, this);

        initData();

        // The notification prompt appears only when system notifications are off and the stored
        // "noty_data" value is not a valid date according to DateHelper. NotyDialogClickListener
        // handles the buttons.
        if (!AppUtils.isNotificationEnabled(this) && !DateHelper.isValidDate(SpUtils.getStringOrEmpty("noty_data"))) {
            DialogUtils.showPublicDialogCancelable(this,
                    getString(R.string.get_motification), getString(R.string.cancel)
                    , getString(R.string.open), new NotyDialogClickListener(this),
                    false);
        }
        // Configures aMap. This must happen before any initMapView call, because that method uses
        // aMap directly.
        initMap();

    }


    /**
     * Switches the LoadSir wrapper from the loading state to the real content.
     */
    public void mainshowSuccess() {
        mBaseLoadService.showSuccess();
    }

    private void initMap() {
        aMap = mapview.getMap();

        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.setOnCameraChangeListener(this);
        aMap.setMyLocationEnabled(false);
        if (LocaleUtils.isChineseLanguage()) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * Passes the alpha value straight to the weather overlay; WeatherMapView decides what range it
     * accepts.
     */
    public void changeView(float value) {
        weatherMapView.setWindowAlpha(value);
    }

    /**
     * Sends the delivery address location string unchanged to the weather API. The call is tied to
     * this activity through bindUntilDestroy, and its result goes to WeatherResponseCallback.
     */
    public void getWeatherDetail(OrderDetailResp data) {
        String location = data.data.address.location;
        ApiClient.getInstance().fetchWeather(location).compose(RxTransformers
                .bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new WeatherResponseCallback(OrderDetailActivity.this));
    }

    /**
     * Rebuilds the markers and the camera from one order response. Coordinates arrive as
     * "longitude,latitude" strings: "121.47,31.23" becomes LatLng(31.23, 121.47). The user and
     * restaurant marker views are handed to MarkerIconTarget and MarkerIconTarget2 after Glide
     * loads their images, while the courier marker is built and added here directly.
     */
    public void initMapView(OrderDetailResp data) {
        String title = "";
        OrderDetailResp.Data d = data.data;
        // If any coordinate equals the literal "0,0", the order is opened in
        // OldOrderDetailActivity with the same order number and this screen finishes, so none of
        // the map work below runs.
        if (TextUtils.equals(d.address.location, "0,0")
                || TextUtils.equals(d.deliverManCoordinate, "0,0")
                || TextUtils.equals(d.restaurantCoordinate, "0,0")) {
            Intent intent = new Intent(OrderDetailActivity.this,OldOrderDetailActivity.class);
            intent.putExtra("orderNo",data.data.orderNo);
            startActivity(intent);
            finish();
            return;
        }
        // Only the restaurant and courier positions are reset. userLatLng keeps its previous value
        // when the new location is missing. All markers, on screen or not, are removed so
        // repeated calls do not stack markers.
        resLatLng = null;
        deliveryLatLng = null;
        aMap.clear();
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        for (int i = 0; i < mapScreenMarkers.size(); i++) {
            Marker marker = mapScreenMarkers.get(i);
            if (marker != null) {
                marker.remove();
            }
        }
        // A comma is required. The part before it is the longitude and the part after it is the
        // latitude.
        if (!TextUtils.isEmpty(d.address.location) && d.address.location.contains(",")) {
            String[] split = d.address.location.split(",");
            userLatLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            View markerViewWM = LayoutInflater.from(this).inflate(R.layout.marker_user, null, false);
            RoundImageView photoIV = (RoundImageView) markerViewWM.findViewById(R.id.photoIV);
            // The stored user's avatar loads into the round image, with a placeholder shown until
            // it arrives.
            User user = UserPrefs.loadUser(this);
            DrawableTypeRequest<String> load = Glide.with(this).load(user.avatar);
            load.placeholder(R.mipmap.ic_placeholder_avatar);
            load.diskCacheStrategy(DiskCacheStrategy.ALL);
            load.centerCrop();
            load.into(new MarkerIconTarget(this, photoIV, markerViewWM));
        }

        // Parsed before the restaurant block because that block checks deliveryLatLng to decide
        // whether the restaurant marker gets a status title.
        if (!TextUtils.isEmpty(d.deliverManCoordinate) && d.deliverManCoordinate.contains(",")) {
            String[] split = d.deliverManCoordinate.split(",");
            deliveryLatLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        }

        if (!TextUtils.isEmpty(d.restaurantCoordinate) && d.restaurantCoordinate.contains(",")) {
            // Only when there is no courier position and at least one delivery status does the
            // first status name become the restaurant marker's title and this info window adapter
            // get installed. Otherwise the title stays empty.
            if (deliveryLatLng == null && !LocaleUtils.isEmptyList(data.data.deliveryDetailStatus)) {
                title = data.data.deliveryDetailStatus.get(0).name;
                aMap.setInfoWindowAdapter(new OrderMarkerInfoWindowAdapter(this));
            }
            String[] split = d.restaurantCoordinate.split(",");
            resLatLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            View markerViewWM = LayoutInflater.from(this).inflate(R.layout.marker_res, null, false);
            ImageView photoIV = (ImageView) markerViewWM.findViewById(R.id.res_logo);
            DrawableTypeRequest<String> load = Glide.with(this).load(data.data.merchantLogoUrl);
            load.diskCacheStrategy(DiskCacheStrategy.ALL);
            load.placeholder(R.mipmap.ic_placeholder_avatar_res);
            load.centerCrop();
            load.into(new MarkerIconTarget2(this, photoIV, markerViewWM, title));
        }

        // With a courier position, the camera frames the courier plus one other point, and the
        // first delivery status decides which point.
        if (deliveryLatLng != null) {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

            // Unlike the restaurant block, this read has no emptiness check, so
            // deliveryDetailStatus must hold at least one entry whenever a courier coordinate is
            // present.
            DeliveryStatus onTheWay = data.data.deliveryDetailStatus.get(0);
            LatLng mapCentre = null;
            // Status "04" or "06" frames the restaurant with the courier; any other status frames
            // the user with the courier. That partner point also becomes mapCentre for choosing
            // the icon direction.
            if (onTheWay.status.equals("04") || onTheWay.status.equals("06")) {
                if (resLatLng != null) {
                    boundsBuilder.include(resLatLng);
                    mapCentre = resLatLng;
                }
            } else {
                if (userLatLng != null) {
                    boundsBuilder.include(userLatLng);
                    mapCentre = userLatLng;
                }
            }
            boundsBuilder.include(deliveryLatLng);
            // Replaces any adapter set in the restaurant block, because the map holds a single
            // info window adapter and the last call wins.
            aMap.setInfoWindowAdapter(new OrderMarkerInfoWindowAdapter2(OrderDetailActivity.this, d));
            View markerViewWM = LayoutInflater.from(this).inflate(R.layout.marker_delivery, null, false);
            ImageView iconIV = (ImageView) markerViewWM.findViewById(R.id.icon);
            // If the courier is east of the centre point (121.50 against 121.47, for example), the
            // right-facing icon is shown. If it is west or level, or there is no centre point, the
            // left-facing icon is shown.
            if (mapCentre != null && deliveryLatLng.longitude > mapCentre.longitude) {
                iconIV.setImageResource(R.mipmap.ic_map_delivery_right);
            } else {
                iconIV.setImageResource(R.mipmap.ic_map_delivery_left);
            }
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerViewWM);
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(deliveryLatLng);
            markerOption.icon(bitmap);
            markerOption.title(d.deliverManStatus);
            // Status "06" gets no snippet. The info window is enabled only when the range
            // description is non-empty, and the marker then opens it immediately.
            if (!onTheWay.status.equals("06")) {
                markerOption.snippet(d.deliverManRangeDesc);
            }
            if (TextUtils.isEmpty(d.deliverManRangeDesc)) {
                markerOption.infoWindowEnable(false);
            } else {
                markerOption.infoWindowEnable(true);
            }
            Marker marker = aMap.addMarker(markerOption);
            marker.showInfoWindow();

            // The four numbers are the padding arguments of newLatLngBoundsRect. If only the
            // courier was included, the bounds cover a single point.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), 260, 260, 560, 700));

            // A non-empty range description that does not contain "km" schedules
            // CameraZoomRunnable on the map view 500 ms after the animation starts.
            if (!TextUtils.isEmpty(d.deliverManRangeDesc) && !d.deliverManRangeDesc.contains("km")) {
                mapview.postDelayed(new CameraZoomRunnable(this), 500);
            }
        } else {
            // Without a courier, the camera jumps without animation to the restaurant at zoom 15.
            // If neither point exists, the camera is left as it was.
            if (resLatLng != null) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(resLatLng, 15f));
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Map and weather resources are released before super.onDestroy. The null checks cover a
        // destroy that happens before onActivityCreate ran.
        if (mapview != null) {
            mapview.onDestroy();
        }
        if (weatherMapView != null) {
            weatherMapView.destory();
        }
        super.onDestroy();
    }

    int CacheType = -1;

    @Override
    protected void onPause() {

        // The map and sensor are paused before super.onPause, mirroring the order used in
        // onResume.
        if (mapview != null) {
            mapview.onPause();
        }
        if (weatherSensor != null) {
            weatherSensor.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        if (mapview != null) {
            mapview.onResume();
        }
        if (weatherSensor != null) {
            weatherSensor.onResume();
        }

        // Runs on every resume, so returning from the system notification settings sends the new
        // state to the server.
        updateOrderNotify();
        super.onResume();
    }


    private void initData() {
        orderNo = getIntent().getStringExtra("orderNo");

        orderDetailFragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        orderDetailFragment.setArguments(bundle);
        // The order number is passed under the key "orderNo" in the fragment's arguments, and the
        // fragment is placed into frameLayout.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, orderDetailFragment).commit();
    }


    // Syncs the order notification preference with the system notification switch
    private void updateOrderNotify() {
        // Works on a copy of the stored list. The request is sent even when nothing changed; for
        // example, an empty list with notifications on is sent as a list holding only the
        // ordernotify string.
        User user = UserPrefs.loadUser(this);
        List<String> orderNotify = new ArrayList<>();
        if (!LocaleUtils.isEmptyList(user.orderNotify)) {
            orderNotify.addAll(user.orderNotify);
        }
        // Notifications off removes the entry, and notifications on adds it only if absent, so
        // this method never puts the entry in twice.
        if (!LocaleUtils.isEmptyList(orderNotify)) {
            if (!AppUtils.isNotificationEnabled(this)) {
                if (orderNotify.contains(getString(R.string.ordernotify))) {
                    orderNotify.remove(getString(R.string.ordernotify));
                }
            } else {
                if (!orderNotify.contains(getString(R.string.ordernotify))) {
                    orderNotify.add(getString(R.string.ordernotify));
                }
            }
        } else {
            if (AppUtils.isNotificationEnabled(this)) {
                orderNotify.add(getString(R.string.ordernotify));
            }
        }

        Map<String, Object> paramMap = new HashMap<>();
        PreferencesRequest preferencesRequest = new PreferencesRequest();
        preferencesRequest.orderNotify = orderNotify;
        paramMap.put("settings", preferencesRequest);

        // The body is JSON with the PreferencesRequest under "settings", and the response is
        // handled by OrderDetailCallback3.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson2(paramMap));
        ApiClient.getInstance().updateSettings(requestBody)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new OrderDetailCallback3(this));
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the fragment's onActivityResultN, and skipped if the fragment
        // was never created.
        if (orderDetailFragment != null)
            orderDetailFragment.onActivityResultN(requestCode, resultCode, data);
    }

    @Override
    public void showError() {
        // Nothing changes if this is called before onActivityCreate has registered LoadSir.
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(ErrorCallback.class);
        }
    }
}
