/*
 * Groups a named, weighted must-master point list with an expand state, and recomputes a
 * finished/total progress string from that list on every read.
 */
package com.example.pklibrary.bean

import com.example.pklibrary.PkApplication

class KnowledgePointAdapterBean (
    var name: String = "",
    var weight: String = "",
    var data: List<KnowledgePointsBean.MustMaster>,
    var showChild: Boolean = false,
) {
    // 已完成数/总数：自由模式按学习状态计，否则按解锁状态计
    val listMsg: String
        get() {
            val listSize = data.size
            var listFinishSize = 0
            if (listSize == 0) {
                return "0/0"
            }

            data.forEach {
                var key: Boolean
                // The mode is read again for each item, so the text follows the current mode.
                if (PkApplication.isFreeMode()) {
                    key = it.learnState == "2"
                } else {
                    key = it.unlockState == "2"
                }
                if (key) {
                    listFinishSize ++
                }
            }

            // Five items with three equal to "2" give "3/5".
            return  "$listFinishSize/$listSize"
        }


}
