/*
 * Searches a user's records by phone number and lists them grouped by record type. A tap on the
 * search button checks the phone field, shows a loading dialog and asks UserActivityViewModel for
 * the records. The userVipRecord observer then hides the dialog and either shows an empty page or
 * hands the grouped data to CumAdapter. Each outer row is one group list, and the type of its
 * first element picks the row's title. A nested CumChildAdapter renders that group's records
 * through five optional text slots, and errors show an empty page whose retry repeats the search.
 */
package com.example.pklibrary.activity

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.Bmxx
import com.example.pklibrary.bean.MobileUpdate
import com.example.pklibrary.bean.PkOrder
import com.example.pklibrary.bean.Tfxx
import com.example.pklibrary.bean.UserLogoff
import com.example.pklibrary.bean.UserRole
import com.example.pklibrary.databinding.ActivityCxqxBinding
import com.example.pklibrary.databinding.ItemCumBinding
import com.example.pklibrary.databinding.ItemCumChildBinding
import com.example.pklibrary.utils.DateUtils
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.ItemDecorationTop
import com.example.pklibrary.utils.PhoneRegular
import com.example.pklibrary.viewmodel.UserActivityViewModel

/**
 * Looks up a user's records by phone number.
 */
class SearchUserMessageActivity :
    BaseActivity<ActivityCxqxBinding, UserActivityViewModel>() {
    /**
     * Created on first use in initViewAndData and kept for the activity's life, so each later
     * search result is passed to this same instance through setData.
     */
    private val adapter by lazy {
        CumAdapter()
    }

    override fun getViewBinding(): ActivityCxqxBinding {
        return ActivityCxqxBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        setTitle("用户信息")
        getBinding()!!.acRv.layoutManager = LinearLayoutManager(context)
        // Groups are spaced 12dp apart, while the child rows inside each group use 1dp spacing.
        getBinding()!!.acRv.addItemDecoration(
            ItemDecorationTop(
                DensityUtil.dp2px(
                    context,
                    12f
                )
            )
        )
        getBinding()!!.acRv.adapter = adapter
    }

    override fun initModel() {
        getModel().userVipRecord.observe(this) {
            hideDialogLoading()
            // A null result and an empty list are treated the same: the empty page is shown and
            // setData is not called. Because of this, the force-unwrap in the else branch only
            // runs on a non-null value.
            if (it?.getAdapterData().isNullOrEmpty()) {
                getBinding()?.acRv?.let { it1 -> showEmptyPager(it1, "暂无记录") }
            } else {
                adapter.setData(it!!.getAdapterData())
            }
        }
    }

    override fun errorEvent(bean: BaseErrorBean) {
        super.errorEvent(bean)
        // The empty page shows the server message when there is one, or a default text otherwise.
        // Its retry action reruns queryPermissions, which rereads the phone field, so an edited
        // number is used.
        getBinding()?.acRv?.let { it ->
            showEmptyPager(it, bean.msg ?: "暂无记录") {
                queryPermissions()
            }
        }
    }

    override fun initClick() {
        getBinding()!!.acCxqx.setOnClickListener {
            queryPermissions()
        }
    }

    /**
     * The checks run in order and stop at the first failure: empty input, then fewer than 11
     * characters, then PhoneRegular.isMobileExact. A 10-character entry gets the format toast
     * without reaching the exact-mobile check. Only input that passes all three checks shows the
     * loading dialog and is sent to the view model as a string.
     */
    private fun queryPermissions() {
        val p = getBinding()?.acPhone?.text
        if (p.isNullOrEmpty()) {
            showToast("请输入正确的手机号")
        } else if (p.length < 11) {
            showToast(resources.getString(R.string.login_phone_format))
        } else {
            if (!PhoneRegular.isMobileExact(p, context)) {
                showToast(resources.getString(R.string.login_phone_format))
            } else {
                showDialogLoading()
                getModel().getUserVipRecordData(p.toString())
            }
        }
    }

    override fun getViewModel(): Class<UserActivityViewModel> {
        return UserActivityViewModel::class.java
    }

    /**
     * Each item in mData is itself a list of records of one type, and each view holder owns a
     * nested RecyclerView that shows that list.
     */
    inner class CumAdapter : BaseAdapter<ItemCumBinding>() {
        override fun createViewBinding(parent: ViewGroup, viewType: Int): ItemCumBinding {
            return ItemCumBinding.inflate(layoutInflater, parent, false)
        }

        /**
         * Sets up the nested list for each view holder, with 1dp spacing between child rows and
         * its own CumChildAdapter.
         */
        override fun initVH(binding: ItemCumBinding, holder: BaseViewHolder) {
            binding.icRv.layoutManager = LinearLayoutManager(context)
            binding.icRv.addItemDecoration(
                ItemDecorationTop(
                    DensityUtil.dp2px(
                        context,
                        1f
                    )
                )
            )
            binding.icRv.adapter = CumChildAdapter()
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // The title comes only from the type of the first element, so a group is treated as
            // holding records of one type. A first element of any other type leaves the title as
            // this holder last showed it.
            val list = mData[position] as List<Any>
            val binding = holder.binding
            when (list[0]) {
                is Bmxx -> {
                    binding.icTitle.text = "信息系统订单信息"
                }
                is MobileUpdate -> {
                    binding.icTitle.text = "修改手机号记录"
                }
                is PkOrder -> {
                    binding.icTitle.text = "法考秘籍订单记录"
                }
                is Tfxx -> {
                    binding.icTitle.text = "信息系统退费信息"
                }
                is UserLogoff -> {
                    binding.icTitle.text = "用户注销记录"
                }
                is UserRole -> {
                    binding.icTitle.text = "权限开通关闭记录"
                }
                else -> {}
            }
            // This fallback makes sure the casts below always find a CumChildAdapter, even if none
            // was set up for this holder.
            if (binding.icRv.adapter == null) {
                binding.icRv.adapter = CumChildAdapter()
            }
            // The child list is refilled whenever it does not hold this group's records, so a
            // recycled holder or a new search shows the new group's rows.
            if ((binding.icRv.adapter as CumChildAdapter).mData != list) {
                (binding.icRv.adapter as CumChildAdapter).setData(list)
            }
        }
    }

    /**
     * Renders one record per row and chooses the text by the record's type. A record of any other
     * type leaves the row's text and visibility as they were.
     */
    inner class CumChildAdapter : BaseAdapter<ItemCumChildBinding>() {
        override fun createViewBinding(parent: ViewGroup, viewType: Int): ItemCumChildBinding {
            return ItemCumChildBinding.inflate(layoutInflater, parent, false)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val bean = mData[position]
            if (bean is Bmxx) {
                val binding = holder.binding
                // Slot 22 is passed empty, so it is hidden for order rows.
                initItemText(
                    binding, "订单号：${bean.ddh}",
                    "渠道：${bean.terminal}", "培训产品：${bean.pxcp}", "", "缴费时间：${bean.sjjfrq}"
                )
            } else if (bean is MobileUpdate) {
                val binding = holder.binding
                // A null createDate is passed to DateUtils.longToDate as 0 rather than being
                // skipped.
                initItemText(
                    binding, "新手机：${bean.mobile}", "旧手机：${bean.oldMobile}",
                    "", "", "修改时间：${DateUtils.longToDate(bean.createDate ?: 0)}"
                )
            } else if (bean is PkOrder) {
                val binding = holder.binding
                initItemText(
                    binding, "订单号：${bean.tid}", "${bean.getStatusString()}", "${bean.roleName}", "",
                    "下单时间：${DateUtils.longToDate(bean.createDate ?: 0)}"
                )
            } else if (bean is Tfxx) {
                val binding = holder.binding
                initItemText(
                    binding, "订单号：${bean.ddh}", "${bean.getTfxzString()}", "产品：${bean.pxcp}", "",
                    "退费时间：${bean.tfqrsj}"
                )
            } else if (bean is UserLogoff) {
                val binding = holder.binding
                initItemText(
                    binding, "${bean.ncName}-${bean.mobile}", "", "", "",
                    "注销时间：${DateUtils.longToDate(bean.createDate ?: 0)}"
                )
            } else if (bean is UserRole) {
                val binding = holder.binding
                // Slot 12 is left empty here, and the last slot joins createDate and validTime
                // into a range with a hyphen.
                initItemText(
                    binding, "${bean.optType}：${bean.roleName}", "", "手机号：${bean.userMobile}",
                    "经办人：${bean.getActivationTypeString()}", "会员时间：${DateUtils.longToDate(bean.createDate ?: 0)}-${
                        DateUtils.longToDate(
                            bean.validTime
                        )
                    }"
                )
            }
        }

        /**
         * Each of the five slots is hidden when its text is null or empty, and shown with the text
         * otherwise. Visibility is set in both branches because rows are recycled, so a slot
         * hidden for one record would otherwise stay hidden for the next. For example, a
         * MobileUpdate row shows slots 11, 12 and 31 and hides 21 and 22.
         */
        private fun initItemText(
            binding: ItemCumChildBinding,
            txt11: String?,
            txt12: String?,
            txt21: String?,
            txt22: String?,
            txt31: String?
        ) {
            if (txt11.isNullOrEmpty()) {
                binding.iccTv11.visibility = View.GONE
            } else {
                binding.iccTv11.text = txt11
                binding.iccTv11.visibility = View.VISIBLE
            }
            if (txt12.isNullOrEmpty()) {
                binding.iccTv12.visibility = View.GONE
            } else {
                binding.iccTv12.text = txt12
                binding.iccTv12.visibility = View.VISIBLE
            }
            if (txt21.isNullOrEmpty()) {
                binding.iccTv21.visibility = View.GONE
            } else {
                binding.iccTv21.text = txt21
                binding.iccTv21.visibility = View.VISIBLE
            }
            if (txt22.isNullOrEmpty()) {
                binding.iccTv22.visibility = View.GONE
            } else {
                binding.iccTv22.text = txt22
                binding.iccTv22.visibility = View.VISIBLE
            }
            if (txt31.isNullOrEmpty()) {
                binding.iccTv31.visibility = View.GONE
            } else {
                binding.iccTv31.text = txt31
                binding.iccTv31.visibility = View.VISIBLE
            }
        }
    }
}
