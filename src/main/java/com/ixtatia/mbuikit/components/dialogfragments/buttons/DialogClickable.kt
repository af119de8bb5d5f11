package com.ixtatia.mbuikit.components.dialogfragments.buttons

/**
 * A button of a dialog, shown with its [label] in its [style]: what it is for, whether a tap
 * closes the dialog, and the action that the dialog calls with its value of [T].
 */
interface DialogClickable<T> {
    val label: String
    val purpose: ClickablePurpose
    val style: DialogButtonStyle
    val dismissOnClick: Boolean
    val clickAction: ((T) -> Unit)?
}
