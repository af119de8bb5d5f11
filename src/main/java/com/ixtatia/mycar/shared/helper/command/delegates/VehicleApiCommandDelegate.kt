/*
 * Tracks vehicle commands from sending to completion and sends each state change to registered
 * observers. processCommand leads to sendCommand, which works inside a coroutine. When
 * mHelper.umcr() is false it hands the request to MBCarKit with a CommandCallback; otherwise it
 * marks the request started and passes it to mHelper.mr after a delay. Every returned status is
 * paced through commandProgressDelayService, then mapped by onCommandUpdate to a CarCommandState
 * that is written onto the request and pushed to observers. runningCarCommands and
 * carCommandObservers are the shared state: requests enter the running list in onCommandStarted
 * and leave it on error, on abort, or when no further step follows success.
 */
package com.ixtatia.mycar.shared.helper.command.delegates

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.InternalVehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatusUpdate
import com.ixtatia.mycar.rating.InAppRatingHelper
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandObserver
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The default scope uses a SupervisorJob on the main dispatcher, so one failing launched coroutine
 * does not cancel the others, and launched state changes and observer calls run on the main
 * thread.
 */
class VehicleApiCommandDelegate constructor(
    private val commandProgressDelayService: CommandProgressDelayService,
    private val mHelper: MHelper,
    private val inAppRatingHelper: InAppRatingHelper,
    private val vehicleApiCommandDelayHelper: VehicleApiCommandDelayHelper,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
) {

    companion object {
        /**
         * Each error's errorCode is checked against this list; a match makes
         * filterAndShowErrorIfNeeded mark the request ABORTED instead of reporting a
         * VagCommandError.
         */
        val ERRORS_HANDLED_BY_SDK =
            listOf(
                InternalVehicleCommandError.PinInputCancelled,
                InternalVehicleCommandError.PinInvalid,
                InternalVehicleCommandError.UserBlocked
            )
    }

    /**
     * Registered observers, kept free of duplicates by registerForCarCommandObserver and iterated
     * inside coroutines on scope.
     */
    private val carCommandObservers = mutableListOf<CarCommandObserver>()
    /**
     * Requests in flight. One request object is reused across the steps of a multi-step command,
     * so removeOrStartNextCommand can resend the same instance while it stays in this list.
     */
    private val runningCarCommands = mutableListOf<VehicleApiCarCommandRequests>()
    fun processCommand(carCommandRequests: VehicleApiCarCommandRequests) {
        sendCommand(carCommandRequests)
    }

    /**
     * Matches only requests for the currently selected vehicle, so the same identifier running on
     * another VIN gives false.
     */
    fun isCommandRunning(id: CommandRequestIdentifier) =
        runningCarCommands.any { it.commandIdentifier == id && it.commandRequest.vin == selectedVehicleVin() }

    /**
     * Notify all registered listener about the command request update.
     */
    fun notifyAllObservers() {
        // Replays the current state of every running request; the per-request overload drops any
        // whose VIN differs from the selected vehicle.
        for (commandRequests in runningCarCommands) {
            notifyAllObservers(commandRequests)
        }
    }

    private fun sendCommand(carCommandRequests: VehicleApiCarCommandRequests) {
        mHelper.mlc(carCommandRequests)
        scope.launch {
            // Runs inside the coroutine and before sendCarCommand, so it happens before any status
            // callback for this send.
            vehicleApiCommandDelayHelper.applyCommandStatusSendTime(carCommandRequests)
            // Each status passes through commandProgressDelayService.nextCommandState before
            // onCommandUpdate runs, so the delay service decides when a change reaches observers.
            sendCarCommand(carCommandRequests) { vehicleCommandStatus, vehicleCommandErrors ->
                commandProgressDelayService.nextCommandState(vehicleCommandStatus) {
                    onCommandUpdate(carCommandRequests, vehicleCommandStatus, vehicleCommandErrors)
                }
            }
        }
    }

    /**
     * The cast is needed because MBCarKit.sendVehicleCommand takes a VehicleCommand typed with
     * VehicleCommandError.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun sendCarCommand(
        vehicleApiRequest: VehicleApiCarCommandRequests,
        commandCallback: (VehicleCommandStatus, List<VehicleCommandError>?) -> Unit
    ) {
        val commandRequest = vehicleApiRequest.commandRequest
        // When umcr() is false, statuses arrive through CommandCallback; otherwise the coroutine
        // suspends for mHelper.mcrd() and mHelper.mr receives the same commandCallback.
        if (mHelper.umcr().not()) {
            MBCarKit.sendVehicleCommand(
                commandRequest as VehicleCommand<VehicleCommandError>,
                CommandCallback(commandCallback)
            )
        } else {
            // Adds the request to runningCarCommands and publishes STARTED before the delay,
            // because this path does not go through MBCarKit.
            onCommandStarted(vehicleApiRequest)
            delay(mHelper.mcrd())
            mHelper.mr(
                vehicleApiRequest,
                vehicleApiRequest.commandIdentifier,
                commandCallback
            )
        }
    }

    /**
     * Maps each VehicleCommandStatus to a CarCommandState handler; for example, ENQUEUED becomes
     * PRE_PROGRESS, and FINISHED enters the delayed PRE_SUCCESS path. errors is read only for
     * FAILED.
     */
    fun onCommandUpdate(
        carCommandRequests: VehicleApiCarCommandRequests,
        status: VehicleCommandStatus,
        errors: List<VehicleCommandError>? = null
    ) {
        // PIN_VALID, ACKED_BY_APPTWIN, ACCEPTED, PROCESSING and UNKNOWN all collapse to PROGRESS.
        when (status) {
            VehicleCommandStatus.ABOUT_TO_SEND, ->
                onCommandStarted(carCommandRequests)
            VehicleCommandStatus.PIN_VALID -> onCommandProgress(carCommandRequests)
            VehicleCommandStatus.ACKED_BY_APPTWIN -> onCommandProgress(carCommandRequests)
            VehicleCommandStatus.ACCEPTED,
            -> onCommandProgress(carCommandRequests)
            VehicleCommandStatus.ENQUEUED -> onCommandEnqued(carCommandRequests)
            VehicleCommandStatus.PROCESSING -> onCommandProgress(carCommandRequests)
            VehicleCommandStatus.WAITING -> onCommandWaitingResponse(carCommandRequests)
            VehicleCommandStatus.WAKEUP_SENT, -> onCommandWakeup(carCommandRequests)
            VehicleCommandStatus.WAITING_WAKEUP -> onCommandWakeupWaiting(carCommandRequests)
            VehicleCommandStatus.WAITING_SYNC -> onCommandSync(carCommandRequests)
            VehicleCommandStatus.COMMAND_SENT,
            -> onCommandSent(carCommandRequests)
            VehicleCommandStatus.UNKNOWN,
            -> onCommandProgress(carCommandRequests)
            // FINISHED does not set SUCCESS directly; onCommandPreSuccess first publishes
            // PRE_SUCCESS and may wait before calling onCommandSuccess.
            VehicleCommandStatus.FINISHED -> onCommandPreSuccess(carCommandRequests)
            VehicleCommandStatus.FAILED -> filterAndShowErrorIfNeeded(carCommandRequests, errors)
        }
        // Runs after whichever handler fired, even when that handler's work is still pending in a
        // coroutine, as with FINISHED.
        mHelper.mlc(carCommandRequests)
    }

    /**
     * Aborts the request if one of the errors is in [ERRORS_HANDLED_BY_SDK], otherwise reports the errors.
     */
    private fun filterAndShowErrorIfNeeded(
        carCommandRequests: VehicleApiCarCommandRequests,
        errorsParameter: List<VehicleCommandError>?
    ) {
        // A null list is treated as not handled by the SDK. One matching code among several is
        // enough to abort: errors [PinInvalid, other] yields ABORTED.
        if (errorsParameter != null &&
            errorsParameter.any { it.errorCode in ERRORS_HANDLED_BY_SDK }
        ) {
            // The request stays in runningCarCommands for now; removeCommandsIfNeeded later
            // removes entries in ABORTED state.
            carCommandRequests.state = CarCommandState.ABORTED
            notifyAllObservers(carCommandRequests)
        } else {
            // An empty list, as sent by CommandCallback.onUnknown, also lands here.
            onCommandError(
                carCommandRequests, VagCommandError(
                    errorsParameter,
                    carCommandRequests.commandIdentifier
                )
            )
        }
    }

    /**
     * Removes the given [VehicleApiCarCommandRequests] from the list of running
     * commands.
     */
    fun removeCarCommandRequest(carCommandRequests: VehicleApiCarCommandRequests) {
        // remove compares with equals and removes only the first match.
        runningCarCommands.remove(carCommandRequests)
    }

    fun onCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        // The contains check keeps a resent multi-step request from being added twice when its
        // next step starts.
        if (runningCarCommands.contains(carCommandRequests).not()) {
            runningCarCommands.add(carCommandRequests)
        }
        carCommandRequests.state = CarCommandState.STARTED
        notifyAllObservers(carCommandRequests)
    }

    fun onCommandEnqued(carCommandRequests: VehicleApiCarCommandRequests) {
        carCommandRequests.state = CarCommandState.PRE_PROGRESS
        notifyAllObservers(carCommandRequests)
    }

    /**
     * Several transport statuses share this handler, so observers can see repeated PROGRESS
     * events.
     */
    fun onCommandProgress(carCommandRequests: VehicleApiCarCommandRequests) {
        carCommandRequests.state = CarCommandState.PROGRESS
        notifyAllObservers(carCommandRequests)
    }

    fun onCommandWaitingResponse(carCommandRequests: VehicleApiCarCommandRequests) {
        carCommandRequests.state = CarCommandState.WAITING_RESPONSE
        notifyAllObservers(carCommandRequests)
    }

    fun onCommandWakeup(carCommandRequests: VehicleApiCarCommandRequests) {
        carCommandRequests.state = CarCommandState.WAKEUP
        notifyAllObservers(carCommandRequests)
    }

    fun onCommandWakeupWaiting(carCommandRequests: VehicleApiCarCommandRequests) {
        carCommandRequests.state = CarCommandState.WAKEUP_WAITING
        notifyAllObservers(carCommandRequests)
    }

    fun onCommandSync(carCommandRequests: VehicleApiCarCommandRequests) {
        carCommandRequests.state = CarCommandState.SYNC
        notifyAllObservers(carCommandRequests)
    }

    fun onCommandSent(carCommandRequests: VehicleApiCarCommandRequests) {
        carCommandRequests.state = CarCommandState.SENT
        notifyAllObservers(carCommandRequests)
    }

    fun onCommandError(
        carCommandRequests: VehicleApiCarCommandRequests,
        vagCommandError: VagCommandError
    ) {
        // When errors are not to be shown, the failure is handled like a finished step. The next
        // step is sent if there is one; otherwise the request is removed. Observers get the
        // request in its current state, with no error attached.
        if (!carCommandRequests.shouldShowErrorOnFailure()) {
            removeOrStartNextCommand(carCommandRequests)
            notifyAllObservers(carCommandRequests)
            return
        }
        // A shown error resets the rating helper's success count, while onCommandSuccess
        // increments it.
        inAppRatingHelper.resetSuccessfullyCommands()
        carCommandRequests.state = CarCommandState.ERROR
        carCommandRequests.setError(vagCommandError)
        // Observers receive this same object, so the ERROR state and the error are on it, whatever
        // the removal that follows does to the list.
        notifyAllObservers(carCommandRequests)
        removeCarCommandRequest(carCommandRequests)
    }

    fun onCommandPreSuccess(carCommandRequests: VehicleApiCarCommandRequests) {
        // The step runs in a coroutine so it can suspend for the configured delay without blocking
        // the caller.
        scope.launch {
            carCommandRequests.state = CarCommandState.PRE_SUCCESS
            mHelper.mlc(carCommandRequests)
            notifyAllObservers(carCommandRequests)
            // Intermediate steps go straight to success pacing; only the final step may be held
            // back. If getCommandDelayInMillis returns 3000, SUCCESS comes at least 3000 ms after
            // PRE_SUCCESS.
            if (!carCommandRequests.wasFinalCommandRequest()) {
                commandProgressDelayService.nextCommandState(null) {
                    onCommandSuccess(carCommandRequests)
                }
            } else {
                if (vehicleApiCommandDelayHelper.shouldDelayCommand(carCommandRequests)) {
                    delay(vehicleApiCommandDelayHelper.getCommandDelayInMillis(carCommandRequests))
                }
                commandProgressDelayService.nextCommandState(null) {
                    onCommandSuccess(carCommandRequests)
                }
            }
        }
    }

    /**
     * Use for signaling a finished command.
     */
    fun onCommandSuccess(carCommandRequests: VehicleApiCarCommandRequests) {
        // Counts every successful step, including the intermediate steps of a multi-step command.
        inAppRatingHelper.incrementSuccessFullyCommands()
        carCommandRequests.state = CarCommandState.SUCCESS
        // Observers get a copy because removeOrStartNextCommand may resend the original for its
        // next step, changing its state; the copy keeps the finished step's index, SUCCESS state
        // and identifier.
        val carCommandRequestWithNewIdentifier = carCommandRequests.copy().apply {
            commandIndex = carCommandRequests.commandIndex
            state = CarCommandState.SUCCESS
            setOverriddenCommandRequestIdentifier(carCommandRequests.commandIdentifier)
        }
        mHelper.mlc(carCommandRequests)
        removeOrStartNextCommand(carCommandRequests)
        notifyAllObservers(carCommandRequestWithNewIdentifier)
    }

    private fun removeOrStartNextCommand(carCommandRequests: VehicleApiCarCommandRequests) {
        // nextCommandRequest() decides whether another step follows. If it does, the same object
        // is sent again; otherwise it leaves the running list.
        if (carCommandRequests.nextCommandRequest()) {
            sendCommand(carCommandRequests)
        } else {
            removeCarCommandRequest(carCommandRequests)
        }
    }

    fun notifyAllObservers(carCommandRequests: VehicleApiCarCommandRequests) {
        // Events for a vehicle other than the selected one are dropped, not queued;
        // notifyAllObservers() replays running requests later.
        if (selectedVehicleVin() != carCommandRequests.commandRequest.vin) return
        // Delivery is launched on scope, so with the default scope observers run on the main
        // dispatcher after this method returns.
        scope.launch {
            carCommandObservers.forEach {
                notify(carCommandRequests, it)
            }
        }
    }

    /**
     * Replays every running request to one observer synchronously; unlike notifyAllObservers, it
     * does not filter by the selected VIN.
     */
    fun notify(observer: CarCommandObserver) {
        for (commandRequests in runningCarCommands) {
            notify(commandRequests, observer)
        }
    }

    private fun notify(
        carCommandRequests: VehicleApiCarCommandRequests,
        observer: CarCommandObserver
    ) {
        // onCarCommandStarted fires only while the request is STARTED, but onCarEventReceived
        // fires for every state, so a start produces both calls.
        if (CarCommandState.STARTED == carCommandRequests.state) {
            observer.onCarCommandStarted(carCommandRequests)
        }
        observer.onCarEventReceived(carCommandRequests)
    }

    @Synchronized
    fun removeCommandsIfNeeded() {
        // Skipped under the same umcr() condition that bypasses MBCarKit in sendCarCommand, since
        // isCommandNotRunningAnymore queries MBCarKit.
        if (mHelper.umcr()) return
        // Stale entries are first marked ABORTED, then every ABORTED entry is removed, including
        // ones aborted earlier by filterAndShowErrorIfNeeded.
        runningCarCommands.filter {
            isCommandNotRunningAnymore(it) || isCommandInPreSuccess(it)
        }.forEach {
            it.state = CarCommandState.ABORTED
        }
        runningCarCommands.removeAll { it.state == CarCommandState.ABORTED }
    }

    /**
     * Checks if a given [VehicleApiCarCommandRequests] was not finished properly.
     */
    private fun isCommandNotRunningAnymore(carCommandRequests: VehicleApiCarCommandRequests): Boolean {
        // All four conditions must hold: MBCarKit has no request for it, this is the final step,
        // and the state is neither STARTED nor PRE_SUCCESS. A request waiting for its delayed
        // success is left to isCommandInPreSuccess.
        return MBCarKit.commandVehicleApiRequest(carCommandRequests.commandRequest) == null &&
                carCommandRequests.wasFinalCommandRequest() &&
                carCommandRequests.state != CarCommandState.STARTED &&
                carCommandRequests.state != CarCommandState.PRE_SUCCESS
    }

    private fun isCommandInPreSuccess(carCommandRequests: VehicleApiCarCommandRequests): Boolean {
        // Without a start time, the request never expires. With a start of 10000, a delay of 2000
        // and now at 12000, it returns true, since 12000 <= 12000.
        val startTime = carCommandRequests.commandStartUpdateTime ?: return false
        return carCommandRequests.state == CarCommandState.PRE_SUCCESS &&
            startTime + vehicleApiCommandDelayHelper.getCommandDelayInMillis(carCommandRequests) <= System.currentTimeMillis()
    }

    /**
     * Registers the observer if it is not registered yet.
     *
     * @see CarCommandObserver
     */
    fun registerForCarCommandObserver(observable: CarCommandObserver) {
        // The contains check keeps an observer from receiving every event twice.
        if (!carCommandObservers.contains(observable)) {
            carCommandObservers.add(observable)
        }
    }

    fun unregisterForCarCommandObserver(observable: CarCommandObserver) {
        carCommandObservers.remove(observable)
    }

    /**
     * With mocked vehicle status, the VIN comes from mHelper.mvi(), and a null there gives null;
     * otherwise the repo's selected id is used. This value gates notifyAllObservers and
     * isCommandRunning.
     */
    fun selectedVehicleVin(): String? {
        return if (mHelper.isUsedMockedVehicleStatus()) {
            mHelper.mvi()?.finOrVin
        } else {
            VehicleRepo.selectedVehicleId()
        }
    }

    /**
     * Adapts the SDK callback to the single status lambda: errors become FAILED with their list,
     * success becomes FINISHED, and updates pass their status through with no errors.
     */
    private class CommandCallback(val commandCallback: (VehicleCommandStatus, List<VehicleCommandError>?) -> Unit) : VehicleCommandCallback {
        override fun onError(timestamp: Long?, errors: List<VehicleCommandError>) {
            commandCallback.invoke(VehicleCommandStatus.FAILED, errors)
        }

        override fun onUnknown(timestamp: Long) {
            // An unknown outcome is reported as FAILED with an empty list, which
            // filterAndShowErrorIfNeeded sends on to onCommandError.
            onError(timestamp, errors = emptyList())
        }

        override fun onUpdate(status: VehicleCommandStatusUpdate) {
            commandCallback.invoke(status.status, null)
        }

        override fun onSuccess(timestamp: Long?) {
            commandCallback.invoke(VehicleCommandStatus.FINISHED, null)
        }
    }
}
