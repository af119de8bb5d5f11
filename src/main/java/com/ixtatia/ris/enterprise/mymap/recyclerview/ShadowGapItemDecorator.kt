/*
 * Draws a shadow divider above list items and reserves room for it. getItemOffsets adds the
 * drawable's intrinsic height as top space for each item whose adapter position is strictly
 * greater than drawShadowGapFromIndex. onDraw paints the drawable into that space for the same
 * items. It follows each child's vertical translation, so the shadow moves with item animations.
 */
package com.ixtatia.ris.enterprise.mymap.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.ris.enterprise.mymap.shared.R
import kotlin.math.roundToInt

class ShadowGapItemDecorator(
    context: Context,
    private val drawShadowGapFromIndex: Int = 0
) : RecyclerView.ItemDecoration() {

    val drawable: Drawable? by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.decoration_shadow_divider
        )
    }
    private val bounds = Rect()
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        ifNotNull(parent.layoutManager, drawable) { layoutManager, drawable ->
            if (layoutManager !is LinearLayoutManager ||
                layoutManager.orientation != RecyclerView.VERTICAL
            ) {
                // Any layout other than a vertical LinearLayoutManager throws as soon as the
                // decoration draws.
                throw NotImplementedError("Only Vertical Layouts supported by this Decorator")
            } else {
                drawVertical(canvas, parent, drawable)
            }
        }
    }

    private fun drawVertical(
        canvas: Canvas,
        parent: RecyclerView,
        drawable: Drawable
    ) {
        // The save and restore keep the padding clip from affecting later drawing on the same
        // canvas.
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        parent.children.forEach { child ->
            if (parent.getChildAdapterPosition(child) > drawShadowGapFromIndex) {
                parent.getDecoratedBoundsWithMargins(child, bounds)
                val top = bounds.top + child.translationY.roundToInt()
                val bottom = top + drawable.intrinsicHeight

                drawable.setBounds(left, top, right, bottom)
                drawable.draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) > drawShadowGapFromIndex) {
            outRect.set(
                0,
                drawable?.intrinsicHeight ?: 0,
                0,
                0
            )
        } else {
            // Items at or below the index, and views with no adapter position, get no extra space.
            outRect.set(0, 0, 0, 0)
        }
    }
}
