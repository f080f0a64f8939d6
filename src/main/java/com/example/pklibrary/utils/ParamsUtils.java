/*
 * Builds OkHttp form bodies: one wraps a map as JSON under "data", the other has a fixed appType
 * field.
 */
package com.example.pklibrary.utils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import okhttp3.FormBody;

public class ParamsUtils {

    public static FormBody getFormBodyParam(Map<String, Object> params) {
        FormBody.Builder build = new FormBody.Builder();
        // fastjson serializes the whole map into one string, sent as the single "data" form field.
        build.add("data",JSON.toJSONString(params));
        return build.build();
    }


    public static FormBody getAppTypeParam(){
        FormBody.Builder build = new FormBody.Builder();
        build.add("appType","ANDROID");
        return build.build();
    }
}
