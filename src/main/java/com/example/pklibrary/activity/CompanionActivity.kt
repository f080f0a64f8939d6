/*
 * Lets the user describe a reading companion, generate an image from it, and then either save that
 * image as the avatar background or restore the default. A click on tvOperate starts generation
 * through the view model, or polls the task again while a task id is held. The view model answers
 * through separate LiveData streams observed in initModel. The task id sits in the companion
 * object, shared by every instance, so reopening the screen resumes the same task. Saving or
 * resetting posts an AvatarEvent on the EventBus.
 */
package com.example.pklibrary.activity

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.Event.AvatarEvent
import com.example.pklibrary.databinding.ActivityCompanionBinding
import com.example.pklibrary.utils.CommonSp
import com.example.pklibrary.utils.ToastUtils
import com.example.pklibrary.viewmodel.CompanionViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.greenrobot.eventbus.EventBus

class CompanionActivity : BaseActivity<ActivityCompanionBinding, CompanionViewModel>() {

    companion object {
        /**
         * Id of the generation task still running; empty means none, and every pending-work check
         * in this class tests it for emptiness.
         */
        var taskId = ""
    }

    /**
     * URL of the last generated image; it stays null until generateLiveData delivers one, and the
     * preview and save clicks do nothing while it is null.
     */
    private var generateUrl: String? = null
    private val imageList = ArrayList<LocalMedia>()

    override fun getViewBinding(): ActivityCompanionBinding {
        return ActivityCompanionBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<CompanionViewModel> {
        return CompanionViewModel::class.java
    }

    override fun initViewAndData() {
        setTitle("我的伴读")
        val bgUrl = CommonSp.getAvatarBg()
        if (!TextUtils.isEmpty(bgUrl)) {
            Glide.with(this).load(bgUrl).into(binding.imgCurrent)
        }
        // Resumes a task left pending by an earlier visit, so its result is fetched without
        // another click.
        if (!TextUtils.isEmpty(CompanionActivity.taskId)) {
            model.getCompanion(CompanionActivity.taskId)
        }
        binding.tvOperate.text = if (TextUtils.isEmpty(CompanionActivity.taskId)) "立即生成" else "正在生成"
    }

    override fun initModel() {
        // Generation finished: clearing taskId resets the button label, so the next click submits
        // a new description.
        model.generateLiveData.observe(this) {
            hideDialogLoading()
            generateUrl = it
            CompanionActivity.taskId = ""
            binding.tvOperate.text = "立即生成"
            Glide.with(this).load(generateUrl).into(binding.imgNew)
        }
        // Storing the reported id makes later clicks poll this task instead of starting another.
        model.taskLiveData.observe(this) {
            binding.tvOperate.text = "正在生成"
            CompanionActivity.taskId = it
        }
        // The saved URL becomes the stored background that initViewAndData and the current-image
        // click read back.
        model.saveLiveData.observe(this) {
            hideDialogLoading()
            CommonSp.setAvatarBg(it)
            ToastUtils.showShortToast(this, "保存成功")
            EventBus.getDefault().post(AvatarEvent(0))
        }
        model.resetLiveData.observe(this) {
            hideDialogLoading()
            EventBus.getDefault().post(AvatarEvent(0))
            ToastUtils.showShortToast(this, "恢复默认成功")
            finish()
        }
        model.errorMsg.observe(this) {
            hideDialogLoading()
            ToastUtils.showShortToast(PkApplication.instance!!, it.msg)
        }
    }

    override fun initClick() {
        binding.tvOperate.setOnClickListener {
            // While a task is pending, the click only re-queries it, so no second generation
            // overlaps it; an empty description is rejected before any request.
            if (!TextUtils.isEmpty(CompanionActivity.taskId)) {
                ToastUtils.showShortToast(this, "当前有正在进行的生成任务，请稍后再试~")
                showDialogLoading()
                model.getCompanion(CompanionActivity.taskId)
            } else {
                val desc = binding.edit.text.toString()
                if (!TextUtils.isEmpty(desc)) {
                    showDialogLoading()
                    model.generateCompanion(desc)
                } else {
                    ToastUtils.showShortToast(this, "请输入伴读描述~")
                }
            }
        }
        binding.imgCurrent.setOnClickListener {
            val bgUrl = CommonSp.getAvatarBg()
            if (!TextUtils.isEmpty(bgUrl)) {
                previewImage(bgUrl)
            }
        }
        binding.imgNew.setOnClickListener {
            generateUrl?.let { it1 -> previewImage(it1) }
        }
        binding.tvNew.setOnClickListener {
            generateUrl?.let { showDialogLoading(); model.saveData(it) }
        }

        binding.tvReset.setOnClickListener {
            showDialogLoading()
            model.reset()
        }
    }

    /**
     * Clears the reused list first, so the preview holds just this one image at index 0.
     */
    fun previewImage(url: String) {
        imageList.clear()
        val localMedia = LocalMedia()
        localMedia.path = url
        imageList.add(localMedia)
        PictureSelector.create(this).themeStyle(R.style.picture_Sina_style).openExternalPreview(0, imageList)
    }
}
