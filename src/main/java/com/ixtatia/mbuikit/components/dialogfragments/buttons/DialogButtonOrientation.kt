package com.ixtatia.mbuikit.components.dialogfragments.buttons

/**
 * How a dialog lines up its buttons: side by side or one below the other.
 */
enum class DialogButtonOrientation {
    HORIZONTAL,
    VERTICAL
}
