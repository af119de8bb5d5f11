/*
 * Shows a retry-or-cancel dialog for a failed API result, after logging the error message at info
 * level. The title and message come from error lookups called on the hosting activity. Each button
 * only runs the DialogAction it was given, so the caller decides what retry and cancel do.
 */
package com.ixtatia.mbidentityproviderkit.ui.composables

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
internal fun ApiErrorDialog(
    error: AppResult.Error<*>,
    retryAction: DialogAction,
    cancelAction: DialogAction,
) {
    MBLoggerKit.i("Api Error Dialog: ${error.errorMessage}")
    val context = LocalContext.current
    // If the context cannot be resolved to an activity, the composable returns and shows no
    // dialog, because the title and message lookups need an activity.
    val activity = context.getActivityOrNull() ?: return

    MBDialogBuilder {
    }
        .setTitle(activity.getErrorTitle(error))
        .setMessage(activity.getErrorMessage(error))
        .apply {
            setPositiveButton(
                text = stringResource(R.string.general_retry),
                onClick = { retryAction.execute() }
            )
            setNegativeButton(
                text = stringResource(R.string.general_cancel),
                onClick = { cancelAction.execute() }
            )
        }
        .Show()

}
