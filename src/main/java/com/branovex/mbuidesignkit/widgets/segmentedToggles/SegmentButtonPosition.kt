package com.branovex.mbuidesignkit.widgets.segmentedToggles

/**
 * Place of a button in a segmented group, which sets its rounded corners.
 */
enum class SegmentButtonPosition {
    START,
    CENTER,
    END
}
