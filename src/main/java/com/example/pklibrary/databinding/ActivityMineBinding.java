/*
 * Binds the views of the activity_mine layout to typed final fields, so callers can reach each
 * row, label, icon and switch without doing their own id lookups. Callers either use one of the
 * two inflate methods, which build the layout and pass its root to bind, or call bind directly on
 * a view that already holds this layout. bind looks up each required id below the root, one by
 * one, and builds the object only when all 54 views are found. Otherwise it throws and names the
 * first id it could not find. Once built, the object only holds references and does no further
 * lookups.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityMineBinding implements ViewBinding {
  /**
   * Private copy of the view given to bind, cast to LinearLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field here is final and set once by the private constructor. Each is non-null,
   * because bind reaches the constructor only after every lookup has succeeded. The fields refer
   * to the live views in the inflated hierarchy, so any change made through them changes that
   * hierarchy directly.
   */
  @NonNull
  public final Switch avatarSwitch;

  @NonNull
  public final ConstraintLayout consAvatarSelect;

  @NonNull
  public final TextView fmCancel;

  @NonNull
  public final ConstraintLayout fmChangeMode;

  @NonNull
  public final RelativeLayout fmContactWtfk;

  @NonNull
  public final TextView fmMode;

  @NonNull
  public final ImageView fmModeIv;

  /**
   * Typed as a plain View, so the lookup accepts any view class with this id, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View lineAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final RelativeLayout mineCollectQuestion;

  @NonNull
  public final RelativeLayout mineEditPhone;

  @NonNull
  public final RelativeLayout mineErrorQuestion;

  /**
   * The image fields follow the character order of their ids rather than numeric order, so
   * mineIv19 comes before mineIv2, and mineIv133 and mineIv1333 sit between mineIv13 and mineIv14.
   */
  @NonNull
  public final AppCompatImageView mineIv10;

  @NonNull
  public final AppCompatImageView mineIv12;

  @NonNull
  public final AppCompatImageView mineIv13;

  @NonNull
  public final AppCompatImageView mineIv133;

  @NonNull
  public final AppCompatImageView mineIv1333;

  @NonNull
  public final AppCompatImageView mineIv14;

  @NonNull
  public final AppCompatImageView mineIv15;

  @NonNull
  public final AppCompatImageView mineIv16;

  @NonNull
  public final AppCompatImageView mineIv17;

  @NonNull
  public final AppCompatImageView mineIv18;

  @NonNull
  public final AppCompatImageView mineIv19;

  @NonNull
  public final AppCompatImageView mineIv2;

  @NonNull
  public final AppCompatImageView mineIv3;

  @NonNull
  public final AppCompatImageView mineIv4;

  @NonNull
  public final AppCompatImageView mineIv5;

  @NonNull
  public final AppCompatImageView mineIv7;

  @NonNull
  public final AppCompatImageView mineIv8;

  @NonNull
  public final AppCompatImageView mineIv9;

  @NonNull
  public final RelativeLayout minePrivacyPolicy;

  @NonNull
  public final RelativeLayout mineQuestion;

  @NonNull
  public final RelativeLayout mineRlAddress;

  @NonNull
  public final RelativeLayout mineRlBindWx;

  @NonNull
  public final RelativeLayout mineRlCxqx;

  @NonNull
  public final RelativeLayout mineRlHobby;

  @NonNull
  public final ConstraintLayout mineRlIcon;

  @NonNull
  public final RelativeLayout mineRlInvitation;

  @NonNull
  public final RelativeLayout mineRlName;

  @NonNull
  public final RelativeLayout mineRlPw;

  @NonNull
  public final RelativeLayout mineRlQk;

  @NonNull
  public final RelativeLayout mineRlQxgl;

  @NonNull
  public final RelativeLayout mineRlXyqxcx;

  @NonNull
  public final TextView mineTvQk;

  @NonNull
  public final RelativeLayout mineUserAgreement;

  @NonNull
  public final TextView tvHobby;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvInvitationTips;

  /**
   * A ShapeableImageView from the Material Components library, unlike the AppCompatImageView icons
   * around it.
   */
  @NonNull
  public final ShapeableImageView userHead;

  @NonNull
  public final RelativeLayout userLogout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTel;

  @NonNull
  public final TextView wxName;

  /**
   * Private, so bind is the only way to get an instance, and it runs only after every view has
   * been found. The parameters are positional and many share a type; for example, seventeen are
   * AppCompatImageView. Swapping two of them here, or in the call inside bind, would still compile
   * but would wire a field to the wrong view.
   */
  private ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull Switch avatarSwitch,
      @NonNull ConstraintLayout consAvatarSelect, @NonNull TextView fmCancel,
      @NonNull ConstraintLayout fmChangeMode, @NonNull RelativeLayout fmContactWtfk,
      @NonNull TextView fmMode, @NonNull ImageView fmModeIv, @NonNull View lineAvatar,
      @NonNull LinearLayout llAvatar, @NonNull RelativeLayout mineCollectQuestion,
      @NonNull RelativeLayout mineEditPhone, @NonNull RelativeLayout mineErrorQuestion,
      @NonNull AppCompatImageView mineIv10, @NonNull AppCompatImageView mineIv12,
      @NonNull AppCompatImageView mineIv13, @NonNull AppCompatImageView mineIv133,
      @NonNull AppCompatImageView mineIv1333, @NonNull AppCompatImageView mineIv14,
      @NonNull AppCompatImageView mineIv15, @NonNull AppCompatImageView mineIv16,
      @NonNull AppCompatImageView mineIv17, @NonNull AppCompatImageView mineIv18,
      @NonNull AppCompatImageView mineIv19, @NonNull AppCompatImageView mineIv2,
      @NonNull AppCompatImageView mineIv3, @NonNull AppCompatImageView mineIv4,
      @NonNull AppCompatImageView mineIv5, @NonNull AppCompatImageView mineIv7,
      @NonNull AppCompatImageView mineIv8, @NonNull AppCompatImageView mineIv9,
      @NonNull RelativeLayout minePrivacyPolicy, @NonNull RelativeLayout mineQuestion,
      @NonNull RelativeLayout mineRlAddress, @NonNull RelativeLayout mineRlBindWx,
      @NonNull RelativeLayout mineRlCxqx, @NonNull RelativeLayout mineRlHobby,
      @NonNull ConstraintLayout mineRlIcon, @NonNull RelativeLayout mineRlInvitation,
      @NonNull RelativeLayout mineRlName, @NonNull RelativeLayout mineRlPw,
      @NonNull RelativeLayout mineRlQk, @NonNull RelativeLayout mineRlQxgl,
      @NonNull RelativeLayout mineRlXyqxcx, @NonNull TextView mineTvQk,
      @NonNull RelativeLayout mineUserAgreement, @NonNull TextView tvHobby,
      @NonNull TextView tvInvitation, @NonNull TextView tvInvitationCode,
      @NonNull TextView tvInvitationTips, @NonNull ShapeableImageView userHead,
      @NonNull RelativeLayout userLogout, @NonNull TextView userName, @NonNull TextView userTel,
      @NonNull TextView wxName) {
    // Plain reference stores with no null checks; the non-null guarantee comes entirely from the
    // checks in bind.
    this.rootView = rootView;
    this.avatarSwitch = avatarSwitch;
    this.consAvatarSelect = consAvatarSelect;
    this.fmCancel = fmCancel;
    this.fmChangeMode = fmChangeMode;
    this.fmContactWtfk = fmContactWtfk;
    this.fmMode = fmMode;
    this.fmModeIv = fmModeIv;
    this.lineAvatar = lineAvatar;
    this.llAvatar = llAvatar;
    this.mineCollectQuestion = mineCollectQuestion;
    this.mineEditPhone = mineEditPhone;
    this.mineErrorQuestion = mineErrorQuestion;
    this.mineIv10 = mineIv10;
    this.mineIv12 = mineIv12;
    this.mineIv13 = mineIv13;
    this.mineIv133 = mineIv133;
    this.mineIv1333 = mineIv1333;
    this.mineIv14 = mineIv14;
    this.mineIv15 = mineIv15;
    this.mineIv16 = mineIv16;
    this.mineIv17 = mineIv17;
    this.mineIv18 = mineIv18;
    this.mineIv19 = mineIv19;
    this.mineIv2 = mineIv2;
    this.mineIv3 = mineIv3;
    this.mineIv4 = mineIv4;
    this.mineIv5 = mineIv5;
    this.mineIv7 = mineIv7;
    this.mineIv8 = mineIv8;
    this.mineIv9 = mineIv9;
    this.minePrivacyPolicy = minePrivacyPolicy;
    this.mineQuestion = mineQuestion;
    this.mineRlAddress = mineRlAddress;
    this.mineRlBindWx = mineRlBindWx;
    this.mineRlCxqx = mineRlCxqx;
    this.mineRlHobby = mineRlHobby;
    this.mineRlIcon = mineRlIcon;
    this.mineRlInvitation = mineRlInvitation;
    this.mineRlName = mineRlName;
    this.mineRlPw = mineRlPw;
    this.mineRlQk = mineRlQk;
    this.mineRlQxgl = mineRlQxgl;
    this.mineRlXyqxcx = mineRlXyqxcx;
    this.mineTvQk = mineTvQk;
    this.mineUserAgreement = mineUserAgreement;
    this.tvHobby = tvHobby;
    this.tvInvitation = tvInvitation;
    this.tvInvitationCode = tvInvitationCode;
    this.tvInvitationTips = tvInvitationTips;
    this.userHead = userHead;
    this.userLogout = userLogout;
    this.userName = userName;
    this.userTel = userTel;
    this.wxName = wxName;
  }

  /**
   * Satisfies ViewBinding, so code that only knows the interface can still get the layout's top
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object that was passed to bind, so every public field refers to one of its
    // descendants.
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attach. With a null parent,
   * LayoutInflater has no container to build layout params from, so the root's layout_ attributes
   * take effect only once the caller adds it to a container.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives addView. When false,
   * parent only supplies layout params during inflation and the caller decides where the root
   * goes.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, because with true LayoutInflater returns the parent
    // rather than the layout's own root. bind needs that own root, which it casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If a required view is missing, the root has already been
      // added to parent when the exception is thrown.
      parent.addView(root);
    }
    // Both inflate paths end here, so they share bind's lookups and failure behaviour.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a LinearLayout holding every id
   * below. A root of any other class makes the final cast throw ClassCastException.
   */
  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The shared id is written before each lookup, so at a break it already holds the failing id
      // and needs no other bookkeeping. For example, if fm_cancel is absent, id still equals
      // R.id.fm_cancel when the block exits.
      id = R.id.avatar_switch;
      // findChildViewById searches the descendants of rootView, not rootView itself. If rootView
      // is not a ViewGroup, this first lookup finds nothing and bind reports avatar_switch as
      // missing.
      Switch avatarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (avatarSwitch == null) {
        break missingId;
      }

      // Lookups run in the same character order as the fields. When several ids are absent, only
      // the earliest one in this order is reported.
      id = R.id.cons_avatar_select;
      ConstraintLayout consAvatarSelect = ViewBindings.findChildViewById(rootView, id);
      if (consAvatarSelect == null) {
        break missingId;
      }

      id = R.id.fm_cancel;
      TextView fmCancel = ViewBindings.findChildViewById(rootView, id);
      if (fmCancel == null) {
        break missingId;
      }

      id = R.id.fm_change_mode;
      ConstraintLayout fmChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (fmChangeMode == null) {
        break missingId;
      }

      id = R.id.fm_contact_wtfk;
      RelativeLayout fmContactWtfk = ViewBindings.findChildViewById(rootView, id);
      if (fmContactWtfk == null) {
        break missingId;
      }

      id = R.id.fm_mode;
      TextView fmMode = ViewBindings.findChildViewById(rootView, id);
      if (fmMode == null) {
        break missingId;
      }

      id = R.id.fm_mode_iv;
      ImageView fmModeIv = ViewBindings.findChildViewById(rootView, id);
      if (fmModeIv == null) {
        break missingId;
      }

      id = R.id.line_avatar;
      View lineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lineAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.mine_collect_question;
      RelativeLayout mineCollectQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mineCollectQuestion == null) {
        break missingId;
      }

      id = R.id.mine_edit_phone;
      RelativeLayout mineEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (mineEditPhone == null) {
        break missingId;
      }

      id = R.id.mine_error_question;
      RelativeLayout mineErrorQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mineErrorQuestion == null) {
        break missingId;
      }

      // mine_iv10 is checked before mine_iv2 because the order compares characters: "1" sorts
      // before "2", whatever follows.
      id = R.id.mine_iv10;
      AppCompatImageView mineIv10 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv10 == null) {
        break missingId;
      }

      id = R.id.mine_iv12;
      AppCompatImageView mineIv12 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv12 == null) {
        break missingId;
      }

      id = R.id.mine_iv13;
      AppCompatImageView mineIv13 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv13 == null) {
        break missingId;
      }

      id = R.id.mine_iv133;
      AppCompatImageView mineIv133 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv133 == null) {
        break missingId;
      }

      id = R.id.mine_iv1333;
      AppCompatImageView mineIv1333 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv1333 == null) {
        break missingId;
      }

      id = R.id.mine_iv14;
      AppCompatImageView mineIv14 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv14 == null) {
        break missingId;
      }

      id = R.id.mine_iv15;
      AppCompatImageView mineIv15 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv15 == null) {
        break missingId;
      }

      id = R.id.mine_iv16;
      AppCompatImageView mineIv16 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv16 == null) {
        break missingId;
      }

      id = R.id.mine_iv17;
      AppCompatImageView mineIv17 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv17 == null) {
        break missingId;
      }

      id = R.id.mine_iv18;
      AppCompatImageView mineIv18 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv18 == null) {
        break missingId;
      }

      id = R.id.mine_iv19;
      AppCompatImageView mineIv19 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv19 == null) {
        break missingId;
      }

      // Reached only after every mine_iv1x id has been found, so a missing mine_iv2 is reported
      // only when all of those are present.
      id = R.id.mine_iv2;
      AppCompatImageView mineIv2 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv2 == null) {
        break missingId;
      }

      id = R.id.mine_iv3;
      AppCompatImageView mineIv3 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv3 == null) {
        break missingId;
      }

      id = R.id.mine_iv4;
      AppCompatImageView mineIv4 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv4 == null) {
        break missingId;
      }

      id = R.id.mine_iv5;
      AppCompatImageView mineIv5 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv5 == null) {
        break missingId;
      }

      id = R.id.mine_iv7;
      AppCompatImageView mineIv7 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv7 == null) {
        break missingId;
      }

      id = R.id.mine_iv8;
      AppCompatImageView mineIv8 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv8 == null) {
        break missingId;
      }

      id = R.id.mine_iv9;
      AppCompatImageView mineIv9 = ViewBindings.findChildViewById(rootView, id);
      if (mineIv9 == null) {
        break missingId;
      }

      id = R.id.mine_privacy_policy;
      RelativeLayout minePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (minePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mine_question;
      RelativeLayout mineQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mineQuestion == null) {
        break missingId;
      }

      id = R.id.mine_rl_address;
      RelativeLayout mineRlAddress = ViewBindings.findChildViewById(rootView, id);
      if (mineRlAddress == null) {
        break missingId;
      }

      id = R.id.mine_rl_bind_wx;
      RelativeLayout mineRlBindWx = ViewBindings.findChildViewById(rootView, id);
      if (mineRlBindWx == null) {
        break missingId;
      }

      id = R.id.mine_rl_cxqx;
      RelativeLayout mineRlCxqx = ViewBindings.findChildViewById(rootView, id);
      if (mineRlCxqx == null) {
        break missingId;
      }

      id = R.id.mine_rl_hobby;
      RelativeLayout mineRlHobby = ViewBindings.findChildViewById(rootView, id);
      if (mineRlHobby == null) {
        break missingId;
      }

      id = R.id.mine_rl_icon;
      ConstraintLayout mineRlIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineRlIcon == null) {
        break missingId;
      }

      id = R.id.mine_rl_invitation;
      RelativeLayout mineRlInvitation = ViewBindings.findChildViewById(rootView, id);
      if (mineRlInvitation == null) {
        break missingId;
      }

      id = R.id.mine_rl_name;
      RelativeLayout mineRlName = ViewBindings.findChildViewById(rootView, id);
      if (mineRlName == null) {
        break missingId;
      }

      id = R.id.mine_rl_pw;
      RelativeLayout mineRlPw = ViewBindings.findChildViewById(rootView, id);
      if (mineRlPw == null) {
        break missingId;
      }

      id = R.id.mine_rl_qk;
      RelativeLayout mineRlQk = ViewBindings.findChildViewById(rootView, id);
      if (mineRlQk == null) {
        break missingId;
      }

      id = R.id.mine_rl_qxgl;
      RelativeLayout mineRlQxgl = ViewBindings.findChildViewById(rootView, id);
      if (mineRlQxgl == null) {
        break missingId;
      }

      id = R.id.mine_rl_xyqxcx;
      RelativeLayout mineRlXyqxcx = ViewBindings.findChildViewById(rootView, id);
      if (mineRlXyqxcx == null) {
        break missingId;
      }

      id = R.id.mine_tv_qk;
      TextView mineTvQk = ViewBindings.findChildViewById(rootView, id);
      if (mineTvQk == null) {
        break missingId;
      }

      id = R.id.mine_user_agreement;
      RelativeLayout mineUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mineUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_hobby;
      TextView tvHobby = ViewBindings.findChildViewById(rootView, id);
      if (tvHobby == null) {
        break missingId;
      }

      id = R.id.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_invitation_tips;
      TextView tvInvitationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationTips == null) {
        break missingId;
      }

      // The ids from here on use camel case, and the field names match them unchanged, unlike the
      // snake_case ids earlier.
      id = R.id.userHead;
      ShapeableImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.userLogout;
      RelativeLayout userLogout = ViewBindings.findChildViewById(rootView, id);
      if (userLogout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userTel;
      TextView userTel = ViewBindings.findChildViewById(rootView, id);
      if (userTel == null) {
        break missingId;
      }

      // Last of the 54 checks; getting past it means every local below is non-null.
      id = R.id.wx_name;
      TextView wxName = ViewBindings.findChildViewById(rootView, id);
      if (wxName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument list must keep the constructor's
      // parameter order exactly.
      return new ActivityMineBinding((LinearLayout) rootView, avatarSwitch, consAvatarSelect,
          fmCancel, fmChangeMode, fmContactWtfk, fmMode, fmModeIv, lineAvatar, llAvatar,
          mineCollectQuestion, mineEditPhone, mineErrorQuestion, mineIv10, mineIv12, mineIv13,
          mineIv133, mineIv1333, mineIv14, mineIv15, mineIv16, mineIv17, mineIv18, mineIv19,
          mineIv2, mineIv3, mineIv4, mineIv5, mineIv7, mineIv8, mineIv9, minePrivacyPolicy,
          mineQuestion, mineRlAddress, mineRlBindWx, mineRlCxqx, mineRlHobby, mineRlIcon,
          mineRlInvitation, mineRlName, mineRlPw, mineRlQk, mineRlQxgl, mineRlXyqxcx, mineTvQk,
          mineUserAgreement, tvHobby, tvInvitation, tvInvitationCode, tvInvitationTips, userHead,
          userLogout, userName, userTel, wxName);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing fm_cancel is reported as something ending in ":id/fm_cancel", not just the bare
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null or a partial binding, so callers never hold an object with
    // empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
