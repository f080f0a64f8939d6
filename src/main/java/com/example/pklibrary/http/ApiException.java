package com.example.pklibrary.http;

import com.example.pklibrary.bean.BaseResultEntity;

/**
 * Ends an Rx stream whose response code is not the success code "1" (RxUtils.checkBeanResTransformer).
 * Its message is the server's text, which the screens show as is.
 */
public class ApiException extends RuntimeException {

    public ApiException(BaseResultEntity result) {
        super(result.getMessage() != null ? result.getMessage() : "response code " + result.getCode());
    }
}
