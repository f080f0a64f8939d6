package com.example.pklibrary.fkBase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Fragment told when the user starts and stops seeing it. Visibility follows the resumed state,
 * which the pager adapters here (VPFragmentAdapter, VP2FragmentAdapter) give only to the current
 * page: the first onResume calls onFirstUserVisible, later ones onUserVisible, every onPause
 * onUserInvisible.
 * <p>
 * The name is the page title VPFragmentAdapter shows for it.
 */
public abstract class FkBaseLazyFragment extends Fragment {

    /**
     * The simple class name.
     */
    protected String TAG_LOG = null;

    /**
     * The host activity, set on attach.
     */
    protected Context mContext = null;

    private String name;

    private boolean isFirstVisible = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        TAG_LOG = getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onUserInvisible();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The first time the user sees this fragment.
     */
    protected abstract void onFirstUserVisible();

    /**
     * Each later time the user sees this fragment again.
     */
    protected abstract void onUserVisible();

    /**
     * The user stops seeing this fragment (another page, or the screen leaves the foreground).
     */
    protected abstract void onUserInvisible();
}
