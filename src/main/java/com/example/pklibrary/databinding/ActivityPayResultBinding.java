/*
 * Holds typed references to the three views of the activity_pay_result layout (two TextViews and
 * an ImageView) under a ConstraintLayout root. inflate creates the tree and passes its root to
 * bind. bind checks apr_btv, apr_iv and apr_tv in that order and only builds the binding once all
 * three are found. Otherwise it throws, naming the first id missing.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aprBtv;

  @NonNull
  public final ImageView aprIv;

  @NonNull
  public final TextView aprTv;

  /**
   * Private constructor used only by bind after all three lookups succeeded.
   */
  private ActivityPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aprBtv,
      @NonNull ImageView aprIv, @NonNull TextView aprTv) {
    this.rootView = rootView;
    this.aprBtv = aprBtv;
    this.aprIv = aprIv;
    this.aprTv = aprTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; a requested attach
    // is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so if apr_iv and apr_tv are both absent the break happens at
    // apr_iv and the message names apr_iv.
    missingId: {
      id = R.id.apr_btv;
      TextView aprBtv = ViewBindings.findChildViewById(rootView, id);
      if (aprBtv == null) {
        break missingId;
      }

      id = R.id.apr_iv;
      ImageView aprIv = ViewBindings.findChildViewById(rootView, id);
      if (aprIv == null) {
        break missingId;
      }

      id = R.id.apr_tv;
      TextView aprTv = ViewBindings.findChildViewById(rootView, id);
      if (aprTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityPayResultBinding((ConstraintLayout) rootView, aprBtv, aprIv, aprTv);
    }
    // Reached only from a break; the resource name of the missing id goes into the exception text,
    // so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
