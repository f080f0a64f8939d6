/*
 * Inflates or binds the layout_test_item layout and exposes an ImageView, a TextView and a
 * BLTextView with the LinearLayout root. bind checks img, tv_name and tv_test_item in that order
 * and throws on the first that is absent, so an instance holds all three.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLTextView;

public final class LayoutTestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as BLTextView rather than TextView, so the view with tv_test_item must be of that
   * class or the cast during bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvTestItem;

  private LayoutTestItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvName, @NonNull BLTextView tvTestItem) {
    this.rootView = rootView;
    this.img = img;
    this.tvName = tvName;
    this.tvTestItem = tvTestItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so on a missing child the inflated root is already
    // attached to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutTestItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_test_item;
      BLTextView tvTestItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTestItem == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only here, after all three children were found.
      return new LayoutTestItemBinding((LinearLayout) rootView, img, tvName, tvTestItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
