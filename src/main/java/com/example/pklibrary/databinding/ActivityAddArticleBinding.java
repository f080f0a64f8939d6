/*
 * Binds the activity_add_article layout to its LinearLayout root, two EditTexts, a RecyclerView
 * and a TextView. inflate builds the view tree and hands it to bind. bind resolves the four
 * children in order and constructs the object only when every one exists, so no public field of a
 * returned instance is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityAddArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText aaaContent;

  @NonNull
  public final RecyclerView aaaImgList;

  @NonNull
  public final TextView aaaNumber;

  @NonNull
  public final EditText aaaTitle;

  /**
   * Private, so instances come only from bind. aaaContent and aaaTitle are both EditText, and a
   * swapped argument order would compile but bind the title box to the content field.
   */
  private ActivityAddArticleBinding(@NonNull LinearLayout rootView, @NonNull EditText aaaContent,
      @NonNull RecyclerView aaaImgList, @NonNull TextView aaaNumber, @NonNull EditText aaaTitle) {
    this.rootView = rootView;
    this.aaaContent = aaaContent;
    this.aaaImgList = aaaImgList;
    this.aaaNumber = aaaNumber;
    this.aaaTitle = aaaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are made from the root element's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_add_article, parent, false);
    // Attaching is done by hand, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddArticleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // After a break, id still holds the failed lookup. If aaa_number is missing, the lookups of
    // aaa_content and aaa_img_list have already succeeded, aaa_title is skipped, and the message
    // names aaa_number.
    missingId: {
      id = R.id.aaa_content;
      EditText aaaContent = ViewBindings.findChildViewById(rootView, id);
      if (aaaContent == null) {
        break missingId;
      }

      id = R.id.aaa_img_list;
      RecyclerView aaaImgList = ViewBindings.findChildViewById(rootView, id);
      if (aaaImgList == null) {
        break missingId;
      }

      id = R.id.aaa_number;
      TextView aaaNumber = ViewBindings.findChildViewById(rootView, id);
      if (aaaNumber == null) {
        break missingId;
      }

      id = R.id.aaa_title;
      EditText aaaTitle = ViewBindings.findChildViewById(rootView, id);
      if (aaaTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAddArticleBinding((LinearLayout) rootView, aaaContent, aaaImgList,
          aaaNumber, aaaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
