package com.example.pklibrary.utils

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/**
 * App and device facts for the request headers, and the success test of the server's answers.
 */
object CommonUtils {

    /**
     * The server marks success with the code "1"; any other code, or null, is a failure.
     */
    fun isSuccess(code: String?): Boolean {
        return "1" == code
    }

    /**
     * The versionName of the installed app, or "" when the context is null or the package cannot
     * be read.
     */
    fun getVersionName(context: Context?): String {
        if (context == null) return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The versionCode of the installed app, or 0 when the context is null or the package cannot be
     * read.
     */
    fun getVersionCode(context: Context?): Long {
        if (context == null) return 0L
        return try {
            PackageInfoCompat.getLongVersionCode(
                context.packageManager.getPackageInfo(context.packageName, 0)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /** 设备型号 */
    fun getModel(): String {
        return Build.MODEL ?: ""
    }

    /** 系统 API 级别 */
    fun getSDKVersion(): Int {
        return Build.VERSION.SDK_INT
    }
}
