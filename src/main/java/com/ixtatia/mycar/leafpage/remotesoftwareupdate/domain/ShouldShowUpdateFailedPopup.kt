/*
 * A popup is wanted only when three things hold: the given status has a package id,
 * GetUpdateInFailState reports a failed state, and no shown flag is stored for that package.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * A failed update gets its popup once per package, on the screen [taskId] names.
 */
class ShouldShowUpdateFailedPopup(
    private val getUpdateInFailState: GetUpdateInFailState,
    private val remoteSoftwareUpdatePreferences: RemoteSoftwareUpdatePreferences
) {

    fun shouldShowPopup(carStatus: CarStatus, taskId: String): Boolean {
        val packageId = carStatus.vehicleStatus.vehicleStatus.vehicle.remoteUpdateStartState.value?.packageId
            ?: return false
        val failState = getUpdateInFailState.failUpdateState ?: return false
        // also logs the stored flag before the negation, so a log reading "popup shown before:
        // true" goes with a false result.
        return !remoteSoftwareUpdatePreferences.isUpdateFailureDisplayed(packageId).also {
            MyStarLogger.v("Update $packageId in $failState, popup shown before: $it ($taskId)", TAG)
        }
    }

    companion object {
        private const val TAG = "ShouldShowUpdateFailedPopup"
    }
}
