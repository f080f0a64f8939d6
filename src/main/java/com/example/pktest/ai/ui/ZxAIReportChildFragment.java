/*
 * Shows one graded sub-item of an AI report: the stem, the user's answer, the standard answer, the
 * score and, on the last page only, an overall comment. A parent builds each instance through
 * getInstance, which puts the item into the arguments as JSON. initViewsAndEvents then turns that
 * back into dataEntity and fills the views. The voice button's on/off state lives on dataEntity. A
 * click flips that state, redraws the button and reports the new state to the ChildStatusListener,
 * whose owner may later reset it through pauseSpeech or pauseAudio.
 */
package com.example.pktest.ai.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.FkBaseFragment;
import com.example.pklibrary.fkBase.http.GsonUtils;
import com.example.pklibrary.fkBase.weight.FontTextView;
import com.example.pklibrary.utils.DensityUtil;
import com.example.pktest.ai.entity.ReportAIEntityDf;
import com.example.pktest.ai.util.SubjectiveHelper;

public class ZxAIReportChildFragment extends FkBaseFragment implements View.OnClickListener {

    private TextView tvStem; //题文

    private TextView tvYourAnswer; //你的答案

    private FontTextView tvCorrectScore; //得分

    private FontTextView tvCorrectTotalScore; //总分

    private LinearLayout llCorrectRoot; //批改容器

    private TextView tvCorrectContent; //批改的内容

    private LinearLayout llPlayVoiceRoot; //语音播放按钮容器

    private ImageView ivPlayVoiceImage; //语音播放状态图

    private TextView tvPlayVoice; //语音播放文字状态

    private TextView tvStandardAnswer; //标准答案

    private LinearLayout llAudioRoot; //音频播放容器

    private TextView tvAudio; //音频播放文本

    private ImageView ivAudioImg; //音频播放按钮

    private RelativeLayout rlAudio; //音频播放点击容器

    private LinearLayout llVideoRoot; //视频播放容器

    private ImageView ivVideoBg; //视频播放背景图

    private ImageView ivVideoStart; //视频播放开始按钮

    private LinearLayout llImageRoot; //图片解析容器

    private FrameLayout flImgAnalysis; //图片解析布局

    private ImageView ivImageAnalysis; //图片解析图

    private LinearLayout llCommentRoot; //整体点评容器

    private FontTextView tvCorrectAll; //整体点评

    private View correctTag; //整体点评竖线

    /**
     * Parsed from the "data" argument in init; it also carries the speech and audio playing flags
     * that the click and pause methods toggle.
     */
    private ReportAIEntityDf.DetailesZgsBean dataEntity;

    /**
     * Screen width minus 40dp, used to size the video frame; set in initView.
     */
    private int finalWidth;

    /**
     * Text for the overall comment block; it is shown only when isLast is true and this text is
     * non-empty.
     */
    private String commentAll; //整体点评

    private boolean isLast;

    private ChildStatusListener childStatusListener;

    /**
     * The caller gives the item already serialized to JSON; the flag marks whether this is the
     * final page, the only one allowed to show the overall comment.
     */
    public static ZxAIReportChildFragment getInstance(String name, String data, String comment, boolean isLast) {
        ZxAIReportChildFragment fragment = new ZxAIReportChildFragment();
        fragment.setName(name);
        Bundle bundles = new Bundle();
        bundles.putString("data", data);
        bundles.putString("commentAll", comment);
        bundles.putBoolean("isLast", isLast);
        fragment.setArguments(bundles);
        return fragment;
    }

    /**
     * The order matters: init fills commentAll, isLast and dataEntity, initView reads isLast and
     * commentAll, and initData reads dataEntity.
     */
    @Override
    protected void initViewsAndEvents() {
        init();
        initView();
        initData();
    }

    private void init() {
        // Relies on arguments set by getInstance; a fragment created without them has null
        // arguments and fails here.
        String data = getArguments().getString("data");
        commentAll = getArguments().getString("commentAll");
        isLast = getArguments().getBoolean("isLast");
        dataEntity = (ReportAIEntityDf.DetailesZgsBean) GsonUtils.getResultObject(data, ReportAIEntityDf.DetailesZgsBean.class);
    }

