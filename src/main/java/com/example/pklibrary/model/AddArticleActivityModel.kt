/*
 * Submits an article, uploading each selected image first and posting the bean as JSON only after
 * every upload has reported back. Each image gets its own CallBack passed to
 * UploadImgUtil.iconSubmit. All those callbacks share the counters and StringBuilder captured in
 * submit, so completion is detected by counting rather than by order. Upload failures are reported
 * through the inherited callBack under the caller's tag, not the upload's tag.
 */
package com.example.pklibrary.model

import android.content.Context

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.ArticleSubmitBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.interfac.CallBack
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.UploadImgUtil

import java.io.File

class AddArticleActivityModel:BaseModel() {
    fun submit(mTag: String, context: Context, bean: ArticleSubmitBean) {
        if (bean.selectImages.isNotEmpty()){
            // successCount counts successful uploads and sumCount counts all finished ones. The
            // article is posted only when both equal the image count. Example: with 3 images and 1
            // failure, sumCount reaches 3 while successCount is 2, so nothing is posted.
            var successCount=0
            var sumCount=0
            // Returned paths are joined with "|" in the order uploads finish, not in selection
            // order, e.g. "a.jpg|b.jpg".
            val image=StringBuilder()
            for (image1 in bean.selectImages) {
                val file=File(image1.path)
                UploadImgUtil.iconSubmit(context,file,object: CallBack {
                    override fun success_(tag: String?, data: Any?) {
                        if (image.isEmpty()){
                            image.append(data as String)
                        }else{
                            image.append("|").append(data as String)
                        }
                        successCount++
                        sumCount++
                        // 所有图片都上传完成后再决定提交或报错
                        if (sumCount==bean.selectImages.size){
                            if (successCount==sumCount){
                                bean.image=image.toString()
                                submitArticle(mTag, bean)
                            }else{
                                callBack?.failed_(mTag,"0","图片上传失败")
                            }
                        }
                    }

                    // A failure only advances sumCount. If it finishes last, its own code and msg
                    // are reported. If a success finishes last instead, the generic upload-failed
                    // message from the success branch is used.
                    override fun failed_(tag: String?, code: String?, msg: String?) {
                        sumCount++
                        if (sumCount==bean.selectImages.size){
                            callBack?.failed_(mTag, code, msg)
                        }
                    }
                })
            }
        }else{
            // With no images, the bean is posted directly and its image field is left as it was.
            submitArticle(mTag,bean)
        }
    }

    private fun submitArticle(tag: String, bean: ArticleSubmitBean) {
        post(tag, HttpUtil.Builder().url("api/sys/article/anon/add")
            .params("data", JsonUtil.toJson(bean))
            .build(),String::class.java)
    }


}
