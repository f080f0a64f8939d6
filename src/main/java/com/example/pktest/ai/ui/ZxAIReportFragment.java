/*
 * Shows one report question: its type, stem, time used and score, with a tabbed ViewPager holding
 * one ZxAIReportChildFragment for each entry in detailesZgs. Each child gets this fragment as its
 * ChildStatusListener. Speech, audio and video requests are forwarded to the hosting
 * ZxAIReportActivity, together with this fragment's position where the call takes one. After a
 * speech or audio request, every page except the selected one is paused. currentPosition, kept up
 * to date by onPageSelected, decides which page is skipped.
 */
package com.example.pktest.ai.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.FkBaseFragment;
import com.example.pklibrary.fkBase.FkBaseLazyFragment;
import com.example.pklibrary.fkBase.VPFragmentAdapter;
import com.example.pklibrary.fkBase.http.GsonUtils;
import com.example.pklibrary.fkBase.util.SoftKeyBoardListener;
import com.example.pklibrary.fkBase.util.TimeUtil;
import com.example.pklibrary.fkBase.util.TipsUtils;
import com.example.pklibrary.fkBase.weight.FontTextView;
import com.example.pklibrary.fkBase.weight.QuestionStateView;
import com.example.pklibrary.fkBase.weight.XViewPager;
import com.example.pktest.ai.entity.ReportAIEntityDf;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment容器
 */
