/*
 * Shows an error dialog for a failed identity-check result, logging the error message first and
 * taking title and message from the error. No dialog appears when the error is null or
 * getActivityOrNull yields null, and OK runs the caller's action.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.entities.common.AppResult
import com.ixtatia.mbidentityproviderkit.ui.dialog.DialogAction
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.getErrorMessage
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.getErrorTitle
import com.ixtatia.mbidentityproviderkit.ui.utils.view.getActivityOrNull
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder

@Composable
fun ShowIdentityCheckErrorDialog(
    e: AppResult.Error<*>?,
    okAction: DialogAction
) {
    // A null error means nothing to report, so this composable emits nothing.
    e ?: return
    MBLoggerKit.i("Api Error: ${e.errorMessage}")
    val context = LocalContext.current.getActivityOrNull() ?: return
    MBDialogBuilder({})
        .setTitle(context.getErrorTitle(e))
        .setMessage(context.getErrorMessage(e))
        .setPositiveButton(text = stringResource(R.string.general_ok)) {
            okAction.execute()
        }.Show()
}
