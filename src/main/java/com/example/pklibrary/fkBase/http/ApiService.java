/*
 * Declares the Retrofit endpoints that HttpClient uses. Each method takes its URL per call through
 * @Url, so the Retrofit base URL applies only when that URL is relative. Every method returns the
 * raw ResponseBody without conversion.
 */
package com.example.pklibrary.fkBase.http;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * description：API接口
 */
public interface ApiService {
    /**
     * GET请求定制url
     *
     * @param url
     * @return
     */
    @GET
    Call<ResponseBody> executeGet(@Url String url);

    /**
     * POST请求定制url
     *
     * @param url
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> executePost(@Url String url, @FieldMap Map<String, String> params);


    /**
     * Streaming keeps Retrofit from buffering the whole body in memory, so the caller reads it
     * from the body stream; the header map adds per-request headers.
     */
    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url, @HeaderMap Map<String, String> headerMap);

}
