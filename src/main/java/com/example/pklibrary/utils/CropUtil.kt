package com.example.pklibrary.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * Target of the system crop screen for the avatar. Below Android 11 the cropper writes to a file of
 * the app; from Android 11 it writes to a MediaStore entry ([uri]) that is copied back into a file
 * by [getCropFile].
 */
object CropUtil {

    /**
     * The MediaStore entry made by the last createImageFile on Android 11+, null before that or
     * when the entry could not be made.
     */
    var uri: Uri? = null

    /**
     * Makes the file the cropped image goes to, named by the current time, in the app's pictures
     * directory. On Android 11+ with isCrop, a MediaStore image entry is made as well and kept in
     * [uri]. Returns null when the file cannot be made.
     */
    fun createImageFile(context: Context, isCrop: Boolean): File? {
        return try {
            val fileName = "IMG_" + System.currentTimeMillis() + ".jpg"
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "crop")
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, fileName)
            if (isCrop && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } else {
                uri = null
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            uri = null
            null
        }
    }

    /**
     * Copies what the cropper wrote at uri into a file of the app's cache and returns it; null
     * when uri is null or cannot be read.
     */
    fun getCropFile(context: Context, uri: Uri?): File? {
        if (uri == null) return null
        return try {
            val file = File(context.cacheDir, "crop_" + System.currentTimeMillis() + ".jpg")
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            } ?: return null
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
