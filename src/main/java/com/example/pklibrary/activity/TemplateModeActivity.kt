/*
 * Lets the user pick one of two template types and passes the choice on to CreateTemplateActivity.
 * The two buttons toggle a pair of check boxes along with the type string. Next sends the type
 * under the "type" key, and a successful result from the next screen is passed back to this
 * screen's caller before it closes.
 */
package com.example.pklibrary.activity

import android.os.Bundle
import androidx.activity.result.ActivityResult

import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivityTemplateModeBinding
import com.example.pklibrary.viewmodel.TemplateModeActivityViewModel

class TemplateModeActivity :
    BaseActivity<ActivityTemplateModeBinding, TemplateModeActivityViewModel>() {

    /** 模版类型 "1" 或 "2"，传给 CreateTemplateActivity */
    private var type = "1"

    override fun getViewBinding(): ActivityTemplateModeBinding {
        return ActivityTemplateModeBinding.inflate(layoutInflater)
    }


    override fun initViewAndData() {
        setTitle("模版类型")
    }

    override fun initModel() {

    }

    override fun initClick() {
        binding!!.atmBtn1.setOnClickListener {
            changeType(true)
        }
        binding!!.atmBtn2.setOnClickListener {
            changeType(false)
        }

        binding!!.atmBtnNext.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type", type)
            readyGo(CreateTemplateActivity::class.java, bundle)
        }

    }

    /**
     * Keeps exactly one check box ticked: true selects type "1", false selects "2". Until a button
     * is tapped, the type stays "1" and this code sets neither check box.
     */
    private fun changeType(state: Boolean) {
        if (state) {
            type = "1"
            binding?.atmBtn1Cb?.isChecked = true
            binding?.atmBtn2Cb?.isChecked = false
        } else {
            type = "2"
            binding?.atmBtn1Cb?.isChecked = false
            binding?.atmBtn2Cb?.isChecked = true

        }
    }

    /**
     * Forwards RESULT_OK to this activity's caller and closes, so finishing template creation also
     * leaves this chooser. Any other result leaves it open.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun getViewModel(): Class<TemplateModeActivityViewModel> {
        return TemplateModeActivityViewModel::class.java
    }

}
