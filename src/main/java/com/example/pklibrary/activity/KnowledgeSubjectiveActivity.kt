/*
 * Hosts a KnowledgeSubjectiveFragment for the law id passed in the launching Intent. initIntent
 * must store lawId before initViewAndData builds the fragment, because reading an unset lateinit
 * property throws.
 */
package com.example.pklibrary.activity

import android.content.Intent
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivityKnowledgeSubjectiveBinding
import com.example.pklibrary.fragment.KnowledgeSubjectiveFragment
import com.example.pklibrary.viewmodel.KnowledgeSubjectiveViewModel

class KnowledgeSubjectiveActivity : BaseActivity<ActivityKnowledgeSubjectiveBinding, KnowledgeSubjectiveViewModel>() {

    private lateinit var lawId:String
    private var fragment:KnowledgeSubjectiveFragment?=null

    override fun getViewBinding(): ActivityKnowledgeSubjectiveBinding {
        return ActivityKnowledgeSubjectiveBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        setTitle("知识点目录")
        fragment = KnowledgeSubjectiveFragment.getInstance(lawId)
        // commitAllowingStateLoss lets the replace run even after the activity's state is saved,
        // so it does not throw, though the transaction may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.frame,fragment!!).commitAllowingStateLoss()
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // The !! throws if the Intent has no "lawId" extra.
        lawId = intent.getStringExtra("lawId")!!
    }

    override fun getViewModel(): Class<KnowledgeSubjectiveViewModel> {
        return KnowledgeSubjectiveViewModel::class.java
    }

    override fun initClick() {
    }

    override fun initModel() {
    }
}
