package com.ixtatia.mycar.screen.shared.featurevisibility.visibility

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.quickactionshortcuts.QuickActionShortcutType

/**
 * Whether a quick action shortcut of the launcher is offered for the vehicle's status.
 */
interface QuickActionVisibility {
    fun isQuickActionShortcutVisible(status: VehicleStatus, type: QuickActionShortcutType): Boolean
}
