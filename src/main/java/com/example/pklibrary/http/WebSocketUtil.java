/*
 * Wraps one OkHttp WebSocket to a fixed URL and forwards its events to a single
 * PkWebSocketListener. connect() replaces any current socket, and cancel() closes it with
 * CLOSE_WEB_SOCKET and stops the heartbeat. The inner WebListener receives OkHttp callbacks,
 * starts a repeating "HeartBit" timer on open, and reports messages, closes and failures. The
 * current socket, the listener and the timer are shared between caller threads, OkHttp callback
 * threads and the timer thread, and the instance lock guards connect, cancel and the heartbeat
 * changes. Close and failure callbacks from a socket other than the current one count as stale and
 * are not reported.
 */
package com.example.pklibrary.http;

import com.example.pklibrary.interfac.PkWebSocketListener;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

import okio.ByteString;

public class WebSocketUtil {

    private String url;
    /**
     * The callbacks compare their socket against this field to decide whether they are stale; null
     * means no connection was opened or the last one was cancelled.
     */
    private RealWebSocket webSocket;
    /**
     * 主动关闭webSocket时使用的关闭码
     */
    public static final int CLOSE_WEB_SOCKET = 4001;

    public WebSocketUtil(String url) {
        this.url = url;
    }

    private PkWebSocketListener pkWebSocketListener;

    /**
     * The instance lock is held for the whole call, including the 2-second pause, so cancel, the
     * heartbeat changes and the staleness checks wait until the new socket is stored.
     */
    public void connect(PkWebSocketListener pkWebSocketListener) {
        synchronized (WebSocketUtil.this) {
            if (webSocket != null) {
                System.out.println("asda --> connect --> cancel");
                cancel();
                try {
                    // With the listener cleared, close callbacks from the old socket that arrive
                    // during the pause reach neither the old listener nor the new one.
                    this.pkWebSocketListener = null;
                    Thread.sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.pkWebSocketListener = pkWebSocketListener;
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            // newWebSocket connects asynchronously; onOpen or onFailure later reaches WebListener
            // with this same socket instance.
            webSocket = (RealWebSocket) HttpUtil.INSTANCE.getHttpClient()
                    .newWebSocket(request, new WebListener());
            System.out.println("asda --> WebSocket --> msg = 开始连接");
        }
    }

    public void sendMessage(String msg) {
        System.out.println("asda --> WebSocket --> msg = " + msg);
        // Before connect() or after cancel() there is no socket, and nothing is sent, as with the
        // heartbeat.
        RealWebSocket socket = webSocket;
        if (socket != null)
            socket.send(msg);
    }

    /**
     * 主动关闭webSocket
     *
     * @return 已经关闭时返回 true
     */
    public boolean cancel() {
        synchronized (WebSocketUtil.this) {
            System.out.println("asda --> WebSocket --> cancel");
            // Returns true when there was nothing to close and false when a close was started; the
            // close itself finishes later through onClosing and onClosed.
            if (webSocket == null) {
                System.out.println("asda --> WebSocket --> 已经关闭");
                return true;
            }
            webSocket.close(CLOSE_WEB_SOCKET, "主动关闭");
            // Once the field is null, isStale is false for the closed socket, so its onClose
            // callbacks still reach the listener.
            webSocket = null;
            if (heartTimer != null) {
                heartTimer.cancel();
                // A cancelled Timer rejects new tasks, so the field is nulled and onOpen then
                // creates a fresh one.
                heartTimer = null;
            }
            System.out.println("asda --> WebSocket --> 开始关闭");
            return false;
        }
    }

    public void setOnListener(PkWebSocketListener pkWebSocketListener) {
        this.pkWebSocketListener = pkWebSocketListener;
    }

    /**
     * True only when a different socket is current; with no current socket, as after cancel(),
     * every callback counts as current.
     */
    private synchronized boolean isStale(WebSocket socket) {
        return webSocket != null && webSocket != socket;
    }

    /**
     * Stale sockets are skipped so that a late close or failure of a replaced socket leaves the
     * new socket's heartbeat running.
     */
    private synchronized void stopHeart(WebSocket socket) {
        if (!isStale(socket) && heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }
    }

    /**
     * 心跳任务，连接打开后每 5 秒发送一次
     */
    private TimerTask newHeartTask() {
        return new TimerTask() {
            @Override
            public void run() {
                System.out.println("asda --> HeartBit");
                if (webSocket != null)
                    webSocket.send("HeartBit");
            }
        };
    }

    private Timer heartTimer;

    private class WebListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            System.out.println("asda --> webSocket:onOpen");
            String msg = "onOpen --> webSocket:" + webSocket.toString() + ",response:" + response;
            System.out.println(msg);
            // The heartbeat starts only when a listener is set; schedule with delay 0 and period
            // 5000 sends the first HeartBit at once and then one every 5 seconds.
            if (pkWebSocketListener != null) {
                pkWebSocketListener.onOpen(msg);
                synchronized (WebSocketUtil.this) {
                    if (heartTimer == null)
                        heartTimer = new Timer();
                    heartTimer.schedule(newHeartTask(), 0, 5000);
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            String msg = "onMessage --> webSocket:" + webSocket.toString() + ",text:" + text;
            System.out.println(msg);
            if (pkWebSocketListener != null) {
                pkWebSocketListener.onMessage(text);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            String msg = "onMessage --> webSocket:" + webSocket.toString() + ",bytes:" + bytes;
            System.out.println(msg);
            if (pkWebSocketListener != null) {
                // ByteString.utf8() gives the decoded payload.
                pkWebSocketListener.onMessage(bytes.utf8());
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            String msg = "onClosing --> webSocket:" + webSocket.toString() + ",code:" + code + ",reason:" + reason;
            System.out.println(msg);
            // cancel releases the connection at once instead of waiting for the close handshake to
            // finish.
            webSocket.cancel();
            stopHeart(webSocket);
            // Reported with false at the closing stage; onClosed reports the same code again with
            // true.
            if (pkWebSocketListener != null && !isStale(webSocket)) {
                pkWebSocketListener.onClose(code, reason, false);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            String msg = "onClosed --> webSocket:" + webSocket.toString() + ",code:" + code + ",reason:" + reason;
            System.out.println(msg);
            webSocket.cancel();
            if (pkWebSocketListener != null && !isStale(webSocket)) {
                pkWebSocketListener.onClose(code, reason, true);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            String msg = "onFailure --> webSocket:" + webSocket.toString() + ",t:" + t + ",response:" + response;
            System.out.println(msg);
            stopHeart(webSocket);
            if (pkWebSocketListener != null && !isStale(webSocket)) {
                pkWebSocketListener.onError((Exception) t);
            }
        }

    }
}
