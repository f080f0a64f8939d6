/*
 * Connects the fragment_enhance_memory_detail layout, whose root is a LinearLayout, to seven typed
 * fields: a LinearLayout, four TextViews and two BLTextViews. inflate builds the tree from the
 * resource and hands it to bind, while callers that already hold the inflated root can call bind
 * alone. bind resolves the ids in the order the fields are declared. It either returns a fully
 * populated holder or throws NullPointerException naming the first id it could not find, so no
 * field is ever null once the object exists.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLTextView;

public final class FragmentEnhanceMemoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlChapterTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvHideAnswer;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final BLTextView tvShowAnswer;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked every view for null.
   */
  private FragmentEnhanceMemoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlChapterTop, @NonNull TextView tvContent,
      @NonNull BLTextView tvHideAnswer, @NonNull TextView tvImport, @NonNull TextView tvLevel,
      @NonNull BLTextView tvShowAnswer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlChapterTop = rlChapterTop;
    this.tvContent = tvContent;
    this.tvHideAnswer = tvHideAnswer;
    this.tvImport = tvImport;
    this.tvLevel = tvLevel;
    this.tvShowAnswer = tvShowAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnhanceMemoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnhanceMemoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the layout params here; the view joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enhance_memory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnhanceMemoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in declared field order, so with seven ids the error names the earliest
      // absent one, not every absent one.
      id = R.id.rl_chapter_top;
      LinearLayout rlChapterTop = ViewBindings.findChildViewById(rootView, id);
      if (rlChapterTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hide_answer;
      BLTextView tvHideAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvHideAnswer == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_show_answer;
      BLTextView tvShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout matches the return type of getRoot; a root of any other class
      // throws ClassCastException here.
      return new FragmentEnhanceMemoryDetailBinding((LinearLayout) rootView, rlChapterTop, tvContent,
          tvHideAnswer, tvImport, tvLevel, tvShowAnswer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so a layout edit that drops or renames tv_title
    // shows up when bind runs, not at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
