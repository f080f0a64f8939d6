/*
 * Loads a practice report by uuid through a presenter and shows each report entry as a
 * ZxAIReportFragment page in a swipeable pager. The pages call back into this activity to move to
 * the next page or to play video, audio or text-to-speech. One popup player serves both video and
 * audio, and one TextToSpeech engine serves speech. The activity remembers which page last started
 * audio and which last started speech, and tells that page to pause when another page takes over
 * or playback ends. Popup and speech resources follow the activity lifecycle and are released in
 * onDestroy.
 */
package com.example.pktest.ai.ui;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.FkBaseActivity;
import com.example.pklibrary.fkBase.FkBaseAppCompatActivity;
import com.example.pklibrary.fkBase.FkBaseLazyFragment;
import com.example.pklibrary.fkBase.VPFragmentAdapter;
import com.example.pklibrary.fkBase.http.GsonUtils;
import com.example.pklibrary.fkBase.netstatus.NetUtils;
import com.example.pklibrary.fkBase.weight.XViewPager;
import com.example.pklibrary.utils.ToastUtils;
import com.example.pktest.ai.entity.ReportAIEntityDf;
import com.example.pktest.ai.net.ReportAIAIPresenterImpl;
import com.example.pktest.ai.net.ReportAIPresenter;
import com.example.pktest.ai.net.ReportAIView;
import com.example.pktest.ai.util.ZxVideoPopupWindow;

import java.util.ArrayList;
import java.util.Locale;

public class ZxAIReportActivity extends FkBaseActivity implements ViewPager.OnPageChangeListener, ReportAIView {

    /**
     * Extra key under which the caller passes the report uuid, read in getBundleExtras.
     */
    public static String UUID = "uuid";


    private ReportAIPresenter presenter;

    private XViewPager viewPager;
    private VPFragmentAdapter vpFragmentAdapter;

    private ZxVideoPopupWindow videoPop;

    private String uuId;
    /**
     * Index of the selected page, kept current by onPageSelected and used by cutNext.
     */
    private int currentPosition = 0;

