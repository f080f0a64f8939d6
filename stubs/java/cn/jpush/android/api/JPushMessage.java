// Stand-in for JPush (cn.jpush.android): the result of an alias operation. Written from the app's
// caller (service/JPushMessageResultService.kt, which serializes it with a reflective Moshi
// adapter, so it holds plain fields only).
package cn.jpush.android.api;

/**
 * The outcome of JPushInterface.setAlias/deleteAlias: the alias after the call, the caller's
 * sequence number and an error code (0 for success).
 */
public class JPushMessage {
    private String alias;
    private int sequence;
    private int errorCode;

    public JPushMessage() {
    }

    JPushMessage(String alias, int sequence, int errorCode) {
        this.alias = alias;
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
