/* Stand-in for the AMap 3D map (com.amap.api.maps): its renderer is native, so this is a plain view that keeps the markers and camera the code sets; only the members this app calls. */
package com.amap.api.maps;

/** Options a map view is made with. */
public class AMapOptions {
}
