package com.example.pklibrary.bean

/**
 * 章 → 节 (sections) → 知识点 (points). isExpand is client state kept on the beans, so the
 * adapters rebuilt on each bind keep what the user opened.
 */
class ChapterBean {
    var id: String = ""
    var name: String = ""
    var isExpand: Boolean = false
    var sections: MutableList<SectionsDTO> = ArrayList()

    class SectionsDTO {
        var id: String = ""
        var name: String = ""
        var isExpand: Boolean = false
        var points: MutableList<PointsDTO> = ArrayList()

        class PointsDTO {
            var id: String = ""
            var name: String = ""
            var levelId: String = ""
            var levelName: String? = null
            /** 重要度 */
            var weight: String? = null
        }
    }
}
