/*
 * Shows one image whose URL comes from the imgUrl extra, which getBundle builds, then locks the
 * screen orientation to the view's shape. No view model is used, so getViewModel returns null.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.databinding.ActivityImageBinding
import com.example.pklibrary.utils.GlideUtils

class ImageActivity : BaseActivity<ActivityImageBinding, BaseViewModel<BaseModel>>() {
    private var imgUrl: String? = null

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        imgUrl = intent.getStringExtra("imgUrl")
    }

    override fun getViewModel(): Class<BaseViewModel<BaseModel>>? {
        return null
    }

    override fun getViewBinding(): ActivityImageBinding {
        return ActivityImageBinding.inflate(layoutInflater)
    }

    override fun initModel() {
    }

    override fun initClick() {
    }

    override fun initViewAndData() {
        // A null or empty URL shows the empty page with a message instead of loading anything.
        if (imgUrl.isNullOrEmpty()){
            showEmptyPager("图片地址为空")
        }else{
            GlideUtils.loadImg(this, imgUrl!!, binding.aiIv)
            // post waits until the view is laid out, so its size is real. Taller than wide locks
            // portrait; otherwise, equal sides included, it locks landscape. The view's size is
            // compared, not the bitmap's.
            binding.aiIv.post {
                if (binding.aiIv.height > binding.aiIv.width){
                    requestedOrientation =  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }else{
                    requestedOrientation =  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }
    }

    companion object {
        fun getBundle(imgUrl: String) = Bundle().apply { putString("imgUrl", imgUrl) }
    }
}
