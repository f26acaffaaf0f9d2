/*
 * Feeds a fixed list of fragments and matching tab titles to a pager, one page per fragment.
 */
package com.lanvito.takeoutfood.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments=new ArrayList<>();
    private List<String> titles=new ArrayList<>();


    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments,List<String> titles) {
        super(fm);
        // Both lists are copied into this adapter's own lists, so later changes to the caller's
        // lists have no effect. titles needs at least as many entries as fragments, or
        // getPageTitle fails for the missing positions.
        this.fragments.addAll(fragments);
        this.titles.addAll(titles);
    }
    @Override
    public int getCount() {
        return fragments==null?0:fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are recreated on every data change
        return -2;
    }

}
