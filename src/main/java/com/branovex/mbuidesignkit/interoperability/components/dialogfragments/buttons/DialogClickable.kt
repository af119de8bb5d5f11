package com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons

import com.branovex.mbuidesignkit.components.dialogs.ClickablePurpose
import com.branovex.mbuidesignkit.components.dialogs.DialogButtonStyle

/**
 * A button of a dialog fragment: its [label], what it is for, how it looks, whether a tap closes
 * the dialog, and the action that the dialog calls with its value of [T].
 */
interface DialogClickable<T> {
    val label: String
    val purpose: ClickablePurpose
    val style: DialogButtonStyle
    val dismissOnClick: Boolean
    val clickAction: ((T) -> Unit)?
    val id: Int?
}
