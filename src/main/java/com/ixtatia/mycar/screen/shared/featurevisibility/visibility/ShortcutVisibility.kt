/*
 * Defines how to ask whether a shortcut is visible for a vehicle status. It also lets callers set
 * the RCP shortcut list and the SVH flag that this decision reads.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility.visibility

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType

interface ShortcutVisibility {
    fun isShortcutItemVisible(status: VehicleStatus?, type: ShortcutType): Boolean
    fun initRcpShortcutsAvailability(availableShortcuts: List<ShortcutType>)
    fun getRcpLeafpageVisibility(type: ShortcutType): Boolean
    var isSvhAvailable: Boolean
}
