/*
 * Wraps the activity_cxqx layout and gives final-field access to five child views, including two
 * LinearLayout containers, an EditText and a RecyclerView. inflate produces the root and passes it
 * to bind, which checks each id in turn and either constructs the binding or throws, naming the
 * first missing id.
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

public final class ActivityCxqxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acCxqx;

  /**
   * A LinearLayout found by id inside the root, distinct from the private rootView, which is also
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout acCxqxParent;

  @NonNull
  public final EditText acPhone;

  @NonNull
  public final LinearLayout acPhoneParent;

  /**
   * Bound as-is; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView acRv;

  private ActivityCxqxBinding(@NonNull LinearLayout rootView, @NonNull TextView acCxqx,
      @NonNull LinearLayout acCxqxParent, @NonNull EditText acPhone,
      @NonNull LinearLayout acPhoneParent, @NonNull RecyclerView acRv) {
    this.rootView = rootView;
    this.acCxqx = acCxqx;
    this.acCxqxParent = acCxqxParent;
    this.acPhone = acPhone;
    this.acPhoneParent = acPhoneParent;
    this.acRv = acRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCxqxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCxqxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated layout root for bind; the optional addView below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_cxqx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCxqxBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block with id left at that view's id; e.g. a missing ac_phone
    // is reported as ac_phone even if later ids are also missing.
    missingId: {
      id = R.id.ac_cxqx;
      TextView acCxqx = ViewBindings.findChildViewById(rootView, id);
      if (acCxqx == null) {
        break missingId;
      }

      id = R.id.ac_cxqx_parent;
      LinearLayout acCxqxParent = ViewBindings.findChildViewById(rootView, id);
      if (acCxqxParent == null) {
        break missingId;
      }

      id = R.id.ac_phone;
      EditText acPhone = ViewBindings.findChildViewById(rootView, id);
      if (acPhone == null) {
        break missingId;
      }

      id = R.id.ac_phone_parent;
      LinearLayout acPhoneParent = ViewBindings.findChildViewById(rootView, id);
      if (acPhoneParent == null) {
        break missingId;
      }

      id = R.id.ac_rv;
      RecyclerView acRv = ViewBindings.findChildViewById(rootView, id);
      if (acRv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityCxqxBinding((LinearLayout) rootView, acCxqx, acCxqxParent, acPhone,
          acPhoneParent, acRv);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
