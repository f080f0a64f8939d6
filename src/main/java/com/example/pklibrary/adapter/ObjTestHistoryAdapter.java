/*
 * Lists past tests, one row each, with the title in one view and the creation date plus the time
 * spent in the other.
 */
package com.example.pklibrary.adapter;

import android.widget.TextView;

import com.example.pklibrary.R;
import com.example.pklibrary.bean.ObjTestHistoryEntity;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRVViewHolder;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRecycleViewAdapter;
import com.example.pklibrary.fkBase.util.TimeUtil;

import java.util.List;

public class ObjTestHistoryAdapter extends BaseRecycleViewAdapter<ObjTestHistoryEntity> {

    public ObjTestHistoryAdapter(List<ObjTestHistoryEntity> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_report_list;
    }

    @Override
    public void convert(BaseRVViewHolder holder, ObjTestHistoryEntity bean, int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.irl_title);
        TextView tvDate = (TextView) holder.getView(R.id.irl_date);

        tvTitle.setText(bean.getTitle());
        // The date string and the time formatted by TimeUtil.getTime are joined into one line,
        // separated by three spaces and the 用时 label.
        tvDate.setText(bean.getCreateDateStr() + "   用时:" + TimeUtil.getTime(bean.getAnswerTime()));
    }
}
