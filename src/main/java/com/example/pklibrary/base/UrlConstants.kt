/*
 * Collects the server endpoints and web page addresses the app uses, all as string constants. Most
 * are paths relative to a server root. Some start with a slash, and the rest are complete
 * addresses on other hosts. The object holds no state and has no methods. Callers read a constant
 * and, for a relative path, join it to a base such as BASE_URL. The base host, base URL and socket
 * addresses sit near the end, followed by complete page addresses that need no base.
 */
package com.example.pklibrary.base

/**
 * Every member is a const val, so each value is a compile-time constant. Kotlin inlines it at each
 * use site and allows it as an annotation argument, so code that uses a changed value must be
 * recompiled.
 */
object UrlConstants {

    //后台
    const val URL_FEED_BACK = "api/sys/feedback/anon/add"
    //获取验证码图片
    const val GET_CODE_IMAGE =  "api/sys/pk/anon/validateCode?"
    //发送手机号验证码
    const val GET_CODE_SMS = "api/sys/pk/anon/v2/phone/code"
    //发送手机号验证码（登录用）
    const val GET_CODE_SMS_LOG = "api/sys/pk/get/v2/phone/code"
    /**
     * Same path as GET_CODE_SMS_LOG minus the v2 segment, so the two are different endpoints, not
     * aliases.
     */
    const val GET_CODE_SMS_WITH_LOGIN = "api/sys/pk/get/phone/code"
    /**
     * Carries the anon segment, like the other calls here made before a user is logged in, such as
     * GET_CODE_SMS and RESET_PASSWORD.
     */
    const val LOGIN_SMS_CODE = "api/sys/pk/anon/phone/code/login"
    const val RESET_PASSWORD = "api/sys/pk/anon/user/reset/pwd"
    //登陆成功后需要调用一次此接口
    const val URL_LOGIN_SUCCESS = "api/sys/pk/login/sendDownlineMessage"
    //修改昵称和用户头像
    const val URL_MINE_UPDATE = "api/sys/pk/user/update/userinfo"
    //查询大赛顶部广告信息
    const val URL_GET_DY_DATA = "api/doufa/aiclass/homepage/anon/dy"
    //微信登陆
    const val WX_LOGIN = "api/sys/pk/anon/third/login/new2"

    //修改手机号
    const val GET_CODE_SMS_CHANGE = "api/sys/pk/user/updatePhone"

    //激活码
    const val ACTIVATION_CODE = "api/doufa/jhm/jhmLog/jh"
    //激活成功/失败记录
    const val GET_JHJL_DATA_LIST = "api/doufa/jhm/jhmLog/getJhList"
    //题库相关开始
    //可解锁课程知识点
    const val URL_GET_STUDY_DATA = "api/doufa/unlock/type/list/v2"
    //移动端新接口
    const val URL_GET_STUDY_DATA_NEW = "api/doufa/unlock/type/list/new"
    //可解锁课程知识点（指定）
    const val URL_GET_STUDY_DATA_FREE = "api/doufa/unlock/type/list/zyms/v2"
    //移动端改版新接口
    const val URL_GET_STUDY_DATA_NEW_FREE = "api/doufa/unlock/type/list/zyms/new"
    //可解锁课程知识点（新 教材按章解锁）
    const val URL_GET_STUDY_DATA_CHAPTER = "api/doufa/unlock/type/list/zj/zyms/v2"
    //查询题目列表
    const val URL_GET_QUESTION_DATA = "api/doufa/unlock/qt/list"
    //查询错题本
    const val URL_GET_QUESTION_CTB = "api/doufa/aiUserErrorQt/list"
    //收藏夹
    const val URL_GET_QUESTION_SCB = "api/doufa/aiUserCollectionsQt/list"
    //笔记本
    const val URL_GET_QUESTION_BJB = "api/doufa/aiNotebook/list"
    //通过id查询错题接口
    const val GET_QUESTION_WITH_ID_COLLECT = "api/doufa/wrongQuestionBook/get/getQuestionTwo"
    //开始考试提交答案
    const val URL_SUBMIT_RESULT = "api/doufa/unlock/complete/v2"
    //开始考试提交答案（改版移动端）
    const val URL_SUBMIT_RESULT_NEW = "api/doufa/unlock/complete/new"
    //获取错题本标签列表
    const val URL_GET_CTB_DATA = "api/doufa/aiUserErrorQt/tab/list"
    //获取收藏夹标签列表
    const val URL_GET_SCB_DATA = "api/doufa/aiUserCollectionsQt/tab/list"
    //获取我的笔记本列表
    const val URL_GET_QUESTION_BJB_DETAIL = "api/doufa/aiNotebook/details"
    //题库相关结束
    //获取大类相关信息
    const val GET_QXLB_DATA = "api/sys/pk/pkUser/getPermissionFlag"
  //获取看视频和做题的记录  PK赛事列表
    const val GET_REPORT_DATA = "api/doufa/fkmjQtRecord/list"
    /**
     * Shares the fkmjQtRecord prefix with GET_REPORT_DATA; get fetches one record where list
     * fetches many.
     */
    const val GET_REPORT_DETAIL_DATA = "api/doufa/fkmjQtRecord/get"
    /**
     * Sits under the same aiUserErrorQt prefix as EXPORT_QUESTION and the other error-question
     * calls.
     */
    const val SHOW_HIDE_EXPORT = "api/doufa/aiUserErrorQt/export/enabled"
    //笔记数据查询申论不传参表示查询公文写作、大作文范文
    const val URL_QUERY_QUESTION = "api/repository/v2/anon/doufa/query"
    //易错题脚本
    const val EXPORT_QUESTION = "api/doufa/aiUserErrorQt/export/pdf"

