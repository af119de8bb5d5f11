/*
 * Token kinds stored in WallboxToken41718.type: RFID, GENERIC_VIRTUAL or UNKNOWN.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement

enum class WallboxTokenType41718 {
    RFID,
    GENERIC_VIRTUAL,
    UNKNOWN
}
