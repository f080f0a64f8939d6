/*
 * Downloads an update package and then opens the package installer for it. onStartCommand reads
 * the app name and URL extras, prepares the target file through MineFileUtil and starts a
 * downloadTask thread. That thread splits the file among FileDownloadThread workers and posts byte
 * counts to mHandler every second. The main-thread handler updates a progress notification and
 * installs at 100%, while downloadFailed posts there to cancel the notification and stop the
 * service.
 */
package com.example.pklibrary.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.AppUtils
import com.example.pklibrary.R
import com.example.pklibrary.updata.FileDownloadThread
import com.example.pklibrary.utils.MineFileUtil
import com.example.pklibrary.utils.NotificationUtils
import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

class UpdateService2 : Service() {
    var channelId = "com.example.app.update"
    var channelName = "检查更新"
    private var app_name: String? = null
    private var down_url: String? = null
    /**
     * Percent truncates: 2,500,000 of 10,000,000 bytes gives 25. Progress, completion and
     * downloadFailed all use notification id 1013, so they update the same notification.
     */
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val size = msg.data.getFloat("size")
            val progress = msg.data.getFloat("progress")
            val percent = (progress / size * 100).toInt()
            NotificationUtils.showNotification(
                this@UpdateService2,
                app_name!!,
                "正在下载",
                1013,
                channelId,
                percent,100
            )
            // Only exactly 100 shows the toast and starts the install; below that, only the
            // notification changes.
            if (percent == 100) {
                Toast.makeText(this@UpdateService2, "下载完成", Toast.LENGTH_SHORT).show()
                installApk()
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * A missing URL extra becomes null, and the download thread then fails in URL(null) and calls
     * downloadFailed.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        app_name = intent.getStringExtra("Key_App_Name")
        down_url = intent.getStringExtra("Key_Down_Url")
        MineFileUtil.createFile(app_name)
        if (MineFileUtil.isCreateFileSucess) {
            download(MineFileUtil.updateFile)
        } else {
            Toast.makeText(this, R.string.insert_card, Toast.LENGTH_SHORT).show()
            stopSelf()
        }
        super.onStartCommand(intent, flags, startId)
        // Not restarted after a kill: a sticky restart passes a null intent, and a redelivered one
        // would download and prompt the install again, since stopSelf never runs after success.
        return START_NOT_STICKY
    }

    /**
     * 下载临时文件
     */
    private fun download(file: File) {
        downloadTask(down_url, 5, file).start()
    }

    /**
     * Posted to mHandler because the caller is the download thread, and Toast needs a thread with
     * a Looper.
     */
    private fun downloadFailed() {
        mHandler.post {
            NotificationManagerCompat.from(this@UpdateService2).cancel(1013)
            Toast.makeText(this@UpdateService2, "下载失败", Toast.LENGTH_SHORT).show()
            stopSelf()
        }
    }

    /**
     * 安装最新版本
     */
    private fun installApk() {
        val uri = Uri.fromFile(MineFileUtil.updateFile)
        //安装应用
        val intent = Intent(Intent.ACTION_VIEW)
        if (android.os.Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            val apkUri = FileProvider.getUriForFile(
                this,
                AppUtils.getAppPackageName() + ".fileprovider",
                MineFileUtil.updateFile
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

        try {
            val pendingIntent: PendingIntent
            // API 31 and later require an explicit mutability flag on a PendingIntent; the
            // notification reuses the install intent so that tapping it reopens the installer.
            pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }else{
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            NotificationUtils.showNotificationIntent(
                this,
                app_name!!,
                "下载完成",
                1013,
                channelId,
                100,
                100,
                pendingIntent
            )
        }catch (e:Exception){
            // If the PendingIntent or that notification fails, a plain completion notification
            // with no tap action is shown instead.
            NotificationUtils.showNotification(
                this,
                app_name!!,
                "下载完成",
                1013,
                channelId,
                100,
                100
            )
        }

    }

    inner class downloadTask(private val downloadUrl: String?, private val threadNum: Int, private val file: File) :
        Thread() {
        private var blockSize = 0
        override fun run() {
            val threads = arrayOfNulls<FileDownloadThread>(threadNum)
            try {
                val url = URL(downloadUrl)
                val fileSize = url.openConnection().contentLength
                // contentLength is -1 when the server sends no length; that and a zero length both
                // end the download before any block is computed.
                if (fileSize <= 0) {
                    println("读取文件失败")
                    downloadFailed()
                    return
                }
                // Ceiling division so the blocks cover the whole file: 10,000,001 bytes over 5
                // threads gives blocks of 2,000,001, and the last block is shorter.
                blockSize = if (fileSize % threadNum == 0) fileSize / threadNum else fileSize / threadNum + 1

                for (i in 0 until threadNum) {
                    threads[i] = FileDownloadThread(url, file, blockSize, i + 1)
                    threads[i]!!.name = "Thread:$i"
                    threads[i]!!.start()
                }

                var downloadCompleted = false
                var downLoadFileSize: Int
                // The loop ends only after a pass in which every worker reports isCompleted. Each
                // pass sums the workers' downloadLength and posts it to mHandler.
                while (!downloadCompleted) {
                    downLoadFileSize = 0
                    downloadCompleted = true
                    for (i in 0 until threadNum) {
                        downLoadFileSize += threads[i]!!.downloadLength
                        if (threads[i]!!.isCompleted == false) {
                            downloadCompleted = false
                        }
                    }
                    val p = (downLoadFileSize / fileSize).toFloat()
                    Log.d("---", "$downLoadFileSize $fileSize")
                    Log.d("---", "$p ${p.toInt() * 100}")
                    val message = Message()
                    message.data.putFloat("size", fileSize.toFloat())
                    message.data.putFloat("progress", downLoadFileSize.toFloat())
                    mHandler.sendMessage(message)
                    Thread.sleep(1000)
                }
            } catch (e: MalformedURLException) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
                // Each caught failure cancels the notification and stops the service through
                // downloadFailed.
                downloadFailed()
            } catch (e: IOException) {
                e.printStackTrace()
                downloadFailed()
            } catch (e: InterruptedException) {
                e.printStackTrace()
                downloadFailed()
            }
        }

    }
}
