package com.ixtatia.mycar.mapproviderapi.abstraction

/**
 * Line style of a [MapCircle].
 */
enum class CircleStyle {
    DASH_PATTERN,
    NO_PATTERN
}
