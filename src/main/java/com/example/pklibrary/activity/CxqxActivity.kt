/*
 * Shows a permission list in one of two modes, chosen by the isMine extra: the caller's own
 * permissions, queried at once, or another user's, queried once a typed phone number passes
 * validation. Each query goes through queryPermissions on the view model, and the cxqx LiveData
 * returns the result, which either fills QxAdapter or shows an empty pager. Failures reach
 * errorEvent, whose retry repeats the query for the same mode.
 */
package com.example.pklibrary.activity

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.ItemQxBean
import com.example.pklibrary.databinding.ActivityCxqxBinding
import com.example.pklibrary.databinding.ItemQxBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.ItemDecorationTop
import com.example.pklibrary.utils.PhoneRegular
import com.example.pklibrary.viewmodel.UserActivityViewModel

class CxqxActivity : BaseActivity<ActivityCxqxBinding, UserActivityViewModel>() {

    private val adapter by lazy { QxAdapter() }

    override fun getViewBinding(): ActivityCxqxBinding {
        return ActivityCxqxBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        val isMine = intent.getBooleanExtra("isMine", false)
        if (isMine) {
            setTitle("我的权限")
            binding!!.acPhoneParent.visibility = View.GONE
            binding!!.acCxqxParent.visibility = View.GONE
            // No loading dialog is shown on this path, though the cxqx observer hides one anyway.
            model.queryPermissions("")
        } else {
            setTitle("查询权限")
        }

        binding!!.acRv.layoutManager = LinearLayoutManager(context)
        binding!!.acRv.addItemDecoration(ItemDecorationTop(DensityUtil.dp2px(context, 12F)))
        binding!!.acRv.adapter = adapter
    }

    override fun initModel() {
        model.cxqx.observe(this) {
            hideDialogLoading()

            // A null or empty result shows the empty pager instead of calling setData, so the
            // adapter is not updated for that response.
            if (it.isNullOrEmpty()) {
                binding?.acRv?.let { rv -> showEmptyPager(rv, "暂无权限") }
                return@observe
            }

            adapter.setData(it)
        }
    }

    override fun errorEvent(bean: BaseErrorBean) {
        super.errorEvent(bean)
        binding?.acRv?.let { rv ->
            showEmptyPager(rv, bean.msg?:"暂无权限"){
                if (intent.getBooleanExtra("isMine", false)) {
                    model.queryPermissions("")
                } else {
                    queryPermissions()
                }
            }
        }
    }

    override fun initClick() {
        binding!!.acCxqx.setOnClickListener {
            queryPermissions()
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty input, then fewer than 11
     * characters, then PhoneRegular.isMobileExact. Only input that passes all three shows the
     * loading dialog and queries. For example, a 10-character entry fails the length test before
     * the pattern check runs.
     */
    private fun queryPermissions() {
        val charSequence = binding?.acPhone?.text
        if (!charSequence.isNullOrEmpty()) {
            if (charSequence.length < 11) {
                showToast(resources.getString(R.string.login_phone_format))
                return
            }
            if (!PhoneRegular.isMobileExact(charSequence, context)) {
                showToast(resources.getString(R.string.login_phone_format))
                return
            }
            showDialogLoading()

            model.queryPermissions(charSequence.toString())
        } else {
            showToast("请输入正确的手机号")
        }
    }

    override fun getViewModel(): Class<UserActivityViewModel> {
        return UserActivityViewModel::class.java
    }

    inner class QxAdapter : BaseAdapter<ItemQxBinding>() {
        override fun createViewBinding(parent: ViewGroup, viewType: Int): ItemQxBinding {
            return ItemQxBinding.inflate(layoutInflater, parent, false)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int
        ) {
            // Elements of mData must be ItemQxBean or null, and a null element leaves the row
            // unbound.
            val bean = mData[position] as ItemQxBean? ?: return
            val binding = holder.binding
            binding.iqName.text = bean.name
            binding.iqDate.text = "会员日期：${bean.createTime} - ${bean.validTime}"
        }
    }

}
