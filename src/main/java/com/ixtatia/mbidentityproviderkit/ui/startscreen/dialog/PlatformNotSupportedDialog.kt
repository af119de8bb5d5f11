/*
 * Shows a dialog telling the user their Android device is not supported, with a single OK button
 * that runs the caller's DialogAction. The MBDialogBuilder chain sets the message, then the
 * button, and ends in Show(). A light/dark preview renders it.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.ui.dialog.DialogAction
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

@Composable
fun ShowPlatformNotSupportedDialog(onOkClicked: DialogAction) {
    MBDialogBuilder {}
        .setMessage(stringResource(id = R.string.verification_error_android_device_not_supported))
        .setPositiveButton(
            text = stringResource(id = R.string.general_ok),
            onClick = { onOkClicked.execute() }
        )
        .Show()
}

/**
 * Renders the dialog in both light and dark themes, with a no-op action so the OK button does
 * nothing.
 */
@PreviewLightDark
@Composable
private fun ShowPlatformNotSupportedDialogPreview() {
    MBUiDesignTheme {
        ShowPlatformNotSupportedDialog(onOkClicked = DialogAction {})
    }
}