    private TextToSpeech textToSpeech;
    /**
     * Index of the page that last started speech; it is also the page told to pause when another
     * page speaks.
     */
    private int speechPosition = 0;
    /**
     * Index of the page that last started audio, told to pause on completion or when another page
     * plays.
     */
    private int audioPosition = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zx_ai_report;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        uuId = extras.getString(UUID);
    }

    @Override
    protected void initViewsAndEvents() {
        initView();

        initTextSpeech();

        initPlayerPop();

        initQuestion();
    }

    private void initView() {
        setTitle("刷题报告");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewPager = findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly instead of going through the default handling.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化试题
     */
    private void initQuestion() {
        // The presenter is created once and reused by the retry listeners below.
        if (presenter == null) {
            presenter = new ReportAIAIPresenterImpl(mContext, this);
        }

        if (NetUtils.isNetworkConnected(mContext)) {
            if (mToolbar != null) {
                // Posting with zero delay runs the load on a later main-loop pass instead of
                // inline; it is skipped if there is no toolbar.
                mToolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, uuId);
                    }
                }, 0);
            }
        } else {
            // Offline: shows the network error view, and tapping it retries the same load.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG, uuId);
                }
            });
        }
    }

    @Override
    public void getReport(ArrayList<ReportAIEntityDf> list) {
        // A null or empty list leaves the pager without an adapter. Each entry is passed as JSON
        // along with its index.
        if (list !=null && list.size()>0){
            ArrayList<FkBaseLazyFragment> fragments = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                fragments.add(ZxAIReportFragment.getInstance(GsonUtils.getJson(list.get(i)), i));
            }
            // Keeping all pages alive means adapter indexes used later by playAudio,
            // speechStartStop and the listeners point to fragments that still hold their play
            // state.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setEnableScroll(true);
            vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(vpFragmentAdapter);
        }
    }

    @Override protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override protected FkBaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override protected View getLoadingTargetView() {
        return findViewById(2131296866);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        currentPosition = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override protected void onNetworkDisConnected() {

    }

    @Override
    public void showError(String errorText) {
        toggleShowError(true, errorText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, uuId);
            }
        });
    }

    public void cutNext() {
        // Example with 3 pages: at index 2 a toast says it is the last one, at index 1 the pager
        // moves to index 2.
        if (currentPosition < vpFragmentAdapter.getCount()) {
            if (currentPosition == vpFragmentAdapter.getCount()-1) {
                showToast("已经是最后一题");
            } else {
                viewPager.setCurrentItem(currentPosition+1);
            }
        }
    }

    private void initPlayerPop() {
        if(videoPop == null) {
            videoPop  = new ZxVideoPopupWindow(mContext);
            // Closing the popup pauses playback and undoes the 0.4 dimming applied in playVideo.
            videoPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    videoPop.pause();
                    setBackgroundAlpha(1.0f);
                }
            });
            // Tells the page that started the audio that playback finished, so its audio state is
            // reset.
            videoPop.setOnCompletionListener(new ZxVideoPopupWindow.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    ZxAIReportFragment fragment = (ZxAIReportFragment) vpFragmentAdapter.getItem(audioPosition);
                    fragment.pauseAudio();
                }
            });
        }
    }

    public void playVideo(String url) {
        setBackgroundAlpha(0.4f);
        videoPop.play(url);
        videoPop.showAtLocation((View) findViewById(2131296866), Gravity.CENTER, 0, 0);
    }

    /**
     * Audio uses the same popup player without showing it. Example: page 0 is playing and page 2
     * calls this; page 0 gets pauseAudio, then audioPosition becomes 2.
     */
    public void playAudio(int position, String url) {
        if(videoPop != null) {
            videoPop.play(url);
            if(position != audioPosition){
                ZxAIReportFragment fragment = (ZxAIReportFragment) vpFragmentAdapter.getItem(audioPosition);
                fragment.pauseAudio();
            }
            audioPosition = position;
        }
    }

    /**
     * Any utterance in progress is stopped first, so flag false acts as a plain stop. The page
     * index is used as the utterance id, which lets onDone find the page again.
     */
    public void speechStartStop(int position, String content, boolean flag) {
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
            if (flag) {
                textToSpeech.speak(content,TextToSpeech.QUEUE_ADD,null,String.valueOf(position));
            }
            if(position != speechPosition){
                ZxAIReportFragment fragment = (ZxAIReportFragment) vpFragmentAdapter.getItem(speechPosition);
                fragment.pauseSpeech();
            }
            speechPosition = position;
        }
    }

    private void initTextSpeech(){
        // The engine starts asynchronously; Chinese is selected in onInit, and a toast tells the
        // user when that language is missing or not supported.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(Locale.CHINESE);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        ToastUtils.INSTANCE.showShortToast(mContext, "不支持语音朗读");
                    }
                } else {
                    Log.e("TAG", "初始化失败");
                }
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                Log.e("ttsListener: ","start"+utteranceId);
            }

            @Override
            public void onDone(String utteranceId) {
                Log.e("ttsListener: ","done"+utteranceId);
                // Progress callbacks from TextToSpeech arrive off the main thread, so the page
                // update is posted to the UI thread; the utterance id is parsed back into the page
                // index given in speechStartStop.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ZxAIReportFragment fragment = (ZxAIReportFragment) vpFragmentAdapter.getItem(Integer.parseInt(utteranceId));
                        fragment.pauseSpeech();
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                Log.e("ttsListener: ","error"+utteranceId);
            }
        });
    }

    @Override protected void onResume() {
        super.onResume();
        if (videoPop != null){
            videoPop.onActivityResume();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        if (videoPop != null) {
            videoPop.onActivityPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the popup player, then stops and shuts down the speech engine before the base
        // class tears down.
        if (videoPop != null) {
            videoPop.releaseVideo();
        }
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
