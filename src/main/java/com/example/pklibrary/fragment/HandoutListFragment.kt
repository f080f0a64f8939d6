/*
 * Shows one tab of list rows for handouts, materials or quizzes, picking the tab from the "name"
 * argument that getInstance stores and initIntent reads back. initModel subscribes only to the
 * shared MediaVideoViewModel LiveData that matches that name, and each emission goes through
 * initData to either the empty page or the adapter. The first three rows are open to everyone.
 * Later HandoutBean and Zl rows need VipUtils.hasPermissionAny, and later Video rows need
 * zlXcPower to be "1"; otherwise the user is sent to the applet whose id and link come from
 * xiaoCeData. The same zlXcPower value drives the lock icon on the "资料" tab and the Video row
 * labels on the "小测" tab.
 */
package com.example.pklibrary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.activity.JudgementQuestionActivity
import com.example.pklibrary.activity.PdfActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.HandoutBean
import com.example.pklibrary.bean.Video
import com.example.pklibrary.bean.Zl
import com.example.pklibrary.databinding.FragmentMediaListBinding
import com.example.pklibrary.databinding.ItemHandoutBinding
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.utils.WxUtil
import com.example.pklibrary.viewmodel.MediaVideoViewModel

class HandoutListFragment :
    BaseFragment<FragmentMediaListBinding, MediaVideoViewModel>() {
    private var name: String? = null

    override fun initIntent(arguments: Bundle) {
        super.initIntent(arguments)
        name = arguments.getString("name")
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMediaListBinding {
        return FragmentMediaListBinding.inflate(inflater, container, false)
    }

    override fun initViewAndData() {
        // Only initData or the errorMsg observer hides this dialog, so a name other than the three
        // handled in initModel leaves it showing.
        showDialogLoading()
        binding!!.fmlRv.layoutManager = LinearLayoutManager(requireContext())
        binding!!.fmlRv.adapter = adapter
    }

    private val adapter: HandoutAdapter by lazy { HandoutAdapter() }


    override fun initModel() {
        model.errorMsg.observe(this) {
            hideDialogLoading()
            showEmptyPager(it.msg)
        }
        // The "小测" and "资料" tabs unwrap a list from their bean, while "讲义" data is passed to
        // initData as it is; any other name observes nothing here.
        when (name) {
            "小测" -> {
                model.xiaoCeData.observe(this) {
                    initData(it?.videoList)
                }
            }
            "讲义" -> {
                model.handoutData.observe(this) {
                    initData(it)
                }
            }
            "资料" -> {
                model.ziLiaoData.observe(this) {
                    initData(it?.zlList)
                }
            }
        }
        // zlXcPower is observed only for the two tabs whose access depends on it.
        if (name == "资料" || name == "小测") {
            model.zlXcPower.observe(this) {
                if (name == "资料") {
                    // The lock shows for any value other than "1", including null.
                    binding?.fmlLockIv?.isVisible = it != "1"
                } else {
                    // Rebinding every row lets each Video row recompute its 练习 or 去解锁 label from
                    // the new power value.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun errorEvent(bean: BaseErrorBean) {
        // Errors tagged GET_ZI_LIAO_POWER are dropped here and never reach the base handler; every
        // other tag still does.
        when (bean.tag) {
            "GET_ZI_LIAO_POWER" -> {}
            else -> super.errorEvent(bean)
        }
    }


    private fun initData(list: List<Any>?) {
        hideDialogLoading()
        // Both null and empty lists lead to the same empty page, with the same text on every tab.
        if (list.isNullOrEmpty()) {
            showEmptyPager("暂无讲义")
        } else {
            restoreStatusPage()
            adapter.setData(list)
        }
    }

    override fun initClick() {
        binding!!.fmlLockIv.setOnClickListener {
            // The applet id and link are read from xiaoCeData on both tabs, and the !! throws if
            // that data has not arrived yet.
            val bean = model.xiaoCeData.value
            WxUtil.Applet(requireContext(), bean!!.appletId, bean.appletLink)
        }
    }

    override fun getViewModel(): Class<MediaVideoViewModel> =
        MediaVideoViewModel::class.java

    override fun useParentViewModel() = true

    inner class HandoutAdapter : BaseAdapter<ItemHandoutBinding>() {
        override fun initVH(binding: ItemHandoutBinding, holder: BaseViewHolder) {

            binding.ihBtn.setOnClickListener {

                // layoutPosition is read at click time, so the handler uses the row's current
                // item, not the item it was bound with.
                when (val data = mData[holder.layoutPosition]) {
                    is HandoutBean -> {//讲义

                        val bundle = PdfActivity.getBundle(data.pdfUrl, data.title)
                        // Rows 0 to 2 skip the check. At position 3, for example, hasPermissionAny
                        // must pass, and if it fails the click returns without navigating.
                        if (holder.layoutPosition > 2) if (!VipUtils.hasPermissionAny(activity!!)) {
                            return@setOnClickListener
                        }

                        readyGo(PdfActivity::class.java, bundle)

                    }
                    is Zl -> {//资料
                        val bundle = PdfActivity.getBundle(data.downLoadUrl, data.title)
                        if (holder.layoutPosition > 2) if (!VipUtils.hasPermissionAny(activity!!)) {
                            return@setOnClickListener
                        }
                        readyGo(PdfActivity::class.java, bundle)

                    }
                    is Video -> {
                        //小测是否权限
                        val zlXcPower = if (holder.layoutPosition < 3) "1" else model.zlXcPower.value
                        // appletBean is used only in the locked branch, where the !! requires
                        // xiaoCeData to be loaded.
                        val appletBean = model.xiaoCeData.value
                        val video = (mData[holder.layoutPosition]) as Video
                        //有权限直接弹出
                        if (zlXcPower != "1") {
                            //去小程序解锁
                            WxUtil.Applet(requireContext(), appletBean!!.appletId, appletBean.appletLink)
                        } else {
                            if (video.testLink.isNullOrEmpty()) {
                                //有试题直接练习
                                readyGo(
                                    JudgementQuestionActivity::class.java,
                                    JudgementQuestionActivity.getBundle(video.id.toString())
                                )
                            } else {
                                // A non-empty testLink opens in a web view instead of the in-app
                                // question screen.
                                startWebViewActivity(video.testLink)
                            }
                        }
                    }
                }
            }
        }

        override fun createViewBinding(parent: ViewGroup, viewType: Int): ItemHandoutBinding {
            return ItemHandoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val data = mData[position]
            //权限
            //一套直播课程3更免费
            val lawId = if (data is HandoutBean) data.lawId else ""
            // Only HandoutBean rows carry a lawId, and every other row type passes an empty one.
            val permissions = SharePreferencesUtil.getUserPermissions(requireContext(), lawId)
            // The free badge needs both conditions: no stored permissions for this lawId and a
            // position of 0, 1 or 2.
            if (permissions.isEmpty() && position < 3) {
                holder.binding.ikptFree.isVisible = true
            } else {
                holder.binding.ikptFree.isVisible = false
            }
            when (data) {
                is HandoutBean -> {
                    holder.binding.ihName.text = "配套讲义：${data.title}"
                    holder.binding.ihBtnIv.isVisible = false
                    holder.binding.ihBtnText.text = "查看"
                }
                is Zl -> {
                    holder.binding.ihName.text = "配套资料：${data.title}"
                    holder.binding.ihBtnText.text = "查看"
                    holder.binding.ihBtnIv.isVisible = false
                }
                is Video -> {
                    //权限处理
                    val zlXcPower = model.zlXcPower.value
                    holder.binding.ihName.text = "${data.zhangName}：${data.name}"
                    // This uses the same first-three rule as the click handler, so the label
                    // matches what a tap does. A null power on a later row shows 去解锁.
                    if ((if (position < 3) "1" else zlXcPower) == "1") {
                        holder.binding.ihBtnText.text = "练习"
                        holder.binding.ihBtnIv.isVisible = false
                    } else {
                        holder.binding.ihBtnText.text = "去解锁"
                        holder.binding.ihBtnIv.isVisible = true
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A null name is stored as given, and in that case initModel attaches no list observer.
         */
        fun getInstance(name: String?): HandoutListFragment {
            val fragment = HandoutListFragment()
            val bundle = Bundle()
            bundle.putString("name", name)
            fragment.arguments = bundle
            return fragment
        }
    }
}