    //最新通知与将要发布
    const val GET_NEWS_DATA = "api/sys/article/anon/homePage"

    //消息列表
    const val GET_WTFK_DATA_LIST = "api/sys/feedback/anon/list"

    //查询个人信息
    const val NOTIFITY_USER_INFO = "api/sys/pk/get/user"

    //客观题目分类接口都是一样的
    const val URL_GET_MEDIA_MENU = "api/doufa/freeclass/anon/tab"
    //查询验证码的类型
    const val GET_TOKEN = "api/doufa/pkStatistics/userToken"
    //变更服务，获取视频试题
    const val GET_VIDEO_ZL_DATA = "api/doufa/knowledgepointai/captionPoint"
    //向服务器提交错题
    const val URL_SUBMIT_ERROR_QUESTION = "api/doufa/aiUserErrorQt/add"
    //获取视频下题
    const val URL_GET_VIDEO_DOT_LIST = "api/doufa/knowledgepointai/videoDot"
    //删除题目
    const val URL_DELETE_QUESTION = "api/doufa/aiUserErrorQt/delete"
    //笔记本插入
    const val URL_COLLECT_ADD_QUESTION = "api/doufa/aiUserCollectionsQt/add"
    //笔记本提交
    const val URL_COLLECT_CANCEL_QUESTION = "api/doufa/aiUserCollectionsQt/cancel"
    //模板接口
    const val URL_ADD_YEAR = "api/doufa/pkUserYear/addYear"
    /**
     * Holds the same path as URL_GET_YEAR, and URL_ADD_YEAR holds the same path as URL_SET_YEAR.
     * They are separate constants, so changing one of a pair leaves the other unchanged.
     */
    const val URL_CHECK_YEAR = "api/doufa/pkUserYear/getYear"
    const val URL_SET_YEAR = "api/doufa/pkUserYear/addYear"
    const val URL_GET_YEAR = "api/doufa/pkUserYear/getYear"
    /**
     * Like most calls in this template group, it sits under the userTemplate prefix.
     */
    const val URL_GENERATE_SYSTEM_TEMPLATE = "api/doufa/userTemplate/sysTemplate"

    //删除模板
    const val URL_DELETE_TEMPLATE = "/api/doufa/userTemplate/deleteTemplate"
    //延长开通
    const val EXPIRE_CLICK = "api/doufa/userTemplate/expireClick"
    //提交到后台
    const val SUBMIT_TO_SERVER = "api/doufa/fkmjQtRecord/add"
    //根据题目ID查询信息
    const val GET_QUESTION_WITH_ID = "api/doufa/wrongQuestionBook/get/getQuestion"
    //信息列表
    const val URL_GET_INFORMATION_LIST = "api/doufa/unlock/ptzl/list"
    //模板相天结束

