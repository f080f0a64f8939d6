// Stand-in for JPush (cn.jpush.android): a notification shown by the push service. Written from
// the app's caller (service/JPushReceiver.kt).
package cn.jpush.android.api;

/**
 * A notification as the push service hands it to JPushMessageService.onNotifyMessageOpened.
 * {@code notificationExtras} is the JSON the sender attached.
 */
public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='"
                + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
