/*
 * Handles a pick in a list of map apps. The option's text at the given position is compared with
 * three string resources, and the matching MapNavUtils navigation starts with the stored title,
 * content and url. The third option passes no url.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.CustomDialog;

import java.util.List;

class ShareChannelClickListener implements CustomDialog.OtherButtonListener {
    final List options;
    final Context context;
    final String title;
    final String content;
    final String url;

    ShareChannelClickListener(List list, Context context, String str, String str2, String str3) {
        this.options = list;
        this.context = context;
        this.title = str;
        this.content = str2;
        this.url = str3;
    }

    @Override
    public void onOtherButtonClick(int position) {
        // Any exception is swallowed, for example a position outside options, so a bad pick does
        // nothing.
        try {
            if (options.get(position).equals(context.getString(R.string.compass_drop_amap))) {
                // Appending "" turns a null title or content into the text "null" rather than
                // passing null.
                MapNavUtils.navigateAmap(context, title + "", content + "", this.url);
            } else if (options.get(position).equals(context.getString(R.string.compass_drop_bmap))) {
                MapNavUtils.navigateBaiduMap(context, title + "", content + "", this.url);
            } else if (options.get(position).equals(context.getString(R.string.compass_drop_gmap))) {
                MapNavUtils.navigateGoogleMap(context, title + "", content + "");
            }
        } catch (Exception e) {
        }
    }
}
