package com.example.pklibrary.bean;

/**
 * Reply of the Retrofit/HttpClient calls (DFServiceApi, ObjHelper, the ai sub-app). Only code "1"
 * is success (RxUtils); otherwise message holds the server's text for ApiException.
 */
public class BaseResultEntity<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
