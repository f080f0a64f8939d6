/*
 * Runs one practice volume. It loads the volume's questions and shows each as a
 * ZxAIQuestionFragment page in a swipeable pager, under a title bar with a timer and a draft
 * button; it also handles leaving and submitting. Extras from ZxAIListActivity give the volume id,
 * the page to resume on, whether to restore saved answers and an optional tip. On back, if any
 * answer was entered, a dialog can save each page's answers plus one summary record before
 * closing. A successful submit deletes those saved records and moves to the report screen with the
 * returned uuid.
 */
package com.example.pktest.ai.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.example.pklibrary.fkBase.FkBaseActivity;
import com.example.pklibrary.fkBase.FkBaseAppCompatActivity;
import com.example.pklibrary.fkBase.FkBaseLazyFragment;
import com.example.pklibrary.fkBase.VPFragmentAdapter;
import com.example.pklibrary.fkBase.http.GsonUtils;
import com.example.pklibrary.fkBase.netstatus.NetUtils;
import com.example.pklibrary.fkBase.util.Dialog;
import com.example.pklibrary.fkBase.weight.QuestionBarView;
import com.example.pklibrary.fkBase.weight.XViewPager;
import com.example.pklibrary.utils.SharePreferencesUtil;
import com.example.pktest.R;
import com.example.pktest.ai.db.DBQuestionHistoryEntity;
import com.example.pktest.ai.db.QuestionHistoryDao;
import com.example.pktest.ai.entity.DoQuestionEntity;
import com.example.pktest.ai.net.DoQuestionPresenter;
import com.example.pktest.ai.net.DoQuestionPresenterImpl;
import com.example.pktest.ai.net.DoQuestionView;

import java.util.ArrayList;

/**
 * 专项答题界面
 */

