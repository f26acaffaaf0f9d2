/*
 * Wraps an AMap MapView together with weather overlay views inflated from one layout, and switches
 * those overlays between rain, snow and map-only display. Every constructor ends in initView,
 * which looks up the map, a transparent view, a cloud surface view and a WeatherView, then builds
 * a sensor listener bound to that WeatherView and stops it at once. Callers get the map and the
 * listener through getters, and destory hands cleanup to the cloud view.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.maps.MapView;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.weather.PrecipType;
import com.lanvito.takeoutfood.widget.weather.WeatherView;
import com.lanvito.takeoutfood.widget.weather.WeatherViewSensorEventListener;

public class WeatherMapView extends RelativeLayout {
    private WeatherViewSensorEventListener weatherListener;
    private Context context;
    MapView mapview;
    MyCloudView sceneSurfaceView;
    View mTransView;
    RelativeLayout relativeLayout;
    WeatherView weatherView;
   private float cacheAl  = 1;
    public WeatherMapView(Context context) {
        this(context,null);
    }

    public WeatherMapView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WeatherMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context){

        // Because attachToRoot is true, the returned view is this layout itself, so the lookups
        // below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_dymap_activity, this, true);

        mapview = (MapView)view.findViewById(R.id.mapView);
        mTransView=  view.findViewById(R.id.transparent_view);


        sceneSurfaceView = (MyCloudView)view.findViewById(R.id.sence_surfaceView);
         relativeLayout= (RelativeLayout)view.findViewById(R.id.canvas_root_parent);

         weatherView= (WeatherView)view.findViewById(R.id.weather_view);
        weatherListener = new WeatherViewSensorEventListener(context, weatherView);
        // The listener is stopped right after it is built; callers reach it through
        // getweatherListener.
        weatherListener.stop();

    }

    public void destory(){
        sceneSurfaceView.ondeatory();
    }
    public MapView getMapview(){
        return mapview;
    }
    public WeatherViewSensorEventListener getweatherListener(){
        return weatherListener;
    }

    /**
     * Hides the weather, cloud and transparent overlays while leaving the map visible; startRain
     * or startSnow make them visible again.
     */
    public void onlyShowMap(){
        weatherView.setVisibility(GONE);
        sceneSurfaceView.setVisibility(GONE);
        mTransView.setVisibility(GONE);

    }




    public void startRain(){
        // When the layout has no weather view, nothing changes, not even the visibility of the
        // other overlays.
        if(weatherView!=null)
        {
            weatherView.setVisibility(View.VISIBLE);
            sceneSurfaceView.setVisibility(View.VISIBLE);
            mTransView.setVisibility(View.VISIBLE);

            weatherView.setWeatherData(PrecipType.RAIN);
            weatherView.setScaleFactor(3.3f);
            weatherView.setAngle(22);

        }


    }


    /**
     * Each call decodes the snow bitmap from resources again and passes it to the weather view.
     */
    public void startSnow(){
        weatherView.setVisibility(View.VISIBLE);
        sceneSurfaceView.setVisibility(View.VISIBLE);
        mTransView.setVisibility(View.VISIBLE);

        weatherView.setWeatherData(PrecipType.SNOW);
        // Set custom bitmaps
        weatherView.setCustomBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.snow_windows));
        weatherView.setScaleFactor(1.3f);
    }


    public void setWindowAlpha(float alpha) {

    }





}
