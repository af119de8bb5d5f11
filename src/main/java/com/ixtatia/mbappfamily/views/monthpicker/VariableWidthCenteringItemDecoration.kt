package com.ixtatia.mbappfamily.views.monthpicker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the first and the last month so that each can scroll to the middle of the screen, whatever
 * the widths of the months' names.
 */
internal class VariableWidthCenteringItemDecoration(
    private val widthProvider: PickableMonthItemWidthProvider
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val sidePadding = ((widthProvider.provideScreenWidth() - widthProvider.provideWidth(view)) / 2).coerceAtLeast(0)
        if (position == 0) outRect.left = sidePadding
        if (position == state.itemCount - 1) outRect.right = sidePadding
    }
}
