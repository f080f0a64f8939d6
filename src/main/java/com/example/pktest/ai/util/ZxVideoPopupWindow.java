/*
 * Shows a full-screen, focusable popup that plays audio or video through a kmedia Player backed by
 * ExoMediaPlayer. The constructor builds the layout, player, gesture controls and sizing in init,
 * and then setPopupWindow installs that view, so init must run first. play toggles or switches the
 * current url, the 15-second buttons seek while playing, and vertical drags on the left or right
 * of the control group change screen brightness or system volume. The host keeps the wake lock
 * through onActivityResume/onActivityPause, stops the player with releaseVideo, and may register
 * an OnCompletionListener.
 */
package com.example.pktest.ai.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.example.pklibrary.fkBase.weight.FontTextView;
import com.example.pklibrary.utils.SystemUtil;
import com.example.pktest.R;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.assist.BrightnessHelper;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;
import com.jcodeing.kmedia.assist.PowerMgrHelper;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;

public class ZxVideoPopupWindow extends PopupWindow implements View.OnClickListener {
    private Player player;
    private PlayerView playerView;
    private FontTextView tvTitle;
    private ControlGroupView ctrlGroup;
    private View mPopView;
    private ImageView ivClose;
    private FrameLayout playerParent;
    private Context mContext;
    private PowerMgrHelper powerMgrHelper;
    /**
     * Called when an mp3 finishes, or when play switches to a url not ending in mp3 while
     * something is playing.
     */
    private OnCompletionListener onCompletionListener;
    /**
     * The url last passed to play; it decides whether a repeat call pauses and whether completion
     * is reported (isMp3).
     */
    private String mediaUrl;

    public ZxVideoPopupWindow(Context context) {
        super(context);
        mContext = context;
        // init must come before setPopupWindow, which sets mPopView as the content view.
        init();
        setPopupWindow();
    }

    private void init() {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.tk_zx_popupwindow_video, null);
        ivClose = mPopView.findViewById(R.id.iv_close);
        playerParent = mPopView.findViewById(R.id.player_parent);
        initPlayer();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void play(String url) {
        if (player != null) {
            if (player.isPlaying()) {
                // The same url while playing acts as a pause toggle; calling again with that url
                // after the pause takes the else branch and calls play.
                if (TextUtils.equals(mediaUrl, url)) {
                    player.pause();
                } else {
                    player.play(Uri.parse(url));
                    // Switching while playing to a url not ending in mp3 reports completion at
                    // once, since playerListener's onCompletion only reports mp3 sources.
                    if (!url.endsWith("mp3") && onCompletionListener != null) {
                        onCompletionListener.onCompletion();
                    }
                }
            } else {
                player.play(Uri.parse(url));
            }
        }
        // Recorded even when player is null, so isMp3 reflects the last request.
        mediaUrl = url;
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    private boolean isMp3() {
        // Only the suffix is checked, so a url with anything after "mp3", such as a query string,
        // counts as not mp3.
        return !TextUtils.isEmpty(mediaUrl) && mediaUrl.endsWith("mp3");
    }

    public void releaseVideo() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
            // The listener is removed before shutdown, so the player no longer holds this window's
            // completion hook once it is torn down.
            player.removeListener(playerListener);
            player.shutdown();
            playerView.finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_fast_15_ver) {
            if (player != null && player.isPlaying()) {
                long position = player.getCurrentPosition();
                // Forward seeks only if the target stays below the duration, and back only if it
                // stays above zero; nothing is clamped, so at 10 000 ms back gives -5 000 and no
                // seek happens. Both act only while playing.
                position += 15000;
                if (position < player.getDuration()) {
                    player.seekTo(position);
                }
            }
        } else if (id == R.id.iv_back_15_ver) {
            if (player != null && player.isPlaying()) {
                long position1 = player.getCurrentPosition();
                position1 -= 15000;
                if (position1 > 0) {
                    player.seekTo(position1);
                }
            }
        }
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        playerView = mPopView.findViewById(com.jcodeing.kmedia.exo.R.id.k_player_view);
        tvTitle = mPopView.findViewById(R.id.tk_part_title);
        ImageView ivBack15 = mPopView.findViewById(R.id.iv_back_15_ver);
        ImageView ivFast15 = mPopView.findViewById(R.id.iv_fast_15_ver);
        ivBack15.setOnClickListener(this);
        ivFast15.setOnClickListener(this);
        // init returns the player, and progress callbacks are then requested every 100 ms.
        player = new Player(mContext);
        ((Player) player.init(new ExoMediaPlayer(mContext)))
                .setUpdatePlayProgressDelayMs(100);
        playerView.setPlayer(player);
        ctrlGroup = mPopView.findViewById(com.jcodeing.kmedia.uie.R.id.k_ctrl_group);
        ctrlGroup.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            // Set by either drag, so the finger lift in onTouchEvent knows a tip is showing and
            // hides it.
            boolean isAdjustsShowTipsView;
            // -1 means not read yet; the maximum volume is fetched once, on the first volume drag.
            private int vMax = -1;
            // The whole-step value from the previous volume callback; the volume changes only when
            // this number changes.
            private int lastValidIncrementalPartTag;

