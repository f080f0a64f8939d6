/*
 * Binds the tk_zx_fragment_ai_question_child layout, whose root is a ScrollView, to an EditText,
 * two FrameLayouts and a TextView. The root itself is also exposed as scrollBottom. inflate builds
 * the tree and passes its root to bind. bind finds the four children by id and fills scrollBottom
 * from the root without a lookup. A missing child ends bind with a NullPointerException naming its
 * id.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class TkZxFragmentAiQuestionChildBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etSubZzAnswer;

  @NonNull
  public final FrameLayout flEditRoot;

  @NonNull
  public final FrameLayout flStem;

  /**
   * The same object that getRoot returns, because bind assigns the cast root to both.
   */
  @NonNull
  public final ScrollView scrollBottom;

  @NonNull
  public final TextView tvStem;

  private TkZxFragmentAiQuestionChildBinding(@NonNull ScrollView rootView,
      @NonNull EditText etSubZzAnswer, @NonNull FrameLayout flEditRoot,
      @NonNull FrameLayout flStem, @NonNull ScrollView scrollBottom, @NonNull TextView tvStem) {
    this.rootView = rootView;
    this.etSubZzAnswer = etSubZzAnswer;
    this.flEditRoot = flEditRoot;
    this.flStem = flStem;
    this.scrollBottom = scrollBottom;
    this.tvStem = tvStem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TkZxFragmentAiQuestionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkZxFragmentAiQuestionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which bind casts to ScrollView. A true
    // attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.tk_zx_fragment_ai_question_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkZxFragmentAiQuestionChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup but not for scrollBottom, so a later failure reports the
    // child that was actually missing. For example, if tv_stem is absent, the message names
    // tv_stem.
    missingId: {
      id = R.id.et_sub_zz_answer;
      EditText etSubZzAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etSubZzAnswer == null) {
        break missingId;
      }

      id = R.id.fl_edit_root;
      FrameLayout flEditRoot = ViewBindings.findChildViewById(rootView, id);
      if (flEditRoot == null) {
        break missingId;
      }

      id = R.id.fl_stem;
      FrameLayout flStem = ViewBindings.findChildViewById(rootView, id);
      if (flStem == null) {
        break missingId;
      }

      // The cast is done on the root itself with no lookup. It throws ClassCastException before
      // tv_stem is searched if the root is not a ScrollView.
      ScrollView scrollBottom = (ScrollView) rootView;

      id = R.id.tv_stem;
      TextView tvStem = ViewBindings.findChildViewById(rootView, id);
      if (tvStem == null) {
        break missingId;
      }

      // The root is cast a second time here. Both references point to the same view, so getRoot()
      // and scrollBottom are interchangeable.
      return new TkZxFragmentAiQuestionChildBinding((ScrollView) rootView, etSubZzAnswer,
          flEditRoot, flStem, scrollBottom, tvStem);
    }
    // This is reached only through a break, with id naming the first of the four looked-up
    // children that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
