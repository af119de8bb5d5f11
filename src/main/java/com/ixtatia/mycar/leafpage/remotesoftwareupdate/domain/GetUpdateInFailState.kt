package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.UpdateStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager

/**
 * The failed state of the vehicle's last update (ERROR, FAILURE or PANIC), null when it did not fail.
 */
class GetUpdateInFailState(private val carStatusManager: CarStatusManager) {

    val failUpdateState: AppRemoteUpdateState?
        get() = when (
            carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus?.vehicle?.remoteUpdateStartState?.value
                ?.updateStatus
        ) {
            UpdateStatus.ERROR -> AppRemoteUpdateState.ERROR
            UpdateStatus.FAILURE -> AppRemoteUpdateState.FAILURE
            UpdateStatus.PANIC -> AppRemoteUpdateState.PANIC
            else -> null
        }
}
