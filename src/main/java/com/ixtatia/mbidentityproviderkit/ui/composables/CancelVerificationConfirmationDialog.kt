/*
 * Asks the user to confirm leaving verification, using fixed string resources for the title,
 * message and buttons. The exit button and the cancel button each only run their supplied
 * DialogAction, so the caller handles dismissal and navigation.
 */
package com.ixtatia.mbidentityproviderkit.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.ui.dialog.DialogAction
import com.branovex.mbuidesignkit.components.dialogs.DialogButtonStyle
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder

@Composable
internal fun CancelVerificationConfirmationDialog(onExitConfirmed: DialogAction, onExitCancelled: DialogAction) {
    // Cancel is set to the primary button style, which makes staying the emphasized choice even
    // though exit is the positive button.
    MBDialogBuilder {
    }
        .setTitle(stringResource(R.string.verification_exitpopup_exit_title))
        .setMessage(stringResource(R.string.verification_exitpopup_details))
        .setPositiveButton(
                text = stringResource(R.string.verification_exitpopup_exit_button),
                onClick = { onExitConfirmed.execute() }
            )
        .setNegativeButton(
                text = stringResource(R.string.general_cancel),
                style = DialogButtonStyle.PRIMARY,
                onClick = { onExitCancelled.execute() }
        )
        .Show()
}
