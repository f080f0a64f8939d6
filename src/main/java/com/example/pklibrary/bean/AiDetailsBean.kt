/*
 * Holds a Source record and a nullable score string, while Highlight is a separate nested holder
 * with only a title.
 */
package com.example.pklibrary.bean

class AiDetailsBean(
    var source: Source = Source(),
    var score: String? = ""
) {

    class Source(
        var answner: String = "",
        var createTime: Long = 0,
        var publishDate: String = "",
        var id: String = "",
        var objJson: String = "",
        var title: String = "",
        var type: Any = Any(),
        var types: Any = Any()
    )

    class Highlight(
        var title: String = ""
    )
}
