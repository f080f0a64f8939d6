/*
 * Runs an objective test tied to a discount: getTestData loads questions and marks where to
 * resume, submit posts the answers, and getDiscountList fills discountMap. getDiscountStr needs
 * both the question list and discountMap loaded before it can return a non-empty result.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.CouponResultEntity
import com.example.pklibrary.bean.ObjTestQuestionEntity
import com.example.pklibrary.bean.RequestZjEntity
import com.example.pklibrary.model.CouponTestModel
import com.example.pklibrary.utils.RxUtils

import java.text.DecimalFormat
import java.util.ArrayList

open class CouponTestViewModel(application: Application) :
    BaseViewModel<CouponTestModel>(application) {
    override fun getDataModel(): CouponTestModel {
        return CouponTestModel()
    }

    /**
     * Index of the first unanswered question; a reload in which every question is answered keeps
     * the previous value.
     */
    var lastPosition = 0
    val questionListLiveData = MutableLiveData<ArrayList<ObjTestQuestionEntity>>()
    val submitResult = MutableLiveData<CouponResultEntity>()
    val errorData = MutableLiveData<BaseErrorBean>()
    /**
     * Maps a correct-answer count to a discount rate; it is never cleared, so a repeated
     * conditionValue overwrites the earlier rate.
     */
    val discountMap = hashMapOf<Int, Float>()

    fun getTestData() {
        model.getTestInfo()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .subscribe({
                        // setPosition runs before postValue, so lastPosition is already set when
                        // observers react to the new list.
                        setPosition(it)
                        questionListLiveData.postValue(it)

            }, {
                errorData.postValue(BaseErrorBean(msg = it.message))
            })
    }

    fun setPosition(list: ArrayList<ObjTestQuestionEntity>) {
        list.forEachIndexed { index, objTestQuestionEntity ->
            if (TextUtils.isEmpty(objTestQuestionEntity.userAnswer)) {
                lastPosition = index
                // Because forEachIndexed is inline, this return exits setPosition itself, so only
                // the first null or empty userAnswer counts.
                return
            }
        }
    }

    fun submit(list: List<RequestZjEntity.Answers>) {
        model.submit(list)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                submitResult.postValue(it)
            }, {
                errorData.postValue(BaseErrorBean(msg = it.message))
            })
    }

    override fun success(tag: String?, data: Any?) {
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    fun getDiscountList(){
        model.getDiscountList()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                for (discountBean in it){
                    discountMap.put(discountBean.conditionValue, discountBean.discountRate)
                }
            }, {
               println(it.message)
               errorData.postValue(BaseErrorBean(msg = it.message))
            })
    }


    fun getDiscountStr():String{
        var count = 0 //做对数量
        // Reads the last delivered value; a list that was posted but not yet dispatched to the
        // main thread is not seen here.
        questionListLiveData.value?.let {
            for (objTest in it){
                if(objTest.da == objTest.userAnswer){
                    count++
                }
            }
        }
        discountMap[count]?.let {
            // The rate is a fraction scaled to the ten-point 折 scale: 0.85 becomes 8.5, shown as
            // 8.5折. A count with no map entry yields an empty string.
            val discount = it*10
            return getResultStr(discount)
        }
        return ""
    }

    fun getResultStr(result: Float): String {
        val df = DecimalFormat("##0.0")
        val formate = df.format(result)
        return formate+"折"
    }
}
