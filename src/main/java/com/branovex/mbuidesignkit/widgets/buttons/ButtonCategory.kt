package com.branovex.mbuidesignkit.widgets.buttons

/**
 * Emphasis of a button: the filled primary, the outlined secondary or the plain tertiary one.
 */
enum class ButtonCategory {
    PRIMARY, SECONDARY, TERTIARY
}
