package com.example.pklibrary.fkBase.http;

/**
 * 请求返回的数据接口
 */
public class OnResultListener<T> {

    /**
     * 成功
     *
     * @param T
     */
    public void onSuccess(T T) {
    }

    /**
     * 错误
     *
     * @param code
     * @param message
     */
    public void onError(int code, String message) {
    }

    /**
     * 失败
     *
     * @param errMsg
     */
    public void onFailure(String errMsg) {
    }
}
