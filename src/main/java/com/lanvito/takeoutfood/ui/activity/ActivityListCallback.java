/*
 * Handles the activity list response for ChooseGiftsActivity. On errorCode 0 it stores the list on
 * the activity, gives each limit of every activity a rank by its type, and sorts each activity's
 * limits by that rank in ascending order. The list objects are changed in place, so the screen
 * sees the reordered limits directly.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.ActiviteLimit;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.ArrayList;
import java.util.Collections;

class ActivityListCallback extends ResponseObserver<ActiviteResp> {

    final ChooseGiftsActivity activity;

    ActivityListCallback(final ChooseGiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final ActiviteResp resp) {
        if (resp.errorCode == 0) {
            // The cast requires data to be an ArrayList. The list is stored before the empty
            // check, so an empty result still replaces the previous list.
            activity.activiteList = ((ArrayList<ActiviteResp.Activite>) resp.data);
            if (activity.isEmptyList(activity.activiteList)) {
                return;
            }
            for (ActiviteResp.Activite activite : activity.activiteList) {
                for (ActiviteLimit activiteLimit : activite.limits) {
                    // Rank table: type 4 comes first, then 3, 10, 5 and 11, and every other type
                    // ranks last at 6. For example, limits of types 5, 4 and 7 get priorities 4, 1
                    // and 6.
                    switch (activiteLimit.type) {
                        case 3:
                            activiteLimit.priority = 2;
                            break;
                        case 4:
                            activiteLimit.priority = 1;
                            break;
                        case 5:
                            activiteLimit.priority = 4;
                            break;
                        case 10:
                            activiteLimit.priority = 3;
                            break;
                        case 11:
                            activiteLimit.priority = 5;
                            break;
                        default:
                            activiteLimit.priority = 6;
                            break;
                    }
                }
                // Priorities lie in 1..6, so subtracting them cannot overflow. Collections.sort is
                // stable, so equal ranks keep their order, and the example above sorts to types 4,
                // 5, 7.
                Collections.sort(activite.limits, (o1, o2) -> o1.priority - o2.priority);
            }
        }
    }
}
