// Stand-in for JPush (cn.jpush.android): a custom (in-app, not shown) message. Written from the
// app's caller (service/JPushReceiver.kt).
package cn.jpush.android.api;

/**
 * A custom message as the push service hands it to JPushMessageService.onMessage. {@code extra} is
 * the JSON the sender attached.
 */
public class CustomMessage {
    public String messageId;
    public String message;
    public String contentType;
    public String title;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', message='" + message + "', contentType='"
                + contentType + "', title='" + title + "', extra='" + extra + "'}";
    }
}
