/*
 * Screen where the user enters an activation code and redeems it. The button rejects empty input,
 * otherwise shows a loading dialog and calls activation on the view model. The jhm observer closes
 * the dialog and shows a failure toast when the value is null, or a success toast with the
 * returned course name. The toolbar's right-hand text opens the activation history screen.
 */
package com.example.pklibrary.activity

import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivityJhBinding
import com.example.pklibrary.viewmodel.ActivityJhViewModel

class JhActivity : BaseActivity<ActivityJhBinding, ActivityJhViewModel>() {
    override fun getViewBinding(): ActivityJhBinding {
        return ActivityJhBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        setTitle("激活服务")
    }

    override fun initModel() {
        model.jhm.observe(this) {
            hideDialogLoading()
            if (it == null) {
                showToast("激活失败，请检查激活码是否正确。")
            } else {
                showToast("激活课程\"${it.name}\"成功")
            }
        }
    }

    override fun initClick() {
        setToolBarRightTv("激活记录", "#217ff3") {
            readyGo(JhjlActivity::class.java, null)
        }

        binding.maCodeActivation.setOnClickListener {
            val code = binding.maCodeEdit.text
            // Only null or empty text is rejected; whitespace-only input is sent as is.
            if (code.isNullOrEmpty()) {
                showToast("激活码不能为空")
            } else {
                showDialogLoading()
                model.activation(code.toString())
            }
        }
    }

    override fun getViewModel(): Class<ActivityJhViewModel> {
        return ActivityJhViewModel::class.java
    }
}
