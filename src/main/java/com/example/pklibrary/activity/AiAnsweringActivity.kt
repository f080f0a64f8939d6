/*
 * Hosts AiAnsweringFragment in the aaa_fl container and passes it the keyword read from the intent
 * extras. There is no view model and no click handling, so initModel and initClick stay empty.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.databinding.ActivityAiAnsweringBinding
import com.example.pklibrary.fragment.AiAnsweringFragment

class AiAnsweringActivity : BaseActivity<ActivityAiAnsweringBinding, BaseViewModel<BaseModel>>() {

    companion object {
        /**
         * The "keyword" key must match the one read in initIntent; a null keyword is passed on
         * unchanged.
         */
        fun getBundle(keyword: String?) = Bundle().apply {
            putString("keyword", keyword)
        }
    }

    private var keyword: String? = null

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        keyword = intent.getStringExtra("keyword")
    }

    override fun getViewBinding(): ActivityAiAnsweringBinding {
        return ActivityAiAnsweringBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {

        // Adds the fragment only when the container is empty, so a fragment the manager has
        // restored is not added a second time.
        if (supportFragmentManager.findFragmentById(R.id.aaa_fl) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.aaa_fl, AiAnsweringFragment.getInstance(keyword, false))
                .commit()
        }

    }

    override fun initClick() {
    }

    override fun getViewModel(): Class<BaseViewModel<BaseModel>>? {
        return null
    }

    override fun initModel() {
    }


}
