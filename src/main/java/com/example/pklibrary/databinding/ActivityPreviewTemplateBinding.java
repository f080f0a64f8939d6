/*
 * Binds the activity_preview_template layout, a LinearLayout root around one RecyclerView, and
 * exposes that list as aptRv. inflate builds the tree and passes the root to bind. bind returns
 * the binding or throws if apt_rv is not found.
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

public final class ActivityPreviewTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aptRv;

  /**
   * Private so every instance comes from bind, which has already confirmed aptRv is non-null.
   */
  private ActivityPreviewTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aptRv) {
    this.rootView = rootView;
    this.aptRv = aptRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's root is returned; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_preview_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required view the block holds a single check; a missing apt_rv breaks out with its
    // id kept for the message.
    missingId: {
      id = R.id.apt_rv;
      RecyclerView aptRv = ViewBindings.findChildViewById(rootView, id);
      if (aptRv == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout.
      return new ActivityPreviewTemplateBinding((LinearLayout) rootView, aptRv);
    }
    // Names the missing apt_rv by resource name in the exception, so bind fails loudly instead of
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
