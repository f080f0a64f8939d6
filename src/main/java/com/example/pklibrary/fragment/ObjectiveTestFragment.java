/*
 * Shows one question, picked by its index from a host that is either ObjectiveTestActivity or
 * CouponTestActivity. Its views are an optional material pane, the question text and a
 * non-scrolling option list. getInstance stores the index in the arguments, and initViewsAndEvents
 * reads it, binds the views and then calls initStatus. In answer mode, taps write the chosen
 * option keys straight into the shared entity's userAnswer. In analysis mode, the fragment instead
 * shows the user's answer, the correct answer, the getW text and a feedback link, and it marks
 * each option against those answers.
 */
package com.example.pklibrary.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pklibrary.R;
import com.example.pklibrary.activity.CouponTestActivity;
import com.example.pklibrary.activity.FeedBackActivity;
import com.example.pklibrary.activity.ObjectiveTestActivity;
import com.example.pklibrary.adapter.ObjOptionAdapter;
import com.example.pklibrary.bean.ObjOptionsEntity;
import com.example.pklibrary.bean.ObjTestQuestionEntity;
import com.example.pklibrary.fkBase.FkBaseFragment;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRecycleViewAdapter;
import com.example.pklibrary.utils.DensityUtil;
import com.example.pklibrary.weight.Split2023View;

import java.util.ArrayList;

public class ObjectiveTestFragment extends FkBaseFragment {

    private Split2023View splitView;
    private NestedScrollView svMaterial, svQuestion;
    private TextView tvMaterial;
    //题目选项
    private LinearLayout llOptionParent;
    private TextView tvQuestionContent;
    private RecyclerView rvOptions;
    //答案解析部分
    private LinearLayout llUserAnswer;
    private TextView tvUserAnswer, tvRightAnswer;
    private LinearLayout llFeedBack, llTip;
    private TextView tvAnalysis;
    /**
     * This is the index into the host's question list, and it is restored from the arguments.
     */
    private int position;
    /**
     * This is a scratch list that is rebuilt on every multi-select tap before it is joined into
     * userAnswer.
     */
    private ArrayList<String> userAnswers = new ArrayList<>();
    /**
     * The host supplies this entity, and the fragment writes answers into it directly, so the host
     * reads the user's choices from the same object.
     */
    private ObjTestQuestionEntity currentEntity;
    private boolean isAnalysis;

