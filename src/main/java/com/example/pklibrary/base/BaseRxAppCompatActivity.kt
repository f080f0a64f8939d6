/*
 * Turns each activity lifecycle callback into an ActivityEvent on one BehaviorSubject, which
 * bindToLifecycle and bindUntilEvent use to end Rx streams. Creation events are sent after super
 * and teardown events before it, so a stream stops before the matching super call runs.
 */
package com.example.pklibrary.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * AppCompatActivity that reports its lifecycle to RxLifecycle, so requests bound to it with
 * bindToLifecycle or bindUntilEvent end with the screen (typed Any, as FkBaseAppCompatActivity, so a
 * view model's injectLifecycleProvider(LifecycleProvider<Any>) takes the activity itself).
 */
abstract class BaseRxAppCompatActivity : AppCompatActivity(), LifecycleProvider<Any> {

    /**
     * Keeps the latest event for new subscribers, so binding after onResume still picks PAUSE as
     * the end.
     */
    private val lifecycleSubject: BehaviorSubject<ActivityEvent> = BehaviorSubject.create()

    override fun lifecycle(): Observable<Any> = lifecycleSubject.hide().cast(Any::class.java)

    /**
     * The stream completes when the given event arrives; only ActivityEvent values are emitted, so
     * any other value never matches.
     */
    override fun <T> bindUntilEvent(event: Any): LifecycleTransformer<T> = RxLifecycle.bindUntilEvent(lifecycle(), event)

    /**
     * Ends each stream at the opposite of the latest event, e.g. bound after CREATE it ends at
     * DESTROY.
     */
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycleAndroid.bindActivity(lifecycleSubject)

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(ActivityEvent.CREATE)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    @CallSuper
    override fun onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }

    @CallSuper
    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }

    @CallSuper
    override fun onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        super.onDestroy()
    }
}
