/*
 * A question top bar that inflates a layout with a back button and a timer area, then lets callers
 * append icon buttons to a right-hand menu. Each added button is keyed by its TYPE in menuView, so
 * it can later be removed, hidden or have its icon swapped. Every click, the back button included,
 * goes to one OnBarClickListener together with its TYPE. The timer area is shown or hidden as a
 * unit, and its TimerView is exposed for callers to drive.
 */
package com.example.pklibrary.fkBase.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.timer.TimerView;
import com.example.pklibrary.utils.DensityUtil;

import java.util.HashMap;
import java.util.Map;

public class QuestionBarView extends RelativeLayout {
    private View rootView;
    private View iqb_root;
    private AppCompatImageView iqbBack;
    private TimerView iqbTimer;
    private ImageView iqbTimerIcon;
    private LinearLayout iqbTimerLayout;
    private volatile LinearLayout iqbRightMenuLayout;

    /**
     * Links each menu TYPE to the icon view that addView created for it, and is what removeView,
     * showOrHideView and changeCollectState look up.
     */
    private final Map<TYPE, View> menuView = new HashMap<>();//类型 view

    private OnBarClickListener listener;

    public enum TYPE {
        BACK,
        DELETE,
        SHARE,
        COLLECT,
        CARD,
        SETTING,
        BLACK,
        DRAFT
    }

    public QuestionBarView(Context context) {
        super(context);
        init();
    }

    /**
     * Each constructor inflates the layout and finds the child views.
     */
    public QuestionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuestionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.tk_item_question_bar, this, true);
        findViews();
        initClick();
    }

    /**
     * Only the back button is wired here; menu buttons get their listeners as they are added. The
     * listener is read at click time, so setListener can be called before or after.
     */
    private void initClick() {
        iqbBack.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v, TYPE.BACK);
        });
    }

    private void findViews() {
        iqb_root = rootView.findViewById(R.id.iqb_root);
        iqbBack = rootView.findViewById(R.id.iqb_back);
        iqbTimerLayout = rootView.findViewById(R.id.iqb_timer_layout);
        iqbTimer = rootView.findViewById(R.id.iqb_timer);
        iqbTimerIcon = rootView.findViewById(R.id.iqb_time_icon);
        iqbRightMenuLayout = rootView.findViewById(R.id.iqb_right_menu_layout);
    }

    public void setListener(OnBarClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds an icon button for the type and appends it to the right menu, so icons appear left to
     * right in the order of the calls.
     */
    public void addView(final TYPE type) {
        AppCompatImageView view = new AppCompatImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 10dp left margin separates each icon from the one before it.
        params.setMargins(DensityUtil.INSTANCE.dp2px(getContext(), 10f), 0, 0, 0);
        view.setLayoutParams(params);
        Integer resId = null;
        switch (type) {
            case DELETE:
                resId = R.mipmap.tk_icon_question_delete;
                break;
            case SHARE:
                resId = R.mipmap.tk_icon_share;
                break;
            case COLLECT:
                resId = R.mipmap.tk_icon_question_un_collect;
                break;
            case CARD:
                resId = R.mipmap.tk_icon_objective_card;
                break;
            case SETTING:
                resId = R.mipmap.tk_icon_question_setting;
                break;
            case BLACK:
                resId = R.mipmap.tk_icon_question_black;
                break;
            case DRAFT:
                resId = R.mipmap.tk_icon_draft;
                break;
        }
        // The tag holds the current icon resource ID, so callers can tell which icon is shown;
        // changeCollectState keeps it in step.
        view.setTag(resId);
        view.setImageResource(resId);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v, type);
        });
        // Registering the view in the map is what lets removeView, showOrHideView and
        // changeCollectState find it later.
        menuView.put(type, view);
        iqbRightMenuLayout.addView(view);
    }

    public synchronized void removeView(final QuestionBarView.TYPE type) {
        // Removes the button from both the layout and the map, so the type can be added again;
        // types never added are ignored.
        synchronized (iqbRightMenuLayout) {
            if (menuView.containsKey(type)) {
                iqbRightMenuLayout.removeView(menuView.get(type));
                menuView.remove(type);
            }
        }
    }

    /**
     * Only changes visibility; the view stays in the layout and in the map. Types never added are
     * ignored.
     */
    public synchronized void showOrHideView(final QuestionBarView.TYPE type, final int visibility) {
        if (menuView.containsKey(type)) {
            menuView.get(type).setVisibility(visibility);
        }
    }

    public void addDeleteView() {
        addView(TYPE.DELETE);
    }

    public void addCollectView() {
        addView(TYPE.COLLECT);
    }

    public void addBlackView() {
        addView(TYPE.BLACK);
    }

    public void addShareView() {
        addView(TYPE.SHARE);
    }

    public void addSettingView() {
        addView(TYPE.SETTING);
    }

    public void addCardView() {
        addView(TYPE.CARD);
    }

    public void addDraftView() {
        addView(TYPE.DRAFT);
    }

    /**
     * Shows or hides the whole timer layout, icon and TimerView together.
     */
    public void showTimer() {
        iqbTimerLayout.setVisibility(VISIBLE);
    }

    public void hideTimer() {
        iqbTimerLayout.setVisibility(GONE);
    }

    public TimerView getIqbTimer() {
        return iqbTimer;
    }

    public AppCompatImageView getIqbBack() {
        return iqbBack;
    }

    /**
     * Switches between the collected and uncollected icons, and does nothing unless a COLLECT
     * button has been added.
     */
    public void changeCollectState(boolean isCollect) {
        if (menuView.containsKey(TYPE.COLLECT)) {
            int icon = isCollect ? R.mipmap.tk_icon_question_collect : R.mipmap.tk_icon_question_un_collect;
            ImageView iv = (ImageView) menuView.get(TYPE.COLLECT);
            iv.setTag(icon);
            iv.setImageResource(icon);
        }
    }

    /**
     * Receives both the clicked view and its TYPE, so one handler can serve every bar button.
     */
    public interface OnBarClickListener {
        void onClick(View view, TYPE type);
    }
}
