/*
 * Shows a camera permission prompt built with MBDialogBuilder, with title and message from
 * MBSupportKit's string provider and button labels from resources. Allow calls onAllowClicked and
 * then onDismiss, while Decline calls only onDismiss. Back press and outside taps don't close it,
 * so the user must pick one of the two buttons.
 */
package com.ixtatia.mbsupportkit.ui.screens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.R
import com.branovex.mbuidesignkit.components.dialogs.DialogButtonStyle
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder

/**
 * These are passed as the ids of the Allow and Decline buttons.
 */
const val TEST_TAG_PERMISSION_ALLOW = "permission_allow_button"
const val TEST_TAG_PERMISSION_DECLINE = "permission_decline_button"

@Composable
fun PermissionDialog(onDismiss : () -> Unit , onAllowClicked :() -> Unit) {
    MBDialogBuilder(onDismiss)
        .setTitle(MBSupportKit.stringProvider().getCameraPermissionPopupTitle())
        .setMessage(MBSupportKit.stringProvider().getCameraPermissionPopupMessage())
        .setPositiveButton(
            id = TEST_TAG_PERMISSION_ALLOW,
            text = stringResource(R.string.rssm_general_allow)
        ) {
            // The caller's allow action runs first, and then the dialog is dismissed through the
            // same onDismiss that Decline uses.
            onAllowClicked()
            onDismiss()
        }
        .setNegativeButton(
            id = TEST_TAG_PERMISSION_DECLINE,
            text = stringResource(R.string.rssm_general_decline),
            style = DialogButtonStyle.PRIMARY,
        ) {
            onDismiss()
        }
        .setDialogProperties(
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
        .Show()
}
