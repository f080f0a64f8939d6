/*
 * Binds the activity_subjective_study layout, which has a NestedScrollView root, to a
 * RecyclerView, a chapter-name TextView and three BLTextView views from the noober background
 * library. bind checks the five ids in field order and builds the binding only when all are
 * present; inflate creates the tree and delegates to bind.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLTextView;

public final class ActivitySubjectiveStudyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvChapterName;

  /**
   * BLTextView is the noober background library's text view; if the layout has a plain TextView
   * under tv_pass_log, the typed lookup in bind throws ClassCastException instead of reporting the
   * view as missing.
   */
  @NonNull
  public final BLTextView tvPassLog;

  @NonNull
  public final BLTextView tvRecord;

  @NonNull
  public final BLTextView tvStatistic;

  private ActivitySubjectiveStudyBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recycle, @NonNull TextView tvChapterName,
      @NonNull BLTextView tvPassLog, @NonNull BLTextView tvRecord,
      @NonNull BLTextView tvStatistic) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.tvChapterName = tvChapterName;
    this.tvPassLog = tvPassLog;
    this.tvRecord = tvRecord;
    this.tvStatistic = tvStatistic;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectiveStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectiveStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the scroll view comes back as root; addView attaches it
    // afterwards when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.activity_subjective_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectiveStudyBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      // recycle is checked first, so when it is missing none of the text view ids are looked up.
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_pass_log;
      BLTextView tvPassLog = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLog == null) {
        break missingId;
      }

      id = R.id.tv_record;
      BLTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_statistic;
      BLTextView tvStatistic = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistic == null) {
        break missingId;
      }

      // Every lookup succeeded, so the five fields are non-null; the root must be a
      // NestedScrollView or this cast throws.
      return new ActivitySubjectiveStudyBinding((NestedScrollView) rootView, recycle, tvChapterName,
          tvPassLog, tvRecord, tvStatistic);
    }
    // id still holds the failed lookup's resource, for example R.id.tv_record, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