public class ZxAIQuestionActivity extends FkBaseActivity implements QuestionBarView.OnBarClickListener,
        ViewPager.OnPageChangeListener, DoQuestionView {


    /**
     * Bundle keys shared with ZxAIListActivity, which fills them when it opens this screen.
     */
    public static String VOLUME_ID = "volumeId";
    public static String LAST_POSITION = "lastPosition";
    public static String IS_CONTINUE = "isContinue";
    public static String TIP_STR = "tip_str";
    private QuestionBarView titleBar;
    private XViewPager viewPager;
    private ArrayList<DoQuestionEntity> questionList;
    private VPFragmentAdapter vpFragmentAdapter;
    /**
     * Set only in onPageSelected; cutNext reads it, and saveHistory stores it as the page to
     * resume.
     */
    private int currentPosition = 0;
    private DoQuestionPresenter presenter;
    private String volumeId;
    /**
     * Page to open first once questions arrive; getInt gives 0 when the extra is missing.
     */
    private int lastPosition = 0;
    private boolean isContinue = false;
    private String tipStr;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        volumeId = bundle.getString(VOLUME_ID);
        lastPosition = bundle.getInt(LAST_POSITION);
        isContinue = bundle.getBoolean(IS_CONTINUE);
        tipStr = bundle.getString(TIP_STR);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zx_ai_question;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl_all);
    }

    @Override
    protected FkBaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyToolbar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {

        // initQuestion posts its load on titleBar, so initView must find the views first; the tip
        // dialog is shown at once, while the posted load is still pending.
        initView();
        initQuestion();
        showTipDialog();
    }

    // 初始化控件
    private void initView() {
        titleBar = findViewById(R.id.iqb_title);
        viewPager = findViewById(R.id.vp);
        titleBar.showTimer();
        titleBar.addDraftView();
        titleBar.setListener(this);
        viewPager.addOnPageChangeListener(this);
        titleBar.getIqbBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to back(), so the default finish cannot skip the
        // unsaved-answer check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view, QuestionBarView.TYPE type) {
        if (type == QuestionBarView.TYPE.DRAFT) {
            Dialog.showPaintDialog(this);
        }
    }

    // 获取题库内的题目
    private void initQuestion() {
        if (presenter == null) {
            presenter = new DoQuestionPresenterImpl(mContext, ZxAIQuestionActivity.this);
        }
        if(NetUtils.isNetworkConnected(mContext)){
            //有网络
            if (titleBar != null) {
                // Even with a zero delay, the load runs on a later pass of the main thread, after
                // initViewsAndEvents has returned.
                titleBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG,volumeId);
                    }
                },0);
            }
        }else{
            //没网络
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新加载
                    presenter.loadData(TAG_LOG,volumeId);
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG,volumeId);
            }
        });
    }

    @Override
    public void getQuestions(ArrayList<DoQuestionEntity> listEntities) {
        // A null or empty result leaves vpFragmentAdapter null, and back() then closes the screen
        // without asking.
        if (listEntities != null && listEntities.size() > 0) {
            questionList = listEntities;
            // The timer starts only once there are questions to show.
            titleBar.getIqbTimer().startTimer();
            ArrayList<FkBaseLazyFragment> fragments = new ArrayList<>();
            for (int i = 0; i < questionList.size(); i++) {
                String gson = GsonUtils.getJson(questionList.get(i));
                // Each page gets its question as JSON plus a 1-based number and the total; for
                // example, the third of ten questions gets 3 and 10.
                ZxAIQuestionFragment fragment = ZxAIQuestionFragment.getInstance(gson,volumeId,i+1,questionList.size(),isContinue);

                fragments.add(fragment);
            }
            // Keeping every page alive offscreen means all fragments keep their views and entered
            // answers, which back, saveHistory and submitSuccess read page by page.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setEnableScroll(true);
            vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(vpFragmentAdapter);
            // Opens the resume page without a scroll animation.
            viewPager.setCurrentItem(lastPosition,false);
        }
    }


    /**
     * 下一题
     */
    public void cutNext() {
        // With five pages, currentPosition 4 shows the last-question toast, while currentPosition
        // 2 moves to page 3.
        if (currentPosition < vpFragmentAdapter.getCount()) {
            if (currentPosition == vpFragmentAdapter.getCount() - 1) {
                showToast("已经是最后一题");
            } else {
                viewPager.setCurrentItem(currentPosition + 1);
            }
        }
    }

    /**
     * 提交问答题
     */
    public void submit() {
        ZxAIQuestionFragment zxAIQuestionFragment = (ZxAIQuestionFragment) vpFragmentAdapter.getItem(0);
        presenter.submit(TAG_LOG,GsonUtils.getJson(zxAIQuestionFragment.getAnswers()));
    }

    @Override
    public void submitSuccess(String uuid) {
        // Removes the volume's summary record; each page then deletes its own stored answer, so
        // neither part of the saved progress remains after a submit.
        QuestionHistoryDao.deleteZxHistory(mContext,volumeId);
        //提交成功后要删除历史记录
        for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
            ZxAIQuestionFragment fragment = (ZxAIQuestionFragment) vpFragmentAdapter.getItem(i);
            fragment.deleteUserAnswerHistory();
        }
        Bundle bundle = new Bundle();
        bundle.putString(ZxAIReportActivity.UUID,uuid);
        // The report screen receives the uuid returned by submit under its UUID key.
        readyGoThenKill(ZxAIReportActivity.class,bundle);
    }

    /**
     * 点击返回按钮
     */
    private void back() {
        //检测是否答题过
        boolean hasAnswer = false;
        // Stops at the first page with an answer; if there are no pages or no answers, the screen
        // closes without saving.
        if (vpFragmentAdapter != null && vpFragmentAdapter.getCount() > 0) {
            for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
                ZxAIQuestionFragment zxchoiceQuestionFragment = (ZxAIQuestionFragment) vpFragmentAdapter.getItem(i);
                if (zxchoiceQuestionFragment.hasAnswer()) {
                    hasAnswer = true;
                    break;
                }
            }
        }

        if (hasAnswer) {
            Dialog.showCurrencyDialog(this, "确定要退出练习吗？", "确认返回", "继续做题", new Dialog.DialogClickListener() {
                @Override
                public void confirm() {

                }

                @Override
                public void cancel() {
                    // Only this dialog callback saves progress, and saveHistory finishes the
                    // screen once it is done.
                    saveHistory();
                }
            });
        } else {
            finish();
        }
    }

    private void saveHistory() {
        //保存历史记录
        if (vpFragmentAdapter != null && vpFragmentAdapter.getCount() > 0) {
            for (int i = 0; i < vpFragmentAdapter.getCount(); i++) {
                ZxAIQuestionFragment zxchoiceQuestionFragment = (ZxAIQuestionFragment) vpFragmentAdapter.getItem(i);
                zxchoiceQuestionFragment.saveUserAnswerHistory();
            }
        }
        // Any earlier summary for this volume is deleted before the new one is saved, so repeated
        // exits do not add extra records.
        QuestionHistoryDao.deleteZxHistory(mContext,volumeId);
        //保存整体信息
        DBQuestionHistoryEntity questionHistory = new DBQuestionHistoryEntity();
        questionHistory.setUserId(SharePreferencesUtil.INSTANCE.getUserId(mContext));
        questionHistory.setTimeStamp(System.currentTimeMillis());
        questionHistory.setZkgType("ZGT");
        questionHistory.setQuestionType("ZX_AI");
        questionHistory.setCorrectType("correct_type_ai");
        // The volume id is kept in spare1. questionList is set here because saveHistory is reached
        // only after a page reported an answer, and pages exist only after questions loaded.
        questionHistory.setSpare1(volumeId);
        questionHistory.setPosition(currentPosition);
        questionHistory.setSize(questionList.size());
        questionHistory.save();
        finish();

    }

    @Override
    protected void onDestroy() {
        // The timer is released before super.onDestroy; titleBar is set in initView.
        titleBar.getIqbTimer().release();
        super.onDestroy();
    }

    /**
     * 弹出说明
     */
    private void showTipDialog() {
        // A missing or empty tip shows nothing; ZxAIListActivity passes a tip only for unanswered
        // volumes.
        if(!TextUtils.isEmpty(tipStr)){
            Dialog.showCurrencyDialogSingle(this,tipStr,"确定",null);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
