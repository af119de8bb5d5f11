/*
 * Answers whether trip data can be shown, using the latest car status from the manager's flow. The
 * decision itself is delegated to TripDataHelper, with this class's tag passed through for
 * logging. A log line is written only when the result is true.
 */
package com.ixtatia.mycar.screen.leafpage.tripdata

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class TripDataCompatibilityHelper(
    private val carStatusManager: CarStatusManager,
    private val tripDataHelper: TripDataHelper,
) {
    fun isAvailable(): Boolean {
        if (isTripDataAvailable()) {
            MyStarLogger.v(
                "Trip data is available. Reason: It is available via new widget",
                TAG
            )
            return true
        }
        return false
    }

    private fun isTripDataAvailable(): Boolean {
        // The current flow value is read once without waiting, so before any status arrives the
        // answer is false.
        val carStatus = carStatusManager.carStatusFlow.value ?: return false
        val vehicleStatus = carStatus.vehicleStatus.vehicleStatus
        val activeServiceIds = carStatus.serviceIdStatus?.activatedServiceIds
        return tripDataHelper.isAvailable(vehicleStatus, activeServiceIds, TAG)
    }

    companion object {
        private const val TAG = "TripDataAvailability"
    }
}
