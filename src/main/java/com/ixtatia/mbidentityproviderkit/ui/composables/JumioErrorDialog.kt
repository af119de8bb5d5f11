/*
 * Shows a dialog for a Jumio error, logging the error's message first. The text comes from the
 * parsed error code when one is recognised, and otherwise from the error's own message. The
 * buttons depend on whether the error is retryable, and each button only runs the DialogAction the
 * caller supplied.
 */
package com.ixtatia.mbidentityproviderkit.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.entities.errorhandling.MBJumioErrorCode
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioError
import com.ixtatia.mbidentityproviderkit.ui.dialog.DialogAction
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.getErrorMessage
import com.ixtatia.mbidentityproviderkit.ui.utils.view.getActivityOrNull
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder

@Composable
internal fun JumioErrorDialog(
    error: MBJumioError,
    onRetryClicked: DialogAction,
    onOkClicked: DialogAction,
    onCancelClicked: DialogAction,
) {
    MBLoggerKit.i("Jumio Error Dialog: ${error.message}")
    val context = LocalContext.current
    // Without a hosting activity the function returns early, so no dialog appears and none of the
    // button callbacks can fire.
    val activity = context.getActivityOrNull() ?: return
    val errorCode = MBJumioErrorCode.parse(error.code)
    // A code that MBJumioErrorCode.parse cannot map gives null here, so the next line falls back
    // to error.message.
    val errorMessageForErrorCode = errorCode?.let { getErrorMessage(activity, it, error.code) }
    val finalErrorMessage = errorMessageForErrorCode ?: error.message
    MBDialogBuilder {}
        .setTitle(stringResource(id = R.string.business_exception_jumio_title))
        .setMessage(finalErrorMessage)
        // A retryable error offers retry and cancel; any other error only OK.
        .apply {
            if (error.isRetryable) {
                setPositiveButton(text = stringResource(R.string.general_retry)) {
                    onRetryClicked.execute()
                }
                setNegativeButton(text = stringResource(R.string.general_cancel)) {
                    onCancelClicked.execute()
                }
            } else {
                setPositiveButton(text = stringResource(R.string.general_ok)) {
                    onOkClicked.execute()
                }
            }
        }
        .Show()
}
