/*
 * Binds the activity_address_edit layout to its LinearLayout root and six children: three
 * EditTexts, a nested LinearLayout, a TextView and a BLTextView. Both inflate overloads build the
 * tree from the layout resource and pass the root to bind. bind finds each child in a fixed order
 * and calls the private constructor only when all six exist, so every public field of a returned
 * instance is non-null. Nothing here reads or sets text; the views are held as inflated.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLTextView;

public final class ActivityAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etConsigneeMobile;

  @NonNull
  public final EditText etConsigneeName;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final TextView tvAddressArea;

  @NonNull
  public final BLTextView tvSave;

  /**
   * Three arguments share the EditText type. Their order must match the call in bind, because
   * swapping etConsigneeMobile and etConsigneeName would still compile.
   */
  private ActivityAddressEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etConsigneeMobile, @NonNull EditText etConsigneeName,
      @NonNull LinearLayout llArea, @NonNull TextView tvAddressArea, @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etConsigneeMobile = etConsigneeMobile;
    this.etConsigneeName = etConsigneeName;
    this.llArea = llArea;
    this.tvAddressArea = tvAddressArea;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes do not become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; a given parent only
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the failed lookup. For example, if et_consigneeName is absent, the
    // third lookup breaks; the message names et_consigneeName, and ll_area, tv_addressArea and
    // tv_save are never searched.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_consigneeMobile;
      EditText etConsigneeMobile = ViewBindings.findChildViewById(rootView, id);
      if (etConsigneeMobile == null) {
        break missingId;
      }

      id = R.id.et_consigneeName;
      EditText etConsigneeName = ViewBindings.findChildViewById(rootView, id);
      if (etConsigneeName == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.tv_addressArea;
      TextView tvAddressArea = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressArea == null) {
        break missingId;
      }

      id = R.id.tv_save;
      // Typed as BLTextView, so a view of another class with this ID throws ClassCastException on
      // assignment rather than reaching the missing-ID message.
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even with all six children
      // present.
      return new ActivityAddressEditBinding((LinearLayout) rootView, etAddress, etConsigneeMobile,
          etConsigneeName, llArea, tvAddressArea, tvSave);
    }
    // getResourceName gives the ID's resource name so the exception identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
