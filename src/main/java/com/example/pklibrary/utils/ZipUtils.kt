package com.example.pklibrary.utils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Zip and unzip over java.util.zip.
 */
object ZipUtils {

    /**
     * Unpacks the archive at zipPath into the directory outDir (made if missing), keeping the
     * folders of the archive and overwriting files of the same name. Entries that would land
     * outside outDir are skipped. Returns false, after printing the error, when the archive
     * cannot be read or a file cannot be written.
     */
    fun unZipNew(zipPath: String, outDir: String): Boolean {
        return try {
            val target = File(outDir)
            if (!target.exists()) target.mkdirs()
            val targetPath = target.canonicalPath + File.separator
            ZipInputStream(BufferedInputStream(FileInputStream(zipPath))).use { zis ->
                var entry: ZipEntry? = zis.nextEntry
                while (entry != null) {
                    val out = File(target, entry.name)
                    if (!out.canonicalPath.startsWith(targetPath)) {
                        entry = zis.nextEntry
                        continue
                    }
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        FileOutputStream(out).use { fos -> zis.copyTo(fos) }
                    }
                    zis.closeEntry()
                    entry = zis.nextEntry
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Packs srcPath into a new archive at zipPath: a file becomes one entry under its own name,
     * a folder becomes its tree under the folder's name. Throws IOException when srcPath does not
     * exist or the archive cannot be written.
     */
    @Throws(IOException::class)
    fun zipFolder(srcPath: String, zipPath: String) {
        val src = File(srcPath)
        if (!src.exists()) throw IOException("Not found: $srcPath")
        File(zipPath).parentFile?.mkdirs()
        ZipOutputStream(FileOutputStream(zipPath)).use { zos ->
            addEntry(zos, src, src.name)
        }
    }

    private fun addEntry(zos: ZipOutputStream, file: File, name: String) {
        if (file.isDirectory) {
            val children = file.listFiles()
            if (children.isNullOrEmpty()) {
                zos.putNextEntry(ZipEntry("$name/"))
                zos.closeEntry()
            } else {
                for (child in children) addEntry(zos, child, name + "/" + child.name)
            }
        } else {
            zos.putNextEntry(ZipEntry(name))
            FileInputStream(file).use { it.copyTo(zos) }
            zos.closeEntry()
        }
    }
}
