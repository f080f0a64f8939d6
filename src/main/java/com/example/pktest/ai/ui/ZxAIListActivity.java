/*
 * Shows the list of practice volumes for one class and routes each row's buttons to the answering
 * screen or the report screen. The class id and title come from the launching bundle. Every
 * onResume calls initData, which creates the presenter once and asks it to load; the presenter
 * answers through getData or showError. getData refills dataList in place, which is the same list
 * object the adapter was built with, so the positions used in onItemClicked match the rows the
 * adapter shows. Without a network, a retry view is shown instead of loading.
 */
package com.example.pktest.ai.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pklibrary.fkBase.FkBaseActivity;
import com.example.pklibrary.fkBase.FkBaseAppCompatActivity;
import com.example.pklibrary.fkBase.netstatus.NetUtils;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRecycleViewAdapter;
import com.example.pklibrary.utils.DensityUtil;
import com.example.pktest.R;
import com.example.pktest.ai.entity.QuestionListEntity;
import com.example.pktest.ai.net.QuestionListPresenter;
import com.example.pktest.ai.net.QuestionListPresenterImpl;
import com.example.pktest.ai.net.QuestionListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专项练习列表
 */

public class ZxAIListActivity extends FkBaseActivity implements QuestionListView,BaseRecycleViewAdapter.ItemClickListener {

    /**
     * Sent to the presenter's loadData on every load and every retry.
     */
    private String classId;
    private RecyclerView recyclerView;
    private ZxAIListAdapter adapter;
    /**
     * Shared by reference with ZxAIListAdapter and only ever changed in place; reassigning it
     * would leave the adapter showing the old list.
     */
    private List<QuestionListEntity> dataList = new ArrayList<>();
    private QuestionListPresenter presenter;
    private String title;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        classId = bundle.getString("class_id");
        title = bundle.getString("title");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zx_ailist;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rv);
    }

    @Override
    protected FkBaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initViewsAndEvents refreshes the list each time the screen
        // comes back to the front.
        initData();
    }

    private void initView() {
        setTitle(title);

        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The first row gets a 12dp top gap and later rows get 15dp, so the list starts a little
        // closer to the top than the gap between rows; both sides get 12dp and the bottom stays 0.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                DensityUtil densityUtil = DensityUtil.INSTANCE;
                int marginT;
                int marginB = densityUtil.dp2px(mContext,12);
                int marginCenter = densityUtil.dp2px(mContext,15);
                int pos = parent.getChildAdapterPosition(view);
                if(pos == 0){
                    marginT = marginB;
                }else{
                    marginT = marginCenter;
                }
                outRect.top = marginT;
                outRect.left = marginB;
                outRect.right = marginB;
            }
        });
        adapter = new ZxAIListAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // One listener handles all four buttons; onItemClicked tells them apart by view id.
        adapter.setOnItemClickListener(R.id.tv_continue_sub, this);
        adapter.setOnItemClickListener(R.id.tv_continue, this);
        adapter.setOnItemClickListener(R.id.tv_check, this);
        adapter.setOnItemClickListener(R.id.tv_report, this);
    }

    /**
     * 条目的点击监听
     */
    @Override
    public void onItemClicked(View view, int position) {
        final int viewId = view.getId();
        // The position comes from the adapter, which reads this same dataList, so the lookup
        // matches the tapped row.
        QuestionListEntity dataEntity = dataList.get(position);
        Bundle bundle = new Bundle();
        if(viewId == R.id.tv_report){
            //专项报告
            bundle.putString("volume_id",dataEntity.getId());
            readyGo(ZxAIReportListActivity.class,bundle);
        }else{
            //除开专项报告其它按钮均为题库答题的
            bundle.putString(ZxAIQuestionActivity.VOLUME_ID,dataEntity.getId());
            bundle.putInt(ZxAIQuestionActivity.LAST_POSITION,dataEntity.getLastPosition());
            bundle.putBoolean(ZxAIQuestionActivity.IS_CONTINUE,dataEntity.isContinue());
            // The tip is passed only for unanswered volumes (status "0"); ZxAIQuestionActivity
            // shows its dialog only when this value is non-empty.
            if(TextUtils.equals(dataEntity.getExerciseStatus(),"0")){
                bundle.putString(ZxAIQuestionActivity.TIP_STR,dataEntity.getPrompt());
            }
            readyGo(ZxAIQuestionActivity.class,bundle);
        }
    }


    private void initData() {
        // Created once and reused by later onResume calls and by the retry listeners.
        if (presenter == null) {
            presenter = new QuestionListPresenterImpl(mContext, ZxAIListActivity.this);
        }
        if(NetUtils.isNetworkConnected(mContext)){
            //有网络
            if (recyclerView != null) {
                // Posting queues the load on the list's message queue, so it runs after the
                // current lifecycle pass instead of inside onResume.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, classId);
                    }
                });
            }
        }else{
            //没网络
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新加载
                    presenter.loadData(TAG_LOG, classId);
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // The retry listener reloads with the same class id.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, classId);
            }
        });
    }

    @Override
    public void getData(ArrayList<QuestionListEntity> listEntities) {
        // A null result leaves the current rows untouched, while an empty list clears them.
        if (listEntities != null) {
            dataList.clear();
            dataList.addAll(listEntities);
            adapter.notifyDataSetChanged();
        }
    }
}
