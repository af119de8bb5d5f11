package com.ixtatia.mbappfamily.views.monthpicker

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the month in the middle of the list; when the list comes to rest with no month to snap to
 * (the target is already in place), it asks [snapActions] to bring the selected month back.
 */
internal class MonthPickerSnapHelper(
    private val snapActions: SnapActions
) : LinearSnapHelper() {

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val snapView = super.findSnapView(layoutManager)
        if (snapView != null) {
            val distance = calculateDistanceToFinalSnap(layoutManager, snapView)
            if (distance != null && distance[0] == 0 && distance[1] == 0) {
                snapActions.onSnapToTargetExistingView()
            }
        }
        return snapView
    }

    interface SnapActions {
        fun onSnapToTargetExistingView()
    }
}
