/*
 * Supplies a user token to observers of userToken, preferring the copy kept in shared preferences
 * and fetching from FightingModel only when none is stored. loadUserToken starts the flow. A
 * fetched token arrives in success under TAG_USER_TOKEN, is saved under the "userToken" key and
 * then posted, so later loads skip the request. Any token failure posts null, while results or
 * errors under other tags only raise a short toast.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.model.FightingModel
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.ToastUtils

class FightingViewModel(application: Application) : BaseViewModel<FightingModel>(application) {

    private val _userToken = MutableLiveData<String>()
    var userToken: LiveData<String> = _userToken

    override fun getDataModel(): FightingModel {
        return FightingModel()
    }

    override fun success(tag: String?, data: Any?) {
        if(TAG_USER_TOKEN == tag){
            // A null token is posted as is and nothing is written to preferences.
            if(data == null){
                _userToken.postValue(null)
            }else{
                SharePreferencesUtil.putPreferences("userToken",data as String,getApplication())
                _userToken.postValue(data)
            }
        }else{
            ToastUtils.showShortToast(getApplication(),data.toString())
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
        if(TAG_USER_TOKEN == tag){
            _userToken.postValue(null)
        }else{
            ToastUtils.showShortToast(getApplication(),msg?:"未知错误")
        }
    }

    fun loadUserToken(){
        val userToken = SharePreferencesUtil.getPreferences("userToken","",getApplication())
        // An empty stored string counts as missing, so a saved "" also triggers a fetch.
        if(userToken.isNullOrEmpty()){
            getModel().getUserToken(TAG_USER_TOKEN)
        }else{
            _userToken.postValue(userToken)
        }
    }

    companion object{
        const val TAG_USER_TOKEN = "userToken"
    }

}
