/*
 * Binds the activity_question_card layout to ten typed fields: three LinearLayouts, three
 * RecyclerViews and four TextViews, with names numbered 1 to 3 plus aqcSubmit. The inflate
 * overloads build the tree and pass its root to bind. bind looks up all ten ids in order and
 * constructs the binding only when every one is present. The first absent id ends in a
 * NullPointerException carrying its resource name.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityQuestionCardBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view here, assigned once by the private constructor and never null once a
   * binding exists.
   */
  @NonNull
  public final LinearLayout aqcParent1;

  @NonNull
  public final LinearLayout aqcParent2;

  @NonNull
  public final LinearLayout aqcParent3;

  @NonNull
  public final RecyclerView aqcRv1;

  @NonNull
  public final RecyclerView aqcRv2;

  @NonNull
  public final RecyclerView aqcRv3;

  @NonNull
  public final TextView aqcSubmit;

  @NonNull
  public final TextView aqcTitle1;

  @NonNull
  public final TextView aqcTitle2;

  @NonNull
  public final TextView aqcTitle3;

  /**
   * Only bind calls this, after all ten lookups have succeeded.
   */
  private ActivityQuestionCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aqcParent1, @NonNull LinearLayout aqcParent2,
      @NonNull LinearLayout aqcParent3, @NonNull RecyclerView aqcRv1, @NonNull RecyclerView aqcRv2,
      @NonNull RecyclerView aqcRv3, @NonNull TextView aqcSubmit, @NonNull TextView aqcTitle1,
      @NonNull TextView aqcTitle2, @NonNull TextView aqcTitle3) {
    this.rootView = rootView;
    this.aqcParent1 = aqcParent1;
    this.aqcParent2 = aqcParent2;
    this.aqcParent3 = aqcParent3;
    this.aqcRv1 = aqcRv1;
    this.aqcRv2 = aqcRv2;
    this.aqcRv3 = aqcRv3;
    this.aqcSubmit = aqcSubmit;
    this.aqcTitle1 = aqcTitle1;
    this.aqcTitle2 = aqcTitle2;
    this.aqcTitle3 = aqcTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment is left to the addView call
    // below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_question_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // The lookup order fixes which id is reported: with aqc_rv_2 and aqc_title_1 both absent, the
    // error names aqc_rv_2, because aqc_rv_2 is checked first.
    missingId: {
      id = R.id.aqc_parent_1;
      LinearLayout aqcParent1 = ViewBindings.findChildViewById(rootView, id);
      if (aqcParent1 == null) {
        break missingId;
      }

      id = R.id.aqc_parent_2;
      LinearLayout aqcParent2 = ViewBindings.findChildViewById(rootView, id);
      if (aqcParent2 == null) {
        break missingId;
      }

      id = R.id.aqc_parent_3;
      LinearLayout aqcParent3 = ViewBindings.findChildViewById(rootView, id);
      if (aqcParent3 == null) {
        break missingId;
      }

      id = R.id.aqc_rv_1;
      RecyclerView aqcRv1 = ViewBindings.findChildViewById(rootView, id);
      if (aqcRv1 == null) {
        break missingId;
      }

      id = R.id.aqc_rv_2;
      RecyclerView aqcRv2 = ViewBindings.findChildViewById(rootView, id);
      if (aqcRv2 == null) {
        break missingId;
      }

      id = R.id.aqc_rv_3;
      RecyclerView aqcRv3 = ViewBindings.findChildViewById(rootView, id);
      if (aqcRv3 == null) {
        break missingId;
      }

      id = R.id.aqc_submit;
      TextView aqcSubmit = ViewBindings.findChildViewById(rootView, id);
      if (aqcSubmit == null) {
        break missingId;
      }

      id = R.id.aqc_title_1;
      TextView aqcTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (aqcTitle1 == null) {
        break missingId;
      }

      id = R.id.aqc_title_2;
      TextView aqcTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (aqcTitle2 == null) {
        break missingId;
      }

      id = R.id.aqc_title_3;
      TextView aqcTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (aqcTitle3 == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is the last check; a root of another type throws
      // ClassCastException here.
      return new ActivityQuestionCardBinding((LinearLayout) rootView, aqcParent1, aqcParent2,
          aqcParent3, aqcRv1, aqcRv2, aqcRv3, aqcSubmit, aqcTitle1, aqcTitle2, aqcTitle3);
    }
    // id was set right before the failed lookup, so it names the missing view rather than the last
    // one found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
