/*
 * Keeps a PDF's annotation (XFDF) file and bookmarks in step with the server, keyed by
 * knowledgeId. getXFDFUrl reads the online record and compares its version with the version saved
 * in CommonSp. It then posts to pathLiveData either the path of the local file or the path of a
 * freshly downloaded one. When a download starts, onlineVersion holds the new version until
 * updateVersion saves it, so updateVersion should be called once the downloaded file has been
 * applied. For uploads, uploadXFDF submits the file, and uploadXFDFUrl registers the returned CDN
 * URL and saves the server's reply as the new local version.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.bririzo.core.document.CPDFBookmark
import com.example.pklibrary.PkApplication
import com.example.pklibrary.activity.DocumentPDFragment
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.BookMarkBean
import com.example.pklibrary.bean.XFDFInfoBean
import com.example.pklibrary.interfac.CallBack
import com.example.pklibrary.model.DocumentPDFModel
import com.example.pklibrary.utils.CommonSp
import com.example.pklibrary.utils.RxUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.UploadZipUtil
import com.example.pklibrary.utils.download.DownloadListener
import com.example.pklibrary.utils.download.DownloadManager
import com.example.pklibrary.utils.download.DownloadTask
import java.io.File

class DocumentPDFViewModel(application: Application) :
    BaseViewModel<DocumentPDFModel>(application) {

    /**
     * Set only in the branches of getXFDFUrl that start a download; stays null otherwise.
     */
    var onlineVersion: Int? = null
    /**
     * The last online reply, kept so the two isEmptyOnline checks can be answered after loading;
     * it is null until getXFDFUrl succeeds.
     */
    var markDataOnline: BaseResultEntity<XFDFInfoBean>? = null
    val pathLiveData = MutableLiveData<String>()
    val uploadLiveData = MutableLiveData<String>()
    val bookMarksLiveData = MutableLiveData<String>()

    override fun getDataModel(): DocumentPDFModel {
        return DocumentPDFModel()
    }

    override fun success(tag: String?, data: Any?) {

    }

    override fun failed(tag: String?, code: String?, msg: String?) {

    }

    /**
     * This is a two-step upload: the submit callback's data is cast to a String CDN URL and passed
     * straight to uploadXFDFUrl. Failures at either step are posted under the tag "uploadXFDF".
     */
    fun uploadXFDF(file: File, knowledgeId: String,bookMarks: String?) {
        UploadZipUtil.submit(getApplication(), file, object : CallBack {
            override fun success_(tag: String?, data: Any?) {
                uploadXFDFUrl(knowledgeId, data as String,bookMarks)
            }

            override fun failed_(tag: String?, code: String?, msg: String?) {
                getErrorMsg_().postValue(BaseErrorBean("uploadXFDF", msg = msg))
            }
        })
    }

    fun uploadXFDFUrl(knowledgeId: String, cdnUrl: String,bookMarks: String?) {
        // The unwrapped reply is a version string. For example, a reply of "5" stores version 5,
        // so a later getXFDFUrl that reports online version 5 keeps the local file.
        getModel().uploadXFDFUrl(knowledgeId, cdnUrl,bookMarks).compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.baseRes2ObjTransformer()).subscribe({
                CommonSp.setPDFOperateVersion(knowledgeId, it.toInt())
                uploadLiveData.postValue(it)
                LogUtils.vTag("uploadXFDFUrl::",it)
            }, {
                getErrorMsg_().postValue(BaseErrorBean("uploadXFDF", msg = it.message))
            })
    }

    /**
     * 获取线上批注信息，按版本决定使用本地 xfdf 还是下载线上文件
     */
    fun getXFDFUrl(knowledgeId: String) {
        getModel().getXFDFUrl(knowledgeId).compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).subscribe({

                markDataOnline = it
                //check local xfdf
                val localXFDFile = getLocalXFDFile(knowledgeId)
                // The reply's data is read only when code is "1"; any other code is treated like
                // having no online record.
                if (it.code == "1") {
                    val data = it.data
                    if (!data.bookMark.isNullOrEmpty()) {
                        bookMarksLiveData.postValue(data.bookMark)
                    }
                    if (!data.cdnUrl.isNullOrEmpty() && localXFDFile != null) {
                        //version controller
                        val version = CommonSp.getPDFOperateVersion(knowledgeId)
                        // The comparison is strictly greater-than: online 3 against stored 2
                        // downloads the file, while 2 against 2 or 1 against 2 keeps the local
                        // file.
                        if (data.version > version) {
                            onlineVersion = data.version
                            downloadFile(data.cdnUrl,DocumentPDFragment.baseFileDir + "/xfdf")
                        } else {
                            pathLiveData.postValue(localXFDFile.absolutePath)
                        }
                    } else if (localXFDFile != null) {
                        pathLiveData.postValue(localXFDFile.absolutePath)
                    } else if (!data.cdnUrl.isNullOrEmpty()) {
                        onlineVersion = data.version
                        downloadFile(data.cdnUrl,DocumentPDFragment.baseFileDir + "/xfdf")
                    }
                } else if (localXFDFile != null) {
                    // If neither a usable reply nor a local file exists, nothing is posted to
                    // pathLiveData.
                    pathLiveData.postValue(localXFDFile.absolutePath)
                }
            }, {
                getErrorMsg_().postValue(BaseErrorBean(msg = it.message))
                // On a request error, the error is reported and the local file is still used as a
                // fallback if it exists.
                val localXFDFile = getLocalXFDFile(knowledgeId)
                if (localXFDFile != null) {
                    pathLiveData.postValue(localXFDFile.absolutePath)
                }
            })
    }

    /**
     * Returns true when there is no stored reply or its code is not "1", because the null chain
     * reaches isNullOrEmpty.
     */
    fun annotationIsEmptyOnline() = markDataOnline?.takeIf { it.code == "1" }?.data?.cdnUrl.isNullOrEmpty()
    fun bookMarkIsEmptyOnline() = markDataOnline?.takeIf { it.code == "1" }?.data?.bookMark.isNullOrEmpty()

    /**
     * Does nothing unless a download was started; the stored version advances only when this is
     * called.
     */
    fun updateVersion(knowledgeId: String) {
        onlineVersion?.let {
            CommonSp.setPDFOperateVersion(knowledgeId, it)
        }
    }

    fun downloadFile(url: String,desDir: String) {
        val downloadTask = DownloadTask(url, desDir)
        DownloadManager.getInstance().download(downloadTask, object : DownloadListener {

            override fun onDownloadProgress(
                downloadTask: DownloadTask,
                readLength: Long,
                contentLength: Long
            ) {
            }

            override fun onDownloadSuccess(downloadTask: DownloadTask) {
                // The posted path is desDir plus the task's file name; progress callbacks are
                // ignored.
                pathLiveData.postValue("${desDir}/${downloadTask.fileName}")
            }

            override fun onDownloadFailed(downloadTask: DownloadTask, failedException: String) {
                getErrorMsg_().postValue(BaseErrorBean(msg = failedException))
            }

        })
    }

    fun convertBookMarkData(bookMarkBean: BookMarkBean): CPDFBookmark {
        // Only the page index and title carry over; the third argument is an empty string.
        return CPDFBookmark(bookMarkBean.getPageIndex(),bookMarkBean.getTitle(),"")
    }

    /**
     * This is the reverse of convertBookMarkData: only pageIndex and title are copied, in the same
     * order as the input.
     */
    fun formatPostBookMark(bookmark: List<CPDFBookmark>): List<BookMarkBean> {
        return mutableListOf<BookMarkBean>().apply {
            for (b in bookmark) {
                val bookMarkBean = BookMarkBean()
                bookMarkBean.setPageIndex(b.pageIndex)
                bookMarkBean.setTitle(b.title)
                add(bookMarkBean)
            }
        }
    }

    fun getLocalXFDFile(knowledgeId: String): File? {
        val userId = SharePreferencesUtil.getUserId(PkApplication.getInstance()!!)
        val file =
            File(DocumentPDFragment.baseFileDir + "/xfdf/" + userId + "_" + knowledgeId + ".xfdf")
        return file.takeIf { it.exists() }
    }
}