    const val URL_GET_UNLOCK_COUNT = "api/doufa/userTemplate/unlockCount"

    /**
     * The list, tip, template and handout paths here share the userTemplate prefix.
     * URL_GET_VIDEO_AND_HANDOUT uses knowledgenew instead.
     */
    const val URL_GET_LEARN_LIST = "api/doufa/userTemplate/learnList"
    const val URL_GET_VIDEO_AND_HANDOUT = "api/doufa/knowledgenew/learn"
    const val URL_GET_TIPS_DATA = "api/doufa/userTemplate/knowYear"
    const val URL_GET_TEMPLATE_LIST = "api/doufa/userTemplate/findUserTemplate"
    const val URL_GET_HANDOUT = "api/doufa/userTemplate/handoutList"
    const val URL_SWITCH_TEMPLATE = "api/doufa/userTemplate/templateSwitch"
    const val URL_TEMPLATE_ADD = "api/doufa/userTemplate/templateAdd"
    /**
     * Ends with a slash, so any text appended to it becomes the next path segment rather than
     * extending the last one.
     */
    const val URL_GET_TEMPLATE_WEIGHT_LIST = "api/doufa/userTemplate/findPaperYear/"
    const val URL_LOCK_NEXT_ZHISHI = "api/doufa/userTemplate/unlock"
    const val URL_PREVIEW_TEMPLATE = "api/doufa/userTemplate/addKnowledgeWeight"
    const val URL_CHECKED_NEW_TEMPLATE = "api/doufa/userTemplate/newTempV2"
    /**
     * This line and the two below sit under aiclass/anon: radar and learnStat under learn,
     * buy/guide under homepage.
     */
    const val GET_RADAR_CHART_DATA = "api/doufa/aiclass/anon/learn/radar"
    const val GET_TIPS_CONTENT_DATA = "api/doufa/aiclass/homepage/anon/buy/guide"
    const val GET_ZSD_PEOPLE_COUNT_DATA = "api/doufa/aiclass/anon/learn/learnStat"
    /**
     * Under aiclass/anon/learn, next to URL_GET_SCHEDULE (progress) and URL_GET_STATISTICS
     * (statistics).
     */
    const val URL_UPDATA_ZHISHI = "api/doufa/aiclass/anon/learn/current"
    /**
     * Belongs to the userTemplate group, not aiclass, even though it sits among the home and learn
     * calls.
     */
    const val URL_HOME_TIPS = "api/doufa/userTemplate/schedule"
    const val URL_DELETE_ALL_TEMPLATE = "api/doufa/userTemplate/deleteAllTemplate"
    /**
     * Shares the aiclass/homepage/anon prefix with URL_GET_DY_DATA and GET_GUIDE_DATA.
     */
    const val URL_HOME_DATA = "api/doufa/aiclass/homepage/anon/study"
    const val URL_GET_SCHEDULE = "api/doufa/aiclass/anon/learn/progress"

    /**
     * The three knowledge calls differ only in their last segments: list, law/list and
     * law/zg/list.
     */
    const val URL_GET_KNOWLEDGE_LIST = "api/doufa/aiclass/anon/knowledge/list"
    const val URL_GET_LAW_LIST = "api/doufa/aiclass/anon/knowledge/law/list"
    const val URL_GET_SUBJECTIVE_LAW_LIST = "api/doufa/aiclass/anon/knowledge/law/zg/list"

    /**
     * This line and the next use the lsxyFreeClass prefix; the two after them use share/video.
     */
    const val URL_GET_VIDEO_LIST = "api/doufa/lsxyFreeClass/anon/video"
    const val URL_GET_VIDEO_LIST_1 = "api/doufa/lsxyFreeClass/anon/phase"//章节session
    const val URL_GET_VIDEO_LIST_2 = "api/doufa/share/video/anon/list"//slider拖进度
    const val URL_GET_VIDEO_MENU = "api/doufa/share/video/anon/tab"//菜单tab

