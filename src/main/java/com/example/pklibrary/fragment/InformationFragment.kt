/*
 * Shows the material for one question from the shared QuestionRelatedViewModel, picked by the
 * index that getInstall puts into the arguments. initViewAndData looks up the bean and shows an
 * error page if there is none. Otherwise, empty content leads to an image loaded with Glide, and
 * non-empty content leads to HTML-styled text, with the other view hidden.
 */
package com.example.pklibrary.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.databinding.FragmentInformationBinding
import com.example.pklibrary.viewmodel.QuestionRelatedViewModel

class InformationFragment :
    BaseFragment<FragmentInformationBinding, QuestionRelatedViewModel>() {
    private var index: Int? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInformationBinding {
        return FragmentInformationBinding.inflate(inflater, container, false)
    }

    override fun initIntent(arguments: Bundle) {
        // Bundle.getInt returns 0 when the key is absent, so a fragment built without getInstall
        // shows question 0.
        index = arguments.getInt("index")
    }

    override fun initViewAndData() {
        val questionBean = model.getQuestionBean(index!!)
        if (questionBean == null) {
            showEmptyPager("题目信息错误。")
            return
        }

        if (questionBean.content.isEmpty()) {
            // imageUrl is preferred, and imageUrl2 is used when imageUrl is null or empty.
            val url = if (questionBean.imageUrl.isNullOrEmpty()) {
                questionBean.imageUrl2
            } else {
                questionBean.imageUrl
            }
            initImg(url)
        } else {
            initContent(questionBean.content)
        }

    }

    //图片
    private fun initImg(imgUrl: String?) {
        binding!!.fiTv.isGone = true
        binding!!.fiIv.isVisible = true
        Glide.with(this)
            .load(imgUrl)
            .into(binding!!.fiIv)
    }


    //text
    private fun initContent(content: String) {
        // The bean is fetched a second time, and the !! depends on initViewAndData having already
        // returned early when it was null.
        val questionBean = model.getQuestionBean(index!!)!!
        binding!!.fiTv.isVisible = true
        binding!!.fiIv.isGone = true
        //设置高亮。
        val finalContent = if (questionBean.datumSplit.isNotEmpty()) {
            // Every occurrence of datumSplit is wrapped in a paragraph with a blue background.
            content.replace(
                questionBean.datumSplit,
                "<p style=\"background-color: #C6DFFF;\">${questionBean.datumSplit}</p>"
            )
        } else {
            content
        }
        // Braces mark underlined red text. For example, "a{b}c" becomes "a<u><font color =
        // "#F04343">b</font></u>c", and each newline becomes <br> because HTML rendering ignores
        // raw newlines.
        val finalData = finalContent.replace("{", "<u><font color = \"#F04343\">")
            .replace("}", "</font></u>")
            //所有用"\n"的换成这个
            .replace("\n", "<br>")
        // Compact mode is passed on API 24 and above, and older devices fall back to the
        // single-argument call.
        binding!!.fiTv.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(finalData, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(finalData)
        }

    }


    override fun getViewModel(): Class<QuestionRelatedViewModel> =
        QuestionRelatedViewModel::class.java

    override fun useParentViewModel() = true

    override fun initClick() {

    }

    override fun initModel() {

    }

    companion object {
        fun getInstall(index: Int): InformationFragment {
            val fragment = InformationFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }
}
