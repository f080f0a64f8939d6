/*
 * Form screen that creates a new delivery address, or edits one when an AddressBean arrives under
 * ADDRESS_INFO. initIntent stores that bean, and initViewAndData then pre-fills the form from it,
 * so initIntent must run first. The area dialog supplies both the label shown and the areaCode
 * that is sent. Save checks the fields in order, then calls updateAddress when a bean exists and
 * addAddress otherwise. The observers in initModel hide the loading dialog, show a toast, and
 * close the screen on success; on error the screen stays open.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.text.TextUtils
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.AddressBean
import com.example.pklibrary.databinding.ActivityAddressEditBinding
import com.example.pklibrary.utils.ToastUtils
import com.example.pklibrary.viewmodel.AddressViewModel
import com.example.pklibrary.weight.CitySelectDialogFragment

class AddressEditActivity : BaseActivity<ActivityAddressEditBinding, AddressViewModel>() {
    /**
     * Non-null only in edit mode. Its id picks the record that updateAddress changes.
     */
    var addressBean:AddressBean?=null
    /**
     * Code of the chosen area, sent to the model in place of the displayed area text. It comes
     * from the edited bean or from the city dialog callback.
     */
    var areaCode:String?=null
    override fun getViewBinding(): ActivityAddressEditBinding {
        return ActivityAddressEditBinding.inflate(layoutInflater)
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        intent.getSerializableExtra(ADDRESS_INFO)?.let {
            addressBean = it as AddressBean
        }
    }

    override fun initViewAndData() {
        setTitle("新增收货地址")
        // The default "add" title is replaced here only when a bean was passed in, so one screen
        // covers both modes.
        addressBean?.let {
            setTitle("编辑收货地址")
            binding?.etConsigneeName?.setText(it.name)
            binding?.etConsigneeMobile?.setText(it.phone)
            binding?.etAddress?.setText(it.address)
            areaCode = it.areaCode
            binding?.tvAddressArea?.text = it.receiverAddress
        }
    }

    override fun initModel() {
        // Both success observers finish the activity. The list screen reloads in its onResume, so
        // the change appears there.
        model?.addResultLiveData?.observe(this){
            hideDialogLoading()
            ToastUtils.showShortToast(PkApplication.getInstance()!!,"添加成功")
            finish()
        }
        model?.updateResultLiveData?.observe(this){
            hideDialogLoading()
            ToastUtils.showShortToast(PkApplication.getInstance()!!,"修改成功")
            finish()
        }
        // An error leaves the form filled so the user can retry. The loading dialog opened on save
        // is dismissed here.
        model?.errorMsg?.observe(this){
            hideDialogLoading()
            ToastUtils.showShortToast(PkApplication.getInstance()!!,it.msg)
        }
    }

    override fun initClick() {
        binding?.llArea?.setOnClickListener {
            val dialogFragment = CitySelectDialogFragment()
            // The callback updates areaCode and the label together, which keeps the text shown in
            // step with the code that is submitted.
            dialogFragment.setCallBack { areaString, areaCode ->
                this.areaCode = areaCode
                binding?.tvAddressArea?.text = areaString
            }
            dialogFragment.show(supportFragmentManager)
        }
        binding?.tvSave?.setOnClickListener {
            // Checks stop at the first failure, show one toast, and send no request.
            if (TextUtils.isEmpty(binding?.etConsigneeName?.text)) {
                ToastUtils.showShortToast(PkApplication.getInstance()!!, "请填写收货人姓名");
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding?.etConsigneeMobile?.text)) {
                ToastUtils.showShortToast(PkApplication.getInstance()!!, "请填写收货人手机号");
                return@setOnClickListener
            }
            // The number must be exactly 11 digits and start with 1. For example, "13800138000"
            // passes, while "1380013800" (10 digits) and "23800138000" fail.
            if (!binding?.etConsigneeMobile?.text.toString().matches("^1\\d{10}$".toRegex())) {
                ToastUtils.showShortToast(PkApplication.getInstance()!!, "手机号格式错误");
                return@setOnClickListener
            }
            // This checks the label, not areaCode. If the label has text but areaCode is null, the
            // let below skips everything: no loading dialog, no request and no toast.
            if (TextUtils.isEmpty(binding?.tvAddressArea?.text)) {
                ToastUtils.showShortToast(PkApplication.getInstance()!!, "请选择所属地区");
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding?.etAddress?.text)) {
                ToastUtils.showShortToast(PkApplication.getInstance()!!, "请填写详细地址精确到门牌号");
                return@setOnClickListener
            }
            areaCode?.let { areaCode ->
                showDialogLoading()
                // also returns the bean itself, so the run branch runs only when addressBean is
                // null, whatever updateAddress returns.
                addressBean?.also {
                    model?.updateAddress(
                        it.id,
                        binding?.etConsigneeName?.text.toString(),
                        binding?.etConsigneeMobile?.text.toString(),
                        areaCode,
                        binding?.etAddress?.text.toString())
                }?:kotlin.run {
                    model?.addAddress(
                        binding?.etConsigneeName?.text.toString(),
                        binding?.etConsigneeMobile?.text.toString(),
                        areaCode,
                        binding?.etAddress?.text.toString())
                }
            }
        }
    }

    override fun getViewModel(): Class<AddressViewModel>? {
        return AddressViewModel::class.java
    }
    companion object {
        /**
         * Extra key shared with AddressListActivity, which puts the bean in for editing and for
         * returning a choice.
         */
        const val ADDRESS_INFO = "address_info"
    }
}
