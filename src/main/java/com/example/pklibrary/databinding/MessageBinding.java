package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * A view binding for the {@code message} layout resource file.
 */
public final class MessageBinding implements ViewBinding {
  /** The root view. */
  private final LinearLayout rootView;

  /**
   * 图标
   */
  @NonNull
  public final ImageView messageIcon;

  /**
   * 提示信息
   */
  @NonNull
  public final TextView messageInfo;

  /**
   * Private, so instances come only from bind, after both views were found.
   */
  private MessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView messageIcon,
      @NonNull TextView messageInfo) {
    this.rootView = rootView;
    this.messageIcon = messageIcon;
    this.messageInfo = messageInfo;
  }

  /**
   * Gets the root view.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the given context.
   */
  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_* attributes on the root element are dropped.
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
  public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent is used for layout params only. Attaching is done below so that bind always gets
    // the inflated root.
    View view = inflater.inflate(R.layout.message, root, false);
    if (attachToRoot) {
      // Throws NullPointerException if root is null while attachToRoot is true.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given View, which has the layout {@code message}, to a new instance of the binding
   * class with its associated root view.
   * <p>
   * The following field will be bound:
   * <ul>
   * <li>{@link MessageBinding#messageIcon}:
   * {@code id/message_icon}
   * </li>
   * <li>{@link MessageBinding#messageInfo}:
   * {@code id/message_info}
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
  public static MessageBinding bind(@NonNull View rootView) {
    int id;
    // message_icon is checked before message_info. If both are missing, only message_icon is
    // reported.
    missingId: {
      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_info;
      TextView messageInfo = ViewBindings.findChildViewById(rootView, id);
      if (messageInfo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new MessageBinding((LinearLayout) rootView, messageIcon, messageInfo);
    }
    // The name has the form "package:id/message_info" for whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
