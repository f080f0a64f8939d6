/*
 * Fetches video data through BaseModel's post and postList helpers, keyed by the caller's tag. The
 * response is parsed as a list of VideoAndHandout or as a plain String.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.VideoAndHandout
import com.example.pklibrary.http.HttpUtil

import org.json.JSONObject

class VideoActivityModel : BaseModel() {
    fun getVideoDotData(tag: String, zhishiId: String) {
        postList(
            tag, HttpUtil.Builder()
                .url("api/doufa/knowledgepointai/videoDot")
                .params("zhishiId", zhishiId)
                .build(), VideoAndHandout::class.java
        )
    }

    fun getVideoList(tag: String, phaseId: String) {
        postList(
            tag, HttpUtil.Builder().url("api/doufa/lsxyFreeClass/anon/video")
                .params("data", JSONObject().put("phaseId", phaseId).toString())
                .build(), VideoAndHandout::class.java
        )
    }

    fun getVideoZlData(tag: String, zhishiId: String) {
        // Uses post with String, so the caption-point response body is handed over unparsed.
        post(
            tag, HttpUtil.Builder().url("api/doufa/knowledgepointai/captionPoint")
                .params("zhishiId", zhishiId)
                .build(), String::class.java
        )
    }
}
