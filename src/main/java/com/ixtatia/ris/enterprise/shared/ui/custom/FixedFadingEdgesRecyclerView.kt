package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose top and bottom fading edges keep their full strength while it scrolls (a plain
 * RecyclerView fades them in and out with the scroll position). The charging cost details bind
 * their list to it.
 */
class FixedFadingEdgesRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getTopFadingEdgeStrength(): Float = 1f

    override fun getBottomFadingEdgeStrength(): Float = 1f
}
