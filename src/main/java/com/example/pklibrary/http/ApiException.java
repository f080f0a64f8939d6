package com.example.pklibrary.http;

import com.example.pklibrary.bean.BaseResultEntity;

/**
 * Ends an Rx stream whose response code is not the success code "1" (RxUtils.checkBeanResTransformer).
 */
public class ApiException extends RuntimeException {

    public ApiException(BaseResultEntity result) {
        super("response code " + result.getCode());
    }
}
