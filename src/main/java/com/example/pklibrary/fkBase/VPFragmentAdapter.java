package com.example.pklibrary.fkBase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a ready list of fragments: page i is the list's fragment i, titled with
 * its name. Only the current page is resumed, which drives FkBaseLazyFragment's visibility
 * callbacks. Pages are kept (only their views are detached), so getItem(i) stays the live page.
 */
public class VPFragmentAdapter extends FragmentPagerAdapter {

    private final List<FkBaseLazyFragment> fragments;

    public VPFragmentAdapter(@NonNull FragmentManager fm, List<FkBaseLazyFragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getName();
    }
}
