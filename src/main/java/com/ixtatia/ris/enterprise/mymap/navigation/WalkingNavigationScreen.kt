package com.ixtatia.ris.enterprise.mymap.navigation

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * A class used for saving a weak reference to the walking navigation fragment.
 */
class WalkingNavigationScreen(tag: String) : BottomSheetScreen(tag) {
    /**
     * Held weakly so the fragment can still be collected; get() may return null.
     */
    var walkingNaviFragment: WeakReference<Fragment>? = null

    /**
     * Whether the shown walking navigation is a last-mile one (from the parked car to its destination). This version's
     * walking navigation only leads to the car (WalkingNaviType has FIRST_MILE alone), so none is.
     */
    fun isLastMileNavigationActive(): Boolean = false
}
