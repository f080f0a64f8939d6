/*
 * Inflates the item_template_list layout, or wraps an already inflated copy, and hands out its
 * eight child views as public final fields, with the ConstraintLayout root behind getRoot. Both
 * inflate overloads end in bind, the only caller of the private constructor, so an instance exists
 * only once every child has been found. bind searches for the children in a fixed order and throws
 * on the first one that is absent, so a caller gets either a fully wired binding or an exception,
 * never a partial one.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemTemplateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itlBottomTv1;

  @NonNull
  public final TextView itlBottomTv2;

  @NonNull
  public final TextView itlBottomTv3;

  @NonNull
  public final TextView itlCreateType;

  @NonNull
  public final TextView itlNum;

  @NonNull
  public final CheckBox itlSelect;

  @NonNull
  public final TextView itlState;

  @NonNull
  public final TextView itlTitle;

  private ItemTemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itlBottomTv1, @NonNull TextView itlBottomTv2, @NonNull TextView itlBottomTv3,
      @NonNull TextView itlCreateType, @NonNull TextView itlNum, @NonNull CheckBox itlSelect,
      @NonNull TextView itlState, @NonNull TextView itlTitle) {
    this.rootView = rootView;
    this.itlBottomTv1 = itlBottomTv1;
    this.itlBottomTv2 = itlBottomTv2;
    this.itlBottomTv3 = itlBottomTv3;
    this.itlCreateType = itlCreateType;
    this.itlNum = itlNum;
    this.itlSelect = itlSelect;
    this.itlState = itlState;
    this.itlTitle = itlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // for the root from it, while attaching is left to the addView below; a true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup stores its id before searching, so a break leaves id holding the one that
    // failed; if both itl_num and itl_state are absent, the message names itl_num because the
    // search stops at the first null.
    missingId: {
      id = R.id.itl_bottom_tv_1;
      TextView itlBottomTv1 = ViewBindings.findChildViewById(rootView, id);
      if (itlBottomTv1 == null) {
        break missingId;
      }

      id = R.id.itl_bottom_tv_2;
      TextView itlBottomTv2 = ViewBindings.findChildViewById(rootView, id);
      if (itlBottomTv2 == null) {
        break missingId;
      }

      id = R.id.itl_bottom_tv_3;
      TextView itlBottomTv3 = ViewBindings.findChildViewById(rootView, id);
      if (itlBottomTv3 == null) {
        break missingId;
      }

      id = R.id.itl_create_type;
      TextView itlCreateType = ViewBindings.findChildViewById(rootView, id);
      if (itlCreateType == null) {
        break missingId;
      }

      id = R.id.itl_num;
      TextView itlNum = ViewBindings.findChildViewById(rootView, id);
      if (itlNum == null) {
        break missingId;
      }

      id = R.id.itl_select;
      CheckBox itlSelect = ViewBindings.findChildViewById(rootView, id);
      if (itlSelect == null) {
        break missingId;
      }

      id = R.id.itl_state;
      TextView itlState = ViewBindings.findChildViewById(rootView, id);
      if (itlState == null) {
        break missingId;
      }

      id = R.id.itl_title;
      TextView itlTitle = ViewBindings.findChildViewById(rootView, id);
      if (itlTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so a missing child is reported before
      // a root of the wrong type, which would throw ClassCastException here instead.
      return new ItemTemplateListBinding((ConstraintLayout) rootView, itlBottomTv1, itlBottomTv2,
          itlBottomTv3, itlCreateType, itlNum, itlSelect, itlState, itlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
