/*
 * Glide transformation that centre-crops the incoming bitmap, draws it through a BitmapShader as a
 * rounded rectangle into a pooled bitmap of the cropped size, then repaints the corners chosen in
 * setExceptCorner as squares. The radius and a 4-bit corner mask feed equals, hashCode and the
 * disk cache key, so instances with different settings are cached apart. Changing the corner flags
 * after Glide has the instance changes its key.
 */
package com.example.pklibrary.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide transformation: centre-crops to the target size, then rounds the corners with radius
 * (pixels of the target size). Corners named in setExceptCorner stay square.
 */
class CornerTransform(context: Context, private val radius: Float) : BitmapTransformation() {

    /**
     * Flags read by cornerMask, so they are part of equality and the cache key.
     */
    private var exceptLeftTop = false
    private var exceptRightTop = false
    private var exceptLeftBottom = false
    private var exceptRightBottom = false

    /**
     * true leaves that corner square, e.g. (false, false, true, true) rounds only the top corners.
     */
    fun setExceptCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        exceptLeftTop = leftTop
        exceptRightTop = rightTop
        exceptLeftBottom = leftBottom
        exceptRightBottom = rightBottom
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val width = source.width
        val height = source.height
        val config = source.config ?: Bitmap.Config.ARGB_8888
        val result = pool.get(width, height, config)
        // Pixels outside the rounded rectangle must stay transparent.
        result.setHasAlpha(true)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Source and result share one size, so the CLAMP shader puts each source pixel at its own
        // place, and any shape drawn with paint shows that part of the image.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val canvas = Canvas(result)
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)

        // Square corners: paint over the rounded corner with the plain bitmap.
        val r = radius.coerceAtMost(minOf(width, height) / 2f)
        // r is the radius capped at half the shorter side, e.g. radius 80 on 100×120 gives 50-px
        // squares.
        if (exceptLeftTop) canvas.drawRect(0f, 0f, r, r, paint)
        if (exceptRightTop) canvas.drawRect(width - r, 0f, width.toFloat(), r, paint)
        if (exceptLeftBottom) canvas.drawRect(0f, height - r, r, height.toFloat(), paint)
        if (exceptRightBottom) canvas.drawRect(width - r, height - r, width.toFloat(), height.toFloat(), paint)
        // Detaches the canvas from result before it is returned.
        canvas.setBitmap(null)

        // centerCrop may return toTransform itself; only a new cropped copy goes back to the pool.
        if (source !== toTransform) pool.put(source)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // 8 bytes: the 4-byte float radius, then the 4-byte int mask.
        val buffer = ByteBuffer.allocate(8)
        buffer.putFloat(radius)
        buffer.putInt(cornerMask())
        messageDigest.update(buffer.array())
    }

    override fun equals(other: Any?): Boolean {
        return other is CornerTransform && other.radius == radius && other.cornerMask() == cornerMask()
    }

    override fun hashCode(): Int {
        return ID.hashCode() * 31 * 31 + radius.hashCode() * 31 + cornerMask()
    }

    private fun cornerMask(): Int {
        // Bits 1, 2, 4, 8 for left-top, right-top, left-bottom, right-bottom; (false, false, true,
        // true) gives 12.
        return (if (exceptLeftTop) 1 else 0) or (if (exceptRightTop) 2 else 0) or
                (if (exceptLeftBottom) 4 else 0) or (if (exceptRightBottom) 8 else 0)
    }

    companion object {
        private const val ID = "com.example.pklibrary.utils.CornerTransform"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
