package com.ixtatia.mycar.screen.hometab.items.warnings

import com.ixtatia.mycar.app.ecom.expiring.RemoteControlExpiringService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.vehicle.widget.factory.expiringsoon.VehicleTabExpireAbleWidgetHelper
import kotlinx.coroutines.flow.Flow

/**
 * Tells the home warnings whether a service of a remote control or of a vehicle tab widget runs
 * out soon; [updateTrigger] emits whenever the expiring services change.
 */
class ExpiringWarningService(
    private val remoteControlExpiringService: RemoteControlExpiringService,
    private val expireableWidgetHelper: VehicleTabExpireAbleWidgetHelper,
) {

    val updateTrigger: Flow<Unit>
        get() = remoteControlExpiringService.updateTrigger

    fun isAnyServiceRunningOut(): Boolean =
        RemoteControl.entries.any { remoteControlExpiringService.isServiceRunningOut(it) } ||
            expireableWidgetHelper.isAnyWidgetRunningOut()
}