    //底部tab列表
    const val URL_GET_ID_TEACHER = "api/doufa/freeclass/anon/getId"

    //对账信息和升级链接
    const val URL_MINE_UPGRADE = "api/sys/appinfo/anon/check/version/update"
    //获取零时存储的文件令牌
    const val URL_TOOKEN_PDF = "api/sys/oss/getToken/pdf/"

    //生成金山文档
    const val URL_TOOKEN_ALI = "api/sys/oss/getToken/i"

    //微信支付获取X5支付数据
    const val URL_GET_PAY_PARAMS = "api/doufa/pay/anon/v1/pay"

    //生成订单
    const val URL_SUBMIT_ORDER = "api/doufa/order/anon/submitOrder"

    //查询支付状态
    const val URL_QUERY_PAY_RESULT = "api/doufa/pay/anon/v1/payquery"

    //查询课程详情
    const val URL_GET_PRODUCT_INFORMATION = "api/doufa/role/anon/product/get"

    //查询订单列表
    const val URL_GET_ORDER_LIST = "api/doufa/order/anon/list"
    //游客模式，查询包年商品列表
    const val GET_HOME_SHOP_LIST = "api/doufa/role/anon/product/list/v2"

    const val URL_GET_STATISTICS = "api/doufa/aiclass/anon/learn/statistics"

    /**
     * A complete address on a second host, so it does not depend on BASE_URL. The same holds for
     * the next constant.
     */
    const val URL_OBJECTIVE_HEAD_DATA = "http://fk.quizhub.example/api/other/freeclass/anon/object/tab/list"

    const val URL_OBJECTIVE_LIST_DATA = "http://fk.quizhub.example/api/other/freeclass/anon/phase/video/list"

    /**
     * Pairs with UP_DATA_STATISTICS under the userAction prefix: code/get reads, add writes.
     */
    const val GET_STATISTICS_CODE_LIST = "api/sys/userAction/code/get"

    const val UP_DATA_STATISTICS = "api/sys/userAction/add"

    /**
     * Login and logout both carry the anon segment.
     */
    const val LOGIN_ACCOUNTS = "api/sys/pk/anon/login/authc"

    const val LOGOUT = "api/sys/pk/anon/logout"

/***********************微信问答*******************************/
    const val GET_ERROR_CONTENT_LIST = "api/doufa/wrongQuestionBook/get/getTg"
    /**
     * Uses the sys/khlx collection prefix that GET_QUESTION_COLLECT, QUESTION_COLLECT_ADD and
     * QUESTION_COLLECT_DEL also use. The next two use doufa prefixes instead.
     */
    const val GET_COLLECT_CONTENT_LIST = "api/sys/khlx/collection/qt/page/list"
    const val GET_ERROR_LAW_LIST = "api/doufa/wrongQuestionBook/get/pkTypes"
    const val GET_QUESTION_LIST = "api/doufa/pkSocketGroupDetail/get/list"

    const val GET_QUESTION_COLLECT = "api/sys/khlx/collection/qt/tab/list"
    /**
     * The only path here under the tkLawLibrary prefix; it ends in getListByLawId.
     */
    const val URL_GET_LAWS_REGULATIONS_DATA = "api/doufa/knowledge/tkLawLibrary/anon/getListByLawId"
    /**
     * Deletes under the wrongQuestionBook prefix, the one GET_ERROR_CONTENT_LIST also uses, not
     * under aiUserErrorQt.
     */
    const val QUESTION_DELETE = "api/doufa/wrongQuestionBook/delete"

    //搜索
    const val URL_ADD_COMMENT_ARTICLE = "api/sys/article/comment/anon/add"
    /**
     * The article calls share sys/article, and comments sit one level deeper under comment/anon.
     */
    const val URL_DELETE_COMMENT = "api/sys/article/comment/anon/delete"
    const val URL_DELETE_ARTICLE = "api/sys/article/anon/delete"
    const val URL_SUBMIT_ARTICLE = "api/sys/article/anon/add"
    const val URL_GET_ARTICLE_DETAILS = "api/sys/article/anon/get"

