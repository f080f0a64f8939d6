/*
 * Lets a user grant or revoke a role for a phone number. initViewAndData shows a loading dialog
 * and requests the role list. The qxlb observer hides the dialog and builds the role choices. The
 * open and close buttons set a flag on the shared qxglBean and call submit, which checks the input
 * before calling closeOrOpenQx. The coQx observer hides the dialog and shows the result.
 */
package com.example.pklibrary.activity

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.QxglCOEntity
import com.example.pklibrary.bean.QxlbEntity
import com.example.pklibrary.databinding.ActivityQxglBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.PhoneRegular
import com.example.pklibrary.viewmodel.UserActivityViewModel

class QxglActivity : BaseActivity<ActivityQxglBinding, UserActivityViewModel>() {

    /**
     * One request object is reused for every submission. The radio listener sets roleId, the
     * buttons set flag and submit sets phone, so the last chosen role carries over to later
     * requests.
     */
    private val qxglBean = QxglCOEntity()

    override fun getViewBinding(): ActivityQxglBinding =
        ActivityQxglBinding.inflate(layoutInflater)


    override fun initViewAndData() {
        setTitle("权限管理")
        showDialogLoading()
        model.getQxlbData()
    }

    override fun initModel() {

        model.qxlb.observe(this) {
            hideDialogLoading()
            initView(it)
        }

        model.coQx.observe(this) {
            hideDialogLoading()
            // A null message falls back to the default success text.
            showToast(it ?: "操作成功")
        }
    }

    private fun initView(qxlbEntity: QxlbEntity?) {
        // On a null result the empty page offers a retry that reloads the same list.
        if (qxlbEntity == null) {
            showEmptyPager("数据错误，请稍候重试") {
                showDialogLoading()
                model.getQxlbData()
            }
            return
        }
        if (qxlbEntity.roleList.isNullOrEmpty()) {
            showEmptyPager("暂无产品")
            return
        }
        // Radio buttons are built only when permissionFlag is 1. Otherwise no role can be chosen,
        // so submit always stops at the role check.
        if (qxlbEntity.permissionFlag == 1) {
            val rbHeight = DensityUtil.dp2px(context, 50F)
            val lineHeight = DensityUtil.dp2px(context, 1F)

            binding?.aqRg?.apply {
                //设置单选控件
                qxlbEntity.roleList.map { role ->
                    val radioButton = RadioButton(context)
                    radioButton.gravity = Gravity.CENTER_VERTICAL
                    val rbParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        rbHeight
                    )
                    radioButton.layoutParams = rbParams
                    radioButton.text = role.name
                    radioButton.tag = role.id
                    // The hashCode is used as the view id so the checked-change listener can look
                    // the button up by checkedId. The tag carries role.id for that listener.
                    radioButton.id = radioButton.hashCode()

                    val line = View(context)
                    line.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        lineHeight
                    )
                    line.setBackgroundColor(Color.parseColor("#f5f5f5"))

                    //添加单选控件和底部线条
                    this.addView(radioButton)
                    this.addView(line)
                }
            }
        }
    }

    override fun initClick() {
        setToolBarRightTv("查询权限", Color.parseColor("#213ff7")) {
            readyGo(CxqxActivity::class.java)
        }
        binding!!.aqRg.setOnCheckedChangeListener { group, checkedId ->
            val rb: RadioButton = group!!.findViewById(checkedId)
            qxglBean.roleId = rb.tag as String
        }
        binding!!.aqClose.setOnClickListener {
            qxglBean.flag = "close"
            submit()
        }
        binding!!.aqOpen.setOnClickListener {
            qxglBean.flag = "open"
            submit()
        }
    }

    private fun submit() {
        // Checks run in this order: empty input, fewer than 11 characters, PhoneRegular mismatch,
        // then a missing role. The first failure shows a toast and returns before any request is
        // sent. For example, "1381234" has 7 characters and is rejected by the length check.
        val phone = binding?.aqPhone?.text
        if (phone.isNullOrEmpty()) {
            showToast("请输入正确的手机号")
            return
        }

        if (phone.length < 11) {
            showToast(resources.getString(R.string.login_phone_format))
            return
        }
        if (!PhoneRegular.isMobileExact(phone, context)) {
            showToast(resources.getString(R.string.login_phone_format))
            return
        }
        if (qxglBean.roleId.isNullOrEmpty()) {
            showToast("请选择需要开通的权限类别")
            return
        }
        // The field text is copied into the bean only after every check has passed.
        qxglBean.phone = phone.toString()
        showDialogLoading()
        model.closeOrOpenQx(qxglBean)
    }

    override fun getViewModel(): Class<UserActivityViewModel> = UserActivityViewModel::class.java
}
