/*
 * Inflates or binds the activity_create_template layout and exposes its seven child views (an
 * EditText, four TextViews and two RecyclerViews) as final fields. Callers go through inflate,
 * which delegates to bind. bind looks each id up in a set order and constructs the binding when
 * all are present; otherwise it throws with the resource name of the first missing id. The root
 * view must be a LinearLayout.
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

public final class ActivityCreateTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText actName;

  @NonNull
  public final TextView actPreview;

  /**
   * actRv1 and actRv2 are separate RecyclerView instances; this binding sets neither an adapter
   * nor a layout manager on them.
   */
  @NonNull
  public final RecyclerView actRv1;

  @NonNull
  public final RecyclerView actRv2;

  @NonNull
  public final TextView actSave;

  @NonNull
  public final TextView actSetWeightTxt;

  @NonNull
  public final TextView actSetZhishiTxt;

  /**
   * Private constructor; its fields are filled only from bind's non-null lookups.
   */
  private ActivityCreateTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText actName, @NonNull TextView actPreview, @NonNull RecyclerView actRv1,
      @NonNull RecyclerView actRv2, @NonNull TextView actSave, @NonNull TextView actSetWeightTxt,
      @NonNull TextView actSetZhishiTxt) {
    this.rootView = rootView;
    this.actName = actName;
    this.actPreview = actPreview;
    this.actRv1 = actRv1;
    this.actRv2 = actRv2;
    this.actSave = actSave;
    this.actSetWeightTxt = actSetWeightTxt;
    this.actSetZhishiTxt = actSetZhishiTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than parent;
    // parent, if any, contributes layout params, and attachment is handled below.
    View root = inflater.inflate(R.layout.activity_create_template, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path with id still holding that view's id; e.g. if
    // act_rv_1 is missing, act_rv_2 and the later ids are never searched.
    missingId: {
      id = R.id.act_name;
      EditText actName = ViewBindings.findChildViewById(rootView, id);
      if (actName == null) {
        break missingId;
      }

      id = R.id.act_preview;
      TextView actPreview = ViewBindings.findChildViewById(rootView, id);
      if (actPreview == null) {
        break missingId;
      }

      id = R.id.act_rv_1;
      RecyclerView actRv1 = ViewBindings.findChildViewById(rootView, id);
      if (actRv1 == null) {
        break missingId;
      }

      id = R.id.act_rv_2;
      RecyclerView actRv2 = ViewBindings.findChildViewById(rootView, id);
      if (actRv2 == null) {
        break missingId;
      }

      id = R.id.act_save;
      TextView actSave = ViewBindings.findChildViewById(rootView, id);
      if (actSave == null) {
        break missingId;
      }

      id = R.id.act_set_weight_txt;
      TextView actSetWeightTxt = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightTxt == null) {
        break missingId;
      }

      id = R.id.act_set_zhishi_txt;
      TextView actSetZhishiTxt = ViewBindings.findChildViewById(rootView, id);
      if (actSetZhishiTxt == null) {
        break missingId;
      }

      // Reached once all seven views are found; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivityCreateTemplateBinding((LinearLayout) rootView, actName, actPreview, actRv1,
          actRv2, actSave, actSetWeightTxt, actSetZhishiTxt);
    }
    // getResourceName maps the numeric id back to its name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
