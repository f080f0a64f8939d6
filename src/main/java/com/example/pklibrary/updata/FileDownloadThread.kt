package com.example.pklibrary.updata

import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads one block of url into its place in file: block threadId (1-based) covers the bytes
 * [(threadId - 1) * blockSize, threadId * blockSize - 1], cut at the end of the file. The server
 * is asked with a Range header. [downloadLength] counts the bytes written so far; [isCompleted]
 * turns true when the thread ends, also after a failure (then downloadLength stays short).
 */
class FileDownloadThread(
    private val url: URL,
    private val file: File,
    private val blockSize: Int,
    private val threadId: Int
) : Thread() {

    @Volatile
    var downloadLength = 0
        private set

    @Volatile
    var isCompleted = false
        private set

    override fun run() {
        val start = (threadId - 1).toLong() * blockSize
        val end = threadId.toLong() * blockSize - 1
        var connection: HttpURLConnection? = null
        try {
            connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            connection.setRequestProperty("Range", "bytes=$start-$end")
            RandomAccessFile(file, "rw").use { raf ->
                raf.seek(start)
                connection.inputStream.use { input ->
                    // A server that ignores Range answers 200 with the whole file: skip to the
                    // block and stop at its end.
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        var toSkip = start
                        while (toSkip > 0) {
                            val skipped = input.skip(toSkip)
                            if (skipped <= 0) break
                            toSkip -= skipped
                        }
                    }
                    var remaining = end - start + 1
                    val buffer = ByteArray(8192)
                    while (remaining > 0) {
                        val len = input.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
                        if (len == -1) break
                        raf.write(buffer, 0, len)
                        downloadLength += len
                        remaining -= len
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            connection?.disconnect()
            isCompleted = true
        }
    }
}
