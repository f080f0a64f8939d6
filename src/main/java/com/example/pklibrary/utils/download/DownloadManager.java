/*
 * Schedules downloads of DownloadTask objects and passes each task's callbacks on to every
 * listener registered for its id. download attaches the listener first, then submits a Downloader
 * to the pool only if no Downloader with the same task id is queued and the id is not in the
 * status map, so a repeat request just adds a listener to the pending or running one.
 * downloadPriority starts its own thread at once, pulling a queued copy out of the pool first. The
 * inner callback records a task when its run begins and clears both maps on success or failure, so
 * a later request with that id starts a new download.
 */
package com.example.pklibrary.utils.download;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 文件描述：下载任务管理器
 */
public class DownloadManager {
    private static final String TAG = "DownloadManagerPre";
    /**
     * Keyed by task id; an entry exists from the moment a Downloader starts running until its
     * success or failure callback removes it.
     */
    private final Map<String, DownloadTask> downloadTaskMap; //任务状态缓存
    /**
     * Listeners per task id; the copy-on-write list lets a worker thread iterate it while another
     * thread adds a listener.
     */
    private final Map<String, CopyOnWriteArrayList<DownloadListener>> downloadListenersMap;//保存下载中的监听器
    /**
     * Work queue of the pool; its contains and remove use Downloader.equals, so they match any
     * Downloader with the same task id.
     */
    private final LinkedBlockingQueue<Runnable> linkedBlockingQueue;  //缓存队列
    private final ThreadPoolExecutor executor;//线程池
    /**
     * Created lazily by getInstance.
     */
    private static DownloadManager downloadManager;//单例
    private static final int MAX_SIZE = 3;//最大下载线程数

    /**
     * 默认构造器
     */
    private DownloadManager() {
        downloadTaskMap = new ConcurrentHashMap<>();//开启线程安全的HashMap
        downloadListenersMap = new ConcurrentHashMap<>();
        linkedBlockingQueue = new LinkedBlockingQueue<>();
        // With an unbounded queue the pool does not grow past its MAX_SIZE core threads, so at
        // most three downloads submitted through download() run at once and the rest wait in
        // linkedBlockingQueue.
        executor = new ThreadPoolExecutor(MAX_SIZE, Integer.MAX_VALUE, 0L,
                TimeUnit.SECONDS, linkedBlockingQueue);
    }

    /**
     * 获取单例
     *
     * @return 唯一实例
     */
    public static DownloadManager getInstance() {
        // The outer test skips locking once the instance exists; the inner test stops two threads
        // that both saw null from each creating one.
        if (downloadManager == null) {
            synchronized (DownloadManager.class) {
                if (downloadManager == null) {
                    downloadManager = new DownloadManager();
                }
            }
        }
        return downloadManager;
    }

    /**
     * 方法描述：开启下载任务，需要Manifest.permission.INTERNET和Manifest.permission.WRITE_EXTERNAL_STORAGE权限
     *
     * @param task           下载任务
     * @param downloadListener 下载监听
     */
    public synchronized void download(DownloadTask task, DownloadListener downloadListener) {
        //创建下载任务
        Downloader downloader = new Downloader(task, new SimpleDownloadCallback());
        //添加当前监听器: a task already queued or running tells it too
        addListener(task, downloadListener);
        //如果在缓存队列里没有,在下载状态列表里也没有
        if (!linkedBlockingQueue.contains(downloader) && !downloadTaskMap.containsKey(task.getId())) {
            //开启下载任务
            executor.execute(downloader);
        }
    }

    /**
     * 方法描述：立即开启下载任务
     *
     * @param task           下载任务
     * @param downloadListener 下载监听
     */
    public synchronized void downloadPriority(DownloadTask task, DownloadListener downloadListener) {
        //创建下载任务
        Downloader downloader = new Downloader(task, new SimpleDownloadCallback());
        //如果 既不在缓存队列里,也没有在下载状态列表中
        if (!linkedBlockingQueue.contains(downloader) && !downloadTaskMap.containsKey(task.getId())) {
            //添加当前监听器
            addListener(task, downloadListener);
            // Runs outside the pool, so it does not take one of the three pool threads and starts
            // even when they are all busy.
            new Thread(downloader).start();
            LogUtils.i(TAG, "STATUS_NEW");
        }
        //如果 在缓存队列里没有,但是在当前正在下载的状态列表中
        else if (!linkedBlockingQueue.contains(downloader) && downloadTaskMap.containsKey(task.getId())) {
            //获取该任务的状态
            DownloadTask nowTask = downloadTaskMap.get(task.getId());
            //等待下载
            if (nowTask.getStatus() == Downloader.STATUS_WAITING) {
                //先在缓存队列里删除
                executor.remove(downloader);
                //添加当前监听器
                addListener(task, downloadListener);
                // Started only after executor.remove has taken any queued copy with this task id
                // out of the pool queue.
                new Thread(downloader).start();
                LogUtils.i(TAG, "STATUS_WAITING:" + nowTask.getStatus());
            }
            //已经开始下载
            else if (nowTask.getStatus() == Downloader.STATUS_DOWNLOADING || nowTask.getStatus() == Downloader.STATUS_PREPARING) {
                //添加当前监听器
                addListener(task, downloadListener);
                // A run is already in progress, so only the listener is attached; it receives the
                // remaining progress and the final result of that run.
                LogUtils.i(TAG, "STATUS_DOWNLOADING_PREPARING:" + nowTask.getStatus());
            }
            //下载失败
            else if (nowTask.getStatus() == Downloader.STATUS_ERROR) {
                addListener(task, downloadListener);
                // A fresh Downloader reruns the task, and the new listener is told along with any
                // still listed for the id.
                new Thread(downloader).start();
                LogUtils.i(TAG, "STATUS_ERROR:" + nowTask.getStatus());
            }
            //已经下载完成
            else if (nowTask.getStatus() == Downloader.STATUS_DOWNLOADED) {
                // A completed task is answered directly on the calling thread, without rerunning
                // it or registering the listener.
                downloadListener.onDownloadSuccess(nowTask);
                LogUtils.i(TAG, "STATUS_DOWNLOADED:" + nowTask.getStatus());
            }
        }
        //如果在缓存队列里有
        else if (linkedBlockingQueue.contains(downloader)) {
            // The same task id is waiting in the pool queue: it is removed there and run at once
            // on its own thread, so the pool does not download it a second time.
            executor.remove(downloader);//去除
            addListener(task, downloadListener);//添加监听器
            //开启下载任务
            new Thread(downloader).start();
            LogUtils.i(TAG, "STATUS_DOWNLOAD_NOW");
        }
    }

