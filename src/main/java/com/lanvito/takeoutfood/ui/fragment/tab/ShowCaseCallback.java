package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.View;

import com.lanvito.takeoutfood.bean.resp.ShowCaseResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

/**
 * A non-zero error code leaves the layout as it is, and an empty showcase hides it. Data is set
 * before initView, and only then is the layout made visible.
 */
class ShowCaseCallback extends ResponseObserver<ShowCaseResp> { final RestaurantFragment fragment; ShowCaseCallback(RestaurantFragment fragment){this.fragment=fragment;} @Override public void onSuccess(ShowCaseResp showCaseResp) { if (showCaseResp.errorCode != 0){return;} if (showCaseResp.data == null || LocaleUtils.isEmptyList(showCaseResp.data.showCase)) { fragment.showCaseLayout.setVisibility(View.GONE); return; } fragment.showCaseLayout.setShowcaseData(showCaseResp.data.showCase, showCaseResp.data.showForm); fragment.showCaseLayout.initView(); fragment.showCaseLayout.setVisibility(View.VISIBLE); }  }
