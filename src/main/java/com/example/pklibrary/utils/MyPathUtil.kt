/*
 * Builds storage directory paths per download type under the app's external files area, choosing
 * how by SDK level.
 */
package com.example.pklibrary.utils

import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.example.pklibrary.PkApplication

object MyPathUtil {
    /**
     * Computed once when the object is first used: external storage root plus
     * Android/data/<package>/files. It is only read below API 30.
     */
    private val privatePath = Environment.getExternalStorageDirectory().path + "/Android/data/" + AppUtils.getAppPackageName() + "/files"
    /**
     * 感官音
     */
    var DOWNLOAD_MEDIA = "houdafk_media"
    /**
     * 版本更新
     */
    @JvmField
    var DOWNLOAD_UPDATE = "update"
    /**
     * 图片
     */
    var DOWNLOAD_IMAGE = "image"
    /**
     * PDF 下载
     */
    var DOWNLOAD_PDF = "hdfkdownload"
    /**
     * 小组头像
     */
    var DOWNLOAD_HEAD_IMAGE = "head_image"

    var DOWNLOAD_CORRIGENDUM = "houdafk_corrigend"

    var DOWNLOAD_XXB_PDF = "xxb_pdf"

    /**
     * 360免费章节pdf
     */
    var DOWNLOAD_360_FREE = "free_pdf"

    /**
     *高清
     */
    var DOWNLOAD_HD = "hd"

    @JvmStatic
    fun getPrivatePath(type: String): String {
        // Below API 30 the path is plain string joining, so an empty type returns the base path
        // and "image" returns base + "/image".
        return if (Build.VERSION.SDK_INT < 30) {
            if (TextUtils.isEmpty(type)) {
                privatePath
            } else {
                "$privatePath/$type"
            }
        } else {
            // From API 30 the platform resolves the per-type directory. Either !! throws if the
            // application instance or the returned directory is null.
            PkApplication.getInstance()!!.getExternalFilesDir(type)!!.absolutePath
        }

    }

}
