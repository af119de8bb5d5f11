package com.branovex.mbuidesignkit.widgets.segmentedToggles

import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.ui.theme.DefaultButtonMinHeight
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x10

/**
 * Height of a segmented group: that of a default button, or of a compact one; XML gives it by
 * index of this order.
 */
enum class SegmentButtonsHeight(val height: Dp) {
    DEFAULT(DefaultButtonMinHeight),
    COMPACT(MBUnit_x10)
}
