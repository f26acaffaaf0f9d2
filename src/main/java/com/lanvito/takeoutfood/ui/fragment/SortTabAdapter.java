/*
 * Builds the sort tab bar for OnlineSearchFragment on the MagicIndicator common navigator. There
 * is one title per entry in the fragment's sortTab list, plus a fixed-width orange line indicator.
 * Each title inflates item_sortingtab and gets its own click and selection listeners. The icon is
 * visible only on the tab whose text equals the sorttype1 string.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.DensityUtils2;

class SortTabAdapter extends CommonNavigatorAdapter {
    final OnlineSearchFragment fragment;

    SortTabAdapter(OnlineSearchFragment onlineSearchFragment) {
        this.fragment = onlineSearchFragment;
    }

    /**
     * A null sortTab counts as zero tabs, so no title views are requested for it.
     */
    public int getCount() {
        List<String> sortTab = fragment.sortTab;
        return sortTab == null ? 0 : sortTab.size();
    }

    public IPagerIndicator getIndicator(Context context) {


        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);

        // MODE_EXACTLY draws the line at the width set below, 45dp converted to pixels, instead of
        // the title's width. The line height of 10 is in pixels.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);

        linePagerIndicator.setLineHeight(10);

        linePagerIndicator.setLineWidth(DensityUtils2.dp2px(45.0F));

        // The indicator color comes from the fragment's bg_button_orange resource.
        linePagerIndicator.setColors( fragment.getResources().getColor(R.color.bg_button_orange));


        return linePagerIndicator;
    }

    public IPagerTitleView getTitleView(Context context, int i) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_sortingtab, null, false);

        ImageView imageView = ( ImageView) inflate.findViewById(R.id.item_home_category_icon);
        // Other tabs use INVISIBLE rather than GONE, so the icon keeps its space and the titles
        // stay the same shape.
        if (( fragment.sortTab.get(i)).equals( fragment.getString(R.string.sorttype1))) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }

        TextView textView = (TextView) inflate.findViewById(R.id.item_home_category_desc);
        textView.setText( fragment.sortTab.get(i));

        commonPagerTitleView.setContentView(inflate);

        // Both listeners receive this adapter and the tab's views: the click listener also gets
        // the index i, and the change listener gets the text and icon views to restyle on
        // selection.
        commonPagerTitleView.setOnClickListener(new SortTabClickListener(this,i,imageView));
        commonPagerTitleView.setOnPagerTitleChangeListener(new SortTitleChangeListener(this,textView,imageView));

        return commonPagerTitleView;
    }


}
