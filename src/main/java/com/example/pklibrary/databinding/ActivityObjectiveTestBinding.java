/*
 * Binds the activity_objective_test layout, whose root is a FrameLayout, to nineteen typed view
 * references. These include the project's TimerView and DragLayout and a ViewPager2. Either
 * inflate overload inflates the layout without attaching it through the inflater, optionally adds
 * it to a parent, then passes the root to bind. bind resolves the ids one by one in the order the
 * fields are declared. It stops at the first absent one and reports it by resource name, so a
 * binding either has all nineteen views or is never created.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.timer.TimerView;
import com.example.pklibrary.weight.DragLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityObjectiveTestBinding implements ViewBinding {
  /**
   * Top FrameLayout of the layout; bind casts the incoming view to this type, so the layout's root
   * element must remain a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final FrameLayout flCard;

  @NonNull
  public final ImageView iqbTimeIcon;

  /**
   * Declared as the project's TimerView; because the lookup result is cast to the declared type on
   * assignment, a view of another class under iqb_timer makes bind throw ClassCastException.
   */
  @NonNull
  public final TimerView iqbTimer;

  @NonNull
  public final LinearLayout iqbTimerLayout;

  /**
   * Unlike the other icon fields this is an ImageButton, so the view under iv_back must be an
   * ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivMenu;

  /**
   * Declared as RelativeLayout, matching the same id in the question layout's binding; both
   * bindings look it up by the same resource id.
   */
  @NonNull
  public final RelativeLayout llDragContent;

  @NonNull
  public final ImageView questionPeancilIcon;

  @NonNull
  public final ShapeableImageView tvAi;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvQuestionPosition;

  @NonNull
  public final TextView tvQuestionSize;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvQuestionYear;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private and called only from bind after every lookup has been checked, so each public field is
   * non-null for the life of the object.
   */
  private ActivityObjectiveTestBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull DragLayout dragLayout, @NonNull FrameLayout flCard,
      @NonNull ImageView iqbTimeIcon, @NonNull TimerView iqbTimer,
      @NonNull LinearLayout iqbTimerLayout, @NonNull ImageButton ivBack,
      @NonNull ImageView ivCollect, @NonNull ImageView ivMenu,
      @NonNull RelativeLayout llDragContent, @NonNull ImageView questionPeancilIcon,
      @NonNull ShapeableImageView tvAi, @NonNull TextView tvNext,
      @NonNull TextView tvQuestionPosition, @NonNull TextView tvQuestionSize,
      @NonNull TextView tvQuestionType, @NonNull TextView tvQuestionYear,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.close = close;
    this.dragLayout = dragLayout;
    this.flCard = flCard;
    this.iqbTimeIcon = iqbTimeIcon;
    this.iqbTimer = iqbTimer;
    this.iqbTimerLayout = iqbTimerLayout;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivMenu = ivMenu;
    this.llDragContent = llDragContent;
    this.questionPeancilIcon = questionPeancilIcon;
    this.tvAi = tvAi;
    this.tvNext = tvNext;
    this.tvQuestionPosition = tvQuestionPosition;
    this.tvQuestionSize = tvQuestionSize;
    this.tvQuestionType = tvQuestionType;
    this.tvQuestionYear = tvQuestionYear;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the returned root has no
   * parent-derived layout params until it is added somewhere.
   */
  @NonNull
  public static ActivityObjectiveTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectiveTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root, which
    // bind needs, rather than the parent when attaching.
    View root = inflater.inflate(R.layout.activity_objective_test, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectiveTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the single error path below; id is updated
    // before each lookup, so after a break it names the view that was missing, not the last one
    // found.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.drag_layout;
      DragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.fl_card;
      FrameLayout flCard = ViewBindings.findChildViewById(rootView, id);
      if (flCard == null) {
        break missingId;
      }

      id = R.id.iqb_time_icon;
      ImageView iqbTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (iqbTimeIcon == null) {
        break missingId;
      }

      // The lookup result is typed by the variable it is assigned to, so this line also checks
      // that the found view is a TimerView.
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

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_drag_content;
      RelativeLayout llDragContent = ViewBindings.findChildViewById(rootView, id);
      if (llDragContent == null) {
        break missingId;
      }

      id = R.id.question_peancil_icon;
      ImageView questionPeancilIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionPeancilIcon == null) {
        break missingId;
      }

      id = R.id.tvAi;
      ShapeableImageView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_question_position;
      TextView tvQuestionPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPosition == null) {
        break missingId;
      }

      id = R.id.tv_question_size;
      TextView tvQuestionSize = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSize == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_question_year;
      TextView tvQuestionYear = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionYear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views; the cast fails if rootView
      // is not a FrameLayout.
      return new ActivityObjectiveTestBinding((FrameLayout) rootView, close, dragLayout, flCard,
          iqbTimeIcon, iqbTimer, iqbTimerLayout, ivBack, ivCollect, ivMenu, llDragContent,
          questionPeancilIcon, tvAi, tvNext, tvQuestionPosition, tvQuestionSize, tvQuestionType,
          tvQuestionYear, tvTitle, viewpager);
    }
    // Resolves the missing id to its resource name for the message; getResourceName itself throws
    // if the id is unknown to the view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
