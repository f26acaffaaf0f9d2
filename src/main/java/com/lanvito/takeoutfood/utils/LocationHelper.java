/*
 * Wraps the AMap location client to take one location fix at a time and spread the result through
 * the app. On a successful fix it adds the city name to a stored set sent to JPush as tags,
 * notifies a listener when the city differs from the last fix, and saves city, accuracy and
 * coordinates to shared preferences. It then updates the current city and starts a nearby POI
 * search. A failed fix shows a permission toast for error 12 and goes to the callback given to
 * startLocation. Also holds a GCJ-02 to BD-09 coordinate converter and a share channel chooser
 * dialog.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.listener.ConfirmCancelListener;
import com.lanvito.takeoutfood.listener.LocationCallback;
import com.lanvito.takeoutfood.listener.GidSearchListener;
import com.lanvito.takeoutfood.ui.CustomDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 定位工具类
 */

public class LocationHelper implements AMapLocationListener {
    /**
     * Set from getInstance to the application context, which is also how getInstance tells whether
     * its cached helper still fits.
     */
    private Context context;
    private AMapLocationClient locationClient;
    private ConfirmCancelListener resultCallback;
    boolean enabled = true;//默认开启

    private static LocationHelper instance;
    private LocationListener listener;

    /** Told when a fix finds the device in another city than the last fix. */
    public interface LocationListener {
        void onCityChanged(String cityName);
    }

    /** One helper per process, on the application context (a new application gets a new helper). */
    public static synchronized LocationHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A destroyed helper is still returned while the application context is unchanged, so
        // start() then does nothing until a new helper is made.
        if (instance == null || instance.context != appContext) {
            instance = new LocationHelper(appContext);
        }
        return instance;
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    /** Starts one location fix; nothing happens when the client could not be made. */
    public void start() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * If the client cannot be created the exception is dropped and locationClient stays null;
     * initOptions, start and startLocation then do nothing.
     */
    public LocationHelper(Context context) {
        this.context = context;
        try {
            locationClient = new AMapLocationClient(this.context);
        } catch (Exception e) {
        }

        initOptions();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // With resultCallback set, a fix only reports error 12 as cancel and anything else as
        // confirm; nothing is stored and the client is not stopped here.
        if (resultCallback != null) {
            if (aMapLocation.getErrorCode() == 12) {
                resultCallback.onCancel();
            } else {
                resultCallback.onConfirm();
            }
        } else {

            if (aMapLocation.getErrorCode() == 0) {

                //以下是addTag到JPush
                String cityCodesJson = SpUtils.getStringOrEmpty("gpsCityCodeList");
                Set<String> mGpsCityCodeList = new HashSet<>();
                if (!TextUtils.isEmpty(cityCodesJson)) {
                    mGpsCityCodeList = (Set<String>) JsonUtils.fromJson2(cityCodesJson, new StringSetTypeToken(this).getType());
                }
                // A failed parse leaves the set null, so no city is added.
                if (mGpsCityCodeList != null) {
                    NewCityResp.DataBean.CityListBean nowCity = CityManager.getCityById(aMapLocation.getCityCode());
                    if (nowCity != null && !TextUtils.isEmpty(nowCity.cityName)) {
                        mGpsCityCodeList.add(nowCity.cityName);
                    }
                }
                //存入共享首选项
                SpUtils.putString("gpsCityCodeList", JsonUtils.toJson2(mGpsCityCodeList));
                // The whole set replaces the device's JPush tags, with CityManager's timestamp as
                // the call's sequence number.
                JPushInterface.setTags(LanvitoApplication.getAppContext(), CityManager.getNowTimestamp(), mGpsCityCodeList);



                // The stored city name is compared before it is overwritten below, so the listener
                // fires once per change and never for an empty city.
                if (listener != null && !TextUtils.isEmpty(aMapLocation.getCity())
                        && !TextUtils.equals(SpUtils.getStringOrEmpty("gpsCityName"), aMapLocation.getCity())) {
                    listener.onCityChanged(aMapLocation.getCity());
                }
                SpUtils.putString("gpsCityName", aMapLocation.getCity());
                SpUtils.putString("gpsCityCode", aMapLocation.getCityCode());
                // Numbers are saved as strings made by concatenation with "".
                SpUtils.putString("gpsRadius", aMapLocation.getAccuracy() + "");
                SpUtils.putString("gpsLongitude", aMapLocation.getLongitude() + "");
                SpUtils.putString("gpsLatitude", aMapLocation.getLatitude() + "");

                // An empty city code leaves the current city and saved location code unchanged.
                if (!TextUtils.isEmpty(aMapLocation.getCityCode())) {
                    AppCache.setCurrentCity(CityManager.getCityById(aMapLocation.getCityCode()));
                    CityManager.saveLocationCode(aMapLocation.getCityCode());
                }
                reportLocation(aMapLocation);
            } else {
                //定位失败
                if (aMapLocation.getErrorCode()==12){
                    ToastUtils.show(context.getString(R.string.no_location_permission));
                }
                if (locationCallback != null) {
                    locationCallback.onLocationError(aMapLocation);
                }
            }
            // The client is stopped after each handled fix, success or failure, so every new fix
            // needs another start call.
            locationClient.stopLocation();
        }
    }

