/*
 * Shows the user's saved addresses in a list with edit and delete actions. The list is fetched
 * again in every onResume, so edits made in AddressEditActivity appear on return. A delete asks
 * for confirmation, calls deleteAddress, and reloads the list on success. When the FROM_PAY extra
 * is true, tapping a row puts that AddressBean in the result intent and closes the screen.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.AddressBean
import com.example.pklibrary.databinding.ActivityAddressListBinding
import com.example.pklibrary.utils.ToastUtils
import com.example.pklibrary.utils.dialog.CommonDialog
import com.example.pklibrary.utils.dialog.Dialog
import com.example.pklibrary.viewmodel.AddressViewModel

class AddressListActivity : BaseActivity<ActivityAddressListBinding, AddressViewModel>() {
    /**
     * Turns on row selection. It is read in convert, so it must be set from the intent before rows
     * are bound.
     */
    var fromPay = false
    override fun getViewBinding(): ActivityAddressListBinding {
        return ActivityAddressListBinding.inflate(layoutInflater)
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        fromPay = intent.getBooleanExtra(FROM_PAY, false)
    }

    /**
     * Created in initViewAndData. The list observer uses it, so it must exist before the first
     * list arrives.
     */
    lateinit var adapter:AddressAdapter
    override fun initViewAndData() {
        setTitle("收货地址")
        adapter = AddressAdapter(null)
        adapter.setEmptyView(getEmptyView())
        binding?.recycler?.adapter = adapter
    }

    fun getEmptyView(): View {
        var view = View.inflate(this, R.layout.adapter_empty, null)
        var tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        tvMsg.text = "暂无数据"
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and again after returning from the edit screen, which keeps the list
        // current.
        initData()
    }

    fun initData() {
        showDialogLoading()
        model?.getAddressList()
    }

    override fun initModel() {
        model?.addressListLiveData?.observe(this){
            hideDialogLoading()
            // setNewData replaces the whole list. An empty result shows the view from
            // getEmptyView.
            adapter.setNewData(it)
        }
        // The loading dialog opened for the delete is left up. initData opens it again, and the
        // list observer closes it when the reload arrives.
        model?.deleteResultLiveData?.observe(this){
            ToastUtils.showShortToast(PkApplication.getInstance()!!,"删除成功")
            initData()
        }
        model?.errorMsg?.observe(this){
            hideDialogLoading()
            ToastUtils.showShortToast(PkApplication.getInstance()!!,it.msg)
        }
    }

    override fun initClick() {
        binding?.tvAdd?.setOnClickListener {
            readyGo(AddressEditActivity::class.java, null)
        }
    }

    fun showNoticeDialog(bean: AddressBean) {
        CommonDialog.showCommonDialog(this, object : CommonDialog.CommonDialogListener {
            override fun confirmClick(dialog: Dialog?) {
                showDialogLoading()
                model?.deleteAddress(bean.id)
                dialog?.dismissAllowingStateLoss()
            }

            override fun cancelClick(dialog: Dialog?) {
                dialog?.dismissAllowingStateLoss()
            }
        }, "", "确定删除？")
    }

    override fun getViewModel(): Class<AddressViewModel>? {
        return AddressViewModel::class.java
    }

    inner class AddressAdapter(list: MutableList<AddressBean>?) : BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.activity_address_list_item, list) {

        override fun convert(helper: BaseViewHolder, bean: AddressBean) {
            helper.setText(R.id.tv_name, bean.name)
            helper.setText(R.id.tv_phoneNum, bean.phone)
            // The area label and the detail address are joined with "-" into one line.
            helper.setText(R.id.tv_address, bean.receiverAddress + "-" + bean.address)
            val tvDel = helper.getView<TextView>(R.id.tv_delete)
            // Listeners are set again on every bind because rows are recycled, so each one
            // captures the bean for its current position.
            tvDel.setOnClickListener { showNoticeDialog(bean) }
            val tvEdit = helper.getView<TextView>(R.id.tv_edit)
            tvEdit.setOnClickListener {
                var bundle = Bundle()
                bundle.putSerializable(AddressEditActivity.ADDRESS_INFO, bean)
                readyGo(AddressEditActivity::class.java,bundle)
            }
            // Without FROM_PAY, rows have no item click and only the edit and delete buttons act.
            if (fromPay) {
                helper.itemView.setOnClickListener {
                    var intent = Intent()
                    var bundle = Bundle()
                    bundle.putSerializable(AddressEditActivity.ADDRESS_INFO, bean)
                    intent.putExtras(bundle)
                    // ADDRESS_REQUEST_CODE is passed as the result code, so the caller must
                    // compare resultCode against it and read the bean under ADDRESS_INFO.
                    setResult(ADDRESS_REQUEST_CODE, intent)
                    finish()
                }
            }
        }

    }

    companion object {
        const val ADDRESS_REQUEST_CODE = 888
        const val FROM_PAY = "from_pay"
    }
}
