package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.resp.LaunchAdListResp;

import java.util.List;

/**
 * Gson type token for a List of LaunchAdListResp.Data, as read by LaunchAdvertiseActivity.
 */
class LaunchAdTypeToken extends TypeToken<List<LaunchAdListResp.Data>> {
    final LaunchAdvertiseActivity activity;

    LaunchAdTypeToken(LaunchAdvertiseActivity activity) {
        this.activity = activity;
    }
}
