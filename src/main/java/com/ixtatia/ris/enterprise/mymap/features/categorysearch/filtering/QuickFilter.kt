package com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering

import android.content.Context
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/** An abstract filter for later refinement. */
abstract class QuickFilter(val nameStringRes: Int, var isSelected: Boolean = false) {

    /** Gets the tracking event for the filter. */
    abstract fun getTrackingEvent(context: Context): MyStarEvent?
}
