/*
 * Narrows a wrapped text view so that its width ends at its widest line rather than at the width
 * it was offered; text on a single line keeps the normal measurement.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

class WrapWidthTextView : AppCompatTextView {
    constructor(context: Context) : super(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        layout?.let { layout ->
            if (layout.lineCount >= 2) {
                val maxLineWidth = ceil(layout.maxLineWidth).toInt()
                val layoutWidth = layout.width
                val newWidth = measuredWidth - (layoutWidth - maxLineWidth)
                setMeasuredDimension(newWidth, measuredHeight)
            }
        }
    }

    private val Layout.maxLineWidth: Float
        get() = (0 until lineCount)
                .map { i -> getLineWidth(i) }
                .maxOrNull() ?: 0f
}
