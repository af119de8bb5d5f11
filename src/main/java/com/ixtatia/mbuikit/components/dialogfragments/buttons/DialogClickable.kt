package com.ixtatia.mbuikit.components.dialogfragments.buttons

/**
 * A button of a dialog, shown with its [label].
 */
interface DialogClickable<T> {
    val label: String
}
