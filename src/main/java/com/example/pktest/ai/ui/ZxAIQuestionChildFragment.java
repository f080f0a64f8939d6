/*
 * Shows one subjective question's stem with a text box for the answer and keeps the typed text in
 * userInputAnswer. The arguments carry the question JSON, the continue flag, and the big-question
 * and volume ids. Reading, updating and deleting the stored answer all use the same key: the type
 * and id from SubjectiveHelper, the question id, and "correct_type_ai". These parts must stay in
 * step across the three calls. When continuing, a stored answer is put back into the box when the
 * view is built.
 */
package com.example.pktest.ai.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.pklibrary.fkBase.FkBaseFragment;
import com.example.pklibrary.fkBase.http.GsonUtils;
import com.example.pklibrary.fkBase.weight.SolveEditTextScrollClash;
import com.example.pktest.R;
import com.example.pktest.ai.db.DBSubUserAnswerEntity;
import com.example.pktest.ai.db.SubUserAnswerDao;
import com.example.pktest.ai.entity.DoQuestionEntity;
import com.example.pktest.ai.util.SubjectiveHelper;

public class ZxAIQuestionChildFragment extends FkBaseFragment {

    private DoQuestionEntity.QuestionListBean dataEntity;
    private EditText editText;
    private TextView tvStem;
    private String userInputAnswer = "";
    private boolean isContinue;
    private String bigId;
    private String volumeId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_zx_ai_question_child;
    }

    /**
     * The name goes to setName; everything else goes in the arguments bundle, which Android
     * restores when the fragment is re-created.
     */
    public static ZxAIQuestionChildFragment getInstance(String name, String json, boolean isContinue, String bigId, String volumeId) {
        ZxAIQuestionChildFragment myFragment = new ZxAIQuestionChildFragment();
        myFragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putString("data", json);
        bundle.putBoolean("isContinue", isContinue);
        bundle.putString("bigId", bigId);
        bundle.putString("volumeId", volumeId);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // init must run first because the later steps read dataEntity and the ids. The text
        // watcher is added before initData, so restoring a stored answer with setText also fills
        // userInputAnswer, and hasAnswer then counts the restored text.
        init();
        initView();
        initEditTextListener();
        initData();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    private void init() {
        isContinue = getArguments().getBoolean("isContinue");
        bigId = getArguments().getString("bigId");
        volumeId = getArguments().getString("volumeId");
        // Parses the question JSON that getInstance stored under "data".
        dataEntity = GsonUtils.getResultObject(getArguments().getString("data"), DoQuestionEntity.QuestionListBean.class);
    }

    private void initView() {
        tvStem = view.findViewById(R.id.tv_stem);
        editText = view.findViewById(R.id.edittext);

        editText.setOnTouchListener(new SolveEditTextScrollClash(editText));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tvStem.setText(dataEntity.getContent());
        // Restoring happens only when continuing; if no record is found, the box stays empty.
        if (isContinue) {
            DBSubUserAnswerEntity subUserAnswerEntity = SubUserAnswerDao.getSubUserAnswerEntity(SubjectiveHelper.getZxType(),
                    SubjectiveHelper.getZxTID(volumeId,bigId),
                    dataEntity.getId(), "correct_type_ai");
            if (subUserAnswerEntity != null) {
                editText.setText(subUserAnswerEntity.getUserAnswer());
            }
        }
    }

    /**
     * 获取用户答案
     */
    public String getUserAnswer() {
        return userInputAnswer;
    }

    /**
     * 保存用户答案
     */
    public void saveUserAnswerHistory() {
        // An empty answer writes nothing, so clearing the box leaves any previously stored answer
        // for this question in place.
        if (!TextUtils.isEmpty(userInputAnswer)) {
            SubUserAnswerDao.update(SubjectiveHelper.getZxType(),
                    SubjectiveHelper.getZxTID(volumeId,bigId),
                    dataEntity.getId(), "correct_type_ai", userInputAnswer);
        }
    }

    /**
     * 删除用户答案
     */
    public void deleteUserAnswerHistory() {
        SubUserAnswerDao.delete(SubjectiveHelper.getZxType(),
                SubjectiveHelper.getZxTID(volumeId,bigId),
                dataEntity.getId(), "correct_type_ai");
    }

    /**
     * 是否答过题目
     */
    public boolean hasAnswer() {
        // True once the box holds any text, whether typed or restored.
        return !TextUtils.isEmpty(userInputAnswer);
    }

    /**
     * 监听输入框
     */
    private void initEditTextListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated on every edit, so getUserAnswer and hasAnswer reflect the current text.
                userInputAnswer = s.toString();
            }
        });
    }

}
