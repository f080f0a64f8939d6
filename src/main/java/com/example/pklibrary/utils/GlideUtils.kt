/*
 * Routes image loading through Glide, both for an external ImageEngine contract and for the app's
 * own helper calls. Most methods pass a URL or resource id from Glide.with(context) straight into
 * an ImageView. Folder and grid thumbnails share the options field: placeholder and error icon,
 * centre crop and full disk caching. loadCornerImage builds per-call options around a
 * CornerTransform. The callback overload of loadImage decodes to a Bitmap and chooses by its shape
 * which of two views shows it.
 */
package com.example.pklibrary.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.example.pklibrary.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

@SuppressLint("CheckResult")
object GlideUtils : ImageEngine {
    // The picture selector's image engine: its gallery, folders and previews load through Glide.
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView,
                           longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
        // Loads as a Bitmap so the decoded width and height can decide between the normal and the
        // long-image view.
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                // Paired with onHideLoading in both onLoadFailed and setResource, so the loading
                // indicator is cleared on success and on failure.
                callback?.onShowLoading()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback?.onHideLoading()
            }

            // ImageViewTarget delivers the result here; the loading indicator is hidden before the
            // null check, so it is cleared even when no bitmap arrives.
            override fun setResource(resource: Bitmap?) {
                callback?.onHideLoading()
                if (resource == null) return
                // Counts as long only when a SubsamplingScaleImageView was supplied and
                // MediaUtils.isLongImg accepts the dimensions; without that view the normal
                // ImageView is always used.
                val isLong = longImageView != null && MediaUtils.isLongImg(resource.width, resource.height)
                // Both visibilities are set together, so exactly one of the two views is visible
                // for a loaded bitmap.
                longImageView?.visibility = if (isLong) View.VISIBLE else View.GONE
                imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                if (isLong) {
                    longImageView?.setImage(ImageSource.cachedBitmap(resource))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Uses the shared options: placeholder and error icon, center crop, and caching of both
        // source and transformed images.
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    // 默认图片的资源
    private val optionResId = R.mipmap.mine_notice_icon // 默认的图片占位符
    // 默认图片的 RequestOptions
    private val options = RequestOptions()
        .placeholder(optionResId) // 设置加载时默认显示的图片
        .error(optionResId) // 设置加载失败时默认显示的图片
        .centerCrop() // 设置图片为中心裁剪
        .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置缓存策略为缓存原始图片和转换后的图片
    // Glide加载图片
    fun loadRoundImgWithUrl(context: Context, url: String?, iv: ImageView){
        //没有网络图片时加载默认图片
        if (url.isNullOrEmpty()) {
            // An empty or null url shows the default icon resource instead. Neither branch applies
            // RequestOptions, so no placeholder, crop or corner transform is used.
            Glide.with(context).load(optionResId)
                .into(iv)
        }else{
            Glide.with(context).load(url)
                .into(iv)
        }
    }
    /**
     * 使用圆角加载网络图片，四个角都使用给定的圆角值
     */
    fun loadCornerImage(mContext: Context?, url: String, imageView: ImageView?, radius: Int) {
        // 对所有的角进行圆角
        val cornerOptions = getCornerOptins(1, mContext!!, radius, false, false, false, false)
        // The !! on mContext and imageView throws NullPointerException when either is null; all
        // four except flags are false, so every corner is rounded.
        Glide.with(mContext).load(url).apply(cornerOptions).into(imageView!!)
    }

    /**
     * 获取 RequestOptions 实例
     * @param type 类型标记，当前未使用
     * @param context Context 实例
     * @param cornerRadius 圆角半径
     * @param excepetLeftTop 是否不对左上角进行圆角
     * @param excepetRightTop 是否不对右上角进行圆角
     * @param excepetLeftBottom 是否不对左下角进行圆角
     * @param excepetRightBottom 是否不对右下角进行圆角
     */
    private fun getCornerOptins(
        type: Int,
        context: Context,
        cornerRadius: Int,
        excepetLeftTop: Boolean,
        excepetRightTop: Boolean,
        excepetLeftBottom: Boolean,
        excepetRightBottom: Boolean
    ): RequestOptions {
        // The radius is handed to CornerTransform as a float; the except flags then choose which
        // corners stay square.
        val corner = CornerTransform(context, cornerRadius.toFloat())
        // 设置不对哪个角进行圆角处理
        corner.setExceptCorner(excepetLeftTop, excepetRightTop, excepetLeftBottom, excepetRightBottom)

        // Each call builds fresh options, so per-call corner settings never change the shared
        // options field.
        return RequestOptions().apply {
            transform(corner)
            diskCacheStrategy(DiskCacheStrategy.ALL)
        }
    }
    /**
     * 加载网络图片
     */
    fun loadImg(context: Context,url: String, iv: ImageView){
        // Plain load with no options, so there is no placeholder, error image or crop.
        Glide.with(context).load(url).into(iv)
    }

    /**
     * 加载本地图片
     */
    fun loadImg(context: Context,resId: Int, iv: ImageView){
        // The Int overload is passed to Glide as an Android resource id rather than a URL.
        Glide.with(context).load(resId).into(iv)
    }
}
