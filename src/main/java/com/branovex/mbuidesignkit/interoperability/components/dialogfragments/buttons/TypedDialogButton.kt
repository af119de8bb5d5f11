package com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons

import com.branovex.mbuidesignkit.components.dialogs.ClickablePurpose
import com.branovex.mbuidesignkit.components.dialogs.DialogButtonStyle

/**
 * The dialog button that the builders create; [id] becomes the id of its view.
 */
data class TypedDialogButton<T>(
    override val label: String,
    override val purpose: ClickablePurpose,
    override val style: DialogButtonStyle,
    override val dismissOnClick: Boolean = true,
    override val clickAction: ((T) -> Unit)? = null,
    override val id: Int? = null,
) : DialogClickable<T>
