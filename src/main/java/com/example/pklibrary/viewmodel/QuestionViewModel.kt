/*
 * Serves question screens through QuestionModel. Each public method starts a request with a tag
 * constant, and success routes the reply by that tag to one of three private LiveData, which
 * callers reach only through the getter functions. A single question fetched by id is reshaped and
 * delivered as a one-element list on the same LiveData as a group's question list. Every failure,
 * whatever its tag, is posted to the shared errorMsg_.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.QuestionBean
import com.example.pklibrary.model.QuestionModel

class QuestionViewModel(application: Application) :
    BaseViewModel<QuestionModel>(application) {

    private val questionList_ = MutableLiveData<List<QuestionBean>>()
    private val questionList: LiveData<List<QuestionBean>> = questionList_

    private val questionCollect_ = MutableLiveData<String>()
    private val questionCollect: LiveData<String> = questionCollect_

    private val questionDelete_ = MutableLiveData<String>()
    private val questionDelete: LiveData<String> = questionDelete_

    fun getQuestionList(): LiveData<List<QuestionBean>> {
        return questionList
    }

    fun getQuestionCollect(): LiveData<String> {
        return questionCollect
    }

    fun getQuestionDelete(): LiveData<String> {
        return questionDelete
    }

    override fun getDataModel(): QuestionModel {
        return QuestionModel()
    }

    override fun success(tag: String?, data: Any?) {
        // Tags not listed here fall through without posting anything.
        when (tag) {
            GET_QUESTION_LIST -> {
                questionList_.postValue(data as List<QuestionBean>?)
            }
            QUESTION_COLLECT -> {
                questionCollect_.postValue(data as String?)
            }
            QUESTION_DELETE -> {
                questionDelete_.postValue(data as String?)
            }
            GET_QUESTION_WITH_ID_2 , GET_QUESTION_WITH_ID-> {
                // For example, a reply with answer "B" and userAnswer "D" leaves questAnswer "B"
                // and answer "D".
                val question = data as QuestionBean
                // the returned answer is the correct one; the user's answer takes its place
                val answers = question.answer
                question.questAnswer = answers
                val userAnswer = question.userAnswer
                question.answer = userAnswer
                // Only the two-argument getQuestionWithId uses GET_QUESTION_WITH_ID_2, so only
                // that path marks the question as collected.
                if (TextUtils.equals(GET_QUESTION_WITH_ID_2, tag)) {
                    question.collection = 1
                }
                // Observers of getQuestionList() therefore see a single question in place of any
                // earlier list.
                questionList_.postValue(listOf(question))
            }
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
        // Keeping the tag in the error bean lets observers tell which request failed.
        errorMsg_.postValue(BaseErrorBean(tag = tag, code = code, msg = msg))
    }

    fun getQuestionList(groupId: String) {
        getModel().getQuestionList(GET_QUESTION_LIST, groupId)
    }

    fun getQuestionWithId(questionId: String, pkType: String?, errorId: String) {
        getModel().getQuestionWithId(GET_QUESTION_WITH_ID, questionId, pkType, errorId)
    }

    fun getQuestionWithId(questionId: String, pkType: String?) {
        getModel().getQuestionWithId(GET_QUESTION_WITH_ID_2, questionId, pkType)
    }

    fun questionCollect(qtId: String, lawId: String, qtType: String) {
        getModel().questionCollect(QUESTION_COLLECT, qtId, lawId, qtType)
    }

    fun questionUnCollect(qtId: String, lawId: String) {
        // Uncollecting shares the QUESTION_COLLECT tag, so its result also arrives on
        // getQuestionCollect().
        getModel().questionUnCollect(QUESTION_COLLECT, qtId, lawId)
    }

    fun questionDelete(id: String) {
        getModel().questionDelete(QUESTION_DELETE, id)
    }

    companion object {
        const val GET_QUESTION_LIST: String = "getQuestionList"
        const val GET_QUESTION_WITH_ID: String = "getQuestionWithId"
        const val QUESTION_COLLECT: String = "questionCollect"
        const val QUESTION_DELETE: String = "questionDelete"
        const val GET_QUESTION_WITH_ID_2: String = "getQuestionWithId2"
    }
}
