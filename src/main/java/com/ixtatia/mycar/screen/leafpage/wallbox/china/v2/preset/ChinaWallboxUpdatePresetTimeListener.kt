package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset

import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxItemBody

/**
 * Told when the backend has stored the preset picked in the preset dialog.
 */
interface ChinaWallboxUpdatePresetTimeListener {
    fun updatePresetTimeSuccessFromServer(wallBoxItem: ChinaWallBoxItemBody)
}
