package com.ixtatia.ris.enterprise.mymap.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels between the items of a list and the same margin before the first and after the last.
 */
class SpaceAndMarginItemDecorator(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) {
            outRect.top = space
        }
        outRect.bottom = space
    }
}
