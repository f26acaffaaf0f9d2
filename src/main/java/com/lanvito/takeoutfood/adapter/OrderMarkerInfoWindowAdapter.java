/*
 * Builds the info window for an order map marker from layout_order_marker_info_window. It shows
 * the marker's title and snippet and hides either view when its text is empty. In the snippet, the
 * first occurrence of the bean's deliverManDis text is coloured with marker_info_highlight; if it
 * does not occur, the snippet is shown plain. getInfoContents returns null, and the whole window
 * comes from getInfoWindow.
 */
package com.lanvito.takeoutfood.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.lanvito.takeoutfood.bean.OrderListBean;

class OrderMarkerInfoWindowAdapter implements AMap.InfoWindowAdapter {
    final AllOrderListAdapter adapter;
    final OrderListBean bean;

    OrderMarkerInfoWindowAdapter(AllOrderListAdapter adapter, OrderListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated on every call. It uses a null parent, so the root's layout params
        // from the XML are not applied.
        View view = LayoutInflater.from(adapter.activity).inflate(R.layout.layout_order_marker_info_window, null);
        TextView title = view.findViewById(R.id.title);
        TextView text = (TextView) view.findViewById(R.id.tv_distance);
        String titleUi = marker.getTitle();
        String textUi = marker.getSnippet();
        if (!TextUtils.isEmpty(titleUi)) {
            title.setText(titleUi);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(textUi)) {
            SpannableString styledText = new SpannableString(textUi);
            // For example, the snippet "Rider 1.2km away" with deliverManDis "1.2km" gets the
            // colour span from index 6 to 11. Only that first match is coloured, even if the text
            // appears again.
            if (textUi.indexOf(bean.deliverManDis) == -1) {
                text.setText(textUi);
            } else {
                styledText.setSpan(new ForegroundColorSpan(adapter.activity.getResources().getColor(R.color.marker_info_highlight)), textUi.indexOf(bean.deliverManDis), textUi.indexOf(bean.deliverManDis) + bean.deliverManDis.length(), 0);
                text.setText(styledText);
            }
            text.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
