/*
 * Titles the screen and places a KnowledgeLawFragment in the akl_fl container. The activity needs
 * no view model observers or click handlers, so those hooks stay empty.
 */
package com.example.pklibrary.activity

import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.databinding.ActivityKnowledgeLawBinding
import com.example.pklibrary.fragment.KnowledgeLawFragment
import com.example.pklibrary.viewmodel.KnowledgeLawActivityViewModel

class KnowledgeLawActivity : BaseActivity<ActivityKnowledgeLawBinding,KnowledgeLawActivityViewModel>() {

    override fun getViewBinding(): ActivityKnowledgeLawBinding {
        return ActivityKnowledgeLawBinding.inflate(layoutInflater)
    }

    private var lawFragment:KnowledgeLawFragment?=null

    override fun initViewAndData() {
        setTitle("法别")
        // Removes the fragment this activity added earlier, so a repeated call leaves only one
        // instance added by it.
        if (lawFragment!=null){
            supportFragmentManager.beginTransaction().remove(lawFragment!!).commit()
        }
        lawFragment=KnowledgeLawFragment()
        supportFragmentManager.beginTransaction().add(R.id.akl_fl, lawFragment!!).commit()
    }

    override fun initModel() {

    }

    override fun initClick() {

    }

    override fun getViewModel(): Class<KnowledgeLawActivityViewModel> {
        return KnowledgeLawActivityViewModel::class.java
    }

    /**
     * Overridden without calling the base handler, so errors produce no reaction here.
     */
    override fun errorEvent(bean: BaseErrorBean) {

    }
}
