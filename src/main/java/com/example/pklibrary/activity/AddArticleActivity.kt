/*
 * Provides a screen for writing and submitting either an article or a mood post, picked by the
 * type string passed in the launching intent. The chosen type decides whether a title field shows,
 * which length rules apply and which type code is sent. A horizontal list shows up to three picked
 * images plus an add tile; image picking and preview are delegated to PictureSelector after camera
 * and storage permissions are granted. On submit, the content is checked, a loading dialog shows
 * and the view model's submit call runs; the activity closes when the view model's result LiveData
 * emits.
 */
package com.example.pklibrary.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.ArticleSubmitBean
import com.example.pklibrary.databinding.ActivityAddArticleBinding
import com.example.pklibrary.databinding.MineQaServiceAskImgSelectBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.GlideUtils
import com.example.pklibrary.utils.ItemDecorationRight
import com.example.pklibrary.viewmodel.AddArticleActivityViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

/**
 * 发表文章的界面
 */
class AddArticleActivity : BaseActivity<ActivityAddArticleBinding, AddArticleActivityViewModel>() {
    private var pagerType: String? = null //文章的分类
    /**
     * Shares selectImages with the activity, so every change to that list must be followed by a
     * notify call on this adapter.
     */
    private val pictureAdapter = PictureAdapter()
    /**
     * Holds the picked images in display order; the adapter reads it by position, and it is also
     * the list sent on submit.
     */
    private val selectImages = ArrayList<LocalMedia>(3)
    /**
     * Used both to style the gallery picker and the image preview, so both screens look the same.
     */
    private val themeId = R.style.picture_Sina_style

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // Must run before initViewAndData and initClick, which both compare this value against
        // typeList[0].
        pagerType = intent.getStringExtra(TYPE)
    }

    override fun getViewBinding(): ActivityAddArticleBinding =
        ActivityAddArticleBinding.inflate(layoutInflater)

    override fun initViewAndData() {
        // Any value other than typeList[0], including null, takes the mood branch.
        if (pagerType == typeList[0]) {
            //发表文章的界面
            setTitle("发布文章")
            binding!!.aaaTitle.visibility = View.VISIBLE
            // Replaces every "20" in the layout's hint text with "50" in article mode only.
            binding!!.aaaContent.hint = binding!!.aaaContent.hint.toString().replace("20", "50")
        } else {
            setTitle("发表心情")
            binding!!.aaaTitle.visibility = View.GONE
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding!!.aaaImgList.layoutManager = layoutManager
        binding!!.aaaImgList.addItemDecoration(
            ItemDecorationRight(
                DensityUtil.dp2px(
                    context,
                    18f
                )
            )
        )
        binding!!.aaaImgList.adapter = pictureAdapter
    }

    override fun initModel() {
        // Any emitted value is treated as success: the loading dialog shown in the submit click is
        // dismissed and the screen closes.
        model.result.observe(this, Observer {
            hideDialogLoading()
            showToast("发布成功")
            finish()
        })
    }

    override fun getViewModel(): Class<AddArticleActivityViewModel> =
        AddArticleActivityViewModel::class.java

    /**
     * 获取提示信息
     */
    private fun getTipsText(contentLength: Int): String {
        // Returns an empty string when the input passes, and the first failing rule's message
        // otherwise; the order of the when branches sets which message wins.
        return if (pagerType == typeList[0]) {
            val length = binding?.aaaTitle?.text
            when {
                length.isNullOrEmpty() -> "请输入内容标题"
                contentLength < 50 -> "字数不足50"
                contentLength > 2000 -> "字数超出"
                else -> ""
            }
        } else {
            when {
                contentLength > 200 -> "字数超出"
                // A mood may have empty text when at least one image is picked, e.g. 0 characters
                // and 1 image passes.
                contentLength == 0 && selectImages.size == 0 -> "内容不能为空"
                else -> ""
            }
        }
    }

    override fun initClick() {
        setToolBarRightTv("提交", "#217ff3") {
            //点击提交按钮
            val content = binding?.aaaContent?.text?.toString() ?: ""
            val tipsText: String = getTipsText(content.length)
            if (tipsText.isNotEmpty()) {
                showToast(tipsText)
                return@setToolBarRightTv
            }
            showDialogLoading()
            val title: String = binding?.aaaTitle?.text?.toString() ?: ""
            // Sends "1" or "2" as the type code, the title (empty in mood mode since the field is
            // hidden) and the current image list.
            model.submit(ArticleSubmitBean(getPagerTypeValue(), title, content, null, selectImages))
        }

        val number: Int =
            if (pagerType == typeList[0]) 3000 else 200
        binding?.aaaNumber?.text = "0/$number"
        binding!!.aaaContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding?.aaaNumber?.text = "${s?.length ?: 0}/$number"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Maps the display type to the code sent to the server; an unknown type yields an empty
     * string.
     */
    private fun getPagerTypeValue(): String {
        return when (pagerType) {
            typeList[0] -> "1"
            typeList[1] -> "2"
            else -> ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled picks and results for other request codes, leaving the current
        // selection unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectImages.clear()
            // The new pick replaces the whole selection rather than adding to it, so the list
            // never grows past the picker's maximum of three.
            selectImages.addAll(PictureSelector.obtainMultipleResult(data))
            // Posting defers the full refresh to the list's message queue instead of running it
            // inside the result callback.
            binding!!.aaaImgList.post(Runnable {
                pictureAdapter.notifyDataSetChanged()
            })
        }
    }

    /**
     * Shows one tile per picked image and, while fewer than three are picked, one extra add tile
     * at the end.
     */
    inner class PictureAdapter : RecyclerView.Adapter<PictureAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: MineQaServiceAskImgSelectBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                binding.askQuestionImg.setOnClickListener {
                    //点击选择照片
                    this@AddArticleActivity.startRequestPermissions(
                        content = "为了能正常发布文章或心情，我们需要您授予使用相机、访问相册以及访问本地数据的权限。",
                        permissions = arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) { result ->
                        for (value in result.values) {
                            // A single denied permission stops the flow with a toast; the picker
                            // only opens when all requested permissions are granted.
                            if (!value) {
                                showToast("为了能正常发布文章或心情，我们需要您授予使用相机、访问相册以及访问本地数据的权限。")
                                return@startRequestPermissions
                            }
                        }
                        // The delete icon is hidden only on the add tile, so its visibility tells
                        // which kind of tile was tapped.
                        if (binding.askQuestionImgDelete.visibility == View.GONE) {
                            val maxSelectNum = 3
                            //打开相册选择图片
                            PictureSelector.create(this@AddArticleActivity).openGallery(
                                PictureMimeType.ofImage()
                            )
                                .imageEngine(GlideUtils)
                                .theme(themeId)
                                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                                .minSelectNum(1)// 最小选择数量
                                .imageSpanCount(3)// 每行显示个数
                                .selectionMode(PictureConfig.MULTIPLE)// 多选
                                .previewImage(true)// 是否可预览图片
                                .isCamera(true)// 是否显示拍照按钮
                                .isZoomAnim(true)// 图片列表点击缩放效果
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(PictureConfig.CHOOSE_REQUEST)
                        } else {
                            //查看图片
                            //启动预览界面
                            PictureSelector.create(this@AddArticleActivity)
                                .themeStyle(themeId)
                                .openExternalPreview(layoutPosition, selectImages)
                        }
                    }
                }

                //删除图片
                binding.askQuestionImgDelete.setOnClickListener {
                    // layoutPosition is the tile's current index, which matches its index in
                    // selectImages because image tiles come first.
                    selectImages.removeAt(layoutPosition)
                    notifyItemRemoved(layoutPosition)
                    // From 3 images down to 2, the add tile comes back at the end.
                    if (selectImages.size == 2) notifyItemInserted(2)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                MineQaServiceAskImgSelectBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Uses the index error to detect the add tile: with 2 images, position 2 reads past
            // the list and falls into the catch.
            try {
                //显示图片
                val localMedia = selectImages[position]
                Glide.with(context)
                    .load(localMedia.path)
                    .into(holder.binding.askQuestionImg)
                holder.binding.askQuestionImgDelete.visibility = View.VISIBLE
            } catch (e: IndexOutOfBoundsException) {
                //超出已选图片范围,显示添加图标
                Glide.with(context)
                    .load(R.mipmap.add_img)
                    .into(holder.binding.askQuestionImg)
                // Hiding the delete icon here also marks the tile as the add tile for the click
                // handler.
                holder.binding.askQuestionImgDelete.visibility = View.GONE
            }

        }

        /**
         * Adds one slot for the add tile while under three images: 0 gives 1, 2 gives 3, and 3
         * gives 3 with no add tile.
         */
        override fun getItemCount(): Int {
            var size = selectImages.size
            if (size < 3) size += 1
            return size
        }
    }

    companion object {
        /**
         * Builds extras for launching this screen; pass one of the typeList values so initIntent
         * picks a known mode.
         */
        fun getBundle(type: String): Bundle {
            val bundle = Bundle()
            bundle.putString(TYPE, type)
            return bundle
        }

        /**
         * Index 0 selects article mode and index 1 mood mode; these strings are compared against
         * the intent extra and mapped to codes "1" and "2".
         */
        val typeList = arrayOf("文章", "心情")
        const val TYPE = "pagerType"
    }
}
