/*
 * Loads the tab data for the package detail screen. Loading is ended and the success state is
 * shown before the response is checked. Tabs are then built from a copy of the returned list, or
 * with null when the list is empty.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.getScoreResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.BaseCallback;
import com.lanvito.takeoutfood.utils.LocaleUtils;

import java.util.ArrayList;

class PackageDetailCallback2 extends BaseCallback<getScoreResp> {
    final PackageDetailActivity activity;

    PackageDetailCallback2(PackageDetailActivity activity, NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(getScoreResp getScoreResp) {
        activity.dismissLoading();
        activity.showSuccess();
        // A null response or a nonzero errorCode leaves setupTabs uncalled. On errorCode 0, data
        // must be non-null.
        if(getScoreResp != null && getScoreResp.errorCode == 0){
            if(!LocaleUtils.isEmptyList(getScoreResp.data.list)){
                activity.setupTabs(new ArrayList<>(getScoreResp.data.list));
            }else{
                activity.setupTabs(null);
            }
        }
    }
}
