package com.branovex.mbuidesignkit.interoperability.components.background

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * A Lottie animation scaled to fill the view and cut at the bottom and the sides, never at the
 * top: the brand background keeps the upper part of its animation in view.
 */
class TopCropLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        val content = drawable ?: return changed
        val width = (r - l).toFloat()
        val height = (b - t).toFloat()
        val contentWidth = content.intrinsicWidth.toFloat()
        val contentHeight = content.intrinsicHeight.toFloat()
        if (contentWidth > 0 && contentHeight > 0) {
            val scale = maxOf(width / contentWidth, height / contentHeight)
            imageMatrix = Matrix().apply {
                setScale(scale, scale)
                postTranslate((width - contentWidth * scale) / 2f, 0f)
            }
        }
        return changed
    }
}
