/*
 * Shows the restaurants offering a package on the package-detail screen as a loading list, with
 * one PackageResItem per restaurant. Each row displays the name, a formatted distance and the
 * address. Tapping the phone icon dials the shop. Tapping the address opens a map-app choice
 * dialog from stored coordinates, or else resolves the location through LocationHelper. The
 * address handler reads the hosting PackageDetailActivity's maplist, which is why the adapter
 * keeps that activity.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.ui.activity.PackageDetailActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LocationHelper;
import com.lanvito.takeoutfood.utils.NumberUtils;
import com.lanvito.takeoutfood.utils.TextHelper;

import java.util.List;

/**
 * Title: PackDetailResListAdapter.java
 * Description: packagedetailactivity restaurantlist
 **/
public class PackDetailResListAdapter extends LoadingListAdapter<Restaurant> {

    /**
     * Set from the constructor's context; the address click reads its maplist.
     */
    PackageDetailActivity detailActivity;


    public PackDetailResListAdapter(Context context, List<Restaurant> list) {
        super(context, list);
        // The context must be a PackageDetailActivity, or this cast throws ClassCastException.
        detailActivity = (PackageDetailActivity) context;
    }

    @Override
    protected ItemViewBinder<Restaurant> createItemHolder(int viewType) {
        return new PackageResItem();
    }

    public class PackageResItem extends ItemViewBinder<Restaurant> {
        final PackDetailResListAdapter outer = PackDetailResListAdapter.this;

        @BindView(R.id.res_name)
        TextView resName;

        @BindView(R.id.res_distance)
        TextView resDistance;

        @BindView(R.id.res_address)
        TextView resAddress;

        @BindView(R.id.res_phone)
        ImageView resPhone;


        @Override
        public void bindData(Restaurant data, int position) {
            resName.setText(data.rest);
            // A zero or negative distance hides the label instead of showing 0m.
            if (data.distance <= 0) {
                resDistance.setVisibility(View.GONE);
            } else {
                resDistance.setVisibility(View.VISIBLE);
                String distanceStr = "";
                // Above 1000 metres the value is shown in kilometres to one decimal via
                // formatFloat, e.g. 1500 passes 1.5; 1000 and below show whole metres, e.g. 820.7
                // becomes "820m".
                if (data.distance > 1000) {
                    distanceStr = TextHelper.formatFloat(data.distance / 1000.0f, 1) + "km";
                } else {
                    distanceStr = (int) data.distance + "m";
                }
                resDistance.setText(distanceStr);
            }

            resAddress.setText(data.address);

            TextHelper.prependDrawable(resAddress, context.getResources().getDrawable(R.drawable.icon_address_pack_del), 2);

            resPhone.setOnClickListener(v -> {
                        AppUtils.dialPhone(context, data.shopPhone);
                    }
            );

            resAddress.setOnClickListener(v -> {
                // With no map apps in the activity's maplist, tapping the address does nothing.
                if (LocaleUtils.isEmptyList(detailActivity.maplist)) {
                    return;
                }
                if (TextUtils.isEmpty(data.ampLocation) && TextUtils.isEmpty(data.gdCode)) {
                    return;
                }
                // ampLocation is used whenever it is set; otherwise the else branch works from
                // data.location.
                if (!TextUtils.isEmpty(data.ampLocation) ) {
                    // A value without a comma or with a non-number part throws inside this try,
                    // and the tap ends with no dialog.
                    try {
                        String location = data.ampLocation;
                        // ampLocation is read as "latitude,longitude", but the dialog takes
                        // longitude first, so "30.5,114.3" is passed as "114.3" then "30.5".
                        String strs[] = location.split(",");
                        double lati = Double.parseDouble(strs[0]);
                        double loti = Double.parseDouble(strs[1]);
                         LocationHelper.showChoiceDialog(detailActivity.maplist, context, loti + "", lati + "", data.rest);
                    } catch (Exception e) {

                    }
                }
                else {
                    // no map coordinates: resolve the restaurant's "lng,lat" location through the helper
                    LocationHelper locationHelper = new LocationHelper(context);
                    if (!TextUtils.isEmpty(data.location)) {
                        String[] my_coordinate = data.location.split("[,]");
                        // Anything other than exactly two comma-separated parts skips the lookup.
                        if (my_coordinate.length == 2) {
                            String lng = my_coordinate[0];
                            String lat = my_coordinate[1];
                            // LatLng takes latitude first, so the second part of the string goes
                            // in first here.
                            LatLng my_latLng = new LatLng(NumberUtils.parseDouble(lat), NumberUtils.parseDouble(lng));
                            // The query uses the current city's code from AppCache; its result is
                            // handled by RestaurantLocationListener2, which receives this row
                            // holder and the restaurant.
                            locationHelper.queryCity(AppCache.getCurrentCity().cityCode, my_latLng, new RestaurantLocationListener2(this, data));
                        }
                    }
                }
            });

        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_pack_detail_res;
        }
    }

}
