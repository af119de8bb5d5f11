/*
 * Deletes the speed alert violation held in speedAlertViolation through one of two executors,
 * chosen on each call by whether a service is activated. On success it asks all observers to
 * refresh vehicle status and then closes the leaf page. On failure it runs the caller's callback
 * and sends an error pop-up; both the close and the pop-up go through commandQueue.
 * speedAlertViolation must be set before deleting, since its id is what gets sent.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.violations

import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertExecutor
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import kotlinx.coroutines.launch

class SpeedAlertViolationViewModel(
    private val ntg6SpeedAlertExecutor: SpeedAlertExecutor,
    private val ntg7SpeedAlertExecutor: SpeedAlertExecutor,
    private val viewMapper: SpeedAlertViolationViewMapper,
    private val serviceIdChecker: ServiceIdChecker,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Starts as null until assigned; if it is still null, a null id is passed to the executor.
     */
    var speedAlertViolation: SpeedAlertUiModel? = null

    fun deleteSpeedAlertViolation(errorCallback: () -> Unit) {
        viewModelScope.launch {
            getSpeedAlertExecuter().deleteSpeedAlertViolation(
                speedAlertViolation?.id
            ) { deleted ->
                when (deleted) {
                    true -> {
                        // The refresh is triggered before the close command is sent, so the status
                        // update is requested while the page is still open.
                        triggerVehicleStatusUpdateForAllObservers()
                        commandQueue.send(Command.Navigation.CloseLeafPage)
                    }
                    false -> {
                        errorCallback()
                        commandQueue.send(
                            Command.PopUp.Error(viewMapper.mapToErrorDeletingViolation())
                        )
                    }
                }
            }
        }
    }

    // The NTG7 executor is used when service 672 is activated
    private fun getSpeedAlertExecuter() = when {
        serviceIdChecker.isServiceActivated(*intArrayOf(672)) -> ntg7SpeedAlertExecutor
        else -> ntg6SpeedAlertExecutor
    }

    override fun shouldBlockOnIgnitionOn() = false

    override fun shouldBlockAccessoryOn() = false
}
