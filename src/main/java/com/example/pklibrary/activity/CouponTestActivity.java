/*
 * Runs a timed quiz that moves only forward, with questions from CouponTestViewModel, and shows a
 * coupon result when it is finished. initData asks the view model for the discount list and the
 * questions. When the question LiveData fires, initViewPager builds one ObjectiveTestFragment per
 * question in a ViewPager2 with swiping disabled, so only the confirm button or a timer expiry
 * moves forward. Each page selection restarts the countdown and refreshes the header, and answers
 * are read from the shared questionList entities, which the fragments also reach through
 * getQuestionList and getCurrentEntity. The last question submits all answers, and the submit
 * result clears the saved progress and shows CouponResultFragment in the card frame.
 */
package com.example.pklibrary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.example.pklibrary.R;
import com.example.pklibrary.bean.ObjTestIdEntity;
import com.example.pklibrary.bean.ObjTestQuestionEntity;
import com.example.pklibrary.bean.RequestZjEntity;
import com.example.pklibrary.fkBase.FkBaseActivity;
import com.example.pklibrary.fkBase.FkBaseLazyFragment;
import com.example.pklibrary.fkBase.VP2FragmentAdapter;
import com.example.pklibrary.fkBase.netstatus.NetUtils;
import com.example.pklibrary.fkBase.timer.OnCountDownTimerListener;
import com.example.pklibrary.fkBase.timer.TimerView;
import com.example.pklibrary.fkBase.util.StrUtil;
import com.example.pklibrary.fragment.CouponResultFragment;
import com.example.pklibrary.fragment.ObjectiveTestFragment;
import com.example.pklibrary.utils.ObjHelper;
import com.example.pklibrary.utils.SharePreferencesUtil;
import com.example.pklibrary.utils.ToastUtils;
import com.example.pklibrary.utils.dialog.CommonDialog;
import com.example.pklibrary.utils.dialog.Dialog;
import com.example.pklibrary.viewmodel.CouponTestViewModel;

import java.util.ArrayList;

public class CouponTestActivity extends FkBaseActivity implements View.OnClickListener, OnCountDownTimerListener {

    /**
     * Preference key under which saveExercises stores in-progress answers as JSON; it is reset to
     * an empty string once a submit result arrives.
     */
    public static final String COUPON_EXERCISE = "coupon_exercise";

    private ImageButton ivBack;
    private ImageView ivTimer;
    private TimerView timer;
    private ImageView ivCollect, ivMenu;
    private TextView tvQType, tvQYear, tvQPosition, tvQSize, tvNext;
    private ViewPager2 vp;
    /**
     * Null until the question LiveData fires; the page callback and the timer that index into it
     * only start after that.
     */
    private ArrayList<ObjTestQuestionEntity> questionList;

    private CouponTestViewModel viewModel;
    /**
     * Index last reported by onPageSelected; used to detect the last question and to compute the
     * next page as currentPosition + 1.
     */
    private int currentPosition = 0;
    private ObjTestQuestionEntity currentEntity;
    private long currentTime = 0;
    /**
     * Attached to fl_card in initView and filled through setCoupon only when a submit result
     * arrives.
     */
    private CouponResultFragment couponResultFragment;
    private FrameLayout flCard;

