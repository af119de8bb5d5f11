/*
 * Permission checks take the Android permission name as a string. The two dialogs are composables,
 * so they must be called during composition, not from click handlers.
 */
package com.ixtatia.mbidentityproviderkit.ui.utils.permission

import android.content.Context
import androidx.compose.runtime.Composable
import com.ixtatia.mbidentityproviderkit.ui.dialog.DialogAction

/** Checks runtime permissions and shows the dialogs that explain them. */
interface PermissionProvider {
    fun hasPermission(context: Context, permission: String): Boolean

    /**
     * Each dialog takes a positive and a negative DialogAction, one for each answer.
     */
    @Composable
    fun ShowPermissionDialog(permission: String, positiveAction: DialogAction, negativeAction: DialogAction)

    @Composable
    fun ShowPermissionSettingsRationale(positiveAction: DialogAction, negativeAction: DialogAction)
}
