/*
 * Builds a design-kit dialog from flat parameters by setting up an MBDialogBuilder in one apply
 * block and then showing it. The negative button, dialog properties and the three images are set
 * only when their arguments are non-null. The dialog is drawn only while show is true.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import com.branovex.mbuidesignkit.components.dialogs.CloseIconState
import com.branovex.mbuidesignkit.components.dialogs.DialogButtonStyle
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.Orientation

/**
 * negativeButtonEnabled defaults to whether negativeButtonText was given, so passing only the text
 * gives an enabled second button.
 */
@Composable
fun DesignKitDialog(
    title: String,
    message: String,
    state: CloseIconState = CloseIconState.TOP_END,
    error: Boolean = false,
    @DrawableRes headerImage: Int? = null,
    @DrawableRes headerIcon: Int? = null,
    @DrawableRes contentIcon: Int? = null,
    positiveButtonText: String,
    positiveButtonEnabled: Boolean = true,
    positiveButtonStyle: DialogButtonStyle = DialogButtonStyle.PRIMARY,
    onPositiveButtonClick: () -> Unit,
    negativeButtonText: String? = null,
    negativeButtonEnabled: Boolean = negativeButtonText != null,
    negativeButtonStyle: DialogButtonStyle = DialogButtonStyle.SECONDARY,
    negativeButtonClick: () -> Unit = {},
    orientation: Orientation = Orientation.VERTICAL,
    properties: DialogProperties? = null,
    show: Boolean = true,
    onDismiss: () -> Unit
) {
    // onDismiss is passed to the builder's constructor rather than through a setter like the other
    // options.
    MBDialogBuilder(onDismiss = onDismiss).apply {
        setTitle(title)
        setMessage(message)
        setError(error)
        setButtonOrientation(orientation)
        setPositiveButton(
            text = positiveButtonText,
            style = positiveButtonStyle,
            enabled = positiveButtonEnabled
        ) {
            onPositiveButtonClick()
        }
        showCloseIcon(state)
        // Without text no negative button is added, so negativeButtonClick and
        // negativeButtonEnabled have no effect then.
        if (negativeButtonText != null) {
            setNegativeButton(
                text = negativeButtonText,
                style = negativeButtonStyle,
                enabled = negativeButtonEnabled
            ) {
                negativeButtonClick()
            }
        }
        properties?.let { setDialogProperties(it) }
        headerImage?.let { setHeaderImage(MBIconDefaults.iconResource(it)) }
        // Icons are drawn without a tint so their own colors are kept
        headerIcon?.let { setHeaderIcon(MBIconDefaults.iconResource(it, tint = Color.Unspecified)) }
        contentIcon?.let { setContentIcon(MBIconDefaults.iconResource(it, tint = Color.Unspecified)) }
        // When show is false the builder is still configured, but Show is never called, so nothing
        // is drawn.
        if (show) {
            Show()
        }
    }
}
