/*
 * Binds one practice volume per row, choosing which action buttons and the overdue badge to show
 * from the volume's answer status. Status "0" (unanswered) shows either the start button or the
 * continue button, depending on isContinue, and shows the overdue badge when the current time is
 * past the end date. Any other status shows the view-paper and report buttons instead. Each branch
 * sets the visibility of every toggled view, so a recycled row never keeps another row's state.
 */
package com.example.pktest.ai.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.pklibrary.fkBase.recycleviewadapter.BaseRVViewHolder;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRecycleViewAdapter;
import com.example.pklibrary.fkBase.util.StrUtil;
import com.example.pklibrary.fkBase.weight.FontTextView;
import com.example.pktest.R;
import com.example.pktest.ai.entity.QuestionListEntity;

import java.util.List;

public class ZxAIListAdapter extends BaseRecycleViewAdapter<QuestionListEntity> {

    public ZxAIListAdapter(List<QuestionListEntity> listDatas) {
        super(listDatas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_zx_ai_list;
    }

    @Override
    public void convert(BaseRVViewHolder holder, QuestionListEntity dataEntity, int position) {
        FontTextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTime = holder.getView(R.id.tv_endtime);
        TextView tvContinueSub = holder.getView(R.id.tv_continue_sub);
        TextView tvContinue = holder.getView(R.id.tv_continue);
        TextView tvCheck = holder.getView(R.id.tv_check);
        TextView tvReport = holder.getView(R.id.tv_report);
        LinearLayout llOverdue = holder.getView(R.id.ll_overdue);
        if (TextUtils.equals(dataEntity.getExerciseStatus(), "0")) {
            //答题状态：未作答
            if (dataEntity.getCurrentTime() > dataEntity.getEndDate()) {
                //答题截止后，显示过期标签
                llOverdue.setVisibility(View.VISIBLE);
            } else {
                //答题截止前，隐藏过期标签
                llOverdue.setVisibility(View.GONE);
            }
            tvCheck.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            // isContinue picks tv_continue over tv_continue_sub; ZxAIListActivity sends both to
            // the same answering screen.
            if (dataEntity.isContinue()) {
                //继续答题
                tvContinueSub.setVisibility(View.GONE);
                tvContinue.setVisibility(View.VISIBLE);

            } else {
                //开始答题
                tvContinueSub.setVisibility(View.VISIBLE);
                tvContinue.setVisibility(View.GONE);
            }
        } else {
            //答题状态：已作答，需显示查看试卷与专项报告
            llOverdue.setVisibility(View.GONE);
            tvCheck.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
            tvContinueSub.setVisibility(View.GONE);
            tvContinue.setVisibility(View.GONE);
        }
        tvTitle.setText(StrUtil.isEmptyResultString(dataEntity.getTitle()));
        // Every hyphen in the end time string is shown as a dot.
        tvTime.setText(dataEntity.getEndTime().replace("-", "."));

    }
}
