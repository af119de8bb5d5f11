package com.ixtatia.ris.enterprise.shared.ui.popup.viewpager

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Tracking events for viewpager on certain actions
 * @param openTracking Open dialog MyStarEvent
 * @param closeTracking Close dialog MyStarEvent
 * @param cancelTracking Cancel dialog MyStarEvent
 * @param nextTracking Next (Positive button Pressed) Dialog MyStarEvent
 */
data class MBViewpagerTrackingEvents(
        val openTracking: MyStarEvent? = null,
        val closeTracking: MyStarEvent? = null,
        val cancelTracking: MyStarEvent? = null,
        val nextTracking: MyStarEvent? = null
)
