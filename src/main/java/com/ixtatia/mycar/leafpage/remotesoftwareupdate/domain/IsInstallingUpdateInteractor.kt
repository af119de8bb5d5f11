/*
 * Reads the car status flow's current value on each call; if any link in the chain is null, the
 * comparison with REPROG_ACTIVE is false, so a missing status counts as not installing.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.UpdateStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager

/**
 * True while the vehicle reports that its reprogramming is active.
 */
class IsInstallingUpdateInteractor(private val carStatusManager: CarStatusManager) {

    fun isInstalling(): Boolean =
        carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus?.vehicle?.remoteUpdateStartState?.value
            ?.updateStatus == UpdateStatus.REPROG_ACTIVE
}
