/*
 * Declares a Retrofit service interface in which each method maps one backend endpoint to an
 * RxJava Observable. Most requests are POSTs that send a caller-built FormBody as the form-encoded
 * body. A few POSTs take no body, and some methods use GET. Every method but the last decodes its
 * response into BaseResultEntity, which wraps a typed payload ranging from plain Strings and maps
 * to beans and lists. getStudyInfo is overloaded: one version posts to a fixed path and yields
 * HomeCommonInfo, while the other takes its whole address through @Url and yields StudyBean. The
 * last method targets an absolute address outside the base URL and returns a bare String.
 */
package com.example.pklibrary.base;

import com.example.pklibrary.bean.AcquireBean;
import com.example.pklibrary.bean.AddressBean;
import com.example.pklibrary.bean.AvatarStatusBean;
import com.example.pklibrary.bean.BaseResultEntity;
import com.example.pklibrary.bean.ChapterBaseEntity;
import com.example.pklibrary.bean.ChapterBean;
import com.example.pklibrary.bean.CityBean;
import com.example.pklibrary.bean.CouponListBean;
import com.example.pklibrary.bean.CouponResultEntity;
import com.example.pklibrary.bean.CouponTestEntity;
import com.example.pklibrary.bean.DetailInfoBean;
import com.example.pklibrary.bean.DiscountBean;
import com.example.pklibrary.bean.DyBean;
import com.example.pklibrary.bean.HobbyBean;
import com.example.pklibrary.bean.HomeCommonInfo;
import com.example.pklibrary.bean.InfoBean;
import com.example.pklibrary.bean.KnowledgeEnhanceBean;
import com.example.pklibrary.bean.KnowledgeSubjectiveBean;
import com.example.pklibrary.bean.LawBean;
import com.example.pklibrary.bean.NoteKnowledgeBean;
import com.example.pklibrary.bean.NoteListBean;
import com.example.pklibrary.bean.ObjTestQuestionEntity;
import com.example.pklibrary.bean.SplashInfoBean;
import com.example.pklibrary.bean.StudyBean;
import com.example.pklibrary.bean.StudyFilterInfoBean;
import com.example.pklibrary.bean.SubjectiveStudyItemBean;
import com.example.pklibrary.bean.SubjectiveStudyLogBean;
import com.example.pklibrary.bean.SubjectiveStudyRecordBean;
import com.example.pklibrary.bean.SystemMessageBean;
import com.example.pklibrary.bean.VideoAndHandout;
import com.example.pklibrary.bean.XFDFInfoBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DFServiceApi {
    /**
     * 获取首页相关信息
     *
     * @param map 查询条件
     * @return
     */
    @POST("api/doufa/aiclass/homepage/anon/carousel")
    Observable<BaseResultEntity<HomeCommonInfo>> getStudyInfo(@Body FormBody map);

    /**
     * 获取FK登录令牌
     *
     * @return
     */
    @POST("api/sys/pk/get/hdfk/login/token")
    Observable<BaseResultEntity<String>> getFKToken();

    /**
     * 检查主观题权限
     *
     * @return
     */
    @POST("api/doufa/role/get/v2")
    Observable<BaseResultEntity<String>> checkSubjectivePermission();

    /**
     * 获取主观题目录
     *
     * @return
     */
    @POST("api/doufa/aiChapterSys/list")
    Observable<BaseResultEntity<KnowledgeSubjectiveBean>> getSubjectiveKnowledge(@Body FormBody body);

    /**
     * 获取主观题目题目列表
     *
     * @return
     */
    @POST("api/doufa/aiChapterSys/examItems")
    Observable<BaseResultEntity<List<SubjectiveStudyItemBean>>> getSubjectiveExamItem(@Body FormBody body);

    /**
     * 获取主观题记录
     *
     * @return
     */
    @POST("api/doufa/aiChapterSys/records")
    Observable<BaseResultEntity<List<SubjectiveStudyRecordBean>>> getSubjectiveRecord(@Body FormBody body);

    /**
     * 获取主观题答案
     *
     * @return
     */
    @POST("api/doufa/aiChapterSys/examPaper")
    Observable<BaseResultEntity<ArrayList<SubjectiveStudyLogBean>>> getSubjectiveExamLog(@Body FormBody body);


    /**
     * 获取客户状态
     *
     * @return
     */
    @POST("api/doufa/smawhitelist/checkState")
    Observable<BaseResultEntity<AvatarStatusBean>> isSNREnable();

    /**
     * 恢复默认设置
     *
     * @return
     */
    @POST("api/doufa/smawhitelist/setDefault")
    Observable<BaseResultEntity<String>> reset();


    /**
     * Posts the caller's form fields to the knowYear/v2 path and returns a StudyFilterInfoBean
     * inside the shared wrapper. As with the other form-bodied methods here, the interface fixes
     * only the verb, the path and the type that the response is converted into. A failed call, or
     * a payload the converter cannot map to that type, reaches the subscriber as an error on the
     * Observable rather than as a returned value.
     */
    @POST("api/doufa/userTemplate/knowYear/v2")
    Observable<BaseResultEntity<StudyFilterInfoBean>> getFilterInfo(@Body FormBody formBody);

    /**
     * 获取课程列表
     *
     * @return
     */
    @POST("api/doufa/userTemplate/learnList")
    Observable<BaseResultEntity<ArrayList<InfoBean>>> getInfoList();

    /**
     * 获取进度提示
     *
     * @return
     */
    @GET("api/doufa/userTemplate/schedule")
    Observable<BaseResultEntity<String>> getProgressTips();

    /**
     * 是否开启随机组卷功能
     *
     * @return
     */
    @POST("api/doufa/userTemplate/anon/show")
    Observable<BaseResultEntity<Map<String, String>>> isRandomTestEnable();

    /**
     * 是否开启年度评估
     *
     * @return
     */
    @POST("api/doufa/pkUserYear/showSurvey")
    Observable<BaseResultEntity<String>> isYearAssessEnable();

    /**
     * 获取动知内容
     *
     * @return
     */
    @POST("api/doufa/aiclass/homepage/anon/dy")
    Observable<BaseResultEntity<DyBean>> getDyData();

    /**
     * Fetches a VideoAndHandout for the posted form fields from the knowledgenew/learn path. On
     * success the Observable emits one wrapped result and then completes. getReciteInfo further
     * down uses the same knowledgenew prefix but decodes its response as a plain String, so the
     * two responses need different handling.
     */
    @POST("api/doufa/knowledgenew/learn")
    Observable<BaseResultEntity<VideoAndHandout>> getHandoutVideoInfo(@Body FormBody formBody);

    /**
     * 随机组卷
     *
     * @param url
     * @param body
     * @return
     */
    @POST
    Observable<BaseResultEntity<StudyBean>> getStudyInfo(@Url String url, @Body FormBody body);

    /**
     * Uses GET, so the request carries no body, and it takes no arguments, so every call sends the
     * same request line. The answer comes back as a String inside BaseResultEntity, and any
     * meaning of that String is left to the caller. The related getXFDFUrl and uploadXFDFUrl below
     * post FormBody content to the annotation/handout paths instead.
     */
    @GET("api/doufa/annotation/whitelist/anon/get")
    Observable<BaseResultEntity<String>> getUserPDFPermission();

    /**
     * 请求XFDF文件地址
     *
     * @param formBody
     */

    @POST("api/doufa/annotation/handout/anon/get")
    Observable<BaseResultEntity<XFDFInfoBean>> getXFDFUrl(@Body FormBody formBody);

    /**
     * 上传XFDF文件地址
     *
     * @param formBody
     */

    @POST("api/doufa/annotation/handout/anon/upload")
    Observable<BaseResultEntity<String>> uploadXFDFUrl(@Body FormBody formBody);

    //获取章节id列表
    @POST("api/doufa/aiclass/anon/knowledge/expand/chapters/ids")
    Observable<BaseResultEntity<List<String>>> getChapterIds(@Body FormBody formBody);

    //获取扩展ids
    @POST("api/doufa/aiclass/anon/knowledge/expand/ids")
    Observable<BaseResultEntity<List<String>>> getKnowledgeIds(@Body FormBody formBody);

    //获取章节列表
    @POST("api/doufa/aiclass/anon/knowledge/chapters")
    Observable<BaseResultEntity<ChapterBaseEntity>> getChapterList(@Body FormBody formBody);

    //查看背诵文档下载链接
    @POST("api/doufa/knowledgenew/recitePdf")
    Observable<BaseResultEntity<String>> getReciteInfo(@Body FormBody formBody);

    //添加最新学习内容
    @POST("api/doufa/learn/record/expand/anon/add")
    Observable<BaseResultEntity<String>> markLatest(@Body FormBody formBody);

    //查询教材扩展列表
    @POST("api/doufa/aiclass/anon/knowledge/expand/list")
    Observable<BaseResultEntity<KnowledgeEnhanceBean>> getEnhanceKnowledgeList(@Body FormBody formBody);

    //查询教材列表
    @POST("api/doufa/aiclass/anon/knowledge/expand/chapters")
    Observable<BaseResultEntity<ChapterBaseEntity>> getEnhanceChapterList(@Body FormBody formBody);

    //查询法条列表
    @POST("api/doufa/aiNotebook/law/list")
    Observable<BaseResultEntity<List<LawBean>>> getLawList();

    //查询笔记年度
    @POST("api/doufa/aiNotebook/tab/list")
    Observable<BaseResultEntity<List<NoteKnowledgeBean>>> getKnowledgeNoteList();

    //查询笔记列表
    @POST("api/doufa/aiNotebook/list/v2")
    Observable<BaseResultEntity<NoteListBean>> getNoteList(@Body FormBody formBody);

    //删除笔记
    @POST("api/doufa/aiNotebook/delete")
    Observable<BaseResultEntity<String>> deleteNote(@Body FormBody formBody);

    //新增笔记
    @POST("api/doufa/aiNotebook/add")
    Observable<BaseResultEntity<String>> saveNote(@Body FormBody formBody);

    //获取考题年份列表
    @POST("api/doufa/aiclass/anon/knowledge/law/years")
    Observable<BaseResultEntity<List<String>>> getTestYearList(@Body FormBody formBody);

    @POST("api/doufa/smawhitelist/hobbies")
    Observable<BaseResultEntity<List<HobbyBean>>> getHobbyList();

    //保存知识点id
    @POST("api/doufa/smawhitelist/insertZhishiId")
    Observable<BaseResultEntity<String>> saveKnowledgeId(@Body FormBody formBody);

    //生成伴学形象
    @POST("api/doufa/smawhitelist/createImage")
    Observable<BaseResultEntity<String>> generateCompanion(@Body FormBody formBody);

    //保存伴学形象
    @POST("api/doufa/smawhitelist/saveImageId")
    Observable<BaseResultEntity<String>> saveCompanion(@Body FormBody formBody);

    //获取伴学形象
    @POST("api/doufa/smawhitelist/getImage")
    Observable<BaseResultEntity<String>> getCompanion(@Body FormBody formBody);

    //获取用户兴趣
    @POST("api/doufa/smawhitelist/userHobbies")
    Observable<BaseResultEntity<String>> getUserHobby();

    //更新用户兴趣
    @POST("api/doufa/smawhitelist/updateHobbies")
    Observable<BaseResultEntity<String>> setUserHobby(@Body FormBody formBody);

    //获取启动页信息
    @POST("api/doufa/aiclass/homepage/anon/activity/info")
    Observable<BaseResultEntity<SplashInfoBean>> getSplashInfo();

    //获取零散知识考题
    @POST("api/doufa/aiclass/anon/knowledge/test/list")
    Observable<BaseResultEntity<List<ChapterBean>>> getLawChapterList(@Body FormBody formBody);

    //获取折扣列表
    @POST("api/doufa/coupon/anon/rate/list")
    Observable<BaseResultEntity<List<DiscountBean>>> getDiscountList();

    //获取优惠券列表
    @POST("api/doufa/coupon/anon/list")
    Observable<BaseResultEntity<List<CouponListBean.CouponListDTO>>> getCouponList(@Body FormBody formBody);

    //兑换优惠券
    @POST("api/doufa/coupon/anon/redeem")
    Observable<BaseResultEntity<String>> exchangeCoupon(@Body FormBody formBody);

    //获取优惠券规则
    @POST("api/doufa/coupon/anon/get/rule")
    Observable<BaseResultEntity<String>> getCouponRuler();

    //获取优惠券相关题目id
    @POST("api/doufa/coupon/anon/get/qt")
    Observable<BaseResultEntity<List<CouponTestEntity>>> getTestIds(@Body FormBody formBody);

    //计算优惠价格
    @POST("api/doufa/order/anon/discount")
    Observable<BaseResultEntity<String>> getPriceWithCoupon(@Body FormBody formBody);

    //提交优惠券
    @POST("api/doufa/coupon/anon/submit")
    Observable<BaseResultEntity<CouponResultEntity>> submit(@Body FormBody formBody);

    //绑定手机号
    @POST("api/doufa/invite/relation/bind")
    Observable<BaseResultEntity<String>> bindPhone(@Body FormBody formBody);

    //填写邀请码
    @POST("api/doufa/invite/relation/bind/code")
    Observable<BaseResultEntity<String>> bindCode(@Body FormBody formBody);

    //获取获取弹框信息
    @GET("api/doufa/invite/task/info")
    Observable<BaseResultEntity<HashMap<String,String>>> acquireInfo();

    //获取获客规则信息
    @POST("api/doufa/invite/task/rule")
    Observable<BaseResultEntity<String>> getRulerInfo();

    //获取获客名单
    @POST("api/doufa/invite/relation/list")
    Observable<BaseResultEntity<List<AcquireBean>>> acquireList(@Body FormBody formBody);

    //开启获客任务
    @POST("api/doufa/invite/task/role/open")
    Observable<BaseResultEntity<String>> acquirePermission();

    //获取消息详情
    @POST("api/sys/systemmessage/anon/get")
    Observable<BaseResultEntity<HashMap<String, String>>> getMessageDetail(@Body FormBody formBody);

    //获取城市信息
    @POST("api/common/dicArea/anon/tree/1")
    Observable<BaseResultEntity<List<CityBean>>> getCityInfo();

    //获取地址列表
    @POST("api/doufa/order/pkAddress/getList")
    Observable<BaseResultEntity<List<AddressBean>>> getAddressList();

    //添加收件地址
    @POST("api/doufa/order/pkAddress/add")
    Observable<BaseResultEntity<String>> addAddress(@Body FormBody formBody);

    //修改收件地址
    @POST("api/doufa/order/pkAddress/update")
    Observable<BaseResultEntity<String>> updateAddress(@Body FormBody formBody);

    //删除收件地址
    @POST("api/doufa/order/pkAddress/delete")
    Observable<BaseResultEntity<String>> deleteAddress(@Body FormBody formBody);

    //查询法条
    @POST("api/doufa/ailawclause/lawclause")
    Observable<BaseResultEntity<String>> getLawInfo(@Body FormBody formBody);

    //获取证书信息
    @POST("api/doufa/smawhitelist/pdfCertificate/v2")
    Observable<BaseResultEntity<Map<String,String>>> getLicense();

    //更新订单信息
    @POST("api/doufa/order/updateOrderAddress")
    Observable<BaseResultEntity<String>> updateOrderInfo(@Body FormBody formBody);

    //获取记忆规律
    @POST("api/doufa/unlock/ptzl/list")
    Observable<BaseResultEntity<List<String>>> getMemoryList(@Body FormBody formBody);

    //解锁记忆规律
    @POST("api/doufa/unlock/ptzl/pl/get")
    Observable<BaseResultEntity<List<DetailInfoBean>>> getDetailInfo(@Body FormBody formBody);

    //查看系统消息
    @POST("api/sys/systemmessage/anon/list")
    Observable<BaseResultEntity<List<SystemMessageBean>>> getRandomTestList(@Body FormBody formBody);

    //标记消息已读
    @POST("api/sys/systemmessage/read")
    Observable<BaseResultEntity<String>> readMessage(@Body FormBody formBody);

    //根据题目ids获取题目
    @POST("api/doufa/kgt/getQuesByIds")
    Observable<BaseResultEntity<ArrayList<ObjTestQuestionEntity>>> getTestList(@Body FormBody formBody);

    /**
     * Posts the caller's form fields to pkUserYear/survey and returns only a String result. It
     * shares its prefix with isYearAssessEnable, which calls pkUserYear/showSurvey with no body.
     * The interface does not require that check to run first, so any ordering between the two
     * calls is up to the callers.
     */
    @POST("api/doufa/pkUserYear/survey")
    Observable<BaseResultEntity<String>> yearAssess(@Body FormBody formBody);

    //是否开启问答功能
    @POST("api/doufa/aiQuestion/get/enableAi")
    Observable<BaseResultEntity<Map<String,String>>> isAIAskEnable();

    //上传AI问答结果
    @POST("api/doufa/smawhitelist/submit")
    Observable<BaseResultEntity<String>> postAIQuestionResult(@Body FormBody formBody);

    /**
     * 获取用户公网IP地址
     * @return
     */
    @GET("http://ifconfig.me/ip")
    Observable<String> getUserIp();

}
