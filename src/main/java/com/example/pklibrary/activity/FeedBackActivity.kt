/*
 * Collects a feedback message, a category code and up to three images, then hands them to the view
 * model for submission. The companion builders put extras under the same keys that initIntent
 * reads into requestBean, and a missing or empty code becomes "other". initViewAndData hides the
 * category radio row for content-bound codes and sets up the image strip. The radio group, the
 * picker result and the text field each fill parts of requestBean. Tapping submit shows a loading
 * dialog and calls the model, and the userInfo observer in initModel hides it, shows a toast and
 * closes the screen.
 */
package com.example.pklibrary.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.FeekBackBean
import com.example.pklibrary.databinding.ActivityFeedBackBinding
import com.example.pklibrary.databinding.MineQaServiceAskImgSelectBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.GlideUtils
import com.example.pklibrary.utils.ItemDecorationRight
import com.example.pklibrary.viewmodel.FeedbackActivityViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class FeedBackActivity : BaseActivity<ActivityFeedBackBinding, FeedbackActivityViewModel>() {

    companion object {
        // other 其他，suggestion 意见建议，complaint 投诉，failure 故障反馈，expand 拓展，video视频 ，handout 讲义，exercise 练习

        /**
         * @param zhishiId 知识点id
         * @param questionId 题目id
         * @param ztType 请求类型
         */
        fun getExerciseBundle(zhishiId: String, questionId: String, ztType: String?): Bundle {
            // The keys written here must match the names initIntent reads. A null ztType is stored
            // as an empty string, so it reaches requestBean.source as "" and not null.
            val bundle = Bundle()
            bundle.putString("code", "exercise")
            bundle.putString("zhishiId", zhishiId)
            bundle.putString("questionId", questionId)
            bundle.putString("ztType", ztType ?: "")
            return bundle
        }


        /**
         * @param zhishiId 知识点id
         * @param questionId 题目id
         * @param ztType 请求类型
         */
        fun getExpandBundle(zhishiId: String, questionId: String, ztType: String?): Bundle {
            val bundle = Bundle()
            bundle.putString("code", "expand")
            bundle.putString("zhishiId", zhishiId)
            bundle.putString("questionId", questionId)
            bundle.putString("ztType", ztType ?: "")
            return bundle
        }

        /**
         * @param zhishiId 知识点id
         */
        fun getVideoBundle(zhishiId: String): Bundle {
            // No questionId or ztType is written, so initIntent reads both as null and requestBean
            // gets null for questionId and source.
            val bundle = Bundle()
            bundle.putString("code", "video")
            bundle.putString("zhishiId", zhishiId)
            return bundle
        }

        /**
         * 讲义跳转
         * @param zhishiId 知识点id
         * @param ztType 请求类型
         */
        fun getHandoutBundle(zhishiId: String, ztType: String?): Bundle {
            val bundle = Bundle()
            bundle.putString("code", "handout")
            bundle.putString("zhishiId", zhishiId)
            bundle.putString("ztType", ztType ?: "")
            return bundle
        }

        /**
         * 背
         * @param zhishiId 知识点id
         * @param ztType 请求类型
         */
        fun getReciteBundle(zhishiId: String, ztType: String?): Bundle {
            // "recite" is not among the codes matched in initViewAndData, so this bundle falls
            // into the else branch and the category radio row stays visible.
            val bundle = Bundle()
            bundle.putString("code", "recite")
            bundle.putString("zhishiId", zhishiId)
            bundle.putString("ztType", ztType ?: "")
            return bundle
        }
    }


    /**
     * These are filled from the launch intent in initIntent and copied into requestBean there.
     * Later changes go to requestBean, not to these fields.
     */
    private var code: String? = null
    private var zhishiId: String? = null
    private var questionId: String? = null
    private var ztType: String? = null

    var show = false


    /**
     * This single instance gathers the whole submission: the intent values, the radio choice, the
     * trimmed text and the image list. Its code can be overwritten by the radio listener after
     * initIntent sets it.
     */
    private val requestBean = FeekBackBean()

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        code = intent.getStringExtra("code")
        zhishiId = intent.getStringExtra("zhishiId")
        questionId = intent.getStringExtra("questionId")
        ztType = intent.getStringExtra("ztType")


        if (code.isNullOrEmpty()) {
            code = "other"
        }
        requestBean.code = code
        requestBean.zhishiId = zhishiId
        requestBean.questionId = questionId
        requestBean.source = ztType
    }

    override fun getViewBinding(): ActivityFeedBackBinding = ActivityFeedBackBinding.inflate(layoutInflater)

    override fun initViewAndData() {
        setTitle("联系我们")

        if (code.isNullOrEmpty()) {
            binding!!.afbLlTop.visibility = View.GONE
        }

        // The decision is based on requestBean.code, which initIntent has already defaulted. For
        // example, getVideoBundle gives "video", so the row is hidden. An intent with no code
        // becomes "other", so the row is shown. Both branches set up the adapter.
        when (requestBean.code) {
            "expand", "video", "handout", "exercise" -> {
                binding!!.afbLlTop.visibility = View.GONE
                initAdapter()
            }
            else -> {

                binding!!.afbLlTop.visibility = View.VISIBLE
                initAdapter()
            }
        }

    }


    /**
     * This sets up a horizontal strip with an 18dp right-side spacing decoration per item and
     * attaches the shared pictureAdapter.
     */
    private fun initAdapter() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        binding!!.aaaImgList.layoutManager = layoutManager

        binding!!.aaaImgList.addItemDecoration(ItemDecorationRight(DensityUtil.dp2px(context, 18F)))

        binding!!.aaaImgList.adapter = pictureAdapter
    }


    /**
     * Property initializers run when the activity is constructed, so this is already set when
     * initAdapter uses it, even though it is declared further down.
     */
    private val pictureAdapter = PictureAdapter()

    /**
     * This list is shared by the adapter, the picker result handler and requestBean. The 3 is only
     * the initial capacity. The three-image limit comes from maxSelectNum(3) and getItemCount.
     */
    private val selectImages = ArrayList<LocalMedia>(3)

    private val themeId = R.style.picture_Sina_style

    inner class PictureAdapter : RecyclerView.Adapter<PictureAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: MineQaServiceAskImgSelectBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                // Each tap first asks for camera and storage permission. If any entry in the
                // result map is false, a toast is shown and nothing opens.
                binding.askQuestionImg.setOnClickListener {

                    this@FeedBackActivity.startRequestPermissions(
                            content = "为了能正常上传图片，我们需要您授予使用相机、访问相册以及访问本地数据的权限。",
                            permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            callback = ActivityResultCallback<Map<String, Boolean>> { isGrantedMap ->
                                for (granted in isGrantedMap.values) {
                                    if (!granted) {
                                        showToast("为了能正常上传图片，我们需要您授予使用相机、访问相册以及访问本地数据的权限。")
                                        return@ActivityResultCallback
                                    }
                                }
                                // A hidden delete badge marks this cell as the add slot, so the
                                // gallery opens. Otherwise the cell holds an image, and a preview
                                // of the selected list opens at this cell's position.
                                if (binding.askQuestionImgDelete.visibility == View.GONE) {
                                    PictureSelector.create(this@FeedBackActivity)
                                            .openGallery(PictureMimeType.ofImage())// 图片
                                            .imageEngine(GlideUtils)
                                            .theme(themeId)// 主题样式设置
                                            .maxSelectNum(3)// 最大图片选择数量 int
                                            .minSelectNum(1)// 最小选择数量 int
                                            .imageSpanCount(3)// 每行显示个数 int
                                            .selectionMode(PictureConfig.MULTIPLE)// 多选
                                            .previewImage(true)// 是否可预览图片 true or false
                                            .isCamera(true)// 是否显示拍照按钮 true or false
                                            .isZoomAnim(true)// 图片列表点击 缩放效果
                                            .minimumCompressSize(100)// 小于100kb的图片不压缩 int
                                            .forResult(PictureConfig.CHOOSE_REQUEST) //结果回调onActivityResult code
                                } else {
                                    PictureSelector.create(this@FeedBackActivity)
                                            .themeStyle(themeId) // xml设置主题  styleId
                                            .openExternalPreview(layoutPosition, selectImages)
                                }
                            })


                }

                binding.askQuestionImgDelete.setOnClickListener {  //删除图片
                    // The image at this cell's current layout position is removed from the shared
                    // list, and only that row is notified.
                    selectImages.removeAt(layoutPosition)
                    notifyItemRemoved(layoutPosition)
                    // From 3 images down to 2, the add slot comes back at the end.
                    if (selectImages.size == 2) notifyItemInserted(2)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(MineQaServiceAskImgSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Positions past the end of selectImages throw here, and the catch draws the add slot
            // instead. For example, with two images the count is 3, so position 2 throws and shows
            // the add icon with the delete badge hidden.
            try {
                Glide.with(context).load(selectImages[position].path).into(holder.binding.askQuestionImg)
                holder.binding.askQuestionImgDelete.visibility = View.VISIBLE
            } catch (e: IndexOutOfBoundsException) {
                // 以放入add_img 图标不变
                Glide.with(context).load(R.mipmap.add_img).into(holder.binding.askQuestionImg)
                holder.binding.askQuestionImgDelete.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int {
            val size = selectImages.size
            // One extra cell is added as the add slot while fewer than three images are selected.
            // Zero images gives 1 cell, two give 3, and three give 3 with no add slot.
            return if (size < 3)
                size + 1
            else
                size  //RecyclerView 不显示第4张图片
        }

    }


    override fun initModel() {

        // Any value emitted here ends the submit flow: the loading dialog is hidden, the value
        // itself is shown as the toast text, and the activity finishes.
        model.userInfo.observe(this@FeedBackActivity) {
            hideDialogLoading()
            showToast(it)
            finish()
        }

    }
    

    override fun initClick() {

        // 右上角 textView 提交
        setToolBarRightTv("提交", Color.parseColor("#217ff3")) {

                // The emptiness check runs on the raw text. Trimming happens only when the content
                // is stored below.
                val fbString = binding!!.afbEt.text
                if (fbString.isNullOrEmpty()) {
                    "您还没有填写内容".show()
                    return@setToolBarRightTv
                }
                showDialogLoading()
                requestBean.content = fbString.trim().toString()
                // This assigns the same list the adapter uses, not a snapshot of it.
                requestBean.selectImages = selectImages
                model.submitSuggestion(requestBean)

        }

        // A selection overwrites the code taken from the intent. For the content codes the row is
        // hidden in initViewAndData, so their code stays as passed in.
        binding!!.afbRbParent.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.afb_rb_1 -> {//意见建议 suggestion
                    requestBean.code = "suggestion"
                }
                R.id.afb_rb_2 -> {//投诉 complaint
                    requestBean.code = "complaint"
                }
                R.id.afb_rb_3 -> {//故障反馈 failure
                    requestBean.code = "failure"
                }
                R.id.afb_rb_4 -> {//其他 other
                    requestBean.code = "other"
                }
            }
        }


        // 字数统计，超过500字截断
        binding!!.afbEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = if (s == null) 0 else {
                    s.length
                }
                // The counter shows the current length against the 500 limit, for example
                // "120/500".
                binding?.afbZs?.text = "$length/500"

                // When the text goes over 500 characters, it is replaced with its first 500. That
                // setText fires this listener again with a length of 500, which updates the
                // counter to "500/500" and does not truncate again.
                if (length > 500) {
                    binding?.afbEt?.setText(s?.subSequence(0, 500)?.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the picker's CHOOSE_REQUEST is handled. Any other request
        // code or a cancelled pick leaves the current images unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectImages.clear()
            // The new selection replaces the old one instead of being appended, and the picker
            // itself limits it to three images.
            selectImages.addAll(PictureSelector.obtainMultipleResult(data))
            // The refresh is posted to the list view's message queue, so it runs after the current
            // callback returns.
            binding!!.aaaImgList.post {
                pictureAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * The base activity uses this class to obtain the model that initModel and the submit click
     * use.
     */
    override fun getViewModel(): Class<FeedbackActivityViewModel> = FeedbackActivityViewModel::class.java
}
