package com.ixtatia.mycar.screen.leafpage.wallbox.china.settings

import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxSettingsListItem
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig

/**
 * The China wallbox settings page: the rows of the bound wallboxes and how full the list is.
 */
data class ChinaWallBoxSettingsViewState(
    val wallBoxList: ArrayList<ChinaWallBoxSettingsListItem>? = null,
    val listContentType: SettingsListType? = null,
    val infoDialogConfig: InfoDialogConfig? = null
) {
    val dataState: SettingsListType? get() = listContentType
    val errorInfoDialogConfig: InfoDialogConfig? get() = infoDialogConfig
}
