/*
 * Shows the claim-membership result screen. Its single button posts SwitchTabEvent(0) on the
 * default EventBus and then finishes the activity, so any subscriber to that event can react while
 * this screen closes.
 */
package com.example.pklibrary.activity

import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.Event.SwitchTabEvent
import com.example.pklibrary.databinding.ActivityAcquireNewResultBinding
import com.example.pklibrary.viewmodel.AcquireViewModel
import org.greenrobot.eventbus.EventBus

class AcquireNewResultActivity : BaseActivity<ActivityAcquireNewResultBinding, AcquireViewModel>() {
    override fun getViewBinding(): ActivityAcquireNewResultBinding {
        return ActivityAcquireNewResultBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        setTitle("领取会员")
    }

    override fun initClick() {
        binding.tvStudy.setOnClickListener {
            EventBus.getDefault().post(SwitchTabEvent(0))
            finish()
        }
    }

    override fun getViewModel(): Class<AcquireViewModel> {
        return AcquireViewModel::class.java
    }

    override fun initModel() {

    }
}
