package com.ixtatia.mbidentityproviderkit.ui.utils.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.ui.dialog.DialogAction
import com.branovex.mbuidesignkit.components.dialogs.DialogButtonStyle
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder

/**
 * Checks runtime permissions and shows Compose dialogs that ask for a permission or point the user
 * to settings, with each button running the caller's DialogAction. ShowPermissionDialog routes by
 * permission string, and only the camera permission has a dialog. That dialog's message names the
 * app using its label from the package manager.
 */
class PermissionProviderImpl : PermissionProvider {

    override fun hasPermission(context: Context, permission: String): Boolean {
        // The check runs against the application context, so any context passed in gives the same
        // answer for the app.
        val applicationContext = context.applicationContext
        return ContextCompat.checkSelfPermission(applicationContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    @Composable
    override fun ShowPermissionDialog(
        permission: String,
        positiveAction: DialogAction,
        negativeAction: DialogAction,
    ) {
        // Any permission other than CAMERA falls through and shows no dialog.
        when (permission) {
            Manifest.permission.CAMERA -> ShowCameraPermissionDialog(positiveAction, negativeAction)
            // Possibility to add more checks for different permissions
        }
    }

    @Composable
    private fun ShowCameraPermissionDialog(
        positiveAction: DialogAction,
        negativeAction: DialogAction,
    ) {
        MBDialogBuilder {}
            .setTitle(stringResource(id = R.string.permission_popup_camera_title))
            .setMessage(String.format(stringResource(id = R.string.permission_popup_camera_message), LocalContext.current.getAppLabel()))
            .setNegativeButton(
                text = stringResource(id = R.string.general_decline),
                onClick = { negativeAction.execute() }
            )
            .setPositiveButton(
                text = stringResource(id = R.string.general_allow),
                onClick = { positiveAction.execute() }
            )
            .Show()
    }

    @Composable
    override fun ShowPermissionSettingsRationale(
        positiveAction: DialogAction,
        negativeAction: DialogAction,
    ) {
        // Cancel runs negativeAction and Settings runs positiveAction; opening the settings screen
        // is left to the caller's action.
        MBDialogBuilder {}
            .setTitle(stringResource(R.string.missing_permission_dialog_title))
            .setMessage(stringResource(R.string.missing_permission_dialog_message))
            .setNegativeButton(
                text = stringResource(id = R.string.general_cancel),
                style = DialogButtonStyle.PRIMARY,
                onClick = { negativeAction.execute() }
            )
            .setPositiveButton(
                text = stringResource(R.string.general_settings),
                onClick = { positiveAction.execute() }
            )
            .Show()
    }

    private fun Context.getAppLabel(): String {
        // Looks up this app's own ApplicationInfo by its package name, then asks the package
        // manager for its display label.
        return packageManager.getApplicationInfo(applicationInfo.packageName, 0)
            .let { applicationInfo ->
                packageManager.getApplicationLabel(applicationInfo).toString()
            }
    }
}
