/*
 * Renders the profile toolbar icon. The image bytes are decoded, scaled to a square of
 * ICON_SIZE_DP, and clipped into a circle inside a grey ring. If any step yields null, a
 * white-tinted fallback is used instead. When there are unread messages or a soft update is
 * available, a two-tone dot is layered over the icon near its top-right. Taps are delegated to the
 * onClick lambda.
 */
package com.ixtatia.mbappfamily.menu.toolbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import androidx.core.content.ContextCompat

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.utils.toPx
import com.ixtatia.mbuikit.menu.toolbar.MBAppFamilyToolbarIcon

import mercedesbenz.feature.common.business.implementation.AndroidColorProvider
import mercedesbenz.feature.common.business.provider.ColorProvider

/**
 * Toolbar icon for profile button to be used with [AppFamilyToolbar].
 * If [imageBytes] can't be decoded, [R.drawable.ic_profile] is used as placeholder.
 */
class ProfileIcon(
    private val context: Context,
    private val imageBytes: ByteArray,
    private val unreadMessages: Boolean,
    private val softUpdateAvailable: Boolean,
    private val colorProvider: ColorProvider = AndroidColorProvider(context),
    val onClick: (() -> Unit)?
) : MBAppFamilyToolbarIcon {

    /**
     * This is the same id value that GarageIcon uses.
     */
    override val id: Int = 5

    override fun getDrawable(): Drawable {
        val iconSize = ICON_SIZE_DP.toPx(context)
        // The 2 dp border sets both the ring width and the offset used to place the bubble.
        val borderSize = 2.toPx(context)
        // decodeByteArray returns null for bytes it cannot decode, and the ?.run chain below
        // carries that null through to the fallback.
        val originalDrawable = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        val originalDrawableScaled = originalDrawable?.run {
            // The image is forced into an iconSize square, so its aspect ratio is not preserved.
            Bitmap.createScaledBitmap(this, iconSize, iconSize, false)
        }
        val createCircleBitmapWithOutlineResult =
            originalDrawableScaled?.run {
                createCircleBitmapWithOutline(
                    bitmap = this,
                    size = iconSize,
                    borderSize = borderSize
                )
            }
        // If the placeholder also fails to load, no icon layer is added, and the result holds only
        // the bubble or nothing.
        val iconDrawable = createCircleBitmapWithOutlineResult?.run {
            BitmapDrawable(context.resources, this)
        } ?: ContextCompat.getDrawable(context, R.drawable.ic_profile)?.apply {
            setTint(Color.WHITE)
        }

        val list = mutableListOf<Drawable?>()
        iconDrawable?.let(list::add)

        if (unreadMessages || softUpdateAvailable) {
            list.add(
                createBubbleDrawable(
                    iconSize = iconSize,
                    borderSize = borderSize
                )
            )
        }

        return LayerDrawable(list.toTypedArray())
    }

    private fun createCircleBitmapWithOutline(
        bitmap: Bitmap,
        size: Int,
        borderSize: Int
    ): Bitmap {
        // The canvas is enlarged by the border on each side; for example, at density 2, size 48 px
        // plus border 4 px gives 56 px.
        val outputSize = size + 2 * borderSize
        val output = Bitmap.createBitmap(outputSize, outputSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paintBorder = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorProvider.getColor(resourceId = R.color.grey_1)
        }
        val radiusBorder = outputSize / 2f
        // This full-size grey disc becomes the ring once the smaller image circle is drawn over
        // it.
        canvas.drawCircle(radiusBorder, radiusBorder, radiusBorder, paintBorder)
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = Matrix()

        // Because the input is already an iconSize square, the scale is 1; with 48 px in a 56 px
        // canvas, dx and dy are both (56 - 48) / 2 = 4.
        val scale = size.toFloat() / bitmap.width
        matrix.setScale(scale, scale)

        val scaledWidth = bitmap.width * scale
        val scaledHeight = bitmap.height * scale
        val dx = (outputSize - scaledWidth) / 2f
        val dy = (outputSize - scaledHeight) / 2f
        matrix.postTranslate(dx, dy)

        shader.setLocalMatrix(matrix)
        // The border paint is reused, and the shader now supplies the pixels in place of the grey
        // colour.
        val paint = paintBorder.apply {
            this.shader = shader
        }

        val radius = size / 2f
        // A radius of size/2 leaves exactly borderSize of grey visible around the image.
        canvas.drawCircle(outputSize / 2f, outputSize / 2f, radius, paint)

        return output
    }

    private fun createBubbleDrawable(
        iconSize: Int,
        borderSize: Int
    ): Drawable {
        // The bubble positions itself from iconSize and borderSize rather than from its bounds.
        return object : Drawable() {
            override fun draw(canvas: Canvas) {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)

                val bubbleOuterRadius =
                    BUBBLE_OUTER_RADIUS_DP.toPx(context = context).toFloat()
                val bubbleInnerRadius =
                    BUBBLE_INNER_RADIUS_DP.toPx(context = context).toFloat()
                // Example at density 2: the outer radius is 10 and the inner is 8, so x = 48 + 4 -
                // 10 + 8 = 50, and y = 10 - 4/2 = 8 using integer division.
                val bubbleX =
                    iconSize + borderSize - bubbleOuterRadius + bubbleInnerRadius
                val bubbleY = bubbleOuterRadius - borderSize / 2
                paint.color = colorProvider.getColor(resourceId = R.color.black)
                // The black outer circle drawn first leaves a 1 dp dark rim around the
                // accent-coloured inner circle.
                canvas.drawCircle(bubbleX, bubbleY, bubbleOuterRadius, paint)

                paint.color = colorProvider.getThemeColor(attrId = R.attr.mbAccentPrimaryColor)
                canvas.drawCircle(
                    bubbleX, bubbleY, BUBBLE_INNER_RADIUS_DP.toPx(context = context).toFloat(),
                    paint
                )

            }

            @Suppress("OVERRIDE_DEPRECATION")
            override fun setAlpha(alpha: Int) {
                // Not needed.
            }

            @Suppress("OVERRIDE_DEPRECATION")
            override fun setColorFilter(colorFilter: ColorFilter?) {
                // Not needed.
            }

            @Suppress("OVERRIDE_DEPRECATION")
            override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
        }
    }

    /**
     * If the lambda is null, a tap does nothing.
     */
    override fun onClick() {
        onClick?.invoke()
    }

    private companion object {
        // Dimen related
        internal const val ICON_SIZE_DP = 24

        internal const val ICON_BORDER_SIZE_DP = 2

        internal const val BUBBLE_OUTER_RADIUS_DP = 5

        internal const val BUBBLE_INNER_RADIUS_DP = 4

        internal const val BUBBLE_OFFSET_DP = 4
    }
}
