package com.dranolor.travel.ui.live.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the live screen: one per fragment of the list, in list order.
 */
public class LiveViewPager extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public LiveViewPager(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is held, not copied; after changing it, call notifyDataSetChanged so the page
        // count and pages follow it.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
