/*
 * Binds the activity_ai_answer_details layout. inflate turns the layout resource into views, and
 * bind finds an ImageView, a TextView and a RecyclerView under the LinearLayout root, in that
 * order, before wrapping them. The instance holds no other state, and getRoot returns the same
 * root view that was passed to bind.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityAiAnswerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aaadContentIv;

  @NonNull
  public final TextView aaadContentTv;

  @NonNull
  public final RecyclerView aaadRv;

  private ActivityAiAnswerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aaadContentIv, @NonNull TextView aaadContentTv,
      @NonNull RecyclerView aaadRv) {
    this.rootView = rootView;
    this.aaadContentIv = aaadContentIv;
    this.aaadContentTv = aaadContentTv;
    this.aaadRv = aaadRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false. The
    // returned root is detached and has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, which bind needs. Attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_answer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAnswerDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.aaad_content_iv;
      // findChildViewById is generic, so this assignment checks the found view's class. A view
      // with this id that is not an ImageView throws ClassCastException instead of taking the
      // missing-id path.
      ImageView aaadContentIv = ViewBindings.findChildViewById(rootView, id);
      if (aaadContentIv == null) {
        break missingId;
      }

      id = R.id.aaad_content_tv;
      TextView aaadContentTv = ViewBindings.findChildViewById(rootView, id);
      if (aaadContentTv == null) {
        break missingId;
      }

      id = R.id.aaad_rv;
      RecyclerView aaadRv = ViewBindings.findChildViewById(rootView, id);
      if (aaadRv == null) {
        break missingId;
      }

      return new ActivityAiAnswerDetailsBinding((LinearLayout) rootView, aaadContentIv,
          aaadContentTv, aaadRv);
    }
    // Example: if aaad_rv is absent, the break leaves id as R.id.aaad_rv, and the message ends
    // with a name of the form package:id/aaad_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
