/*
 * Shows a success dialog for a sent command, with its title and message taken from string
 * resources and a single OK button. Back presses and taps outside are turned off, so the dialog
 * does not close that way.
 */
package com.ixtatia.mycar.leafpage.urbanguard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

import com.ixtatia.mycar.app.leafpages.R
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder

@Composable
fun ShowInfoPopupOnCommand(onDismiss: () -> Unit) {
    // onDismiss serves both as the builder's dismiss callback and as the OK button handler.
    MBDialogBuilder(onDismiss)
        .setTitle(
            title = stringResource(R.string.mycar_leafpage_guard_360_interior_popover_command_success_title)
        )
        .setMessage(
            message = stringResource(R.string.mycar_leafpage_guard_360_interior_popover_command_success_message)
        )
        .setPositiveButton(
            text = stringResource(R.string.okay),
            onClick = onDismiss
        )
        .setDialogProperties(
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
        .Show()
}
