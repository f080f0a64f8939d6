/*
 * Binds the activity_change_mode layout, exposing a RadioGroup, two RadioButtons, a TextView and
 * an EditText under a LinearLayout root. Every construction goes through bind, reached either
 * directly with an inflated view or through the inflate methods. bind builds the binding only
 * after finding all five children. Each radio button is looked up by its own ID, separately from
 * the group, so each must carry its own ID in the layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityChangeModeBinding implements ViewBinding {
  /**
   * The root view in its concrete LinearLayout type, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup acmChangeMode;

  @NonNull
  public final RadioButton acmDefault;

  @NonNull
  public final RadioButton acmFree;

  @NonNull
  public final TextView acmSave;

  @NonNull
  public final EditText acmTgZql;

  private ActivityChangeModeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup acmChangeMode, @NonNull RadioButton acmDefault,
      @NonNull RadioButton acmFree, @NonNull TextView acmSave, @NonNull EditText acmTgZql) {
    this.rootView = rootView;
    this.acmChangeMode = acmChangeMode;
    this.acmDefault = acmDefault;
    this.acmFree = acmFree;
    this.acmSave = acmSave;
    this.acmTgZql = acmTgZql;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, with id
    // still holding the ID just searched. If acm_free is missing, acm_change_mode and acm_default
    // are found first, and the exception names acm_free.
    missingId: {
      id = R.id.acm_change_mode;
      RadioGroup acmChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (acmChangeMode == null) {
        break missingId;
      }

      id = R.id.acm_default;
      RadioButton acmDefault = ViewBindings.findChildViewById(rootView, id);
      if (acmDefault == null) {
        break missingId;
      }

      id = R.id.acm_free;
      RadioButton acmFree = ViewBindings.findChildViewById(rootView, id);
      if (acmFree == null) {
        break missingId;
      }

      id = R.id.acm_save;
      TextView acmSave = ViewBindings.findChildViewById(rootView, id);
      if (acmSave == null) {
        break missingId;
      }

      id = R.id.acm_tgZql;
      EditText acmTgZql = ViewBindings.findChildViewById(rootView, id);
      if (acmTgZql == null) {
        break missingId;
      }

      return new ActivityChangeModeBinding((LinearLayout) rootView, acmChangeMode, acmDefault,
          acmFree, acmSave, acmTgZql);
    }
    // Converts the numeric ID to its resource name, so the exception text identifies the view
    // rather than showing an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
