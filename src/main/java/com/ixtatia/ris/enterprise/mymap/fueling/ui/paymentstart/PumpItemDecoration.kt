/*
 * Adds spacing around the items of a row, giving the first, last and middle items different
 * offsets and mirroring left and right for right-to-left layouts. The dp constants are converted
 * to pixels once at construction. The layout direction is also read only once, so a later
 * direction change needs a new decoration.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbuikit.utils.dpToPx
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper

class PumpItemDecoration(context: Context, localeHelper: LocaleHelper) : RecyclerView.ItemDecoration() {

    private val bottomPadding = dpToPx(context.resources, DECORATION_BOTTOM_PADDING)
    private val topPadding = dpToPx(context.resources, DECORATION_TOP_PADDING)
    private val innerPadding = dpToPx(context.resources, DECORATION_INNER_PADDING)
    private val leftRightPadding = dpToPx(context.resources, DECORATION_LEFT_RIGHT_PADDING)
    private var isRtl = false

    init {
        isRtl = localeHelper.isRtl()
    }

    @Suppress("MagicNumber")
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)

        // Position 0 is matched first, so a single item gets only the first-item offsets. For
        // three items in LTR, item 0 gets a 16dp left edge, item 1 a 12dp left gap, and item 2 a
        // 12dp left gap plus a 16dp right edge. NO_POSITION (-1) falls through to the middle case.
        when (itemPosition) {
            0 ->
                setMarginsForFirstItem(outRect)

            state.itemCount - 1 ->
                setMarginsForLastItem(outRect)

            else ->
                setMarginsForOtherItems(outRect)
        }
    }

    private fun setMarginsForFirstItem(outRect: Rect) {
        if (isRtl) {
            outRect.set(0, topPadding, leftRightPadding, bottomPadding)
        } else {
            outRect.set(leftRightPadding, topPadding, 0, bottomPadding)
        }
    }

    private fun setMarginsForLastItem(outRect: Rect) {
        if (isRtl) {
            outRect.set(leftRightPadding, topPadding, innerPadding, bottomPadding)
        } else {
            outRect.set(innerPadding, topPadding, leftRightPadding, bottomPadding)
        }
    }

    /**
     * Only the leading side gets the inner gap, so each gap between neighbours is counted once.
     */
    private fun setMarginsForOtherItems(outRect: Rect) {
        if (isRtl) {
            outRect.set(0, topPadding, innerPadding, bottomPadding)
        } else {
            outRect.set(innerPadding, topPadding, 0, bottomPadding)
        }
    }

    companion object {
        private const val DECORATION_BOTTOM_PADDING = 2
        private const val DECORATION_TOP_PADDING = 16
        private const val DECORATION_INNER_PADDING = 12
        private const val DECORATION_LEFT_RIGHT_PADDING = 16
    }
}
