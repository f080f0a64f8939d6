/*
 * Renders one answer option per row and styles the row background, the option label and the
 * content text through the answer-type codes described on the helpers below. In analysis mode the
 * code comes from each bean. While answering, the code is derived from the bean's selected flag,
 * so a chosen option borrows the correct-answer styling.
 */
package com.example.pklibrary.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.pklibrary.R;
import com.example.pklibrary.bean.ObjOptionsEntity;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRVViewHolder;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRecycleViewAdapter;
import com.example.pklibrary.fkBase.util.StrUtil;

import java.util.List;

public class ObjOptionAdapter extends BaseRecycleViewAdapter<ObjOptionsEntity> {
    private boolean isAnalysis;


    public ObjOptionAdapter(List<ObjOptionsEntity> dataList, boolean isAnalysis) {
        super(dataList);
        this.isAnalysis = isAnalysis;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_question_option;
    }

    @Override
    public void convert(BaseRVViewHolder holder, ObjOptionsEntity bean, int position) {
        LinearLayout llRoot = (LinearLayout) holder.getView(R.id.ll_root);
        TextView itemQuestionXh = (TextView) holder.getView(R.id.item_question_xh);
        TextView itemQuesionContent = (TextView) holder.getView(R.id.item_question_content);

        itemQuestionXh.setText(bean.getOption());
        itemQuesionContent.setText(bean.getContent());

        if (isAnalysis) {
            // The "3" is the fallback handed to StrUtil for the bean's answer type, so an option
            // with no type is styled as unchosen.
            String answerType = StrUtil.isEmptyResultString(bean.getAnswerType(), "3");
            llRoot.setBackgroundResource(getAnsBg(answerType));
            itemQuestionXh.setBackgroundResource(getAnsOptionBg(answerType));
            itemQuestionXh.setTextColor(Color.parseColor(getAnsOptionTvColor(answerType)));
            itemQuesionContent.setTextColor(Color.parseColor(getAnsContentTvColor(answerType)));
        } else {
            boolean isSelect = bean.isSelect();
            // Only "1" or "3" can occur here, so the wrong-pick styling never appears while
            // answering.
            String answerType = isSelect ? "1" : "3";//1 正确答案 2用户错选 3未选择答案选项
            llRoot.setBackgroundResource(getAnsBg(answerType));
            itemQuestionXh.setBackgroundResource(getAnsOptionBg(answerType));
            itemQuestionXh.setTextColor(Color.parseColor(getAnsOptionTvColor(answerType)));
            // The content colour is pinned to the "1" result, so option text keeps the same colour
            // whether or not the option is selected.
            itemQuesionContent.setTextColor(Color.parseColor(getAnsContentTvColor("1")));
        }
    }


    /**
     * 获取答案对应的背景颜色
     *
     * @param answerType 答案类型1 正确答案 2用户错选 3未选择答案选项
     * @return
     */
    private int getAnsBg(String answerType) {
        // Any code other than "1" or "2", including null, gets the unchosen row background.
        if (TextUtils.equals(answerType, "1")) {
            return R.drawable.bg_f2f8ff_radio_10;
        } else if (TextUtils.equals(answerType, "2")) {
            return R.drawable.bg_fef4f4_radio_10;
        } else {
            return R.drawable.bg_f5f5f5_radio_10;
        }
    }

    /**
     * 获取答案选项对应的背景颜色
     *
     * @param answerType 答案类型1 正确答案 2用户错选 3未选择答案选项
     * @return
     */
    private int getAnsOptionBg(String answerType) {
        if (TextUtils.equals(answerType, "1")) {
            return R.drawable.bg_378bf4_radio_4;
        } else if (TextUtils.equals(answerType, "2")) {
            return R.drawable.bg_f15555_radio_4;
        } else {
            // An unchosen label shares the same drawable as an unchosen row.
            return R.drawable.bg_f5f5f5_radio_10;
        }
    }

    /**
     * 获取答案选项对应的文字颜色 1 正确答案 2用户错选 3未选择答案选项
     *
     * @param answerType
     * @return
     */
    private String getAnsOptionTvColor(String answerType) {
        // Only an exact "3" gets the first colour. Any unknown code falls to the second colour
        // used for "1" and "2", while getAnsBg and getAnsOptionBg style that same code as
        // unchosen.
        if (TextUtils.equals(answerType, "3")) {
            return "#4B545E";
        } else {
            return "#FFFFFF";
        }
    }

    /**
     * 获取答案内容对应的文字颜色 1 正确答案 2用户错选 3未选择答案选项
     *
     * @param answerType
     * @return
     */
    private String getAnsContentTvColor(String answerType) {
        // Only a wrong pick changes the content colour; "1", "3" and unknown codes all share the
        // second colour.
        if (TextUtils.equals(answerType, "2")) {
            return "#F15555";
        } else {
            return "#707D8C";
        }
    }
}
