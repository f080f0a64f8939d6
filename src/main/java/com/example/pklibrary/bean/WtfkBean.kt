/*
 * Immutable record whose getImageList turns the pipe-separated image field into a list of strings
 * by rewriting it as a JSON array and parsing it with the shared Moshi instance.
 */
package com.example.pklibrary.bean

import com.example.pklibrary.utils.JsonUtil
import java.util.ArrayList

data class WtfkBean(
    val code: String,
    val codeName: String?,
    val content: String,
    val createDate: Any,
    val id: String,
    val image: String,
    val messageId: String,
    val page: Any,
    val questionId: String,
    val source: Any,
    val state: String,
    val submitDate: Long,
    val updateDate: Any,
    val userId: String,
    val userName: Any,
    val userPhone: String,
    val zhishiId: String
) {
    /**
     * Builds a new list on each call; an empty image field returns it empty at once.
     */
    fun getImageList(): ArrayList<String> {
        val list = arrayListOf<String>()
        if (image.isEmpty()) {
            return list
        }

        var str = image

        // Drops one trailing pipe so the array gets no empty last entry, e.g. "a|b|" becomes "a|b"
        // and then ["a","b"].
        if (str.endsWith("|")) {
            str = str.substring(0, str.length - 1)
        }

        // Turn the "|"-separated image string into a JSON string array
        str = str.replace("|", "\",\"")

        try {
            val json = "[\"$str\"]"
            val adapter = JsonUtil.moshi.adapter(List::class.java)
            var result: Any? = null
            try {
                result = adapter.fromJson(json)
            } catch (e: Exception) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
            }
            // If parsing failed, result stays null, so the !! throws and the outer catch returns
            // the still-empty list.
            @Suppress("UNCHECKED_CAST")
            val items = result!! as List<String>
            if (items.isNotEmpty()) {
                list.addAll(items)
            }
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }

        return list
    }
}
