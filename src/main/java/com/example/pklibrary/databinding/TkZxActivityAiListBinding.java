/*
 * Binds the tk_zx_activity_ai_list layout, whose LinearLayout root holds one RecyclerView. inflate
 * builds the tree and passes the root to bind. bind checks that the single required child exists
 * before it builds the object.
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

public final class TkZxActivityAiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private TkZxActivityAiListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkZxActivityAiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no effect until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkZxActivityAiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, so that bind receives the view it searches. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tk_zx_activity_ai_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkZxActivityAiListBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if takes the place of a labeled block.
    int id = R.id.recyclerview;
    RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
    if (recyclerview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new TkZxActivityAiListBinding((LinearLayout) rootView, recyclerview);
  }
}
