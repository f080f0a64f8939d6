/*
 * Shows an answer card that sorts the host's questions into three six-column grids by their X
 * value ("1", "2", "3"). Tapping a cell sends that question's overall index back to the host, and
 * the back and submit buttons also delegate to the host. The host must be an
 * ObjectiveTestActivity, because every callback casts mContext to it. refreshData fills the grids,
 * so it must be called after initViewsAndEvents has created the adapters.
 */
package com.example.pklibrary.fragment;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pklibrary.R;
import com.example.pklibrary.activity.ObjectiveTestActivity;
import com.example.pklibrary.adapter.ObjCardAdapter;
import com.example.pklibrary.bean.ObjTestQuestionEntity;
import com.example.pklibrary.fkBase.FkBaseFragment;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRecycleViewAdapter;
import com.example.pklibrary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ObjQuestionCardFragment extends FkBaseFragment {

    private boolean isAnalysis;
    private ImageView ivBack;
    private RecyclerView rv1, rv2, rv3;
    private ObjCardAdapter rv1Adapter, rv2Adapter, rv3Adapter;
    private TextView tvSubmit;
    /**
     * These three lists are handed to the adapters once. refreshData clears and refills them in
     * place, so the adapters keep seeing the same list objects.
     */
    private List<ObjTestQuestionEntity> single = new ArrayList<>();
    private List<ObjTestQuestionEntity> multiple = new ArrayList<>();
    private List<ObjTestQuestionEntity> indeterminacy = new ArrayList<>();
    /**
     * This reference is fetched from the host on the first refreshData call only, and later
     * refreshes reuse it without fetching again.
     */
    private ArrayList<ObjTestQuestionEntity> questionList;

    public static ObjQuestionCardFragment getInstance() {
        return new ObjQuestionCardFragment();
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.aqc_parent_1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_obj_question_card;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        // The mode is read once at setup. In analysis mode the submit button is hidden, so only
        // navigation through the card remains.
        isAnalysis = ((ObjectiveTestActivity) mContext).isAnalysis();
        ivBack = view.findViewById(R.id.iv_back);
        rv1 = view.findViewById(R.id.aqc_rv_1);
        rv2 = view.findViewById(R.id.aqc_rv_2);
        rv3 = view.findViewById(R.id.aqc_rv_3);
        tvSubmit = view.findViewById(R.id.aqc_submit);
        if (isAnalysis) {
            tvSubmit.setVisibility(View.GONE);
        }

        // The 10dp spacing is converted to pixels once, and a single decoration instance is shared
        // by all three grids to add it under every cell.
        final int space = DensityUtil.INSTANCE.dp2px(mContext, 10f);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = space;
            }
        };

        rv1Adapter = new ObjCardAdapter(single, false);
        rv2Adapter = new ObjCardAdapter(multiple, false);
        rv3Adapter = new ObjCardAdapter(indeterminacy, false);

        // Each grid has six columns and cannot scroll vertically on its own.
        rv1.setLayoutManager(new GridLayoutManager(mContext, 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv1.addItemDecoration(itemDecoration);
        rv1.setAdapter(rv1Adapter);

        rv2.setLayoutManager(new GridLayoutManager(mContext, 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv2.addItemDecoration(itemDecoration);
        rv2.setAdapter(rv2Adapter);

        rv3.setLayoutManager(new GridLayoutManager(mContext, 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv3.addItemDecoration(itemDecoration);
        rv3.setAdapter(rv3Adapter);

        // The click position is an index into the filtered list, not into the full question list,
        // so it is mapped back through the 1-based sort string. For example, a single-choice
        // question that is third overall has sort "3" and sends index 2.
        rv1Adapter.setOnItemClickListener(R.id.card_num, new BaseRecycleViewAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                ((ObjectiveTestActivity) mContext).onCardClick(Integer.parseInt(single.get(position).getSort()) - 1);
            }
        });
        rv2Adapter.setOnItemClickListener(R.id.card_num, new BaseRecycleViewAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                ((ObjectiveTestActivity) mContext).onCardClick(Integer.parseInt(multiple.get(position).getSort()) - 1);
            }
        });
        rv3Adapter.setOnItemClickListener(R.id.card_num, new BaseRecycleViewAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                ((ObjectiveTestActivity) mContext).onCardClick(Integer.parseInt(indeterminacy.get(position).getSort()) - 1);
            }
        });

        // The back arrow asks the host to hide the card instead of finishing anything.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ObjectiveTestActivity) mContext).showCard(false);
            }
        });

        // Submitting is left to the host; the card only forwards the tap.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ObjectiveTestActivity) mContext).submit();
            }
        });
    }


    public void refreshData() {
        // On the first call the host's list is cached, which is why refreshData cannot run before
        // the host has its questions.
        if (questionList == null) {
            questionList = ((ObjectiveTestActivity) mContext).getQuestionList();
        }

        // The lists are cleared before refilling so that repeated refreshes do not duplicate
        // cells.
        single.clear();
        multiple.clear();
        indeterminacy.clear();

        // Sort numbers are assigned from the position in the full list before filtering, so every
        // cell shows its overall number. For example, questions with X values 2, 1, 1 get sort
        // "1", "2" and "3". A question whose X is none of 1, 2 or 3 still receives a number but
        // appears in no grid.
        for (int i = 0; i < questionList.size(); i++) {
            ObjTestQuestionEntity item = questionList.get(i);
            item.setSort(String.valueOf(i + 1));
            if (TextUtils.equals(item.getX(), "1")) {
                single.add(item);
            } else if (TextUtils.equals(item.getX(), "2")) {
                multiple.add(item);
            } else if (TextUtils.equals(item.getX(), "3")) {
                indeterminacy.add(item);
            }
        }

        // All three adapters are notified, because any of the lists may have changed.
        rv1Adapter.notifyDataSetChanged();
        rv2Adapter.notifyDataSetChanged();
        rv3Adapter.notifyDataSetChanged();
    }
}
