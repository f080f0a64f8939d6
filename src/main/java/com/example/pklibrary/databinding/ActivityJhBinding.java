/*
 * Holds typed references to the views of the activity_jh layout. The root is a LinearLayout with
 * sixteen id-bearing descendants, among them an EditText, twelve views named maCodeText1 through
 * maCodeText6 with their Pre partners, an AppCompatImageView and a ConstraintLayout. Both inflate
 * overloads inflate that layout and hand the root to bind. bind resolves each id in a fixed order
 * and then either builds the binding through the private constructor or throws, naming the first
 * id it could not find.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Instances come only from bind, so every public field is non-null and fixed for the life of the
 * binding, and holding a binding keeps the whole inflated tree reachable.
 */
public final class ActivityJhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maCodeActivation;

  @NonNull
  public final EditText maCodeEdit;

  @NonNull
  public final TextView maCodeText1;

  /**
   * Unlike the other Pre fields, this one is declared as a plain View, so TextView methods need a
   * cast where it is used.
   */
  @NonNull
  public final View maCodeText1Pre;

  @NonNull
  public final TextView maCodeText2;

  @NonNull
  public final TextView maCodeText2Pre;

  @NonNull
  public final TextView maCodeText3;

  @NonNull
  public final TextView maCodeText3Pre;

  @NonNull
  public final TextView maCodeText4;

  @NonNull
  public final TextView maCodeText4Pre;

  @NonNull
  public final TextView maCodeText5;

  @NonNull
  public final TextView maCodeText5Pre;

  @NonNull
  public final TextView maCodeText6;

  @NonNull
  public final TextView maCodeText6Pre;

  @NonNull
  public final AppCompatImageView maImg;

  @NonNull
  public final ConstraintLayout maParent;

  /**
   * Private, so bind is the only way to get an instance, and no field is set unless its lookup has
   * already succeeded.
   */
  private ActivityJhBinding(@NonNull LinearLayout rootView, @NonNull TextView maCodeActivation,
      @NonNull EditText maCodeEdit, @NonNull TextView maCodeText1, @NonNull View maCodeText1Pre,
      @NonNull TextView maCodeText2, @NonNull TextView maCodeText2Pre,
      @NonNull TextView maCodeText3, @NonNull TextView maCodeText3Pre,
      @NonNull TextView maCodeText4, @NonNull TextView maCodeText4Pre,
      @NonNull TextView maCodeText5, @NonNull TextView maCodeText5Pre,
      @NonNull TextView maCodeText6, @NonNull TextView maCodeText6Pre,
      @NonNull AppCompatImageView maImg, @NonNull ConstraintLayout maParent) {
    this.rootView = rootView;
    this.maCodeActivation = maCodeActivation;
    this.maCodeEdit = maCodeEdit;
    this.maCodeText1 = maCodeText1;
    this.maCodeText1Pre = maCodeText1Pre;
    this.maCodeText2 = maCodeText2;
    this.maCodeText2Pre = maCodeText2Pre;
    this.maCodeText3 = maCodeText3;
    this.maCodeText3Pre = maCodeText3Pre;
    this.maCodeText4 = maCodeText4;
    this.maCodeText4Pre = maCodeText4Pre;
    this.maCodeText5 = maCodeText5;
    this.maCodeText5Pre = maCodeText5Pre;
    this.maCodeText6 = maCodeText6;
    this.maCodeText6Pre = maCodeText6Pre;
    this.maImg = maImg;
    this.maParent = maParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so each call yields that one object.
    return rootView;
  }

  /**
   * Passes no parent, so the root element's layout_ attributes have no parent to turn them into
   * LayoutParams, and the result is left unattached.
   */
  @NonNull
  public static ActivityJhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater give root LayoutParams of
    // the parent's type, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_jh, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so if bind throws, root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityJhBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labeled block: a run where every lookup succeeds falls through to the constructor call.
    // Any break skips the return and lands on the throw below, with id still holding the resource
    // id of the lookup that failed.
    missingId: {
      id = R.id.ma_code_activation;
      // The result is cast to the declared variable type through generic inference, so a view with
      // this id but of another class throws ClassCastException instead of reaching the null check.
      TextView maCodeActivation = ViewBindings.findChildViewById(rootView, id);
      if (maCodeActivation == null) {
        break missingId;
      }

      id = R.id.ma_code_edit;
      EditText maCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (maCodeEdit == null) {
        break missingId;
      }

      id = R.id.ma_code_text1;
      TextView maCodeText1 = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText1 == null) {
        break missingId;
      }

      id = R.id.ma_code_text1_pre;
      View maCodeText1Pre = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText1Pre == null) {
        break missingId;
      }

      id = R.id.ma_code_text2;
      TextView maCodeText2 = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText2 == null) {
        break missingId;
      }

      id = R.id.ma_code_text2_pre;
      TextView maCodeText2Pre = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText2Pre == null) {
        break missingId;
      }

      id = R.id.ma_code_text3;
      TextView maCodeText3 = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText3 == null) {
        break missingId;
      }

      id = R.id.ma_code_text3_pre;
      TextView maCodeText3Pre = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText3Pre == null) {
        break missingId;
      }

      id = R.id.ma_code_text4;
      TextView maCodeText4 = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText4 == null) {
        break missingId;
      }

      id = R.id.ma_code_text4_pre;
      TextView maCodeText4Pre = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText4Pre == null) {
        break missingId;
      }

      id = R.id.ma_code_text5;
      TextView maCodeText5 = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText5 == null) {
        break missingId;
      }

      id = R.id.ma_code_text5_pre;
      TextView maCodeText5Pre = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText5Pre == null) {
        break missingId;
      }

      id = R.id.ma_code_text6;
      TextView maCodeText6 = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText6 == null) {
        break missingId;
      }

      id = R.id.ma_code_text6_pre;
      TextView maCodeText6Pre = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText6Pre == null) {
        break missingId;
      }

      id = R.id.ma_img;
      AppCompatImageView maImg = ViewBindings.findChildViewById(rootView, id);
      if (maImg == null) {
        break missingId;
      }

      id = R.id.ma_parent;
      ConstraintLayout maParent = ViewBindings.findChildViewById(rootView, id);
      if (maParent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views; the cast requires the
      // layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityJhBinding((LinearLayout) rootView, maCodeActivation, maCodeEdit,
          maCodeText1, maCodeText1Pre, maCodeText2, maCodeText2Pre, maCodeText3, maCodeText3Pre,
          maCodeText4, maCodeText4Pre, maCodeText5, maCodeText5Pre, maCodeText6, maCodeText6Pre,
          maImg, maParent);
    }
    // Example: if ma_code_text3 is absent but every view looked up before it exists, id here is
    // R.id.ma_code_text3, and getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when later views are also
    // absent, because the block stops at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
