/*
 * Reacts to a tap on a search-type row in AllSearchActivity. It swaps in the search fragment for
 * that type and marks the type as selected in the adapter.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.adapter.SearchTypeAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.SearchType;

class SearchTypeClickListener implements LoadingListAdapter.OnItemClickListener {


  final AllSearchActivity searchActivity;

  final SearchTypeAdapter typeAdapter;

  SearchTypeClickListener(AllSearchActivity searchActivity, SearchTypeAdapter typeAdapter) {
    this.searchActivity = searchActivity;

    this.typeAdapter = typeAdapter;
  }

  @Override
  public void onItemClickListener(Object o, int position) {
    // The type is taken from the activity's allType list by position and the clicked object is
    // ignored, so that list must match the adapter's order.
    SearchType type = searchActivity.allType.get(position);
    searchActivity.replaceSearchFragment(type);
    // The fragment is replaced before the highlight moves to the new type.
    typeAdapter.setSelectedType(type.type);
  }
}
