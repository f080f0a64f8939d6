/*
 * Shows count-down cards in a banner that flips vertically. Each CountDownInfo is inflated into a
 * detached card layout, coloured by its tip text, and snapshotted to a bitmap of the requested
 * size. The bitmaps are passed to Banner as its images, and MyLoader puts each one into the
 * banner's image view. setImageResources keeps the last data in infoList and skips the rebuild
 * when no number changed.
 */
package com.example.pklibrary.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.pklibrary.R;
import com.example.pklibrary.bean.CountDownInfo;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class CountDownView2 extends LinearLayout implements OnBannerListener {
    private Banner mBannerPager;
    private Context mContext;

    public CountDownView2(Context context) {
        this(context, null);
    }

    public CountDownView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.count_down_view2, this);
        mBannerPager = (Banner) findViewById(R.id.pager_banner);
        // Banner hands each image to this loader. The loader casts it to Bitmap, so every image
        // set on the banner must be a Bitmap.
        mBannerPager.setImageLoader(new MyLoader());
    }

    /**
     * The data last rendered, compared against new data to decide whether a rebuild is needed.
     */
    ArrayList<CountDownInfo> infoList = new ArrayList<>();

    public void setImageResources(ArrayList<CountDownInfo> data, int viewWidth, int viewHeight) {
        // Calls with a non-positive size are ignored entirely, since Bitmap.createBitmap rejects a
        // zero width or height.
        if (viewWidth > 0 && viewHeight > 0) {
            if (infoList == null) {
                infoList = new ArrayList<>();
            }
            if (infoList.size() == 0) {
                infoList.addAll(data);
            } else {
                // Only entries with equal tips are compared, and any differing num forces a
                // rebuild. For example, stored "A"/"3" against new "A"/"2" rebuilds. Entries whose
                // tip has no match in the other list do not affect the result.
                boolean isSame = true;
                for (int i = 0; i < infoList.size(); i++) {
                    String tip = infoList.get(i).getTip();
                    String num = infoList.get(i).getNum();
                    for (int j = 0; j < data.size(); j++) {
                        if (TextUtils.equals(tip, data.get(j).getTip())) {
                            if (!TextUtils.equals(num, data.get(j).getNum())) {
                                isSame = false;
                            }
                        }
                    }
                }
                if (isSame) {
                    return;
                } else {
                    infoList.clear();
                    infoList.addAll(data);
                }
            }

            List<Bitmap> nList = new ArrayList<>();
            for (int i = 0; i < infoList.size(); i++) {
                // Inflated without a parent, so the card is never attached. createBitmap measures
                // and draws it by hand.
                final View view = LayoutInflater.from(mContext).inflate(R.layout.count_down_view_custom, null);
                final TextView tvCountDownTip = view.findViewById(R.id.tv_count_down_tip);
                final TextView tvCountDown = view.findViewById(R.id.tv_count_down);
                final TextView tvCountDownDay = view.findViewById(R.id.tv_count_down_day);
                // A tip containing "客观" gets a white card, dark text and one icon. Any other tip
                // gets a grey card, blue text and the other icon. The day view is only coloured;
                // its text is not set here.
                if (infoList.get(i).getTip().contains("客观")) {
                    view.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvCountDownTip.setTextColor(Color.parseColor("#333333"));
                    Drawable redBao = getResources().getDrawable(R.mipmap.recommend_count_down);
                    tvCountDownTip.setCompoundDrawablesWithIntrinsicBounds(redBao, null, null, null);
                    tvCountDownTip.setCompoundDrawablePadding(8);
                    tvCountDown.setTextColor(Color.parseColor("#333333"));
                    tvCountDownDay.setTextColor(Color.parseColor("#333333"));
                } else {
                    view.setBackgroundColor(Color.parseColor("#f8f8f8"));
                    tvCountDownTip.setTextColor(Color.parseColor("#213ff7"));
                    Drawable redBao = getResources().getDrawable(R.mipmap.recommend_count_down_blue);
                    tvCountDownTip.setCompoundDrawablesWithIntrinsicBounds(redBao, null, null, null);
                    tvCountDownTip.setCompoundDrawablePadding(8);
                    tvCountDown.setTextColor(Color.parseColor("#213ff7"));
                    tvCountDownDay.setTextColor(Color.parseColor("#213ff7"));
                }
                tvCountDownTip.setText(infoList.get(i).getTip());
                tvCountDown.setText(infoList.get(i).getNum());
                // Every card is snapshotted at the same size.
                Bitmap bp = createBitmap(view, viewWidth, viewHeight);
                nList.add(bp);
            }

            mBannerPager.setImages(nList);
            // The banner flips every 5000 ms.
            mBannerPager.setDelayTime(5000);
            mBannerPager.isAutoPlay(true);
            mBannerPager.setBannerAnimation(Transformer.FlipVertical);
            mBannerPager.setIndicatorGravity(7)
                    .setOnBannerListener(this)
                    .start();//自动轮播
        }
    }

    public void startAutoPlay() {
        mBannerPager.startAutoPlay();
    }

    /**
     * 停止轮播
     */
    public void stopAutoPlay() {
        mBannerPager.stopAutoPlay();
    }

    private Bitmap createBitmap(View view, int width, int height) {
        // EXACTLY specs force the card to exactly width by height, whatever its layout params say.
        // The layout call then makes getWidth and getHeight valid for the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 uses 4 bytes per pixel. For example, a 1000 by 200 card takes 800,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill shows through any transparent parts of the card.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Clicks on a card are ignored.
     */
    @Override
    public void OnBannerClick(int position) {

    }

    private class MyLoader implements ImageLoaderInterface {

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            ((ImageView) imageView).setImageBitmap((Bitmap) path);//展示图片
        }

        @Override
        public View createImageView(Context context) {
            return null;
        }
    }
}
