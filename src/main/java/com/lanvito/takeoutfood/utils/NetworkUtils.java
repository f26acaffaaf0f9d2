package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NetworkUtils {

    /**
     * @Description 判断网络是否可用
     */

    public static boolean isNetworkAvailable(Context context) {
        // A null NetworkInfo, meaning there is no active network, gives false.
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo2(context);
        return info != null && info.isAvailable();
    }


    public static boolean isWifiConnected(Context context) {

        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is called twice, so the network can change between the null check
        // and the type check.
        return (connMgr != null && connMgr.getActiveNetworkInfo() != null
                && connMgr.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI);

    }

    private static NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Pings www.google.com once; returns true if the ping command exits with 0.
     */
    public static boolean pingGoogle() {
        int mExitValue = 0;
        Process mIpAddrProcess = null;
        BufferedReader mReader = null;
        try {
            String ip = "www.google.com";
            // -c 1 sends one packet and -w 2 caps the whole run at two seconds.
            String ping = "ping -c 1 -w 2 " + ip;
            mIpAddrProcess = Runtime.getRuntime().exec(ping);
            InputStream mInputStream = mIpAddrProcess.getInputStream();
            mReader = new BufferedReader(new InputStreamReader(mInputStream));
            StringBuffer mRespBuff = new StringBuffer();
            String mRespStr = null;
            // The output is drained before waitFor, so the process is not left blocked writing to
            // a full pipe.
            while ((mRespStr = mReader.readLine()) != null) {
                mRespBuff.append(mRespStr);
            }
            Log.d("------ping-----", "result content : " + mRespBuff.toString());
            mExitValue = mIpAddrProcess.waitFor();
            mInputStream.close();
            mReader.close();
        } catch (IOException e) {
            Log.d("morse", "ping onFailure");
            return false;
        } catch (InterruptedException ex) {
            Log.d("morse", "ping onFailure");
            return false;
        } finally {
            if (mReader != null) {
                try {
                    mReader.close();
                } catch (IOException ignored) {
                }
            }
            if (mIpAddrProcess != null) {
                mIpAddrProcess.destroy();
            }
        }
        if (mExitValue == 0) {
            Log.d("morse", "ping onSuccess");
            return true;
        } else {
            Log.d("morse", "ping onFailure");
            return false;
        }
    }
}
