/*
 * Parameterless wrapper around ShowRootedDialog that passes a no-op action.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen.dialog

import androidx.compose.runtime.Composable
import com.ixtatia.mbidentityproviderkit.ui.dialog.DialogAction

@Composable
fun RootedDialogLambda() {
    ShowRootedDialog(DialogAction {})
}