    private void initView() {
        tvStem = view.findViewById(R.id.tv_stem);
        tvYourAnswer = view.findViewById(R.id.tv_your_answer);
        tvCorrectScore = view.findViewById(R.id.tv_correct_score);
        tvCorrectTotalScore = view.findViewById(R.id.tv_correct_total_score);
        llCorrectRoot = view.findViewById(R.id.ll_correct_root);
        tvCorrectContent = view.findViewById(R.id.tv_correct_content);
        llPlayVoiceRoot = view.findViewById(R.id.ll_play_voice_root);
        ivPlayVoiceImage = view.findViewById(R.id.iv_play_voice_image);
        tvPlayVoice = view.findViewById(R.id.tv_play_voice);
        tvStandardAnswer = view.findViewById(R.id.tv_standard_answer);
        llAudioRoot = view.findViewById(R.id.ll_audio_root);
        tvAudio = view.findViewById(R.id.tv_audio);
        ivAudioImg = view.findViewById(R.id.iv_audio_img);
        rlAudio = view.findViewById(R.id.rl_audio);

        llVideoRoot = view.findViewById(R.id.ll_video_root);
        FrameLayout flVideo = view.findViewById(R.id.fl_video);
        ivVideoBg = view.findViewById(R.id.iv_video_bg);
        ivVideoStart = view.findViewById(R.id.iv_video_start);
        llImageRoot = view.findViewById(R.id.ll_image_root);
        flImgAnalysis = view.findViewById(R.id.fl_img_analysis);
        ivImageAnalysis = view.findViewById(R.id.iv_image_analysis);
        llCommentRoot = view.findViewById(R.id.ll_comment_root);
        tvCorrectAll = view.findViewById(R.id.tv_correct_all);
        correctTag = view.findViewById(R.id.correct_tag);

        // The audio and video click areas are registered as well, but only the voice button has a
        // working branch in onClick.
        tvPlayVoice.setOnClickListener(this);
        rlAudio.setOnClickListener(this);
        ivVideoStart.setOnClickListener(this);

        // For example, ZxAIReportFragment always passes an empty comment, so this block stays
        // hidden even on the last page.
        if (isLast) {
            if (TextUtils.isEmpty(commentAll)) {
                llCommentRoot.setVisibility(View.GONE);
            } else {
                llCommentRoot.setVisibility(View.VISIBLE);
                tvCorrectAll.setText(commentAll);
            }
        } else {
            llCommentRoot.setVisibility(View.GONE);
        }

        // For example, on a 1080px-wide screen at 3x density, 40dp is 120px, so finalWidth is 960.
        finalWidth = ScreenUtils.getScreenWidth() -  DensityUtil.INSTANCE.dp2px(mContext, 40);

        // The height is 0.563 of the width: 960 gives (int) 540.48, which is 540. The 20dp margin
        // on each side takes up the 40dp subtracted above.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(finalWidth, (int) ((double) finalWidth * 0.563));
        layoutParams.setMargins(DensityUtil.INSTANCE.dp2px(mContext, 20), 0,DensityUtil.INSTANCE.dp2px(mContext, 20), 0);
        flVideo.setLayoutParams(layoutParams);
    }

    private void initData() {
        tvStem.setText(dataEntity.getContent());
        //标准答案
        SubjectiveHelper.setZxStandardAnswerAI(false, tvStandardAnswer, dataEntity.getAnswerAi());
        SubjectiveHelper.setZxUserAnswerAITop(tvYourAnswer, dataEntity.getUserAnswerAi());

        // The score and total are shown as two pieces, for example userScore 7 and score 10 give
        // "7" and " /10".
        tvCorrectScore.setText(String.valueOf(dataEntity.getUserScore()));
        tvCorrectTotalScore.setText(" /" + dataEntity.getScore());
    }

    @Override
    public void onClick(View view) {
        // Without a listener the click is ignored entirely: the play flag is not flipped and the
        // button is not redrawn.
        if (view.getId() == R.id.tv_play_voice) {
            if (childStatusListener != null) {
                // The flag is updated before setSpeechImage so the button reflects the new state.
                // getAnswerAi() is passed as the url argument along with the new state.
                if (dataEntity.isPlay()) {
                    dataEntity.setPlay(false);
                    setSpeechImage();
                    childStatusListener.onSpeechClick(dataEntity.getAnswerAi(), false);
                } else {
                    dataEntity.setPlay(true);
                    setSpeechImage();
                    childStatusListener.onSpeechClick(dataEntity.getAnswerAi(), true);
                }
            }
        } else if (view.getId() == R.id.rl_audio) {
        } else if (view.getId() == R.id.iv_video_start) {
        }
    }

    /**
     * Resets the button only if it is playing and does not notify the listener, so a parent can
     * call this on every page without starting a new round of callbacks.
     */
    public void pauseSpeech() {
        if (dataEntity.isPlay()) {
            dataEntity.setPlay(false);
            setSpeechImage();
        }
    }

    /**
     * Playing shows an animated GIF from the app's assets loaded with Glide; stopped shows the
     * static voice icon.
     */
    private void setSpeechImage() {
        if (dataEntity.isPlay()) {
            Glide.with(mContext).asGif().load("file:///android_asset/voice_playing.gif").into(ivPlayVoiceImage);
            tvPlayVoice.setText("暂停播放");
        } else {
            ivPlayVoiceImage.setImageDrawable(getResources().getDrawable(R.mipmap.tk_icon_question_voice));
            tvPlayVoice.setText("语音播放");
        }
    }

    /**
     * Same pattern as pauseSpeech, using the separate audio flag; in this file setAudioImage is
     * reached only from here.
     */
    public void pauseAudio() {
        if (dataEntity.isAudioPlay()) {
            dataEntity.setAudioPlay(false);
            setAudioImage();
        }
    }

    private void setAudioImage() {
        if (dataEntity.isAudioPlay()) {
            ivAudioImg.setImageDrawable(getResources().getDrawable(R.mipmap.tk_icon_voice_pause));
        } else {
            ivAudioImg.setImageDrawable(getResources().getDrawable(R.mipmap.tk_icon_voice_start));
        }
    }


    public void setChildStatusListener(ChildStatusListener childStatusListener) {
        this.childStatusListener = childStatusListener;
    }

    /**
     * Implemented by ZxAIReportFragment, which forwards these events to the hosting activity.
     */
    protected interface ChildStatusListener {
        void onSpeechClick(String url, boolean state);

        void onVideoClick(String url);

        void onAudioClick(String url);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.zx_ai_report_child_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
