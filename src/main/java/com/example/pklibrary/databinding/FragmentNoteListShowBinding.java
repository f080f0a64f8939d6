/*
 * Binds the fragment_note_list_show layout: inflate creates the tree and hands its root to bind.
 * bind looks up two RecyclerViews and a SmartRefreshLayout by id and builds the binding only if
 * all three exist; otherwise it throws a NullPointerException naming the first missing id. The
 * root must be a LinearLayout.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNoteListShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerLaw;

    /**
     * recyclerLaw and recyclerView share the RecyclerView type, so swapping them in the
     * constructor call would still compile. The argument order in bind keeps each field on its own
     * id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    private FragmentNoteListShowBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerLaw, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.recyclerLaw = recyclerLaw;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoteListShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoteListShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached afterwards, so root is the layout's own top view. parent
        // must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_note_list_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoteListShowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.recycler_law;
            RecyclerView recyclerLaw = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLaw == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a root that is not a LinearLayout gives
            // ClassCastException instead of the missing-view message.
            return new FragmentNoteListShowBinding((LinearLayout) rootView, recyclerLaw,
                    recyclerView, smartRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