    /**
     * Wall-clock start of the current timing span; initTimer and setUseTime both reset it, so each
     * span is counted once.
     */
    private long startTime;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_objective_test;
    }

    @Override
    protected void getBundleExtras(final Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        initViewModule();
        initView();
        initData();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl_card);
    }

    /**
     * Returns false, so initView shows the timer and its icon and hides the title.
     */
    public boolean isAnalysis() {
        return false;
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivTimer = findViewById(R.id.iqb_time_icon);
        timer = findViewById(R.id.iqb_timer);
        TextView title = findViewById(R.id.tv_title);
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
        ivTimer.setVisibility(isAnalysis() ? View.GONE : View.VISIBLE);
        timer.setVisibility(isAnalysis() ? View.GONE : View.VISIBLE);
        title.setVisibility(isAnalysis() ? View.VISIBLE : View.GONE);
        ivMenu.setVisibility(View.GONE);
        ivCollect.setVisibility(View.GONE);
        tvNext.setText("确定");
        // With swiping off, pages change only through the setCurrentItem calls in the feedback
        // dialog, its cancel listener, onFinish and the restore in initViewPager.
        vp.setUserInputEnabled(false);

        couponResultFragment = new CouponResultFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_card, couponResultFragment).commit();
    }

    private void initData() {
        // Whichever observer fires next hides the loading dialog: the question list, the submit
        // result or the error.
        showDialogLoading();
        viewModel.getDiscountList();
        viewModel.getTestData();
    }

    private void initViewModule() {
        viewModel = new ViewModelProvider(this).get(CouponTestViewModel.class);
        viewModel.injectLifecycleProvider(this);

        viewModel.getQuestionListLiveData().observe(this, list -> {
            hideDialogLoading();
            questionList = list;
            initViewPager();
        });

        viewModel.getSubmitResult().observe(this, bean -> {
            hideDialogLoading();
            SharePreferencesUtil.INSTANCE.putPreferences(COUPON_EXERCISE, "", mContext);
            flCard.setVisibility(View.VISIBLE);
            couponResultFragment.setCoupon(bean);
        });

        viewModel.getErrorData().observe(this, bean -> {
            hideDialogLoading();
            ToastUtils.INSTANCE.showShortToast(this, bean.getMsg());
        });

    }

    private void initViewPager() {
        // An empty or null list shows a toast and leaves the pager without an adapter;
        // currentEntity then stays null, so the confirm button does nothing.
        if (CollectionUtils.isEmpty(questionList)) {
            showToast("暂无数据");
            return;
        }
        ArrayList<FkBaseLazyFragment> fragments = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            FkBaseLazyFragment fragment = ObjectiveTestFragment.getInstance(i);
            fragments.add(fragment);
        }
        // 获取和绑定适配器
        VP2FragmentAdapter adapter = new VP2FragmentAdapter(this, fragments);
        vp.setAdapter(adapter);
        //ViewPager 滑动监听
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                currentEntity = questionList.get(position);
                initTimer();
                setCurrentStatus();
            }
        });
        tvQSize.setText("/" + questionList.size());
        // Jumps without animation to a position kept by the view model; 0 is skipped because the
        // pager already starts there.
        if (viewModel.getLastPosition() != 0) {
            vp.setCurrentItem(viewModel.getLastPosition(), false);
        }
    }

    private void initTimer() {
        // Releasing first stops any countdown left from the previous page before a new one is set
        // up with the value 120, and startTime restarts the use-time span at the page selection.
        timer.release();
        startTime = System.currentTimeMillis();
        timer.setDownTimerListener(120, this);
        timer.startDownTimer();
    }

    // 设置当前题目的花费时间
    private void setUseTime() {
        if (currentEntity != null) {
            long endTime = System.currentTimeMillis();
            // Only whole seconds are added: a span of 2500 ms adds 2, and since startTime then
            // moves to endTime the leftover 500 ms is dropped rather than carried over.
            int useTime = (int) ((endTime - startTime) / 1000);
            currentEntity.setUseTime(currentEntity.getUseTime() + useTime);
            startTime = endTime;
        }
    }

    private void setCurrentStatus() {
        // The header shows the question type from ObjHelper, the R field through StrUtil, and a
        // 1-based position, so index 0 shows "1" before "/size".
        tvQType.setText(ObjHelper.getQType(currentEntity.getX()));
        tvQYear.setText(StrUtil.isEmptyResultString(currentEntity.getR()));
        tvQPosition.setText(String.valueOf(currentPosition + 1));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            exit();
        } else if (id == R.id.tv_next) {
            // No page has been selected yet, so the button is ignored.
            if (currentEntity == null) {
                return;
            }
            // An unanswered question cannot be confirmed; the countdown keeps running.
            if (TextUtils.isEmpty(currentEntity.getUserAnswer())) {
                ToastUtils.INSTANCE.showShortToast(this, "题目尚未作答");
                return;
            }
            //停止记时，记录用时
            setUseTime();
            timer.release();
            // On the last index the answers go straight to submit with no feedback dialog;
            // otherwise progress is saved and the right/wrong dialog advances the pager when it
            // closes.
            if (currentPosition == questionList.size() -1) {
                submit();
            } else {
                saveExercises();
                showNoticeDialog(currentEntity.getDa().equals(currentEntity.getUserAnswer()));
            }
        }
    }

    private void saveExercises() {
        // Snapshot of every question's id, answer and use time, later unanswered ones included,
        // serialized with fastjson under COUPON_EXERCISE.
        ArrayList<ObjTestIdEntity> list = new ArrayList<>();
        for (ObjTestQuestionEntity entity : questionList) {
            ObjTestIdEntity e = new ObjTestIdEntity();
            e.setUseTime(entity.getUseTime());
            e.setUserAnswer(entity.getUserAnswer());
            e.setId(entity.getI());
            list.add(e);
        }
        SharePreferencesUtil.INSTANCE.putPreferences(COUPON_EXERCISE, JSON.toJSONString(list), mContext);
    }

    private void showNoticeDialog(boolean wise) {
        // Only a correct answer gets the discount text from the view model; a wrong one passes an
        // empty string.
        String coupon = wise ? viewModel.getDiscountStr() : "";
        Dialog noticeDialog = new Dialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_coupon)// 设置dialog布局文件
                .setScreenWidthAspect(0.8F)
                .setCancelableOutside(false)
                .setOnBindViewListener(holder -> {
                    holder.addOnClickListener(R.id.img_icon);
                    holder.setImageResource(R.id.img_icon, wise ? R.mipmap.xixixi_right : R.mipmap.xixixi_wrong);
                    holder.setGone(R.id.tv_coupon, wise);
                    holder.setText(R.id.tv_coupon, coupon);
                })
                .setOnViewClickListener((holder, view, dialog) -> {
                    dialog.dismissAllowingStateLoss();
                    vp.setCurrentItem(currentPosition + 1, false);
                })
                .setOnCancelListener(dialog -> vp.setCurrentItem(currentPosition + 1, false))
                .create();
        noticeDialog.show();
    }

    /**
     * No bounds check; position must be a valid index into the loaded list.
     */
    public ObjTestQuestionEntity getCurrentEntity(int position) {
        return questionList.get(position);
    }

    public ArrayList<ObjTestQuestionEntity> getQuestionList() {
        return questionList;
    }

    /**
     * Sends each question's id, stored answer and accumulated time; the outcome comes back through
     * the submit-result or error LiveData observed in initViewModule.
     */
    public void submit() {
        showDialogLoading();
        ArrayList<RequestZjEntity.Answers> list = new ArrayList<>();
        for (ObjTestQuestionEntity entity : questionList) {
            RequestZjEntity.Answers answers = new RequestZjEntity.Answers();
            answers.setId(entity.getI());
            answers.setA(entity.getUserAnswer());
            answers.setT(entity.getUseTime());
            list.add(answers);
        }
        viewModel.submit(list);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through exit, so it gets the same confirmation as the back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // fl_card is made visible when the submit result is shown, so after finishing the quiz,
        // back closes at once; before that the user must confirm leaving.
        if (flCard.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            CommonDialog.showCommonDialog(this, new CommonDialog.CommonDialogListener() {
                @Override
                public void confirmClick(Dialog dialog) {
                    dialog.dismissAllowingStateLoss();
                    finish();
                }

                @Override
                public void cancelClick(Dialog dialog) {
                    dialog.dismissAllowingStateLoss();
                }
            }, "", "您还未完成优惠券任务,确认要退出？");
        }
    }

    @Override
    public void onTick(long time) {
        currentTime = time;
    }

    @Override
    public void onFinish() {
        //停止记时，记录用时
        setUseTime();
        timer.release();
        // When time runs out, the span is recorded and the quiz moves on without checking for an
        // answer, saving progress or showing the feedback dialog; on the last question it submits
        // instead.
        if (currentPosition == questionList.size() -1) {
            submit();
        } else {
            vp.setCurrentItem(currentPosition + 1, false);
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(final NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyToolbar() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // timer is still null only if the activity is destroyed before initView ran; otherwise the
        // countdown is released before teardown.
        if (timer != null) {
            timer.release();
        }
        super.onDestroy();
    }

}
