/*
 * Binds the activity_home layout, a ConstraintLayout root with five RadioButtons, their RadioGroup
 * and a ViewPager2, into one object of final, non-null fields. The inflate overloads build the
 * views and delegate to bind. bind resolves the seven ids in a fixed order and throws on the first
 * that is absent, naming it by resource name. Nothing here links the radio buttons to the pager;
 * the binding only exposes them.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.pklibrary.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * amMenu1 through amMenu5 are looked up independently of amMenuLl, which bind checks only after
   * all five buttons are found.
   */
  @NonNull
  public final RadioButton amMenu1;

  @NonNull
  public final RadioButton amMenu2;

  @NonNull
  public final RadioButton amMenu3;

  @NonNull
  public final RadioButton amMenu4;

  @NonNull
  public final RadioButton amMenu5;

  @NonNull
  public final RadioGroup amMenuLl;

  @NonNull
  public final ViewPager2 amVp;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton amMenu1,
      @NonNull RadioButton amMenu2, @NonNull RadioButton amMenu3, @NonNull RadioButton amMenu4,
      @NonNull RadioButton amMenu5, @NonNull RadioGroup amMenuLl, @NonNull ViewPager2 amVp) {
    this.rootView = rootView;
    this.amMenu1 = amMenu1;
    this.amMenu2 = amMenu2;
    this.amMenu3 = amMenu3;
    this.amMenu4 = amMenu4;
    this.amMenu5 = amMenu5;
    this.amMenuLl = amMenuLl;
    this.amVp = amVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.am_menu_1;
      RadioButton amMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (amMenu1 == null) {
        break missingId;
      }

      id = R.id.am_menu_2;
      RadioButton amMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (amMenu2 == null) {
        break missingId;
      }

      id = R.id.am_menu_3;
      RadioButton amMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (amMenu3 == null) {
        break missingId;
      }

      id = R.id.am_menu_4;
      RadioButton amMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (amMenu4 == null) {
        break missingId;
      }

      // Example: with am_menu_1 to am_menu_4 present and am_menu_5 absent, id is R.id.am_menu_5 at
      // the break. The message names am_menu_5, and am_menu_ll and am_vp are never looked up.
      id = R.id.am_menu_5;
      RadioButton amMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (amMenu5 == null) {
        break missingId;
      }

      id = R.id.am_menu_ll;
      RadioGroup amMenuLl = ViewBindings.findChildViewById(rootView, id);
      if (amMenuLl == null) {
        break missingId;
      }

      id = R.id.am_vp;
      ViewPager2 amVp = ViewBindings.findChildViewById(rootView, id);
      if (amVp == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ActivityHomeBinding((ConstraintLayout) rootView, amMenu1, amMenu2, amMenu3,
          amMenu4, amMenu5, amMenuLl, amVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
