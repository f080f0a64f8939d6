/*
 * Shows one composite question as a page: its stem text on top and one ZxAIQuestionChildFragment
 * per sub-question in a swipeable, tabbed pager. The host passes the question as JSON plus its
 * page position and the total page count. A submit bar is shown when the position equals the
 * count, and confirming it calls back into the host ZxAIQuestionActivity. The host can ask this
 * page to save, delete or check answers, or to build a submit request; each of these loops over
 * the child fragments in sub-question order. Time spent with the page visible is added up in whole
 * seconds and sent with the answers.
 */
package com.example.pktest.ai.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.FkBaseFragment;
import com.example.pklibrary.fkBase.VPFragmentAdapter;
import com.example.pklibrary.fkBase.http.GsonUtils;
import com.example.pklibrary.fkBase.util.Dialog;
import com.example.pklibrary.fkBase.util.SoftKeyBoardListener;
import com.example.pklibrary.fkBase.util.TipsUtils;
import com.example.pklibrary.fkBase.util.TvMenuUtils;
import com.example.pklibrary.fkBase.weight.FontTextView;
import com.example.pklibrary.fkBase.weight.QuestionStateView;
import com.example.pklibrary.fkBase.weight.XViewPager;
import com.example.pktest.ai.entity.DoQuestionEntity;
import com.example.pktest.ai.entity.RequestSubmitAIEntity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ZxAIQuestionFragment extends FkBaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener{

    private QuestionStateView questionStateView;
    private TextView tvStemTip;
    private TextView tvStemContent;
    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    private FrameLayout flSubmit;
    private FontTextView tvSubmit;

    private DoQuestionEntity dataEntity;
    /**
     * Page number of this question; the submit bar and keyboard handling treat position equal to
     * size as the last page.
     */
    private int position;
    private int size;
    private boolean isContinue;
    private String volumeId;
    private VPFragmentAdapter vpFragmentAdapter;

    /**
     * Start of the current visible interval in milliseconds; it only means something while
     * isVisible is true.
     */
    private long startTimeStamp;    //开始计时的时间戳
    /**
     * Seconds already counted, collected over every interval in which the page was visible.
     */
    private int useTime = 0;        //用时 单位秒
    /**
     * True between a visibility callback and onUserInvisible, meaning a timing interval is open.
     */
    private boolean isVisible = false;

    /**
     * Everything goes into the arguments bundle rather than fields, so the values come back when
     * the framework recreates the fragment; init reads them in the same keys.
     */
    public static ZxAIQuestionFragment getInstance(String data,String volumeId,int position,int size,boolean isContinue){
        ZxAIQuestionFragment zxAIQuestionFragment = new ZxAIQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",data);
        bundle.putString("volumeId",volumeId);
        bundle.putInt("position",position);
        bundle.putInt("size",size);
        bundle.putBoolean("isContinue",isContinue);
        zxAIQuestionFragment.setArguments(bundle);
        return zxAIQuestionFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_zx_ai_question;
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters: init fills position, size and dataEntity, which initView and initData
        // read.
        init();

        initView();

        initData();

        initInputChanged();
    }

    private void init() {
        String data = getArguments().getString("data");
        volumeId = getArguments().getString("volumeId");
        position = getArguments().getInt("position");
        size = getArguments().getInt("size");
        isContinue = getArguments().getBoolean("isContinue");
        // Parses the JSON from getInstance; the later steps assume the result is not null.
        dataEntity = (DoQuestionEntity) GsonUtils.getResultObject(data, DoQuestionEntity.class);
    }

    private void initView() {
        questionStateView = view.findViewById(R.id.question_state);
        tvStemTip = view.findViewById(R.id.tvStemTip);
        tvStemContent = view.findViewById(R.id.tvStemContent);
        tabLayout = view.findViewById(R.id.questionTab);
        viewPager = view.findViewById(R.id.viewPager);
        flSubmit = view.findViewById(R.id.flSubmit);
        tvSubmit = view.findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(this);

        viewPager.addOnPageChangeListener(this);

        // Only the last page offers submission; other pages hide the bar entirely so it takes no
        // space.
        if(position == size){
            flSubmit.setVisibility(View.VISIBLE);
        }else {
            flSubmit.setVisibility(View.GONE);
        }
    }

    private void initData() {
        questionStateView.setQuestionType(dataEntity.getTypeName());
        questionStateView.setCountNum(size);
        questionStateView.setCurrentIndex(position);

        // A non-null result is used as a pair, a tip at index 0 and the remaining stem at index 1;
        // when null the tip row is hidden and the whole content is shown.
        String[] tipsText = TipsUtils.getTipsText(dataEntity.getContent());
        if(tipsText!=null){
            tvStemTip.setVisibility(View.VISIBLE);
            tvStemTip.setText(tipsText[0]);
            tvStemContent.setText(tipsText[1]);
        }else{
            tvStemTip.setVisibility(View.GONE);
            tvStemContent.setText(dataEntity.getContent());
        }
        TvMenuUtils.showCopyAndMarkingMenu(tvStemContent);

        List<DoQuestionEntity.QuestionListBean> questionList = dataEntity.getQuestionList();
        ArrayList fragmentList = new ArrayList<>();
        // Tabs are titled 问题1, 问题2, and so on; each child gets its own sub-question as JSON plus
        // the shared isContinue flag, parent id and volumeId.
        for (int i = 0; i < questionList.size(); i++) {
            fragmentList.add(ZxAIQuestionChildFragment.getInstance("问题"+(i+1), GsonUtils.getJson(questionList.get(i)),isContinue,dataEntity.getId(), volumeId));
        }
        // Setting the limit to the page count keeps every child page alive while swiping, so none
        // is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setEnableScroll(true);
        vpFragmentAdapter = new VPFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(vpFragmentAdapter);

        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvSubmit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Confirming casts the context to ZxAIQuestionActivity, so this fragment must be hosted by
        // that activity; cancelling does nothing.
        Dialog.showCurrencyDialog(mContext,"提交之后不可修改,是否确认提交?", "再想想", "确认提交", new Dialog.DialogClickListener() {
            @Override
            public void confirm() {
                ((ZxAIQuestionActivity) mContext).submit();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Indexes follow the question list, matching the order in which initData added the child
     * fragments to the adapter.
     */
    public void saveUserAnswerHistory() {
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            ZxAIQuestionChildFragment fragment = (ZxAIQuestionChildFragment) vpFragmentAdapter.getItem(i);
            fragment.saveUserAnswerHistory();
        }
    }

    public void deleteUserAnswerHistory() {
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            ZxAIQuestionChildFragment fragment = (ZxAIQuestionChildFragment) vpFragmentAdapter.getItem(i);
            fragment.deleteUserAnswerHistory();
        }
    }

    /**
     * Stops at the first child that reports an answer; with no sub-questions the result stays
     * false.
     */
    public boolean hasAnswer() {
        boolean result = false;
        for (int i = 0; i < dataEntity.getQuestionList().size(); i++) {
            ZxAIQuestionChildFragment fragment = (ZxAIQuestionChildFragment) vpFragmentAdapter.getItem(i);
            if(fragment.hasAnswer()){
                result = true;
                break;
            }
        }
        return result;
    }

    public RequestSubmitAIEntity getAnswers() {
        RequestSubmitAIEntity requestSubmitAIEntity = new RequestSubmitAIEntity();
        requestSubmitAIEntity.setItemId(volumeId);

        // Adds only whole seconds and moves startTimeStamp forward by the same amount, so the
        // leftover fraction is carried into the next count. Example: visible 5.7 s, useTime grows
        // by 5, startTimeStamp by 5000 ms, and 0.7 s stays pending.
        if(isVisible){
            int currentTime = (int) ((System.currentTimeMillis() - startTimeStamp)/1000);
            useTime += currentTime;
            startTimeStamp += currentTime * 1000L;
        }
        requestSubmitAIEntity.setAnswerTime(useTime);

        List<RequestSubmitAIEntity.QuestionListBean> questionListBeans = new ArrayList<>();
        List<DoQuestionEntity.QuestionListBean> mQuestionList = dataEntity.getQuestionList();
        // One entry per sub-question, keeping its id, option flag and sort from the source data
        // and taking the answer from the child at the same index.
        for (int i = 0; i < mQuestionList.size(); i++) {
            RequestSubmitAIEntity.QuestionListBean questionListBean = new RequestSubmitAIEntity.QuestionListBean();
            questionListBean.setId(mQuestionList.get(i).getId());
            ZxAIQuestionChildFragment fragment = (ZxAIQuestionChildFragment) vpFragmentAdapter.getItem(i);
            //设置用户答案
            questionListBean.setAnswer(fragment.getUserAnswer());
            questionListBean.setIsOption(mQuestionList.get(i).getIsOption());
            questionListBean.setSort(mQuestionList.get(i).getSort());
            //子题用时
            questionListBean.setAnswerTime(0);
            questionListBeans.add(questionListBean);
        }
        requestSubmitAIEntity.setQuestionList(questionListBeans);
        return requestSubmitAIEntity;
    }

    @Override
    protected void onFirstUserVisible() {
        // Opens a new interval; onUserVisible does the same on later appearances.
        startTimeStamp = System.currentTimeMillis();
        isVisible = true;
    }

    @Override
    protected void onUserVisible() {
        startTimeStamp = System.currentTimeMillis();
        isVisible = true;
    }

    @Override
    protected void onUserInvisible() {
        // Closes the interval and truncates to seconds, so a 2.9 s view adds 2.
        isVisible = false;
        long endTime = System.currentTimeMillis()-startTimeStamp;
        int currentTime = (int) (endTime/1000);
        useTime += currentTime;
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.scrollView);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * On the last page the submit bar is hidden while the soft keyboard is open and shown again
     * 100 ms after it closes; other pages ignore the keyboard.
     */
    private void initInputChanged() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if(position == size){
                    flSubmit.setVisibility(View.GONE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if(position == size){
                    flSubmit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            flSubmit.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                }
            }
        });
    }
}
