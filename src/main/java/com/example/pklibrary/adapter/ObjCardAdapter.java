/*
 * Binds each question to a numbered answer-card cell, choosing the cell's background and text
 * colour from the user's answer. A flag fixed at construction picks the mode. The answering view
 * only shows whether a question was answered. The analysis view also compares the answer with the
 * bean's da value to mark it right or wrong.
 */
package com.example.pklibrary.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.pklibrary.R;
import com.example.pklibrary.bean.ObjTestQuestionEntity;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRVViewHolder;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class ObjCardAdapter extends BaseRecycleViewAdapter<ObjTestQuestionEntity> {

    /**
     * Set once in the constructor and read on every bind; there is no setter, so switching mode
     * means building a new adapter.
     */
    private boolean isAnalysis;

    public ObjCardAdapter(List<ObjTestQuestionEntity> dataList, boolean isAnalysis) {
        super(dataList);
        this.isAnalysis = isAnalysis;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.child_item_question_card;
    }

    @Override
    public void convert(BaseRVViewHolder holder, ObjTestQuestionEntity bean, int position) {
        TextView cardNum = (TextView) holder.getView(R.id.card_num);
        cardNum.setText(bean.getSort());

        // In analysis mode the text is always white and only the background carries the result; in
        // answering mode both background and text colour depend on whether an answer exists.
        if (isAnalysis) {
            cardNum.setBackgroundResource(getAnalysisBg(bean.getUserAnswer(), bean.getDa()));
            cardNum.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            cardNum.setBackgroundResource(getQuestionBg(bean.getUserAnswer()));
            cardNum.setTextColor(Color.parseColor(getQuestionTvColor(bean.getUserAnswer())));
        }
    }

    /**
     * 获取数字背景  答题界面
     *
     * @param userAnswer
     * @return
     */
    private int getQuestionBg(String userAnswer) {
        int bg;
        // Null and empty answers both count as unanswered.
        if (TextUtils.isEmpty(userAnswer)) {
            //未回答
            bg = R.drawable.card_no_answer;
        } else {
            //回答
            bg = R.drawable.card_is_answer;
        }
        return bg;
    }

    /**
     * 获取文字颜色  答题页面
     *
     * @param userAnswer
     * @return
     */
    private String getQuestionTvColor(String userAnswer) {
        if (TextUtils.isEmpty(userAnswer)) {
            return "#999999";
        } else {
            return "#217ff3";
        }
    }



    /**
     * 获取数字背景 答案解析界面
     *
     * @param userAnswer
     * @param da
     * @return
     */
    private int getAnalysisBg(String userAnswer, String da) {
        int bg;
        if (TextUtils.isEmpty(userAnswer)) {
            //未回答
            bg = R.drawable.bg_b6bbc2_radio_50;
        } else {
            // This is an exact string match, so an answer that differs only in order or case, such
            // as "BA" against "AB", counts as wrong.
            if (TextUtils.equals(userAnswer, da)) {
                //回答正确
                bg = R.drawable.bg_5fc363_radio_50;
            } else {
                //回答错误
                bg = R.drawable.bg_red_radio_50;
            }
        }
        return bg;
    }
}
