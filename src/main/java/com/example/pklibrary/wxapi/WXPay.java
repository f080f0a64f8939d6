/*
 * Wraps the WeChat open SDK to start a payment and route its result to one caller callback. init
 * creates a single shared instance that registers the app id, and getInstance returns that
 * instance, or null before init. doPay stores the callback, checks the installed client, requires
 * every order field, then sends a PayReq on a new thread. The result arrives later through onResp,
 * which maps the SDK code to a callback method and then clears the stored callback.
 */
package com.example.pklibrary.wxapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.pklibrary.bean.WxPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPay {
    public static final int NO_OR_LOW_WX = 1;//未安装微信或微信版本过低
    public static final int ERROR_PAY_PARAM = 2;//支付参数错误
    public static final int ERROR_PAY = 3;//支付失败
    private final IWXAPI mWXApi;
    /**
     * Stays null until init runs; later init calls, even with another app id, are ignored.
     */
    private static WXPay mWXPay;
    /**
     * Belongs to the payment in progress; each doPay replaces it, so only the latest caller hears
     * onResp.
     */
    private WXPayResultCallBack mCallback;

    public static void init(Context context, String wx_appid) {
        if (mWXPay == null) {
            mWXPay = new WXPay(context, wx_appid);
        }
    }

    public static synchronized WXPay getInstance() {
        return mWXPay;
    }

    //初始化微信支付
    public WXPay(Context context, String wx_appid) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(wx_appid);
    }

    public IWXAPI getWXApi() {
        return this.mWXApi;
    }

    //发起微信支付
    public void doPay(WxPayBean orderInfo, WXPayResultCallBack mCallback) {
        this.mCallback = mCallback;
        // Both error paths report through the callback and return without sending anything; a null
        // callback makes them silent.
        if (!check()) {
            if (this.mCallback != null) this.mCallback.onError(NO_OR_LOW_WX);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(orderInfo.getAppid());
        sb.append("...");
        sb.append(orderInfo.getMch_id());
        sb.append("...");
        sb.append(orderInfo.getPrepay_id());
        sb.append("...");
        sb.append(orderInfo.getPackage());
        sb.append("...");
        sb.append(orderInfo.getNonce_str());
        sb.append("...");
        sb.append(orderInfo.getTimestamp());
        sb.append("...");
        sb.append(orderInfo.getSign());
        Log.e("......", sb.toString());
        // Every field must be non-empty; an empty sign alone gives ERROR_PAY_PARAM and no request.
        if (TextUtils.isEmpty(orderInfo.getAppid())
                || TextUtils.isEmpty(orderInfo.getMch_id())
                || TextUtils.isEmpty(orderInfo.getPrepay_id())
                || TextUtils.isEmpty(orderInfo.getPackage())
                || TextUtils.isEmpty(orderInfo.getNonce_str())
                || TextUtils.isEmpty(orderInfo.getTimestamp())
                || TextUtils.isEmpty(orderInfo.getSign())) {
            if (this.mCallback != null) this.mCallback.onError(ERROR_PAY_PARAM);
        } else {
            // sendReq runs off the calling thread, and its boolean only goes to the log, so a
            // failed send never reaches the callback.
            new Thread(() -> {
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.partnerId = orderInfo.getMch_id();
                req.prepayId = orderInfo.getPrepay_id();
                req.packageValue = orderInfo.getPackage();
                req.packageValue = orderInfo.getPackage();
                req.nonceStr = orderInfo.getNonce_str();
                req.timeStamp = orderInfo.getTimestamp();
                req.sign = orderInfo.getSign();
                boolean flag = mWXApi.sendReq(req);
                Log.e("-=-=-=", "checkArgs=" + req.checkArgs());
                Log.e("sendReq---------------->>>>", flag + "");
            }).start();
        }
    }

    //微信支付结果回调
    public void onResp(int errcode) {
        if (mCallback == null) return;
        switch (errcode) {
            case 0:
                mCallback.onSuccess();
                break;
            case -1:
                mCallback.onError(ERROR_PAY);
                break;
            case -2:
                mCallback.onCancel();
                break;
        }
        // Clearing makes each callback fire at most once; codes other than 0, -1 and -2 call
        // nothing but still clear it.
        mCallback = null;
    }

    //环境检查
    private boolean check() {
        // Requires the client to be installed and to report an API level at or above this fixed
        // threshold.
        return this.mWXApi.isWXAppInstalled() && this.mWXApi.getWXAppSupportAPI() >= 570425345;
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int errcode);

        void onCancel();
    }
}
