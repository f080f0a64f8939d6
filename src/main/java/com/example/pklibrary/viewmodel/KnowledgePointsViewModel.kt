/*
 * Builds the data behind the knowledge-point screen of one law. getDataList asks the model for
 * points, and success groups the returned lists into labelled adapter sections, keeping each
 * section's expanded state across reloads. getDataListChapter separately fetches the chapter tree,
 * stores the current chapter, section and point ids, and turns them into indexes that the
 * scroll-offset getters use. getPositioning reads the last posted bean together with adapterData,
 * so it only gives results after success has filled both. All of this state lives in public
 * mutable fields shared by these paths.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.ChapterBean
import com.example.pklibrary.bean.KnowledgePointAdapterBean
import com.example.pklibrary.bean.KnowledgePointsBean
import com.example.pklibrary.model.KnowledgePointsActivityModel
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.RxUtils

class KnowledgePointsViewModel(application: Application) :
    BaseViewModel<KnowledgePointsActivityModel>(application) {
    private val knowledgeList_ = MutableLiveData<KnowledgePointsBean>()
    val knowledgeList: LiveData<KnowledgePointsBean>
        get() = knowledgeList_

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    override fun getDataModel(): KnowledgePointsActivityModel {
        return KnowledgePointsActivityModel()
    }

    /**
     * Each non-empty list becomes one section, in a fixed order, and empty lists are skipped. For
     * example, if only mustMasterList and understandList have items, the result has two sections
     * in that order.
     */
    override fun success(tag: String?, data: Any?) {
        if (data != null) {
            val adapterData = ArrayList<KnowledgePointAdapterBean>()
            val knowData = data as KnowledgePointsBean
            zhishiIdKnowledgeId = knowData.currentZhishiId
            if (knowData!!.newList.isNotEmpty()) {
                val adapterBean = KnowledgePointAdapterBean(name = "增修必学", data = knowData!!.newList)
                adapterData.add(adapterBean)
            }

            if (knowData!!.mustMasterList.isNotEmpty()) {
                val adapterBean =
                    KnowledgePointAdapterBean(name = "必须掌握", data = knowData!!.mustMasterList)
                adapterData.add(adapterBean)
            }
            if (knowData!!.shouldMasterList.isNotEmpty()) {
                val adapterBean =
                    KnowledgePointAdapterBean(name = "要掌握", data = knowData!!.shouldMasterList)
                adapterData.add(adapterBean)
            }

            if (knowData!!.lostPropertyList.isNotEmpty()) {
                val adapterBean =
                    KnowledgePointAdapterBean(name = "拾遗", data = knowData!!.lostPropertyList)
                adapterData.add(adapterBean)
            }

            if (knowData!!.understandList.isNotEmpty()) {
                val adapterBean =
                    KnowledgePointAdapterBean(name = "了解", data = knowData!!.understandList)
                adapterData.add(adapterBean)
            }

            // On the first load, only the first section starts expanded.
            if (this.adapterData.isNullOrEmpty()) {
                //第一次显示第一级收展
                if (adapterData.size > 0) adapterData.get(0).showChild =
                    true
            } else {//沿用之前数据的展开状态
                // Expanded state carries over only when the section count is unchanged, and only
                // at positions whose labels still match. With old sections [A,B,C] and new ones
                // [A,C], the sizes differ, so every new section keeps its constructor default.
                if (this.adapterData.size == adapterData.size) {
                    for (i in 0 until this.adapterData.size) {
                        if (this.adapterData[i].name.equals(adapterData[i].name)) {
                            adapterData[i].showChild = this.adapterData[i].showChild
                        }
                    }
                }
                // The old sections are cleared even when the sizes differ, so the next reload
                // compares against this result.
                this.adapterData.clear()
            }

            this.adapterData.addAll(adapterData)

        }
        // Posted even when data is null, and after adapterData is rebuilt, so observers see
        // matching sections.
        knowledgeList_.postValue(data as KnowledgePointsBean?)
    }

    fun getZhishiKnowledgeId(): String? {
        return zhishiIdKnowledgeId;
    }


    companion object {
        const val GET_KNOWLEDGE_POINTS = "getDataList"

    }

    /**
     * Overwritten by every non-null success and read back through getZhishiKnowledgeId.
     */
    var zhishiIdKnowledgeId: String? = null
    fun getDataList(lawId: String) {
        getModel().getDataList(GET_KNOWLEDGE_POINTS, lawId)
    }

    //获取章节目录
    var chapterId: String? = null
    var sectionId: String? = null
    var zhishiId: String? = null


    val chapterListLiveData = MutableLiveData<List<ChapterBean>>()
    /**
     * If the response names the same non-empty point id as the stored zhishiId, the whole update
     * is skipped: the ids, the indexes and chapterListLiveData stay as they are.
     */
    fun getDataListChapter(lawId: String) {
        getModel().getDataListChapter(lawId)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.baseRes2ObjTransformer())
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .subscribe({ data ->
                if (!TextUtils.isEmpty(zhishiId) && zhishiId == data.zId) {
                    return@subscribe
                }
                chapterId = data.cId
                sectionId = data.sId
                zhishiId = data.zId
                // The indexes are set before the list is posted, so observers that read
                // getChapterPosition see the new values.
                computeChapterPosition(data.list)
                chapterListLiveData.postValue(data.list)
            }, {

            })
    }

    /**
     * A value of -1 means no match was found, which the getters treat as position zero.
     */
    var chapterIndex = -1
    var sectionIndex = -1
    var zhishiIndex = -1

    /**
     * The indexes are reset before the search, so any level that finds no match stays at -1.
     * A chapter or section match is recorded even if no point under it matches.
     * The search stops at the first full match.
     */
    fun computeChapterPosition(list: List<ChapterBean>) {
        this.chapterIndex = -1
        this.sectionIndex = -1
        this.zhishiIndex = -1
        // A null or empty chapterId leaves all three indexes at -1.
        if (!chapterId.isNullOrEmpty()) {
            list.forEachIndexed { chapterIndex, chapterBean ->
                if (chapterBean.id == chapterId) {
                    this.chapterIndex = chapterIndex
                    chapterBean.sections.forEachIndexed { sectionIndex, sectionDto ->
                        if (sectionDto.id == sectionId) {
                            this.sectionIndex = sectionIndex
                            sectionDto.points.forEachIndexed { pointIndex, pointDto ->
                                if (pointDto.id == zhishiId) {
                                    this.zhishiIndex = pointIndex
                                    // forEachIndexed is inline, so this return leaves
                                    // computeChapterPosition itself, not only the lambda.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun getChapterPosition(): Int {
        // Falls back to the first chapter when the stored chapter was not found.
        return if (this.chapterIndex != -1) this.chapterIndex else 0
    }

    fun getChapterScrollByOffset(): Int {
        // Both indexes must be found. The offset is the section index plus the point index, times
        // 45dp, so section 2 with point 3 gives 5 × 45dp in pixels.
        return if (this.sectionIndex != -1 && this.zhishiIndex != -1) {
            // Throws if PkApplication.instance is null.
            val dp2px = DensityUtil.dp2px(PkApplication.instance!!.applicationContext, 45f)
            (this.sectionIndex + this.zhishiIndex) * dp2px
        } else {
            0
        }
    }

    /**
     * Rebuilt by success, and getPositioning mutates its showChild and point flags in place.
     */
    val adapterData = ArrayList<KnowledgePointAdapterBean>()

    /**
     * One row is 75dp, so index 4 scrolls by 300dp, converted to pixels.
     */
    fun getScrollByOffset(index: Int): Int {
        return index * DensityUtil.dp2px(
            PkApplication.instance!!.applicationContext,
            75f
        )
    }

    //获取知识点当前滚动位置
    fun getPositioning(): IntArray? {
        // Returns null until a bean is set. postValue updates value only when it is dispatched on
        // the main thread, so a call made right after success may still read the previous bean.
        knowledgeList.value?.let {
            // position[0] is the section index and position[1] is the point index inside that
            // section. Both stay 0 when no point matches currentZhishiId.
            var position = intArrayOf(0, 0)
            for (j in adapterData.indices) {
                var valueStr = "0"
                // Every point is visited. If several points match, the last match decides the
                // position.
                adapterData[j].data.forEach { temp ->
                    if (temp.zhishiId == it.currentZhishiId) {
                        position[1] = adapterData[j].data.indexOf(temp)
                        // The first section is closed and the matching one opened. When the match
                        // is in section 0, the next line opens it again.
                        adapterData[0].showChild = false
                        adapterData[j].showChild = true
                        position[0] = j
                    }
                    // valueStr is reset for each section, so the first point with unlockState "1"
                    // in every section is marked learnNow.
                    if (temp.unlockState == "1" && valueStr == "0") {
                        temp.learnNow = true //这是目前要学的知识点
                        valueStr = "1"
                    }
                    // Called for every point, whether or not it matches.
                    temp.liaojiejiesuomei(getApplication<Application>())
                }

            }

            return position
        }
        return null
    }


}
