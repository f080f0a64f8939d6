/*
 * Runs one objective-question session: it gets question ids from a saved record, a law or chapter,
 * a comma list or a volume, fetches the questions, and shows one ObjectiveTestFragment per
 * question in a ViewPager2, with a card fragment for jumping between them. The extras set the mode
 * flags (analysis page type, law test, random test, AI question). Those flags decide whether the
 * countdown runs, what the next button says and what it does. Paging adds the seconds spent to the
 * question being left. Exiting after answering can save position, countdown and answers as JSON
 * under a "question_ids_" key, and submitting clears that key and opens the report page.
 */
package com.example.pklibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.example.pklibrary.R;
import com.example.pklibrary.bean.ObjTestIdEntity;
import com.example.pklibrary.bean.ObjTestLastEntity;
import com.example.pklibrary.bean.ObjTestQuestionEntity;
import com.example.pklibrary.bean.RequestCollectEntity;
import com.example.pklibrary.bean.RequestZjEntity;
import com.example.pklibrary.fkBase.FkBaseActivity;
import com.example.pklibrary.fkBase.FkBaseAppCompatActivity;
import com.example.pklibrary.fkBase.FkBaseLazyFragment;
import com.example.pklibrary.fkBase.VP2FragmentAdapter;
import com.example.pklibrary.fkBase.http.GsonUtils;
import com.example.pklibrary.fkBase.netstatus.NetUtils;
import com.example.pklibrary.fkBase.timer.OnCountDownTimerListener;
import com.example.pklibrary.fkBase.timer.TimerView;
import com.example.pklibrary.fkBase.util.Dialog;
import com.example.pklibrary.fkBase.util.StrUtil;
import com.example.pklibrary.fragment.MainFragment;
import com.example.pklibrary.fragment.ObjQuestionCardFragment;
import com.example.pklibrary.fragment.ObjectiveTestFragment;
import com.example.pklibrary.statistics.HdStatisticsUtils;
import com.example.pklibrary.utils.CommonSp;
import com.example.pklibrary.utils.ObjHelper;
import com.example.pklibrary.utils.SharePreferencesUtil;
import com.example.pklibrary.utils.ToastUtils;
import com.example.pklibrary.utils.dialog.CommonDialog;
import com.example.pklibrary.weight.DragLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class ObjectiveTestActivity extends FkBaseActivity implements View.OnClickListener, OnCountDownTimerListener {

    /**
     * Only "page_type_analysis" is ever compared; getBundleExtras falls back to
     * "page_type_question" when the extra is absent.
     */
    private String pageType;  //页面类型
    private String volume;   //卷子ID
    /**
     * Despite the name this holds a JSON ObjTestLastEntity (position, remaining countdown, ids
     * with answers and use times), and initData parses it to resume.
     */
    private String lastIds;  //上次退出时,未完成的题ID集合
    private String lawId;     // lawID
    private boolean isLawTest; // 法条测试
    /**
     * In random mode analysis is decided per question by its isShowAnalysis flag rather than by
     * pageType; see isAnalysis.
     */
    private boolean isRandomTest; // 随机刷卷
    private boolean isAiQuestion; // ai开卷

    private ImageButton ivBack;       //返回
    private ImageView ivCollect;    //收藏
    private ImageView ivMenu;      //卡片
    private TextView tvQType;     //题目类型
    private TextView tvQYear;     //题目年份
    private TextView tvQPosition;  //题目位置
    private TextView tvQSize;    //题目总数
    private ViewPager2 vp;
    private TextView tvNext;      //题目切换,提交按钮
    private FrameLayout flCard;    //答题卡片
    private TimerView timer;      //倒计时
    private ImageView ivTimer;    //倒计时 图标

    private RelativeLayout dragContent;
    private DragLayout dragLayout;
    private ImageView ivAI;
    private ImageView close;

    /**
     * One fragment per question, in the same order as questionList, so an index into one is valid
     * for the other.
     */
    private ArrayList<FkBaseLazyFragment> fragments;
    private int currentPosition = 0;   //当前位置
    private ArrayList<ObjTestQuestionEntity> questionList;
    /**
     * Stays null until the first onPageSelected, and setUseTime and collect do nothing while it is
     * null.
     */
    private ObjTestQuestionEntity currentEntity; //当前题目实体
    private ObjQuestionCardFragment cardFragment;

    /**
     * Reset when the pager is built and on every page change that credits time, so each interval
     * is counted once.
     */
    private long startTime;     //答题用时,起始时间
    /**
     * Zero means no jump, so initViewPager stays on the first question.
     */
    private int lastPosition;      //上次退出时的位置
    /**
     * Zero means no saved countdown, so initViewPager uses the default exam length instead.
     */
    private int countDownTime;      //上次退出时剩余的倒计时
    /**
     * Last value passed to onTick; exit stores it, cast to int, as the resume countdown.
     */
    private long currentTime = 0;   //当前的倒计时
    private String chapterId; //章节测试有这个

    /**
     * Comma-separated question ids used only in random mode; defaults to "" so initTest shows
     * "暂无数据".
     */
    private String testIds;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_objective_test;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl_card);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog in case a fetch is still pending, then calls release on the
        // timer view before the activity goes away.
        hideDialogLoading();
        if (timer != null) {
            timer.release();
        }
        super.onDestroy();
    }

    @Override
    protected FkBaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyToolbar() {
        return false;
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
    protected void getBundleExtras(Bundle extras) {
        pageType = extras.getString("page_Type", "page_type_question");
        volume = extras.getString("volume");
        lastIds = extras.getString("question_ids");
        lawId = extras.getString("lawId");
        chapterId = extras.getString("chapterId");
        isLawTest = extras.getBoolean("isLawTest", false);
        isRandomTest = extras.getBoolean("isRandomTest", false);
        testIds = extras.getString("test_ids", "");
        isAiQuestion = extras.getBoolean("isAiQuestion", false);
    }

    @Override
    protected void initViewsAndEvents() {
        // Views must exist before the card fragment is added to fl_card, and both before data
        // arrives, because the fetch callbacks use vp, tvQSize and timer.
        initView();
        initCard();
        initData();
    }

    private void initView() {
        close = findViewById(R.id.close);
        dragLayout = findViewById(R.id.drag_layout);
        dragContent = findViewById(R.id.ll_drag_content);
        ivAI = findViewById(R.id.tvAi);
        ivBack = findViewById(R.id.iv_back);
        ivTimer = findViewById(R.id.iqb_time_icon);
        timer = findViewById(R.id.iqb_timer);
        TextView tv_title = findViewById(R.id.tv_title);
        ivCollect = findViewById(R.id.iv_collect);
        ivMenu = findViewById(R.id.iv_menu);
        tvQType = findViewById(R.id.tv_question_type);
        tvQYear = findViewById(R.id.tv_question_year);
        tvQPosition = findViewById(R.id.tv_question_position);
        tvQSize = findViewById(R.id.tv_question_size);
        vp = findViewById(R.id.viewpager);
        tvNext = findViewById(R.id.tv_next);
        flCard = findViewById(R.id.fl_card);

        ivBack.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        // questionList is still null here, so isAnalysis() is false for random tests, and only
        // isRandomTest hides the timer for them.
        ivTimer.setVisibility(isAnalysis() || isRandomTest ? View.GONE : View.VISIBLE);
        timer.setVisibility(isAnalysis() || isRandomTest ? View.GONE : View.VISIBLE);
        tv_title.setVisibility(isAnalysis() ? View.VISIBLE : View.GONE);
        ivMenu.setVisibility(isRandomTest ? View.GONE : View.VISIBLE);

        boolean isShow = CommonSp.INSTANCE.isAvatarShow();
        String token = MainFragment.Companion.getFkToken();
        // The floating AI button appears only when a token exists and the stored avatar flag is
        // on.
        boolean hideAiButton = TextUtils.isEmpty(token) || !isShow;
        dragLayout.setVisibility(hideAiButton ? View.GONE : View.VISIBLE);

        dragLayout.setOnClickListener(view -> {
            // Ignores the click that ends a drag, so moving the button does not open the AI page.
            if (dragLayout.isDrag()) {
                return;

            }
            // gotoAIWeb indexes questionList at currentPosition, so nothing happens until
            // questions have loaded.
            if (CollectionUtils.isEmpty(questionList)) {
                return;
            }
            HdStatisticsUtils.INSTANCE.upDataStatistics("study", "study_ai");
            checkNoticeDialog();
        });
        // post runs after layout, when the panel's height is measured and not zero, and that
        // height bounds the drag layout.
        dragContent.post(() -> {
            int measuredHeight = dragContent.getHeight();
            dragLayout.setDragHeight(measuredHeight);
        });
        // Hides only the content panel; the drag layout and its click handler stay as they were.
        close.setOnClickListener(view -> {
            dragContent.setVisibility(View.GONE);
        });

        String avatarInfo = CommonSp.INSTANCE.getAvatarInfo();
        if (!TextUtils.isEmpty(avatarInfo)) {
            Glide.with(this).load(avatarInfo).into(ivAI);
        }
    }

    @Override
    public void onClick(View v) {
        // The next button is decided here. On the last question: analysis shows a toast, a normal
        // test submits, an AI random test returns its result, and a plain random test reveals the
        // analysis. Elsewhere: a plain random test first reveals the analysis and only moves on
        // once that question is in analysis. Example, random question 1 of 3: the first tap shows
        // the answer and relabels the button "下一题", and the second tap moves to question 2.
        int id = v.getId();
        if (id == R.id.iv_back) {
            exit();
        } else if (id == R.id.iv_collect) {
            collect();
        } else if (id == R.id.iv_menu) {
            // The card opens only when isFastDoubleShake returns true.
            if (isFastDoubleShake())
                showCard(true);
        } else if (id == R.id.tv_next) {
            if (CollectionUtils.isEmpty(questionList)) {
                return;
            }
            // currentPosition is zero-based, so position + 1 equal to the size means the last
            // question.
            if (currentPosition + 1 == questionList.size()) {
                if (isAnalysis()) {
                    showToast("已经是最后一题了");
                } else {
                    if (!isRandomTest) {
                        submit();
                    } else {
                        if (isAiQuestion) {
                            finishAIQuestion();
                        } else {
                            showItemAnalysis();
                        }
                    }
                }
            } else {
                if (isRandomTest) {
                    if (isAiQuestion) {
                        vp.setCurrentItem(currentPosition + 1, false);
                    } else {
                        if (isAnalysis()) {
                            vp.setCurrentItem(currentPosition + 1, false);
                        } else {
                            showItemAnalysis();
                        }
                    }
                } else {
                    vp.setCurrentItem(currentPosition + 1, false);
                }
            }
        }
    }

    private void finishAIQuestion() {
        Intent intent = new Intent();
        // Called only from the last question, so this reads the final question's correct answer
        // from getDa and the user's answer.
        String userAnswer = questionList.get(currentPosition).getUserAnswer();
        intent.putExtra("questionAnswer", questionList.get(currentPosition).getDa());
        intent.putExtra("questionUserAnswer", TextUtils.isEmpty(userAnswer) ? "" : userAnswer);
        // Result code AI_QUESTION_CODE returns the correct answer, plus the user's answer with null
        // replaced by "".
        setResult(MainFragment.AI_QUESTION_CODE, intent);
        finish();
    }

    private void showItemAnalysis() {
        // Setting this flag is what makes isAnalysis() true for this question in random mode,
        // which changes both the fragment's display and the button's label.
        questionList.get(currentPosition).setShowAnalysis(true);
        // fragments and questionList share indexes, and initViewPager fills fragments only with
        // ObjectiveTestFragment, so the cast holds.
        ObjectiveTestFragment objectiveTestFragment = (ObjectiveTestFragment) fragments.get(currentPosition);
        objectiveTestFragment.initStatus();
        setCurrentStatus();
    }

    /**
     * 初始化卡片
     */
    private void initCard() {
        // Added once into fl_card; showCard then only toggles the container's visibility and
        // refreshes the fragment.
        cardFragment = ObjQuestionCardFragment.getInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_card, cardFragment).commit();
    }

    /**
     * Asks for the ids of the law's questions, or of its chapter when one is set, in the years the
     * user screened.
     */
    private void getLawQuestionIds() {
        // The year screen is read by lawId even when the ids come from the chapter.
        String screenYearTest = SharePreferencesUtil.INSTANCE.getScreenYearTest(this, lawId);
        if (TextUtils.isEmpty(chapterId)) {
            ObjHelper.getQuestionIdsWithLawId(mContext, lawId, screenYearTest, this::initQuestions);
        } else {
            ObjHelper.getQuestionIdsWithChapterId(mContext, chapterId, screenYearTest, this::initQuestions);
        }
    }

    /**
     * 获取发送过来的数据
     */
    private void initData() {
        // Every fetch path hides this loading dialog in its callback, and initTest also hides it
        // when it has no ids.
        showDialogLoading();
        if (TextUtils.isEmpty(lastIds)) { //没有上次练习未完成的题目
            if (isLawTest) {
                getLawQuestionIds();
            } else if (isRandomTest) {
                initTest(testIds);
            } else {
                ObjHelper.getQuestionIds(mContext, volume, this::initQuestions);
            }
        } else {  //上次练习未完成,重新答题
            try {
                // A record parsed here also supplies lastPosition and countDownTime, which
                // initViewPager applies once the questions load.
                ObjTestLastEntity objTestLastEntity = (ObjTestLastEntity) GsonUtils.getResultObject(lastIds, ObjTestLastEntity.class);
                lastPosition = objTestLastEntity.getLastPosition();
                countDownTime = objTestLastEntity.getCountDownTime();
                initQuestions(objTestLastEntity.getLastIds());
            } catch (Exception e) {
                // In analysis mode a broken record closes the page. Otherwise questions are
                // fetched again for the volume, or the law or chapter, and earlier answers are lost.
                if (isAnalysis()) {
                    showToast("学习报告数据解析异常");
                    finish();
                } else {
                    showToast("上次学习数据解析异常,为您重新生成题目。");
                    if (isLawTest) {
                        getLawQuestionIds();
                    } else {
                        ObjHelper.getQuestionIds(mContext, volume, new ObjHelper.ObjIdsListener() {
                            @Override
                            public void getIds(ArrayList<ObjTestIdEntity> data) {
                                initQuestions(data);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 初始化考试或测试题目
     */
    private void initQuestions(ArrayList<ObjTestIdEntity> data) {
        // Law tests carry ids in tid and other tests in id, the same split that exit uses when it
        // saves a record, so a saved record reads back by the same field.
        ArrayList<String> questionIds = new ArrayList<>();
        for (ObjTestIdEntity objTestIdEntity : data) {
            if (isLawTest) {
                questionIds.add(objTestIdEntity.getTid());
            } else {
                questionIds.add(objTestIdEntity.getId());
            }
        }
        ObjHelper.getQuestionByIds(mContext, questionIds, new ObjHelper.ObjQuestionsListener() {
            @Override
            public void getQuestions(ArrayList<ObjTestQuestionEntity> data1) {
                hideDialogLoading();
                questionList = data1;
                // Answers and use times are copied by index, pairing the i-th returned question
                // with the i-th id entity; for a resumed record this restores earlier work.
                for (int i = 0; i < questionList.size(); i++) {
                    ObjTestQuestionEntity objTestQuestionEntity = questionList.get(i);
                    objTestQuestionEntity.setUserAnswer(data.get(i).getUserAnswer());
                    objTestQuestionEntity.setUseTime(data.get(i).getUseTime());
                }
                initViewPager();
            }
        });
    }

    /**
     * Random-mode loader: no saved answers or times are applied, since questions come only from
     * the id list.
     */
    private void initTest(String testIds) {
        if (TextUtils.isEmpty(testIds)) {
            ToastUtils.INSTANCE.showShortToast(this, "暂无数据");
            hideDialogLoading();
            return;
        }
        // For example "12,34" becomes the ids ["12", "34"].
        String[] split = testIds.split(",");
        ArrayList<String> questionIds = new ArrayList<String>(Arrays.asList(split));
        ObjHelper.getQuestionByIds(mContext, questionIds, new ObjHelper.ObjQuestionsListener() {
            @Override
            public void getQuestions(ArrayList<ObjTestQuestionEntity> data1) {
                hideDialogLoading();
                questionList = data1;
                initViewPager();
            }
        });
    }

    /**
     * 初始化viewPages
     */
    private void initViewPager() {
        // Set before the empty check, so the first question's time counts from here; the first
        // onPageSelected adds nothing because currentEntity is still null.
        startTime = System.currentTimeMillis();
        // On an empty result fragments stays null and no adapter is set, but the loading dialog
        // has already been hidden.
        if (CollectionUtils.isEmpty(questionList)) {
            showToast("暂无数据");
            return;
        }
        fragments = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            ObjectiveTestFragment objectiveTestFragment = ObjectiveTestFragment.getInstance(i);
            fragments.add(objectiveTestFragment);
        }
        VP2FragmentAdapter vpFragmentAdapter = new VP2FragmentAdapter(this, fragments);
        vp.setAdapter(vpFragmentAdapter);
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 切换 时 统计答题用时
                setUseTime();
                currentPosition = position;
                currentEntity = questionList.get(currentPosition);
                setCurrentStatus();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });
        // The position text and this "/N" total together read as for example "3/20".
        tvQSize.setText("/" + questionList.size());

        // The countdown runs only in a normal test that is not in analysis; a saved countdown wins
        // over the defaults.
        if (!isAnalysis() && !isRandomTest) {
            if (countDownTime != 0) {
                timer.setDownTimerListener(countDownTime, this);
            } else {// 考试时间
                if (isLawTest) {
                    // Law tests get 60*60*3/100 = 108 per question after integer division, so 20
                    // questions give 2160; other tests get a fixed 60*60*3 = 10800.
                    int time = questionList.size() * (60 * 60 * 3 / 100);
                    timer.setDownTimerListener(time, this);
                } else {
                    timer.setDownTimerListener(60 * 60 * 3, this);
                }
            }
            timer.startDownTimer();
        }
        //上次做到第几题了
        if (lastPosition != 0)
            vp.setCurrentItem(lastPosition, false);
    }

    /**
     * 设置答题用时
     */
    private void setUseTime() {
        if (currentEntity != null) {
            long endTime = System.currentTimeMillis();
            // Whole seconds with the remainder dropped: 2999 ms adds 2, and because startTime
            // moves to endTime the lost 999 ms is not carried forward.
            int time = (int) ((endTime - startTime) / 1000);
            currentEntity.setUseTime(currentEntity.getUseTime() + time);
            startTime = endTime;
        }
    }

    /**
     * 设置正在查询/练习的题目状态
     */
    private void setCurrentStatus() {
        // Updates the header for currentEntity, so it needs a selected page; getX, getR and getS
        // are used as the entity defines them.
        tvQType.setText(ObjHelper.getQType(currentEntity.getX())); //题目类型
        tvQYear.setText(StrUtil.isEmptyResultString(currentEntity.getR())); //题目年份
        tvQPosition.setText(String.valueOf(currentPosition + 1)); //题目位置
        //是否收藏
        ivCollect.setImageResource(TextUtils.equals(currentEntity.getS(), "1") ? R.mipmap.icon_question_collect : R.mipmap.icon_question_un_collect);

        //提交答案 / 下一题 按钮显示
        if (currentPosition + 1 == questionList.size()) {
            if (isRandomTest) {
                if (isAiQuestion) {
                    tvNext.setText("提交");
                } else {
                    tvNext.setText(isAnalysis() ? "最后一题" : "显示答案");
                }
            } else {
                tvNext.setText(isAnalysis() ? "最后一题" : "提交答案");
            }
        } else {
            if (isRandomTest) {
                if (isAiQuestion) {
                    tvNext.setText("下一题");
                } else {
                    tvNext.setText(isAnalysis() ? "下一题" : "显示答案");
                }
            } else {
                tvNext.setText("下一题");
            }
        }
    }

    /**
     * 收藏 取消收藏
     */
    private void collect() {
        if (currentEntity == null) {
            return;
        }
        // The current state chooses the request type, and S and the icon change only in the
        // success callback, so they stay as they were unless the request reports success.
        boolean isCollect = TextUtils.equals(currentEntity.getS(), "1");
        RequestCollectEntity requestCollectEntity = new RequestCollectEntity(
                currentEntity.getP(), currentEntity.getI(),
                currentEntity.getL(), currentEntity.getZ());
        ObjHelper.collect(mContext, isCollect, GsonUtils.getJson(requestCollectEntity), new ObjHelper.CollectListener() {
            @Override
            public void success(String msg) {
                currentEntity.setS(isCollect ? "0" : "1");
                ivCollect.setImageResource(isCollect ? R.mipmap.icon_question_un_collect : R.mipmap.icon_question_collect);
                ToastUtils.INSTANCE.showShortToast(mContext, msg);
            }
        });
    }

    /**
     * In random mode this reads the flag of the question at currentPosition and is false before
     * questions load; in other modes it depends only on pageType.
     */
    public boolean isAnalysis() {
        if (isRandomTest) {
            if (ObjectUtils.isEmpty(questionList))
                return false;
            return questionList.get(currentPosition).isShowAnalysis();
        }
        return TextUtils.equals(pageType, "page_type_analysis");
    }

    /**
     * No bounds check: position must be within questionList, and the list must already be loaded.
     */
    public ObjTestQuestionEntity getCurrentEntity(int position) {
        return questionList.get(position);
    }

    /**
     * Returns the activity's own list, so changes through it are seen by this activity too.
     */
    public ArrayList<ObjTestQuestionEntity> getQuestionList() {
        return questionList;
    }

    /**
     * 显示卡片
     */
    public void showCard(boolean isShowCard) {
        // Ignored before questions load; on open the card fragment refreshes so it reflects the
        // latest answers.
        if (CollectionUtils.isEmpty(questionList))
            return;
        flCard.setVisibility(isShowCard ? View.VISIBLE : View.GONE);
        if (isShowCard) {
            cardFragment.refreshData();
        }
    }

    /**
     * 题目卡片点击跳转
     */
    public void onCardClick(int position) {
        // The card closes first, then the jump goes through onPageSelected, which credits time and
        // updates the header.
        showCard(false);
        vp.setCurrentItem(position, false);
    }

    /**
     * 提交练习
     */
    public void submit() {
        // One unanswered question, with a null or empty answer, is enough to ask for confirmation;
        // cancel keeps the user on the page and confirm submits anyway.
        boolean isFinish = true;
        for (ObjTestQuestionEntity objTestQuestionEntity : questionList) {
            if (TextUtils.isEmpty(objTestQuestionEntity.getUserAnswer())) {
                isFinish = false;
                break;
            }
        }
        if (isFinish) {
            submitQuestion();
        } else {
            Dialog.showCurrencyDialog(this, "您有题目尚未作答，确认提交吗？", "取消", "确认", new Dialog.DialogClickListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void confirm() {
                    submitQuestion();
                }
            });
        }
    }

    private void submitQuestion() {
        showDialogLoading();
        // Credits the time on the question currently shown, which no page change has counted yet,
        // before the answers are collected.
        setUseTime();
        RequestZjEntity requestZjEntity = new RequestZjEntity();
        requestZjEntity.setExerciseId(volume);
        // One entry per question in list order, carrying its id from getI, the user's answer
        // (possibly empty) and the accumulated use time.
        ArrayList<RequestZjEntity.Answers> list = new ArrayList<>();
        for (ObjTestQuestionEntity objTestQuestionEntity : questionList) {
            RequestZjEntity.Answers answers = new RequestZjEntity.Answers();
            answers.setId(objTestQuestionEntity.getI());
            answers.setA(objTestQuestionEntity.getUserAnswer());
            answers.setT(objTestQuestionEntity.getUseTime());
            list.add(answers);
        }
        requestZjEntity.setUserAnswers(list);
        // Law tests send either the lawId with type "XKCS" or, when a chapter is set, the
        // chapterId with type "ZJCS"; other tests go through ObjHelper.submit with only the volume
        // as exercise id.
        if (isLawTest) {
            if (TextUtils.isEmpty(chapterId)) {
                requestZjEntity.setLawId(lawId);
                requestZjEntity.setType("XKCS");
            } else {
                requestZjEntity.setChapterId(chapterId);
                requestZjEntity.setType("ZJCS");
            }
            ObjHelper.submitTest(mContext, GsonUtils.getJson(requestZjEntity), testReportEntity -> {
                hideDialogLoading();
                // Clears the saved record under the same key that exit writes, so a submitted test
                // is not offered for resuming.
                SharePreferencesUtil.INSTANCE.putPreferences("question_ids_" + (TextUtils.isEmpty(chapterId) ? lawId : chapterId), "", mContext);
                Bundle bundle = new Bundle();
                bundle.putString("report_data", GsonUtils.getJson(testReportEntity));
                readyGoThenKill(ObjTestReportActivity.class, bundle);
            });
        } else {
            ObjHelper.submit(mContext, GsonUtils.getJson(requestZjEntity), testReportEntity -> {
                hideDialogLoading();
                // Same clearing for volume tests, keyed by "question_ids_" plus the volume.
                SharePreferencesUtil.INSTANCE.putPreferences("question_ids_" + volume, "", mContext);
                Bundle bundle = new Bundle();
                bundle.putString("report_data", GsonUtils.getJson(testReportEntity));
                readyGoThenKill(ObjTestReportActivity.class, bundle);
            });
        }

    }

    /**
     * 返回键按钮处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same path as the toolbar back button, and returning true
        // consumes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击返回按钮的处理事件
     */
    private void exit() {
        // Back closes an open card first, and only a later back press leaves the page.
        if (flCard.getVisibility() == View.VISIBLE) {
            showCard(false);
            return;
        }
        // Analysis, random tests, and a session whose questions never loaded leave at once without
        // saving anything.
        if (isAnalysis() || isRandomTest || questionList == null) {
            finish();
            return;
        }

        boolean isHaveAnswered = false;
        for (ObjTestQuestionEntity objTestQuestionEntity : questionList) {
            if (!TextUtils.isEmpty(objTestQuestionEntity.getUserAnswer())) {
                isHaveAnswered = true;
                break;
            }
        }
        // The first button, "确认返回", triggers cancel(), which saves and leaves; "继续做题" triggers
        // confirm(), which does nothing and keeps the user on the page. With no answers at all the
        // page closes without saving.
        if (isHaveAnswered) {
            Dialog.showCurrencyDialog(this, "确认要退出练习？退出后未完成的练习会保存在练习历史中", "确认返回", "继续做题", new Dialog.DialogClickListener() {
                @Override
                public void cancel() {
                    ObjTestLastEntity entity = new ObjTestLastEntity();
                    entity.setCountDownTime((int) currentTime);
                    entity.setLastPosition(currentPosition);
                    ArrayList<ObjTestIdEntity> lastIds = new ArrayList<>();
                    for (ObjTestQuestionEntity objTestQuestionEntity : questionList) {
                        ObjTestIdEntity objTestIdEntity = new ObjTestIdEntity();
                        objTestIdEntity.setUseTime(objTestQuestionEntity.getUseTime());
                        objTestIdEntity.setUserAnswer(objTestQuestionEntity.getUserAnswer());
                        // Same tid/id split that initQuestions reads, so the saved record resumes
                        // through the matching branch.
                        if (isLawTest) {
                            objTestIdEntity.setTid(objTestQuestionEntity.getI());
                        } else {
                            objTestIdEntity.setId(objTestQuestionEntity.getI());
                        }
                        lastIds.add(objTestIdEntity);
                    }
                    entity.setLastIds(lastIds);
                    // Key matches the one submitQuestion clears: the volume for normal tests,
                    // otherwise the chapter id when set, else the law id.
                    if (!isLawTest)
                        SharePreferencesUtil.INSTANCE.putPreferences("question_ids_" + volume, GsonUtils.getJson(entity), mContext);
                    else
                        SharePreferencesUtil.INSTANCE.putPreferences("question_ids_" + (TextUtils.isEmpty(chapterId) ? lawId : chapterId), GsonUtils.getJson(entity), mContext);
                    finish();
                }

                @Override
                public void confirm() {

                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The reminder fires only when the tick value equals 20*60 = 1200 exactly; a tick that
        // skips that value shows no reminder.
        currentTime = millisUntilFinished;
        if (millisUntilFinished == 20 * 60) {
            Dialog.showCurrencyDialogSingle(this, "距离考试结束还有20分钟，请合理安排您的考试时间", "确认", new Dialog.DialogClickListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void confirm() {

                }
            });
        }
    }

    @Override
    public void onFinish() {
        // When the countdown ends the answers are submitted directly, without the
        // unanswered-question dialog that submit shows.
        submitQuestion();
    }

    private void checkNoticeDialog() {
        // Only confirming clears the first-open flag; cancelling just dismisses, so the notice
        // appears again on the next tap.
        if (CommonSp.INSTANCE.isAIFirstOpen()) {
            CommonDialog.showCommonDialog(this, new CommonDialog.CommonDialogListener() {
                @Override
                public void confirmClick(com.example.pklibrary.utils.dialog.Dialog d) {
                    CommonSp.INSTANCE.setAIFirstOpen(false);
                    d.dismissAllowingStateLoss();
                    gotoAIWeb();
                }

                @Override
                public void cancelClick(com.example.pklibrary.utils.dialog.Dialog d) {
                    d.dismissAllowingStateLoss();
                }
            }, "", getString(R.string.ai_notice));
        } else {
            gotoAIWeb();
        }
    }

    private void gotoAIWeb() {
        Bundle bundle = new Bundle();
        // Built from the token, then the avatar and background values when present, then the
        // current question's getP and getI values as ztType and questionId.
        String format = "https://ai.example/site/pk/aiQuest.html?type=ANDROID&info=" + MainFragment.Companion.getFkToken();
        String avatarInfo = CommonSp.INSTANCE.getAvatarInfo();
        if (!TextUtils.isEmpty(avatarInfo)) {
            format += "&avatar=" + avatarInfo;
        }

        String avatarBg = CommonSp.INSTANCE.getAvatarBg();
        if (!TextUtils.isEmpty(avatarBg)) {
            format += "&path=" + avatarBg;
        }
        // The drag layout's click handler checks for loaded questions first, so this index refers
        // to the question shown.
        ObjTestQuestionEntity objTestQuestionEntity = questionList.get(currentPosition);
        format += "&ztType=" + objTestQuestionEntity.getP() + "&questionId=" + objTestQuestionEntity.getI();
        bundle.putString("url", format);
        readyGo(WebViewAIActivity.class, bundle);
        // Sets the enter and exit animations for the WebViewAIActivity transition started just
        // above.
        overridePendingTransition(R.anim.bottom_in, R.anim.no_anim);
    }

}
