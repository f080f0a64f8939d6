/*
 * Lists the practice reports for one volume, loaded through ReportListPresenter with the volume id
 * and page number. Loading runs on every onResume, so the list is re-fetched each time the screen
 * returns. Tapping a row opens ZxAIReportActivity with that report's uuid. The "再次练习" title action
 * opens ZxAIQuestionActivity, marking it to continue from the saved position when a history record
 * exists for the volume.
 */
package com.example.pktest.ai.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.FkBaseActivity;
import com.example.pklibrary.fkBase.FkBaseAppCompatActivity;
import com.example.pklibrary.fkBase.netstatus.NetUtils;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRecycleViewAdapter;
import com.example.pklibrary.utils.DensityUtil;
import com.example.pktest.ai.db.DBQuestionHistoryEntity;
import com.example.pktest.ai.db.QuestionHistoryDao;
import com.example.pktest.ai.entity.ReportListEntity;
import com.example.pktest.ai.net.ReportListPresenter;
import com.example.pktest.ai.net.ReportListPresenterImpl;
import com.example.pktest.ai.net.ReportListView;

import java.util.ArrayList;
import java.util.List;

public class ZxAIReportListActivity extends FkBaseActivity implements ReportListView, BaseRecycleViewAdapter.ItemClickListener, View.OnClickListener {

    private RecyclerView recyclerView;

    private ZxAIReportListAdapter adapter;

    /**
     * Read from the "volume_id" extra; it is used for loading the list, for the history lookup and
     * for starting a new practice.
     */
    private String volumeId;

    /**
     * Never changed in this file, so every load, including retries, requests page 1.
     */
    private int pageNum = 1;

    /**
     * The same list instance is handed to the adapter, so getData updates it in place instead of
     * replacing it.
     */
    private List<ReportListEntity> dataList = new ArrayList<>();

    private ReportListPresenter presenter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        volumeId = extras.getString("volume_id");
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    /**
     * Reloading here means the list refreshes after returning from a report or a practice session.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {
        setTitle("练习报告");
        recyclerView = findViewById(R.id.mRecyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets 12dp of space above and at the sides, with none below.
                int center = DensityUtil.INSTANCE.dp2px(mContext, 12);
                outRect.top = center;
                outRect.left = center;
                outRect.right = center;
            }
        });

        adapter = new ZxAIReportListAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(R.id.ll_content, this);

        //再次练习
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.color_217ff8));
        rightText.setText("再次练习");
        rightText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.right_text) {
            Bundle bundles = new Bundle();
            bundles.putString(ZxAIQuestionActivity.VOLUME_ID, volumeId);
            //查询是否有历史记录
            DBQuestionHistoryEntity history = QuestionHistoryDao.getZxHistory(mContext, volumeId);
            if (history != null) {
                bundles.putBoolean(ZxAIQuestionActivity.IS_CONTINUE, true);
                bundles.putInt(ZxAIQuestionActivity.LAST_POSITION, history.getPosition());
            }
            readyGo(ZxAIQuestionActivity.class, bundles);
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        if (view.getId() == R.id.ll_content) { //跳转报告
            Bundle bundles = new Bundle();
            // The position comes from the adapter, so it indexes the same dataList the rows were
            // built from.
            bundles.putString(ZxAIReportActivity.UUID, dataList.get(position).getUuid());
            readyGo(ZxAIReportActivity.class, bundles);
        }
    }

    private void initData() {
        // The presenter is created once and reused on every later resume and retry.
        if (presenter == null) {
            this.presenter = new ReportListPresenterImpl(this.mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (recyclerView != null) {
                // Posting the load on the RecyclerView's message queue runs it after the current
                // pass rather than in the middle of onResume.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, volumeId, pageNum);
                    }
                });
            }
        } else {
            // When offline, nothing is requested; the error view's retry button calls the
            // presenter directly, with no second network check.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG, volumeId, pageNum);
                }
            });
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.mRecyclerView);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.zx_ai_report_list_activity;
    }

    @Override
    protected FkBaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, volumeId, pageNum);
            }
        });
    }

    @Override
    public void getData(ArrayList<ReportListEntity> list) {
        // A null result leaves the rows already shown. Otherwise the whole list is replaced, not
        // appended, which matches the page number always being 1.
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
