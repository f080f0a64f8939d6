/*
 * Binds layout tk_zx_fragment_ai_report_child to an object that holds its root ScrollView and 26
 * typed view references, 25 of them found among the root's descendants. The inflate overloads
 * create the tree and delegate to bind. bind resolves the ids one after another and either returns
 * a complete instance or throws an exception naming the first missing id. The root appears twice,
 * as the private rootView and as the public scrollBottom field, and both point at the same
 * ScrollView. Every field is fixed at construction.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.weight.FontTextView;

/**
 * Instances come only from bind, through the private constructor; binding the same tree twice
 * yields two objects over the same views.
 */
public final class TkZxFragmentAiReportChildBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the received view to ScrollView after the first 16 lookups, so
   * a root of another type fails there with ClassCastException before the remaining lookups run.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as plain View, so the layout may use any View subclass for correct_tag and this
   * assignment never fails on type.
   */
  @NonNull
  public final View correctTag;

  @NonNull
  public final FrameLayout flImgAnalysis;

  @NonNull
  public final FrameLayout flStem;

  @NonNull
  public final FrameLayout flVideoAnalysis;

  @NonNull
  public final ImageView ivAudioImg;

  @NonNull
  public final ImageView ivImgAnalysis;

  @NonNull
  public final ImageView ivPlayVoiceImage;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final LinearLayout llAudioRoot;

  @NonNull
  public final LinearLayout llCommentRoot;

  @NonNull
  public final LinearLayout llCorrectRoot;

  @NonNull
  public final LinearLayout llImgRoot;

  @NonNull
  public final LinearLayout llPlayVoiceRoot;

  @NonNull
  public final LinearLayout llVideoRoot;

  @NonNull
  public final RelativeLayout rlAudio;

  /**
   * Holds the root view itself, the same object as rootView, not a separate descendant.
   */
  @NonNull
  public final ScrollView scrollBottom;

  @NonNull
  public final TextView tvAnalysisYourAnswer;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final FontTextView tvCorrectContent;

  @NonNull
  public final FontTextView tvCorrectContentAll;

  @NonNull
  public final FontTextView tvCorrectScore;

  @NonNull
  public final FontTextView tvCorrectTotalScore;

  @NonNull
  public final TextView tvPlayVoice;

  @NonNull
  public final TextView tvStandardAnswer;

  @NonNull
  public final TextView tvStem;

  /**
   * Copies the references as given; the null checks were already done in bind.
   */
  private TkZxFragmentAiReportChildBinding(@NonNull ScrollView rootView, @NonNull View correctTag,
      @NonNull FrameLayout flImgAnalysis, @NonNull FrameLayout flStem,
      @NonNull FrameLayout flVideoAnalysis, @NonNull ImageView ivAudioImg,
      @NonNull ImageView ivImgAnalysis, @NonNull ImageView ivPlayVoiceImage,
      @NonNull ImageView ivVideoBg, @NonNull ImageView ivVideoStart,
      @NonNull LinearLayout llAudioRoot, @NonNull LinearLayout llCommentRoot,
      @NonNull LinearLayout llCorrectRoot, @NonNull LinearLayout llImgRoot,
      @NonNull LinearLayout llPlayVoiceRoot, @NonNull LinearLayout llVideoRoot,
      @NonNull RelativeLayout rlAudio, @NonNull ScrollView scrollBottom,
      @NonNull TextView tvAnalysisYourAnswer, @NonNull TextView tvAudio,
      @NonNull FontTextView tvCorrectContent, @NonNull FontTextView tvCorrectContentAll,
      @NonNull FontTextView tvCorrectScore, @NonNull FontTextView tvCorrectTotalScore,
      @NonNull TextView tvPlayVoice, @NonNull TextView tvStandardAnswer, @NonNull TextView tvStem) {
    this.rootView = rootView;
    this.correctTag = correctTag;
    this.flImgAnalysis = flImgAnalysis;
    this.flStem = flStem;
    this.flVideoAnalysis = flVideoAnalysis;
    this.ivAudioImg = ivAudioImg;
    this.ivImgAnalysis = ivImgAnalysis;
    this.ivPlayVoiceImage = ivPlayVoiceImage;
    this.ivVideoBg = ivVideoBg;
    this.ivVideoStart = ivVideoStart;
    this.llAudioRoot = llAudioRoot;
    this.llCommentRoot = llCommentRoot;
    this.llCorrectRoot = llCorrectRoot;
    this.llImgRoot = llImgRoot;
    this.llPlayVoiceRoot = llPlayVoiceRoot;
    this.llVideoRoot = llVideoRoot;
    this.rlAudio = rlAudio;
    this.scrollBottom = scrollBottom;
    this.tvAnalysisYourAnswer = tvAnalysisYourAnswer;
    this.tvAudio = tvAudio;
    this.tvCorrectContent = tvCorrectContent;
    this.tvCorrectContentAll = tvCorrectContentAll;
    this.tvCorrectScore = tvCorrectScore;
    this.tvCorrectTotalScore = tvCorrectTotalScore;
    this.tvPlayVoice = tvPlayVoice;
    this.tvStandardAnswer = tvStandardAnswer;
    this.tvStem = tvStem;
  }

  /**
   * Returns the ScrollView that bind received, the same instance that is exposed as scrollBottom.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and takes no layout params from a
   * container.
   */
  @NonNull
  public static TkZxFragmentAiReportChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkZxFragmentAiReportChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent; a given
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.tk_zx_fragment_ai_report_child, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // The add happens before bind, so if bind then fails, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView whose descendants carry every id below, each with its declared
   * type.
   */
  @NonNull
  public static TkZxFragmentAiReportChildBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error below.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and landing on the
    // exception code.
    missingId: {
      id = R.id.correct_tag;
      // findChildViewById looks only below rootView and returns null for an absent id. A view of
      // the wrong class throws ClassCastException at the assignment instead.
      View correctTag = ViewBindings.findChildViewById(rootView, id);
      if (correctTag == null) {
        // Example: if correct_tag is absent, this first lookup fails with id set to
        // R.id.correct_tag, and the error names only it even when other ids are also missing.
        break missingId;
      }

      id = R.id.fl_img_analysis;
      FrameLayout flImgAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (flImgAnalysis == null) {
        break missingId;
      }

      id = R.id.fl_stem;
      FrameLayout flStem = ViewBindings.findChildViewById(rootView, id);
      if (flStem == null) {
        break missingId;
      }

      id = R.id.fl_video_analysis;
      FrameLayout flVideoAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (flVideoAnalysis == null) {
        break missingId;
      }

      id = R.id.iv_audio_img;
      ImageView ivAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioImg == null) {
        break missingId;
      }

      id = R.id.iv_img_analysis;
      ImageView ivImgAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivImgAnalysis == null) {
        break missingId;
      }

      id = R.id.iv_play_voice_image;
      ImageView ivPlayVoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVoiceImage == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageView ivVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.iv_video_start;
      ImageView ivVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStart == null) {
        break missingId;
      }

      id = R.id.ll_audio_root;
      LinearLayout llAudioRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAudioRoot == null) {
        break missingId;
      }

      id = R.id.ll_comment_root;
      LinearLayout llCommentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCommentRoot == null) {
        break missingId;
      }

      id = R.id.ll_correct_root;
      LinearLayout llCorrectRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectRoot == null) {
        break missingId;
      }

      id = R.id.ll_img_root;
      LinearLayout llImgRoot = ViewBindings.findChildViewById(rootView, id);
      if (llImgRoot == null) {
        break missingId;
      }

      id = R.id.ll_play_voice_root;
      LinearLayout llPlayVoiceRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPlayVoiceRoot == null) {
        break missingId;
      }

      id = R.id.ll_video_root;
      LinearLayout llVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (llVideoRoot == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, because findChildViewById searches only
      // the descendants of rootView and this field refers to the root itself.
      ScrollView scrollBottom = (ScrollView) rootView;

      id = R.id.tv_analysis_your_answer;
      TextView tvAnalysisYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisYourAnswer == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_correct_content;
      FontTextView tvCorrectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectContent == null) {
        break missingId;
      }

      id = R.id.tv_correct_content_all;
      FontTextView tvCorrectContentAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectContentAll == null) {
        break missingId;
      }

      id = R.id.tv_correct_score;
      FontTextView tvCorrectScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectScore == null) {
        break missingId;
      }

      id = R.id.tv_correct_total_score;
      FontTextView tvCorrectTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_play_voice;
      TextView tvPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVoice == null) {
        break missingId;
      }

      id = R.id.tv_standard_answer;
      TextView tvStandardAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardAnswer == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local handed to the constructor is
      // non-null.
      id = R.id.tv_stem;
      TextView tvStem = ViewBindings.findChildViewById(rootView, id);
      if (tvStem == null) {
        break missingId;
      }

      // Argument positions must match the constructor. Many neighbours share a type (five
      // ImageViews, six LinearLayouts, four FontTextViews), so a swapped pair would still compile.
      // The root is passed twice, once as rootView and once as scrollBottom.
      return new TkZxFragmentAiReportChildBinding((ScrollView) rootView, correctTag, flImgAnalysis,
          flStem, flVideoAnalysis, ivAudioImg, ivImgAnalysis, ivPlayVoiceImage, ivVideoBg,
          ivVideoStart, llAudioRoot, llCommentRoot, llCorrectRoot, llImgRoot, llPlayVoiceRoot,
          llVideoRoot, rlAudio, scrollBottom, tvAnalysisYourAnswer, tvAudio, tvCorrectContent,
          tvCorrectContentAll, tvCorrectScore, tvCorrectTotalScore, tvPlayVoice, tvStandardAnswer,
          tvStem);
    }
    // Reached only via a break. getResourceName yields a name of the form package:id/entry, for
    // example ending in id/tv_stem when tv_stem was the first id missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a layout and binding mismatch at bind time rather than
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
