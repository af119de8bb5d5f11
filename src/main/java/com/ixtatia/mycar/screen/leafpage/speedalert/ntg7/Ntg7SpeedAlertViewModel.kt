/*
 * Runs the speed fence leaf page, where each start or stop request is followed by polling the
 * executor for a sync status. `setSpeedAlert` and `stopSpeedAlert` first record the request's
 * direction in `isActivatingSpeedFence`, show a pending status line and start polling. They then
 * launch the executor call, whose callbacks set the action button to loading or queue an error
 * pop-up. Polling runs from `onResume` to `onPause` and feeds `onSyncStatusUpdate`.
 * `updateSpeedAlert` picks the start or stop action bar from the vehicle status and shows the
 * pending line again while a sync counts as executing.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg7

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.speedalert.BaseSpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertViewState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SyncStatus
import com.ixtatia.ris.enterprise.shared.tracking.speedalert.SpeedAlertFenceEvent
import kotlinx.coroutines.launch

class Ntg7SpeedAlertViewModel(
    private val viewMapper: Ntg7SpeedAlertViewMapper,
    private val speedAlertExecutor: Ntg7SpeedAlertExecutor,
    myCarProvider: MyCarProvider
) : BaseSpeedAlertViewModel(viewMapper, speedAlertExecutor, myCarProvider) {
    /**
     * Cleared to false by every start or stop request in `resetFetching`.
     */
    var showedPopUp = false
    /**
     * Direction of the last request: true for start, false for stop. It stays false until the
     * first `setSpeedAlert`, so a pending status seen before that shows the deactivating text and
     * the stop error texts.
     */
    var isActivatingSpeedFence = false

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Polling starts before the one-shot fetch. Both are skipped when `vehicleNumber` is null.
        startSyncStatusPolling()
        vehicleNumber?.let {
            viewModelScope.launch {
                speedAlertExecutor.fetchSyncStatus(it)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Polling stays off while the page is paused and restarts on the next `onResume`.
        stopSyncStatusPolling()
    }

    /**
     * The passed ids are ignored. The answer comes only from the executor's current sync status
     * for this vehicle.
     */
    override fun areCommandsRunning(ids: List<CommandRequestIdentifier>) = isSpeedFencingExecuting()

    /**
     * HOLD, AWAITING_VEP, TIMEOUT and PENDING count as executing. A null vehicle number or any
     * other status gives false. PENDING counts here, although `onSyncStatusUpdate` does not react
     * to it.
     */
    private fun isSpeedFencingExecuting() =
        vehicleNumber?.let {
            listOf(
                SyncStatus.HOLD,
                SyncStatus.AWAITING_VEP,
                SyncStatus.TIMEOUT,
                SyncStatus.PENDING,
            ).contains(speedAlertExecutor.getCurrentSyncStatus(it))
        } ?: false

    override val leafPageName: String = "speedFence"

    override fun updateSpeedAlert(status: VehicleStatus) {
        // For example, an activated alert selects the stop action bar and an inactive one selects
        // the start bar.
        val isSpeedAlertOn = speedAlertExecutor.getSpeedAlertState(status).isActivated
        runningCommandActionbarConfig = if (isSpeedAlertOn) {
            stopSpeedAlertConfig
        } else {
            startSpeedAlertConfig
        }

        // While a sync is in flight, the pending line uses the direction of the last start or
        // stop request, as the polling does.
        if (isSpeedFencingExecuting()) {
            showPendingStatusLine(isActivatingSpeedFence)
        }
        super.updateSpeedAlert(status)
    }

    override fun setSpeedAlert(speedLimit: Int) {
        // The direction flag is set before the request is launched, so polling updates and the
        // error callback pick the start texts.
        resetFetching(true)
        viewModelScope.launch {
            // On success, the button goes to loading and the view state is marked as running a
            // command in place, then dispatched. On error, the pop-up text depends on the stored
            // direction and the HTTP error.
            speedAlertExecutor.setSpeedAlert(speedLimit,
                onExecuted = {
                    actionButtonState.value = State.LOADING
                    (viewState.value as? SpeedAlertViewState)?.runningCommand = true
                    viewState.dispatch()
                },

                onError = {
                    commandQueue.send(
                        Command.PopUp.Error(getErrorText(isActivatingSpeedFence, it))
                    )
                }
            )
        }
    }

    override fun stopSpeedAlert() {
        // Sets the direction to stop, so pending lines and errors use the deactivating and stop
        // texts.
        resetFetching(false)
        viewModelScope.launch {
            speedAlertExecutor.stopSpeedAlert(
                onExecuted = {
                    (viewState.value as? SpeedAlertViewState)?.runningCommand = true
                    actionButtonState.value = State.LOADING
                    (viewState.value as? SpeedAlertViewState)?.runningCommand = true
                    viewState.dispatch()
                },
                onError = {
                    commandQueue.send(
                        Command.PopUp.Error(getErrorText(isActivatingSpeedFence, it))
                    )
                }
            )
        }
    }

    fun startSyncStatusPolling() {
        vehicleNumber?.let {
            // `onSyncStatusUpdate` is passed as the callback for each polled status.
            speedAlertExecutor.startPolling(
                finOrVin = it,
                viewModelScope = viewModelScope,
                ::onSyncStatusUpdate,
            )
        }
    }

    /**
     * Statuses not listed, including PENDING and null, leave the page unchanged.
     */
    internal fun onSyncStatusUpdate(syncStatus: SyncStatus?) {
        when (syncStatus) {
            SyncStatus.HOLD, SyncStatus.TIMEOUT, SyncStatus.AWAITING_VEP -> {
                showPendingStatusLine(isActivatingSpeedFence)
                actionButtonState.value = State.LOADING
            }

            SyncStatus.FAILED -> {
                // No HttpError is passed here, so the generic start-failed or stop-failed text is
                // shown, never the already-in-progress one.
                commandQueue.send(Command.PopUp.Error(getErrorText(isActivatingSpeedFence)))
            }

            else -> Unit // No need to handle other sync statuses
        }
    }

    fun stopSyncStatusPolling() {
        speedAlertExecutor.stopPolling(viewModelScope)
    }

    private fun resetFetching(isActivatingSpeedAlert: Boolean) {
        // Order matters: the flag is stored first, because `startSyncStatusPolling` and
        // `showPendingStatusLine` then read the new direction.
        isActivatingSpeedFence = isActivatingSpeedAlert
        showedPopUp = false
        startSyncStatusPolling()
        showPendingStatusLine(isActivatingSpeedAlert)
        commandQueue.send(Command.PopUp.CloseActionSnackbar)
    }

    private fun showPendingStatusLine(isActivating: Boolean) {
        setupStatusLine(
            StatusLineConfig(
                textPrimary = getSpeedFenceExecutingText(isActivating),
                textSecondary = viewMapper.mapToRequestSentStatusLineSubtitle(),
                false,
                action = StatusLineConfig.Action.Info(
                    title = viewMapper.mapToInProgressInfoTitle(),
                    content = viewMapper.mapToInProgressInfoContent(),
                    button = viewMapper.mapToInProgressInfoButton(),
                    trackingEvent = SpeedAlertFenceEvent.SpeedInfo(leafPageName),
                ),
            )
        )
    }

    private fun getSpeedFenceExecutingText(isActivating: Boolean) = if (isActivating) {
        viewMapper.mapToInProgressActivatingText()
    } else {
        viewMapper.mapToInProgressDeactivatingText()
    }

    /**
     * Example: activating with a LockedResource error gives the start already-in-progress text;
     * activating with a null error gives the start-failed text.
     */
    private fun getErrorText(activatingSpeedFence: Boolean, httpError: HttpError? = null) =
        if (activatingSpeedFence) {
            getStartSpeedFenceErrorText(httpError)
        } else {
            getStopSpeedFenceErrorText(httpError)
        }

    private fun getStartSpeedFenceErrorText(httpError: HttpError?) =
        if (httpError is HttpError.LockedResource) {
            viewMapper.mapToStartSpeedFenceAlreadyInProgress()
        } else {
            viewMapper.mapToStartSpeedAlertFailed()
        }

    private fun getStopSpeedFenceErrorText(httpError: HttpError?) =
        if (httpError is HttpError.LockedResource) {
            viewMapper.mapToStopSpeedFenceAlreadyInProgress()
        } else {
            viewMapper.mapToStopSpeedAlertFailed()
        }
}
