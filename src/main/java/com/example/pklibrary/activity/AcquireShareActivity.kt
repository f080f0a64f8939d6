/*
 * Displays the invite code received in the "code" intent extra. The copy button puts the code on
 * the clipboard. The share button renders llContent into an image and sends it to a WeChat chat
 * through WxUtil.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.SimpleBaseViewModel
import com.example.pklibrary.databinding.ActivityAcquireShareBinding
import com.example.pklibrary.utils.WxUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

class AcquireShareActivity : BaseActivity<ActivityAcquireShareBinding, SimpleBaseViewModel>() {

    private lateinit var code: String

    override fun getViewBinding(): ActivityAcquireShareBinding {
        return ActivityAcquireShareBinding.inflate(layoutInflater)
    }

    override fun initIntent(intent: Intent) {
        // A missing extra becomes an empty string, so the screen still opens with a blank code.
        code = intent.getStringExtra("code") ?: ""
    }

    override fun initViewAndData() {
        binding.tvCode.text = code
    }

    override fun initClick() {
        binding.tvCopy.setOnClickListener {
            copyStr(code)
        }
        binding.tvShare.setOnClickListener {
            // WXSceneSession sends the picture to a chat conversation.
            WxUtil.sharePicture(this, getBitmap(),SendMessageToWX.Req.WXSceneSession)
        }
    }

    override fun initModel() {

    }

    /**
     * Draws llContent at its current laid-out size. If the view has not been measured yet, its
     * width or height is 0, and createBitmap rejects that. The white fill gives transparent areas
     * of the layout a solid background in the image.
     */
    private fun getBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(binding.llContent.width, binding.llContent.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        binding.llContent.draw(canvas)
        return bitmap
    }

    override fun getViewModel(): Class<SimpleBaseViewModel> {
        return SimpleBaseViewModel::class.java
    }
}
