/*
 * Shows the question sets of one handout. The handout id arrives as an intent extra,
 * initViewAndData asks SelectQuestionViewModel to load its questions, and the observer only hides
 * the loading dialog or shows an empty page. Three buttons then each take a JSON string for one
 * question type from the view model and open a screen with it. A missing id, an empty result and
 * an error all lead to the same empty page.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.databinding.ActivitySelectQuestionBinding
import com.example.pklibrary.viewmodel.SelectQuestionViewModel

class SelectQuestionActivity :
    BaseActivity<ActivitySelectQuestionBinding, SelectQuestionViewModel>() {

    private var handoutId: String? = null

    companion object {
        const val ID_HANDOUT = "ID_HANDOUT"

        /**
         * Builds the extras that initIntent reads under the ID_HANDOUT key, so a launch with this
         * bundle lets the screen find its id.
         */
        fun getBundle(id: String): Bundle {
            return Bundle().also {
                it.putString(ID_HANDOUT, id)
            }
        }
    }

    override fun initIntent(intent: Intent) {
        handoutId = intent.getStringExtra(ID_HANDOUT)
    }

    override fun getViewBinding(): ActivitySelectQuestionBinding {
        return ActivitySelectQuestionBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        // No request is made without an id, so the loading dialog is only shown when a load will
        // follow.
        if (handoutId.isNullOrEmpty()) {
            showEmptyPager("暂无习题")
        } else {
            showDialogLoading()
            getModel().getQuestionData(handoutId!!)
        }
    }

    override fun initModel() {
        // Non-empty data needs nothing here beyond hiding the dialog, because the button handlers
        // later read the per-type JSON from the view model.
        getModel().questionData.observe(this) {
            hideDialogLoading()
            if (it.isNullOrEmpty()) {
                showEmptyPager("暂无习题")
                return@observe
            }
        }
    }

    override fun errorEvent(bean: BaseErrorBean) {
        super.errorEvent(bean)
        showEmptyPager("暂无习题")
    }

    override fun initClick() {
        // Each handler stops with a toast when the model has no JSON for its type. Fill-in
        // questions open InformationActivity, while the other two types share
        // ObjectQuestionActivity.
        getBinding()!!.asqTk.setOnClickListener {
            //填空
            val json = getModel().getTkJson()
            if (json.isNullOrEmpty()) {
                showToast("暂无填空")
                return@setOnClickListener
            }
            readyGo(InformationActivity::class.java, InformationActivity.getBundle(json))
        }
        getBinding()!!.asqXz.setOnClickListener {
            //选择
            val json = getModel().getXzJson()
            if (json.isNullOrEmpty()) {
                showToast("暂无选择")
                return@setOnClickListener
            }
            readyGo(ObjectQuestionActivity::class.java, ObjectQuestionActivity.getBundle(json))
        }
        getBinding()!!.asqPd.setOnClickListener {
            //判断
            val json = getModel().getPdJson()
            if (json.isNullOrEmpty()) {
                showToast("暂无判断")
                return@setOnClickListener
            }
            readyGo(ObjectQuestionActivity::class.java, ObjectQuestionActivity.getBundle(json))
        }
    }

    override fun getViewModel(): Class<SelectQuestionViewModel> {
        return SelectQuestionViewModel::class.java
    }
}