    /**
     * Search and list differ only in their last segment.
     */
    const val URL_GET_FORUM_PAGER_DATA_SEARCH = "api/sys/article/anon/search"
    const val URL_GET_FORUM_PAGER_DATA = "api/sys/article/anon/list"

    const val URL_GET_FORUM_TAB_LIST = "api/sys/article/tab/anon/list"
    /**
     * The kgt calls mix paths with and without a leading slash. The two ids calls after this one
     * carry anon and have no leading slash.
     */
    const val URL_GET_OBJ_TEST_IDS = "/api/doufa/kgt/getZjIds"
    const val URL_GET_OBJ_CHAPTER_TEST_IDS = "api/doufa/kgt/anon/chapter/test/ids"
    const val URL_GET_OBJ_LAW_TEST_IDS = "api/doufa/kgt/anon/law/test/ids"
    const val URL_GET_OBJ_TEST_DETAIL = "/api/doufa/kgt/getQuesByIds"
    const val URL_OBJ_TEST_SUBMIT = "/api/doufa/kgt/submit"
    /**
     * Extends the URL_OBJ_TEST_SUBMIT path with a test segment.
     */
    const val URL_OBJ_LAW_CHAPTER_TEST_SUBMIT = "/api/doufa/kgt/submit/test"
    /**
     * Ends with a slash, so text appended to it becomes its own segment.
     */
    const val URL_OBJ_TEST_REPORT = "/api/doufa/kgt/getRecord/"
    /**
     * The two history calls differ only in their final segment.
     */
    const val URL_OBJ_TEST_HISTORY = "/api/doufa/kgt/record/ZNZJ"
    const val URL_OBJ_LAW_TEST_HISTORY = "/api/doufa/kgt/record/XKCS"


    /**
     * The AI calls split between the doufa/aiChapterSys and center prefixes.
     */
    const val URL_GET_SUB_AI_QUESTION = "/api/doufa/aiChapterSys/question"
    const val URL_GET_SUB_AI_SUBMIT = "/api/doufa/aiChapterSys/submintAI"
    const val URL_GET_ZX_AI_LIST = "/api/center/online/myAiHomeworkVolumn/getAiHomework"
    const val URL_GET_ZX_AI_QUESTION = "/api/center/aisubjective/getList"
    const val URL_GET_ZX_AI_SUBMIT = "/api/center/subjectiveRecords/submitAI"
    /**
     * Lives under aiChapterSys like the two URL_GET_SUB_AI_ constants, not under the center prefix
     * the other URL_GET_ZX_AI_ paths use.
     */
    const val URL_GET_ZX_AI_REPORT= "/api/doufa/aiChapterSys/reportAi"
    const val URL_GET_ZX_AI_REPORT_LIST= "/api/center/subjectiveRecords/records"
    /**
     * Carries anon, unlike GET_QXLB_DATA, which shares the pkUser prefix.
     */
    const val URL_GET_ZL_XC_POWER= "api/sys/pk/pkUser/anon/getPowerFlag"
    const val URL_LEARN_RECORD_ADD= "api/doufa/aiclass/anon/learn/record/add"


    /**
     * Under sys/article, with the like segment appearing twice.
     */
    const val URL_LIKE = "api/sys/article/like/anon/like"
    /**
     * Despite the constant's name, the path ends in logoff under sys/pk.
     */
    const val CANCEL = "api/sys/pk/logoff"


    /**
     * Of the four system message calls, only USER_READ_MSG lacks the anon segment.
     */
    const val GET_SYSTEM_MESSAGE_LIST = "api/sys/systemmessage/anon/list"
    const val USER_READ_MSG = "api/sys/systemmessage/read"
    const val USER_READ_MSG_ALL = "api/sys/systemmessage/anon/readAll"
    const val GET_SYSTEM_MESSAGE_DETAILS = "api/sys/systemmessage/anon/get"
    /**
     * Differs from QUERY_PERMISSION_DATA_MINE only by the ByPhone suffix.
     */
    const val QUERY_PERMISSION_DATA = "api/sys/role/pkUserRole/getUserPermissionListByPhone"
    const val QUERY_PERMISSION_DATA_MINE = "api/sys/role/pkUserRole/getUserPermissionList"
    /**
     * Shares the pkSocket name stem with GET_QUESTION_LIST, which uses pkSocketGroupDetail.
     */
    const val GET_RESULT_PK = "api/doufa/pkSocketGroup/get/list"
    const val GET_GUIDE_DATA = "api/doufa/aiclass/homepage/anon/my/guide"
    const val GET_USER_VIP_RECORD = "api/sys/role/pkUserRole/getUserPermissionRecordList"
    const val CLOSE_OPEN_QX = "api/sys/role/pkUserRole/savePermission"
    const val GET_SENTENCE = "api/sys/pk/pkUser/anon/get/sentence"
    /**
     * Add and cancel form a pair under the khlx collection prefix.
     */
    const val QUESTION_COLLECT_ADD = "api/sys/khlx/collection/qt/add"
    const val QUESTION_COLLECT_DEL = "api/sys/khlx/collection/qt/cancel"