public class ZxAIReportFragment extends FkBaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener,
        ZxAIReportChildFragment.ChildStatusListener {

    private QuestionStateView questionStateView; //题型布局

    private FontTextView tvUseTime; //使用时间

    private FontTextView tvScoreAll; //满分xx分

    private FontTextView tvScoreAllUser; //满分xx分

    private FontTextView tvScoreUser; //个人得分

    private FontTextView tvScore;

    private TextView tvStemTip; //题文提示词

    private TextView tvStemContent; //题文

    private FontTextView tvNext; //下一小题

    private SlidingTabLayout tabLayout; //列表切换按钮

    private XViewPager viewPager; //viewPager

    private VPFragmentAdapter vpFragmentAdapter;

    private FrameLayout flSubmit; //下一题布局

    private ReportAIEntityDf dataEntity;

    /**
     * This fragment's index, passed to the activity's speech and audio calls.
     */
    private int position; //当前父位置

    /**
     * Index of the selected child page; it starts at 0 to match the first page and is updated only
     * in onPageSelected.
     */
    private int currentPosition = 0;

    public static ZxAIReportFragment getInstance(String data, int position) {
        ZxAIReportFragment fragment = new ZxAIReportFragment();
        Bundle bundles = new Bundle();
        bundles.putString("data", data);
        bundles.putInt("position", position);
        fragment.setArguments(bundles);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // init must run before initData, because initData reads dataEntity.
        init();
        initView();
        initInputChanged();
        initData();
    }

    private void init() {
        String data = getArguments().getString("data");
        position = getArguments().getInt("position");
        dataEntity = (ReportAIEntityDf) GsonUtils.getResultObject(data, ReportAIEntityDf.class);
    }

    private void initView() {
        questionStateView = view.findViewById(R.id.question_state_view);
        tvUseTime = view.findViewById(R.id.tv_use_time);
        tvScoreAll = view.findViewById(R.id.tv_score_all);
        tvScoreAllUser = view.findViewById(R.id.tv_score_all_user);
        tvScoreUser = view.findViewById(R.id.tv_score_user);
        tvScore = view.findViewById(R.id.tv_score);
        tvStemTip = view.findViewById(R.id.tv_stem_tip);
        tvStemContent = view.findViewById(R.id.tv_stem_content);
        tvNext = view.findViewById(R.id.tv_next);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        flSubmit = view.findViewById(R.id.fl_submit);

        //下一小题事件
        tvNext.setOnClickListener(this);

        viewPager.addOnPageChangeListener(this);

    }

    private void initData() {
        questionStateView.setQuestionType(dataEntity.getTypeName());
        // Always shows a count of 1 and an index of 1, because this fragment represents a single
        // question.
        questionStateView.setCountNum(1);
        questionStateView.setCurrentIndex(1);

        // A non-null result is split into two parts: index 0 becomes the tip label and index 1 the
        // stem. Otherwise the whole content goes into the stem and the tip is hidden.
        String[] tipsText = TipsUtils.getTipsText(dataEntity.getContent());
        if (tipsText != null) {
            tvStemTip.setVisibility(View.VISIBLE);
            tvStemTip.setText(tipsText[0]);
            tvStemContent.setText(tipsText[1]);
        } else {
            tvStemTip.setVisibility(View.GONE);
            tvStemContent.setText(dataEntity.getContent());
        }

        List<ReportAIEntityDf.DetailesZgsBean> detailesZgs = dataEntity.getDetailesZgs();

        ArrayList<FkBaseLazyFragment> fragments = new ArrayList<>();

        for (int i = 0; i < detailesZgs.size(); i++) {
            ReportAIEntityDf.DetailesZgsBean item = detailesZgs.get(i);
            // Tabs are named "问题1", "问题2" and so on. The comment is always empty, and isLast is
            // true only for the final item; with 3 items only i = 2 gets true.
            ZxAIReportChildFragment fragment = ZxAIReportChildFragment.getInstance("问题" + (i + 1), GsonUtils.getJson(item), "", (i + 1) == detailesZgs.size());
            fragment.setChildStatusListener(this);
            fragments.add(fragment);
        }

        tvUseTime.setText(TimeUtil.getMinuteSecond(dataEntity.getAnswerTime()));

        tvScore.setText("/" + dataEntity.getScore());
        tvScoreUser.setText(String.valueOf(dataEntity.getUserScore()));

        // Sets the limit to the page count, so every child fragment stays created while the user
        // swipes. The pause loops below cast and call every adapter item.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setEnableScroll(true);

        vpFragmentAdapter = new VPFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(vpFragmentAdapter);

        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        // The cast requires this fragment to be hosted by a ZxAIReportActivity; any other host
        // throws ClassCastException here and in the other forwarding callbacks.
        if (view.getId() == R.id.tv_next) {
            ((ZxAIReportActivity) mContext).cutNext();
        }
    }

    /**
     * The click is assumed to come from the selected page. For example, with 3 pages and page 1
     * selected, pages 0 and 2 get pauseSpeech, and page 1 keeps the state it just set.
     */
    @Override
    public void onSpeechClick(String url, boolean state) {
        ((ZxAIReportActivity) mContext).speechStartStop(position, url, state);
        //还要暂停其它
        for (int i = 0; i < dataEntity.getDetailesZgs().size(); i++) {
            if (i != currentPosition) {
                ZxAIReportChildFragment fragment = (ZxAIReportChildFragment) vpFragmentAdapter.getItem(i);
                fragment.pauseSpeech();
            }
        }
    }

    @Override
    public void onVideoClick(String url) {
        ((ZxAIReportActivity) mContext).playVideo(url);
    }

    /**
     * Same skip-the-current-page pattern as onSpeechClick, but using the audio flags.
     */
    @Override
    public void onAudioClick(String url) {
        ((ZxAIReportActivity) mContext).playAudio(position, url);
        //还要暂停其它
        for (int i = 0; i < dataEntity.getDetailesZgs().size(); i++) {
            if (i != currentPosition) {
                ZxAIReportChildFragment fragment = (ZxAIReportChildFragment) vpFragmentAdapter.getItem(i);
                fragment.pauseAudio();
            }
        }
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

    /**
     * Unlike the callbacks, this pauses every child, including the selected one.
     */
    public void pauseSpeech() {
        for (int i = 0; i < dataEntity.getDetailesZgs().size(); i++) {
            ZxAIReportChildFragment fragment = (ZxAIReportChildFragment) vpFragmentAdapter.getItem(i);
            fragment.pauseSpeech();
        }
    }

    public void pauseAudio() {
        for (int i = 0; i < dataEntity.getDetailesZgs().size(); i++) {
            ZxAIReportChildFragment fragment = (ZxAIReportChildFragment) vpFragmentAdapter.getItem(i);
            fragment.pauseAudio();
        }
    }

    /**
     * Registers on the activity, not on this fragment's view. The next-question bar is hidden
     * while the keyboard is up and shown again 100 ms after it closes, through a post on the bar
     * itself.
     */
    private void initInputChanged() {
        //键盘显示事件
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //键盘弹出时隐藏下一题布局
                flSubmit.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                //键盘收起后延时显示下一题布局
                flSubmit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flSubmit.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.nested_sv);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.zx_ai_report_fragment;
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
