/*
 * Snaps the list one page at a time, as PagerSnapHelper does, then shortens the horizontal snap
 * distance by an offset chosen from the target's position: first item, last item, or any other.
 */
package com.ixtatia.mycar.screen.hometab.items.appointments

import android.view.View

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

//custom PageSnapHelper that adds offsets for the first/intermediate/last items
class OffsetPageSnapHelper(
    private val firstItemOffset : Int = 0,
    private val betweenItemsOffset : Int = 0,
    private val lastItemOffset : Int = 0,
    ) : PagerSnapHelper() {
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        val out = super.calculateDistanceToFinalSnap(layoutManager, targetView)
        if(out != null) {
            val position = layoutManager.getPosition(targetView)
            // Only the x distance changes; with a super result of 120 and betweenItemsOffset 16,
            // the list scrolls 104 and stops 16 px short of centre, and a lone item matches
            // position 0 first.
            out[0] -= when {
                position == 0 -> firstItemOffset
                position == layoutManager.itemCount - 1 -> lastItemOffset
                else -> betweenItemsOffset
            }
        }
        return out
    }
}
