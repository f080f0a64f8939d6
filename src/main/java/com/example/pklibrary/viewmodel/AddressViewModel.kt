/*
 * Lists, adds, updates and deletes addresses through AddressModel with no tags. Each call uses the
 * same Rx chain: switch schedulers, bind to lifecycleProvider, unwrap the base response. Each
 * success posts to its own MutableLiveData. Every error posts a BaseErrorBean with the throwable's
 * message, which may be null, to the shared errorMsg_. Observers of errorMsg_ therefore cannot
 * tell which call failed, and the empty tag-based success and failed callbacks do nothing.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.AddressBean
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.model.AddressModel
import com.example.pklibrary.utils.RxUtils

class AddressViewModel(application: Application) : BaseViewModel<AddressModel>(application) {
    fun getAddressList() {
        model.getAddressList()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                // Posts the whole list, replacing any earlier value rather than appending.
                addressListLiveData.postValue(it)
            }, {
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })
    }

    /**
     * Written by deleteAddress further down, not by addAddress, which posts to addResultLiveData.
     */
    val deleteResultLiveData = MutableLiveData<String>()
    fun addAddress(name: String, phone: String, areaCode: String, address: String) {
        model.addAddress(name, phone, areaCode, address)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                addResultLiveData.postValue(it)
            }, {
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })
    }

    /**
     * These properties are declared after addAddress, but they are only read in subscribe
     * callbacks, which run after construction has initialised them.
     */
    val addResultLiveData = MutableLiveData<String>()
    val updateResultLiveData = MutableLiveData<String>()
    fun updateAddress(id: String, name: String, phone: String, areaCode: String, address: String) {
        model.updateAddress(id, name, phone, areaCode, address)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                updateResultLiveData.postValue(it)
            }, {
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })
    }

    fun deleteAddress(id: String) {
        model.deleteAddress(id)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                deleteResultLiveData.postValue(it)
            }, {
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })
    }

    override fun getDataModel() = AddressModel()

    val addressListLiveData = MutableLiveData<List<AddressBean>>()

    override fun failed(tag: String?, code: String?, msg: String?) {

    }

    override fun success(tag: String?, data: Any?) {

    }

}
