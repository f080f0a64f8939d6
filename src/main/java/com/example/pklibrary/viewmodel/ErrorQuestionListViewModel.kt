/*
 * Fetches the error-question list and the collected-question data through one model, and tells the
 * replies apart by tag. Each request passes its tag constant to the model. success routes the data
 * for that tag to its own LiveData. Any failure goes to the shared error-message LiveData with its
 * tag, code and message.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.CollectQuestionInfoBean
import com.example.pklibrary.bean.ErrorQuestionInfoBean
import com.example.pklibrary.model.ErrorQuestionListModel

class ErrorQuestionListViewModel(application: Application) : BaseViewModel<ErrorQuestionListModel>(application) {
    private val errorList_ = MutableLiveData<List<ErrorQuestionInfoBean>>()
    val errorList: LiveData<List<ErrorQuestionInfoBean>> =errorList_
    private val collectList_=MutableLiveData<CollectQuestionInfoBean>()
    val collectList: LiveData<CollectQuestionInfoBean> =collectList_
    override fun getDataModel(): ErrorQuestionListModel = ErrorQuestionListModel()

    override fun success(tag: String?, data: Any?) {
        when(tag){
            GET_CONTENT_ERROR_LIST->{
                errorList_.postValue(data as List<ErrorQuestionInfoBean>?)
            }
            GET_CONTENT_COLLECT_LIST->{
                collectList_.postValue(data as CollectQuestionInfoBean?)
            }
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
        getErrorMsg_().postValue(BaseErrorBean(tag,code,msg))
    }

    // Error List
    fun getContentList(pkType:String?,pageNum:Int,pageSize:Int){
        // A null or empty pkType posts an error message and sends no request.
        if(pkType.isNullOrEmpty()) {
            getErrorMsg_().postValue(BaseErrorBean("","","页面错误，请退出重进"))
            return
        }
        model.getContentList(GET_CONTENT_ERROR_LIST,pkType,pageNum,pageSize)
    }


    //Collect List
    fun getContentList(lawId:String,qtType:String,pageNum:Int,pageSize:Int){
        model.getContentList(GET_CONTENT_COLLECT_LIST,lawId,qtType,pageNum,pageSize)
    }

    /**
     * These tags link each request to the success branch that publishes its result.
     */
    companion object{
        const val GET_CONTENT_ERROR_LIST="getErrorContentList"
        const val GET_CONTENT_COLLECT_LIST="getCollectContentList"
    }
}
