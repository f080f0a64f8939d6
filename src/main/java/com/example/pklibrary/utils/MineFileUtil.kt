package com.example.pklibrary.utils

import android.os.Environment
import com.example.pklibrary.PkApplication
import java.io.File

/**
 * The file an app update is downloaded to (UpdateService2).
 */
object MineFileUtil {

    /** true when the last createFile made the update file. */
    var isCreateFileSucess = false
        private set

    /** The update file made by the last successful createFile. */
    lateinit var updateFile: File
        private set

    /**
     * Makes an empty "<appName>.apk" in the app's external download directory, replacing an older
     * one. Without mounted external storage, or when the file cannot be made, isCreateFileSucess
     * becomes false.
     */
    fun createFile(appName: String?) {
        isCreateFileSucess = false
        val context = PkApplication.instance ?: return
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) return
        try {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return
            if (!dir.exists() && !dir.mkdirs()) return
            val name = if (appName.isNullOrEmpty()) "update" else appName
            val file = File(dir, "$name.apk")
            if (file.exists()) file.delete()
            if (file.createNewFile()) {
                updateFile = file
                isCreateFileSucess = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
