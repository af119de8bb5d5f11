/*
 * Enumerates nine connector states; ordinal values and compareTo follow the declaration order
 * below.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement

enum class WallboxConnectorStatus41718 {
    Available,
    Occupied,
    Charging,
    Offline,
    Reserved,
    Unavailable,
    Faulted,
    OutOfOrder,
    UnknownConnectorStatus
}
