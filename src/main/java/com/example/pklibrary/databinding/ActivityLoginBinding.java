/*
 * Binds the eighteen required views of the activity_login layout to typed final fields behind a
 * ConstraintLayout root. The two inflate overloads build the tree and hand it to bind, and bind
 * also accepts a tree inflated elsewhere. bind finds each id in a fixed order, then builds the
 * object in one constructor call. If any id is absent, bind throws; a wrong root type or a view of
 * the wrong class also makes it throw. So a caller that gets an instance back can use every field
 * without null checks.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root is kept private and is reached only through getRoot, as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginBt;

  @NonNull
  public final TextView loginGetSmsCode;

  @NonNull
  public final ImageView loginImageVerification;

  @NonNull
  public final EditText loginPassword;

  /**
   * This field and the two other parent fields are typed LinearLayout, so the views with those ids
   * must be LinearLayouts or their subclasses, or bind fails when it assigns them.
   */
  @NonNull
  public final LinearLayout loginPasswordParent;

  @NonNull
  public final LinearLayout loginPhoneParent;

  @NonNull
  public final TextView loginReset;

  @NonNull
  public final ImageView loginShowPw;

  @NonNull
  public final EditText loginTel;

  @NonNull
  public final TextView loginTips1;

  @NonNull
  public final TextView loginTips2;

  @NonNull
  public final TextView loginTypeAccounts;

  @NonNull
  public final TextView loginTypeSms;

  @NonNull
  public final EditText loginVerificationCode;

  @NonNull
  public final LinearLayout loginVerificationParent;

  @NonNull
  public final AppCompatImageView loginWx;

  @NonNull
  public final CheckBox userAgreementCheckBox;

  /**
   * The type is plain View, so the element with id verticalLine may be any view class without
   * breaking the lookup.
   */
  @NonNull
  public final View verticalLine;

  /**
   * The constructor is private, so only bind creates instances, and all eighteen views are known
   * to exist before they are stored.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginBt,
      @NonNull TextView loginGetSmsCode, @NonNull ImageView loginImageVerification,
      @NonNull EditText loginPassword, @NonNull LinearLayout loginPasswordParent,
      @NonNull LinearLayout loginPhoneParent, @NonNull TextView loginReset,
      @NonNull ImageView loginShowPw, @NonNull EditText loginTel, @NonNull TextView loginTips1,
      @NonNull TextView loginTips2, @NonNull TextView loginTypeAccounts,
      @NonNull TextView loginTypeSms, @NonNull EditText loginVerificationCode,
      @NonNull LinearLayout loginVerificationParent, @NonNull AppCompatImageView loginWx,
      @NonNull CheckBox userAgreementCheckBox, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.loginBt = loginBt;
    this.loginGetSmsCode = loginGetSmsCode;
    this.loginImageVerification = loginImageVerification;
    this.loginPassword = loginPassword;
    this.loginPasswordParent = loginPasswordParent;
    this.loginPhoneParent = loginPhoneParent;
    this.loginReset = loginReset;
    this.loginShowPw = loginShowPw;
    this.loginTel = loginTel;
    this.loginTips1 = loginTips1;
    this.loginTips2 = loginTips2;
    this.loginTypeAccounts = loginTypeAccounts;
    this.loginTypeSms = loginTypeSms;
    this.loginVerificationCode = loginVerificationCode;
    this.loginVerificationParent = loginVerificationParent;
    this.loginWx = loginWx;
    this.userAgreementCheckBox = userAgreementCheckBox;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so no layout params are resolved until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. Attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before each lookup, so a break always leaves it naming the view
    // that was not found. Checking stops at the first gap, so later ids are not examined.
    missingId: {
      id = R.id.login_bt;
      // The generic lookup returns whatever view has the id. If that view is not a Button, the
      // assignment throws ClassCastException instead of taking the missing-id path.
      Button loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.login_get_sms_code;
      TextView loginGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (loginGetSmsCode == null) {
        break missingId;
      }

      id = R.id.login_image_verification;
      ImageView loginImageVerification = ViewBindings.findChildViewById(rootView, id);
      if (loginImageVerification == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_parent;
      LinearLayout loginPasswordParent = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordParent == null) {
        break missingId;
      }

      id = R.id.login_phone_parent;
      LinearLayout loginPhoneParent = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneParent == null) {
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

      id = R.id.login_tips_2;
      TextView loginTips2 = ViewBindings.findChildViewById(rootView, id);
      if (loginTips2 == null) {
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

      id = R.id.login_verification_code;
      EditText loginVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (loginVerificationCode == null) {
        break missingId;
      }

      id = R.id.login_verification_parent;
      LinearLayout loginVerificationParent = ViewBindings.findChildViewById(rootView, id);
      if (loginVerificationParent == null) {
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

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root class fails here even
      // though all eighteen views were found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, loginBt, loginGetSmsCode,
          loginImageVerification, loginPassword, loginPasswordParent, loginPhoneParent, loginReset,
          loginShowPw, loginTel, loginTips1, loginTips2, loginTypeAccounts, loginTypeSms,
          loginVerificationCode, loginVerificationParent, loginWx, userAgreementCheckBox,
          verticalLine);
    }
    // This line is reached only by a break. For example, if login_tips_2 alone is missing, id
    // equals R.id.login_tips_2 and the thrown message ends in a resource name of the form
    // package:id/login_tips_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
