/*
 * Forwards image clicks from the review list to the hosting activity. The activity is cast to
 * PackageDetailActivity at click time, so the fragment must be attached to that activity when a
 * click happens.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.widget.AbsListView;

import com.lanvito.takeoutfood.adapter.ScoreListAdapter;
import com.lanvito.takeoutfood.ui.activity.PackageDetailActivity;

import java.util.ArrayList;

class ReviewImageClickListener implements ScoreListAdapter.OnItemClickListener
{
	final ResReviewFragment fragment;

	ReviewImageClickListener(ResReviewFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick( int submenuPosition, ArrayList<String> mImageUrl, AbsListView v )
	{
		((PackageDetailActivity) fragment.getActivity()).onImageItemClick(submenuPosition, mImageUrl, v);
	}
}
