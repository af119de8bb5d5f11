/*
 * Glide transformation that first center-crops the image to the requested size through CenterCrop
 * and then redraws it with corners rounded by radius pixels onto a pooled ARGB_8888 bitmap.
 * Equality, hashCode and the disk cache key are all built from the fixed ID plus radius, so Glide
 * treats two instances with the same radius as one transformation.
 */
package com.ixtatia.ris.enterprise.shared.ui

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.nio.ByteBuffer
import java.security.MessageDigest

class CenterCropRoundCornerTransform(val radius: Int) : CenterCrop() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return roundCrop(pool, super.transform(pool, toTransform, outWidth, outHeight)!!)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The radius goes in as 4 big-endian bytes, so a different radius gives a different cache
        // key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
    }

    override fun equals(other: Any?): Boolean =
        other is CenterCropRoundCornerTransform && other.radius == radius

    override fun hashCode(): Int = 31 * ID.hashCode() + radius

    private companion object {
        private const val ID = "com.ixtatia.ris.enterprise.shared.ui.CenterCropRoundCornerTransform"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }

    private fun roundCrop(pool: BitmapPool, source: Bitmap): Bitmap {
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        // CLAMP shading paints source pixels only inside the rounded rect; the corners outside it
        // are not drawn to.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val rect = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return result
    }
}
