/*
 * Posts progress-bar notifications, optionally with a tap intent. Both public methods build
 * through getNotificationBuilder. On API 26 and up, that method first registers the given channel
 * with fixed settings. The public methods then add the progress and timestamp and post through a
 * lazily cached NotificationManager. Posting again with the same id replaces the shown
 * notification, so callers update progress by calling repeatedly with one id.
 */
package com.example.pklibrary.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.example.pklibrary.R

object NotificationUtils {
    /**
     * Filled on the first getManager call and reused for all later calls, whichever context is
     * passed then.
     */
    private var manager: NotificationManager? = null
    private fun getManager(context: Context): NotificationManager {
        if (manager == null) {
            manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return manager!!
    }

    /**
     * Channel setup runs on every build. Re-registering an existing channel id keeps the settings
     * the system already stored for it.
     */
    private fun getNotificationBuilder(context: Context, title: String, content: String, channelId: String): Notification.Builder {
        val builder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Every channel gets the same display name, whatever channelId is.
            val notificationChannel = NotificationChannel(channelId, "houdafk", NotificationManager.IMPORTANCE_DEFAULT)
            //是否绕过请勿打扰模式
            notificationChannel.canBypassDnd()
            //闪关灯的灯光是否显示
            notificationChannel.enableLights(true)
            //锁屏时通知的可见性
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            //设置通知出现时的闪关灯的灯光颜色
            notificationChannel.lightColor = Color.RED
            //桌面launcher是否可显示BadgeNumber数值
            notificationChannel.canShowBadge()
            //是否允许振动
            notificationChannel.enableVibration(true)
            //关闭通知下发的声音
            notificationChannel.setSound(null, null)
            //获取该通知的ChannelGroup
            notificationChannel.group
            //设置绕过请勿打扰模式
            notificationChannel.setBypassDnd(true)
            //设置发出通知时的震动
            notificationChannel.vibrationPattern = longArrayOf(100, 100, 200)
            //是否会闪关灯
            notificationChannel.shouldShowLights()
            val manager = getManager(context)
            manager.createNotificationChannel(notificationChannel)
        }
        // Only the API 26+ branch attaches the channel id; the older branch builds without one.
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context)
                .setAutoCancel(true)
                .setChannelId(channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_icon)
        } else {
            Notification.Builder(context)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_icon)
        }
        return builder
    }

    fun showNotification(
        context: Context,
        title: String,
        content: String,
        manageId: Int,
        channelId: String,
        progress: Int,
        maxProgress: Int
    ) {
        val builder = getNotificationBuilder(context, title, content, channelId)
        // Progress updates under the same id only sound or vibrate on the first post.
        builder.setOnlyAlertOnce(true)
        builder.setDefaults(8)
        // Determinate bar, max first. For example, progress 30 with maxProgress 100 shows the bar
        // 30% full.
        builder.setProgress(maxProgress, progress, false)
        //通知的时间
        builder.setWhen(System.currentTimeMillis())
        val manager = getManager(context)
        manager.notify(manageId, builder.build())
    }

    /**
     * Same flow as showNotification, but also sets a content intent that fires when the
     * notification is tapped. A null pendingIntent leaves it with no tap action.
     */
    fun showNotificationIntent(
        context: Context,
        title: String,
        content: String,
        manageId: Int,
        channelId: String,
        progress: Int,
        maxProgress: Int,
        pendingIntent: PendingIntent?
    ) {
        val builder = getNotificationBuilder(context, title, content, channelId)
        builder.setOnlyAlertOnce(true)
        builder.setDefaults(8)
        builder.setProgress(maxProgress, progress, false)
        //通知的时间
        builder.setWhen(System.currentTimeMillis())
        builder.setContentIntent(pendingIntent)
        val manager = getManager(context)
        manager.notify(manageId, builder.build())
    }

    fun cancleNotification(manageId: Int) {
    }
}
