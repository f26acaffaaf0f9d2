/*
 * Handles a click in an address dialog. It dismisses the dialog, maps the clicked view id to a
 * type code, and joins the addrId of every entry in DialogUtils.addressMap into one comma list. It
 * then posts that list with the customer id behind a loading dialog. The response goes to
 * SaveAddressObserver, which clears that shared map when the save succeeds.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Dialog;
import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

class AddressSelectClickListener implements View.OnClickListener {
    final Dialog dialog;
    final BaseActivity activity;

    AddressSelectClickListener(Dialog dialog, BaseActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before anything else, so it closes even when the map is empty or
        // the request fails.
        DialogUtils.dismissSafely(this.dialog);
        String addrType = "";
        // Any other view id leaves the type as an empty string, and the request is still sent with
        // it.
        switch (v.getId()) {
            case R.id.tv_locatin_address_01:
                addrType = "2";
                break;
            case R.id.tv_locatin_address_02:
                addrType = "3";
                break;
            default:
                break;

        }
        StringBuilder sb = new StringBuilder();
        if (DialogUtils.addressMap != null && DialogUtils.addressMap.size() > 0) {
            for (Map.Entry<Integer, Address> entry : DialogUtils.addressMap.entrySet()) {
                sb.append(entry.getValue().addrId + ",");
            }
            // Drops the trailing comma, so ids 4 and 9 give "4,9". With a null or empty map the
            // address value stays an empty string. The order follows HashMap iteration.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("address", sb.toString());
        map.put("customerId", UserPrefs.getCustomerId());
        map.put("type", addrType);
        ApiClient.getInstance().fetchBaseFormMap2(map).compose(RxTransformers.withLoadingDialogDefault(this.activity)).
                subscribe(new SaveAddressObserver(this));
    }
}
