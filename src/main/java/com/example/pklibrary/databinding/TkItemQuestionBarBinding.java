/*
 * Connects the views of the tk_item_question_bar layout to typed, non-null fields. The inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id
 * and hands them all to the private constructor. Callers then use the image views, the TimerView
 * and the two LinearLayouts directly. If any required child is missing, bind throws instead of
 * returning, so every instance holds a full set of views.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.timer.TimerView;

public final class TkItemQuestionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iqbBack;

  @NonNull
  public final LinearLayout iqbRightMenuLayout;

  @NonNull
  public final ConstraintLayout iqbRoot;

  @NonNull
  public final ImageView iqbTimeIcon;

  @NonNull
  public final TimerView iqbTimer;

  @NonNull
  public final LinearLayout iqbTimerLayout;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private TkItemQuestionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iqbBack, @NonNull LinearLayout iqbRightMenuLayout,
      @NonNull ConstraintLayout iqbRoot, @NonNull ImageView iqbTimeIcon,
      @NonNull TimerView iqbTimer, @NonNull LinearLayout iqbTimerLayout) {
    this.rootView = rootView;
    this.iqbBack = iqbBack;
    this.iqbRightMenuLayout = iqbRightMenuLayout;
    this.iqbRoot = iqbRoot;
    this.iqbTimeIcon = iqbTimeIcon;
    this.iqbTimer = iqbTimer;
    this.iqbTimerLayout = iqbTimerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object as iqbRoot, because bind passes the one rootView, cast to
    // ConstraintLayout, for both arguments.
    return rootView;
  }

  @NonNull
  public static TkItemQuestionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the root's
    // layout attributes have no effect until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemQuestionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // that root is what bind needs; the parent still supplies the LayoutParams. If attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.tk_item_question_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemQuestionBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the resource id before looking it up, so a break leaves id holding the
    // first view that was missing. The success path returns inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.iqb_back;
      AppCompatImageView iqbBack = ViewBindings.findChildViewById(rootView, id);
      if (iqbBack == null) {
        break missingId;
      }

      id = R.id.iqb_right_menu_layout;
      LinearLayout iqbRightMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (iqbRightMenuLayout == null) {
        break missingId;
      }

      // The root itself, not a lookup. The cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      ConstraintLayout iqbRoot = (ConstraintLayout) rootView;

      id = R.id.iqb_time_icon;
      ImageView iqbTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (iqbTimeIcon == null) {
        break missingId;
      }

      id = R.id.iqb_timer;
      TimerView iqbTimer = ViewBindings.findChildViewById(rootView, id);
      if (iqbTimer == null) {
        break missingId;
      }

      id = R.id.iqb_timer_layout;
      LinearLayout iqbTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (iqbTimerLayout == null) {
        break missingId;
      }

      return new TkItemQuestionBarBinding((ConstraintLayout) rootView, iqbBack,
          iqbRightMenuLayout, iqbRoot, iqbTimeIcon, iqbTimer, iqbTimerLayout);
    }
    // getResourceName returns the "package:type/entry" form. For example, if iqb_back and
    // iqb_right_menu_layout are found but iqb_time_icon is absent, the message ends with
    // ".../iqb_time_icon", and iqb_timer is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
