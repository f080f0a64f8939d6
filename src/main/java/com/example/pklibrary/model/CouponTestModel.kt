/*
 * Supplies a coupon exercise as RxJava streams. getTestInfo first gets question ids. These come
 * from answers saved in shared preferences or, when none are saved, from the server, which is
 * asked for five. It then loads those questions and copies each saved answer and time onto the
 * matching question. cacheList carries the parsed saved answers from getCacheData to resetList, so
 * the merge depends on getTestIds having run earlier on the same instance. submit and
 * getDiscountList are direct service calls that return unwrapped results.
 */
package com.example.pklibrary.model

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.CouponResultEntity
import com.example.pklibrary.bean.CouponTestEntity
import com.example.pklibrary.bean.DiscountBean
import com.example.pklibrary.bean.ObjTestIdEntity
import com.example.pklibrary.bean.ObjTestQuestionEntity
import com.example.pklibrary.bean.RequestZjEntity
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils
import com.example.pklibrary.utils.RxUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import io.reactivex.Observable

class CouponTestModel : BaseModel() {

    /**
     * Stays null until getCacheData finds saved data. It is not cleared when a later read finds
     * nothing saved.
     */
    var cacheList: List<ObjTestIdEntity>? = null


    // Reads the locally saved exercise answers and returns their question ids
    private fun getCacheData(): List<String>? {
        // Any exception, such as malformed JSON or a null application instance, returns null.
        // getTestIds treats null the same as an empty cache.
        try {
            val savedDate = SharePreferencesUtil.getPreferences("coupon_exercise", "",
                PkApplication.instance!!.applicationContext
            )
            val ids = mutableListOf<String>()

            if (!TextUtils.isEmpty(savedDate)) {
                cacheList = JSON.parseArray(savedDate, ObjTestIdEntity::class.java)
                for (entity in cacheList!!) {
                    ids.add(entity.id)
                }
            }

            return ids
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun getTestIds(): Observable<List<String>> {
        val cacheData = getCacheData()

        // For example, two saved answers skip the network and reuse those two ids. Nothing saved
        // requests five new ids instead.
        return if (cacheData.isNullOrEmpty()) {
            val data = hashMapOf<String, Any>()
            data["count"] = 5

            HttpClient.getIns().create(DFServiceApi::class.java)
                .getTestIds(ParamsUtils.getFormBodyParam(data))
                .compose(RxUtils.baseRes2ObjTransformer())
                .flatMap {
                    Observable.just(formatIds(it))
                }
        } else {
            Observable.just(cacheData)
        }
    }


    /**
     * baseRes2ObjTransformer unwraps the question response first, so resetList receives the plain
     * list.
     */
    fun getTestInfo(): Observable<ArrayList<ObjTestQuestionEntity>> {
        return getTestIds()
            .flatMap {
                getTestList(it)
            }
            .compose(RxUtils.baseRes2ObjTransformer())
            .map {
                resetList(it)
            }
    }

    private fun resetList(entities: ArrayList<ObjTestQuestionEntity>): ArrayList<ObjTestQuestionEntity> {
        cacheList?.let { tempCacheList ->
            for (cache in tempCacheList) {
                for (entity in entities) {
                    // Every saved answer is compared with every question, matching cache.id to
                    // entity.i. A saved id with no matching question is ignored.
                    if (cache.id == entity.i){
                        entity.userAnswer = cache.userAnswer
                        entity.useTime = cache.useTime
                    }
                }
            }
        }

        return entities
    }


    /**
     * Keeps the server's order and takes tid from each entry.
     */
    private fun formatIds(ids: List<CouponTestEntity>): List<String> {
        val temp = mutableListOf<String>()
        for (entity in ids) {
            temp.add(entity.tid)
        }
        return temp
    }

    fun getTestList(list: List<String>): Observable<BaseResultEntity<ArrayList<ObjTestQuestionEntity>>> {
        val data = hashMapOf<String, Any>()
        data["ids"] = list
        return HttpClient.getIns().create(DFServiceApi::class.java)
            .getTestList(ParamsUtils.getFormBodyParam(data))
    }

    fun submit(list: List<RequestZjEntity.Answers>): Observable<BaseResultEntity<CouponResultEntity>> {
        val data = hashMapOf<String, Any>()
        // The type is fixed at "1" for every submission. The answers list is placed into the form
        // body as given.
        data["type"] = "1"
        data["answers"] = list
        return HttpClient.getIns().create(DFServiceApi::class.java)
            .submit(ParamsUtils.getFormBodyParam(data))
    }

    fun getDiscountList():Observable<BaseResultEntity<List<DiscountBean>>>  {
        return HttpClient.getIns().create(DFServiceApi::class.java)
                .getDiscountList()
    }


}
