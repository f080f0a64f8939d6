/*
 * Plays one video in the asvCvv player under a title bar, with a back button and a playback-speed
 * picker. Callers build the launch extras with getBundle, and the lazy fields read them back from
 * the intent the first time initViewAndData uses them. On rotation, the activity switches between
 * a fullscreen landscape layout and a portrait layout that shows the top bar. It then passes the
 * new orientation and the launch orientation string to the player. Back in landscape rotates to
 * portrait instead of leaving, and onDestroy releases the player.
 */
package com.example.pklibrary.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.databinding.ActivitySingleVideoBinding
import com.example.pklibrary.utils.DialogUtil

class SingleVideoActivity : BaseActivity<ActivitySingleVideoBinding, BaseViewModel<BaseModel>>() {
    companion object {
        /**
         * The keys written here must match the ones the lazy fields read back from the intent.
         */
        fun getBundle(
            videoUrl: String, name: String?,orientation:String?="1"
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("videoUrl", videoUrl)
            bundle.putString("name", name)
            bundle.putString("orientation", orientation)

            return bundle
        }
    }

    private val videoUrl by lazy {
        intent.getStringExtra("videoUrl")
    }

    private val name by lazy {
        intent.getStringExtra("name")
    }

    /**
     * If a caller passes an explicit null to getBundle, null is stored under the key, so the elvis
     * fallback still yields "1".
     */
    private val orientation: String by lazy {
        intent.getStringExtra("orientation") ?: "1"
    }

    override fun getViewBinding(): ActivitySingleVideoBinding {
        return ActivitySingleVideoBinding.inflate(layoutInflater)

    }

    override fun getViewModel(): Class<BaseViewModel<BaseModel>>? {
        return null
    }

    override fun initClick() {
        binding!!.back.setOnClickListener {
            finish()
        }
        binding!!.rightImg.setOnClickListener {

            // The dialog opens at the player's current speed, and the speed picked there is
            // applied to the same player.
            DialogUtil.mediaSpeedDialog(context, binding!!.asvCvv.currentSpeed(), object : DialogUtil.MediaSpeedClickListener {
                override fun onSpeed(speed: Float) {
                    binding?.asvCvv?.setSpeed(speed)
                }
            })

        }
    }

    override fun initModel() {
    }

    override fun initViewAndData() {

        binding?.asvCvv?.setFullViewVisibility(View.VISIBLE)
        name?.let {
            binding?.toolBarTitle?.text = it
        }


        videoUrl?.let {
            binding!!.asvCvv.setVideoPath(it)
        }

        binding!!.asvCvv.setFullViewVisibility(View.VISIBLE)
        // The player is always told it starts in portrait, whatever the device's actual
        // orientation, together with the launch orientation string.
        binding?.asvCvv?.onViewChange(Configuration.ORIENTATION_PORTRAIT, orientation)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && this.resources
                .configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            // Forcing portrait rotates the screen back, and once the device is held upright the
            // system chooses the orientation again. Returning true consumes Back so the activity
            // is not finished.
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding?.asvCvv?.unlockOrientationWhenUpright()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, while the binding still refers to it.
        binding?.asvCvv?.release()
        super.onDestroy()
    }

    /**
     * 横竖屏切换
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The changes are posted to run on a later pass of the UI thread's message queue rather
        // than directly inside this callback.
        binding?.root?.post {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setStatusBarColor(android.graphics.Color.TRANSPARENT)
                binding?.amvTopView?.visibility = View.GONE
                binding?.asvCvv?.setFullViewVisibility(View.GONE)

                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                binding?.asvCvv?.setFullViewVisibility(View.VISIBLE)
                binding?.amvTopView?.visibility = View.VISIBLE

                setStatusBarColor(Color.WHITE)
            }

            // This runs for every configuration change, including orientations that match neither
            // branch above.
            binding?.asvCvv?.onViewChange(newConfig.orientation, orientation)

        }

    }
}
