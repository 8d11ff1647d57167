package com.dranolor.travel.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager adapter over a fixed array of fragments, one page each, in array order.
 */
public class SimpleFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final Fragment[] mFragments;

    public SimpleFragmentStatePagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
