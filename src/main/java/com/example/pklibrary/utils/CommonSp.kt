/*
 * Keeps flags and strings in the "pk_commonSp" preference file through SPUtils. Most keys are
 * format templates filled with the current user id from SharePreferencesUtil, so each user keeps
 * separate values. The AI notice flag and the avatar-visibility flag are shared across users.
 * Getters return defaults when nothing is stored: true for those two shared flags, false for the
 * year notice and PDF permission, an empty string for avatar and hobby data, and 0 for the PDF
 * version.
 */
package com.example.pklibrary.utils

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.example.pklibrary.PkApplication

object CommonSp {
    private const val AI_FIRST_OPEN = "ai_first_open"
    private const val SP_NAME = "pk_commonSp"
    private const val YEAR_NOTICE_ALREADY = "year_noticed_%s"
    const val APP_OPEN_TIME = "app_open_time_%s"
    const val IS_AVATAR_SHOW = "is_avatar_show"
    const val AVATAR_INFO = "avatar_info_%s"
    const val AVATAR_INFO_BG = "avatar_info_bg_%s"
    const val HOBBY_INFO = "hobby_info_%s"
    const val PDF_PERMISSION = "pdf_permission_%s"
    /**
     * The user id fills the first slot and the knowledge id the second, so each user keeps one
     * version per knowledge item.
     */
    const val PDF_OPERATE_TIME = "pdf_operate_time_%s_%s"

    /**
     * Every accessor goes through this, so all values live in the same named file.
     */
    private fun getSp(): SPUtils {
        return SPUtils.getInstance(SP_NAME)
    }


    fun setAIFirstOpen(isFirst: Boolean) {
        getSp().put(AI_FIRST_OPEN, isFirst)
    }


    /**
     * The true default means a fresh install, or a stored true, reports a first open until
     * setAIFirstOpen(false) is saved.
     */
    fun isAIFirstOpen(): Boolean {
        // True until the notice has been confirmed once.
        return getSp().getBoolean(AI_FIRST_OPEN, true)
    }

    /**
     * Takes a Context to look up the user id, where the later methods read it from PkApplication
     * instead.
     */
    fun setYearNoticed(context: Context ,noticed: Boolean) {
        val userId = SharePreferencesUtil.getUserId(context)
        // With user id 42 the key is "year_noticed_42"; the setter and getter must format the same
        // template to reach the same entry.
        val key = String.format(YEAR_NOTICE_ALREADY, userId)
        getSp().put(key, noticed)
    }

    fun isYearNoticed(context: Context): Boolean {
        val userId = SharePreferencesUtil.getUserId(context)
        val key = String.format(YEAR_NOTICE_ALREADY, userId)
        return getSp().getBoolean(key, false)
    }

    fun setAvatarShow(show: Boolean) {
        getSp().put(IS_AVATAR_SHOW, show)
    }


    fun isAvatarShow(): Boolean {
        // Defaults to true, so the avatar shows until setAvatarShow(false) is stored.
        return getSp().getBoolean(IS_AVATAR_SHOW, true)
    }

    /**
     * Requires PkApplication.getInstance() to be non-null, since !! throws a NullPointerException
     * otherwise; every method below has the same requirement.
     */
    fun setAvatarInfo(companionUrl: String) {
        val userId = SharePreferencesUtil.getUserId(PkApplication.getInstance()!!)
        val key = String.format(AVATAR_INFO, userId)
        getSp().put(key, companionUrl)
    }

    fun getAvatarInfo(): String {
        val userId = SharePreferencesUtil.getUserId(PkApplication.getInstance()!!)
        val key = String.format(AVATAR_INFO, userId)
        return getSp().getString(key, "")
    }

    fun setAvatarBg(imageUrl: String) {
        val userId = SharePreferencesUtil.getUserId(PkApplication.getInstance()!!)
        val key = String.format(AVATAR_INFO_BG, userId)
        getSp().put(key, imageUrl)
    }

    fun getAvatarBg(): String {
        val userId = SharePreferencesUtil.getUserId(PkApplication.getInstance()!!)
        val key = String.format(AVATAR_INFO_BG, userId)
        return getSp().getString(key, "")
    }

    fun getUserHobby(): String {
        val userId = SharePreferencesUtil.getUserId(PkApplication.getInstance()!!)
        val key = String.format(HOBBY_INFO, userId)
        return getSp().getString(key, "")
    }

    fun setUserHobby(hobby: String) {
        val userId = SharePreferencesUtil.getUserId(PkApplication.getInstance()!!)
        val key = String.format(HOBBY_INFO, userId)
        getSp().put(key, hobby)
    }

    fun setUserPDFPermission(hasPermission: Boolean) {
        val userId = SharePreferencesUtil.getUserId(PkApplication.getInstance()!!)
        val key =  String.format(PDF_PERMISSION, userId)
        getSp().put(key, hasPermission)
    }

    fun getUserPDFPermission(): Boolean {
        val userId = SharePreferencesUtil.getUserId(PkApplication.getInstance()!!)
        val key =  String.format(PDF_PERMISSION, userId)
        return getSp().getBoolean(key, false)
    }

    fun setPDFOperateVersion(knowledgeId: String, version: Int){
        val userId = SharePreferencesUtil.getUserId(PkApplication.getInstance()!!)
        // For user 42 and knowledge id "k1" the key is "pdf_operate_time_42_k1".
        val key = String.format(PDF_OPERATE_TIME, userId, knowledgeId)
        getSp().put(key, version)
    }

    fun getPDFOperateVersion(knowledgeId: String): Int {
        val userId = SharePreferencesUtil.getUserId(PkApplication.getInstance()!!)
        val key = String.format(PDF_OPERATE_TIME, userId, knowledgeId)
        // Returns 0 when no version has been stored for this user and item.
        return getSp().getInt(key, 0)
    }
}
