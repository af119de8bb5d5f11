/*
 * Sends the update start command for the selected vehicle after clearing the package's shown flags
 * for the failure popup and the snack bar.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequest
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.finOrVin
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Starts the installation of an update package on the selected vehicle.
 */
class TriggerRemoteUpdateInteractor(
    private val commandProcessor: CarCommandProcessor,
    private val vehicleInfoManager: VehicleInfoManager,
    private val markUpdateFailureAsNotDisplayedInteractor: MarkUpdateFailureAsNotDisplayed
) {

    fun execute(packageId: String, releaseId: String?) {
        val finOrVin = vehicleInfoManager.finOrVin()
        // With no selected vehicle it only logs, so the flags stay as they are and no command is
        // sent.
        if (finOrVin == null) {
            MyStarLogger.w("Not able to start update $packageId as no vehicle is selected", TAG)
            return
        }
        MyStarLogger.v("Starting update packageId=$packageId releaseId=$releaseId", TAG)
        // The flags are cleared before the command goes out, so a failure of this new attempt can
        // show its popup and snack bar again; releaseId is only logged.
        markUpdateFailureAsNotDisplayedInteractor.execute(packageId)
        commandProcessor.process(CarCommandRequest(listOf(VehicleCommand.RemoteUpdateStart(finOrVin, packageId))))
    }

    companion object {
        private const val TAG = "TriggerRemoteUpdateInteractor"
    }
}
