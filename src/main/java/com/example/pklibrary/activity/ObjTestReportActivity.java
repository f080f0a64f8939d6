/*
 * Shows the report for a finished objective test: the score, the right, wrong and unanswered
 * counts, the submit time, the time used, answer cards grouped by question type, and a list of
 * knowledge points. The report arrives as JSON in the launch extras, or is fetched by id through
 * ObjHelper.getReport; either way refresh fills the views. The dtkList field is set in refresh and
 * read by goAnalysis, so tapping a card or an analysis button does nothing until a report has
 * loaded. Tapping a knowledge point opens StudyActivity, either directly or after a mode change,
 * depending on the stored user's ztms value.
 */
package com.example.pklibrary.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.example.pklibrary.R;
import com.example.pklibrary.adapter.ObjReportCardAdapter;
import com.example.pklibrary.adapter.ObjReportZsdAdapter;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.ObjTestIdEntity;
import com.example.pklibrary.bean.ObjTestLastEntity;
import com.example.pklibrary.bean.ObjTestReportEntity;
import com.example.pklibrary.fkBase.FkBaseActivity;
import com.example.pklibrary.fkBase.FkBaseAppCompatActivity;
import com.example.pklibrary.fkBase.http.GsonUtils;
import com.example.pklibrary.fkBase.netstatus.NetUtils;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRecycleViewAdapter;
import com.example.pklibrary.fkBase.util.Dialog;
import com.example.pklibrary.fkBase.util.TimeUtil;
import com.example.pklibrary.utils.DensityUtil;
import com.example.pklibrary.utils.ObjHelper;
import com.example.pklibrary.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class ObjTestReportActivity extends FkBaseActivity implements View.OnClickListener {
    private ImageButton ivBack;
    private TextView tvTitle;
    private TextView tvTotalScore;
    private TextView tvRightAnswer;
    private TextView tvErrorAnswer;
    private TextView tvUnAnswer;
    private TextView tvSubTime;
    private TextView tvUseTime;
    private LinearLayout llCardParent;
    private RecyclerView rvZsd;
    private ObjTestReportEntity reportEntity;
    private List<ObjTestReportEntity.DtkBean> dtkList;
    private String reportId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // reportId is read outside the try, so it is still set when report_data is missing or
        // empty and initData can fall back to fetching by id.
        reportId=extras.getString("report_id");
        try {
            String report_data = extras.getString("report_data", "");
            if (!TextUtils.isEmpty(report_data)) {
                reportEntity = GsonUtils.getResultObject(report_data, ObjTestReportEntity.class);
            }
        }catch (Exception e){
            showToast("数据解析异常");
            finish();
        }
    }

    @Override
    protected boolean isApplyToolbar() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_obj_test_report;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        // initView must come first, because refresh writes into the views it looks up.
        initView();
        initData();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.report_point_name);
        tvTotalScore = findViewById(R.id.report_score_total);
        tvRightAnswer = findViewById(R.id.report_round_1_text);
        tvErrorAnswer = findViewById(R.id.report_round_2_text);
        tvUnAnswer = findViewById(R.id.report_round_3_text);
        tvSubTime = findViewById(R.id.report_submit_time);
        tvUseTime = findViewById(R.id.report_submit_use_time);
        llCardParent = findViewById(R.id.report_question_parent);
        // The two analysis buttons only need listeners, so they are kept as locals rather than
        // fields.
        TextView tvErrorAll = findViewById(R.id.report_analyze_error);
        TextView tvAll = findViewById(R.id.report_analyze_all);
        rvZsd = findViewById(R.id.rv_zsd);

        ivBack.setOnClickListener(this);
        tvErrorAll.setOnClickListener(this);
        tvAll.setOnClickListener(this);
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
    public void onClick(View v) {
        // Back finishes the activity. The analysis buttons call goAnalysis with type "2" (wrong
        // questions) or "3" (all questions); the index 0 is ignored by those types.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.report_analyze_error) {
            goAnalysis("2",0);
        } else if (id == R.id.report_analyze_all) {
            goAnalysis("3",0);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.maoar_root);
    }

    private void initData() {
        // Embedded report data wins over report_id, so no request is made when the extras already
        // held a parsed report.
        if (reportEntity!=null){
            refresh();
        }else{
            // With neither a report nor an id, only a toast is shown; the activity stays open with
            // empty views.
            if (TextUtils.isEmpty(reportId)){
                showToast("参数异常");
                return;
            }
            showDialogLoading();
            ObjHelper.getReport(mContext, reportId, new ObjHelper.ReportListener() {
                @Override
                public void getReportData(ObjTestReportEntity entity) {
                    if (entity!=null){
                        reportEntity=entity;
                        refresh();
                        // Hiding the loading dialog is posted to the UI queue, so it runs after
                        // the current message that ran refresh and added the cards.
                        llCardParent.post(new Runnable() {
                            @Override
                            public void run() {
                                hideDialogLoading();
                            }
                        });
                    }else{
                        // A null entity hides the loading dialog at once and leaves the views
                        // unfilled.
                        hideDialogLoading();
                        showToast("数据异常");
                    }
                }
            });
        }
    }

    private void refresh() {
        tvTitle.setText(reportEntity.getTitle());
        tvTotalScore.setText(String.valueOf(reportEntity.getScore()));
        tvRightAnswer.setText(String.valueOf(reportEntity.getRightNum()));
        tvErrorAnswer.setText(String.valueOf(reportEntity.getErrNum()));
        tvUnAnswer.setText(String.valueOf(reportEntity.getNoAnswerNum()));
        tvSubTime.setText("提交时间："+reportEntity.getSubmitTime());
        tvUseTime.setText("用时："+ TimeUtil.getTime(reportEntity.getTotalTime()));
        // The list is kept in a field because goAnalysis indexes it later.
        dtkList = reportEntity.getDtk();

        // Group the answer cards by question type "1".."4"
        ArrayList<ObjTestReportEntity.DtkBean> plSssx = new ArrayList<>();
        ArrayList<ObjTestReportEntity.DtkBean> plDsxc = new ArrayList<>();
        ArrayList<ObjTestReportEntity.DtkBean> plPdfw = new ArrayList<>();
        ArrayList<ObjTestReportEntity.DtkBean> plZyfh = new ArrayList<>();

        for (int i = 0; i< dtkList.size(); i++) {
            ObjTestReportEntity.DtkBean dtkBean = dtkList.get(i);
            // Sort is the 1-based position in the whole dtkList, set before grouping, so each card
            // keeps its overall index; the 7th item gets "7" and later maps back to dtkList index
            // 6.
            dtkBean.setSort(String.valueOf(i+1));
            // Items whose p is not "1" to "4" still get a sort number but appear in no card.
            if (TextUtils.equals(dtkBean.getP(),"1")){
                plSssx.add(dtkBean);
            }else if (TextUtils.equals(dtkBean.getP(),"2")){
                plDsxc.add(dtkBean);
            }else if (TextUtils.equals(dtkBean.getP(),"3")){
                plPdfw.add(dtkBean);
            }else if (TextUtils.equals(dtkBean.getP(),"4")){
                plZyfh.add(dtkBean);
            }
        }
        // Cards are appended in the fixed order 1, 2, 3, 4, and empty groups are skipped.
        if (!CollectionUtils.isEmpty(plSssx)) {
            addCard("1",plSssx);
        }
        if (!CollectionUtils.isEmpty(plDsxc)) {
            addCard("2",plDsxc);
        }
        if (!CollectionUtils.isEmpty(plPdfw)) {
            addCard("3",plPdfw);
        }
        if (!CollectionUtils.isEmpty(plZyfh)) {
            addCard("4",plZyfh);
        }

        initZsd();
    }

    private void addCard(String qType, ArrayList<ObjTestReportEntity.DtkBean> resultDtkBeans) {
        // The card is inflated without a parent and is only attached to llCardParent at the end of
        // this method.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.include_card_qtype, null);
        TextView titleTv = itemView.findViewById(R.id.tv_title);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerview);
        titleTv.setText(ObjHelper.getQType(qType));
        // Six columns. Vertical scrolling is turned off, so the grid lays out all its rows instead
        // of scrolling inside itself.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,6){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // 10dp is converted to pixels once and captured by the decoration. Only the bottom offset
        // is set, so rows are spaced apart but columns are not.
        final int space= DensityUtil.INSTANCE.dp2px(mContext,10);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = space;
            }
        });
        ObjReportCardAdapter objCardAdapter = new ObjReportCardAdapter(resultDtkBeans);
        recyclerView.setAdapter(objCardAdapter);
        objCardAdapter.setOnItemClickListener(R.id.card_num, new BaseRecycleViewAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                // The position is relative to this type's group, so the stored sort is used to get
                // the dtkList index; position 0 in a group whose first item has sort "5" opens
                // index 4.
                goAnalysis("1", Integer.parseInt(resultDtkBeans.get(position).getSort())-1);
            }
        });
        llCardParent.addView(itemView);
    }

    private void goAnalysis(String type,int index) {
        // This returns early until refresh has set a non-empty dtkList.
        if (CollectionUtils.isEmpty(dtkList))return;
        ObjTestLastEntity lastEntity=new ObjTestLastEntity();
        ArrayList<ObjTestIdEntity> ids=new ArrayList<>();
        // Type "1" sends the single question at the given index, with its own answer a.
        if (TextUtils.equals(type,"1")){
            ObjTestIdEntity idEntity=new ObjTestIdEntity();
            idEntity.setUserAnswer(dtkList.get(index).getA());
            idEntity.setId(dtkList.get(index).getId());
            ids.add(idEntity);
        }else if (TextUtils.equals(type,"2")){
            for (ObjTestReportEntity.DtkBean dtkBean : dtkList) {
                // Only items whose r equals 0 are collected for type "2".
                if (dtkBean.getR()==0){
                    ObjTestIdEntity idEntity=new ObjTestIdEntity();
                    idEntity.setUserAnswer(dtkBean.getA());
                    idEntity.setId(dtkBean.getId());
                    ids.add(idEntity);
                }
            }
            // If nothing matched, a toast is shown and no screen is opened.
            if (ids.size()==0) {
                showToast("没有错题呢~");
                return;
            }
        }else if (TextUtils.equals(type,"3")){
            // Type "3" sends every item, in dtkList order.
            for (ObjTestReportEntity.DtkBean dtkBean : dtkList) {
                ObjTestIdEntity idEntity=new ObjTestIdEntity();
                idEntity.setUserAnswer(dtkBean.getA());
                idEntity.setId(dtkBean.getId());
                ids.add(idEntity);
            }
        }

        // The ids are wrapped in ObjTestLastEntity and serialized to JSON under question_ids, with
        // page_Type set to page_type_analysis for ObjectiveTestActivity.
        lastEntity.setLastIds(ids);
        Bundle bundle=new Bundle();
        bundle.putString("page_Type", "page_type_analysis");
        bundle.putString("question_ids", GsonUtils.getJson(lastEntity));
        readyGo(ObjectiveTestActivity.class,bundle);
    }

    private void initZsd() {
        // This flattens every law's items into one list. Each item gets its law's id, but only the
        // first item of each law gets the law name; a law with three items adds three entries, and
        // only the first carries the name.
        ArrayList<ObjTestReportEntity.LawsBean.ItemsBean> finalZsd=new ArrayList<>();
        for (ObjTestReportEntity.LawsBean lawsBean : reportEntity.getLaws()) {
            List<ObjTestReportEntity.LawsBean.ItemsBean> items = lawsBean.getItems();
            for (int i = 0; i < items.size(); i++) {
                ObjTestReportEntity.LawsBean.ItemsBean itemsBean=items.get(i);
                itemsBean.setLawId(lawsBean.getId());
                if (i==0){
                    itemsBean.setLawName(lawsBean.getName());
                }
                finalZsd.add(itemsBean);
            }
        }
        // Like the card grids, this list does not scroll itself; items are spaced 12dp apart at
        // the bottom.
        rvZsd.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        final int space= DensityUtil.INSTANCE.dp2px(mContext,12);
        rvZsd.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = space;
            }
        });
        ObjReportZsdAdapter reportZsdAdapter = new ObjReportZsdAdapter(finalZsd, mContext);
        rvZsd.setAdapter(reportZsdAdapter);
        reportZsdAdapter.setOnChiliClickListener(new ObjReportZsdAdapter.OnChiliClick() {
            @Override
            public void OnClickListener(String lawId, String levelId, String zhishiId, String zhishiName) {
                // A stored ztms of "2" opens study directly. Any other value first asks the user
                // to switch modes.
                if (TextUtils.equals(SharePreferencesUtil.INSTANCE.getUserInfoBean(mContext).getZtms(), "2")) {
                    goStudy(lawId,levelId,zhishiId,zhishiName);
                } else {
                    changeMode(lawId,levelId,zhishiId,zhishiName);
                }

            }
        });
    }

    private void changeMode(String lawId,String levelId,String zhishiId,String zhishiName) {
        // Cancel does nothing. Confirm calls ObjHelper.changeMode, and study opens only from its
        // success callback.
        Dialog.showCurrencyDialog(ObjTestReportActivity.this, "切换自由模式可以查看知识点!", "再想想", "确定切换", new Dialog.DialogClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                ObjHelper.changeMode(mContext, new ObjHelper.ModeChangedListener() {
                    @Override
                    public void success() {
                        goStudy(lawId,levelId,zhishiId,zhishiName);
                    }
                });
            }
        });
    }

    private void goStudy(String lawId,String levelId,String zhishiId,String zhishiName){
        // The four values are packed into a HomeBean.CurrentLearn and passed as a Serializable
        // under jsonData.
        HomeBean.CurrentLearn currentLearn=new HomeBean.CurrentLearn();
        currentLearn.setLawId(lawId);
        currentLearn.setLevelId(levelId);
        currentLearn.setZhishiId(zhishiId);
        currentLearn.setZhishiName(zhishiName);
        Bundle bundle=new Bundle();
        bundle.putSerializable("jsonData",currentLearn);
        readyGo(StudyActivity.class,bundle);
    }
}
