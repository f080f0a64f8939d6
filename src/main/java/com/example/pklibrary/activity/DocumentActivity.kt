/*
 * Shows a PDF document and lets the user switch among related documents passed in the launching
 * intent. The extras read in initIntent, including the lateinit url, have to be set before
 * initViewAndData builds the first fragment. The richer DocumentPDFragment is used only when
 * HomeActivity reports that PDF setup succeeded; otherwise PdfFragment is used. Fragments are
 * hidden and shown rather than replaced, so each keeps its state. currentFragment and currentUrl
 * track what is on screen, and a back press first closes an open search or exports XFDF before
 * leaving.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.SimpleBaseViewModel
import com.example.pklibrary.bean.VideoAndHandout
import com.example.pklibrary.databinding.ActivityDocumentBinding
import com.example.pklibrary.utils.pdf.pdfoutline.bean.COutlineData
import com.example.pklibrary.weight.DataListDialog

/**
 * PDF阅读界面
 */
class DocumentActivity :
    BaseActivity<ActivityDocumentBinding, SimpleBaseViewModel>(),
    DocumentPDFragment.SearchListener {
    /**
     * The document the activity was opened with, or an empty string if the extra is missing; it
     * never changes, so the list dialog can tell when the user picks the original document again.
     */
    private lateinit var url: String
    private var titleName: String? = null
    private var zhishiId: String? = null
    private var dataList: ArrayList<VideoAndHandout.DataBean>? = null
    private var documentPdfFragment: DocumentPDFragment? = null
    private var pdfFragment: PdfFragment? = null

    /**
     * The fragment now shown in R.id.frame; it is null until the first switchFragment call and
     * decides whether a fragment is added or only shown.
     */
    private var currentFragment: Fragment? = null

    /**
     * The url of the document on screen; it starts as url and follows each pick made in the list
     * dialog.
     */
    private var currentUrl: String? = null

    companion object {
        /**
         * Builds the extras that initIntent reads under the same keys; when list is null no
         * dataList key is written, so the more button stays hidden.
         */
        fun getBundle(
            url: String, name: String, zhishiId: String?, list: List<VideoAndHandout.DataBean>? = null
        ): Bundle {
            return Bundle().apply {
                putString("url", url)
                putString("title", name)
                putString("zhishiId", zhishiId)
                if (list != null) {
                    putSerializable("dataList", ArrayList(list))
                }
            }
        }
    }

    override fun getViewModel(): Class<SimpleBaseViewModel> {
        return SimpleBaseViewModel::class.java
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        url = intent.getStringExtra("url") ?: ""
        this.titleName = intent.getStringExtra("title")
        this.zhishiId = intent.getStringExtra("zhishiId")
        val getDataList = intent.getSerializableExtra("dataList")
        // Any value that is not an ArrayList of beans becomes null, which hides the list.
        dataList = getDataList as? ArrayList<VideoAndHandout.DataBean>
        currentUrl = url

        // The current document is shown as the first entry of the list
        if (!dataList.isNullOrEmpty()) {
            // This entry carries only the name and file url; with three related documents passed
            // in, the dialog lists four entries.
            val dataBean = VideoAndHandout.DataBean()
            dataBean.name_key = titleName
            dataBean.file_url = url
            dataList!!.add(0, dataBean)
        }
    }

    override fun initViewAndData() {
        binding.tvTitle.text = this.titleName
        binding.tvMore.setVisibility(if (dataList.isNullOrEmpty()) View.GONE else View.VISIBLE)
        // The first fragment is picked once here, and later dialog picks may add the other kind.
        if (HomeActivity.getPdfInitSuccess()) {
            documentPdfFragment = DocumentPDFragment.getInstance(url, zhishiId)
            switchFragment(documentPdfFragment!!)
        } else {
            pdfFragment = PdfFragment.getInstance(url, zhishiId)
            switchFragment(pdfFragment!!)
        }
    }

    override fun isShowToolbar(isShow: Boolean) {
        binding.llTitle.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun initModel() {
    }

    /**
     * The mark and search buttons act only on documentPdfFragment, so they are visible only while
     * that fragment is the current one.
     */
    fun setToolsVisible(edit: Boolean) {
        binding.imgMark.visibility = if (edit) View.VISIBLE else View.GONE
        binding.imgSearch.visibility = if (!edit) View.GONE else View.VISIBLE
    }

    /**
     * Hides the old fragment and adds or shows the new one in a single transaction; passing the
     * fragment already shown changes nothing except the tool visibility.
     */
    private fun switchFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment == null) {
            currentFragment = fragment
            transaction.add(R.id.frame, fragment).show(fragment).commit()
        } else {
            if (currentFragment != fragment) {
                transaction.hide(currentFragment!!)
                currentFragment = fragment
                if (!fragment.isAdded) {
                    transaction.add(R.id.frame, fragment).show(fragment).commit()
                } else {
                    transaction.show(fragment).commit()
                }
            }
        }
        setToolsVisible(fragment is DocumentPDFragment)
    }

    override fun setCurrentOutline(outline: COutlineData?) {
    }

    override fun initClick() {
        binding.tvFeedback.setOnClickListener {
            // Feedback opens only when zhishiId is present, and a title equal to the fixed string
            // selects the recite bundle instead of the handout bundle.
            zhishiId?.let {
                if ("背诵" == titleName) {
                    readyGo(FeedBackActivity::class.java, FeedBackActivity.getReciteBundle(it, null))
                } else {
                    readyGo(
                        FeedBackActivity::class.java, FeedBackActivity.getHandoutBundle(it, null)
                    )
                }
            }
        }

        binding.imgMark.setOnClickListener {
            documentPdfFragment?.showBOTA()
        }

        binding.imgSearch.setOnClickListener {
            documentPdfFragment?.showSearch()
        }

        binding.tvMore.setOnClickListener {
            dataList?.let {
                showDataListDialog(it)
            }
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The original document opens in DocumentPDFragment when PDF setup succeeded, and any other
     * document always opens in PdfFragment. For example, after opening A and then picking B,
     * PdfFragment is created with B and shown. Picking A then shows DocumentPDFragment again while
     * the hidden PdfFragment still holds B.
     */
    fun showDataListDialog(list: List<VideoAndHandout.DataBean>) {
        val dataListDialog = DataListDialog.Builder(supportFragmentManager,
            currentUrl!!,
            list,
            object : DataListDialog.CompleteListener {
                override fun complete(bean: VideoAndHandout.DataBean) {
                    currentUrl = bean.file_url
                    binding.tvTitle.text = bean.name_key
                    if (currentUrl == url) {
                        if (HomeActivity.getPdfInitSuccess()) {
                            // If DocumentPDFragment is already current, picking the original again
                            // does nothing.
                            if (currentFragment is PdfFragment) {
                                if (documentPdfFragment == null) {
                                    documentPdfFragment =
                                        DocumentPDFragment.getInstance(currentUrl!!, zhishiId)
                                    switchFragment(documentPdfFragment!!)
                                } else {
                                    switchFragment(documentPdfFragment!!)
                                }
                            }
                        } else {
                            // Without the richer viewer, PdfFragment is the only fragment and is
                            // reloaded with the original url.
                            pdfFragment!!.refreshData(currentUrl!!)
                        }
                    } else {
                        if (currentFragment is PdfFragment) {
                            pdfFragment!!.refreshData(currentUrl!!)
                        } else {
                            // An existing hidden PdfFragment is reloaded with the new url before
                            // it is shown again, rather than being recreated.
                            if (pdfFragment == null) {
                                pdfFragment = PdfFragment.getInstance(currentUrl!!, zhishiId)
                            } else {
                                pdfFragment!!.refreshData(currentUrl!!)
                            }
                            switchFragment(pdfFragment!!)
                        }
                    }

                }
            }).create()
        dataListDialog.show()
    }

    /**
     * If the search view is visible, the first back press only closes the search. Otherwise the
     * annotations are exported before the activity finishes, and this happens only if
     * DocumentPDFragment was ever created.
     */
    override fun onBackPressed() {
        if (documentPdfFragment != null) {
            if (documentPdfFragment!!.getSearchView().visibility == View.VISIBLE) {
                documentPdfFragment!!.getSearchView().exitSearch()
                return
            } else {
                documentPdfFragment!!.exportXFDF()
            }
        }
        super.onBackPressed()
    }

    override fun getViewBinding() = ActivityDocumentBinding.inflate(layoutInflater)
}