            @Override//手指离开屏幕后，若手势调整过亮度或音量则隐藏提示
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isAdjustsShowTipsView) {
                        isAdjustsShowTipsView = false;
                        ctrlGroup.showTipsView(false, null, -1);
                    }
                }
                // Returning false leaves the event to the control group's other handling.
                return false;
            }

            /**
             *
             * @param e 当前的时间Event
             * @param e1 起始点的Event
             * @param e2 目前滑动到的点的Event
             * @param distanceX x移动的距离
             * @param distanceY y移动的距离
             * @return
             */
            @Override
            public boolean onScrollLongitudinalLeft(
                    MotionEvent e, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                // (投影到y上面的)移动距离占整个View高度的比例
                float percent = (e2.getY() - e1.getY()) * 1.0f / ctrlGroup.getHeight();
                // 设置当前界面亮度
                float ratio = BrightnessHelper.setBrightness(
                        ActivityUtils.getActivityByContext(mContext).getWindow(), percent, true);
                // percent is the vertical offset from the drag start to e2 over the control
                // height. Upward drags make it negative and show the brightness-down icon,
                // downward drags show brightness-up, and 0 shows no tip. The tip shows the ratio
                // returned by BrightnessHelper as a percentage.
                if (percent < 0) {
                    ctrlGroup.showTipsView(
                            true,
                            Math.round(ratio * 100f) + "%",
                            com.example.pklibrary.R.drawable.tk_media_ic_brightness_down);
                } else if (percent > 0) {
                    ctrlGroup.showTipsView(
                            true,
                            Math.round(ratio * 100f) + "%",
                            com.example.pklibrary.R.drawable.tk_media_ic_brightness_up);
                }
                return true;
            }


            @Override
            public boolean onScrollLongitudinalRight(
                    MotionEvent e, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                if (vMax == -1) vMax = AudioMgrHelper.i().getMaxVolume();
                // (投影到y上面的)移动距离占整个View高度的比例
                float percent = (e.getY() - e1.getY()) * 1.0f / ctrlGroup.getHeight();
                // 调整系统音量
                int incrementalVal = (int) (percent * vMax);
                // percent here is measured between e and e1; incrementalVal is that fraction times
                // vMax, truncated, e.g. vMax 15 and 0.2 give 3. Only a change in this whole number
                // applies a step, so the volume moves one step each time the drag crosses a step
                // boundary.
                if (incrementalVal != lastValidIncrementalPartTag) {
                    lastValidIncrementalPartTag = incrementalVal;
                    int direction = -1;
                    // Traced case by case, this gives +1 only when e2 lies below e1 and
                    // incrementalVal is nonzero; every other case keeps direction -1 and lowers
                    // the volume one step.
                    if ((e2.getY() - e1.getY() < 0 && incrementalVal > 0
                            || e2.getY() - e1.getY() > 0 && incrementalVal < 0 ? -incrementalVal : incrementalVal) > 0) {
                        direction = 1;
                    }
                    int v = AudioMgrHelper.i().setVolume(direction, 0, true);
                    // v is shown as v*100/vMax in integer arithmetic, e.g. 7 of 15 shows "46%"; 0
                    // shows the mute icon, otherwise the icon follows direction.
                    if (v == 0) {
                        ctrlGroup.showTipsView(true,
                                Math.round(v * 100 / vMax) + "%", com.jcodeing.kmedia.exo.R.drawable.k_ic_volume_mute);
                    } else if (direction < 0) {
                        ctrlGroup.showTipsView(true,
                                Math.round(v * 100 / vMax) + "%", com.jcodeing.kmedia.exo.R.drawable.k_ic_volume_down);
                    } else {
                        ctrlGroup.showTipsView(true,
                                Math.round(v * 100 / vMax) + "%", com.jcodeing.kmedia.exo.R.drawable.k_ic_volume_up);
                    }
                }
                return true;
            }
        });
        // Playback starts with the portrait control layer.
        ctrlGroup.switchControlLayer(com.jcodeing.kmedia.exo.R.id.k_ctrl_layer_port);

        RequestOptions options = new RequestOptions()
                .placeholder(com.example.pklibrary.R.mipmap.tk_media_vidio_default_picture) // 占位图
                .error(com.example.pklibrary.R.mipmap.tk_media_vidio_default_picture) // 错误占位图
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The default picture is the load target, the placeholder and the error image, so the
        // shutter view shows it whatever the outcome.
        Glide.with(mContext)
                .load(com.example.pklibrary.R.mipmap.tk_media_vidio_default_picture)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(((ImageView) playerView.getShutterView()));

        // playerListener is already assigned here because field initializers run before the
        // constructor body calls init.
        player.addListener(playerListener);
        playerView.setOrientationHelper(ActivityUtils.getActivityByContext(mContext), 0);
        int scrWidth = SystemUtil.INSTANCE.getScreenWidth(mContext);// 最初取屏幕宽度
        // 0.563 approximates a 16:9 box; a 1080 px wide screen gives 608 px. The parent and the
        // surface get the same size.
        int vvHeight = (int) (0.563 * scrWidth);// 按宽度比例取高度
        LinearLayout.LayoutParams playerParams = new LinearLayout.LayoutParams(scrWidth, vvHeight);
        playerParent.setLayoutParams(playerParams);
        FrameLayout.LayoutParams skingParams = new FrameLayout.LayoutParams(scrWidth, vvHeight);
        playerView.getSurfaceView().setLayoutParams(skingParams);
    }

    private PlayerListener playerListener = new PlayerListener() {

        @Override
        public boolean onPlayProgress(long progress, long duration) {
            return super.onPlayProgress(progress, duration);
        }

        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public int onCompletion() {
            // Completion is passed on only for mp3 urls; for other media the listener is fired
            // from play.
            if (isMp3()) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
            return super.onCompletion();
        }

        @Override
        public boolean onError(int what, int extra, Exception e) {
            return super.onError(what, extra, e);
        }
    };

    public void onActivityResume() {
        // Nothing in this class calls this pair; the host activity must call them from its resume
        // and pause to hold and drop the wake lock.
        powerMgrHelper().stayAwake(true);
    }

    public void onActivityPause() {
        powerMgrHelper().stayAwake(false);

    }

    /**
     * 弹出窗属性设置
     */
    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);//设置弹出窗可点击
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);// 设置弹出窗的背景
        this.setBackgroundDrawable(dw);// 设置弹出窗的背景
    }

    private PowerMgrHelper powerMgrHelper() {
        // Created on first use with a full wake lock; ON_AFTER_RELEASE resets the user activity
        // timer when the lock is released.
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper((PowerManager) mContext.getSystemService(Context.POWER_SERVICE));
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "KMediaDemo");
        }
        return powerMgrHelper;
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }
}
