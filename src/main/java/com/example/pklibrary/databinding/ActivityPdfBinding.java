/*
 * Binds the activity_pdf layout, a LinearLayout holding a single PDFView from the barteksc
 * pdfviewer library, so callers get that view typed. inflate produces the tree and bind checks
 * that the pdf id is present before building the object.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdf;

  /**
   * Private; bind is the only caller and passes a non-null pdf view.
   */
  private ActivityPdfBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdf) {
    this.rootView = rootView;
    this.pdf = pdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root itself is returned; when attaching,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing pdf id breaks out with id still set to it, which the error path below uses.
    missingId: {
      id = R.id.pdf;
      // The lookup result is cast to PDFView on assignment, so a view of another class under this
      // id throws ClassCastException.
      PDFView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      return new ActivityPdfBinding((LinearLayout) rootView, pdf);
    }
    // Builds the message from the resource name of the missing id and throws instead of returning
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
