package com.branovex.mbuidesignkit.widgets.segmentedcontrol

/**
 * The places where the thumb of a segmented control can rest, one for each of its at most seven
 * options, in order.
 */
enum class SegmentedControlAnchors {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH,
    SEVENTH
}
