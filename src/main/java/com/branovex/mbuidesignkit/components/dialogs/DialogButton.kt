package com.branovex.mbuidesignkit.components.dialogs

/**
 * Represents a button configuration for use in dialog components.
 * This class encapsulates the properties required to define
 * a button's appearance, behavior, and purpose within a dialog.
 *
 * @property id An identifier for the button.
 * @property text The label or text displayed on the button.
 * @property purpose Defines the button's intended function via the [ClickablePurpose] enum.
 * @property style Specifies the visual style of the button using the [DialogButtonStyle] enum.
 * @property enabled Indicates whether the button is interactive. Defaults to `true`.
 * @property onClick A lambda function that is executed when the button is clicked.
 */
data class DialogButton(
    val id: String,
    val text: String,
    val purpose: ClickablePurpose,
    val style: DialogButtonStyle,
    val enabled: Boolean = true,
    val onClick: () -> Unit
)