    /**
     * The index is put into the fragment's arguments Bundle, which the framework keeps across
     * recreation, rather than into a field.
     */
    public static ObjectiveTestFragment getInstance(int position) {
        ObjectiveTestFragment fragment = new ObjectiveTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_object_test;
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

    @Override
    protected void initViewsAndEvents() {
        // getArguments() is non-null only when the fragment was built through getInstance.
        position = getArguments().getInt("position");
        initView();
        initStatus();
    }

    private void initView() {
        splitView = view.findViewById(R.id.question_parentLayout);
        svMaterial = view.findViewById(R.id.question_material_parent);
        svQuestion = view.findViewById(R.id.question_options_parent);
        tvMaterial = view.findViewById(R.id.question_material);

        llOptionParent = view.findViewById(R.id.option_parent);
        tvQuestionContent = view.findViewById(R.id.question_content);
        rvOptions = view.findViewById(R.id.question_options);

        llUserAnswer = view.findViewById(R.id.question_user_answer);
        tvUserAnswer = view.findViewById(R.id.question_user_answer_text);
        tvRightAnswer = view.findViewById(R.id.question_real_answer_text);

        llFeedBack = view.findViewById(R.id.question_qa_parent);
        llTip = view.findViewById(R.id.ll_tip);
        tvAnalysis = view.findViewById(R.id.question_analyze);
    }

    public void initStatus() {
        // The entity is taken from the host only for these two host types, and the code that
        // follows dereferences it.
        if (mContext instanceof ObjectiveTestActivity) {
            currentEntity = ((ObjectiveTestActivity) mContext).getCurrentEntity(position);
        } else if (mContext instanceof CouponTestActivity) {
            currentEntity = ((CouponTestActivity) mContext).getCurrentEntity(position);
        }


        if (TextUtils.isEmpty(currentEntity.getM())) {
            //没有材料时隐藏上半部分的材料区域
            splitView.showOrHideTopView(false);
        } else {
            // When material is present, the top pane is shown and filled. The empty case hides it,
            // as the existing comment notes.
            splitView.showOrHideTopView(true);
            tvMaterial.setText(currentEntity.getM());
        }

        // The mode is read from the same host, and it stays false for any other host type.
        if (mContext instanceof ObjectiveTestActivity){
            isAnalysis = ((ObjectiveTestActivity) mContext).isAnalysis();
        }else if (mContext instanceof CouponTestActivity){
            isAnalysis = ((CouponTestActivity) mContext).isAnalysis();
        }

        // The user-answer row, the feedback link, the getW text and the tip are all shown or
        // hidden together by the single mode flag.
        llUserAnswer.setVisibility(isAnalysis ? View.VISIBLE : View.GONE);
        llFeedBack.setVisibility(isAnalysis ? View.VISIBLE : View.GONE);
        tvAnalysis.setVisibility(isAnalysis ? View.VISIBLE : View.GONE);
        llTip.setVisibility(isAnalysis ? View.VISIBLE : View.GONE);

        tvQuestionContent.setText(currentEntity.getTg());

        if (isAnalysis) {
            tvUserAnswer.setText(currentEntity.getUserAnswer());
            tvRightAnswer.setText(currentEntity.getDa());
            String analysis = currentEntity.getW().replaceAll("\n", "\n　　");
            tvAnalysis.setText(analysis);

            // The feedback tap passes code "exercise", and the entity's getZ, getI and getQt
            // values under the keys zhishiId, questionId and ztType, to FeedBackActivity through
            // readyGo.
            llFeedBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("code", "exercise");
                    bundle.putString("zhishiId", currentEntity.getZ());
                    bundle.putString("questionId", currentEntity.getI());
                    bundle.putString("ztType", currentEntity.getQt());
                    readyGo(FeedBackActivity.class, bundle);
                }
            });
        }

        // The options are built last because getOptions depends on isAnalysis and currentEntity,
        // which are set above.
        initRecyclerview();
    }

    /************************************
     * 初始化选项区域
     ************************************/
    private void initRecyclerview() {
        // The click listener below reads and mutates this same list, so the selection state lives
        // on these option objects.
        ArrayList<ObjOptionsEntity> list = getOptions();

        rvOptions.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //设置项目间隔
        final int topHeight = DensityUtil.INSTANCE.dp2px(mContext, 14f);
        rvOptions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                //除第一项外，每项顶部加上间隔
                if (childAdapterPosition != 0) {
                    outRect.top = topHeight;
                }
            }
        });

        // The adapter is told the mode, and the click listener is attached only in answer mode, so
        // options cannot be changed in analysis mode.
        ObjOptionAdapter adapter = new ObjOptionAdapter(list, isAnalysis);
        rvOptions.setAdapter(adapter);
        if (!isAnalysis) {
            adapter.setOnItemClickListener(R.id.ll_root, new BaseRecycleViewAdapter.ItemClickListener() {
                @Override
                public void onItemClicked(View view, int position) {
                    //单选
                    if (TextUtils.equals(currentEntity.getX(), "1") || TextUtils.equals(currentEntity.getX(), "4")) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(i == position);
                        }
                        adapter.notifyDataSetChanged();

                        currentEntity.setUserAnswer(list.get(position).getOption());
                    } else { //多选
                        // For any other X value the tapped option toggles, and userAnswer is
                        // rebuilt in list order rather than tap order. For example, tapping C and
                        // then A stores "A,C", and deselecting both stores an empty string.
                        list.get(position).setSelect(!list.get(position).isSelect());
                        adapter.notifyItemChanged(position);

                        userAnswers.clear();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isSelect()) {
                                userAnswers.add(list.get(i).getOption());
                            }
                        }
                        currentEntity.setUserAnswer(TextUtils.join(",", userAnswers));
                    }
                }
            });
        }
    }

    /**
     * Builds two options for X value "4" and four otherwise, and then marks them from the stored
     * answers. The marks are correctness types in analysis mode and selections in answer mode.
     */
    private ArrayList<ObjOptionsEntity> getOptions() {
        ArrayList<ObjOptionsEntity> list = new ArrayList<>();
        if (TextUtils.equals(currentEntity.getX(), "4")) {
            //判断题
            list.add(new ObjOptionsEntity("√", currentEntity.getA()));
            list.add(new ObjOptionsEntity("×", currentEntity.getB()));
        } else {
            list.add(new ObjOptionsEntity("A", currentEntity.getA()));
            list.add(new ObjOptionsEntity("B", currentEntity.getB()));
            list.add(new ObjOptionsEntity("C", currentEntity.getC()));
            list.add(new ObjOptionsEntity("D", currentEntity.getD()));
        }


        String realAnswer;
        String userAnswer = currentEntity.getUserAnswer();
        //看解析模式
        if (isAnalysis) {
            // Matching uses contains, so a correct answer of "A,C" or "AC" marks both A and C as
            // type "1". A correct option is marked "1" even if the user also chose it, and type
            // "2" applies only to wrong options the user picked.
            realAnswer = currentEntity.getDa();
            for (ObjOptionsEntity entity : list) {
                String option = entity.getOption();
                if (realAnswer.contains(option)) {
                    //正确答案
                    entity.setAnswerType("1");
                } else if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(option)) {
                    //非正确答案但用户选了
                    entity.setAnswerType("2");
                } else {
                    //非正确答案且用户未选
                    entity.setAnswerType("3");
                }
            }
        } else {
            // This restores earlier choices when the question is shown again. A one-character
            // answer such as "B" or "√" is matched directly, while a longer one such as "A,C" is
            // split on commas, and each part selects the first option with that key.
            if (!TextUtils.isEmpty(userAnswer)) {
                //用户输入一个
                if (userAnswer.length() <= 1) {
                    for (ObjOptionsEntity entity : list) {
                        if (TextUtils.equals(entity.getOption(), userAnswer)) {
                            entity.setSelect(true);
                            break;
                        }
                    }
                } else if (userAnswer.length() > 1) {
                    //用户输入多个
                    String[] split = userAnswer.split(",");
                    for (String s : split) {
                        for (int j = 0; j < list.size(); j++) {
                            if (TextUtils.equals(s, list.get(j).getOption())) {
                                list.get(j).setSelect(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // A new list is built on every call, so marks from an earlier call are never carried over.
        return list;
    }

}
