/*
 * Builds a custom info window for markers on the order detail map. The marker's title and snippet
 * fill an inflated layout, and each view is hidden when its text is empty. The deliverer distance
 * text from the order data is coloured where it first appears in the snippet. A view from
 * getInfoWindow with null from getInfoContents means this view is used as the whole window.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;

class OrderMarkerInfoWindowAdapter2 implements AMap.InfoWindowAdapter {
    final OrderDetailActivity activity;
    final OrderDetailResp.Data data;

    OrderMarkerInfoWindowAdapter2(OrderDetailActivity activity, OrderDetailResp.Data data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public View getInfoWindow(Marker arg0) {
        // A fresh view is inflated on each call, with no parent.
        View infoWindow = LayoutInflater.from(activity).inflate(R.layout.layout_order_marker_info_window, null);

        TextView title = ((TextView) infoWindow.findViewById(R.id.title));

        TextView snippet = ((TextView) infoWindow.findViewById(R.id.snippet));
        String title_str = arg0.getTitle();
        String snippet_str = arg0.getSnippet();
        if (!TextUtils.isEmpty(title_str)) {
            title.setText(title_str);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(snippet_str)) {
            SpannableString feature = new SpannableString(snippet_str);
            // Only the first match is coloured; e.g. deliverManDis "1.2km" in the snippet "Rider
            // 1.2km away" colours characters 6 to 11.
            if (!(snippet_str.indexOf(data.deliverManDis) == -1)) {
                // Colour the deliverer's distance inside the snippet
                feature.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.marker_info_highlight)), snippet_str.indexOf(data.deliverManDis), snippet_str.indexOf(data.deliverManDis) + data.deliverManDis.length(), 0);
                snippet.setText(feature);
            } else {
                // Without a match the snippet is shown as plain text.
                snippet.setText(snippet_str);
            }
            snippet.setVisibility(View.VISIBLE);
        } else {
            snippet.setVisibility(View.GONE);
        }

        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {

        return null;
    }
}
