/*
 * Shows the result of a coupon draw. Once the views are bound in initViewsAndEvents, setCoupon
 * switches the page between a failure look and a coupon look depending on the entity's value. Both
 * buttons close the host activity, and the use button first posts a tab-switch event on the
 * default EventBus. setCoupon must therefore run only after the views are bound.
 */
package com.example.pklibrary.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.pklibrary.R;
import com.example.pklibrary.bean.CouponResultEntity;
import com.example.pklibrary.bean.Event.SwitchTabEvent;
import com.example.pklibrary.fkBase.FkBaseFragment;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class CouponResultFragment extends FkBaseFragment {

    private TextView tvTitle, tvCoupon, tvTime, tvUse, tvBack;
    private ImageView imageView;
    private LinearLayout content;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_coupon_result;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
        initView();
    }

    private void initView() {
        content = view.findViewById(R.id.ll_content);
        imageView = view.findViewById(R.id.img_failed);
        tvTitle = view.findViewById(R.id.tv_title);
        tvCoupon = view.findViewById(R.id.tv_coupon);
        tvTime = view.findViewById(R.id.tv_time);
        tvUse = view.findViewById(R.id.tv_use);
        tvBack = view.findViewById(R.id.tv_back);
        // The back button only finishes the host activity and posts nothing.
        tvBack.setOnClickListener(view -> getActivity().finish());
        tvUse.setOnClickListener(view -> {
            // The event is posted before finish() so that subscribers on the default bus receive
            // SwitchTabEvent(2) while this screen is closing.
            EventBus.getDefault().post(new SwitchTabEvent(2));
            getActivity().finish();
        });
    }

    public void setCoupon(CouponResultEntity entity) {
        // The value string is parsed as a float and multiplied by ten, so "0" gives 0 and "0.85"
        // gives 8.5. The result is only used for the zero test below, and Float.valueOf throws on
        // a null or non-numeric value.
        float result = Float.valueOf(entity.getValue()) * 10;
        // This is an exact float comparison, so only values that parse to zero, such as "0" or
        // "0.0", take the failure layout.
        if (result == 0) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("很遗憾，您未获得相应的折扣优惠劵");
            tvCoupon.setVisibility(View.INVISIBLE);
            tvTime.setVisibility(View.INVISIBLE);
            tvUse.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
            content.setBackgroundResource(R.drawable.bg_white);
        } else {
            // The coupon branch only hides the title and the failure image and fills in the name
            // and end date; it leaves the other views' visibility as it already was.
            tvTitle.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.GONE);
            tvCoupon.setText(entity.getName());
            tvTime.setText("有效期至：" + entity.getEndDate());
            content.setBackgroundResource(R.mipmap.xixixi_result);
        }
    }

    /**
     * This formats with one decimal place and appends " 折", so 8.5 becomes "8.5 折" and 8 becomes
     * "8.0 折".
     */
    private String getResultStr(float result) {
        DecimalFormat df = new DecimalFormat("##0.0");
        return df.format(result) + " 折";
    }
}
