/*
 * Lists past objective-test records and opens a report for the tapped one. The extras choose the
 * source: with isLawTest true the list comes from ObjHelper.getTestHistoryList for the given
 * lawId, otherwise from getHistoryList. Both callbacks go through updateList, which refills the
 * dataList that the adapter was built around.
 */
package com.example.pklibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.pklibrary.R;
import com.example.pklibrary.adapter.ObjTestHistoryAdapter;
import com.example.pklibrary.bean.ObjTestHistoryEntity;
import com.example.pklibrary.fkBase.FkBaseActivity;
import com.example.pklibrary.fkBase.netstatus.NetUtils;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRecycleViewAdapter;
import com.example.pklibrary.utils.ObjHelper;

import java.util.ArrayList;
import java.util.List;

public class ObjTestHistoryActivity extends FkBaseActivity {

    /**
     * The adapter is built on this same list instance, so updateList changes it in place instead
     * of replacing it.
     */
    private List<ObjTestHistoryEntity> dataList = new ArrayList<>();
    private ObjTestHistoryAdapter adapter;
    private boolean isLawTest ;
    private String lawId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_obj_test_history;
    }

    @Override
    protected void getBundleExtras(final Bundle extras) {
        // Both extras have defaults, so missing keys give the general history with an empty lawId.
        isLawTest = extras.getBoolean("isLawTest", false);
        lawId = extras.getString("lawId", "");
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.recyclerview);
    }

    private void initView() {
        ImageButton back = findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                finish();
            }
        });
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ObjTestHistoryAdapter(dataList);
        recyclerview.setAdapter(adapter);
        // A click on irl_details in a row passes that row's id as "report_id" to
        // ObjTestReportActivity.
        adapter.setOnItemClickListener(R.id.irl_details, new BaseRecycleViewAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(final View view, final int position) {
                Bundle bundle = new Bundle();
                bundle.putString("report_id", dataList.get(position).getId());
                readyGo(ObjTestReportActivity.class, bundle);
            }
        });
    }

    private void initData() {
        showDialogLoading();
        if (isLawTest) {
            ObjHelper.getTestHistoryList(mContext, lawId, list -> updateList(list));
        } else {
            ObjHelper.getHistoryList(mContext, list -> updateList(list));
        }

    }

    private void updateList(ArrayList<ObjTestHistoryEntity> list) {
        hideDialogLoading();
        // Clears the earlier loading state before either the empty view or the refreshed list is
        // shown.
        toggleRestore();
        // A null or empty result shows the empty view and keeps whatever rows dataList already
        // held; only a non-empty result replaces them.
        if (ObjectUtils.isEmpty(list)) {
            toggleShowEmpty(true, "暂无数据", null);
            return;
        } else {
            dataList.clear();
        }
        if (!CollectionUtils.isEmpty(list)) {
            dataList.addAll(list);
        }
        // Full refresh, because the whole list content was replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(final NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyToolbar() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
