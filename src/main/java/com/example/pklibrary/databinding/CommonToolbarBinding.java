/*
 * Binds the common_toolbar layout, which is inflated straight into a caller-supplied parent rather
 * than under a root of its own. inflate attaches the layout's views to that parent and then binds
 * the parent itself. As a result, getRoot returns the parent, and the five toolbar views are
 * looked up among its children. bind also accepts any view that already contains these ids.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class CommonToolbarBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because it is whatever view was passed to bind; no
   * cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  private CommonToolbarBinding(@NonNull View rootView, @NonNull AppCompatImageView back,
      @NonNull ImageView rightImg, @NonNull TextView rightTv, @NonNull Toolbar toolBar,
      @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.rightImg = rightImg;
    this.rightTv = rightTv;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings shown here, this class has no parent-free overload and no attach
   * flag, so a parent is always required.
   */
  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so this check rejects one before
    // inflating, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it. The
    // return value is not used, since bind works from parent.
    inflater.inflate(R.layout.common_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Example: if rightTv is missing, back and rightImg are found first, and id holds
      // R.id.rightTv when the exception is built; toolBar and toolBar_title are never checked.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rightImg;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBar_title;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind succeeds for any View type as long as the five
      // ids are found below it.
      return new CommonToolbarBinding(rootView, back, rightImg, rightTv, toolBar, toolBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
