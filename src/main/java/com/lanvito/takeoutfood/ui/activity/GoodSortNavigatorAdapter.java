/*
 * Supplies GoodListActivity's sort tab strip to a MagicIndicator CommonNavigator. The tab count
 * and labels come from activity.sortTab, the indicator is an orange line of fixed width, and each
 * tab is inflated from layout_sort_tab. Clicks and selection changes are handed to
 * SortTabClickListener and SortTitleChangeListener, which receive this adapter plus the tab index
 * or text view and the icon.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.DensityUtils2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class GoodSortNavigatorAdapter extends CommonNavigatorAdapter {
  final GoodListActivity activity;

  GoodSortNavigatorAdapter(GoodListActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getCount() {
    // A null sortTab counts as zero tabs instead of throwing.
    return activity.sortTab == null ? 0 : activity.sortTab.size();
  }

  @Override
  public IPagerIndicator getIndicator(Context context) {
    LinePagerIndicator indicator = new LinePagerIndicator(context);
    // MODE_EXACTLY makes the line use the width set below, 45dp converted to pixels, rather than
    // the tab's width. The height of 10 is passed as raw pixels without conversion.
    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
    indicator.setLineHeight(10.0f);
    indicator.setLineWidth(DensityUtils2.dp2px(45.0f));
    indicator.setColors(activity.getResources().getColor(R.color.theme_orange));
    return indicator;
  }

  @Override
  public IPagerTitleView getTitleView(Context context, final int index) {
    CommonPagerTitleView titleView = new CommonPagerTitleView(context);
    View rootView = LayoutInflater.from(context).inflate(R.layout.layout_sort_tab, null, false);
    final ImageView icon = (ImageView) rootView.findViewById(R.id.sort_icon);

    // Labels are compared by text, so the icon follows whichever tab carries the localized
    // discount string, wherever it sits in sortTab.
    if (activity.sortTab.get(index).equals(activity.getString(R.string.discount))) {
      icon.setVisibility(View.VISIBLE);
    } else {
      icon.setVisibility(View.INVISIBLE);
    }

    final TextView tvTabTile = (TextView) rootView.findViewById(R.id.tv_tab_title);
    tvTabTile.setText(activity.sortTab.get(index));
    titleView.setContentView(rootView);
    titleView.setOnClickListener(new SortTabClickListener(this, index, icon));
    titleView.setOnPagerTitleChangeListener(new SortTitleChangeListener(this, tvTabTile, icon));
    return titleView;
  }
}
