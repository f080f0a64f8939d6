/*
 * Wraps the inflated activity_object_question layout in one object holding typed references to
 * eleven of its views, one nested toolbar binding and the root RelativeLayout. Callers use either
 * inflate overload, which inflates the layout and passes its root to bind, or call bind directly
 * on a view tree that is already inflated. bind looks up each required id in a fixed order. It
 * either builds the binding or throws, naming the first id it could not find. Every reference is
 * final and set once in the private constructor, so a binding object keeps the views that existed
 * when bind ran.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.pklibrary.R;
import com.example.pklibrary.weight.DragLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityObjectQuestionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the incoming view to
   * RelativeLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aoqNext;

  /**
   * Holds a binding object for the included toolbar layout rather than a plain View, so the
   * toolbar's own children are reached through this field.
   */
  @NonNull
  public final ToolbarQuestionBinding aoqToolBar;

  @NonNull
  public final ViewPager2 aoqVp;

  @NonNull
  public final ImageView close;

  /**
   * Typed as the project's DragLayout; if the view carrying this id is of another class, the
   * assignment in bind throws ClassCastException instead of returning a binding.
   */
  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final RelativeLayout llDragContent;

  @NonNull
  public final ImageView questionPeancilIcon;

  @NonNull
  public final TextView questionPosition;

  @NonNull
  public final TextView questionSize;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final TextView questionYear;

  @NonNull
  public final ShapeableImageView tvAi;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityObjectQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aoqNext, @NonNull ToolbarQuestionBinding aoqToolBar,
      @NonNull ViewPager2 aoqVp, @NonNull ImageView close, @NonNull DragLayout dragLayout,
      @NonNull RelativeLayout llDragContent, @NonNull ImageView questionPeancilIcon,
      @NonNull TextView questionPosition, @NonNull TextView questionSize,
      @NonNull TextView questionType, @NonNull TextView questionYear,
      @NonNull ShapeableImageView tvAi) {
    this.rootView = rootView;
    this.aoqNext = aoqNext;
    this.aoqToolBar = aoqToolBar;
    this.aoqVp = aoqVp;
    this.close = close;
    this.dragLayout = dragLayout;
    this.llDragContent = llDragContent;
    this.questionPeancilIcon = questionPeancilIcon;
    this.questionPosition = questionPosition;
    this.questionSize = questionSize;
    this.questionType = questionType;
    this.questionYear = questionYear;
    this.tvAi = tvAi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * parent; the caller has to place getRoot() into a window or view itself.
   */
  @NonNull
  public static ActivityObjectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the inflater can still use parent to build the
    // root's layout params but returns the root itself instead of the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_object_question, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the first required id
    // that was missing; if both close and drag_layout are absent, the checks stop at close and
    // only close is named.
    missingId: {
      id = R.id.aoq_next;
      TextView aoqNext = ViewBindings.findChildViewById(rootView, id);
      if (aoqNext == null) {
        break missingId;
      }

      id = R.id.aoq_tool_bar;
      View aoqToolBar = ViewBindings.findChildViewById(rootView, id);
      if (aoqToolBar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found; the nested bind applies its own required-view
      // checks to the toolbar's children and can fail on its own.
      ToolbarQuestionBinding binding_aoqToolBar = ToolbarQuestionBinding.bind(aoqToolBar);

      id = R.id.aoq_vp;
      ViewPager2 aoqVp = ViewBindings.findChildViewById(rootView, id);
      if (aoqVp == null) {
        break missingId;
      }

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

      id = R.id.question_position;
      TextView questionPosition = ViewBindings.findChildViewById(rootView, id);
      if (questionPosition == null) {
        break missingId;
      }

      id = R.id.question_size;
      TextView questionSize = ViewBindings.findChildViewById(rootView, id);
      if (questionSize == null) {
        break missingId;
      }

      id = R.id.question_type;
      TextView questionType = ViewBindings.findChildViewById(rootView, id);
      if (questionType == null) {
        break missingId;
      }

      id = R.id.question_year;
      TextView questionYear = ViewBindings.findChildViewById(rootView, id);
      if (questionYear == null) {
        break missingId;
      }

      id = R.id.tvAi;
      ShapeableImageView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so the constructor never receives a null
      // reference.
      return new ActivityObjectQuestionBinding((RelativeLayout) rootView, aoqNext,
          binding_aoqToolBar, aoqVp, close, dragLayout, llDragContent, questionPeancilIcon,
          questionPosition, questionSize, questionType, questionYear, tvAi);
    }
    // Reached only through a break; turns the numeric id into its resource name so the message
    // names the view, and throws instead of returning null, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
