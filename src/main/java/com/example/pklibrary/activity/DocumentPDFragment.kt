/*
 * Downloads a PDF, shows it in a reader view, applies saved annotations and bookmarks to it, and
 * later packs edits for upload. initViewAndData reads the arguments, sets up the reader and search
 * bar, shows a loading dialog and asks the view model to download the file. The pathLiveData
 * observer in initModel then routes each delivered path by its name: zip archives are extracted
 * and imported, XFDF files are imported, and anything else is opened as the PDF. openPDF sets
 * openSuccess, which exportXFDF needs before it will build and upload the annotation zip and
 * bookmark JSON. A successful upload finishes the host activity.
 */
package com.example.pklibrary.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.bririzo.core.document.CPDFDocument
import com.bririzo.ui.contextmenu.IContextMenuShowListener
import com.bririzo.ui.reader.CPDFReaderView
import com.bririzo.ui.reader.IReaderViewCallback
import com.bririzo.ui.reader.ReaderView
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.BookMarkBean
import com.example.pklibrary.databinding.ActivityDocumentPdfBinding
import com.example.pklibrary.utils.RxUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.ZipUtils
import com.example.pklibrary.utils.pdf.book.CPDFAnnotDatas
import com.example.pklibrary.utils.pdf.book.CPDFBotaDialogFragment
import com.example.pklibrary.utils.pdf.book.others.CPDFBotaFragmentTabs
import com.example.pklibrary.utils.pdf.menu.CPDFContextMenuHelper
import com.example.pklibrary.utils.pdf.pdfoutline.bean.COutlineData
import com.example.pklibrary.utils.pdf.pdfsearch.CSearchReplaceToolbar
import com.example.pklibrary.viewmodel.DocumentPDFViewModel
import com.pelveno.library.R
import io.reactivex.Observable
import java.io.File
import java.util.HashMap

class DocumentPDFragment : BaseFragment<ActivityDocumentPdfBinding, DocumentPDFViewModel>() {

