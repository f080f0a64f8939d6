/*
 * Displays a PDF downloaded from a URL passed in the launching intent. initIntent reads the
 * extras, and initViewAndData sets up the toolbar. It then shows an empty page when the URL is
 * missing, or shows a loading dialog and starts downloadFile. downloadFile copies the HTTP body
 * into a cache file on the IO dispatcher, then switches to the main thread to hide the dialog and
 * either show the error text or pass the file to loadPdf. getBundle builds extras under the same
 * keys that initIntent reads.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivityPdfBinding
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
import kotlinx.coroutines.withContext

class PdfActivity: BaseActivity<ActivityPdfBinding, ActivityPayResultViewModel> (){

    /**
     * These fields are filled from intent extras in initIntent and hold null when an extra is
     * absent.
     */
    private var url:String?=null
    private var title:String?=null
    private var zhishiId:String?=null
    private var ztType:String?=null

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
        zhishiId = intent.getStringExtra("zhishiId")
        ztType = intent.getStringExtra("ztType")
    }

    override fun initClick() {
    }

    override fun initModel() {
    }

    override fun getViewBinding(): ActivityPdfBinding {
        return ActivityPdfBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        // The feedback button is added only when a zhishiId extra is present.
        zhishiId?.let { id ->
            setToolBarRightTv("反馈", "#217ff3") {
                // Only an exact match with this literal selects the recite bundle; any other
                // title, including null, opens the handout bundle.
                if(title == "背诵"){
                    readyGo(FeedBackActivity::class.java,
                        FeedBackActivity.getReciteBundle(id,ztType))
                }else{
                    readyGo(FeedBackActivity::class.java,
                        FeedBackActivity.getHandoutBundle(id,ztType))
                }

            }
        }

        title?.apply { setTitle(this) }
        // A null and an empty URL are treated alike, and no download is started.
        if(url.isNullOrEmpty()){
            showEmptyPager("PDF地址错误，请稍候重试")
        }else {
            showDialogLoading()
            // The downloaded file is cached as "pdf" plus the URL's extension
            val pdfFilePath = cacheDir.absolutePath + File.separator + "pdf" + url!!.substringBefore('?').substringBefore('#').substringAfterLast('/').let { if (it.contains('.')) it.substring(it.lastIndexOf('.')) else "" }
            // The coroutine runs in the view model's scope, so it is cancelled when that view
            // model is cleared.
            getModel().viewModelScope.launch {
                downloadFile(url!!,pdfFilePath)
            }

        }
    }
    suspend fun downloadFile(fileUrl: String, savePath: String) {
        withContext(Dispatchers.IO) {
            // This stays null only after a 200 response is copied in full; a non-200 status or an
            // IOException sets it.
            var err:String?=null
            try {
                // A malformed URL throws MalformedURLException, which is an IOException, so it
                // reaches the catch below.
                val url = URL(fileUrl)
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "GET"
                    connection.connect()

                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        BufferedInputStream(connection.inputStream).use { input ->
                            FileOutputStream(savePath).use { output ->

                                val data = ByteArray(1024)
                                var count: Int
                                // Each read fills up to 1024 bytes, and exactly count bytes are
                                // written, so a short final chunk is not padded.
                                while ((input.read(data).also { count = it }) != -1) {
                                    output.write(data, 0, count)
                                }
                            }
                        }

                        println("文件下载成功，保存路径：$savePath")
                    } else {
                        err = "无法下载文件，HTTP状态码：${connection.responseCode}"
                    }
                } finally {
                    // This runs whether the copy succeeds or throws; an exception still propagates
                    // to the outer catch after disconnecting.
                    connection.disconnect()
                }
            } catch (e: IOException) {
                err = "文件下载过程中发生错误：${e.message}"
                println("################################################")
                e.printStackTrace()
                println("################################################")
            }finally {
                // Report the result on the main thread, whatever happened
                withContext(Dispatchers.Main){
                    // The loading dialog is hidden on both paths (before the error page, which
                    // hiding it would take down); the PDF loads only after a complete, error-free
                    // download.
                    hideDialogLoading()
                    err?.apply {
                        println(this)
                        showEmptyPager(this)
                    }

                    if (err == null) {
                        loadPdf(savePath)
                    }
                }

            }
        }
    }
    /**
     * This touches the view, so it must run on the main thread; downloadFile calls it from the
     * Main context.
     */
    fun loadPdf(filePath: String) {
        binding.pdf.fromFile(File(filePath))
            .enableSwipe(true)
            .enableAnnotationRendering(true)
            .scrollHandle(DefaultScrollHandle(context))
            .spacing(10)
            .load()
    }
    override fun getViewModel(): Class<ActivityPayResultViewModel> {
        return ActivityPayResultViewModel::class.java
    }

    companion object {
        /**
         * A null title or zhishiId is stored as null and is read back as null by initIntent.
         */
        fun getBundle(url:String,title:String?=null,zhishiId:String?=null): Bundle {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            bundle.putString("zhishiId", zhishiId)
            return bundle
        }
    }

}
