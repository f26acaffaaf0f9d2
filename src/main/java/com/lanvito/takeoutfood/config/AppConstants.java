package com.lanvito.takeoutfood.config;

import android.os.Environment;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.utils.StorageUtils;

public class AppConstants {

    public static String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Computed once at class load from externalStorageDir, so later changes to externalStorageDir
     * do not move lanvitoDir or tempDir.
     */
    public static final String lanvitoDir = externalStorageDir+"/lanvito/";
    public static final String tempDir = lanvitoDir+"temp/";
    /**
     * Evaluated when this class is first used, so the application context must already be
     * available at that point.
     */
    public static String cacheDir = StorageUtils.getCacheDirectory(LanvitoApplication.getAppContext(),"").getAbsolutePath();

    public static String wxAppId = "WX_APP_ID_PLACEHOLDER";

    public static String locationErrorAction = "location_error";
    public static String locationSuccessAction = "location_scuss";
    public static int statusIdle = 0;
    public static int statusLoading = 1;
    public static int statusSuccess = 2;

    public static int requestCodeLocation = 999;
    public static String refreshDiscoveryAction = "refresh_discovery";

    public static String baseUrl = "https://m.foodapp.example/";

    public static String pendingValue = "";

    public static String refreshAddressAction = "refresh_address";

    /** An order's payStatus (the order screens and the backend stand-in agree on these). */
    public static final int PAY_STATUS_SUCCESS = 0;     // placed to be paid on delivery, or finished
    public static final int PAY_STATUS_WAITING = 1;     // waiting for online payment
    public static final int PAY_STATUS_PAID = 2;        // paid online, under way
    public static final int PAY_STATUS_ON_DELIVERY = 999; // cancelled (the order screens' requestCodeLocation)
}
