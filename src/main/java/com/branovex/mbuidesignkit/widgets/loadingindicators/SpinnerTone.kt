/*
 * Picks the arc gradient: theme colors, or transparent to white.
 */
package com.branovex.mbuidesignkit.widgets.loadingindicators

enum class SpinnerTone {
    DEFAULT, NEUTRAL
}
