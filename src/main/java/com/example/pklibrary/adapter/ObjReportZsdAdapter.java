/*
 * Builds a report of knowledge points as expandable groups. Each outer row shows a title, an icon
 * chosen from its law id and, when open, a nested non-scrolling list of sub-items with their
 * count, correct count and rounded accuracy. Tapping a title flips the bean's open flag and
 * re-binds that row, so the open state lives in the data beans and survives view recycling.
 * Tapping a sub-item reports the law id, the parent id, and its own id and name to the listener
 * set through setOnChiliClickListener.
 */
package com.example.pklibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pklibrary.R;
import com.example.pklibrary.bean.ObjTestReportEntity;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRVViewHolder;
import com.example.pklibrary.fkBase.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class ObjReportZsdAdapter extends BaseRecycleViewAdapter<ObjTestReportEntity.LawsBean.ItemsBean> {
    private Context mContext;

    public ObjReportZsdAdapter(List<ObjTestReportEntity.LawsBean.ItemsBean> dataList, Context context) {
        super(dataList);
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_report_zsd;
    }

    @Override
    public void convert(BaseRVViewHolder holder, ObjTestReportEntity.LawsBean.ItemsBean bean, int position) {
        RelativeLayout rlTitle = (RelativeLayout) holder.getView(R.id.rl_title);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        ImageView ivArrow = (ImageView) holder.getView(R.id.iv_arrow);
        RecyclerView recyclerview = (RecyclerView) holder.getView(R.id.recyclerview);

        tvTitle.setText(bean.getName());

        // The icon appears only when a law name exists, but the image itself is picked from the
        // law id.
        if (TextUtils.isEmpty(bean.getLawName())) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(getIcon(bean.getLawId()));
        }

        // Vertical scrolling is disabled so the nested list lays out in full inside the row and
        // only the outer list scrolls. A new manager and a new child adapter are built on every
        // bind.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerview.setAdapter(new ChildAdapter(bean.getItems(), bean.getLawId(), bean.getId()));

        rlTitle.setBackgroundResource(getBg(bean.isOpen()));

        if (bean.isOpen()) {
            recyclerview.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.mipmap.tk_icon_show_top);
        } else {
            recyclerview.setVisibility(View.GONE);
            ivArrow.setImageResource(R.mipmap.tk_icon_show_bottom);
        }

        rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the clicked bean changes, so several groups can be open at once.
                bean.setOpen(!bean.isOpen());
                // Re-binding the row reruns convert, which applies the new visibility, arrow and
                // title background.
                notifyItemChanged(position);
            }
        });
    }

    private int getBg(boolean open) {
        if (open) {
            return R.drawable.bg_f5f5f5_radio_10_top;
        } else {
            return R.drawable.bg_f5f5f5_radio_10;
        }
    }

    /**
     * Unknown or null ids fall back to the same icon as "XF".
     */
    private int getIcon(String lawId) {
        if (TextUtils.equals(lawId, "XF")) {
            return R.mipmap.icon_xf;
        } else if (TextUtils.equals(lawId, "MF")) {
            return R.mipmap.icon_mf;
        } else if (TextUtils.equals(lawId, "XZF")) {
            return R.mipmap.icon_xzf;
        } else if (TextUtils.equals(lawId, "MS")) {
            return R.mipmap.icon_ms;
        } else if (TextUtils.equals(lawId, "XS")) {
            return R.mipmap.icon_xs;
        } else if (TextUtils.equals(lawId, "SJF")) {
            return R.mipmap.icon_sjf;
        } else if (TextUtils.equals(lawId, "LLF")) {
            return R.mipmap.icon_llf;
        } else if (TextUtils.equals(lawId, "SGF")) {
            return R.mipmap.icon_sgf;
        } else {
            return R.mipmap.icon_xf;
        }
    }

    private String getPer(double right, double total) {
        // The result is rounded to the nearest whole percent. For example, right 2 and total 3
        // give 66.67, shown as 67; right 0 and total 0 give NaN, which Math.round turns into 0.
        String cum = (int) Math.round(right / total * 100) + "";
        return "正确率" + cum + "%";
    }

    /**
     * 根据答对次数获取标题颜色
     * <p>
     * 一次未答对、全部答对、部分答对分别对应不同颜色
     */
    private int getTvColor(int right, int total) {
        // This is checked first, so a point with total 0 and right 0 takes this colour rather than
        // the all-correct one.
        if (right == 0) {
            return R.color.color_zsd_qc;
        }
        if (right == total) {
            return R.color.color_zsd_zw;
        } else {
            return R.color.color_zsd_wzw;
        }
    }

    /**
     * As an inner class it reads the outer adapter's context, its colour and percentage helpers,
     * and its current listener.
     */
    class ChildAdapter extends BaseRecycleViewAdapter<ObjTestReportEntity.LawsBean.ItemsBean.ItemsBean2> {
        /**
         * lawId and levelId are the parent group's law id and id, handed back on every child
         * click.
         */
        private String lawId;
        private String levelId;

        public ChildAdapter(List<ObjTestReportEntity.LawsBean.ItemsBean.ItemsBean2> dataList, String lawId, String levelId) {
            super(dataList);
            this.lawId = lawId;
            this.levelId = levelId;
        }

        @Override
        public int getLayoutId(int position) {
            return R.layout.item_report_zsd_child;
        }

        @Override
        public void convert(BaseRVViewHolder holder, ObjTestReportEntity.LawsBean.ItemsBean.ItemsBean2 bean, int position) {
            RelativeLayout rlRoot = (RelativeLayout) holder.getView(R.id.rl_root);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvContent = (TextView) holder.getView(R.id.tv_content);

            int total = bean.getTotal();
            int right = bean.getRight();

            tvTitle.setText(bean.getName());
            tvTitle.setTextColor(mContext.getResources().getColor(getTvColor(right, total)));

            // For example, total 4 and right 3 give "共出现4次    答对3次    正确率75%".
            String conText = "共出现" + total + "次" + "    答对" + right + "次" + "    " + getPer(right, total);

            tvContent.setText(conText);

            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one registered after binding still
                    // gets clicks; with none set, taps do nothing.
                    if (onChiliClick != null) {
                        onChiliClick.OnClickListener(lawId, levelId, bean.getId(), bean.getName());
                    }
                }
            });
        }
    }

    private OnChiliClick onChiliClick;

    public interface OnChiliClick {
        void OnClickListener(String lawId, String levelId, String itemId, String itemName);
    }

    public void setOnChiliClickListener(OnChiliClick onChiliClick) {
        this.onChiliClick = onChiliClick;
    }
}
