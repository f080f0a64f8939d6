/*
 * Submits a feedback bean, uploading its selected images first when there are any. Each image is
 * sent through UploadImgUtil.iconSubmit, and the returned strings are joined with | into
 * bean.image. Only after every upload has reported back does the code act. At that point either
 * submitArticle posts the bean, or a failure is passed to callBack under the caller's tag.
 */
package com.example.pklibrary.model

import android.content.Context
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.FeekBackBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.interfac.CallBack
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.UploadImgUtil
import java.io.File

class FeedbackActivityModel : BaseModel() {

    fun submitSuggestion(tag: String, context: Context, bean: FeekBackBean) {
        if (bean.selectImages.isNullOrEmpty()) {
            submitArticle(tag, bean)
            return
        }
        //提交的图片数量
        var successCount = 0
        // sumCount counts every finished upload, success or failure, and successCount counts successes only.
        var sumCount = 0
        val image = StringBuilder()
        val submitTag = tag
        // Each upload's callback counts toward the totals, and the joined image string follows the
        // order the callbacks arrive in. Take 3 images with 2 successes and 1 failure: sumCount
        // reaches 3 in one of two places. In failed_ it reports the upload's own code and msg. In
        // success_, successCount 2 differs from sumCount 3, so code "0" is reported.
        bean.selectImages!!.forEach {
            val file = File(it.path)
            UploadImgUtil.iconSubmit(context, file, object : CallBack {
                override fun success_(tag: String?, data: Any?) {
                    if (image.isEmpty()) {
                        image.append(data as String)
                    } else {
                        image.append("|")
                        image.append(data as String)
                    }
                    successCount++
                    sumCount++
                    if (successCount == sumCount && sumCount == bean.selectImages!!.size) {
                        bean.image = image.toString()
                        submitArticle(submitTag, bean)
                    } else if (sumCount == bean.selectImages!!.size) {
                        callBack?.failed_(submitTag, "0", "图片上传失败")
                    }
                }

                override fun failed_(tag: String?, code: String?, msg: String?) {
                    sumCount++
                    if (sumCount == bean.selectImages!!.size) {
                        callBack?.failed_(submitTag, code, msg)
                    }
                }
            })
        }

    }

    /**
     * The whole bean, including the joined image field when images were uploaded, is serialized
     * with its Moshi adapter into the data parameter.
     */
    private fun submitArticle(tag: String, bean: FeekBackBean) {
        post(
            tag,
            HttpUtil.Builder()
                .url("api/sys/feedback/anon/add")
                .params("data", JsonUtil.toJson(JsonUtil.moshi.adapter(FeekBackBean::class.java), bean, ""))
                .build(), String::class.java
        )
    }
}
