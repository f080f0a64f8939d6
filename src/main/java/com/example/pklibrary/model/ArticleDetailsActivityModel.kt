/*
 * Sends article-detail requests through BaseModel.post: loading one article, deleting a comment,
 * liking a comment and adding a comment. Each method builds an HttpUtil request whose "data" param
 * carries a JSON object, then passes the caller's tag and the expected result class, so the
 * response reaches the caller by that tag rather than as a return value.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.AddCommentBean
import com.example.pklibrary.bean.ArticleDetailsBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.JsonUtil

/**
 * 资料详情
 */
class ArticleDetailsActivityModel : BaseModel() {

    fun getData(
        tag: String,
        id: String,
    ) {
        post(
            tag,
            HttpUtil.Builder()
                .url("api/sys/article/anon/get")
                .params("data", "{\"id\":\"$id\"}")
                .build(),
            ArticleDetailsBean::class.java
        )
    }


    fun deleteComment(
        tag: String,
        id: String,
    ) {
        post(
            tag,
            HttpUtil.Builder()
                .url("api/sys/article/comment/anon/delete")
                .params("data", "{\"id\":\"$id\"}")
                .build(),
            Any::class.java
        )
    }

    /**
     * 评论点赞
     */
    fun commentLikeState(
        tag: String,
        type: String,
        id: String,
    ) {
        // The type is sent as given, next to the comment id under targetId. The result class is
        // Any, so callers only learn whether the call succeeded.
        post(
            tag,
            HttpUtil.Builder()
                .url("api/sys/article/like/anon/like")
                .params("data", "{\"type\":\"$type\",\"targetId\":\"$id\"}")
                .build(),
            Any::class.java
        )
    }

    /**
     * 添加评论
     */
    fun addComment(
        tag: String,
        articleId: String,
        content: String,
    ) {
        // The first AddCommentBean field is fixed at "1" for every comment. The bean is serialized
        // with a Moshi adapter instead of being built into a string, so quotes in the content are
        // JSON-escaped.
        val params = AddCommentBean("1", articleId, content)
        post(
            tag,
            HttpUtil.Builder()
                .url("api/sys/article/comment/anon/add")
                .params(
                    "data",
                    JsonUtil.toJson(
                        JsonUtil.moshi.adapter(AddCommentBean::class.java),
                        params,
                        ""
                    )
                )
                .build(),
            Any::class.java
        )
    }

}