    private void initOptions() {
        if (locationClient == null) {
            return;
        }
        AMapLocationClientOption options = new AMapLocationClientOption();
        // A static setter, so the HTTP protocol applies to every AMap location client in the
        // process.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        options.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        options.setNeedAddress(true);
        // Each start returns one fix, and onLocationChanged runs once for it.
        options.setOnceLocation(true);
        options.setMockEnable(false);
        options.setWifiScan(true);
        options.setInterval(10 * 60 * 1000);
        // Network location requests give up after 7000 ms.
        options.setHttpTimeOut(7000);
        locationClient.setLocationOption(options);
        locationClient.setLocationListener(this);
    }

    /**
     * Only read when a fix fails; successful fixes never call it.
     */
    LocationCallback locationCallback;

    public void startLocation(LocationCallback resultCallback) {
        this.locationCallback = resultCallback;
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

    }

    /**
     * Searches for POIs matching the address near latLng, first page only, and reports through
     * AddressGidSearchListener.
     */
    public void queryCity(String mAddress, LatLng latLng, GidSearchListener nearbySearchListener) {
        PoiSearchManager.getInstance(context)
                .searchPoi("", mAddress, 1, latLng, new AddressGidSearchListener(this, nearbySearchListener));
    }

    /**
     * Searches POIs in the fix's city code around its coordinates, first page only, and gives both
     * the results and the fix to LocationPoiListener.
     */
    private void reportLocation(AMapLocation aMapLocation) {

        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        /**根据定位数据,查找附近地址*/
        PoiSearchManager.getInstance(context)
                .searchPoi("", aMapLocation.getCityCode(), 1, latLng,
                        new LocationPoiListener(this, aMapLocation));
    }

    /**
     * Also clears PoiSearchManager's listener, so a search already running no longer reports back
     * to this helper.
     */
    public void destroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            PoiSearchManager.getInstance(context).clearListener();
        }
    }

    /**
     * Pi scaled by 3000/180; it sets the frequency of the small sine and cosine terms in
     * gcj02ToBd09.
     */
    private static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * Takes latitude first, then longitude. Treats the point as a radius and angle, nudges the
     * radius by a sine term and the angle by a cosine term, then shifts longitude by 0.0065 and
     * latitude by 0.006; the result is again latitude first.
     */
    public static LatLng gcj02ToBd09(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lon);
    }

    /**
     * 展示分享渠道对话框
     */
    public static void showChoiceDialog(final List<String> sharePlatforms, final Context context, final String shareUrl,
                                        final String title, final String imgPath) {

        String[] others = sharePlatforms.toArray(new String[]{});
        CustomDialog.Builder builder = CustomDialog.createBuilder(context);
        builder.setTitle(context.getString(R.string.chose_share_method));
        builder.setOtherButtons(others);
        builder.setCancelable(true);
        builder.setOtherButtonListener(new ShareChannelClickListener(sharePlatforms, context,
                shareUrl, title, imgPath));

        builder.create();
    }
}
