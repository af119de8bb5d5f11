/*
 * Draws a divider line under each list item except the last. getItemOffsets and onDraw both rely
 * on isLast, so the space an item reserves and the line drawn in that space always match. The
 * line's thickness is taken in raw pixels. Its side margins are converted from dp using the screen
 * density. For example, at density 2 a marginStart of 16 moves the line's left end 32px inside the
 * list's left padding.
 */
package com.branovex.mbuidesignkit.widgets.decorators

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line of [color] and [height] pixels below each item of a list but the last, inset by
 * [marginStart] and [marginEnd] dp.
 */
class LineDividerDecorator(
    @ColorInt color: Int,
    private val height: Int,
    private val marginStart: Int,
    private val marginEnd: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Inside apply, this.color is the Paint's property, while the bare color is the constructor
     * argument.
     */
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Reserving the space below the item keeps the next item from covering the line that
        // onDraw paints there.
        if (!isLast(view, parent)) outRect.bottom = height
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Converts the dp margins to pixels; the line's height is used as given.
        val density = parent.resources.displayMetrics.density
        val left = parent.paddingLeft + marginStart * density
        val right = parent.width - parent.paddingRight - marginEnd * density
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            val top = child.bottom.toFloat()
            canvas.drawRect(left, top, right, top + height, paint)
        }
    }

    /**
     * A view with no adapter position reports -1, which equals itemCount - 1 only when the list is
     * empty or has no adapter.
     */
    private fun isLast(view: View, parent: RecyclerView): Boolean =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
}
