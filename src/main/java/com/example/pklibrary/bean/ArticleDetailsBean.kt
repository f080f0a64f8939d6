/*
 * Holds an article's details and its comments, with flag strings read as booleans and an empty
 * nickname shown as anonymous. getImageList turns the pipe-separated images string into a list by
 * rewriting it as a JSON array and parsing it with the shared Moshi instance.
 */
package com.example.pklibrary.bean

import com.example.pklibrary.utils.JsonUtil

class ArticleDetailsBean (
    var commentList: List<Comment> = emptyList(),
    var content: String = "",
    var commentNum: Int? = 0,
    var likeNum: Int? = 0,
    var createDate: String = "",
    var publishDate: String = "",
    var id: String = "",
    var loadImage: String = "",
    var images: String = "",
    var title: String = "",
    var isLike: String = "",
    var isOfficial: String = "",
    var type: String = ""
) {
    // 昵称为空时显示为匿名用户
    var ncName: String = ""
        get() {
            // Only the read value is replaced; the stored field stays empty.
            return field.ifEmpty { "匿名用户" }
        }

    fun isLiked(): Boolean {
        // Only the exact string "1" counts as liked, so "", "0" or null-like text all give false.
        return isLike == "1"
    }

    class Comment(
        var userId: String = "",
        var content: String = "",
        var createDate: String = "",
        var id: String = "",
        var likeNum: Int? = 0,
        var loadImage: String = "",
        var ncName: String = "",
        var isLike: String = ""
    ) {
        fun isLiked(): Boolean {
            return isLike == "1"
        }
    }

    // 将 images 字段（以|分隔）转换为列表
    fun getImageList(): ArrayList<String> {
        val imageList = ArrayList<String>()
        // An empty string returns an empty list without parsing.
        if (images.isEmpty()) return imageList
        var raw = images
        if (raw.endsWith("|")) {
            // Drops one trailing separator so "a|b|" gives no empty last item.
            raw = raw.substring(0, raw.length - 1)
        }
        // Rewrites a local copy to quoted JSON items, e.g. "a.jpg|b.jpg|" becomes
        // a.jpg","b.jpg and parses to ["a.jpg","b.jpg"]. A repeat call still yields the same list.
        raw = raw.replace("|", "\",\"")
        try {
            val adapter = JsonUtil.moshi.adapter(List::class.java)
            var parsed: List<*>? = null
            try {
                parsed = adapter.fromJson("[\"$raw\"]")
            } catch (e: Exception) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
            }
            // If parsing failed, parsed is null and this throws; the outer catch then leaves the
            // list empty.
            val list = parsed!!
            if (list.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                imageList.addAll(list as Collection<String>)
            }
        }catch (e:Exception){
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }

        return imageList
    }

}
