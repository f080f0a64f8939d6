package com.example.pklibrary.bean

/**
 * 章节目录: the chapter tree of a law plus the ids of the chapter (cId), section (sId) and point (zId)
 * the user is on, which the lists scroll to and mark.
 */
class ChapterBaseEntity {
    var cId: String? = null
    var sId: String? = null
    var zId: String? = null
    var list: List<ChapterBean> = ArrayList()
}
