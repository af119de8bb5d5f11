/*
 * Describes what the over-the-air updates screen can show: loading, or a list of update items with
 * a current version that may be null. Only the available-updates state carries a flag for manual
 * updates.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates

import com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.adapter.WallboxOtaUpdateItem

sealed class WallboxOtaUpdatesViewState {
    data object Loading : WallboxOtaUpdatesViewState()

    class UpdatesAvailable(
        val currentVersion: String?,
        val otaUpdates: List<WallboxOtaUpdateItem>,
        val manualUpdatesEnabled: Boolean
    ) : WallboxOtaUpdatesViewState()

    class NoUpdatesAvailable(
        val currentVersion: String?,
        val otaUpdates: List<WallboxOtaUpdateItem>
    ) : WallboxOtaUpdatesViewState()
}
