/*
 * Gives typed, non-null fields for the views in the activity_login_2023 layout, so callers never
 * look up ids themselves. Both inflate methods end in bind, and bind can also take a view tree
 * that already exists. bind looks up every required id in order and passes the views it finds to
 * the private constructor. All fields are final and set once, so an instance never changes after
 * it is built. A tree that lacks any of the twelve ids, or whose root is not a ConstraintLayout,
 * makes bind throw; no partial binding is ever returned.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityLogin2023Binding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns the concrete
   * ConstraintLayout type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alTips;

  @NonNull
  public final Button loginBt;

  @NonNull
  public final TextView loginGetSmsCode;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final TextView loginReset;

  @NonNull
  public final ImageView loginShowPw;

  @NonNull
  public final EditText loginTel;

  @NonNull
  public final TextView loginTips1;

  @NonNull
  public final TextView loginTypeAccounts;

  @NonNull
  public final TextView loginTypeSms;

  @NonNull
  public final AppCompatImageView loginWx;

  @NonNull
  public final CheckBox userAgreementCheckBox;

  /**
   * The constructor is private, so bind is the only path to an instance, and every argument has
   * been found in the tree before it is stored.
   */
  private ActivityLogin2023Binding(@NonNull ConstraintLayout rootView, @NonNull TextView alTips,
      @NonNull Button loginBt, @NonNull TextView loginGetSmsCode, @NonNull EditText loginPassword,
      @NonNull TextView loginReset, @NonNull ImageView loginShowPw, @NonNull EditText loginTel,
      @NonNull TextView loginTips1, @NonNull TextView loginTypeAccounts,
      @NonNull TextView loginTypeSms, @NonNull AppCompatImageView loginWx,
      @NonNull CheckBox userAgreementCheckBox) {
    this.rootView = rootView;
    this.alTips = alTips;
    this.loginBt = loginBt;
    this.loginGetSmsCode = loginGetSmsCode;
    this.loginPassword = loginPassword;
    this.loginReset = loginReset;
    this.loginShowPw = loginShowPw;
    this.loginTel = loginTel;
    this.loginTips1 = loginTips1;
    this.loginTypeAccounts = loginTypeAccounts;
    this.loginTypeSms = loginTypeSms;
    this.loginWx = loginWx;
    this.userAgreementCheckBox = userAgreementCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2023Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against any container
    // until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without attaching, so the inflated root, not the parent, is returned.
    View root = inflater.inflate(R.layout.activity_login_2023, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2023Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the search, so a break leaves id holding exactly the missing
    // view's id; the search stops at the first gap, so only one missing view is ever reported.
    missingId: {
      id = R.id.al_tips;
      // findChildViewById searches the children of rootView and gives null rather than throwing
      // when nothing matches.
      TextView alTips = ViewBindings.findChildViewById(rootView, id);
      if (alTips == null) {
        break missingId;
      }

      id = R.id.login_bt;
      Button loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.login_get_sms_code;
      TextView loginGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (loginGetSmsCode == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_reset;
      TextView loginReset = ViewBindings.findChildViewById(rootView, id);
      if (loginReset == null) {
        break missingId;
      }

      id = R.id.login_show_pw;
      ImageView loginShowPw = ViewBindings.findChildViewById(rootView, id);
      if (loginShowPw == null) {
        break missingId;
      }

      id = R.id.login_tel;
      EditText loginTel = ViewBindings.findChildViewById(rootView, id);
      if (loginTel == null) {
        break missingId;
      }

      id = R.id.login_tips_1;
      TextView loginTips1 = ViewBindings.findChildViewById(rootView, id);
      if (loginTips1 == null) {
        break missingId;
      }

      id = R.id.login_type_accounts;
      TextView loginTypeAccounts = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeAccounts == null) {
        break missingId;
      }

      id = R.id.login_type_sms;
      TextView loginTypeSms = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeSms == null) {
        break missingId;
      }

      id = R.id.login_wx;
      AppCompatImageView loginWx = ViewBindings.findChildViewById(rootView, id);
      if (loginWx == null) {
        break missingId;
      }

      id = R.id.user_agreement_check_box;
      CheckBox userAgreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementCheckBox == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityLogin2023Binding((ConstraintLayout) rootView, alTips, loginBt,
          loginGetSmsCode, loginPassword, loginReset, loginShowPw, loginTel, loginTips1,
          loginTypeAccounts, loginTypeSms, loginWx, userAgreementCheckBox);
    }
    // This point is reached only through a break. For example, if login_tel is absent, id equals
    // R.id.login_tel and the message ends with a resource name of the form package:id/login_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
