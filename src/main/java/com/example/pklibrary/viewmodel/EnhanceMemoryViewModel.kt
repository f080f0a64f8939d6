/*
 * Loads a law's chapter tree and its knowledge checklist and works out where each list should
 * open. Each load runs an Rx request on the model. On success it stores the current ids from the
 * reply, turns them into list indexes, and only then posts the list. Observers can therefore read
 * the position and scroll getters as soon as data arrives. Failures of either request go to
 * errorData, which carries only the message.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.ChapterBean
import com.example.pklibrary.bean.KnowledgeEnhanceAdapterBean
import com.example.pklibrary.bean.KnowledgeEnhanceBean
import com.example.pklibrary.model.EnhanceMemoryModel
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.RxUtils

class EnhanceMemoryViewModel(application: Application) : BaseViewModel<EnhanceMemoryModel>(application){
    override fun getDataModel(): EnhanceMemoryModel =EnhanceMemoryModel()
    val chapterListLiveData=MutableLiveData<List<ChapterBean>>()
    val knowledgeListLiveData=MutableLiveData<List<KnowledgeEnhanceAdapterBean>>()
    val errorData=MutableLiveData<BaseErrorBean>()

    /**
     * These are the ids of the current chapter, section and point from the chapter reply;
     * computeChapterPosition matches them against list ids.
     */
    var chapterId:String?=null
    var sectionId:String?=null
    var zhishiId:String?=null

    /**
     * This is the current point id from the knowledge reply; computeKnowledgePosition matches it
     * against item ids.
     */
    var knowledgeZhishiId:String?=null

    //index ->chapterIndex 章index
    //        knowledgeIdIndex -> knowledgeLevelIndex 一级标题index

    //记录当前章节在第几章节
     var chapterIndex=-1
     var sectionIndex=-1
     var zhishiIndex=-1

    //记录当前知识点是哪个标题
     var knowledgeLevelFlag=-1
     var knowledgeLevelIndex=-1
     var knowledgeIdIndex=-1


    fun getChapterList(lawId: String){
        model.getEnhanceChapterList(lawId)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                // The ids must be stored first, because computeChapterPosition reads them.
                chapterId=it.cId
                sectionId=it.sId
                zhishiId=it.zId

                // Indexes are computed before posting, so observers never see indexes left from
                // the previous list.
                computeChapterPosition(it.list)
                chapterListLiveData.postValue(it.list)
            },{
                errorData.postValue(BaseErrorBean(null,null,it.message))
            })
    }

    /**
     * The method walks chapter, then section, then point, and records each index on an id match.
     * The return inside the inline lambdas leaves the whole method at the first point match. A
     * chapter match without a section match leaves sectionIndex and zhishiIndex at -1.
     */
    fun computeChapterPosition(list: List<ChapterBean>){
        chapterIndex=-1
        sectionIndex=-1
        zhishiIndex=-1
        if(!chapterId.isNullOrEmpty()) {
            list.forEachIndexed { index, chapterBean ->
                if (chapterBean.id == chapterId) {
                    chapterIndex=index
                    chapterBean.sections.forEachIndexed { index2, sectionDto ->
                        if (sectionDto.id == sectionId) {
                            sectionIndex=index2
                            sectionDto.points.forEachIndexed { index3, pointDto ->
                                if (pointDto.id == zhishiId) {
                                    zhishiIndex=index3
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    //章的index
    fun getChapterPosition():Int{
        // With no match it falls back to the first chapter.
        return if(chapterIndex!=-1) chapterIndex else 0
    }

    //章Scroll
    fun getChapterScrollByOffset():Int{
        // An offset is given only when both section and point matched. For example, sectionIndex 2
        // and zhishiIndex 3 give five 45dp steps, converted to pixels.
        if(sectionIndex!=-1&&zhishiIndex!=-1){
            val d=DensityUtil.dp2px(PkApplication.instance!!.applicationContext,45f)
            return (sectionIndex+zhishiIndex)*d
        }
        return 0
    }


    //知识清单
    fun getKnowledgeList(lawId:String){
        model.getEnhanceKnowledgeList(lawId)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                // This must be stored before computeKnowledgePosition reads it.
                knowledgeZhishiId=it.currentZhishiId
                val formatList=formatKnowledgeData(it)
                computeKnowledgePosition(formatList)
                knowledgeListLiveData.postValue(formatList)
            },{
                errorData.postValue(BaseErrorBean(null,null,it.message))
            })
    }

    /**
     * The first item whose id matches sets the group index, the item index and the group's flag,
     * then returns. No match, or an empty id, leaves all three at -1.
     */
    fun computeKnowledgePosition(formatList: List<KnowledgeEnhanceAdapterBean>){
        knowledgeLevelFlag=-1
        knowledgeLevelIndex=-1
        knowledgeIdIndex=-1
        if(!knowledgeZhishiId.isNullOrEmpty()) {
            formatList.forEachIndexed { index, knowledgeEnhanceAdapterBean ->
                knowledgeEnhanceAdapterBean.data.forEachIndexed { index2, knowledgeEnhanceBeanChild ->

                    if (knowledgeEnhanceBeanChild.zhishiId == knowledgeZhishiId) {
                        knowledgeIdIndex=index2
                        knowledgeLevelIndex=index
                        knowledgeLevelFlag= knowledgeEnhanceAdapterBean.flag
                        return
                    }

                }
            }
        }
    }


    fun getKnowledgePosition():Int{
        return if(knowledgeLevelIndex!=-1) knowledgeLevelIndex else 0
    }

    fun getKnowledgeScrollByOffset():Int{
        if(knowledgeIdIndex!=-1){
            // For example, knowledgeIdIndex 4 gives four 50dp steps in pixels.
            val d=DensityUtil.dp2px(PkApplication.instance!!.applicationContext,50f)
            return (knowledgeIdIndex)*d
        }
        return 0
    }


   /**
    * Groups are built in a fixed order and null or empty lists are skipped, so a group's index
    * shifts while its flag stays fixed. For example, with no new list the flag-0 group sits at
    * index 0.
    */
   fun formatKnowledgeData(data:KnowledgeEnhanceBean):List<KnowledgeEnhanceAdapterBean>{

        val list= mutableListOf<KnowledgeEnhanceAdapterBean>()
        if(!data.newList.isNullOrEmpty()){
            list.add(KnowledgeEnhanceAdapterBean("增修必学",null,data.newList!!,false,4))
        }

        if(!data.mustMasterList.isNullOrEmpty()){
            list.add(KnowledgeEnhanceAdapterBean("必须掌握",null,data.mustMasterList!!,false,0))
        }

        if(!data.shouldMasterList.isNullOrEmpty()){
            list.add(KnowledgeEnhanceAdapterBean("要掌握",null,data.shouldMasterList!!,false,1))
        }

        if(!data.lostPropertyList.isNullOrEmpty()){
            list.add(KnowledgeEnhanceAdapterBean("拾遗",null,data.lostPropertyList!!,false,2))
        }

       if(!data.understandList.isNullOrEmpty()){
           list.add(KnowledgeEnhanceAdapterBean("了解",null,data.understandList!!,false,3))
       }

        return list
    }

    override fun success(tag: String?, data: Any?) {

    }

    override fun failed(tag: String?, code: String?, msg: String?) {

    }
}
