package com.ixtatia.mycar.screen.shared.header

import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * Keeps a header title centred between buttons of different widths: the title sits between the
 * start and end barriers, and the narrower side gets the difference as extra margin.
 */
object LeafPageHeaderSymmetryHelper {

    fun makeTitleMarginSymmetric(title: View, startBarrier: View, endBarrier: View) {
        val parent = title.parent as? View ?: return
        val startWidth = startBarrier.left
        val endWidth = parent.width - endBarrier.left
        (title.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.marginStart = max(0, endWidth - startWidth)
            params.marginEnd = max(0, startWidth - endWidth)
            title.layoutParams = params
        }
    }
}
