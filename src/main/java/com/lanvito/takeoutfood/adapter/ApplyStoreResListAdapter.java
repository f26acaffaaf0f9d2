/*
 * Lists restaurants with a name, an address and an optional dial button. Tapping the address opens
 * a map-app choice dialog from the restaurant's stored coordinates, or else starts a city lookup
 * for its location. Both paths need the host to be a PackageOrderDetail with a non-empty maplist,
 * which the constructor captures in orderActivity.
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
import com.lanvito.takeoutfood.ui.activity.PackageOrderDetail;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LocationHelper;
import com.lanvito.takeoutfood.utils.NumberUtils;

import java.util.List;

public class ApplyStoreResListAdapter extends LoadingListAdapter<Restaurant> {

  PackageOrderDetail orderActivity;

  /**
   * When false, the dial button stays hidden even for restaurants that have a phone number.
   */
  private boolean canCall;

  public ApplyStoreResListAdapter(Context context, List<Restaurant> items, boolean canCall) {
    super(context, items);
    this.canCall = canCall;
    if (context instanceof PackageOrderDetail) {
      orderActivity = (PackageOrderDetail) context;
    }
  }

  @Override
  protected ItemViewBinder<Restaurant> createItemHolder(int viewType) {
    return new PackageResItem();
  }

  public class PackageResItem extends ItemViewBinder<Restaurant> {
    final ApplyStoreResListAdapter outer = ApplyStoreResListAdapter.this;

    @BindView(R.id.rest_name)
    TextView resName;

    @BindView(R.id.res_address)
    TextView resAddress;

    @BindView(R.id.res_phone)
    ImageView resPhone;


    @Override
    public void bind(Restaurant item, int position) {
      resName.setText(item.rest);

      resAddress.setText(item.address);
      // Visibility is set in both branches because recycled rows may still carry the state of an
      // earlier restaurant.
      if (!TextUtils.isEmpty(item.shopPhone) && canCall) {
        resPhone.setVisibility(View.VISIBLE);
        resPhone.setOnClickListener(v -> {
          AppUtils.dialPhone(context, item.shopPhone);
        });
      } else {
        resPhone.setVisibility(View.GONE);
      }

      resAddress.setOnClickListener(v -> {
        if (orderActivity == null || LocaleUtils.isEmptyList(orderActivity.maplist)) {
          return;
        }
        String location;
        // A restaurant with neither ampLocation nor gdCode is skipped; ampLocation is preferred
        // when both exist.
        if (TextUtils.isEmpty(item.ampLocation) && TextUtils.isEmpty(item.gdCode))
          return;
        if (!TextUtils.isEmpty(item.ampLocation)) {
          location = item.ampLocation;
          try {
            // ampLocation is read as latitude,longitude and passed to the dialog longitude first:
            // "39.9,116.4" yields lng "116.4" and lat "39.9". A missing part or a bad number ends
            // in the catch and shows nothing.
            String[] latlogs = location.split(",");
            double latStr = Double.parseDouble(latlogs[0]);
            double logstr = Double.parseDouble(latlogs[1]);
            LocationHelper.showChoiceDialog(orderActivity.maplist, context, "" + logstr, "" + latStr, item.rest);
          } catch (Exception e) {

          }
        } else {
          // Reached only with gdCode set and ampLocation empty. item.location is then read as
          // longitude,latitude and used only when it has exactly two parts, and the LatLng is
          // built latitude first for the city query.
          LocationHelper helper = new LocationHelper(context);
          if (!TextUtils.isEmpty(item.location)) {
            String[] latlon = item.location.split("[,]");
            if (latlon.length == 2) {
              String longitude = latlon[0];
              String latitude = latlon[1];
              LatLng searchLatlng = new LatLng(NumberUtils.parseDouble(latitude).doubleValue(), NumberUtils.parseDouble(longitude).doubleValue());
              helper.queryCity(AppCache.getCurrentCity().cityCode, searchLatlng, new RestaurantLocationListener(this, item));
            }
          }
        }
      });
    }

    @Override
    protected int getLayoutId() {
      return R.layout.invoice_res_item_view;
    }
  }
}
