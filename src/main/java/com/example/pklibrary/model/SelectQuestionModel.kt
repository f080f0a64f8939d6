/*
 * Fetches questions for a handout id, sent as jyId inside the data JSON, and uses postList so the
 * result is parsed as QuestionDataBean items.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.http.HttpUtil

class SelectQuestionModel: BaseModel() {

    //获取问答列表
    fun getQuestionData(tag:String,handoutId:String){
        val param="{\"jyId\":\"$handoutId\"}"
        val url = HttpUtil.Builder().url("api/doufa/pkStatistics/userToken").params("data",param).build()
        postList(tag,url,QuestionDataBean::class.java)
    }


}
