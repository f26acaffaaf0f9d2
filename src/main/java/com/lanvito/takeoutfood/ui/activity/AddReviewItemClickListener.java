/*
 * Handles taps in the review picture grid: the last cell asks the activity to pick more pictures
 * unless six are already held, and every other tap previews.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class AddReviewItemClickListener implements AdapterView.OnItemClickListener {
	final AddReviewActivity activity;

	AddReviewItemClickListener(final AddReviewActivity ac) {activity = ac;}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == parent.getChildCount() - 1) {
			if (activity.mPicList.size() == 6) {
				activity.previewImages(position);
			} else {
				// Counts the free slots out of six: with 2 pictures, totalCount is 5 and
				// pickImages receives 4.
				int totalCount = 6 - activity.mPicList
						.size() + 1;
				activity.pickImages(totalCount - 1);
			}
		} else {
			activity.previewImages(position);
		}
	}
}
