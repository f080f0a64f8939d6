/*
 * Wraps one OkHttp client and Retrofit instance behind a lazily created singleton for form POSTs,
 * query-string GETs and raw-byte GETs. A caller fills a Builder, and its build() rebuilds Retrofit
 * and stores that Builder on the shared instance. The caller then invokes post, get or
 * getInputStream, which read the stored Builder and overwrite the shared mCall, so build() must
 * come right before each request. Tagged calls are recorded in a static map keyed by tag plus
 * relative URL so that cancel(tag) can stop them, and post and get drop the entry when their call
 * ends. Results reach OnResultListener as a string or parsed object, an HTTP error code, or a
 * failure message.
 */
package com.example.pklibrary.fkBase.http;

import android.content.Context;
import android.util.Log;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.http.convert.FastJsonConverterFactory;
import com.example.pklibrary.fkBase.netstatus.NetUtils;
import com.example.pklibrary.fkBase.util.StringUtils;
import com.example.pklibrary.fkBase.util.TLog;
import com.example.pklibrary.fkBase.util.Utils;
import com.example.pklibrary.http.HdCookieJar;
import com.example.pklibrary.http.HttpUtil;
import com.example.pklibrary.utils.CommonUtils;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * description：HTTP请求封装类
 */
public class HttpClient {


    /**
     * Assigned once in the private constructor; getOkHttpClient forces the singleton to load if it
     * is still null.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Maps tag.toString() plus the relative URL to the in-flight call; the weak references let a
     * finished Call be collected even if its entry lingers. All access synchronizes on the map
     * itself.
     */
    private static final Map<String, WeakReference<Call>> CALL_MAP = new HashMap<>();
    /**
     * Reuses HttpUtil's jar when one exists, otherwise uses a jar persisted in SharedPreferences,
     * so cookies survive restarts and are shared by every request.
     */
    private static HdCookieJar cookieJar;
    /**
     * Initialising this field loads HttpClientHolder, so the constructor runs during HttpClient's
     * own class initialisation. okHttpClient and cookieJar have no initialisers, so the values the
     * constructor assigns are not reset.
     */
    public static final HttpClient ins = getIns();

