/*
 * Shows a dialog telling the user their Android device is rooted, with one OK button that forwards
 * the click to the supplied DialogAction. The message and button are set on MBDialogBuilder before
 * Show() is called. A light/dark preview follows.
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
fun ShowRootedDialog(onOkClicked: DialogAction) {
    MBDialogBuilder {}
        .setMessage(stringResource(id = R.string.verification_error_android_device_rooted))
        .setPositiveButton(
            text = stringResource(id = R.string.general_ok),
            onClick = { onOkClicked.execute() }
        )
        .Show()
}

@PreviewLightDark
@Composable
private fun ShowRootedDialogPreview() {
    // The preview is wrapped in MBUiDesignTheme so it picks up the design kit's styling.
    MBUiDesignTheme {
        ShowRootedDialog(onOkClicked = DialogAction {})
    }
}
