/*
 * Binds the item_cs_one layout, a LinearLayout root holding an image, two TextViews, a
 * ConstraintLayout group and a RecyclerView. inflate creates the tree and passes it to bind, which
 * finds the five children by ID in order and returns the binding only when each exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemCsOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icoIv;

  @NonNull
  public final TextView icoLawName;

  /**
   * A nested ConstraintLayout found by ID below the root, unlike item_cs_two, where the parent
   * field is filled with the root itself.
   */
  @NonNull
  public final ConstraintLayout icoLawParent;

  @NonNull
  public final TextView icoQtNum;

  @NonNull
  public final RecyclerView icoRv;

  private ItemCsOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView icoIv,
      @NonNull TextView icoLawName, @NonNull ConstraintLayout icoLawParent,
      @NonNull TextView icoQtNum, @NonNull RecyclerView icoRv) {
    this.rootView = rootView;
    this.icoIv = icoIv;
    this.icoLawName = icoLawName;
    this.icoLawParent = icoLawParent;
    this.icoQtNum = icoQtNum;
    this.icoRv = icoRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root, not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_cs_one, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCsOneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Order decides the reported ID: ico_iv is checked first, so a layout missing both ico_iv and
    // ico_rv reports ico_iv.
    missingId: {
      id = R.id.ico_iv;
      ImageView icoIv = ViewBindings.findChildViewById(rootView, id);
      if (icoIv == null) {
        break missingId;
      }

      id = R.id.ico_lawName;
      TextView icoLawName = ViewBindings.findChildViewById(rootView, id);
      if (icoLawName == null) {
        break missingId;
      }

      id = R.id.ico_law_parent;
      ConstraintLayout icoLawParent = ViewBindings.findChildViewById(rootView, id);
      if (icoLawParent == null) {
        break missingId;
      }

      id = R.id.ico_qtNum;
      TextView icoQtNum = ViewBindings.findChildViewById(rootView, id);
      if (icoQtNum == null) {
        break missingId;
      }

      id = R.id.ico_rv;
      RecyclerView icoRv = ViewBindings.findChildViewById(rootView, id);
      if (icoRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another class throws ClassCastException at
      // this point.
      return new ItemCsOneBinding((LinearLayout) rootView, icoIv, icoLawName, icoLawParent,
          icoQtNum, icoRv);
    }
    // Turns the failing numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
