/*
 * Splits the view's width into one gray box per value and fills each box from the bottom with a
 * colored bar whose height is the value's share of 100. setData clamps the values and redraws;
 * onDraw works from the current size.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.ecoscoreview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The eco score's parts (coasting, constant driving, acceleration; each 0 to 100) as three bars side
 * by side, each filled to its part's share of its box.
 */
class EcoBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var parts: List<Int> = emptyList()
        private set

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val barPaints = listOf(Color.rgb(0, 120, 60), Color.rgb(0, 90, 160), Color.rgb(200, 120, 0))
        .map { barColor -> Paint(Paint.ANTI_ALIAS_FLAG).apply { color = barColor } }

    /** Shows [partData]; values outside 0..100 are clamped. */
    fun setData(partData: List<Int>) {
        // For example, 150 becomes 100 and draws a full bar, while -5 becomes 0 and draws no bar.
        parts = partData.map { it.coerceIn(0, MAX_PART) }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2.0 this is 240 px, which is used unless the parent's spec fixes or caps the
        // size.
        val defaultSize = (DEFAULT_SIZE_DP * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(defaultSize, widthMeasureSpec),
            resolveSize(defaultSize, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (parts.isEmpty()) return
        // Three parts on a 300 px wide view give 100 px boxes with 10 px gaps, so the first box
        // spans 10 to 90.
        val boxWidth = width.toFloat() / parts.size
        val gap = boxWidth * GAP_SHARE
        parts.forEachIndexed { index, part ->
            val left = index * boxWidth + gap
            val right = (index + 1) * boxWidth - gap
            canvas.drawRect(left, 0f, right, height.toFloat(), boxPaint)
            // Part 75 on a 200 px tall view gives a top of 50, which fills the lower three
            // quarters; colors repeat from a fourth part on.
            val top = height * (1f - part / MAX_PART.toFloat())
            canvas.drawRect(left, top, right, height.toFloat(), barPaints[index % barPaints.size])
        }
    }

    private companion object {
        const val MAX_PART = 100
        const val DEFAULT_SIZE_DP = 120
        const val GAP_SHARE = 0.1f
    }
}
