/*
 * Describes one firmware release: id, version, release date, description, external link and
 * critical-update flag, all nullable.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement

import java.util.Date

data class WallboxFirmware41718(
    val firmwareId: String?,
    val version: String?,
    val releaseDate: Date?,
    val description: String?,
    val externalDescriptionLink: String?,
    val isCriticalUpdate: Boolean?
)
