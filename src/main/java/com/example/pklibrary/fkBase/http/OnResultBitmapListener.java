package com.example.pklibrary.fkBase.http;

/**
 * 请求返回的数据接口
 */
public class OnResultBitmapListener {

    /**
     * 成功
     *
     */
    public void onSuccess(byte[] barr){}
}
