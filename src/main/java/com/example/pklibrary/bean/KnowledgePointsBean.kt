package com.example.pklibrary.bean

import android.content.Context
import com.example.pklibrary.PkApplication
import com.example.pklibrary.utils.SharePreferencesUtil

class KnowledgePointsBean(
    var lostPropertyList: List<MustMaster> = listOf(),//失物招领：自主练习
    var mustMasterList: List<MustMaster> = listOf(),//借记卡：必须掌握
    var shouldMasterList: List<MustMaster> = listOf(),//信用卡：应该了解
    var understandList: List<MustMaster> = listOf(),//等级考试：理解
    var newList: List<MustMaster> = listOf(),//消保法：新大纲新增
    var currentLvevlId: String? = "",//当前点击的level 比如借记卡，信用卡 ,则调用上面有对应levelid 的列表
    var currentZhishiId: String? = "",//当前点击的指示点
    var showChildIndex: Int = 0
) {

    /**
     * The getMsg numbering does not follow field order: getMsg1 reads newList, getMsg4 reads
     * lostPropertyList.
     */
    fun getMsg1() = getListMsg(newList)//消保法：新大纲新增

    fun getMsg2() = getListMsg(mustMasterList)//借记卡：必须掌握

    fun getMsg3() = getListMsg(shouldMasterList)//信用卡：应该了解

    fun getMsg4() = getListMsg(lostPropertyList)//失物招领：自主练习

    fun getMsg5() = getListMsg(understandList)//等级考试：理解

    /**
     * Returns "unlocked/total", counting only unlockState "2". For example, 3 items with two at
     * "2" give "2/3"; an empty list gives "0/0".
     */
    private fun getListMsg(list: List<MustMaster>): String {
        if (list.isEmpty()) return "0/0"

        var wanchengshu = 0
        for (mustMaster in list) {
            if (mustMaster.unlockState == "2")
                wanchengshu++
        }
        return "${wanchengshu}/${list.size}"
    }

    class MustMaster(
        var id: String = "",//知点id
        var lawId: String = "",//法律id
        var levelId: String = "",//levelId： 50 失物招领，48		知识考试，47		等级考试   明天及其） 39    第六章 支付结算   10    借记卡 ，9   信用卡   注意 这个是固定值 对应上面的属性名称
        var sort: Int = 0,//排序
        var sortName: String = "",//排序名称，如第三天
        var weight: String? = "",//权重ID
        var unlockState: String = "",//解锁状态，0未支付未解锁 -1，走马灯  1已支付未解锁 2已解锁
        var learnState: String? = "",//学习状态，0未学习 -1，走马灯 1学习中 2学习完成
        var zhishiId: String = "",//知识点ID
        var zhishiName: String = "",//知识点名称，
        var isFree: String = "",//是否免费
        var state: String = "",//状态，0正常 1删除 默认0
        var learnNow: Boolean = false,//是否正在学习中 开始学习显示，点击后不消失
        var years: String = "",
        var type: String = ""
    ) {
        fun getTipsState(): String {
            // Level "50" always gives "-1". Otherwise free mode reads learnState and paid mode
            // reads unlockState, and null falls back to "-1".
            return if (levelId == "50") "-1" else (if (PkApplication.isFreeMode) learnState else unlockState) ?: "-1"
        }

        /**
         * Changes only level "50" items: "0" without a stored vip product id (null or empty), "-1"
         * with one.
         */
        fun liaojiejiesuomei(context: Context) {
            if (levelId == "50") {
                val vipProductId = SharePreferencesUtil.getVipProductId(context)
                unlockState = if (vipProductId.isNullOrEmpty()) "0" else "-1"
            }
        }
    }


}
