/*
 * Binds the item_cs_two layout to two TextViews, ico_lawName and ico_qtNum, found by ID under a
 * ConstraintLayout root. bind reuses that root for the ico_law_parent field instead of looking it
 * up, so only the two TextView IDs can be reported missing.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemCsTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView icoLawName;

  /**
   * Holds the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout icoLawParent;

  @NonNull
  public final TextView icoQtNum;

  private ItemCsTwoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView icoLawName,
      @NonNull ConstraintLayout icoLawParent, @NonNull TextView icoQtNum) {
    this.rootView = rootView;
    this.icoLawName = icoLawName;
    this.icoLawParent = icoLawParent;
    this.icoQtNum = icoQtNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cs_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCsTwoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.ico_lawName;
      TextView icoLawName = ViewBindings.findChildViewById(rootView, id);
      if (icoLawName == null) {
        break missingId;
      }

      // The parent field is filled with the root itself rather than by a lookup, so this view can
      // never be reported missing, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout icoLawParent = (ConstraintLayout) rootView;

      id = R.id.ico_qtNum;
      TextView icoQtNum = ViewBindings.findChildViewById(rootView, id);
      if (icoQtNum == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as icoLawParent.
      return new ItemCsTwoBinding((ConstraintLayout) rootView, icoLawName, icoLawParent, icoQtNum);
    }
    // Only ico_lawName or ico_qtNum can reach this point; its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
