/*
 * Collects RxJava 2 helpers for network streams: some move work to the io scheduler and deliver on
 * the Android main thread, some tie a stream to an Activity or Fragment lifecycle through
 * RxLifecycle, and some unwrap BaseResultEntity responses. transformerCombine chains all three, in
 * that order. baseRes2ObjTransformer does only the unwrap, which itself is checkBeanResTransformer
 * followed by objTransformer. A response whose code is not "1" turns into an ApiException error
 * instead of an item.
 */
package com.example.pklibrary.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.example.pklibrary.bean.BaseResultEntity;
import com.example.pklibrary.http.ApiException;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Works only when the Context object itself implements LifecycleProvider; any other Context
     * throws IllegalArgumentException at once, before any stream is involved.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Context context) {
        if (context instanceof LifecycleProvider) {
            LifecycleProvider lifecycleProvider = (LifecycleProvider) context;
            return lifecycleProvider.bindToLifecycle();
        }
        throw new IllegalArgumentException("context not the LifecycleProvider type");
    }

    /**
     * Same rule for fragments: the Fragment instance must itself implement LifecycleProvider, or
     * IllegalArgumentException is thrown.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Fragment fragment) {
        if (fragment instanceof LifecycleProvider) {
            LifecycleProvider lifecycleProvider = (LifecycleProvider) fragment;
            return lifecycleProvider.bindToLifecycle();
        }
        throw new IllegalArgumentException("fragment not the LifecycleProvider type");
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(LifecycleProvider provider) {
        return provider.bindToLifecycle();
    }

    /**
     * 绑定生命周期直到销毁
     */
    public static <T> LifecycleTransformer<T> bindToLifecycleUtilDestroy(LifecycleProvider provider) {
        if (provider instanceof Fragment) {
            return provider.bindUntilEvent(FragmentEvent.DESTROY);
        } else if (provider instanceof Activity) {
            return provider.bindUntilEvent(ActivityEvent.DESTROY);
        } else {
            throw new IllegalArgumentException("no DESTROY EVENT fount");
        }
    }




    /**
     * Subscribes on Schedulers.io() and delivers on the main thread; raw types are used, so the
     * element type is not checked by the compiler.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<BaseResultEntity<T>, T> transformerCombine(final LifecycleProvider lifecycle) {
        return new ObservableTransformer<BaseResultEntity<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResultEntity<T>> upstream) {
                // After observeOn, the code check and the unwrap run on the main thread; if
                // lifecycle is neither a Fragment nor an Activity, bindToLifecycleUtilDestroy
                // throws when this transformer is applied, not when items arrive.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycleUtilDestroy(lifecycle))
                        .compose(checkBeanResTransformer())
                        .compose(objTransformer());
            }
        };
    }


    /**
     * With delayError true, observeOn delivers queued items before an error; with false, an error
     * can cut ahead of them.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer(final boolean delayError) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), delayError);
            }
        };
    }



    /**
     * Unlike transformerCombine, this adds no scheduler or lifecycle binding, so items are checked
     * and unwrapped on whatever thread the upstream emits on.
     */
    public static <T> ObservableTransformer<BaseResultEntity<T>, T> baseRes2ObjTransformer() {
        return new ObservableTransformer<BaseResultEntity<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResultEntity<T>> upstream) {
                return upstream.compose(checkBeanResTransformer())
                        .compose(objTransformer());
            }
        };
    }


    /**
     * 检测返回码
     */
    public static <T extends BaseResultEntity> ObservableTransformer<T, T> checkBeanResTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.map(new Function<T, T>() {
                    @Override
                    public T apply(T baseRespEntity) throws Exception {
                        // Only the exact string "1" passes, and a null code fails this test; any
                        // other code throws ApiException carrying the whole entity, which map
                        // turns into onError, ending the stream.
                        if ("1".equals(baseRespEntity.getCode())) {
                            //成功回调
                            return baseRespEntity;

                        } else {
                            throw new ApiException(baseRespEntity);
                        }
                    }
                });
            }
        };
    }


    private static <T> ObservableTransformer<BaseResultEntity<T>, T> objTransformer() {
        return new ObservableTransformer<BaseResultEntity<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResultEntity<T>> upstream) {
                return upstream.map(new Function<BaseResultEntity<T>, T>() {
                    @Override
                    public T apply(BaseResultEntity<T> baseRespEntity) throws Exception {
                        // In RxJava 2, map may not return null, so a successful response with null
                        // data ends the stream with a NullPointerException instead of emitting an
                        // item.
                        return baseRespEntity.getData();
                    }
                });
            }
        };
    }
}
