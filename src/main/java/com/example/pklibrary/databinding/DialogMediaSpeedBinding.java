/*
 * Binds the dialog_media_speed layout, a ConstraintLayout root with eight required TextView
 * children. inflate creates the tree, adds it to a parent only when asked, and passes it to bind.
 * bind looks up the children one at a time and, on the first that is missing, throws a
 * NullPointerException carrying that id's resource name, so every returned binding has all eight
 * fields set.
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

public final class DialogMediaSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dms100;

  @NonNull
  public final TextView dms125;

  @NonNull
  public final TextView dms150;

  @NonNull
  public final TextView dms175;

  @NonNull
  public final TextView dms200;

  @NonNull
  public final TextView dms75;

  @NonNull
  public final TextView dmsTitle;

  @NonNull
  public final TextView dmsTv1;

  /**
   * Private, so an instance exists only after bind has found all eight children.
   */
  private DialogMediaSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dms100,
      @NonNull TextView dms125, @NonNull TextView dms150, @NonNull TextView dms175,
      @NonNull TextView dms200, @NonNull TextView dms75, @NonNull TextView dmsTitle,
      @NonNull TextView dmsTv1) {
    this.rootView = rootView;
    this.dms100 = dms100;
    this.dms125 = dms125;
    this.dms150 = dms150;
    this.dms175 = dms175;
    this.dms200 = dms200;
    this.dms75 = dms75;
    this.dmsTitle = dmsTitle;
    this.dmsTv1 = dmsTv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; addView below attaches only when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_media_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in a fixed order, dms_100 through dms_tv_1. For example, if dms_100 through
    // dms_175 exist but dms_200 does not, the fifth lookup returns null, the break skips the last
    // three, and the message names dms_200.
    missingId: {
      id = R.id.dms_100;
      TextView dms100 = ViewBindings.findChildViewById(rootView, id);
      if (dms100 == null) {
        break missingId;
      }

      id = R.id.dms_125;
      TextView dms125 = ViewBindings.findChildViewById(rootView, id);
      if (dms125 == null) {
        break missingId;
      }

      id = R.id.dms_150;
      TextView dms150 = ViewBindings.findChildViewById(rootView, id);
      if (dms150 == null) {
        break missingId;
      }

      id = R.id.dms_175;
      TextView dms175 = ViewBindings.findChildViewById(rootView, id);
      if (dms175 == null) {
        break missingId;
      }

      id = R.id.dms_200;
      TextView dms200 = ViewBindings.findChildViewById(rootView, id);
      if (dms200 == null) {
        break missingId;
      }

      id = R.id.dms_75;
      TextView dms75 = ViewBindings.findChildViewById(rootView, id);
      if (dms75 == null) {
        break missingId;
      }

      id = R.id.dms_title;
      TextView dmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dmsTitle == null) {
        break missingId;
      }

      id = R.id.dms_tv_1;
      TextView dmsTv1 = ViewBindings.findChildViewById(rootView, id);
      if (dmsTv1 == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout.
      return new DialogMediaSpeedBinding((ConstraintLayout) rootView, dms100, dms125, dms150,
          dms175, dms200, dms75, dmsTitle, dmsTv1);
    }
    // getResourceName expands the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