    /**
     * Host only, with no scheme or path.
     */
    const val BASE_HOST = "pk.quizhub.example"
    /**
     * Places the ws: scheme directly before the same host as BASE_HOST. WEB_SOCKET repeats that
     * start, so both must change with BASE_HOST.
     */
    const val BASE_HOST_WEB_SOCKET = "ws:pk.quizhub.example"
    /**
     * Ends with a slash, so the relative paths above, which mostly have no leading slash, can be
     * appended without a separator.
     */
    const val BASE_URL = "http://pk.quizhub.example/"
    const val BASE_PATH = "/"
    /**
     * Ends with a slash, so an appended value becomes the last segment.
     */
    const val WEB_SOCKET = "ws:pk.quizhub.example/api/socket/anon/websocket/"
    /**
     * The page addresses below are complete and split between the www host and the pk host.
     */
    const val URL_CJWT = "http://www.quizhub.example/site/hd/resources/app/pk/pk_questionList.html"
    const val URL_NEWS = "http://www.quizhub.example/site/hd/resources/app/pk/pk_newsList.html"
    const val PRIVACY_POLICY = "http://www.quizhub.example/site/hd/resources/app/pkUser.html"
    const val URL_ZHMC = "http://pk.quizhub.example//site/hd/resources/app/pk/testExplain.html"
    /**
     * Holds the same string as URL_XXXZ.
     */
    const val URL_SZSM = "http://pk.quizhub.example//site/hd/resources/app/pk/pk_xuzhi.html"
    const val URL_PRODUCTS_DETAIL = "http://pk.quizhub.example/site/hd/resources/app/pk/pk_detail.html"
    const val USER_AGREEMENT = "http://www.quizhub.example/site/hd/resources/app/pkUser1.html"
    const val URL_XXXZ = "http://pk.quizhub.example//site/hd/resources/app/pk/pk_xuzhi.html"
    const val URL_USER_TOTAL = "http://pk.quizhub.example/site/hd/resources/app/pk/pk_total.html"
    const val URL_HDFC = "http://pk.quizhub.example/site/hd/resources/app/pk/year10.html"
    const val URL_PK_HOME = "http://pk.quizhub.example/site/hd/resources/app/pk/pk_index.html"

    //视频有关
    const val BIND_PHONE = "api/sys/pk/anon/user/bind/phone2"
    const val URL_MEDIA_ZI_LIAO_DATA = "http://fk.quizhub.example/api/other/freeclassvideo/anon/get/details/zl"
    const val URL_MEDIA_XIAO_CE_DATA = "http://fk.quizhub.example/api/other/freeclassvideo/anon/get/details/test"
    const val URL_MEDIA_DETAIL = "http://fk.quizhub.example/api/other/freeclassvideo/anon/get/details/new"
    /**
     * The root of the second host, which holds the complete addresses above.
     */
    const val URL_BASE_FK = "http://fk.quizhub.example/"
    /**
     * Relative again, so these last three depend on whichever base the caller joins them to.
     */
    const val URL_CLASS_TRUE_OR_FALSE_QUESTIONS = "api/sys/coursework/courseQuestion/anon/list"
    const val URL_GET_PERMISSION = "api/doufa/role/get"
    const val URL_CHANGE_MODE = "api/sys/pk/user/update/ztms"

}
