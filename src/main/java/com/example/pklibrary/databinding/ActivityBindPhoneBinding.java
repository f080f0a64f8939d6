/*
 * Binds the activity_bind_phone layout, whose ConstraintLayout root holds a button, a text view,
 * two edit texts and two linear layouts, each exposed as a typed non-null field. Both inflate
 * methods funnel into bind, which finds the six children by ID in a fixed order and constructs the
 * binding only when none is missing. Otherwise it throws a NullPointerException carrying the
 * missing view's resource name.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot returns the concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bindBt;

  @NonNull
  public final TextView bindGetSmsCode;

  @NonNull
  public final LinearLayout bindPhoneParent;

  @NonNull
  public final EditText bindTel;

  @NonNull
  public final EditText bindVerificationCode;

  @NonNull
  public final LinearLayout bindVerificationParent;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button bindBt,
      @NonNull TextView bindGetSmsCode, @NonNull LinearLayout bindPhoneParent,
      @NonNull EditText bindTel, @NonNull EditText bindVerificationCode,
      @NonNull LinearLayout bindVerificationParent) {
    this.rootView = rootView;
    this.bindBt = bindBt;
    this.bindGetSmsCode = bindGetSmsCode;
    this.bindPhoneParent = bindPhoneParent;
    this.bindTel = bindTel;
    this.bindVerificationCode = bindVerificationCode;
    this.bindVerificationParent = bindVerificationParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView call below is the single point of
    // attachment, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup first records its ID in id, so a break leaves id naming the view that was
    // absent. For example, if bind_tel is missing, bind_bt, bind_get_sms_code and
    // bind_phone_parent are found first, and the message then names bind_tel.
    missingId: {
      id = R.id.bind_bt;
      Button bindBt = ViewBindings.findChildViewById(rootView, id);
      if (bindBt == null) {
        break missingId;
      }

      id = R.id.bind_get_sms_code;
      TextView bindGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (bindGetSmsCode == null) {
        break missingId;
      }

      id = R.id.bind_phone_parent;
      LinearLayout bindPhoneParent = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneParent == null) {
        break missingId;
      }

      id = R.id.bind_tel;
      EditText bindTel = ViewBindings.findChildViewById(rootView, id);
      if (bindTel == null) {
        break missingId;
      }

      id = R.id.bind_verification_code;
      EditText bindVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (bindVerificationCode == null) {
        break missingId;
      }

      id = R.id.bind_verification_parent;
      LinearLayout bindVerificationParent = ViewBindings.findChildViewById(rootView, id);
      if (bindVerificationParent == null) {
        break missingId;
      }

      // All six lookups succeeded. A root that is not a ConstraintLayout fails at this cast with
      // ClassCastException instead of the missing-view error.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, bindBt, bindGetSmsCode,
          bindPhoneParent, bindTel, bindVerificationCode, bindVerificationParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
