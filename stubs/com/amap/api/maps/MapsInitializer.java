/* Stand-in for the AMap 3D map (com.amap.api.maps): its renderer is native, so this is a plain view that keeps the markers and camera the code sets; only the members this app calls. */
package com.amap.api.maps;

import android.content.Context;

/** The privacy consent the SDK must be told of before any map is made. */
public final class MapsInitializer {
    private static boolean privacyShown;
    private static boolean privacyContained;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
