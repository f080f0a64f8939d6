/*
 * Wraps the quiz backend requests used by the objective-question screens. Each static method
 * builds one POST with HttpClient.Builder, setting a tag, a path, an optional "data" parameter
 * holding JSON, and a TypeToken for the wrapped BaseResultEntity response. It then reports the
 * outcome through one of the single-method listener interfaces declared here. A listener is called
 * only when the result is non-null and its code passes CommonUtils.INSTANCE.isSuccess; a failing
 * code, onError or onFailure shows a short toast instead. No state is kept between calls, except
 * that changeMode rewrites the stored user info; getQType is a pure label lookup.
 */
package com.example.pklibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.pklibrary.bean.BaseResultEntity;
import com.example.pklibrary.bean.ObjTestHistoryEntity;
import com.example.pklibrary.bean.ObjTestIdEntity;
import com.example.pklibrary.bean.ObjTestQuestionEntity;
import com.example.pklibrary.bean.ObjTestReportEntity;
import com.example.pklibrary.bean.UserInfoBean;
import com.example.pklibrary.fkBase.http.GsonUtils;
import com.example.pklibrary.fkBase.http.HttpClient;
import com.example.pklibrary.fkBase.http.OnResultListener;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ObjHelper {

    /**
     * Like every String constant in this class, this is a compile-time constant, so Java copies
     * its value into each class that uses it; after changing a literal, recompile those classes as
     * well.
     */
    public static final String TYPE = "page_Type";

    public static final String TYPE_QUESTION = "page_type_question";
    public static final String TYPE_ANALYSIS = "page_type_analysis";

    /**
     * REPORT_DATA, REPORT_ID, VOLUME and QUESTION_IDS are plain string keys of the same kind; the
     * request methods below do not use them in building their bodies.
     */
    public static final String REPORT_DATA = "report_data";

    public static final String REPORT_ID = "report_id";

    public static final String VOLUME = "volume";

    public static final String QUESTION_IDS = "question_ids";

    /**
     * Callback shared by getQuestionIds, getQuestionIdsWithLawId and getQuestionIdsWithChapterId;
     * it receives result.getData() unchanged, with no null or empty check made here.
     */
    public interface ObjIdsListener {

        void getIds(ArrayList<ObjTestIdEntity> ids);
    }

    /**
     * Callback for getQuestionByIds; the list it receives is the response data exactly as
     * deserialized.
     */
    public interface ObjQuestionsListener {

        void getQuestions(ArrayList<ObjTestQuestionEntity> questions);
    }

    /**
     * Callback for collect; it gets the raw data string from both the add and the cancel endpoint,
     * so the receiver cannot tell the two apart from the argument alone.
     */
    public interface CollectListener {

        void success(String data);
    }

    /**
     * Shared by submit and submitTest; in both, the report is deserialized directly from the
     * response through the TypeToken.
     */
    public interface SubmitListener {

        void submitSuccess(ObjTestReportEntity entity);
    }

    /**
     * Shared by getHistoryList and getTestHistoryList, which differ only in path and in the lawId
     * parameter.
     */
    public interface HistoryListener {

        void getHistoryList(ArrayList<ObjTestHistoryEntity> histories);
    }

    /**
     * Used by getReport; unlike the other callbacks, its argument can be null when the report
     * string fails to parse.
     */
    public interface ReportListener {

        void getReportData(ObjTestReportEntity reportEntity);
    }

    /**
     * Used by changeMode; it is called only after the new mode values have been saved locally and
     * the success toast shown.
     */
    public interface ModeChangedListener {

        void success();
    }

    /**
     * 根据条件获取题目ids
     *
     * @param mContext 上下文
     * @param listener 监听器
     */
    public static void getQuestionIds(Context mContext, String code, ObjIdsListener listener) {
        // Only code is set on the request entity, so ids stays unset; GsonUtils.getJson turns the
        // whole entity into the JSON sent as the "data" parameter.
        RequestEntity entity = new RequestEntity();
        entity.setCode(code);
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResultEntity<ArrayList<ObjTestIdEntity>>, which a class literal cannot express
        // because of erasure; every request in this class uses this pattern.
        new HttpClient.Builder().tag("getIds")
                .url("/api/doufa/kgt/getZjIds")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ObjTestIdEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<ObjTestIdEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<ObjTestIdEntity>> result) {
                        // The null check comes first so that a missing result goes to the toast
                        // branch instead of throwing; since only this branch calls the listener, a
                        // caller waiting on it gets no callback on any failure.
                        if (null != result && CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            ArrayList<ObjTestIdEntity> data = result.getData();
                            listener.getIds(data);
                        } else {
                            // This message carries no server text, because it covers both a null
                            // result and a non-success code.
                            ToastUtils.INSTANCE.showShortToast(mContext, "题目请求失败");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The super call runs before the toast so that OnResultListener's own
                        // error handling still happens; the numeric code is not shown to the user,
                        // only the message.
                        super.onError(code, message);
                        ToastUtils.INSTANCE.showShortToast(mContext, "题目请求失败：" + message);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        // Transport failures get the same "题目请求失败：" prefix as server errors, so
                        // the toast alone does not say which path failed.
                        ToastUtils.INSTANCE.showShortToast(mContext, "题目请求失败：" + errorMessage);
                    }
                });
    }

    /**
     * 根据条件获取题目ids
     *
     * @param mContext 上下文
     * @param listener 监听器
     */
    public static void getQuestionIdsWithLawId(Context mContext, String lawkey, String years, ObjIdsListener listener) {
        // The body here is a map rather than RequestEntity, so its JSON has exactly the keys lawId
        // and years; HashMap accepts null values, so a null argument is still put in the map.
        Map<String, String> map = new HashMap<>();
        map.put("lawId", lawkey);
        map.put("years", years);
        // Uses the same tag "getIds" and the same callback handling as getQuestionIds; only the
        // path and the body differ.
        new HttpClient.Builder().tag("getIds")
                .url("api/doufa/kgt/anon/law/test/ids")
                .params("data", GsonUtils.getJson(map))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ObjTestIdEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<ObjTestIdEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<ObjTestIdEntity>> result) {
                        // Delivery matches getQuestionIds: the id list goes to the listener as
                        // returned.
                        if (null != result && CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            ArrayList<ObjTestIdEntity> data = result.getData();
                            listener.getIds(data);
                        } else {
                            ToastUtils.INSTANCE.showShortToast(mContext, "题目请求失败");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // Same toast text as the other id requests, so users see one message
                        // whichever id source failed.
                        ToastUtils.INSTANCE.showShortToast(mContext, "题目请求失败：" + message);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        ToastUtils.INSTANCE.showShortToast(mContext, "题目请求失败：" + errorMessage);
                    }
                });
    }

    /**
     * 根据条件获取题目ids
     *
     * @param mContext 上下文
     * @param listener 监听器
     */
    public static void getQuestionIdsWithChapterId(Context mContext, String chapterId, String years, ObjIdsListener listener) {
        // Same shape as getQuestionIdsWithLawId, with chapterId in place of lawId; for example,
        // chapterId "12" and years "2020" give a map with those two entries, and HashMap iteration
        // order is not insertion order, so the key order in the JSON is not fixed.
        Map<String, String> map = new HashMap<>();
        map.put("chapterId", chapterId);
        map.put("years", years);
        new HttpClient.Builder().tag("getIds")
                .url("api/doufa/kgt/anon/chapter/test/ids")
                .params("data", GsonUtils.getJson(map))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ObjTestIdEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<ObjTestIdEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<ObjTestIdEntity>> result) {
                        if (null != result && CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            ArrayList<ObjTestIdEntity> data = result.getData();
                            // The listener gets the ids directly; any filtering or ordering is
                            // left to the receiver.
                            listener.getIds(data);
                        } else {
                            ToastUtils.INSTANCE.showShortToast(mContext, "题目请求失败");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        ToastUtils.INSTANCE.showShortToast(mContext, "题目请求失败：" + message);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        ToastUtils.INSTANCE.showShortToast(mContext, "题目请求失败：" + errorMessage);
                    }
                });
    }

    /**
     * 根据ids获取题目内容
     *
     * @param mContext 上下文
     * @param listener 监听器
     */
    public static void getQuestionByIds(Context mContext, ArrayList<String> ids, ObjQuestionsListener listener) {
        // Only ids is set, the counterpart of getQuestionIds, which sets only code; both use the
        // private RequestEntity as the body shape.
        RequestEntity entity = new RequestEntity();
        entity.setIds(ids);
        new HttpClient.Builder().tag("getDetails")
                .url("/api/doufa/kgt/getQuesByIds")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ObjTestQuestionEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<ObjTestQuestionEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<ObjTestQuestionEntity>> result) {
                        if (null != result && CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            // The whole question list is delivered in one call; there is no paging
                            // or size check here.
                            listener.getQuestions(result.getData());
                        } else {
                            ToastUtils.INSTANCE.showShortToast(mContext, "题目请求失败");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        ToastUtils.INSTANCE.showShortToast(mContext, "题目请求失败：" + message);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        ToastUtils.INSTANCE.showShortToast(mContext, "题目请求失败：" + errorMessage);
                    }
                });
    }

    /**
     * 收藏、取消收藏
     *
     * @param mContext 上下文
     * @param isCancel 是否取消收藏
     * @param data     提交数据
     * @param listener 监听器
     */
    public static void collect(Context mContext, boolean isCancel, String data, CollectListener listener) {
        // isCancel only switches the path between the cancel and add endpoints; the caller's data
        // string is sent unchanged as the "data" parameter, so it must already be the complete
        // JSON text the endpoint expects.
        new HttpClient.Builder().tag("collect")
                .url(isCancel ? "api/doufa/aiUserCollectionsQt/cancel" : "api/doufa/aiUserCollectionsQt/add")
                .params("data", data)
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (null != result && CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            // The server's data string is forwarded without parsing; interpreting
                            // it is up to the listener.
                            listener.success(result.getData());
                        } else {
                            // Collect failures use the generic "操作失败" text, since this method
                            // covers both adding and cancelling.
                            ToastUtils.INSTANCE.showShortToast(mContext, "操作失败");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        ToastUtils.INSTANCE.showShortToast(mContext, "操作失败：" + message);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        ToastUtils.INSTANCE.showShortToast(mContext, "操作失败：" + errorMessage);
                    }
                });
    }

    /**
     * 提交刷题结果
     *
     * @param mContext 上下文
     * @param data     提交数据
     * @param listener 监听器
     */
    public static void submit(Context mContext, String data, SubmitListener listener) {
        // The caller's data is sent unchanged; the response is deserialized straight into
        // ObjTestReportEntity by the TypeToken, whereas getReport receives a String and parses it
        // itself.
        new HttpClient.Builder().tag("submit")
                .url("/api/doufa/kgt/submit")
                .params("data", data)
                .bodyType(3, new TypeToken<BaseResultEntity<ObjTestReportEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ObjTestReportEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ObjTestReportEntity> result) {
                        if (null != result && CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            // The report is passed on with no null check, so the receiver sees
                            // whatever getData() returned.
                            listener.submitSuccess(result.getData());
                        } else {
                            ToastUtils.INSTANCE.showShortToast(mContext, "提交失败");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        ToastUtils.INSTANCE.showShortToast(mContext, "提交失败：" + message);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        ToastUtils.INSTANCE.showShortToast(mContext, "提交失败：" + errorMessage);
                    }
                });
    }

    /**
     * 提交测试结果
     *
     * @param mContext 上下文
     * @param data     提交数据
     * @param listener 监听器
     */
    public static void submitTest(Context mContext, String data, SubmitListener listener) {
        // Identical to submit except for the path; both share the tag "submit" and SubmitListener,
        // so the callback alone does not show which endpoint produced the report.
        new HttpClient.Builder().tag("submit")
                .url("/api/doufa/kgt/submit/test")
                .params("data", data)
                .bodyType(3, new TypeToken<BaseResultEntity<ObjTestReportEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ObjTestReportEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ObjTestReportEntity> result) {
                        if (null != result && CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            listener.submitSuccess(result.getData());
                        } else {
                            ToastUtils.INSTANCE.showShortToast(mContext, "提交失败");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        ToastUtils.INSTANCE.showShortToast(mContext, "提交失败：" + message);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        ToastUtils.INSTANCE.showShortToast(mContext, "提交失败：" + errorMessage);
                    }
                });
    }

    /**
     * 获取刷题记录列表
     *
     * @param mContext 上下文
     * @param listener 监听器
     */
    public static void getHistoryList(Context mContext, HistoryListener listener) {
        // No params call is made, so this request carries no "data" parameter, unlike
        // getTestHistoryList, which sends lawId.
        new HttpClient.Builder().tag("history")
                .url("/api/doufa/kgt/record/ZNZJ")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ObjTestHistoryEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<ObjTestHistoryEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<ObjTestHistoryEntity>> result) {
                        if (null != result && CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            listener.getHistoryList(result.getData());
                        } else {
                            // A failing code shows "数据异常", while onError and onFailure show
                            // "请求失败：" with text, which keeps bad server results apart from request
                            // problems in the toast.
                            ToastUtils.INSTANCE.showShortToast(mContext, "数据异常");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        ToastUtils.INSTANCE.showShortToast(mContext, "请求失败：" + message);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        ToastUtils.INSTANCE.showShortToast(mContext, "请求失败：" + errorMessage);
                    }
                });
    }

    /**
     * 获取当前法规的测试记录列表
     *
     * @param mContext 上下文
     * @param listener 监听器
     */
    public static void getTestHistoryList(Context mContext, String lawKey, HistoryListener listener) {
        // The map holds only lawId and is serialized to JSON as the "data" parameter; the path and
        // the tag "history" are otherwise the same setup as getHistoryList.
        Map<String, String> map = new HashMap<>();
        map.put("lawId", lawKey);
        new HttpClient.Builder().tag("history")
                .url("/api/doufa/kgt/record/XKCS")
                .params("data", GsonUtils.getJson(map))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ObjTestHistoryEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<ObjTestHistoryEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<ObjTestHistoryEntity>> result) {
                        if (null != result && CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            // Same delivery as getHistoryList: the record list is handed over as
                            // returned.
                            listener.getHistoryList(result.getData());
                        } else {
                            ToastUtils.INSTANCE.showShortToast(mContext, "数据异常");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        ToastUtils.INSTANCE.showShortToast(mContext, "请求失败：" + message);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        ToastUtils.INSTANCE.showShortToast(mContext, "请求失败：" + errorMessage);
                    }
                });
    }

    /**
     * 获取刷题记录
     *
     * @param mContext 上下文
     * @param listener 监听器
     */
    public static void getReport(Context mContext, String key, ReportListener listener) {
        // The key is appended to the path as is, so it must already form a valid path segment; no
        // "data" parameter is sent, and the response type is String, to be parsed below.
        new HttpClient.Builder().tag("history")
                .url("/api/doufa/kgt/getRecord/" + key)
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (null != result && CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            // A parse failure calls the listener with null instead of showing a
                            // toast, so receivers must handle null. The try covers only the
                            // parse, so the listener is called once.
                            ObjTestReportEntity data;
                            try {
                                // GsonUtils.getResultObject's result is cast here, so a
                                // ClassCastException from an unexpected type is also caught below
                                // and becomes null.
                                data = (ObjTestReportEntity) GsonUtils.getResultObject(result.getData(), ObjTestReportEntity.class);
                            } catch (Exception e) {
                                data = null;
                            }
                            listener.getReportData(data);
                        } else {
                            ToastUtils.INSTANCE.showShortToast(mContext, "数据异常");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        ToastUtils.INSTANCE.showShortToast(mContext, "请求失败：" + message);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        ToastUtils.INSTANCE.showShortToast(mContext, "请求失败：" + errorMessage);
                    }
                });
    }

    /**
     * 切换模式
     *
     * @param mContext 上下文
     * @param listener 监听器
     */
    public static void changeMode(Context mContext, ModeChangedListener listener) {
        // The body is a fixed JSON literal rather than being built from arguments, so every call
        // asks for the same settings.
        new HttpClient.Builder().tag("changeMode")
                .url("api/sys/pk/user/update/ztms")
                .params("data", "{\"ztms\":\"2\",\"tgZql\":\"0\"}")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (null != result && CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            // Reading, updating and saving the stored user info keeps the local
                            // copy in step with the request; the two literals set here must stay
                            // equal to those in the request body above.
                            UserInfoBean userInfoBean = SharePreferencesUtil.INSTANCE.getUserInfoBean(mContext);
                            userInfoBean.setZtms("2");
                            userInfoBean.setTgZql("0");
                            SharePreferencesUtil.INSTANCE.setUserInfoBean(mContext, userInfoBean);
                            // The toast and the listener come after the save, so the listener can
                            // read the new values back; a failing code shows "修改失败" and skips the
                            // save, the toast and the listener.
                            ToastUtils.INSTANCE.showShortToast(mContext, "切换成功");
                            listener.success();
                        } else {
                            ToastUtils.INSTANCE.showShortToast(mContext, "修改失败");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        ToastUtils.INSTANCE.showShortToast(mContext, "请求失败：" + message);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        ToastUtils.INSTANCE.showShortToast(mContext, "请求失败：" + errorMessage);
                    }
                });
    }

    /**
     * 题目类型获取
     *
     * @param type 类型
     */
    public static String getQType(String type) {
        // Maps a type code to its label, for example "2" to "多选题" and "4" to "判断题";
        // TextUtils.equals handles null, so null or an unknown code such as "5" returns the empty
        // string.
        if (TextUtils.equals(type, "1")) {//单选
            return "单选题";
        } else if (TextUtils.equals(type, "2")) {//多选
            return "多选题";
        } else if (TextUtils.equals(type, "3")) {//不定项
            return "不定项";
        } else if (TextUtils.equals(type, "4")) {//判断
            return "判断题";
        } else {
            return "";
        }
    }

    /**
     * Request body shared by getQuestionIds and getQuestionByIds, each of which sets one of the
     * two fields; GsonUtils.getJson serializes this object, so renaming a field can change the
     * body the server receives.
     */
    private static class RequestEntity {

        private String code;

        private ArrayList<String> ids;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public ArrayList<String> getIds() {
            return ids;
        }

        public void setIds(ArrayList<String> ids) {
            this.ids = ids;
        }
    }
}
