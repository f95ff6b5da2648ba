/*
 * Supplies ViewPager tabs from two parallel lists, with page i showing fragments.get(i) titled
 * titles.get(i). The page count comes from titles, so fragments must hold at least as many entries
 * as titles.
 */
package com.jallavik.card.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class Rank_tab_Adapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    private List<String> titles;


    public Rank_tab_Adapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index in range, for example position 4 with three titles gives
        // title 1.
        return titles.get(position % titles.size());
    }

}
