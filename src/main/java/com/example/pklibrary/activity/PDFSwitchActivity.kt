/*
 * Shows a PDF in a PdfFragment placed in the frame container and lets the user switch it to other
 * entries of a list passed in by the launcher. getBundle writes the url, title, zhishiId and
 * optional list under the keys that initIntent reads back, and currentUrl starts equal to the
 * launch url. initViewAndData needs initIntent to have run first, because it reads the lateinit
 * url and creates the fragment that showDataListDialog later refreshes. Picking an entry in the
 * dialog updates currentUrl and the title, then reloads the fragment; the feedback button opens
 * FeedBackActivity with zhishiId.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.SimpleBaseViewModel
import com.example.pklibrary.bean.VideoAndHandout
import com.example.pklibrary.databinding.ActivityPdfSwitchBinding
import com.example.pklibrary.weight.DataListDialog

class PDFSwitchActivity : BaseActivity<ActivityPdfSwitchBinding, SimpleBaseViewModel>() {

    private lateinit var pdfFragment: PdfFragment
    private var dataList: ArrayList<VideoAndHandout.DataBean>? = null
    private lateinit var currentUrl: String
    private var titleName: String? = null
    private var zhishiId: String? = null
    private lateinit var url: String

    companion object {

        /**
         * The list is copied into an ArrayList so it can be stored with putSerializable; when the
         * list is null the key is left out and the activity ends up with a null dataList.
         */
        fun getBundle(url: String, name: String, zhishiId: String?, list: List<VideoAndHandout.DataBean>? = null): Bundle {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", name)
            bundle.putString("zhishiId", zhishiId)
            if (list != null) {
                bundle.putSerializable("dataList", ArrayList(list))
            }
            return bundle
        }
    }

    override fun getViewModel(): Class<SimpleBaseViewModel> {
        return SimpleBaseViewModel::class.java
    }

    override fun getViewBinding(): ActivityPdfSwitchBinding {
        return ActivityPdfSwitchBinding.inflate(layoutInflater)
    }

    override fun initModel() {

    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // A missing url extra becomes an empty string, so the lateinit url and currentUrl are
        // always set before initViewAndData reads them.
        url = intent.getStringExtra("url") ?: ""
        titleName = intent.getStringExtra("title")
        zhishiId = intent.getStringExtra("zhishiId")
        // The safe cast gives null when the extra is absent or not an ArrayList, which hides the
        // more button and makes its click do nothing.
        dataList = intent.getSerializableExtra("dataList") as? ArrayList<VideoAndHandout.DataBean>
        currentUrl = url
    }

    override fun initViewAndData() {
        binding.tvTitle.text = titleName
        // Without a list (or with a single entry) there is nothing to switch to
        binding.tvMore.visibility = if ((dataList?.size ?: 1) == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The fragment is kept in a field because showDataListDialog reloads this same instance
        // rather than replacing it.
        pdfFragment = PdfFragment.getInstance(url, zhishiId)
        supportFragmentManager.beginTransaction().replace(com.example.pklibrary.R.id.frame, pdfFragment).commit()
    }

    override fun initClick() {
        binding.tvFeedback.setOnClickListener {
            // With a null zhishiId the feedback click does nothing.
            this.zhishiId?.let {
                // A title equal to this literal opens the recite form of the feedback bundle; any
                // other title opens the handout form.
                if ("背诵" == titleName) {
                    readyGo(FeedBackActivity::class.java, FeedBackActivity.getReciteBundle(it, null))
                } else {
                    readyGo(FeedBackActivity::class.java, FeedBackActivity.getHandoutBundle(it, null))
                }
            }

        }
        binding.tvMore.setOnClickListener {
            dataList?.let {
                showDataListDialog(it)
            }

        }
        binding.back.setOnClickListener {
            finish()
        }
    }

    fun showDataListDialog(list: List<VideoAndHandout.DataBean>) {
        // currentUrl is passed in, so the dialog is given the url last chosen rather than the
        // launch url.
        DataListDialog.Builder(supportFragmentManager, currentUrl, list, object : DataListDialog.CompleteListener {
            override fun complete(bean: VideoAndHandout.DataBean) {
                // Storing the chosen url here means the next opening of the dialog receives this
                // selection.
                currentUrl = bean.file_url!!
                binding.tvTitle.text = bean.name_key
                pdfFragment.refreshData(currentUrl)
            }

        }).create().show()
    }

}
