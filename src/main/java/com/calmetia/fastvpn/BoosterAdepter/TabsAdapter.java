/*
 * Supplies the pages and tab titles of a FragmentPagerAdapter from two lists filled by
 * addFragment.
 */
package com.calmetia.fastvpn.BoosterAdepter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabsAdapter extends FragmentPagerAdapter {
    
    /**
     * Kept parallel to mFragmentTitleList because addFragment appends to both, so index i holds a
     * page and its title.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private final ArrayList<String> mFragmentTitleList = new ArrayList<>();

    public TabsAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adding after the adapter is attached to a pager does not refresh it, since
     * notifyDataSetChanged is not called here.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public @NonNull Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public @Nullable CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

}
