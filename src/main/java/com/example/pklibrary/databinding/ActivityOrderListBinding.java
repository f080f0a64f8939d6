/*
 * Binds the activity_order_list layout, a LinearLayout root with one RecyclerView, so callers get
 * the list without searching by id. inflate builds the view tree and hands it to bind, and bind
 * returns the binding or throws if the list's id is absent.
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

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aolRv;

  /**
   * Private so the only way in is bind, which guarantees aolRv is non-null.
   */
  private ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView aolRv) {
    this.rootView = rootView;
    this.aolRv = aolRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, comes back; attaching, if asked,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view the block has one check, but a missing aol_rv still leaves its
    // id in id for the error message.
    missingId: {
      id = R.id.aol_rv;
      RecyclerView aolRv = ViewBindings.findChildViewById(rootView, id);
      if (aolRv == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new ActivityOrderListBinding((LinearLayout) rootView, aolRv);
    }
    // Only a missing aol_rv leads here; its name is put into the exception so the missing view is
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
