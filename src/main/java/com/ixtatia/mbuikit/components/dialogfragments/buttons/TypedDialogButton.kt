package com.ixtatia.mbuikit.components.dialogfragments.buttons

/**
 * The dialog button that the builders create: [title] is its label, [autoDismissDialog] whether a
 * tap closes the dialog before [clickAction] runs; [id] tells apart buttons of the same purpose.
 */
data class TypedDialogButton<T>(
    val title: String,
    override val purpose: ClickablePurpose,
    val buttonStyle: DialogButtonStyle,
    val autoDismissDialog: Boolean = true,
    override val clickAction: ((T) -> Unit)? = null,
    val _isRightToLeft: Boolean = false,
    val id: Int? = null
) : DialogClickable<T> {
    override val label: String get() = title
    override val style: DialogButtonStyle get() = buttonStyle
    override val dismissOnClick: Boolean get() = autoDismissDialog
}
