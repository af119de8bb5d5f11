package com.branovex.mbuidesignkit.components.dialogs

/**
 * Look of a dialog button: filled, outlined, or filled in the critical colour.
 */
enum class DialogButtonStyle {
    PRIMARY,
    SECONDARY,
    PRIMARY_RED
}
