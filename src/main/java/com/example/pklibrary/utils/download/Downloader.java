/*
 * Runs one download on a worker thread: run marks the task preparing and notifies the callback,
 * then download fetches the URL synchronously through a shared OkHttpClient and streams the body
 * into a file under the task's directory. The status moves from preparing to downloading to
 * downloaded, or to error on a non-2xx reply or any exception, and each outcome calls the matching
 * callback method. Equality by task id lets executor queues find and remove a pending copy of the
 * same task.
 */
package com.example.pklibrary.utils.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件描述：下载任务
 */
public class Downloader implements Runnable {

    /**
     * The same object the manager stores in its status map, so status changes made here are what
     * the manager reads.
     */
    private final DownloadTask task; //下载任务
    /**
     * Copied from the task at construction, so later changes to the task's name or URL do not
     * affect this Downloader.
     */
    private final String fileName;   //文件名
    private final String url;        //文件的完整网络地址
    private final DownloadCallback callback; //下载任务的回调接口

    /**
     * Built lazily by getOkhttpClient and shared by all Downloaders.
     */
    private static OkHttpClient okHttpClient;//全局唯一OkHttpClient

    /**
     * 构造方法
     *
     * @param task     下载任务
     * @param callback 下载回调
     */
    public Downloader(DownloadTask task, DownloadCallback callback) {
        this.task = task;
        this.callback = callback;
        this.fileName = task.getFileName();
        this.url = task.getUrl();
    }

    /**
     * Status codes stored on the task; in this file run sets the other four, in the order
     * preparing, downloading, then downloaded or error.
     */
    public final static int STATUS_WAITING = 0;

    public final static int STATUS_PREPARING = 1;

    public final static int STATUS_DOWNLOADING = 2;

    public final static int STATUS_DOWNLOADED = 3;

    public final static int STATUS_ERROR = 4;//下载失败

    /**
     * 方法描述：得到Okhttp全局实例
     */
    public static OkHttpClient getOkhttpClient() {
        if (okHttpClient == null) {
            synchronized (Downloader.class) {
                if (okHttpClient == null) {
                    // Connect timeout 15 s; the 30 s read timeout limits each wait for data, not
                    // the whole transfer.
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                            .readTimeout(30000L, TimeUnit.MILLISECONDS)
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * 方法描述：开始下载
     */
    @Override
    public void run() {
        // Status is set before the callback, so the manager stores a task already marked
        // preparing.
        task.setStatus(STATUS_PREPARING);//准备中
        callback.onDownloadPrepare(task);//下载准备
        download(url);//下载
    }

    /**
     * 方法描述：下载文件并保存到任务指定的目录
     *
     * @param url 文件的完整网络地址(服务器地址+文件名)
     */
    public void download(String url) {
        //返回回调
        Response response = null;
        FileOutputStream fos = null;
        try {
            //创建请求
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            //同步执行请求
            response = getOkhttpClient().newCall(request).execute();
            //如果请求成功
            if (response.isSuccessful()) {
                //开始下载到本地
                ResponseBody body = response.body();//返回响应体
                InputStream is = body.byteStream();//网络输入流
                task.setStatus(STATUS_DOWNLOADING);//下载中
                // contentLength is -1 when the reply gives no length, and that value is then
                // passed as max in every progress callback.
                long total = body.contentLength();//文件总大小
                File dir = new File(task.getDesPathDir());//保存位置
                // If the folder still cannot be created, opening the output stream below throws
                // and the catch reports the failure.
                if (!dir.exists()) {
                    dir.mkdirs();//创建文件夹
                }
                File file = new File(dir, fileName);//创建文件
                // An existing file with the same name is truncated and written from the start.
                fos = new FileOutputStream(file);//文件输出流
                long sum = 0L;//当前下载的文件大小
                byte[] buf = new byte[10240];//缓冲区
                int len;
                //循环读流写出
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);//写出流
                    // Example: reads of 10240 and then 500 bytes report progress 10240 and then
                    // 10740, each against the same total.
                    sum += len;//读取长度
                    callback.onDownloadProgress(task, sum, total);//进度回调
                }
                fos.flush();//刷新缓冲
                is.close();
                fos.close();
                task.setStatus(STATUS_DOWNLOADED);//已经下载
                callback.onDownloadSuccess(task);//成功回调
            } else {
                task.setStatus(STATUS_ERROR);//下载失败
                // The failure text is the HTTP status code and reason message joined by a colon.
                callback.onDownloadFailed(task, response.code() + ":" + response.message());//返回失败提示
            }
        } catch (Exception e) {
            // Any exception, including an I/O error partway through the stream, ends here; bytes
            // already written stay in the file.
            task.setStatus(STATUS_ERROR);//错误
            callback.onDownloadFailed(task, e.getMessage());//失败接口回调
        } finally {
            // Closes the stream when an exception skipped the close above; closing an already
            // closed FileOutputStream has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            // Closing the response releases the body and connection whether the request succeeded
            // or not.
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * 通过比较任务ID判断是否为同一下载
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Downloader that = (Downloader) o;
        // Two Downloaders with the same task id are equal even with different callbacks, which
        // lets the manager find a queued one using a new instance.
        return Objects.equals(this.task.getId(), that.task.getId());
    }

    /**
     * 方法描述：下载中的回调接口
     */
    interface DownloadCallback {

        /**
         * Implemented by the manager; each method is called on the thread running this Downloader.
         */
        void onDownloadPrepare(DownloadTask task);

        void onDownloadSuccess(DownloadTask task);

        void onDownloadProgress(DownloadTask task, long progress, long max);

        void onDownloadFailed(DownloadTask task, String e);
    }

}
