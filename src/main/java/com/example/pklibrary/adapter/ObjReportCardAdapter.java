/*
 * Shows a report's answer card. Each cell displays the question's sort value, white text, and a
 * background chosen from the integer result.
 */
package com.example.pklibrary.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.example.pklibrary.R;
import com.example.pklibrary.bean.ObjTestReportEntity;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRVViewHolder;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class ObjReportCardAdapter extends BaseRecycleViewAdapter<ObjTestReportEntity.DtkBean> {
    public ObjReportCardAdapter(List<ObjTestReportEntity.DtkBean> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.child_item_question_card;
    }

    @Override
    public void convert(BaseRVViewHolder holder, ObjTestReportEntity.DtkBean bean, int position) {
        TextView cardNum = (TextView) holder.getView(R.id.card_num);
        cardNum.setText(bean.getSort());

        cardNum.setBackgroundResource(getBg(bean.getR()));
        cardNum.setTextColor(Color.parseColor("#FFFFFF"));

    }

    /**
     * 获取数字背景  //0错误，1正确 其他未答题
     *
     * @param result
     * @return
     */
    private int getBg(int result) {
        int bg;
        // For example, r = 1 gives the correct drawable, 0 the wrong one, and any other value such
        // as -1 or 2 the unanswered one. These are the same three drawables the answer card uses
        // in analysis mode.
        if (result == 1) {
            bg = R.drawable.bg_5fc363_radio_50;
        } else if (result == 0) {
            bg = R.drawable.bg_red_radio_50;
        } else {
            bg = R.drawable.bg_b6bbc2_radio_50;
        }
        return bg;
    }

}
