/*
 * Holds whether automatic firmware updates are allowed and the firmware version, both nullable.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement

data class WallboxAutoUpdateStatus41718(
    val allowUpdateFirmwareAutomatically: Boolean?,
    val firmwareVersion: String?
)
