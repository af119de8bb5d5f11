/*
 * Loads and deletes speed alert violations for the current vehicle and publishes the list to the
 * screen. One of two executors is chosen when the view model is built, and every call afterwards
 * goes through it. Each vehicle status update reloads the whole list into violationListLiveData.
 * Deleting one violation or all of them triggers another status update on success, or sends an
 * error popup on failure. Deleting all first asks for confirmation and keeps isDeleting true while
 * the request runs.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.violations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertExecutor
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.launch

class SpeedAlertAllViolationsViewModel(
    ntg6SpeedAlertExecutor: SpeedAlertExecutor,
    ntg7SpeedAlertExecutor: SpeedAlertExecutor,
    private val viewMapper: SpeedAlertViolationViewMapper,
    val myCarProvider: MyCarProvider,
    val serviceIdChecker: ServiceIdChecker
) : BaseDialogViewModel(myCarProvider) {

    // Service id 672 selects the NTG7 executor
    private var speedAlertExecutor =
            if (serviceIdChecker.isServiceActivated(672)) {
                // Chosen once at construction and never reassigned in this class, so a later
                // change in service activation does not switch executors.
                ntg7SpeedAlertExecutor
            } else {
                ntg6SpeedAlertExecutor
            }

    /**
     * Replaced with a complete new list on every status update; it is never edited item by item.
     */
    var violationListLiveData = MutableLiveData<List<SpeedAlertUiModel>>()
    /**
     * True only between confirming delete-all and the end of that request.
     */
    val isDeleting = MutableLiveData(false)

    /**
     * Returns no blocking state for any status.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // The fetch runs on the calling thread, and postValue lets that thread be a background
        // one.
        val violationList = speedAlertExecutor.getAllSpeedAlertViolation(status.finOrVin)
        violationListLiveData.postValue(violationList)
    }

    fun deleteSpeedAlertViolation(violationId: String) {
        viewModelScope.launch {
            // On success nothing is removed locally; the list reloads through
            // triggerVehicleStatusUpdateForAllObservers.
            speedAlertExecutor.deleteSpeedAlertViolation(violationId) { deleteSuccess ->
                if (deleteSuccess) {
                    triggerVehicleStatusUpdateForAllObservers()
                } else {
                    commandQueue.send(Command.PopUp.Error(viewMapper.mapToErrorDeletingViolation()))
                }
            }
        }
    }

    /**
     * Only queues a confirmation popup; nothing is deleted unless its positive button dismisses
     * it.
     */
    fun deleteAllSpeedAlertViolations() {
        commandQueue.send(
                Command.PopUp.Info(
                        title = viewMapper.mapToDeleteAllViolationsPopupTitle(),
                        text = viewMapper.mapToDeleteAllViolationsPopupMessage(),
                        btnNegativeText = viewMapper.mapToDeleteAllViolationsPopupNegativeLabel(),
                        btnPositiveText = viewMapper.mapToDeleteAllViolationsPopupPositiveLabel(),
                        onPositiveDismiss = {
                            vehicleNumber?.let { finOrVin ->
                                isDeleting.postValue(true)
                                // If vehicleNumber is null, confirming does nothing and isDeleting
                                // stays false.
                                viewModelScope.launch {
                                    val result = speedAlertExecutor.deleteAllSpeedAlertViolations(
                                            finOrVin
                                    )
                                    when (result) {
                                        is MBResult.Success -> triggerVehicleStatusUpdateForAllObservers()
                                        is MBResult.Error -> commandQueue.send(
                                                Command.PopUp.Error(
                                                        viewMapper.mapToErrorDeletingAllViolations()
                                                )
                                        )
                                    }
                                    // Reset after either result, so the deleting state also clears
                                    // after an error.
                                    isDeleting.postValue(false)
                                }
                            }
                        }
                )
        )
    }
}
