/*
 * Saves and loads the XFDF record of a knowledge item as RxJava Observables. Both methods build a
 * form body from a map with ParamsUtils and call DFServiceApi through HttpClient. Nothing is sent
 * until the caller subscribes.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.XFDFInfoBean
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils
import io.reactivex.Observable

class DocumentPDFModel() : BaseModel() {

    /**
     * 上传 XFDF 文件
     */
    fun uploadXFDFUrl(knowledgeId:String,cdnUrl:String,bookMarks:String?): Observable<BaseResultEntity<String>> {
        val data = hashMapOf<String, Any>()
        data["knowledgeId"] = knowledgeId
        data["cdnUrl"] = cdnUrl
        // A null bookmark is sent as an empty string, so the bookMark field is always in the form.
        data["bookMark"] = bookMarks ?: ""
        return HttpClient.getIns().create(DFServiceApi::class.java)
            .uploadXFDFUrl(ParamsUtils.getFormBodyParam(data))
    }


    /**
     * 获取 XFDF 文件
     */
    fun getXFDFUrl(knowledgeId: String): Observable<BaseResultEntity<XFDFInfoBean>> {
        val data = hashMapOf<String, Any>()
        data["knowledgeId"] = knowledgeId
        return HttpClient.getIns().create(DFServiceApi::class.java)
            .getXFDFUrl(ParamsUtils.getFormBodyParam(data))
    }


}
