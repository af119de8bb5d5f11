package com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons

/**
 * How a dialog fragment stacks its buttons.
 */
enum class DialogButtonOrientation {
    VERTICAL,
    HORIZONTAL
}
