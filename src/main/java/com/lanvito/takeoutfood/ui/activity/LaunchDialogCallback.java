/*
 * Chooses which launch advertisement to show from the server's list, shows it in a dialog, and
 * falls back to requesting promotions when nothing is shown. The rotation state lives in
 * preferences: the last shown entry is stored as JSON, and a list of excluded ids is stored as a
 * JSON integer list. The entry after the last shown one is picked, skipping excluded ids.
 * Cancelling the dialog hands control back to the main activity's promotion request through the
 * cancel listener.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.LaunchBgBean;
import com.lanvito.takeoutfood.bean.resp.LaunchDialogBgRes;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

class LaunchDialogCallback extends ResponseObserver<LaunchDialogBgRes> {
    final MainActivity mainActivity;

    LaunchDialogCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(LaunchDialogBgRes response) {
        // An error code or an empty list skips the dialog and goes straight to the promotions
        // request.
        if (response.errorCode != 0 || response == null || LocaleUtils.isEmptyList(response.data)) {
            this.mainActivity.requestPromotions();
        } else {
            // This is reset so that a null result after the search below can be detected and
            // routed to the promotions request.
            this.mainActivity.currentLaucn = null;
            SpUtils.putLong("sp_ac_pic_time", System.currentTimeMillis());
            String showImgs = SpUtils.getStringOrEmpty("current_show_btime");
            List<Integer> showIdsList = new ArrayList<>();
            // With no stored id list, the code starts from an empty list so the later contains and
            // add calls work.
            if (!TextUtils.isEmpty(showImgs)) {
                showIdsList = (List) JsonUtils.fromJson2(showImgs, new IntegerListTypeToken(this).getType());
            }
            LaunchBgBean lastBgiBean = JsonUtils.fromJson3(SpUtils.getStringOrEmpty("current_show_bg"), LaunchBgBean.class);
            int j;
            if (lastBgiBean != null) {
                if (!LocaleUtils.isEmptyList(showIdsList)) {
                    // Stored ids whose matching entry now has a times value other than 2 are
                    // dropped, so only entries marked 2 stay excluded.
                    for (LaunchBgBean lunchBean : response.data) {
                        j = 0;
                        while (j < showIdsList.size()) {
                            if (showIdsList.get(j).intValue() == lunchBean.id && lunchBean.times != 2) {
                                showIdsList.remove(j);
                            }
                            j++;
                        }
                    }
                }
                int i = 0;
                // Finds the last shown entry in the new list by id. The entry after it, wrapping
                // to the first, is the candidate: for ids [5,7,9] with 9 last shown, the candidate
                // is 5.
                while (i < response.data.size()) {
                    if (lastBgiBean.id == response.data.get(i).id) {
                        LaunchBgBean saveBeanNext;
                        if (i + 1 < response.data.size()) {
                            saveBeanNext = response.data.get(i + 1);
                        } else {
                            saveBeanNext = response.data.get(0);
                        }
                        // If the candidate is excluded, this scans forward from it for the first
                        // entry that is not excluded. If the scan reaches the last entry and that
                        // entry is also excluded, the first non-excluded entry from the start is
                        // taken instead.
                        if (!LocaleUtils.isEmptyList(showIdsList) && showIdsList.contains(Integer.valueOf(saveBeanNext.id))) {
                            j = i + 1 >= response.data.size() ? 0 : i + 1;
                            while (j < response.data.size()) {
                                if (showIdsList.contains(Integer.valueOf(response.data.get(j).id))) {
                                    if (j == response.data.size() - 1 && this.mainActivity.currentLaucn == null) {
                                        for (i = 0; i < response.data.size(); i++) {
                                            if (!showIdsList.contains(Integer.valueOf(response.data.get(i).id))) {
                                                this.mainActivity.currentLaucn = response.data.get(i);
                                                break;
                                            }
                                        }
                                    }
                                    j++;
                                } else {
                                    this.mainActivity.currentLaucn = response.data.get(j);
                                    break;
                                }
                            }
                        } else {
                            this.mainActivity.currentLaucn = saveBeanNext;
                        }
                        // Leaves the outer search once the last shown entry has been matched.
                        break;
                    } else {
                        i++;
                        // If the last shown id is not in the new list at all, the first entry is
                        // used.
                        if (i == response.data.size()) {
                            this.mainActivity.currentLaucn = response.data.get(0);
                        }
                    }
                }
            } else {
                // With no stored last entry, the first entry is shown.
                this.mainActivity.currentLaucn = response.data.get(0);
            }
            if (this.mainActivity.currentLaucn != null) {
                // The chosen id is added to the excluded list only when its times value is 2 and
                // it is not already there.
                if (!(showIdsList.contains(Integer.valueOf(this.mainActivity.currentLaucn.id)) || this.mainActivity.currentLaucn.times != 2)) {
                    showIdsList.add(Integer.valueOf(this.mainActivity.currentLaucn.id));
                }
                // Saves the chosen entry so that the next response rotates on from it.
                SpUtils.putString("current_show_bg", JsonUtils.toJson2(this.mainActivity.currentLaucn));
                DialogUtils.showLaunchAdSimpleDialog(this.mainActivity, this.mainActivity.currentLaucn).setOnCancelListener(new LaunchDialogCancelListener(this));
            } else {
                // When every candidate was excluded, no dialog is shown and promotions are
                // requested instead.
                this.mainActivity.requestPromotions();
            }
            // An empty list is stored as an empty string, which the read above treats as having no
            // list.
            if (LocaleUtils.isEmptyList(showIdsList)) {
                SpUtils.putString("current_show_btime", "");
            } else {
                SpUtils.putString("current_show_btime", JsonUtils.toJson2(showIdsList));
            }
        }
    }
}
