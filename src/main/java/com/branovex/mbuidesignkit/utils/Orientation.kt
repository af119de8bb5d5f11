package com.branovex.mbuidesignkit.utils

/**
 * Layout direction of a group; in the order of android:orientation (horizontal 0, vertical 1).
 */
enum class Orientation {
    HORIZONTAL,
    VERTICAL
}
