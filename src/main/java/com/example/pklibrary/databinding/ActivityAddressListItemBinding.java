/*
 * Binds the activity_address_list_item layout. bind checks six named children under the
 * LinearLayout root (manager_layout, tv_address, tv_delete, tv_edit, tv_name, tv_phoneNum) and
 * returns them as final fields beside the root. Both inflate overloads end in bind, so a layout
 * that drops or renames any of those ids fails with a NullPointerException as soon as the view is
 * inflated or bound.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLTextView;

public final class ActivityAddressListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout managerLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final BLTextView tvDelete;

  @NonNull
  public final BLTextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNum;

  private ActivityAddressListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout managerLayout, @NonNull TextView tvAddress,
      @NonNull BLTextView tvDelete, @NonNull BLTextView tvEdit, @NonNull TextView tvName,
      @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.managerLayout = managerLayout;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes without a parent to build
    // layout params from. The three-argument overload takes a parent for cases such as a list row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_list_item, parent, false);
    // When attaching, the view is added after inflation, so bind still receives the inflated root
    // and not the parent. A null parent with attachToParent true throws a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.manager_layout;
      LinearLayout managerLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      BLTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      BLTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phoneNum;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityAddressListItemBinding((LinearLayout) rootView, managerLayout, tvAddress,
          tvDelete, tvEdit, tvName, tvPhoneNum);
    }
    // id still holds the value set just before the failing break. Example: if tv_edit is absent,
    // id is R.id.tv_edit, and getResourceName gives a name of the form package:id/tv_edit for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
