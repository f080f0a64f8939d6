/*
 * Binds the tk_zx_activity_ai_question layout, whose root is a LinearLayout, to three children: a
 * FrameLayout, a QuestionBarView and an XViewPager. inflate builds the tree and passes its root to
 * bind. bind looks the children up in order and creates the object only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.weight.QuestionBarView;
import com.example.pklibrary.fkBase.weight.XViewPager;

public final class TkZxActivityAiQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final QuestionBarView titleBar;

  @NonNull
  public final XViewPager viewpager;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private TkZxActivityAiQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull QuestionBarView titleBar,
      @NonNull XViewPager viewpager) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkZxActivityAiQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkZxActivityAiQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind, while the parent still
    // shapes its LayoutParams. Passing true for attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.tk_zx_activity_ai_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkZxActivityAiQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters: id always holds the id just tried. For example, if fl_root exists and
    // title_bar does not, the exception names title_bar, and viewpager is never searched.
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QuestionBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      XViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. Any other root type
      // throws ClassCastException at this point.
      return new TkZxActivityAiQuestionBinding((LinearLayout) rootView, flRoot, titleBar,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
