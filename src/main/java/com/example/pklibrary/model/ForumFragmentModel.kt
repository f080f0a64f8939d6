/*
 * Issues forum and video requests through BaseModel's post and postList, passing the caller's tag
 * along with each one. The article list and search requests serialize a RequestForumPagerDataBean
 * with Moshi into the data parameter. The like, delete and video requests build their JSON strings
 * by interpolation instead.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.ForumArticleBean
import com.example.pklibrary.bean.ForumTabBean
import com.example.pklibrary.bean.RequestForumPagerDataBean
import com.example.pklibrary.bean.VideoListBean
import com.example.pklibrary.bean.VideoMenuBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.JsonUtil

class ForumFragmentModel : BaseModel() {

    fun getTabList(tag: String) {
        postList(tag, HttpUtil.Builder().url("api/sys/article/tab/anon/list").build(), ForumTabBean::class.java)
    }

    /**
     * keyword fills the bean's first constructor slot. getSearchData puts it in the second slot
     * and leaves the first null, so the two calls send the keyword under different fields to
     * different endpoints.
     */
    fun getData(tag: String, keyword: String, pageNum: Int, pageSize: Int) {
        val data = RequestForumPagerDataBean(keyword, null, pageNum, pageSize = pageSize)
        val adapter = JsonUtil.moshi.adapter(RequestForumPagerDataBean::class.java)
        val req = JsonUtil.toJson(adapter, data, "")
        postList(
            tag,
            HttpUtil.Builder().url("api/sys/article/anon/list").params("data", req)
                .build(), ForumArticleBean::class.java
        )
    }

    fun getSearchData(tag: String, keyword: String, pageNum: Int, pageSize: Int) {
        val data = RequestForumPagerDataBean(null, keyword, pageNum, pageSize = pageSize)
        val adapter = JsonUtil.moshi.adapter(RequestForumPagerDataBean::class.java)
        val req = JsonUtil.toJson(adapter, data, "")
        postList(
            tag,
            HttpUtil.Builder().url("api/sys/article/anon/search").params("data", req)
                .build(), ForumArticleBean::class.java
        )
    }

    /**
     * Both type and id are sent as quoted strings in the data JSON, and the reply body is parsed
     * loosely as Any.
     */
    fun commentLikeState(tag: String, type: String, id: String) {
        post(
            tag,
            HttpUtil.Builder().url("api/sys/article/like/anon/like")
                .params("data", "{\"type\":\"$type\",\"targetId\":\"$id\"}").build(), Any::class.java
        )
    }

    fun deleteArticle(tag: String, id: String) {
        post(
            tag,
            HttpUtil.Builder().url("api/sys/article/anon/delete")
                .params("data", "{\"id\":\"$id\"}").build(), Any::class.java
        )
    }
    fun getVideoMenu(tag:String){
        postList(tag,HttpUtil.Builder()
            .url("api/doufa/share/video/anon/tab").build(),VideoMenuBean::class.java)
    }

    /**
     * The endpoint is chosen by bean.type: "1" goes to the free-class phase list, and any other
     * value goes to the shared video list. Both endpoints receive the same code and paging JSON.
     */
    fun getVideoList(tag:String,bean: VideoMenuBean,pageNum:Int,pageSize:Int){
        val url=when(bean.type){
            "1"->"api/doufa/lsxyFreeClass/anon/phase"
            else->"api/doufa/share/video/anon/list"
        }
        postList(tag,HttpUtil.Builder()
        .params("data","{\"code\":\"${bean.code}\",\"pageNum\":${pageNum},\"pageSize\":${pageSize}}")
        .url(url)
        .build(),VideoListBean::class.java)
    }
}
