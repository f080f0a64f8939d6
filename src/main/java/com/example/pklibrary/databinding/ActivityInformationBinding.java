/*
 * Binds the activity_information layout: a LinearLayout root with three TextViews and a
 * ViewPager2, exposed as final non-null fields. Either inflate overload inflates without
 * attaching, optionally adds the root to the parent, then calls bind. bind checks ai_master,
 * ai_number, ai_un_master and ai_vp in that order and throws at the first that is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.example.pklibrary.R;

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiMaster;

  @NonNull
  public final TextView aiNumber;

  @NonNull
  public final TextView aiUnMaster;

  @NonNull
  public final ViewPager2 aiVp;

  private ActivityInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView aiMaster,
      @NonNull TextView aiNumber, @NonNull TextView aiUnMaster, @NonNull ViewPager2 aiVp) {
    this.rootView = rootView;
    this.aiMaster = aiMaster;
    this.aiNumber = aiNumber;
    this.aiUnMaster = aiUnMaster;
    this.aiVp = aiVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ai_master;
      TextView aiMaster = ViewBindings.findChildViewById(rootView, id);
      if (aiMaster == null) {
        break missingId;
      }

      id = R.id.ai_number;
      TextView aiNumber = ViewBindings.findChildViewById(rootView, id);
      if (aiNumber == null) {
        break missingId;
      }

      // Example: if only ai_un_master is missing, the first two lookups succeed and id holds
      // R.id.ai_un_master at the break. ai_vp is then never looked up.
      id = R.id.ai_un_master;
      TextView aiUnMaster = ViewBindings.findChildViewById(rootView, id);
      if (aiUnMaster == null) {
        break missingId;
      }

      id = R.id.ai_vp;
      ViewPager2 aiVp = ViewBindings.findChildViewById(rootView, id);
      if (aiVp == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityInformationBinding((LinearLayout) rootView, aiMaster, aiNumber,
          aiUnMaster, aiVp);
    }
    // getResourceName yields the package:type/entry form, ending in id/ai_un_master for the case
    // above. It throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
