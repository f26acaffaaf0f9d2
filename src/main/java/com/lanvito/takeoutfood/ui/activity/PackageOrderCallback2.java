/*
 * Handles the package order detail reply. It always stops the pull-to-refresh first. On errorCode
 * 0 it stores the data, requests payment methods for the order's city and branch, and binds the
 * views; on the first load only, it also calls LaunchDetailLoader with type 3. Other codes toast
 * the message, and showSuccess runs in both cases. On failure the base class handles the error,
 * and the refresh is stopped as well.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.PackageOrderResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.BaseCallback;
import com.lanvito.takeoutfood.utils.LaunchDetailLoader;

class PackageOrderCallback2 extends BaseCallback<PackageOrderResp>
{
    final PackageOrderDetail detail;


    PackageOrderCallback2(PackageOrderDetail detail, final NetErrorListener errorHandler)
    {
        super(errorHandler);
        this.detail = detail;
    }


    @Override
    public void onSuccess(PackageOrderResp result)
    {
        detail.refreshLayout.finishRefresh();
        if (result.errorCode == 0)
        {
            detail.mdata = result.data;
            detail.getPaymentMethods("" + result.data.cityId, "" + result.data.branchId);
            detail.bindOrderDetail(result.data);
            if (detail.isFirst)
            {
                LaunchDetailLoader.load(detail, 3, result.data.sourceType);
                // Clearing isFirst after the load keeps later refreshes from calling
                // LaunchDetailLoader again.
                detail.isFirst = false;
            }
        }
        else
        {
            detail.toast(result.message);
        }
        detail.showSuccess();
    }


    @Override
    public void onFail(Throwable error)
    {
        super.onFail(error);
        detail.refreshLayout.finishRefresh();
    }
}
