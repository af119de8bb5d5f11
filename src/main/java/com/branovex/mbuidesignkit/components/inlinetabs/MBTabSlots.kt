package com.branovex.mbuidesignkit.components.inlinetabs

/**
 * The parts that a tab row composes separately.
 */
enum class MBTabSlots {
    Tabs,
    Divider,
    Indicator
}
