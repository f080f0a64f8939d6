/*
 * Inflates or wraps the fragment_cs layout and exposes its RecyclerView as a typed field, so
 * callers do not need their own findViewById lookups. Callers either use inflate, which builds the
 * view tree and then runs bind, or pass an existing tree straight to bind. If the view is absent,
 * bind throws NullPointerException instead of returning a holder with a null field.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class FragmentCsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fcRv;

  private FragmentCsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView fcRv) {
    this.rootView = rootView;
    this.fcRv = fcRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view. Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fc_rv;
      RecyclerView fcRv = ViewBindings.findChildViewById(rootView, id);
      if (fcRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new FragmentCsBinding((RelativeLayout) rootView, fcRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
