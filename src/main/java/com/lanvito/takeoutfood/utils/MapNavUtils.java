/*
 * Launches route navigation in Google Maps, Amap or Baidu Maps through each app's URI scheme. It
 * first checks that the app is installed by scanning the installed package list, and shows a toast
 * asking to install it when it is missing. It also shifts WGS-84 coordinates to GCJ-02 with
 * polynomial-and-sine offsets from transformLat and transformLng and the constants pi, a and ee;
 * points outside a rough latitude/longitude box are left unchanged. gcj02ToBd09 applies the offset
 * the other way. Only navigateGoogleMap converts its input; Amap and Baidu receive the strings as
 * given.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MapNavUtils {
    // Constants for the WGS-84 / GCJ-02 coordinate transform
    public static double pi = 3.14159265358979324;
    public static double a = 6378245.0;
    public static double ee = 0.00669342162296594323;

    public static void navigateGoogleMap(Context ctx, String latitude, String longitude) {
        String oldlat = latitude;
        String oldlng = longitude;

        // Non-numeric strings throw NumberFormatException here, before the install check.
        double newlat = Double.parseDouble(oldlat);
        double newlng = Double.parseDouble(oldlng);
        double newpoint[] = MapNavUtils.gcj02ToBd09(newlat, newlng);

        if (!isAppInstalled(ctx, "com.google.android.apps.maps")) {
            ToastUtils.show("请安装谷歌地图");
        } else {
            // The result array is [lat, lon], so q is "lat,lon". mode=w asks Google Maps for
            // walking directions.
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + newpoint[0]
                    + "," + newpoint[1] + "&mode=w");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            ctx.startActivity(mapIntent);
        }
    }

    public static void navigateAmap(Context ctx, String lat, String lon, String targetName) {
        if (!isAppInstalled(ctx, "com.autonavi.minimap")) {
            ToastUtils.show("请安装高德地图");
        } else {
            try {
                // Intent.getIntent parses the URI string. The destination name is URI-encoded, but
                // lat and lon are pasted in as given.
                Intent intent = Intent
                        .getIntent("androidamap://route?sourceApplication="
                                + "lanvito"
                                + "&dname="
                                + Uri.encode(targetName)
                                + "&dlat=" + lat
                                + "&dlon=" + lon
                                + "&dev=0&t=0");

                ctx.startActivity(intent);
            } catch (URISyntaxException e) {
                // Only a URISyntaxException from parsing is caught here.
                e.printStackTrace();
            }
        }
    }

    /**
     * 转火星坐标系
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @return double[latitude, longitude] 火星坐标系
     */
    public static double[] wgs84ToGcj02(double latitude, double longitude) {
        // Points outside the box come back unchanged. For example, (48.85, 2.35) fails the
        // longitude test (2.35 < 72.004) and is returned as is.
        if (isOutOfChina(latitude, longitude)) {
            return new double[]{latitude, longitude};
        }
        // The offsets are computed relative to longitude 105 and latitude 35.
        double dLat = transformLat(longitude - 105.0, latitude - 35.0);
        double dLon = transformLng(longitude - 105.0, latitude - 35.0);
        double radLat = latitude / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // These lines scale the raw offsets into degrees, using the ellipsoid terms at this
        // latitude; longitude is further divided by cos(latitude).
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
        return new double[]{latitude + dLat, longitude + dLon};
    }

    /**
     * 是否在中国国境外
     */
    public static boolean isOutOfChina(double lat, double lon) {
        // Checks a rectangle: longitude 72.004 to 137.8347 and latitude 0.8293 to 55.8271, with
        // the bounds counted as inside.
        if (lon < 72.004 || lon > 137.8347)
            return true;
        if (lat < 0.8293 || lat > 55.8271)
            return true;
        return false;
    }

    public static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2
                * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    public static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1
                * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0
                * pi)) * 2.0 / 3.0;
        return ret;
    }



    /**
     * 判断手机是否安装了某个软件
     */
    public static boolean isAppInstalled(Context ctx, String packageName) {
        PackageManager pm = ctx.getPackageManager();
        // Flags 0 asks for basic package info only. A null list leaves pName empty, so the result
        // is false.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                pName.add(packages.get(i).packageName);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * Approximate inverse of wgs84ToGcj02: returns 2 * point - wgs84ToGcj02(point).
     */
    public static double[] gcj02ToBd09(double gg_lat, double gg_lon) {
        // Adds the offset for the point and then subtracts it twice. For a point outside the box
        // the offset is zero, so 2p − p = p and the point is unchanged. Inside the box, a point p
        // with offset d becomes p − d.
        double x = gg_lon, y = gg_lat;
        double[] wgs84 = wgs84ToGcj02(y, x);
        double bd_lon = 2 * x - wgs84[1];
        double bd_lat = 2 * y - wgs84[0];

        double[] latlng = new double[2];
        latlng[0] = bd_lat;
        latlng[1] = bd_lon;
        return latlng;
    }

    public static void navigateBaiduMap(Context ctx, String lat, String lon,
                                        String targetName) {

        if (!isAppInstalled(ctx, "com.baidu.BaiduMap")) {
            ToastUtils.show("请安装百度地图");
        } else {
            Uri uri;
            try {
                // coord_type=gcj02 tells Baidu Maps how to read lat and lon, and mode=driving asks
                // for a driving route. Only the name is encoded.
                uri = Uri
                        .parse("baidumap://map/direction?destination=name:"
                                + Uri.encode(targetName)
                                + "|latlng:" + lat
                                + "," + lon
                                + "&coord_type=gcj02&mode=driving&src=com.lanvito.takeoutfood");
                // No action is set on this intent; the data URI alone selects the app that handles
                // it.
                Intent intent = new Intent();
                intent.setData(uri);
                ctx.startActivity(intent); // 启动调用
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
