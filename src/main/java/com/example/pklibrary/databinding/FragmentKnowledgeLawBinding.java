/*
 * Binds the fragment_knowledge_law layout, a LinearLayout root holding one RecyclerView. inflate
 * builds the tree without attaching it, adds it to parent only on request, and passes it to bind.
 * bind looks up the RecyclerView and either constructs the binding or throws, naming the missing
 * id.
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

public final class FragmentKnowledgeLawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aklRv;

  private FragmentKnowledgeLawBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aklRv) {
    this.rootView = rootView;
    this.aklRv = aklRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeLawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeLawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_knowledge_law, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeLawBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing the block is left with its id.
    int id;
    missingId: {
      // Example: a tree whose RecyclerView carries a different id leaves id at R.id.akl_rv, and
      // the thrown message ends with the resource name of akl_rv.
      id = R.id.akl_rv;
      RecyclerView aklRv = ViewBindings.findChildViewById(rootView, id);
      if (aklRv == null) {
        break missingId;
      }

      return new FragmentKnowledgeLawBinding((LinearLayout) rootView, aklRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
