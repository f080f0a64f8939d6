/*
 * Holds one forum article's fields with empty or zero defaults, and exposes two derived views.
 * getImageList turns the stored image string into a list through Moshi. ncName substitutes a fixed
 * placeholder whenever no name has been set. Neither accessor changes the other fields.
 */
package com.example.pklibrary.bean

import com.example.pklibrary.utils.JsonUtil
import com.squareup.moshi.JsonAdapter

class ForumArticleBean(
    var commentList: Any = Any(),
    var commentNum: String = "",
    var content: String = "",
    var createDate: String = "",
    var id: String = "",
    var images: String = "",
    var isLike: String = "",
    var publishDate: String = "",
    var isOfficial: String = "",
    var isTop: String = "",
    var likeNum: Int? = 0,
    var loadImage: String = "",
    var page: Any = Any(),
    var status: String = "",
    var title: String = "",
    var shortContent: String = "",
    var type: String = "",
    var updateDate: Long? = 0L,
    var userId: String = ""
) {
    // images is a "|"-separated string; it is rewritten into a JSON array and parsed
    fun getImageList(): ArrayList<String> {
        val list = arrayListOf<String>()
        // An empty images value returns an empty list without invoking the parser.
        if (images.isEmpty()) return list
        var raw = images
        // A trailing separator is dropped so it does not yield an empty final element; for
        // example, "a.jpg|b.jpg|" becomes "a.jpg|b.jpg".
        if (raw.endsWith("|")) {
            raw = raw.substring(0, raw.length - 1)
        }
        // The rewrite goes to a local copy, so images keeps its stored form across calls.
        raw = raw.replace("|", "\",\"")
        try {
            val adapter: JsonAdapter<List<*>> = JsonUtil.moshi.adapter(List::class.java)
            var result: List<*>? = null
            try {
                // Continuing the example, the parser receives ["a.jpg","b.jpg"] and returns two
                // strings.
                result = adapter.fromJson("[\"${raw}\"]")
            } catch (e: Exception) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
            }

            // If parsing threw, result is still null and this throws; the outer catch then returns
            // the list still empty.
            val items = result!!
            if (items.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                list.addAll(items as Collection<String>)
            }
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }

        return list
    }

    private var ncNameValue: String = ""

    var ncName: String
        get() {
            // The getter falls back to a fixed placeholder while the backing value is empty, so
            // setting "" brings the placeholder back.
            return if (ncNameValue.isEmpty()) "匿名用户" else ncNameValue
        }
        set(value) {
            ncNameValue = value
        }
}
