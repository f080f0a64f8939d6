/*
 * Hosts one CSFragment in the ac_fl container and adds a toolbar export action when the view model
 * asks for it. The fragment is kept in a field, so the instance added in initViewAndData is the
 * same one whose export() the toolbar action calls.
 */
package com.example.pklibrary.activity

import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.databinding.ActivityCtbBinding
import com.example.pklibrary.fragment.CSFragment
import com.example.pklibrary.viewmodel.CSFragmentViewModel

class CtbActivity : BaseActivity<ActivityCtbBinding, CSFragmentViewModel>() {

    private val fragment= CSFragment.ctbInstance

    override fun getViewBinding(): ActivityCtbBinding {
        return ActivityCtbBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        setTitle("错题本")

        supportFragmentManager.beginTransaction()
            .add(R.id.ac_fl, fragment)
            .commit()
    }

    override fun initModel() {
        // Only the value "1" installs the right toolbar action. Any other value leaves the toolbar
        // as it is.
        model.showOrHideExport.observe(this) {
            if (it == "1") {
                setToolBarRightTv("导出", "#217ff3") {
                    fragment.export()
                }
            }
        }
    }

    override fun initClick() {

    }

    override fun errorEvent(bean: BaseErrorBean) {

    }

    override fun getViewModel(): Class<CSFragmentViewModel> {
        return CSFragmentViewModel::class.java
    }

}
