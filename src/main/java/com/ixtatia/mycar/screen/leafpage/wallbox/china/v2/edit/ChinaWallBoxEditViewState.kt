/*
 * Holds the wallbox edit screen's UI state: an optional popup message, save and delete button
 * states that start from string resources with both flags false and a no-op action, and an
 * optional delete info dialog config.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.edit

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig

data class ChinaWallBoxEditViewState(
        val popupMsg: String? = null,
        val saveButtonState: ActionButtonState = ActionButtonState(
                R.string.mystar_leafpage_china_wallbox_edit_page_save_button_text, false, false, {}),
        val deleteButtonState: ActionButtonState = ActionButtonState(
                R.string.mystar_leafpage_wallbox_home_menu_title_deregister_wallbox, false, false, {}),
        val deleteInfoDialogConfig: InfoDialogConfig? = null
)
