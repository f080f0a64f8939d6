/*
 * Shows a PDF from a remote address by downloading it into one shared cache file and then
 * rendering that file in the view. The address comes from the fragment arguments built by
 * getInstance, or from refreshData for later switches. Each download runs in the view model's
 * coroutine scope under a single mutex. It does its network and file work on the IO dispatcher,
 * then moves to the main thread to hide the loading dialog and show either an error page or the
 * PDF.
 */
package com.example.pklibrary.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.databinding.FragmentPdfBinding
import com.example.pklibrary.viewmodel.ActivityPayResultViewModel
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PdfFragment : BaseFragment<FragmentPdfBinding, ActivityPayResultViewModel>() {
    /**
     * Address of the PDF currently shown; refreshData compares against it to skip reloading the
     * same document.
     */
    private var url: String? = null
    private var zhishiId: String? = null
    /**
     * Serializes downloads because every request writes the same cache path, e.g. two ".pdf"
     * addresses both target "<cache>/pdf.pdf", so two overlapping writes would corrupt the file.
     */
    private val downloadMutex = Mutex()

    /**
     * Takes the text after the last '/' and returns it from its last dot, e.g. ".../report.v2.PDF"
     * gives ".PDF" and ".../file" gives ".pdf".
     */
    private fun fileExt(url: String): String {
        val name = url.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot >= 0) name.substring(dot) else ".pdf"
    }

    override fun initViewAndData() {
        arguments?.apply {
            url = getString("url")
            zhishiId = getString("zhishiId")
        }
        // A null or empty address shows the error page and returns before the loading dialog is
        // opened.
        if (url.isNullOrEmpty()) {
            showEmptyPager("PDF地址错误，请稍候重试")
            return
        }
        showDialogLoading()
        val path: String = requireActivity().getCacheDir().getAbsolutePath()
        val fileSeparator = File.separator
        // Extension is everything from the last dot of the last path segment (".pdf" when it has
        // none), e.g. ".../a/book.pdf" gives ".pdf" and the
        // target "<cache>/pdf.pdf", so every PDF reuses one file.
        val ext = fileExt(url!!)
        val filePath = path + fileSeparator + "pdf" + ext
        // The coroutine lives in the view model's scope, so it is cancelled only when that view
        // model is cleared.
        model.viewModelScope.launch {
            downloadMutex.withLock { downloadFile(url!!, filePath) }
        }
    }

    fun refreshData(url:String){
        // Same address returns at once; a new one is stored first so a repeat call during the
        // download is also skipped.
        if (url==this.url)return
        this.url = url
        showDialogLoading()
        val path: String = requireActivity().getCacheDir().getAbsolutePath()
        val fileSeparator = File.separator
        val ext = fileExt(url)
        val filePath = path + fileSeparator + "pdf" + ext
        model.viewModelScope.launch {
            downloadMutex.withLock { downloadFile(url, filePath) }
        }
    }

    override fun initClick() {}

    override fun getViewModel(): Class<ActivityPayResultViewModel> {
        return ActivityPayResultViewModel::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPdfBinding {
        return FragmentPdfBinding.inflate(layoutInflater)
    }

    override fun initModel() {
    }

    /**
     * Streams the response of a GET to savePath, replacing the file's contents. It records a
     * message for a non-200 status or any IOException, then always reports back on the main
     * thread.
     */
    suspend fun downloadFile(fileUrl: String, savePath: String) {
        withContext(Dispatchers.IO) {
            var errorMsg: String? = null
            try {
                val url = URL(fileUrl)
                val conn = url.openConnection() as HttpURLConnection
                try {
                    conn.requestMethod = "GET"
                    conn.connect()
                    // Only status 200 is copied; any other, such as 206 or 404, becomes the error
                    // message.
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        BufferedInputStream(conn.inputStream).use { input ->
                            FileOutputStream(savePath).use { output ->
                                val buffer = ByteArray(1024)
                                var bytesRead: Int
                                // read returns -1 at end of stream; bytesRead keeps each chunk's
                                // count so a short last chunk, e.g. 300 of 1024 bytes, writes only
                                // 300.
                                while (input.read(buffer).also { bytesRead = it } != -1) {
                                    output.write(buffer, 0, bytesRead)
                                }
                            }
                        }
                        println("文件下载成功，保存路径：$savePath")
                    } else {
                        errorMsg = ("无法下载文件，HTTP状态码：" + conn.responseCode)
                    }
                } finally {
                    // Inner finally releases the connection whether the copy finishes or throws.
                    conn.disconnect()
                }
            } catch (e: IOException) {
                errorMsg = ("文件下载过程中发生错误：" + e.message)
                println("################################################")
                e.printStackTrace()
                println("################################################")
            }finally {
                // Outer finally runs on success and failure alike, so the loading dialog is always
                // hidden; view calls need the main thread.
                withContext(Dispatchers.Main){
                    // Copying the captured var into a val lets the null check below smart-cast it.
                    val message = errorMsg
                    hideDialogLoading()
                    if (message != null) {
                        println(message)
                        showEmptyPager(message)
                    } else {
                        // Runs only after a successful download and renders the file at
                        // savePath.
                        loadPdf(savePath)
                    }
                }
            }
        }

    }

     /**
      * Needs a live binding; it opens the file with swiping, annotation rendering, a scroll handle
      * and 10 spacing between pages.
      */
     fun loadPdf(filePath:String) {
        binding!!.apply {
            pdf.fromFile(File(filePath))
                .enableSwipe(true)
                .enableAnnotationRendering(true)
                .scrollHandle(DefaultScrollHandle(context))
                .spacing(10)
                .load()
        }
    }

    companion object {
        /**
         * Puts both values into the arguments that initViewAndData reads.
         */
        fun getInstance(url: String, zhishiId:String?): PdfFragment {
            val fragment = PdfFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("zhishiId", zhishiId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