    companion object {
        const val PDF_URL = "url"
        const val KNOWLEDGE_ID = "knowledge_id"
        /**
         * Evaluated when the companion is first used, so PkApplication.instance must already be
         * set. The pdf, xfdf and tmp subfolders below all hang off this directory.
         */
        var baseFileDir = PkApplication.instance!!.filesDir.absolutePath
        /**
         * knowledgeId may be null here; initViewAndData reads a missing value back as an empty
         * string.
         */
        fun getInstance(url: String, knowledgeId: String?): DocumentPDFragment {
            val fragment = DocumentPDFragment()
            val arg = Bundle()
            arg.putString(PDF_URL, url)
            arg.putString(KNOWLEDGE_ID, knowledgeId)
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Both are set only when arguments exist; a fragment built without getInstance leaves them
     * uninitialized, and reading them then throws.
     */
    lateinit var pdfUrl: String
    lateinit var knowledgeId: String

    /**
     * Same view as binding.readerView; exportXFDF reads the document through it.
     */
    private lateinit var readerView: ReaderView
    /**
     * Set only after a successful open; until then exportXFDF returns without doing anything.
     */
    var openSuccess = false
    /**
     * Zero-based index of the page last reported by onMoveToChild; showBOTA passes it to the
     * outline dialog.
     */
    var currentIndex = 0
    /**
     * Stays null unless the host context implements SearchListener, so the toolbar calls below
     * become no-ops.
     */
    var listener: SearchListener? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityDocumentPdfBinding {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring both parameters.
        return ActivityDocumentPdfBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<DocumentPDFViewModel> {
        return DocumentPDFViewModel::class.java
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchListener) {
            listener = context
        }
    }

    /**
     * isShowToolbar gets false when search opens and true when the search bar exits;
     * setCurrentOutline is not called in this class.
     */
    interface SearchListener {
        fun isShowToolbar(show: Boolean)
        fun setCurrentOutline(outline: COutlineData?)
    }

    override fun initViewAndData() {
        arguments?.let {
            // orEmpty turns a missing argument into an empty string rather than null.
            pdfUrl = it.getString(PDF_URL).orEmpty()
            knowledgeId = it.getString(KNOWLEDGE_ID).orEmpty()
        }
        readerView = binding.readerView
        val contextMenuView: IContextMenuShowListener =
            CPDFContextMenuHelper.Builder().defaultHelper().create(binding.readerView)
        binding.readerView.contextMenuShowListener = contextMenuView
        binding.readerView.isMinScaleEnable = false
        initSearchBar()
        showDialogLoading()
        // The loading dialog stays up until pathLiveData delivers the downloaded path.
        model.downloadFile(pdfUrl, "$baseFileDir/pdf")
    }

    fun openPDF(filePath: String) {
        val document = CPDFDocument(activity)
        Observable.just(filePath).map {
            // The map emits the open result code; only PDFDocumentErrorSuccess shows the document,
            // any other code is toasted by its enum name.
            document.open(filePath)
        }.compose<CPDFDocument.PDFDocumentError>(RxUtils.schedulersTransformer())
            .subscribe({
                if (it == CPDFDocument.PDFDocumentError.PDFDocumentErrorSuccess) {
                    binding.readerView.setPDFDocument(document)
                    // Show the first page; the parameter is a zero-based page index
                    binding.readerView.displayPageIndex = 0
                    binding.readerView.isDoublePageMode = false
                    binding.readerView.viewMode = CPDFReaderView.ViewMode.ANNOT
                    // Posted so the labels update after the reader has taken the document; "1"
                    // matches display index 0.
                    binding.readerView.post {
                        binding.tvPageIndex.text = "1"
                        binding.tvPageCount.text = binding.readerView.pdfDocument.pageCount.toString()
                    }
                    // Requested only after the document is set, because importXFDF and the
                    // bookmark observer both act on binding.readerView.pdfDocument.
                    model.getXFDFUrl(knowledgeId)
                    initDefaultColor()
                    openSuccess = true
                }else{
                    ToastUtils.showShort(it.name)
                }
            }, {
                ToastUtils.showShort(it.message)
            })
    }

    override fun initModel() {
        model.pathLiveData.observe(this, {
            hideDialogLoading()
            // Takes the text after the last slash, e.g. ".../xfdf/7_42.zip" gives "7_42.zip". The
            // zip test runs first, then xfdf, and any other name is treated as the PDF.
            val fileName = it.substring(it.lastIndexOf("/") + 1)
            if (fileName.contains(".zip")) {
                // The archive is looked up under baseFileDir/xfdf by name only, whatever folder
                // the delivered path points to, and is extracted into that same folder.
                ZipUtils.unZipNew("$baseFileDir/xfdf/$fileName", "$baseFileDir/xfdf/")
                val xfdfFile = model.getLocalXFDFile(knowledgeId)
                if (xfdfFile != null) {
                    // The version is updated only when an extracted XFDF file for this knowledgeId
                    // is found.
                    model.updateVersion(knowledgeId)
                    importXFDF(xfdfFile.absolutePath)
                }
            } else if (fileName.contains(".xfdf")) {
                importXFDF(it)
            } else {
                openPDF(it)
            }
        })
        model.bookMarksLiveData.observe(this, {
            try {
                // Each parsed bookmark is converted and added to the open document; malformed JSON
                // is caught and only printed.
                val arrayList = JSON.parseArray(it, BookMarkBean::class.java)
                if (!ObjectUtils.isEmpty(arrayList)) {
                    arrayList.forEach {
                        val document = binding.readerView.pdfDocument
                        document.addBookmark(model.convertBookMarkData(it))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        model.uploadLiveData.observe(this, {
            hideDialogLoading()
            // A finished upload closes the host activity.
            activity?.finish()
        })
        model.errorMsg.observe(this, {
            activity?.let { act ->
                if (!act.isDestroyed && !act.isFinishing) {
                    hideDialogLoading()
                    ToastUtils.showShort(it.msg)
                }
                if (it.tag == "uploadXFDF") {
                    activity?.finish()
                }
            }
        })
    }

    /**
     * Sets the default color and opacity of the text markup annotations.
     */
    fun initDefaultColor() {
        // Highlight, underline, squiggly and strikeout all get the same color and alpha, and each
        // attribute is saved with onstore after its values are set.
        val attribute = binding.readerView.readerAttribute
        val annotAttribute = attribute.annotAttribute
        val highlightAttr = annotAttribute.highlightAttr
        highlightAttr.color = Color.parseColor("#1460F3")
        highlightAttr.alpha = 77
        highlightAttr.onstore()
        val underlineAttr = annotAttribute.underlineAttr
        underlineAttr.color = Color.parseColor("#1460F3")
        underlineAttr.alpha = 77
        underlineAttr.onstore()
        val squigglyAttr = annotAttribute.squigglyAttr
        squigglyAttr.setColor(Color.parseColor("#1460F3"))
        squigglyAttr.alpha = 77
        squigglyAttr.onstore()
        val strikeoutAttr = annotAttribute.strikeoutAttr
        strikeoutAttr.setColor(Color.parseColor("#1460F3"))
        strikeoutAttr.setAlpha(77)
        strikeoutAttr.onstore()
    }

    fun initSearchBar() {
        binding.searchView.initWithPDFView(binding.readerView)
        // Leaving search restores the host toolbar and hides the bar again.
        binding.searchView.setExitSearchListener {
            listener?.isShowToolbar(true)
            binding.searchView.visibility = View.GONE
        }
    }

    fun showSearch() {
        // Annotation focus is cleared and any edit session is ended before search opens; showBOTA
        // repeats the same steps.
        binding.readerView.removeAllAnnotFocus()
        val cpdfEditManager = binding.readerView.editManager
        if (cpdfEditManager != null && cpdfEditManager.isEditMode) {
            cpdfEditManager.endEdit()
        }
        listener?.isShowToolbar(false)
        binding.searchView.setViewType(CSearchReplaceToolbar.ViewType.Search)
        binding.searchView.visibility = View.VISIBLE
        binding.searchView.showKeyboard()
    }

    fun getSearchView() = binding.searchView

    override fun initClick() {
        binding.readerView.setReaderViewCallback(object : IReaderViewCallback {
            override fun onMoveToChild(index: Int) {
                currentIndex = index
                // The callback index is zero-based, so index 4 shows "5".
                binding.tvPageIndex.text = (index + 1).toString()
            }

            override fun onEndScroll() {

            }

            override fun onTapMainDocArea() {

            }

            override fun onScrolling() {

            }

            override fun onRecordLastJumpPageNum(page: Int) {

            }
        })
    }

    /**
     * Show Bota
     */
    fun showBOTA() {
        binding.readerView.removeAllAnnotFocus()
        val cpdfEditManager = binding.readerView.editManager
        if (cpdfEditManager != null && cpdfEditManager.isEditMode) {
            cpdfEditManager.endEdit()
        }
        // Build the tab pages
        val cpdfBotaFragmentTabs: MutableList<CPDFBotaFragmentTabs> = java.util.ArrayList()
        val annotations = CPDFBotaFragmentTabs(
            4,
            getString(R.string.tools_annotations)
        )
        val outlines = CPDFBotaFragmentTabs(
            2,
            getString(R.string.tools_outlines)
        )
        val bookmarks = CPDFBotaFragmentTabs(
            1,
            getString(R.string.tools_bookmarks)
        )
        // Tabs appear in the order annotations, outlines, bookmarks, with annotations selected by
        // default.
        cpdfBotaFragmentTabs.add(annotations)
        cpdfBotaFragmentTabs.add(outlines)
        cpdfBotaFragmentTabs.add(bookmarks)
        annotations.setDefaultSelect(true)
        val cpdfBotaDialogFragment = CPDFBotaDialogFragment.newInstance()
        // The dialog gets the current zero-based page index.
        cpdfBotaDialogFragment.initWithPDFView(binding.readerView, this.currentIndex)
        cpdfBotaDialogFragment.setBotaDialogTabs(cpdfBotaFragmentTabs)
        cpdfBotaDialogFragment.show(childFragmentManager, "annotationList")
    }

    fun importXFDF(xfdfPath: String) {
        Observable.just(xfdfPath).map {
            // Annotations are imported into the open document using the tmp folder; pages are
            // reloaded only when the import returns true, and errors are toasted.
            binding.readerView.pdfDocument.importAnnotations(it, baseFileDir + "/tmp")
        }
            .compose(RxUtils.schedulersTransformer())
            .subscribe({
                if (it) {
                    binding.readerView.reloadPages()
                }
            }, {
                ToastUtils.showShort(it.message)
            })
    }

    fun exportXFDF() {
        if (!openSuccess) {
            return
        }
        // The "1" is only a trigger so that the export work runs inside map.
        Observable.just("1")
            .map {
                val result = HashMap<String, String>()
                val isOnlineAnnotEmpty = model.annotationIsEmptyOnline()
                // Export also runs when there are no local annotations but the server reports
                // some, so an empty local set still gets exported.
                if (CPDFAnnotDatas.hasAnnotation(readerView) || !isOnlineAnnotEmpty) {
                    val cacheDir = "$baseFileDir/xfdf"
                    // Names the export userId_knowledgeId, e.g. "7_42", producing 7_42.xfdf that
                    // is zipped to 7_42.zip.
                    val fileName = "${
                        SharePreferencesUtil.getUserId(PkApplication.instance!!)
                    }_${knowledgeId}"
                    val xfdfFile = File(cacheDir)
                    if (!xfdfFile.exists()) {
                        xfdfFile.mkdirs()
                    }
                    val xkgFile = CPDFAnnotDatas.exportAnnotations(
                        readerView.pdfDocument, cacheDir, fileName
                    )
                    // The zip and the path key are produced only when the export reports success.
                    if (xkgFile) {
                        val xfdfPath = "$baseFileDir/xfdf/$fileName.zip"
                        ZipUtils.zipFolder("$cacheDir/$fileName.xfdf", xfdfPath)
                        result["path"] = xfdfPath
                    }
                }
                val isOnlineBookMarkEmpty = model.bookMarkIsEmptyOnline()
                val bookMarks = readerView.pdfDocument.bookmarks
                // Bookmarks are serialized when the document has any or the server reports some,
                // so an empty list can still be sent.
                if (!ObjectUtils.isEmpty(bookMarks) || !isOnlineBookMarkEmpty) {
                    val bookMarkStr =
                        JSON.toJSONString(model.formatPostBookMark(bookMarks))
                    result["bookMarks"] = bookMarkStr
                }
                return@map result
            }.compose(RxUtils.schedulersTransformer())
            .subscribe({
                val xfdfPath = it["path"]
                val bookMarksStr = it["bookMarks"]
                // With a zip path, the file and any bookmarks are uploaded together; with only
                // bookmarks, uploadXFDFUrl is called with an empty URL; with neither, nothing is
                // uploaded and the activity stays open.
                if (!TextUtils.isEmpty(xfdfPath)) {
                    showDialogLoading()
                    model.uploadXFDF(File(xfdfPath!!), knowledgeId, bookMarksStr)
                } else if (!TextUtils.isEmpty(bookMarksStr)) {
                    showDialogLoading()
                    model.uploadXFDFUrl(knowledgeId, "", bookMarksStr)
                }
            }, {
                // Failures during export are only logged, with no message shown to the user.
                LogUtils.vTag("documentFragment::", it.message)
            })
    }
}
