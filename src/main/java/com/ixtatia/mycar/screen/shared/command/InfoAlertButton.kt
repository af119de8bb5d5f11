/*
 * Holds a dialog button's label and style plus an optional dismiss callback, null by default.
 */
package com.ixtatia.mycar.screen.shared.command

import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle

data class InfoAlertButton(
    val text: String,
    val dialogButtonStyle: DialogButtonStyle,
    val onDismiss: ((Unit) -> Unit)? = null,
)
