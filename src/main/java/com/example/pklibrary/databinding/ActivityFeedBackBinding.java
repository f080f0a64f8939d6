/*
 * Holds typed references to the views of the activity_feed_back layout, all under a LinearLayout
 * root: a RecyclerView, an EditText, a top LinearLayout, four RadioButtons with their RadioGroup,
 * and a TextView. inflate creates the tree and delegates to bind, which checks the nine ids one by
 * one and stops at the first absent one. A layout missing several views therefore reports only the
 * earliest in that order. Every public field is final and non-null once a binding exists.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aaaImgList;

  @NonNull
  public final EditText afbEt;

  @NonNull
  public final LinearLayout afbLlTop;

  /**
   * afbRb1 to afbRb4 are looked up separately from afbRbParent. bind checks only that each id
   * exists under the root, not that the buttons sit inside that RadioGroup.
   */
  @NonNull
  public final RadioButton afbRb1;

  @NonNull
  public final RadioButton afbRb2;

  @NonNull
  public final RadioButton afbRb3;

  @NonNull
  public final RadioButton afbRb4;

  @NonNull
  public final RadioGroup afbRbParent;

  @NonNull
  public final TextView afbZs;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aaaImgList, @NonNull EditText afbEt, @NonNull LinearLayout afbLlTop,
      @NonNull RadioButton afbRb1, @NonNull RadioButton afbRb2, @NonNull RadioButton afbRb3,
      @NonNull RadioButton afbRb4, @NonNull RadioGroup afbRbParent, @NonNull TextView afbZs) {
    this.rootView = rootView;
    this.aaaImgList = aaaImgList;
    this.afbEt = afbEt;
    this.afbLlTop = afbLlTop;
    this.afbRb1 = afbRb1;
    this.afbRb2 = afbRb2;
    this.afbRb3 = afbRb3;
    this.afbRb4 = afbRb4;
    this.afbRbParent = afbRbParent;
    this.afbZs = afbZs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The addView below attaches only on request
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: if afb_rb_3 is missing but the five ids checked before it are found, id ends as
      // R.id.afb_rb_3 at the break and the message names afb_rb_3. afb_rb_4, afb_rb_parent and
      // afb_zs are never checked.
      id = R.id.aaa_img_list;
      RecyclerView aaaImgList = ViewBindings.findChildViewById(rootView, id);
      if (aaaImgList == null) {
        break missingId;
      }

      id = R.id.afb_et;
      EditText afbEt = ViewBindings.findChildViewById(rootView, id);
      if (afbEt == null) {
        break missingId;
      }

      id = R.id.afb_ll_top;
      LinearLayout afbLlTop = ViewBindings.findChildViewById(rootView, id);
      if (afbLlTop == null) {
        break missingId;
      }

      id = R.id.afb_rb_1;
      RadioButton afbRb1 = ViewBindings.findChildViewById(rootView, id);
      if (afbRb1 == null) {
        break missingId;
      }

      id = R.id.afb_rb_2;
      RadioButton afbRb2 = ViewBindings.findChildViewById(rootView, id);
      if (afbRb2 == null) {
        break missingId;
      }

      id = R.id.afb_rb_3;
      RadioButton afbRb3 = ViewBindings.findChildViewById(rootView, id);
      if (afbRb3 == null) {
        break missingId;
      }

      id = R.id.afb_rb_4;
      RadioButton afbRb4 = ViewBindings.findChildViewById(rootView, id);
      if (afbRb4 == null) {
        break missingId;
      }

      id = R.id.afb_rb_parent;
      RadioGroup afbRbParent = ViewBindings.findChildViewById(rootView, id);
      if (afbRbParent == null) {
        break missingId;
      }

      id = R.id.afb_zs;
      TextView afbZs = ViewBindings.findChildViewById(rootView, id);
      if (afbZs == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityFeedBackBinding((LinearLayout) rootView, aaaImgList, afbEt, afbLlTop,
          afbRb1, afbRb2, afbRb3, afbRb4, afbRbParent, afbZs);
    }
    // getResourceName turns the int id into its package:type/entry name. It throws
    // Resources.NotFoundException for an id the root's resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