    /**
     * 方法描述：添加下载监听器
     *
     * @param downloadListener 下载监听
     */
    private void addListener(DownloadTask task, DownloadListener downloadListener) {
        //如果不为空
        if (downloadListener != null) {
            //取出当前任务的监听器列表
            CopyOnWriteArrayList<DownloadListener> list = downloadListenersMap.get(task.getId());
            //如果该任务还没有监听器
            if (ObjectUtils.isEmpty(list)) {
                //添加到下载监听器列表中
                list = new CopyOnWriteArrayList<>();
                list.add(downloadListener);
                // A missing or empty list is replaced by a new list holding just this listener.
                downloadListenersMap.put(task.getId(), list);//创建当前任务对应的所有的监听器
            } else {//已有监听器
                // Duplicates are not filtered; a listener added twice is called twice for each
                // event.
                list.add(downloadListener);
            }
        }
    }

    /**
     * 方法描述：获得下载回调
     */
    class SimpleDownloadCallback implements Downloader.DownloadCallback {
        //准备下载
        @Override
        public void onDownloadPrepare(DownloadTask task) {
            // Marks the task as active, so download and downloadPriority do not start it again
            // while it runs.
            downloadTaskMap.put(task.getId(), task);//保存下载任务
            LogUtils.i(TAG, "Download:onDownloadPrepare:" + task.getUrl());
        }

        //下载成功
        @Override
        public void onDownloadSuccess(DownloadTask task) {
            LogUtils.i(TAG, "Download:onDownloadSuccess:" + task.getUrl());

            // Every listed listener gets the result once, then the list is dropped so none of them
            // is called for a later run of the same id.
            List<DownloadListener> listenerList = downloadListenersMap.get(task.getId());//获取当前任务的监听器
            //判断是否存在该任务的监听器
            if (!ObjectUtils.isEmpty(listenerList)) {
                //遍历该任务对应的监听器
                for (DownloadListener downloadListener : listenerList) {
                    //调用监听器的下载成功接口
                    downloadListener.onDownloadSuccess(task);
                }
                //移除当前任务的所有监听器
                downloadListenersMap.remove(task.getId());
            }
            // Removed even when no listener was registered, so the id can be downloaded again.
            downloadTaskMap.remove(task.getId());
        }

        //下载中
        @Override
        public void onDownloadProgress(DownloadTask task, long progress, long max) {
            // Called on the download thread after each buffer read, so listeners receive progress
            // on that thread rather than the caller's.
            List<DownloadListener> listenerList = downloadListenersMap.get(task.getId());
            if (!ObjectUtils.isEmpty(listenerList)) {
                for (DownloadListener downloadListener : listenerList) {
                    downloadListener.onDownloadProgress(task, progress, max);
                }
            }
        }


        //下载失败
        @Override
        public void onDownloadFailed(DownloadTask task, String e) {
            LogUtils.i(TAG, "Download:onDownloadFailed:" + task.getUrl() + ":" + e);

            // Same fan-out as on success, passing the error text, then the listeners are dropped.
            List<DownloadListener> listenerList = downloadListenersMap.get(task.getId());
            if (!ObjectUtils.isEmpty(listenerList)) {
                for (DownloadListener downloadListener : listenerList) {
                    downloadListener.onDownloadFailed(task,e);
                }
                //移除当前任务的所有监听器
                downloadListenersMap.remove(task.getId());
            }
            // Clearing the entry lets a later download or downloadPriority call start the task
            // again.
            downloadTaskMap.remove(task.getId());
        }
    }
}
