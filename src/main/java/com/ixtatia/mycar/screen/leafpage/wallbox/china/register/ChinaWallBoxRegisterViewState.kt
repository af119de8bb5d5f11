/*
 * Holds the immutable UI state of the wallbox register screen, with defaults describing an
 * unregistered wallbox that has no dialog, message, name or id.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.register

import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.edit.ActionButtonState
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig

data class ChinaWallBoxRegisterViewState(
    val isRegistered: Boolean = false,
    val errorInfoDialogConfig: InfoDialogConfig? = null,
    val message: String? = null,
    val wallboxName: String? = null,
    val wallboxId: String? = null,
    val connectButtonState: ActionButtonState = ActionButtonState(
        com.ixtatia.mycar.R.string.mystar_leafpage_wallbox_register_primary_button_title,
        false,
        false,
        {}
    )
)
