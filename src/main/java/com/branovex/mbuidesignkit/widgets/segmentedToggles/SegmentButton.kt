package com.branovex.mbuidesignkit.widgets.segmentedToggles

import com.branovex.mbuidesignkit.utils.MBIcon

/**
 * One button of a segmented group: its label and an optional icon.
 */
data class SegmentButton(
    val text: String,
    val icon: MBIcon? = null,
)
