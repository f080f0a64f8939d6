/*
 * Gives typed access to the dialog_recycleview layout, a BLLinearLayout root holding a
 * RecyclerView found by id. The inflate overloads create the view tree and route it to bind, which
 * searches for the recycler first and casts the root only after the lookup succeeds. A missing
 * recycler ends in a NullPointerException naming its resource id rather than in a null field.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLLinearLayout;

public final class DialogRecycleviewBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Found among the root's descendants by R.id.recycler and never null once construction finishes.
   */
  @NonNull
  public final RecyclerView recycler;

  private DialogRecycleviewBinding(@NonNull BLLinearLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecycleviewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // With a single lookup, the id reported on failure can only be R.id.recycler, rendered by
    // Resources in the package:id/recycler form.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new DialogRecycleviewBinding((BLLinearLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
