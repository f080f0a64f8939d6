/*
 * Binds the activity_document_pdf layout, whose root is a RelativeLayout, and exposes a
 * CPDFReaderView, a CSearchReplaceToolbar and two AppCompatTextViews as final fields. inflate
 * delegates to bind, which finds each id in order and either constructs the binding or throws with
 * the resource name of the first missing id.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririzo.ui.reader.CPDFReaderView;
import com.example.pklibrary.R;
import com.example.pklibrary.utils.pdf.pdfsearch.CSearchReplaceToolbar;

public final class ActivityDocumentPdfBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout, so getRoot returns that narrower type instead of View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CPDFReaderView readerView;

  @NonNull
  public final CSearchReplaceToolbar searchView;

  @NonNull
  public final AppCompatTextView tvPageCount;

  @NonNull
  public final AppCompatTextView tvPageIndex;

  /**
   * Only bind calls this, after all four views were found.
   */
  private ActivityDocumentPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull CPDFReaderView readerView, @NonNull CSearchReplaceToolbar searchView,
      @NonNull AppCompatTextView tvPageCount, @NonNull AppCompatTextView tvPageIndex) {
    this.rootView = rootView;
    this.readerView = readerView;
    this.searchView = searchView;
    this.tvPageCount = tvPageCount;
    this.tvPageIndex = tvPageIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the RelativeLayout root rather than parent; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_document_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPdfBinding bind(@NonNull View rootView) {
    int id;
    // readerView is looked up first, so its absence is the one reported even when other ids are
    // missing too.
    missingId: {
      id = R.id.readerView;
      CPDFReaderView readerView = ViewBindings.findChildViewById(rootView, id);
      if (readerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      CSearchReplaceToolbar searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_page_count;
      AppCompatTextView tvPageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPageCount == null) {
        break missingId;
      }

      id = R.id.tv_page_index;
      AppCompatTextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type raises
      // ClassCastException.
      return new ActivityDocumentPdfBinding((RelativeLayout) rootView, readerView, searchView,
          tvPageCount, tvPageIndex);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
