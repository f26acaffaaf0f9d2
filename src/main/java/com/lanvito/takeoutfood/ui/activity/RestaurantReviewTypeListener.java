/*
 * Handles a selection in the review-type tag layout of RestaurantScoreActivity. It takes the first
 * selected position as the new review type, logs an analytics event, and reloads the reviews from
 * the first page with a loading dialog.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class RestaurantReviewTypeListener implements LanvitoTagFlowLayout.OnSelectListener {
    final RestaurantScoreActivity activity;

    RestaurantReviewTypeListener(RestaurantScoreActivity restaurantScoreActivity) {
        activity = restaurantScoreActivity;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // An empty or null selection is ignored, and the previous type stays in effect.
        if (selectPosSet != null && selectPosSet.size() > 0) {
            List<Integer> fenliIndexList = new ArrayList<>(selectPosSet);
            // The first element in the set's iteration order becomes the type; index 0 logs
            // "Review_ClickAll" and any other index logs "Review_ClickPhoto".
            activity.TypeIndex = fenliIndexList.get(0);

            if (activity.TypeIndex == 0) {
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "Review_ClickAll");
            } else {
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "Review_ClickPhoto");
            }
            activity.showLoadingDialog();
            // The page counter and the adapter are reset before the fetch, so the reload starts
            // from the first page.
            activity.currentPage = 0;
            activity.adapter = null;
            activity.getRestaurantReview();
        }
    }
}
