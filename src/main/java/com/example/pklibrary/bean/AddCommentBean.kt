/*
 * Mutable comment payload holding a type, an article id and text, each defaulting to an empty
 * string.
 */
package com.example.pklibrary.bean

class AddCommentBean(
    var type: String = "",
    var articleId: String = "",
    var content: String = ""
)
