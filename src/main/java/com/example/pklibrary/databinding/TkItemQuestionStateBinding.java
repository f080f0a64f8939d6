/*
 * Binds the tk_item_question_state layout, whose root is a RelativeLayout, to ten typed child
 * fields. inflate builds the tree and passes its root to bind. bind looks up the ten children one
 * after another in a fixed order and builds the object only when all of them exist. A single
 * missing id ends the whole bind with a NullPointerException that names that id. Callers therefore
 * never see a partly filled binding.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.weight.FontTextView;

public final class TkItemQuestionStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView iqsIndex;

  /**
   * Declared as plain View, so any view class under the iqs_lines id satisfies the lookup.
   */
  @NonNull
  public final View iqsLines;

  @NonNull
  public final TextView iqsMark;

  @NonNull
  public final AppCompatImageView iqsQuery;

  /**
   * Unlike getRoot(), this ConstraintLayout is found by id beneath the RelativeLayout root, so it
   * is a different view from the root.
   */
  @NonNull
  public final ConstraintLayout iqsRoot;

  @NonNull
  public final LinearLayout iqsSourceLayout;

  @NonNull
  public final TextView iqsSourceText;

  @NonNull
  public final TextView iqsSum;

  @NonNull
  public final TextView iqsType;

  @NonNull
  public final AppCompatImageView iqsTypeImg;

  /**
   * Private and reached only from bind, which has already checked every argument for null.
   */
  private TkItemQuestionStateBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView iqsIndex, @NonNull View iqsLines, @NonNull TextView iqsMark,
      @NonNull AppCompatImageView iqsQuery, @NonNull ConstraintLayout iqsRoot,
      @NonNull LinearLayout iqsSourceLayout, @NonNull TextView iqsSourceText,
      @NonNull TextView iqsSum, @NonNull TextView iqsType, @NonNull AppCompatImageView iqsTypeImg) {
    this.rootView = rootView;
    this.iqsIndex = iqsIndex;
    this.iqsLines = iqsLines;
    this.iqsMark = iqsMark;
    this.iqsQuery = iqsQuery;
    this.iqsRoot = iqsRoot;
    this.iqsSourceLayout = iqsSourceLayout;
    this.iqsSourceText = iqsSourceText;
    this.iqsSum = iqsSum;
    this.iqsType = iqsType;
    this.iqsTypeImg = iqsTypeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout the layout inflates to, which is the view to add to a container
    // or set as content.
    return rootView;
  }

  @NonNull
  public static TkItemQuestionStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not applied until the root is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemQuestionStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout root, which bind requires, and not
    // the parent. Attaching is then done by hand with addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tk_item_question_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemQuestionStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, from iqs_index to iqs_type_img. If iqs_index is found but
    // iqs_lines is not, id holds R.id.iqs_lines, and the remaining eight lookups never run.
    missingId: {
      id = R.id.iqs_index;
      // findChildViewById searches the views beneath rootView, and its result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException.
      FontTextView iqsIndex = ViewBindings.findChildViewById(rootView, id);
      if (iqsIndex == null) {
        break missingId;
      }

      id = R.id.iqs_lines;
      View iqsLines = ViewBindings.findChildViewById(rootView, id);
      if (iqsLines == null) {
        break missingId;
      }

      id = R.id.iqs_mark;
      TextView iqsMark = ViewBindings.findChildViewById(rootView, id);
      if (iqsMark == null) {
        break missingId;
      }

      id = R.id.iqs_query;
      AppCompatImageView iqsQuery = ViewBindings.findChildViewById(rootView, id);
      if (iqsQuery == null) {
        break missingId;
      }

      id = R.id.iqs_root;
      ConstraintLayout iqsRoot = ViewBindings.findChildViewById(rootView, id);
      if (iqsRoot == null) {
        break missingId;
      }

      id = R.id.iqs_source_layout;
      LinearLayout iqsSourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (iqsSourceLayout == null) {
        break missingId;
      }

      id = R.id.iqs_source_text;
      TextView iqsSourceText = ViewBindings.findChildViewById(rootView, id);
      if (iqsSourceText == null) {
        break missingId;
      }

      id = R.id.iqs_sum;
      TextView iqsSum = ViewBindings.findChildViewById(rootView, id);
      if (iqsSum == null) {
        break missingId;
      }

      id = R.id.iqs_type;
      TextView iqsType = ViewBindings.findChildViewById(rootView, id);
      if (iqsType == null) {
        break missingId;
      }

      id = R.id.iqs_type_img;
      AppCompatImageView iqsTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (iqsTypeImg == null) {
        break missingId;
      }

      // The root is cast only here, after all ten children were found, so a root that is not a
      // RelativeLayout fails only at this point.
      return new TkItemQuestionStateBinding((RelativeLayout) rootView, iqsIndex, iqsLines, iqsMark,
          iqsQuery, iqsRoot, iqsSourceLayout, iqsSourceText, iqsSum, iqsType, iqsTypeImg);
    }
    // The message ends with the resource name of the first missing id, in "package:type/entry"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
