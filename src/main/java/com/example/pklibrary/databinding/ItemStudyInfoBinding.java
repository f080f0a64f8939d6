/*
 * Keeps the item_study_info layout's LinearLayout root and its one required child, a BLTextView.
 * The inflate methods create the layout and hand it to bind, which looks up that child and builds
 * the holder.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLTextView;

public final class ItemStudyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvName;

  private ItemStudyInfoBinding(@NonNull LinearLayout rootView, @NonNull BLTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching needs a non-null parent through addView.
    View root = inflater.inflate(R.layout.item_study_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyInfoBinding bind(@NonNull View rootView) {
    // With a single required child, a plain if replaces the labeled block: a missing tv_name
    // throws at once with its resource name.
    int id = R.id.tv_name;
    BLTextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The child has been found; the cast still requires the layout root to be a LinearLayout.
    return new ItemStudyInfoBinding((LinearLayout) rootView, tvName);
  }
}
