/*
 * A FragmentPagerAdapter that gives the pager ready-made fragments and titles from two lists
 * matched by index. The page count follows the fragment list, so the title list needs at least as
 * many entries or getPageTitle throws IndexOutOfBoundsException.
 */
package com.dranolor.travel.ui.download;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the download screen: one DownloadItemFragment per tab, titled by the tab names.
 */
public class DownloadItemAdapter extends FragmentPagerAdapter {

    private final List<DownloadItemFragment> mFragments;
    private final List<String> mTitles;

    public DownloadItemAdapter(FragmentManager fm, List<DownloadItemFragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
