/*
 * Binds the activity_study_kind layout, whose root is a NestedScrollView, to eight ImageView
 * fields for the ids ask_menu_1 through ask_menu_7 plus ask_menu_4_1. Inflating sends the new root
 * to bind, which checks those ids in order and either returns a complete binding or throws on the
 * first one it cannot find.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityStudyKindBinding implements ViewBinding {
  /**
   * Held as the scroll view that bind casts rootView to; getRoot returns it unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView askMenu1;

  @NonNull
  public final ImageView askMenu2;

  @NonNull
  public final ImageView askMenu3;

  @NonNull
  public final ImageView askMenu4;

  /**
   * Comes from id ask_menu_4_1; the field name drops the underscore, and bind checks it right
   * after ask_menu_4 and before ask_menu_5.
   */
  @NonNull
  public final ImageView askMenu41;

  @NonNull
  public final ImageView askMenu5;

  @NonNull
  public final ImageView askMenu6;

  @NonNull
  public final ImageView askMenu7;

  private ActivityStudyKindBinding(@NonNull NestedScrollView rootView, @NonNull ImageView askMenu1,
      @NonNull ImageView askMenu2, @NonNull ImageView askMenu3, @NonNull ImageView askMenu4,
      @NonNull ImageView askMenu41, @NonNull ImageView askMenu5, @NonNull ImageView askMenu6,
      @NonNull ImageView askMenu7) {
    this.rootView = rootView;
    this.askMenu1 = askMenu1;
    this.askMenu2 = askMenu2;
    this.askMenu3 = askMenu3;
    this.askMenu4 = askMenu4;
    this.askMenu41 = askMenu41;
    this.askMenu5 = askMenu5;
    this.askMenu6 = askMenu6;
    this.askMenu7 = askMenu7;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by addView below, so root
    // stays the NestedScrollView rather than the parent.
    View root = inflater.inflate(R.layout.activity_study_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyKindBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    // A null from any lookup leaves this block with id set to that lookup's resource, so the
    // exception names the first missing menu image.
    missingId: {
      id = R.id.ask_menu_1;
      ImageView askMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu1 == null) {
        break missingId;
      }

      id = R.id.ask_menu_2;
      ImageView askMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu2 == null) {
        break missingId;
      }

      id = R.id.ask_menu_3;
      ImageView askMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu3 == null) {
        break missingId;
      }

      id = R.id.ask_menu_4;
      ImageView askMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu4 == null) {
        break missingId;
      }

      id = R.id.ask_menu_4_1;
      ImageView askMenu41 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu41 == null) {
        break missingId;
      }

      id = R.id.ask_menu_5;
      ImageView askMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu5 == null) {
        break missingId;
      }

      id = R.id.ask_menu_6;
      ImageView askMenu6 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu6 == null) {
        break missingId;
      }

      id = R.id.ask_menu_7;
      ImageView askMenu7 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu7 == null) {
        break missingId;
      }

      // All eight images were found; the NestedScrollView cast runs only now and fails if the
      // layout root has another type.
      return new ActivityStudyKindBinding((NestedScrollView) rootView, askMenu1, askMenu2,
          askMenu3, askMenu4, askMenu41, askMenu5, askMenu6, askMenu7);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing ask_menu_5
    // is reported by that name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
