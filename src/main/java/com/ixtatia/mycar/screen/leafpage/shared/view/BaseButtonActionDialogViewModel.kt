/*
 * Adds an action-button layer on top of the command dialog view model: a button state, a
 * visibility and a selected configuration that the fragment observes. Button state follows command
 * progress after each vehicle status update. A running command forces LOADING and a blocking state
 * forces BLOCKING, both ahead of any requested state. The configuration chosen on the bar is
 * remembered, attached to outgoing command requests and read back from the request when a related
 * command starts.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.SlideCallback
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

@Deprecated(
    message = "This class is deprecated and will be removed in the future in favor of composition with LeafPageDialogFragment." +
            " There is not a direct replacement  for this class, but the functionality can be achieved by a concrete view model explicitly declaring" +
            " its dependencies and using them",
    )
abstract class BaseButtonActionDialogViewModel(mbCarKit: MyCarProvider) : BaseActionDialogViewModel(mbCarKit), SlideCallback {

    /**
     * Firing this makes the fragment rebind the whole action bar.
     */
    val actionButtonForceRefresh = MutableLiveEvent<Unit>()
    val actionButtonVisibility = MutableLiveData(true)
    val actionButtonState = MutableLiveData<State>()
    val selectedActionbarConfig = MutableLiveData<ActionButtonConfig>()
    /**
     * Set from the bar on selection and from a started command's request. While a command runs, it
     * takes precedence in setSelectedActionButtonConfig.
     */
    var runningCommandActionbarConfig: ActionButtonConfig? = null

    /**
     * When true, status updates leave the button state alone so that a subclass can drive it.
     */
    var ignoreCommandStateForActionButton = false

    abstract val actionBarConfig: ActionBarConfig


    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // super runs first, so isCommandRunning has already been recomputed for this status.
        super.onVehicleStatusUpdate(status)
        if (!ignoreCommandStateForActionButton) {
            setActionButtonState(
                if (isCommandRunning) State.LOADING
                else State.ENABLED
            )
        }
    }

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        runningCommandActionbarConfig = config
    }


    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarCommandStarted(carCommandRequests)
        if(shouldDisplayCommandStatusLine(carCommandRequests.commandIdentifier)) {
            runningCommandActionbarConfig = carCommandRequests.actionButtonConfig
            setSelectedActionButtonConfig(runningCommandActionbarConfig)
        }
    }

    override fun sendMyCarCommand(vehicleApiCarCommandRequests: VehicleApiCarCommandRequests) {
        super.sendMyCarCommand(vehicleApiCarCommandRequests)
        // The remembered configuration is stored on the request after the request is handed to the
        // base class. onCarCommandStarted reads actionButtonConfig from the request it receives.
        vehicleApiCarCommandRequests.apply {
            actionButtonConfig = runningCommandActionbarConfig
        }

    }

    /**
     * Priority order is running command, then blocking state, then the given state, and with no
     * argument the current value is reapplied. Example: calling it with ENABLED while
     * blockingState is set yields BLOCKING. With a null state and nothing running or blocking, the
     * value stays unchanged.
     */
    open fun setActionButtonState(state: State? = actionButtonState.value) {
        when {
            isCommandRunning -> actionButtonState.value = State.LOADING

            blockingState != null -> actionButtonState.value = State.BLOCKING

            state != null -> actionButtonState.value = state
        }
    }

    fun setSelectedActionButtonConfig(actionBarConfig: ActionButtonConfig?){
        if(actionBarConfig != null){
            // While a command runs, the remembered running configuration wins over the one passed
            // in.
            selectedActionbarConfig.value = if(isCommandRunning && runningCommandActionbarConfig != null){
                runningCommandActionbarConfig
            } else {
                actionBarConfig
            }
            setActionButtonState()
        } else {
            // A null configuration asks for DISABLED, which still yields to LOADING or BLOCKING.
            setActionButtonState(State.DISABLED)
        }
    }

    /**
     * Sets the action button to the loading state and calls sendMyCarCommand()
     * @param type: Class of the actual command to be executed
     */
    protected fun <R, T : VehicleCommand<R>> sendCommand(type: Class<T>) {
        // Nothing is sent when there is no vehicle number.
        vehicleNumber?.let {
            // Set directly, which bypasses the priority rules of setActionButtonState.
            actionButtonState.value = State.LOADING
            // T needs a declared constructor that takes a single String, the vehicle number.
            // Otherwise reflection throws here.
            val vehicleCommand = type.getDeclaredConstructor(
                String::class.java
            ).newInstance(vehicleNumber)
            val requestParams = VehicleApiCarCommandRequests(vehicleCommand)
            sendMyCarCommand(requestParams)
        }
    }
}