    /**
     * getIns() is called only so that the constructor runs and assigns okHttpClient.
     */
    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            getIns();
        }
        return okHttpClient;
    }

    public static HdCookieJar getCookieJar() {
        return cookieJar;
    }

    private Retrofit retrofit;

    /**
     * Holder-class idiom: the JVM creates sInstance exactly once, thread-safely, on first access.
     */
    public static HttpClient getIns() {
        return HttpClient.HttpClientHolder.sInstance;
    }

    private static class HttpClientHolder {
        private static final HttpClient sInstance = new HttpClient();
    }

    /**
     * Rebuilt on every Builder.build(). ApiService methods return ResponseBody, which Retrofit's
     * built-in converter handles, so the FastJson and RxJava2 factories serve interfaces obtained
     * through create().
     */
    private void getRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/")
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Builds the single OkHttpClient with a 10 s connect timeout and the shared cookie jar.
     * Interceptors run in the order added, so the logger sees each request before the extra
     * headers are attached.
     */
    private HttpClient() {
        cookieJar = HttpUtil.INSTANCE.getCookieJar();
        if (cookieJar == null) {
            cookieJar = new HdCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(Utils.getContext()));
        }
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs full headers and bodies only while TLog logging is on; NONE disables the
        // logger.
        if (TLog.isLogEnable) {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        OkHttpClient.Builder httpBuilder
                = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar);

        httpBuilder.addInterceptor(httpLoggingInterceptor);
        httpBuilder.addInterceptor(getInterceptor(Utils.getContext()));

        okHttpClient = httpBuilder.build();
    }

    /**
     * Adds app and device identification headers to every request. addHeader appends, so if a
     * header of the same name is already present, both values are sent.
     */
    private Interceptor getInterceptor(Context context) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // 重新添加header
                request = request.newBuilder()
                        .addHeader("appType", "ANDROID")
                        .addHeader("appVersion", CommonUtils.INSTANCE.getVersionName(context))
                        .addHeader("versionCode", String.valueOf(CommonUtils.INSTANCE.getVersionCode(context)))
                        .addHeader("deviceName", CommonUtils.INSTANCE.getModel())
                        .addHeader("deviceVersion", String.valueOf(CommonUtils.INSTANCE.getSDKVersion()))

                        .build();
                Log.e("cookie_request: ", request.headers().toString());
                return chain.proceed(request);
            }
        };
    }

    /**
     * Shared across all users of the singleton: the latest build() replaces mBuilder, and each
     * post, get or getInputStream overwrites mCall before enqueueing it.
     */
    private Builder mBuilder;
    private Call<ResponseBody> mCall;

    public Builder getBuilder() {
        return mBuilder;
    }

    private void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    /**
     * 进行网络请求的辅助类
     */
    public static final class Builder {
        /**
         * 请求的时候的标示
         */
        private Object tag;
        /**
         * 请求的相对地址
         */
        private String url;
        /**
         * 请求的基础地址
         */
        private String builderBaseUrl = "";

        /**
         * 请求的参数
         */
        private Map<String, String> params;

        /**
         * One of DataType's codes; the default STRING hands the raw body text to onSuccess.
         */
        private int bodyType;

        /**
         * Given to Gson when bodyType is JSON_OBJECT; stays null unless bodyType() sets it.
         */
        private Type type;


        public Builder() {
            params = new HashMap<>();
            bodyType = DataType.STRING;
        }

        /**
         * The prefix is concatenated directly before url; with the empty default, url alone is
         * resolved against Retrofit's base URL.
         */
        public Builder baseUrl(String baseUrl) {
            builderBaseUrl = baseUrl;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * 设置的参数的tag的值
         *
         * @param tag
         * @return
         */
        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Because params is a HashMap, repeating a field keeps only the last value, and the GET
         * query order follows HashMap iteration rather than insertion.
         */
        public Builder params(String field, String value) {
            params.put(field, value);
            return this;
        }


        /**
         * Pair JSON_OBJECT with a Type, for example from a TypeToken, to receive a parsed object;
         * STRING ignores the Type.
         */
        public <T> Builder bodyType(@DataType.Type int bodyType, Type T) {
            this.bodyType = bodyType;
            type = T;
            return this;
        }

        /**
         * 构建并返回HttpClient实例
         *
         * @return
         */
        public HttpClient build() {
            // Returns the shared singleton, not a new client: Retrofit is rebuilt and this Builder
            // replaces any earlier one.
            HttpClient httpClient = HttpClient.getIns();
            httpClient.getRetrofit();
            httpClient.setBuilder(this);
            return httpClient;
        }

    }

    /**
     * post请求
     *
     * @param context
     * @param onResultListener
     */
    public void post(Context context, OnResultListener onResultListener) {
        // Sends params as a form-encoded body to baseUrl + url, registering the call under its tag
        // before it is enqueued.
        Builder builder = mBuilder;
        ApiService apiService = retrofit.create(ApiService.class);
        mCall = apiService.executePost(StringUtils.buffer(builder.builderBaseUrl, builder.url), builder.params);
        putCall(builder, mCall);
        request(context, builder, onResultListener);
    }

    /**
     * get请求
     *
     * @param context
     * @param onResultListener
     */
    public void get(Context context, OnResultListener onResultListener) {
        // Encodes each value as UTF-8 (keys are not encoded) and appends the pairs to builder.url,
        // e.g. url "list" with {q:"a b"} becomes "list?q=a+b".
        Builder builder = mBuilder;
        /*构建url*/
        String paramsString = "";

        Map<String, String> params = builder.params;
        if (!params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String field = entry.getValue();
                try {
                    field = URLEncoder.encode(field, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The separator is empty for the first pair and "&" for each later one, giving
                // "k1=v1&k2=v2".
                paramsString = StringUtils.buffer(paramsString, StringUtils.buffer("".equals(paramsString) ? "" : "&", key, "=", field));
            }
            // Rewriting builder.url in place means the CALL_MAP key and the later removeCall both
            // include the query string.
            builder.url(StringUtils.buffer(builder.url, "?", paramsString));
        }
        ApiService apiService = retrofit.create(ApiService.class);
        mCall = apiService.executeGet(StringUtils.buffer(builder.builderBaseUrl, builder.url));
        putCall(builder, mCall);
        request(context, builder, onResultListener);
    }

    /**
     * 请求数据
     *
     * @param context
     * @param builder
     */
    private void request(final Context context, final Builder builder, final OnResultListener onResultListener) {
        // When offline, the localized message goes to onFailure and the call is never enqueued.
        if (!NetUtils.isConnected(context)) {
            onResultListener.onFailure(context.getResources().getString(R.string.current_internet_invalid));
            return;
        }
        // On Android, Retrofit delivers these callbacks on the main thread by default.
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Only status 200 is parsed; another 2xx such as 204 skips this block and reaches
                // onError below.
                if (HttpURLConnection.HTTP_OK == response.code()) {
                    try {
                        // string() reads the whole body into memory and closes it.
                        String message = response.body().string();
                        parseData(message, builder.type, builder.bodyType, onResultListener);
                    } catch (IOException | IllegalStateException e) {
                        e.printStackTrace();
                        onResultListener.onFailure(e.getMessage());
                    }
                }
                // A 200 response was already handled above, so this reports every other code with
                // its status and reason phrase.
                if (!response.isSuccessful() || HttpURLConnection.HTTP_OK != response.code()) {
                    onResultListener.onError(response.code(), response.message());
                }
                // Rebuilds the same key putCall used, so the entry is removed only for tagged
                // requests.
                if (builder.tag != null) {
                    removeCall(builder.tag.toString() + builder.url);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                onResultListener.onFailure(t.getMessage());
                if (builder.tag != null) {
                    removeCall(builder.tag.toString() + builder.url);
                }
            }
        });
    }

    /**
     * 添加call
     *
     * @param builder
     * @param call
     */
    private synchronized void putCall(Builder builder, Call call) {
        if (builder.tag == null) {
            return;
        }
        synchronized (CALL_MAP) {
            CALL_MAP.put(builder.tag.toString() + builder.url, new WeakReference<>(call));
        }
    }

    /**
     * 根据标签取消请求
     *
     * @param tag
     */
    public synchronized static void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        try {
            List<String> baseUrlAndTag = new ArrayList<>();
            synchronized (CALL_MAP) {
                for (String url : CALL_MAP.keySet()) {
                    if (url.startsWith(tag.toString())) {
                        WeakReference<Call> weakCall = CALL_MAP.get(url);
                        // The referent may already have been collected, in which case there is
                        // nothing to cancel but the key is still removed.
                        if (weakCall.get() != null) {
                            weakCall.get().cancel();
                            weakCall.clear();
                        }
                        baseUrlAndTag.add(url);
                    }
                }
            }
            for (String baseUrl : baseUrlAndTag) {
                removeCall(baseUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除完成请求的路由地址
     */
    private static synchronized void removeCall(String localUrl) {
        String loUrl = localUrl;
        synchronized (CALL_MAP) {
            for (String url : CALL_MAP.keySet()) {
                if (url.equals(localUrl)) {
                    loUrl = url;
                    break;
                }
            }
            CALL_MAP.remove(loUrl);
            System.gc();
        }
    }

    /**
     * 解析数据 此处只是判断了jsonobject类型
     */
    private void parseData(final String message, final Type t, final int bodyType, OnResultListener onResultListener) {
        switch (bodyType) {
            case DataType.STRING:
                onResultListener.onSuccess(message);
                break;
            case DataType.JSON_OBJECT:
                // Malformed JSON makes GsonUtils return null, so onSuccess can receive null.
                onResultListener.onSuccess(DataParseUtil.parseObject(message, t));
                break;
            default:
                TLog.e("http parse tip:", "if you want return object, please use bodyType() set data type");
                break;
        }

    }

    /**
     * Clears the shared jar, which affects every later request from this client and any other user
     * of the same jar from HttpUtil.
     */
    public static void clearCookie() {
        Log.e("clearCookie: ", "clearCookie");

        if (cookieJar != null) {
            cookieJar.clear();
        }
    }


    /**
     * Plain GET of baseUrl + url; builder params are not appended, and the whole body is returned
     * as bytes.
     */
    public void getInputStream(Context context, OnResultBitmapListener onResultListener) {
        Builder builder = mBuilder;

        ApiService apiService = retrofit.create(ApiService.class);
        mCall = apiService.executeGet(StringUtils.buffer(builder.builderBaseUrl, builder.url));
        putCall(builder, mCall);
        requestInputStream(context, onResultListener);
    }

    /**
     * Offline, transport errors and read errors all report onSuccess(null); Retrofit gives non-2xx
     * responses a null body, so those also produce null.
     */
    private void requestInputStream(final Context context, final OnResultBitmapListener onResultListener) {
        if (!NetUtils.isConnected(context)) {
            onResultListener.onSuccess(null);
            return;
        }
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    onResultListener.onSuccess(body == null ? null : body.bytes());
                } catch (IOException e) {
                    onResultListener.onSuccess(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onResultListener.onSuccess(null);
            }
        });
    }


    /**
     * Exposes the shared Retrofit for custom service interfaces, building it if no Builder.build()
     * has run yet; those services use the FastJson converter and RxJava2 adapter.
     */
    public  <T> T create(Class<T> service) {
        if (retrofit == null) {
            this.getRetrofit();
        }
        return retrofit.create(service);
    }
}
