/*
 * Binds the four required views of the activity_search layout to typed fields on a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, or bind can take an
 * existing tree. Only after every lookup succeeds does bind create the binding, and a failed
 * lookup throws a NullPointerException that names the view.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView asCancel;

  /**
   * Typed ConstraintLayout like the root, but it is a separate child found by its own id.
   */
  @NonNull
  public final ConstraintLayout asParentSearch;

  @NonNull
  public final FrameLayout asSrl;

  @NonNull
  public final EditText asTvSearch;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView asCancel,
      @NonNull ConstraintLayout asParentSearch, @NonNull FrameLayout asSrl,
      @NonNull EditText asTvSearch) {
    this.rootView = rootView;
    this.asCancel = asCancel;
    this.asParentSearch = asParentSearch;
    this.asSrl = asSrl;
    this.asTvSearch = asTvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent still supplies layout params, and
    // attaching is done by addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so if as_srl is the first view not found, the exception
    // names as_srl.
    missingId: {
      id = R.id.as_cancel;
      TextView asCancel = ViewBindings.findChildViewById(rootView, id);
      if (asCancel == null) {
        break missingId;
      }

      id = R.id.as_parent_search;
      ConstraintLayout asParentSearch = ViewBindings.findChildViewById(rootView, id);
      if (asParentSearch == null) {
        break missingId;
      }

      id = R.id.as_srl;
      FrameLayout asSrl = ViewBindings.findChildViewById(rootView, id);
      if (asSrl == null) {
        break missingId;
      }

      id = R.id.as_tv_search;
      EditText asTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (asTvSearch == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or the cast throws.
      return new ActivitySearchBinding((ConstraintLayout) rootView, asCancel, asParentSearch, asSrl,
          asTvSearch);
    }
    // getResourceName expands the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
