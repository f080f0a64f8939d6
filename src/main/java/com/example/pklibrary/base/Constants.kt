/*
 * Gathers string keys and fixed values shared across the app under one object.
 */
package com.example.pklibrary.base

/**
 * 静态常量.
 */
object Constants {
    const val PK_USER_TOKEN = "userToken"
    const val KEY_LOGINED = "KEY_LOGINED"
    const val KEY_USER_INFO = "userInfo"
    const val KEY_LAST_SHOW_DAY = "KEY_LAST_SHOW_DAY"
    const val KEY_TIP_CONTENT = "KEY_TIP_CONTENT"
    const val KEY_PRODUCT_VIP = "KEY_PRODUCT_VIP"
    const val KEY_PRODUCT_BIG_VIP = "KEY_PRODUCT_BIG_VIP"
    const val KEY_USER_TRIAL_LAW = "userTrialLaw"
    const val KEY_USER_TRIAL_LAW_SUBJECTIVE = "userTrialLaw_subjective"
    const val KEY_USER_PERMISSIONS = "userPermissions"
    const val KEY_USER_PERMISSIONS_SUBJECTIVE = "userPermissions_subjective"
    const val KEY_QUESTION_MODE = "KEY_QUESTION_MODE"
    const val SEARCHED = "SEARCHED"
    const val MASKS_POINT = "MASKS_POINT"//小圆点遮罩层
    const val MASKS_HOME = "MASKS_HOME"
    const val UNLOCK_COUNT = "unLockCount"
    const val SPLASH_INFO = "splash_info"//开屏页信息
    const val DEVICEID = "deviceId"
    /**
     * Format pattern with two %s slots: String.format with arguments a and b gives
     * user_screen_test_a_b.
     */
    const val KEY_USER_SCREEN_TEST = "user_screen_test_%s_%s"//考试模拟管理
    /**
     * Needs three format arguments, filled in order into the three %s slots.
     */
    const val KEY_USER_SCREEN_ZHISHI = "user_screen_zhishi_%s_%s_%s"//理论知识筛选管理
    const val TOKEN = "TOKEN"
    const val JPUSH_TAG_ALIAS = 0x003
    /**
     * A notice id is appended directly after the trailing = to form the detail page address.
     */
    const val H5_NOTICE_DETAIL = "http://app.example/classNotice360.html?noticeId="
    const val HOME_AGREEMENT = "home_agreement"
    const val WX_APP_ID = "YOUR_WX_APP_ID"
    const val SP_USE_ICON = "sp_use_icon"
}
