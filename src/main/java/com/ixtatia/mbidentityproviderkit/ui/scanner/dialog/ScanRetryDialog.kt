/*
 * Shows a dialog for a rejected Jumio scan, with a message from the retry reason and buttons that
 * run the caller's cancel and retry actions.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioRetryReason
import com.ixtatia.mbidentityproviderkit.ui.dialog.DialogAction
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder

@Composable
fun ScanRetryDialog(
    reason: MBJumioRetryReason?,
    retryAction: DialogAction,
    cancelAction: DialogAction
) {
    // A null reason, a null message or an empty message falls back to the general error string, so
    // the dialog always has message text.
    MBDialogBuilder({})
        .setMessage(
            reason?.message?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.general_error_msg)
        )
        .setNegativeButton(text = stringResource(id = R.string.general_cancel), onClick = cancelAction::execute)
        .setPositiveButton(text = stringResource(id = R.string.general_retry), onClick = retryAction::execute)
        .Show()
}
