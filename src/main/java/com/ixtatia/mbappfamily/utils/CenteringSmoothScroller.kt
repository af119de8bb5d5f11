package com.ixtatia.mbappfamily.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls a list so that the target item ends in the middle of it. */
class CenteringSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
}
