/*
 * Base view model that feeds vehicle data from the provider's data-flow adapter into overridable
 * hooks and relays car command results. initDataObservation starts coroutines in viewModelScope
 * that collect the vehicle list, car status and feature flags, and map them onto
 * onVehicleNotSelected, onVehicleChanged and onVehicleStatusUpdate. None of these hooks fire from
 * the flows until it is called. As a lifecycle observer it registers for car command callbacks in
 * onResume and unregisters in onPause, so command events arrive only while resumed.
 */
package com.ixtatia.mycar.screen.shared.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.carstatus.getLegacyVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.featureflags.onEachNotNull
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandObserver
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.helper.carinfo.VehicleUpdateObserver
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Base ViewModel class which handle my car data
 * This class is deprecated and will be removed in the future in favor of composition with
 * LeafPageDialogFragment.
 * There is no direct replacement for this class, but the functionality can be achieved by a concrete
 * view model explicitly declaring its dependencies and using them.
 */

@Deprecated(
    message = "This class is deprecated and will be removed in the future in favor of composition " +
        "with LeafPageDialogFragment. " +
        "There is not a direct replacement  for this class, but the functionality can be " +
        "achieved by a concrete view model explicitly declaring its dependencies and using them"
)
abstract class BaseViewModel(private val myCarProvider: MyCarProvider) : ViewModel(),
    CarCommandObserver, VehicleUpdateObserver, DefaultLifecycleObserver {

    internal val carStatusManager: CarStatusManager =
        myCarProvider.dataFlowContextAdapter.carStatusManager
    private val vehicleInfoManager: VehicleInfoManager =
        myCarProvider.dataFlowContextAdapter.vehicleInfoManager
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager =
        myCarProvider.dataFlowContextAdapter.activeFeatureFlagsManager

    var commandQueue = SingleLiveEvent<Command>()

    /**
     * Recomputed on every read from the currently selected car, so it is null whenever no car is
     * selected.
     */
    val vehicleNumber: String?
        get() = myCarProvider.selectedCar?.finOrVin

    /**
     * Method called for handle my car data.
     */
    fun initDataObservation() {
        viewModelScope.launch {
            // A null vehicle list maps to size null and isInitial true, so it is ignored below
            // rather than treated as an empty garage.
            vehicleInfoManager.vehiclesFlow.map { vehicles ->
                CarCount(vehicles?.allVehicles()?.size, vehicles?.isInitial ?: true)
            }.onEach { count ->
                if (!count.isInitial) {
                    // Reads a snapshot of the car status instead of combining flows. The hook
                    // fires only when the list size is exactly 0 and there is no identifier, so a
                    // null size never triggers it.
                    val carStatus = carStatusManager.carStatusFlow.value
                    val finOrVin = carStatus?.vehicleInfo?.finOrVin
                    if (count.size == 0 && finOrVin == null) {
                        onVehicleNotSelected()
                    }
                }
            }.launchIn(this)

            // The suspending stateIn waits for the first value, so the collectors launched after
            // this point start only once car status has emitted. StateFlow drops equal consecutive
            // values, so a repeated identifier does not call onVehicleChanged again.
            carStatusManager.carStatusFlow
                .map { it?.vehicleInfo?.finOrVin }.stateIn(this)
                .onEachNotNull {
                    onVehicleChanged()
                }.launchIn(this)

            // Same pattern as above, so an unchanged vehicle status is not delivered twice from
            // this flow.
            carStatusManager.carStatusFlow.map { it?.vehicleStatus?.vehicleStatus }
                .stateIn(this)
                .onEachNotNull { vehicleService ->
                    onVehicleStatusUpdate(vehicleService)
                }.launchIn(this)

            // Every feature flag emission re-delivers the current legacy status, letting
            // subclasses re-render under new flags.
            activeFeatureFlagsManager.activeFeatureFlagsFlow
                .onEach {
                    triggerVehicleStatusUpdate()
                }
                .launchIn(this)
        }
        // Runs outside the launch block, so any status already available is delivered
        // synchronously during this call.
        triggerVehicleStatusUpdate()
    }

    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {}

    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        val carCommandState = carCommandRequests.state
        // Only SUCCESS events are handled; every other state is ignored here.
        if (CarCommandState.SUCCESS == carCommandState) {
            myCarProvider.commandProgressViewService.commandAnimationHelper.setCommandProgress(0f)
            // nextCommandRequest returning false means no further request remains. Example: the
            // final step of a chain returns false, so isLastCommand is true.
            val isLastCommand = !carCommandRequests.nextCommandRequest()
            onCommandSuccess(carCommandRequests.commandIdentifier, isLastCommand)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Registration comes before the notify call, and onPause reverses it, so callbacks are
        // limited to the resumed period.
        myCarProvider.registerForCarCommandObserver(this)
        myCarProvider.notifyCarCommandObserver(this)
        triggerVehicleStatusUpdate()
    }

    override fun onPause(owner: LifecycleOwner) {
        myCarProvider.unregisterForCarCommandObserver(this)
    }

    /**
     * Method executed successfully command request.
     *
     * @param isLastCommand true if it was last request
     */
    open fun onCommandSuccess(commandIdentifier: CommandRequestIdentifier, isLastCommand: Boolean) {
        // Status is refreshed only after the whole chain finishes. Overrides must call super to
        // keep this refresh.
        if (isLastCommand) {
            triggerVehicleStatusUpdate()
        }
    }

    override fun onVehicleNotSelected() {}

    override fun onVehicleChanged() {}

    /**
     * Passes the latest available legacy vehicle status, if any, to onVehicleStatusUpdate.
     */
    fun triggerVehicleStatusUpdate() {
        // When no legacy status is available, onVehicleStatusUpdate is not called.
        getLegacyVehicleStatus(carStatusManager)?.let {
            onVehicleStatusUpdate(it)
        }
    }

    /**
     * Same as triggerVehicleStatusUpdate.
     */
    fun triggerVehicleStatusUpdateForAllObservers() {
        triggerVehicleStatusUpdate()
    }

    /**
     * Send command to vehicle.
     */
    open fun sendMyCarCommand(vehicleApiCarCommandRequests: VehicleApiCarCommandRequests) {
        myCarProvider.processVehicleApiCommand(vehicleApiCarCommandRequests)
    }

    /**
     * Check if at least one command is running.
     *
     * @param ids check list of requests.
     * @return true if at least one request is running.
     */
    open fun areCommandsRunning(ids: List<CommandRequestIdentifier>): Boolean {
        // Stale commands are pruned before the check. The loop returns on the first running id,
        // and an empty list yields false.
        myCarProvider.removeCommandsIfNeeded()
        for (commandRequestIdentifier in ids) {
            if (myCarProvider.isCommandRunning(commandRequestIdentifier)) {
                return true
            }
        }
        return false
    }

    /**
     * A null size stands for a missing vehicle list, which is distinct from an empty one with size
     * 0.
     */
    private data class CarCount(val size: Int?, val isInitial: Boolean)
}
