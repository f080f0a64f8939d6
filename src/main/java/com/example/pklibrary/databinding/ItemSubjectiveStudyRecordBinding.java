/*
 * Keeps typed references to the name, record and time views of the item_subjective_study_record
 * layout, rooted in a BLConstraintLayout. Unlike the other two, the record view is a BLTextView.
 * The inflate methods create the layout and pass it to bind. bind looks the three children up by
 * id and builds the holder, or throws naming the first absent one.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class ItemSubjectiveStudyRecordBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvRecord;

  @NonNull
  public final TextView tvTime;

  private ItemSubjectiveStudyRecordBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull BLTextView tvRecord, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvRecord = tvRecord;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectiveStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectiveStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subjective_study_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectiveStudyRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record;
      // tv_record must be a BLTextView in the layout. The result is cast to that type at this
      // assignment, so a plain TextView under this id fails with ClassCastException.
      BLTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a BLConstraintLayout root, and the arguments follow the constructor's
      // order of name, record and time.
      return new ItemSubjectiveStudyRecordBinding((BLConstraintLayout) rootView, tvName, tvRecord,
          tvTime);
    }
    // id holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
