/*
 * Mutable data holder for a topic with its list of answers and a nested like-count holder; every
 * property has a default, so an instance can be built with no arguments.
 */
package com.example.pklibrary.bean

/**
 * Properties typed Any default to a fresh plain Object, so they are never null but carry no data
 * until reassigned.
 */
class AiAnswerDetailsBean(
    var answers: List<Answer> = listOf(),
    var bestAnswer: Any = Any(),
    var createBy: String = "",
    var createDate: Long = 0,
    var createDateStr: String = "",
    var createImg: String = "",
    var id: String = "",
    var img: String = "",
    var isShow: String = "",
    var keyword: List<String> = listOf(),
    var keywordStrs: List<String> = listOf(),
    var likeNums: LikeNums = LikeNums(),
    var ly: Any = Any(),
    var modifyNum: Any = Any(),
    var modifyUserId: Any = Any(),
    var name: String = "",
    var originalId: Any = Any(),
    var page: Any = Any(),
    var sort: Int = 0,
    var topic: String = "",
    var type: String = "",
    var typeIds: String = "",
    var updateBy: String = "",
    var updateDate: Long = 0,
    var useNum: Any = Any(),
    var visitNum: Int = 0
) {
    /**
     * One answer entry, where createDate and updateDate are Longs defaulting to zero and
     * publishDate is kept as a string.
     */
    class Answer(
        var answer: String = "",
        var createBy: String = "",
        var createDate: Long = 0,
        var publishDate: String = "",
        var createDateStr: String = "",
        var createImg: String = "",
        var id: String = "",
        var img: String = "",
        var isShow: String = "",
        var likeNum: Int = 0,
        var name: String = "",
        var page: Any = Any(),
        var topicId: String = "",
        var updateBy: String = "",
        var updateDate: Long = 0
    )

    /**
     * JvmName makes the JVM accessors of _619 get619 and set619.
     */
    class LikeNums(
        @get:JvmName("get619") @set:JvmName("set619")
        var _619: Int = 0
    )
}
