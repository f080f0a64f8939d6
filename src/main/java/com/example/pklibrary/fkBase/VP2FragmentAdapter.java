/*
 * Hands a caller-built list of FkBaseLazyFragment pages to ViewPager2, bound to an activity.
 * createFragment returns the list's own instance, and the page count follows the list's size.
 */
package com.example.pklibrary.fkBase;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a ready list of fragments: page i is the list's fragment i.
 */
public class VP2FragmentAdapter extends FragmentStateAdapter {

    private final List<FkBaseLazyFragment> fragments;

    public VP2FragmentAdapter(@NonNull FragmentActivity activity, List<FkBaseLazyFragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 only asks for positions below getItemCount, so get stays in range.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages, so createFragment is never called.
        return fragments == null ? 0 : fragments.size();
    }
}
