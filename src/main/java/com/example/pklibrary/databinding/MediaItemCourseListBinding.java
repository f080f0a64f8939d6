package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * A view binding for the {@code media_item_course_list} layout resource file.
 */
public final class MediaItemCourseListBinding implements ViewBinding {
  /** The root view. */
  private final LinearLayout rootView;

  /**
   * 右侧图片
   */
  @NonNull
  public final ImageView ivImg;

  /**
   * 根布局
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * 继续学习
   */
  @NonNull
  public final TextView tvLearn;

  /**
   * 学习X题
   */
  @NonNull
  public final TextView tvNum;

  /**
   * 考试阶段题
   */
  @NonNull
  public final TextView tvPhase;

  /**
   * Private, so every instance comes from bind after all five views were found. The fields are
   * final and never reassigned.
   */
  private MediaItemCourseListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llRoot, @NonNull TextView tvLearn, @NonNull TextView tvNum,
      @NonNull TextView tvPhase) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llRoot = llRoot;
    this.tvLearn = tvLearn;
    this.tvNum = tvNum;
    this.tvPhase = tvPhase;
  }

  /**
   * Gets the root view.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the given context.
   */
  @NonNull
  public static MediaItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_* attributes are not applied. When the view will
    // sit in a parent, use the three-argument form so those attributes are kept.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the given context and adds it to {@code root}. If
   * {@code attachToRoot} is {@code true}, adds the newly inflated view hierarchy as a child of
   * {@code root}.
   *
   * @param inflater The inflater used to inflate the new hierarchy.
   * @param root Optional root to be the parent of the generated hierarchy.
   * @param attachToRoot If true, adds the new hierarchy as a child of the given root parameter.
   */
  @NonNull
  public static MediaItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params only. The inflater never attaches, so the value bound is always
    // the inflated root and not the parent.
    View view = inflater.inflate(R.layout.media_item_course_list, root, false);
    if (attachToRoot) {
      // A null root with attachToRoot true throws NullPointerException here.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given View, which has the layout {@code media_item_course_list}, to a new instance
   * of the binding class with its associated root view.
   * <p>
   * The following field will be bound:
   * <ul>
   * <li>{@link MediaItemCourseListBinding#ivImg}:
   * {@code id/iv_img}
   * </li>
   * <li>{@link MediaItemCourseListBinding#llRoot}:
   * {@code id/ll_root}
   * </li>
   * <li>{@link MediaItemCourseListBinding#tvLearn}:
   * {@code id/tv_learn}
   * </li>
   * <li>{@link MediaItemCourseListBinding#tvNum}:
   * {@code id/tv_num}
   * </li>
   * <li>{@link MediaItemCourseListBinding#tvPhase}:
   * {@code id/tv_phase}
   * </li>
   * </ul>
   *
   * @param rootView The root view of the inflated binding layout. Does NOT have to be at least
   *   the root element of the XML layout file, but it should represent an ancestral
   *   View of all views included in the XML layout file.
   * @return An instance of the generated binding class.
   * @throws NullPointerException if {@code rootView} is null or a bound view is not found.
   */
  @NonNull
  public static MediaItemCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. When several views are absent, only
    // the first ID is reported.
    missingId: {
      id = R.id.iv_img;
      // If the view with this ID is not an ImageView, the assignment throws ClassCastException and
      // the null check is never reached.
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_root;
      // llRoot is looked up beneath rootView, so it is a different view from the one getRoot
      // returns.
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_learn;
      TextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phase;
      TextView tvPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhase == null) {
        break missingId;
      }

      // Fails with ClassCastException unless rootView is a LinearLayout.
      return new MediaItemCourseListBinding((LinearLayout) rootView, ivImg, llRoot, tvLearn, tvNum,
          tvPhase);
    }
    // For example, if only tv_phase is absent, the message ends in "id/tv_phase".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
