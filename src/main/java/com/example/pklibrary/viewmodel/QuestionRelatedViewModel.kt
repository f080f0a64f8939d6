/*
 * Holds the question list behind a practice or analysis screen, along with per-position state for
 * it. The list comes either from model calls or from JSON parsed here with Moshi, and both paths
 * post to questionData. Each model call is given a tag, and its result comes back through success
 * and failed matched on that same tag, then goes to its own LiveData. masterList and analysisList
 * store indexes into questionData, so they must be cleared or shifted whenever the list changes.
 * saveNote and deleteNote subscribe to the model's stream directly and edit the question bean in
 * place.
 */
package com.example.pklibrary.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.OQContrallerBean
import com.example.pklibrary.bean.ObjectSubmitBean
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.bean.TrueOrFalsePracticeEntity
import com.example.pklibrary.model.QuestionRelatedModel
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.RxUtils
import com.example.pklibrary.utils.ToastUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class QuestionRelatedViewModel(application: Application) :
    BaseViewModel<QuestionRelatedModel>(application) {
    /**
     * Tags given to each model call and matched again in success and failed. The value of
     * COLLECT_QUESTION_DATA_ADD differs from its name, so always compare against the constant
     * rather than the text.
     */
    companion object{
        const val SUBMIT_QUESTION_DATA = "SUBMIT_QUESTION_DATA"
        const val GET_QUESTION_DATA = "GET_QUESTION_DATA"
        const val GET_INFORMATION_DATA = "GET_INFORMATION_DATA"
        const val COLLECT_QUESTION_DATA_ADD = "COLLECT_QUESTION_DATA"
        const val COLLECT_QUESTION_DATA_CANCEL = "COLLECT_QUESTION_DATA_CANCEL"
        const val DELETE_QUESTION_DATA = "DELETE_QUESTION_DATA"
        const val GET_PAN_DUAN_DATA = "GET_PAN_DUAN_DATA"
    }
    /**
     * Receives the saved note text once saveNote succeeds.
     */
    val saveNoteLiveData = MutableLiveData<String>()
    val noteMap = HashMap<String,Boolean>()//题目id-是否是笔记练习
    /**
     * Receives an empty string once deleteNote succeeds; only the arrival of a value matters.
     */
    val deleteNoteLiveData = MutableLiveData<String>()
    override fun getDataModel(): QuestionRelatedModel = QuestionRelatedModel()

    /**
     * Routes each result by its tag and casts data to the type that tag carries; an unknown tag is
     * ignored. GET_QUESTION_DATA and GET_INFORMATION_DATA both feed questionData, so whichever
     * arrives last replaces the list. postValue lets the callback run off the main thread.
     */
    override fun success(tag: String?, data: Any?) {
        when (tag) {
            SUBMIT_QUESTION_DATA -> {
                mutableReportId.postValue(data as String)
            }
            GET_QUESTION_DATA -> {
                mutableQuestionData.postValue(data as ArrayList<QuestionDataBean>)
            }
            GET_INFORMATION_DATA -> {
                mutableQuestionData.postValue(data as ArrayList<QuestionDataBean>)
            }
            COLLECT_QUESTION_DATA_ADD -> {
                mutableCollectAddResult.postValue(data as String)
            }
            COLLECT_QUESTION_DATA_CANCEL -> {
                mutableCollectCancelResult.postValue(data as String)
            }
            DELETE_QUESTION_DATA -> {
                mutableDeleteResult.postValue(data as String)
            }
            GET_PAN_DUAN_DATA -> {
                mutablePanDuan.postValue(data as TrueOrFalsePracticeEntity)
            }
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
        // A failed submit gives no report id: the activity says "提交失败，请稍候重试。"
        if (tag == SUBMIT_QUESTION_DATA) mutableReportId.postValue("")
    }

    /**
     * Every position argument in this class is an index into this list.
     */
    private val mutableQuestionData = MutableLiveData<ArrayList<QuestionDataBean>>()
    val questionData: LiveData<ArrayList<QuestionDataBean>> = mutableQuestionData

    /**
     * Posted true whenever analysis visibility changes, so the screen redraws.
     */
    private val mutableModeChange = MutableLiveData<Boolean>()
    val modeChange: LiveData<Boolean> = mutableModeChange

    private val mutableCollectAddResult = MutableLiveData<String>()
    val collectAddResult: LiveData<String> = mutableCollectAddResult

    private val mutableCollectCancelResult = MutableLiveData<String>()
    val collectCancelResult: LiveData<String> = mutableCollectCancelResult

    private val mutableDeleteResult = MutableLiveData<String>()
    val deleteResult: LiveData<String> = mutableDeleteResult

    /**
     * Nullable because getPanDuanQuestionData posts null when there is no video id.
     */
    private val mutablePanDuan = MutableLiveData<TrueOrFalsePracticeEntity?>()
    val panDuan: LiveData<TrueOrFalsePracticeEntity?> = mutablePanDuan

    /**
     * Holds an empty string after a failed submit.
     */
    private val mutableReportId = MutableLiveData<String>()
    val reportId: LiveData<String> = mutableReportId

    var analysis = false//是否有解析，默认无解析

    /**
     * Positions marked mastered through master().
     */
    private val masterList = HashSet<Int>()
    /**
     * Positions whose analysis was opened one at a time; ignored while analysis is true.
     */
    private val analysisList = HashSet<Int>()

    var currentLearn: HomeBean.CurrentLearn? = null//当前学习内容

    var isFromBJB = false

    fun getData(type: String, zhishiId: String, mn: String, ztYear: String) {
        getModel()?.getData(GET_QUESTION_DATA, type, zhishiId, mn, ztYear)
    }

    /**
     * The result returns under GET_INFORMATION_DATA but lands in the same questionData.
     */
    fun getInformationData(type: String, zhishiId: String) {
        getModel()?.getInformationData(GET_INFORMATION_DATA, zhishiId)
    }

    /**
     * Any parse exception is printed and becomes an empty list, so observers always get a list.
     * For example, "[]" posts an empty list, and malformed text is caught and also posts an empty
     * list.
     */
    fun getInformationData(json: String) {
        val type: ParameterizedType = Types.newParameterizedType(MutableList::class.java, QuestionDataBean::class.java)
        val inventoyAdapter: JsonAdapter<List<QuestionDataBean>> = JsonUtil.moshi.adapter(type)
        //通过fromJson方法解析数据
        val jsonList: List<QuestionDataBean>? = try {
            inventoyAdapter.fromJson(json)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            null
        }

        mutableQuestionData.postValue(if (jsonList == null) arrayListOf() else jsonList as ArrayList<QuestionDataBean>?)
    }

    /**
     * Adding a position already present, or removing one that is absent, leaves the set unchanged.
     */
    fun master(b: Boolean, position: Int) {
        if (b) masterList.add(position)
        else masterList.remove(position)
    }

    /**
     * For example, 3 mastered out of 10 loaded gives "3/10". Throws if no list has been posted
     * yet.
     */
    fun getMasterSize() = "${masterList.size}/${questionData.value!!.size}"
    /**
     * True only when the count of mastered positions equals the list size; this relies on
     * deleteQuestionFromList shifting positions so none point past the end.
     */
    fun pass() = masterList.size == questionData.value!!.size
    fun cleanMaster() {
        masterList.clear()
    }

    /**
     * In global analysis mode every position shows its analysis; otherwise only positions added by
     * setAnalysis do.
     */
    fun isAnalysis(position: Int) =
        if (analysis) true else analysisList.contains(position)

    fun setAnalysis(position: Int) {
        analysisList.add(position)
        mutableModeChange.postValue(true)
    }

    /**
     * Returns to answering by dropping per-position analysis and each question's userAnswer. The
     * analysis flag is left unchanged, so in analysis mode every position still shows analysis.
     */
    fun cleanAnalysis() {
        analysisList.clear()
        questionData.value?.forEach {
            it.userAnswer.clear()
        }
        mutableModeChange.postValue(true)
    }

    /**
     * Returns null when no list is loaded or the list is empty; an out-of-range position on a
     * non-empty list still throws.
     */
    fun getQuestionBean(position: Int) =
        if (questionData.value == null || questionData.value!!.isEmpty()) null
        else questionData.value!![position]

    /**
     * Never null: returns an empty list when nothing is loaded.
     */
    fun getReportBean() =
        questionData.value ?: arrayListOf<QuestionDataBean>().toList()

    /**
     * The flag is set synchronously before the post, so observers already see the matching mode
     * when the list arrives.
     */
    fun getDataForAnalysis(analysis: Boolean, dataList: ArrayList<QuestionDataBean>) {
        this.analysis = analysis
        mutableQuestionData.postValue(dataList)
    }

    /**
     * Same parsing as getInformationData(json), except null or empty json posts an empty list
     * without parsing.
     */
    fun getDataForPractice(analysis: Boolean, json: String?) {
        this.analysis = analysis
        if (json.isNullOrEmpty()) {
            mutableQuestionData.postValue(arrayListOf())
            return
        }
        val type: ParameterizedType = Types.newParameterizedType(MutableList::class.java, QuestionDataBean::class.java)
        val inventoyAdapter: JsonAdapter<List<QuestionDataBean>> = JsonUtil.moshi.adapter(type)
        //通过fromJson方法解析数据
        val jsonList: List<QuestionDataBean>? = try {
            inventoyAdapter.fromJson(json)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            null
        }
        mutableQuestionData.postValue(if (jsonList == null) arrayListOf() else jsonList as ArrayList<QuestionDataBean>?)
    }

    /**
     * Passes no tag, so no result comes back through success.
     */
    fun upDataZhiShi(zhishiId: String, levelId: String,lawId: String){
        getModel()?.upDataZhiShi(zhishiId, levelId,lawId)
    }

    /**
     * lawId and zhishiId must both be present, otherwise a toast is shown and nothing is sent. An
     * isCollect of "1" means collected, so the call toggles: a collected question goes to cancel,
     * anything else to add. The bean's own isCollect only changes through
     * changeQuestionCollectState.
     */
    fun changeCollectState(position: Int) {
        if (currentLearn?.lawId.isNullOrEmpty() || currentLearn?.zhishiId.isNullOrEmpty()){
            ToastUtils.showShortToast(getApplication(),"暂时无法操作。")
            return
        }
        val questionBean = getQuestionBean(position)
        val ztType = questionBean?.ztType
        val qtId = questionBean?.id
        val lawId = currentLearn?.lawId
        // For example: {"ztType":"2","qtId":"15","lawId":"7","zhshiId":"9"}. A null field is
        // written as the text null, because Kotlin templates print null that way.
        val bodyJson = """{"ztType":"$ztType","qtId":"$qtId","lawId":"$lawId","zhshiId":"${currentLearn?.zhishiId}"}"""
        if (TextUtils.equals(questionBean?.isCollect, "1")) {
            getModel()?.cancelCollectQuestion(COLLECT_QUESTION_DATA_CANCEL, bodyJson)
        } else {
            getModel()?.addCollectQuestion(COLLECT_QUESTION_DATA_ADD, bodyJson)
        }
    }

    /**
     * The !! throws when no list is loaded. This only asks the server; the local list changes
     * through deleteQuestionFromList.
     */
    fun deleteQuestion(position: Int) {
        val questionBean = getQuestionBean(position)!!
        getModel()?.deleteQuestion(DELETE_QUESTION_DATA, questionBean.ztType, questionBean.id)
    }

    fun deleteQuestionFromList(position: Int) {
        // The list is changed in place and nothing is posted; the caller updates the pager.
        // Positions held in masterList and analysisList are shifted to match.
        questionData.value?.removeAt(position) ?: return
        shiftPositions(masterList, position)
        shiftPositions(analysisList, position)
    }

    /**
     * For example, {1,3,5} with 3 removed becomes {1,4}: 1 stays, 3 is dropped, and 5 moves to 4.
     */
    private fun shiftPositions(set: HashSet<Int>, removed: Int) {
        val kept = set.filter { it < removed } + set.filter { it > removed }.map { it - 1 }
        set.clear()
        set.addAll(kept)
    }

    /**
     * The result returns under GET_QUESTION_DATA and replaces questionData, just as getData does.
     */
    fun getCustomData(oqContrallerBean: OQContrallerBean) {
        getModel()?.getCustomData(GET_QUESTION_DATA, oqContrallerBean.url, oqContrallerBean.requestJson)
    }

    /**
     * Local update only, so the next changeCollectState chooses the opposite server call.
     */
    fun changeQuestionCollectState(position: Int, isCollect: Boolean) {
        val questionBean = getQuestionBean(position)
        questionBean?.isCollect =  if (isCollect) "1" else "0"
    }

    /**
     * A missing video id posts null at once, so observers get an answer without any request.
     */
    fun getPanDuanQuestionData(videoId: String?) {
        if (videoId.isNullOrEmpty()){
            mutablePanDuan.postValue(null)
            return
        }
        getModel()?.getPanDuanQuestionData(GET_PAN_DUAN_DATA, videoId)
    }

    fun submit2Server(submitBean: ObjectSubmitBean){
        getModel()?.submit2Server(SUBMIT_QUESTION_DATA,submitBean)
    }

    /**
     * Instead of using a tag, this subscribes to the model's stream through the RxUtils
     * transformers, bound to the lifecycle. The !! on lawId and zhishiId holds because the guard
     * above has already checked both. Errors show their message in a toast.
     */
    @SuppressLint("CheckResult")
    fun saveNote(index: Int,noteStr: CharSequence){
        if (currentLearn?.lawId.isNullOrEmpty() || currentLearn?.zhishiId.isNullOrEmpty()){
            ToastUtils.showShortToast(getApplication(),"暂时无法操作。")
            return
        }
        val questionBean = getQuestionBean(index)
        questionBean?.let {
            getModel()?.saveNote(currentLearn?.lawId!!, currentLearn?.zhishiId!!,it.id,it.ztType,noteStr.toString())
                ?.compose(RxUtils.schedulersTransformer())
                ?.compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //防止内存泄漏
                ?.compose(RxUtils.baseRes2ObjTransformer())
                ?.subscribe ({ result: String? ->
                    val currentQuestionBean = getQuestionBean(index)
                    // Writing into the bean makes the note appear without reloading the list.
                    currentQuestionBean!!.notebookContent = noteStr.toString()
                    ToastUtils.showShortToast(PkApplication.instance!!.applicationContext,"保存成功")
                    saveNoteLiveData.postValue(noteStr.toString())
                }) { e: Throwable ->
                    ToastUtils.showShortToast(PkApplication.instance!!.applicationContext,e.message)
                }
        }
    }
    /**
     * Uses the same guard and chain as saveNote, but only id and ztType are sent to the model.
     */
    @SuppressLint("CheckResult")
    fun deleteNote(index: Int){
        if (currentLearn?.lawId.isNullOrEmpty() || currentLearn?.zhishiId.isNullOrEmpty()){
            ToastUtils.showShortToast(getApplication(),"暂时无法操作。")
            return
        }
        val questionBean = getQuestionBean(index)
        questionBean?.let {
            getModel()?.deleteNote(it.id,it.ztType)
                ?.compose(RxUtils.schedulersTransformer())
                ?.compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //防止内存泄漏
                ?.compose(RxUtils.baseRes2ObjTransformer())
                ?.subscribe ({ result: String? ->
                    val currentQuestionBean = getQuestionBean(index)
                    // Clearing the text locally lets the screen hide the note without a reload.
                    currentQuestionBean!!.notebookContent = ""
                    ToastUtils.showShortToast(PkApplication.instance!!.applicationContext,"删除成功")
                    // it is the bean captured before the request, so the recorded id is the one
                    // whose note was deleted.
                    noteMap[it.id] = true
                    deleteNoteLiveData.postValue("")
                }) { e: Throwable ->
                    ToastUtils.showShortToast(PkApplication.instance!!.applicationContext,e.message)
                }
        }
    }
}
