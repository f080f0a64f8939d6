package com.example.pklibrary.fkBase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.loading.VaryViewHelperController;
import com.example.pklibrary.fkBase.netstatus.NetChangeObserver;
import com.example.pklibrary.fkBase.netstatus.NetUtils;
import com.example.pklibrary.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the fkBase screens. onCreate runs, in order: the opening transition, getBundleExtras
 * (with an empty Bundle when the intent has no extras), setContentView(getContentViewLayoutID()),
 * the network watch and initViewsAndEvents. The view getLoadingTargetView returns can be swapped
 * for a loading, empty, error or no-network page with the toggle* methods.
 * <p>
 * It is an RxLifecycle provider emitting ActivityEvents (typed Object, so a view model's
 * injectLifecycleProvider(LifecycleProvider&lt;Object&gt;) accepts the activity itself).
 */
public abstract class FkBaseAppCompatActivity extends AppCompatActivity implements LifecycleProvider<Object> {

    /**
     * Page transitions applied when toggleOverridePendingTransition() is true.
     */
    public enum TransitionMode {
        LEFT, BOTTOM, FADE
    }

    /**
     * The simple class name; used as the tag of this screen's requests.
     */
    protected String TAG_LOG = null;

    protected Context mContext = null;

    private VaryViewHelperController mVaryViewHelperController = null;

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    private BroadcastReceiver netStateReceiver = null;

    private long lastShakeTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (toggleOverridePendingTransition()) {
            overrideTransition(true);
        }
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        mContext = this;
        TAG_LOG = getClass().getSimpleName();

        Bundle extras = getIntent().getExtras();
        getBundleExtras(extras != null ? extras : new Bundle());

        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }

        registerNetStateReceiver();

        initViewsAndEvents();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View target = getLoadingTargetView();
        if (target != null) {
            mVaryViewHelperController = new VaryViewHelperController(target);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (toggleOverridePendingTransition()) {
            overrideTransition(false);
        }
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (netStateReceiver != null) {
            unregisterReceiver(netStateReceiver);
            netStateReceiver = null;
        }
        super.onDestroy();
    }

    private void overrideTransition(boolean opening) {
        TransitionMode mode = getOverridePendingTransitionMode();
        if (mode == null) {
            return;
        }
        switch (mode) {
            case LEFT:
                if (opening) {
                    overridePendingTransition(android.R.anim.slide_in_left, R.anim.no_anim);
                } else {
                    overridePendingTransition(R.anim.no_anim, android.R.anim.slide_out_right);
                }
                break;
            case BOTTOM:
                if (opening) {
                    overridePendingTransition(R.anim.bottom_in, R.anim.no_anim);
                } else {
                    overridePendingTransition(R.anim.no_anim, R.anim.bottom_out);
                }
                break;
            case FADE:
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards connectivity changes to onNetworkConnected / onNetworkDisConnected. The sticky
     * broadcast also reports the current state once, right after onCreate.
     */
    private void registerNetStateReceiver() {
        final NetChangeObserver observer = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                onNetworkDisConnected();
            }
        };
        netStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (NetUtils.isNetworkConnected(context)) {
                    observer.onNetConnected(NetUtils.getAPNType(context));
                } else {
                    observer.onNetDisConnect();
                }
            }
        };
        registerReceiver(netStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Receives the intent's extras; an empty Bundle when there are none.
     */
    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    /**
     * The view the loading / empty / error / no-network pages replace, or null for none (then the
     * toggle* methods do nothing).
     */
    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    /**
     * Whether getOverridePendingTransitionMode() is applied when the screen opens and finishes.
     */
    protected abstract boolean toggleOverridePendingTransition();

    /**
     * The transition used when toggleOverridePendingTransition() is true; null for none.
     */
    protected abstract TransitionMode getOverridePendingTransitionMode();

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        finish();
    }

    protected void showToast(String msg) {
        ToastUtils.INSTANCE.showShortToast(this, msg);
    }

    /**
     * Guards against repeated taps: true when at least 500 ms passed since the last call that
     * returned true, false for a tap that comes sooner.
     */
    protected boolean isFastDoubleShake() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastShakeTime < 500) {
            return false;
        }
        lastShakeTime = now;
        return true;
    }

    /**
     * Dims (or restores with 1.0f) the whole window, e.g. behind a popup.
     */
    protected void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    protected void toggleShowLoading(boolean toggle, String msg, boolean isShowTitleBar) {
        if (mVaryViewHelperController == null) {
            return;
        }
        if (toggle) {
            mVaryViewHelperController.showLoading(msg, isShowTitleBar);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            return;
        }
        if (toggle) {
            mVaryViewHelperController.showEmpty(msg, onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            return;
        }
        if (toggle) {
            mVaryViewHelperController.showError(msg, onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            return;
        }
        if (toggle) {
            mVaryViewHelperController.showNetworkError(onClickListener);
        } else {
            mVaryViewHelperController.restore();
        }
    }

    /**
     * Puts the target view back in place of whatever page covers it.
     */
    protected void toggleRestore() {
        if (mVaryViewHelperController != null) {
            mVaryViewHelperController.restore();
        }
    }

    @Override
    public Observable<Object> lifecycle() {
        return lifecycleSubject.hide().cast(Object.class);
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(Object event) {
        return RxLifecycle.bindUntilEvent(lifecycle(), event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
