/*
 * Handles the regions-code response for CityCodePickerDialogFragment. When the error code is 0, it
 * shows the success state, stores the hot cities, and passes the full code map with the requested
 * region to updateCities. An empty or absent map switches the load service to the no-regions-code
 * view instead. A null data body leaves only the success state shown, and a non-zero error code
 * does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.bean.CityCode;
import com.lanvito.takeoutfood.bean.RegionsCodeResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoRegionsCodeCallback;

import java.util.List;
import java.util.Map;

class CityCodeCallback extends ResponseObserver<RegionsCodeResp> {

    final CityCodePickerDialogFragment fragment;
    final String region;

    CityCodeCallback(CityCodePickerDialogFragment fragment, NetErrorListener listener, String region) {
        super(listener);
        this.fragment = fragment;
        this.region = region;
    }

    @Override
    public void onSuccess(RegionsCodeResp data) {
        if (data.errorCode == 0) {
            fragment.showSuccess();
            RegionsCodeResp.DataBean dataBean = data.data;
            if (dataBean != null) {
                fragment.mHotCities = dataBean.hot;
                Map<String, List<CityCode>> allCode = data.data.allCode;
                if (allCode != null && allCode.size() > 0) {
                    fragment.updateCities(region, data.data.allCode);
                } else {
                    ((BaseActivity) fragment).mBaseLoadService.showCallback(NoRegionsCodeCallback.class);
                }
            }
        }
    }

    @Override
    public void onFail(Throwable e) {
        // Failures go straight to ResponseObserver's own handling, which was given the
        // NetErrorListener passed to the constructor.
        super.onFail(e);
    }
}
