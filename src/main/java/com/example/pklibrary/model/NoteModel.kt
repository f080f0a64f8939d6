/*
 * Unlike the tag-based models, each method creates a DFServiceApi from HttpClient.getIns() and
 * returns that call's Observable directly to the caller. The inherited post is not used.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.LawBean
import com.example.pklibrary.bean.NoteKnowledgeBean
import com.example.pklibrary.bean.NoteListBean
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils

import io.reactivex.Observable

class NoteModel : BaseModel() {
    fun getKnowledgeNoteList(): Observable<BaseResultEntity<List<NoteKnowledgeBean>>> {
        return HttpClient.getIns().create(DFServiceApi::class.java)
            .getKnowledgeNoteList()
    }

    fun getLawList(): Observable<BaseResultEntity<List<LawBean>>> {
        return HttpClient.getIns().create(DFServiceApi::class.java)
            .getLawList()
    }

    /**
     * lawId goes into the map as text and pageNum and pageSize as Ints.
     * ParamsUtils.getFormBodyParam turns the map into the argument for getNoteList.
     */
    fun getNoteList(lawId:String, pageNum:Int, pageSize:Int): Observable<BaseResultEntity<NoteListBean>> {
        val param = HashMap<String, Any>()
        param["lawId"] = lawId
        param["pageNum"] = pageNum
        param["pageSize"] = pageSize

        return HttpClient.getIns().create(DFServiceApi::class.java)
            .getNoteList(ParamsUtils.getFormBodyParam(param))
    }
}
