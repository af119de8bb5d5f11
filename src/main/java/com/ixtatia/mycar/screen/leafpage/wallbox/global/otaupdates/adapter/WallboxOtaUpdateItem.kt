/*
 * Holds the data that one OTA update row shows; releaseDate may be null, and label is COMPATIBLE
 * when none is given.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.adapter

import com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.WallboxOtaUpdatesViewModel
import java.util.Date

data class WallboxOtaUpdateItem(
    val releaseDate: Date?,
    val releaseNotes: String,
    val version: String,
    val label : WallboxOtaUpdatesViewModel.WallboxOtaUpdateVersionLabel = WallboxOtaUpdatesViewModel.WallboxOtaUpdateVersionLabel.COMPATIBLE,
)
