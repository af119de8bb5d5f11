/*
 * Three drag anchor positions, each carrying a fraction: 0, 0.5 or 1.
 */
package com.branovex.mbuidesignkit.widgets.slidingToggles

enum class DragAnchors(val screenSizeFraction: Float) {
    START(0f),
    MID(0.5f),
    END(1f)
}
