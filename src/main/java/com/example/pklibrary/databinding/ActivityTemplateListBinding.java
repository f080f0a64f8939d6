/*
 * Binds the activity_template_list layout, a LinearLayout root, to one TextView and one
 * RecyclerView. inflate builds the view tree and passes it to bind, which looks up atl_btn and
 * then atl_rv. It returns a binding only when both are found and throws for the first one missing.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityTemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a TextView, so a view of another class under atl_btn makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView atlBtn;

  @NonNull
  public final RecyclerView atlRv;

  private ActivityTemplateListBinding(@NonNull LinearLayout rootView, @NonNull TextView atlBtn,
      @NonNull RecyclerView atlRv) {
    this.rootView = rootView;
    this.atlBtn = atlBtn;
    this.atlRv = atlRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the LinearLayout root, not the parent, reaches bind; a
    // non-null parent is still needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.atl_btn;
      TextView atlBtn = ViewBindings.findChildViewById(rootView, id);
      if (atlBtn == null) {
        break missingId;
      }

      id = R.id.atl_rv;
      RecyclerView atlRv = ViewBindings.findChildViewById(rootView, id);
      if (atlRv == null) {
        break missingId;
      }

      // Both views exist at this point, and the cast checks that the root is a LinearLayout.
      return new ActivityTemplateListBinding((LinearLayout) rootView, atlBtn, atlRv);
    }
    // If atl_btn is missing, atl_rv is never looked up and the message reports only atl_btn's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
