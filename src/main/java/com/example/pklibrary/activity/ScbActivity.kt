/*
 * Shows the collection book screen by placing CSFragment.scbInstance in the R.id.ac_fl container.
 * It has no view model, since getViewModel returns null, and sets up no clicks or observers.
 */
package com.example.pklibrary.activity

import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.databinding.ActivityCtbBinding
import com.example.pklibrary.fragment.CSFragment

/**
 * 收藏本使用fragment展示
 */
class ScbActivity: BaseActivity<ActivityCtbBinding, BaseViewModel<BaseModel>>() {
    override fun getViewBinding(): ActivityCtbBinding {
        return ActivityCtbBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<BaseViewModel<BaseModel>>? {
        return null
    }

    override fun initViewAndData() {
        setTitle("收藏本")
        // Adds the fragment only when the container is empty, so a fragment already present after
        // recreation is not added a second time.
        if (supportFragmentManager.findFragmentById(R.id.ac_fl) == null) {
            supportFragmentManager.beginTransaction().add(R.id.ac_fl, CSFragment.scbInstance).commit()
        }
    }

    override fun initClick() {
    }

    override fun initModel() {
    }
}
