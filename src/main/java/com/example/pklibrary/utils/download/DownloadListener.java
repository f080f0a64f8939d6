package com.example.pklibrary.utils.download;

/**
 * 文件描述：下载任务监听器
 */
public interface DownloadListener {
    /**
     * 下载成功回调
     * @param task 下载任务
     */
    void onDownloadSuccess(DownloadTask task);

    /**
     * 下载进度回调
     * @param task 下载任务
     * @param progress 当前下载进度
     * @param max 文件总大小
     */
    void onDownloadProgress(DownloadTask task, long progress, long max);

    /**
     * 下载失败回调
     * @param task 下载任务
     * @param e 错误信息
     */
    void onDownloadFailed(DownloadTask task,String e);
}
