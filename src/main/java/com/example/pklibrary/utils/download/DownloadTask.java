package com.example.pklibrary.utils.download;

import android.net.Uri;

/**
 * 文件描述：下载任务. One file to fetch from url into the folder desPathDir, under the last path
 * segment of url (query left out), e.g. "http://h/a/7_42.zip?v=3" gives "7_42.zip". Two tasks
 * are the same download when url and folder agree (id). status holds a Downloader.STATUS_* value.
 */
public class DownloadTask {

    private final String id;
    private final String url;
    private final String fileName;
    private final String desPathDir;
    private volatile int status = Downloader.STATUS_WAITING;

    public DownloadTask(String url, String desPathDir) {
        this.url = url;
        this.desPathDir = desPathDir;
        this.fileName = fileNameOf(url);
        this.id = desPathDir + "|" + url;
    }

    private static String fileNameOf(String url) {
        if (url == null) {
            return "";
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            path = url;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDesPathDir() {
        return desPathDir;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
