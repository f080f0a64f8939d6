/*
 * Binds each ReportListEntity to a row of zx_ai_report_list_item, showing its title and submit
 * date.
 */
package com.example.pktest.ai.ui;

import android.widget.TextView;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRVViewHolder;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRecycleViewAdapter;
import com.example.pklibrary.fkBase.weight.FontTextView;
import com.example.pktest.ai.entity.ReportListEntity;

import java.util.List;

public class ZxAIReportListAdapter extends BaseRecycleViewAdapter<ReportListEntity> {

    public ZxAIReportListAdapter(List<ReportListEntity> dataList) {
        super(dataList);
    }

    @Override
    public void convert(BaseRVViewHolder holder, ReportListEntity bean, int position) {
        FontTextView tvTitle = (FontTextView) holder.getView(R.id.tv_title);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);

        tvTitle.setText(bean.getTitle());

        tvTime.setText(bean.getSubmitDate());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.zx_ai_report_list_item;
    }
}
