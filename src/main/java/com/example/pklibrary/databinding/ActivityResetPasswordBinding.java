/*
 * Gives typed access to the views of the activity_reset_password layout, so callers do not have to
 * look each one up by id. inflate builds the view tree and passes it to bind, and bind can also be
 * called alone on a tree that already exists. bind looks up all nine required child views and only
 * then calls the private constructor. If any of them is absent, no binding is made and a
 * NullPointerException names that view.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Reached through getRoot; it is typed ConstraintLayout because bind casts the root view to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button resetBt;

  @NonNull
  public final TextView resetGetSmsCode;

  /**
   * Every public view field here is non-null once an instance exists, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final EditText resetPassword;

  @NonNull
  public final LinearLayout resetPasswordParent;

  @NonNull
  public final LinearLayout resetPhoneParent;

  @NonNull
  public final ImageView resetShowPw;

  @NonNull
  public final EditText resetTel;

  @NonNull
  public final EditText resetVerificationCode;

  @NonNull
  public final LinearLayout resetVerificationParent;

  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button resetBt, @NonNull TextView resetGetSmsCode, @NonNull EditText resetPassword,
      @NonNull LinearLayout resetPasswordParent, @NonNull LinearLayout resetPhoneParent,
      @NonNull ImageView resetShowPw, @NonNull EditText resetTel,
      @NonNull EditText resetVerificationCode, @NonNull LinearLayout resetVerificationParent) {
    this.rootView = rootView;
    this.resetBt = resetBt;
    this.resetGetSmsCode = resetGetSmsCode;
    this.resetPassword = resetPassword;
    this.resetPasswordParent = resetPasswordParent;
    this.resetPhoneParent = resetPhoneParent;
    this.resetShowPw = resetShowPw;
    this.resetTel = resetTel;
    this.resetVerificationCode = resetVerificationCode;
    this.resetVerificationParent = resetVerificationParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and the new
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout params while leaving the attach step to the
    // addView call below; attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view in this order; for example, if reset_bt is found but reset_get_sms_code is not, the
    // exception names reset_get_sms_code.
    missingId: {
      id = R.id.reset_bt;
      Button resetBt = ViewBindings.findChildViewById(rootView, id);
      if (resetBt == null) {
        break missingId;
      }

      id = R.id.reset_get_sms_code;
      TextView resetGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (resetGetSmsCode == null) {
        break missingId;
      }

      id = R.id.reset_password;
      EditText resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.reset_password_parent;
      LinearLayout resetPasswordParent = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordParent == null) {
        break missingId;
      }

      id = R.id.reset_phone_parent;
      LinearLayout resetPhoneParent = ViewBindings.findChildViewById(rootView, id);
      if (resetPhoneParent == null) {
        break missingId;
      }

      id = R.id.reset_show_pw;
      ImageView resetShowPw = ViewBindings.findChildViewById(rootView, id);
      if (resetShowPw == null) {
        break missingId;
      }

      id = R.id.reset_tel;
      EditText resetTel = ViewBindings.findChildViewById(rootView, id);
      if (resetTel == null) {
        break missingId;
      }

      id = R.id.reset_verification_code;
      EditText resetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (resetVerificationCode == null) {
        break missingId;
      }

      id = R.id.reset_verification_parent;
      LinearLayout resetVerificationParent = ViewBindings.findChildViewById(rootView, id);
      if (resetVerificationParent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, resetBt,
          resetGetSmsCode, resetPassword, resetPasswordParent, resetPhoneParent, resetShowPw,
          resetTel, resetVerificationCode, resetVerificationParent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
