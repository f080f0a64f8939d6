/*
 * Runs the invitation screen. getData starts three model requests, and LiveData observers use the
 * results to fill the invitee list, the invite code and progress bar, and the rules text. The info
 * observer stores the invite code and reward status in fields that the click handlers read later.
 * Binding a phone number refreshes everything once the bind result arrives. An open result moves
 * on to the result screen. Only the list result or an error dismisses the loading dialog started
 * by getData.
 */
package com.example.pklibrary.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.AcquireBean
import com.example.pklibrary.databinding.ActivityAcquireNewBinding
import com.example.pklibrary.utils.ToastUtils
import com.example.pklibrary.utils.dialog.Dialog
import com.example.pklibrary.viewmodel.AcquireViewModel
import java.text.SimpleDateFormat
import java.util.Date

class AcquireNewActivity : BaseActivity<ActivityAcquireNewBinding, AcquireViewModel>() {

    private lateinit var adapter: AcquireAdapter
    /**
     * Stays null until the rules result arrives; the rules button ignores taps while it is null or
     * empty.
     */
    private var rulerStr: String? = null
    /**
     * Starts at "0" so the claim button does nothing until an info result reports "1".
     */
    private var acquireStatus = "0"
    /**
     * Assigned only by the info observer, so the share and copy handlers check isInitialized
     * before using it.
     */
    private lateinit var code: String

    override fun getViewBinding(): ActivityAcquireNewBinding {
        return ActivityAcquireNewBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        setTitle("邀请活动")
        // Starts with no data, so the empty view shows until the first list result calls
        // setNewData.
        adapter = AcquireAdapter(null)
        adapter.setEmptyView(getEmptyView())
        binding.recycler.adapter = adapter
        binding.recycler.isNestedScrollingEnabled = false
        getData()
    }

    private fun getEmptyView(): View {
        val view: View = View.inflate(this, R.layout.adapter_empty, null)
        val textView = view.findViewById<TextView>(R.id.tv_msg)
        val imageView = view.findViewById<ImageView>(R.id.img)
        textView.text = "暂无记录,快去邀请好友吧！"
        imageView.setImageResource(R.mipmap.log_empty_icon)
        return view
    }

    /**
     * Every call shows the loading dialog, including the refresh after a phone bind; the list or
     * error observer hides it.
     */
    fun getData() {
        showDialogLoading()
        model.acquireList()
        model.acquireInfo()
        model.getRulerInfo()
    }

    override fun initModel() {
        val acquireListLiveData = model.acquireListLiveData
        acquireListLiveData.observe(this) {
            hideDialogLoading()
            adapter.setNewData(it)
        }

        val infoLiveData = model.infoLiveData
        infoLiveData.observe(this) {
            // targetCount sets the progress maximum and invitedCount the progress value, so 3
            // invited out of 10 fills three tenths of the bar.
            val invitedCount = it["invitedCount"]
            val targetCount = it["targetCount"]
            // A missing inviteCode becomes an empty string, so share and copy then pass an empty
            // code.
            code = it["inviteCode"] ?: ""
            binding.tvCode.text = "我的邀请码：$code"
            // toString turns a missing rewardStatus into "null", which the checks treat the same
            // as any value other than "1".
            acquireStatus = it["rewardStatus"].toString()
            targetCount?.let {
                binding.tvMax.text = "总人数：$targetCount"
                binding.progress.max = targetCount.toInt()
            }
            invitedCount?.let {
                binding.tvNum.text = "已邀人数：$invitedCount"
                binding.progress.progress = invitedCount.toInt()
            }
            // The text colour marks whether claiming is currently allowed; the tap handler checks
            // the same status value.
            if (acquireStatus == "1") {
                binding.tvGet.setTextColor(Color.parseColor("#6c6cff"))
            } else {
                binding.tvGet.setTextColor(Color.parseColor("#aaaaaa"))
            }
        }

        val bindLiveData = model.bindLiveData
        bindLiveData.observe(this) {
            ToastUtils.showShortToast(this, it)
            // Reloads the list, counts and status so a new binding shows up without leaving the
            // screen.
            getData()
        }

        val openLiveData = model.openLiveData
        openLiveData.observe(this) {
            readyGo(AcquireNewResultActivity::class.java, null, true, false)
        }

        val rulerLiveData = model.rulerLiveData
        rulerLiveData.observe(this) {
            rulerStr = it
        }

        val errorMsg = model.errorMsg
        errorMsg.observe(this) {
            hideDialogLoading()
            ToastUtils.showShortToast(this, it!!.msg)
        }
    }

    override fun initClick() {
        binding.tvBind.setOnClickListener(View.OnClickListener {
            // 11-digit mobile number starting with 1
            if (!binding.edit.text.toString().matches("^1\\d{10}$".toRegex())) {
                // Uses the application instance rather than the activity as the toast context.
                ToastUtils.showShortToast(PkApplication.instance!!, "手机号格式错误")
                return@OnClickListener
            }
            model.bindPhone(binding.edit.text.toString())
        })

        binding.tvGet.setOnClickListener(View.OnClickListener {
            // Taps are ignored unless the last info result set status "1"; acquirePermission's
            // result arrives through openLiveData.
            if (acquireStatus == "1") {
                model.acquirePermission()
            }
        })

        binding.tvRuler.setOnClickListener(View.OnClickListener {
            if (!rulerStr.isNullOrEmpty()){
                Dialog.Builder(supportFragmentManager)
                    .setLayoutRes(R.layout.dialog_acquire_new_ruler)
                    .setScreenWidthAspect(0.8f).setGravity(Gravity.CENTER)
                    .setOnBindViewListener {
                        it.setText(R.id.tv_content,rulerStr)
                    }.create().show()
            }
        })

        binding.tvShare.setOnClickListener(View.OnClickListener {
            // Ignores taps that come before the first info result has set the code.
            if (!::code.isInitialized) return@OnClickListener
            val bundle = Bundle()
            bundle.putString("code", code)
            readyGo(AcquireShareActivity::class.java, bundle)
        })

        binding.tvCode.setOnClickListener {
            if (::code.isInitialized) copyStr(code)
        }
    }

    override fun getViewModel(): Class<AcquireViewModel> {
        return AcquireViewModel::class.java
    }

    inner class AcquireAdapter(list: MutableList<AcquireBean>?) : BaseQuickAdapter<AcquireBean, BaseViewHolder>(R.layout.activity_acquire_new_item, list) {
        override fun convert(holder: BaseViewHolder, bean: AcquireBean) {
            // Whether ll_top is shown depends only on whether this row is the first in the list.
            holder.setGone(R.id.ll_top, holder.layoutPosition == 0)
            holder.setText(R.id.tv_name, bean.ncName)
            holder.setText(R.id.tv_time, bean.registerTime)
            val imageView = holder.getView<ImageView>(R.id.img_user)
            // Falls back to head_replace when the avatar fails to load.
            Glide.with(this@AcquireNewActivity).load(bean.loadImage).error(R.mipmap.head_replace).into(imageView)
        }

        private fun formatTime(time: String?): String {
            return if (time.isNullOrEmpty()) "" else SimpleDateFormat("yyyy-MM-dd").format(Date(time.toLong()))
        }
    }
}
