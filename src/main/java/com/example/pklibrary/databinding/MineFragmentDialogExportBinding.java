package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * A view binding for the {@code mine_fragment_dialog_export} layout resource file.
 */
public final class MineFragmentDialogExportBinding implements ViewBinding {
  /** The root view. */
  private final RelativeLayout rootView;

  /**
   * 关闭导出按钮
   */
  @NonNull
  public final ImageView exportExit;

  /**
   * 确定导出按钮
   */
  @NonNull
  public final TextView exportOut;

  /**
   * 导出前布局
   */
  @NonNull
  public final LinearLayout exportParent;

  /**
   * 导出列表
   */
  @NonNull
  public final RecyclerView exportRecyclerView;

  /**
   * 导出标题
   */
  @NonNull
  public final TextView exportTitle;

  /**
   * 复制按钮
   */
  @NonNull
  public final TextView successCopy;

  /**
   * 导出成功布局
   */
  @NonNull
  public final LinearLayout successParent;

  /**
   * 导出成功1
   */
  @NonNull
  public final TextView successText1;

  /**
   * 导出成功2
   */
  @NonNull
  public final TextView successText2;

  /**
   * 导出成功标题
   */
  @NonNull
  public final TextView successTitle;

  /**
   * 导出webUrl
   */
  @NonNull
  public final TextView successUrl;

  /**
   * Private, so instances come only from bind, after all eleven views were found. Every field is
   * final.
   */
  private MineFragmentDialogExportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView exportExit, @NonNull TextView exportOut,
      @NonNull LinearLayout exportParent, @NonNull RecyclerView exportRecyclerView,
      @NonNull TextView exportTitle, @NonNull TextView successCopy,
      @NonNull LinearLayout successParent, @NonNull TextView successText1,
      @NonNull TextView successText2, @NonNull TextView successTitle,
      @NonNull TextView successUrl) {
    this.rootView = rootView;
    this.exportExit = exportExit;
    this.exportOut = exportOut;
    this.exportParent = exportParent;
    this.exportRecyclerView = exportRecyclerView;
    this.exportTitle = exportTitle;
    this.successCopy = successCopy;
    this.successParent = successParent;
    this.successText1 = successText1;
    this.successText2 = successText2;
    this.successTitle = successTitle;
    this.successUrl = successUrl;
  }

  /**
   * Gets the root view.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the given context.
   */
  @NonNull
  public static MineFragmentDialogExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the given context and adds it to {@code root}. If
   * {@code attachToRoot} is {@code true}, adds the newly inflated view hierarchy as a child of
   * {@code root}.
   *
   * @param inflater The inflater used to inflate the new hierarchy.
   * @param root Optional root to be the parent of the generated hierarchy.
   * @param attachToRoot If true, adds the new hierarchy as a child of the given root parameter.
   */
  @NonNull
  public static MineFragmentDialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout params. Attaching is done below, so the value bound is always the
    // inflated root and never the parent.
    View view = inflater.inflate(R.layout.mine_fragment_dialog_export, root, false);
    if (attachToRoot) {
      // A null root with attachToRoot true throws NullPointerException here.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given View, which has the layout {@code mine_fragment_dialog_export}, to a new
   * instance of the binding class with its associated root view.
   * <p>
   * The following field will be bound:
   * <ul>
   * <li>{@link MineFragmentDialogExportBinding#exportExit}:
   * {@code id/export_exit}
   * </li>
   * <li>{@link MineFragmentDialogExportBinding#exportOut}:
   * {@code id/export_out}
   * </li>
   * <li>{@link MineFragmentDialogExportBinding#exportParent}:
   * {@code id/export_parent}
   * </li>
   * <li>{@link MineFragmentDialogExportBinding#exportRecyclerView}:
   * {@code id/export_recyclerView}
   * </li>
   * <li>{@link MineFragmentDialogExportBinding#exportTitle}:
   * {@code id/export_title}
   * </li>
   * <li>{@link MineFragmentDialogExportBinding#successCopy}:
   * {@code id/success_copy}
   * </li>
   * <li>{@link MineFragmentDialogExportBinding#successParent}:
   * {@code id/success_parent}
   * </li>
   * <li>{@link MineFragmentDialogExportBinding#successText1}:
   * {@code id/success_text1}
   * </li>
   * <li>{@link MineFragmentDialogExportBinding#successText2}:
   * {@code id/success_text2}
   * </li>
   * <li>{@link MineFragmentDialogExportBinding#successTitle}:
   * {@code id/success_title}
   * </li>
   * <li>{@link MineFragmentDialogExportBinding#successUrl}:
   * {@code id/success_url}
   * </li>
   * </ul>
   *
   * @param rootView The root view of the inflated binding layout. Does NOT have to be at least
   *   the root element of the XML layout file, but it should represent an ancestral
   *   View of all views included in the XML layout file.
   * @return An instance of the generated binding class.
   * @throws NullPointerException if {@code rootView} is null or a bound view is not found.
   */
  @NonNull
  public static MineFragmentDialogExportBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in field order and stop at the first miss. If several views are
    // absent, only the earliest ID appears in the exception.
    missingId: {
      id = R.id.export_exit;
      ImageView exportExit = ViewBindings.findChildViewById(rootView, id);
      if (exportExit == null) {
        break missingId;
      }

      id = R.id.export_out;
      TextView exportOut = ViewBindings.findChildViewById(rootView, id);
      if (exportOut == null) {
        break missingId;
      }

      id = R.id.export_parent;
      // exportParent and successParent are both required. Each must exist in the layout even
      // though only one may be shown at a time.
      LinearLayout exportParent = ViewBindings.findChildViewById(rootView, id);
      if (exportParent == null) {
        break missingId;
      }

      id = R.id.export_recyclerView;
      // The ID keeps its mixed case, export_recyclerView. The view there must be an androidx
      // RecyclerView, or the assignment throws ClassCastException.
      RecyclerView exportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exportRecyclerView == null) {
        break missingId;
      }

      id = R.id.export_title;
      TextView exportTitle = ViewBindings.findChildViewById(rootView, id);
      if (exportTitle == null) {
        break missingId;
      }

      id = R.id.success_copy;
      TextView successCopy = ViewBindings.findChildViewById(rootView, id);
      if (successCopy == null) {
        break missingId;
      }

      id = R.id.success_parent;
      LinearLayout successParent = ViewBindings.findChildViewById(rootView, id);
      if (successParent == null) {
        break missingId;
      }

      id = R.id.success_text1;
      TextView successText1 = ViewBindings.findChildViewById(rootView, id);
      if (successText1 == null) {
        break missingId;
      }

      id = R.id.success_text2;
      TextView successText2 = ViewBindings.findChildViewById(rootView, id);
      if (successText2 == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // This is the last lookup, so a failure here means the other ten views were found.
      id = R.id.success_url;
      TextView successUrl = ViewBindings.findChildViewById(rootView, id);
      if (successUrl == null) {
        break missingId;
      }

      // Fails with ClassCastException unless rootView is a RelativeLayout.
      return new MineFragmentDialogExportBinding((RelativeLayout) rootView, exportExit, exportOut,
          exportParent, exportRecyclerView, exportTitle, successCopy, successParent, successText1,
          successText2, successTitle, successUrl);
    }
    // For example, if only success_url is absent, the message ends in "id/success_url".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
