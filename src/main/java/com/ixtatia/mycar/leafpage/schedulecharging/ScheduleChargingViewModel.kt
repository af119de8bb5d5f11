/*
 * Backs the schedule-charging screen with an editable local copy of the charging clock timer
 * entries, where each slot's ordinal is its list index. Edit mode is derived by comparing the
 * list's content hash with a baseline hash taken at the last reset. Every change rebuilds the
 * Compose state through `viewService`. Two flows started in `init` drive it: car status updates
 * reload the list while nothing is being edited and toggle the connection flags, and global
 * command states show progress, an error dialog, or trigger a reload on success. `sendCommand`
 * only submits the list, and its outcome arrives later through the command flow.
 */
package com.ixtatia.mycar.leafpage.schedulecharging

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequestState
import com.ixtatia.mycar.carstatus.domain.commandprocessor.charging.ChargingClockTimerCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.charging.ChargingClockTimerConfig
import com.ixtatia.mycar.carstatus.domain.vehicle.map.connectionstate.ConnectionState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.Day
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.extension.remove
import com.ixtatia.ris.enterprise.shared.extension.replaceAt
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewService

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ScheduleChargingViewModel(
    private val viewService: ScheduleChargingViewService,
    private val commandProgressViewService: CommandProgressViewService,
    private val chargingClockTimerCommandProcessor: ChargingClockTimerCommandProcessor,
    private val carStatusManager: CarStatusManager,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    carCommandProcessor: CarCommandProcessor,
) : ViewModel() {

    /**
     * True whenever the local list differs from the baseline. It is set by `updateViewState` and
     * cleared only by `resetByCarStatus`.
     */
    private var inEditMode = false
    private var currentEntryList = chargingClockTimerCommandProcessor.getChargingClockTimer()
    /**
     * Must be declared after `currentEntryList`, because Kotlin runs property initializers in
     * order and this one reads that list.
     */
    private var currentNoChangeHash = generateNoChangeHash()
    /**
     * The only command class `handleCommands` reacts to.
     */
    val relatedCommands = listOf(VehicleCommand.ChargingClockTimerConfigure::class)

    var state = mutableStateOf(
        viewService.getViewState(
            currentEntryList,
            carStatusManager.carStatusFlow.value,
        ),
    )
        private set

    private fun getVin() = carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin

    /**
     * Connection changes are ignored while a command runs. `inEditMode` itself is left untouched,
     * so after a reconnect the next call shows edit mode again if local edits still exist.
     */
    private fun handleDisconnect(noConnectionToCar: Boolean) {
        if (state.value.isCommandExecuting) {
            return
        }
        state.value = state.value.copy(
            isEditModeActive = !noConnectionToCar && inEditMode,
            isConnectToCarDisabled = noConnectionToCar,
        )
    }

    /**
     * Returns null when the list has fewer entries than the slot's ordinal plus one.
     */
    fun getConfigBySlot(slot: ScheduleEntrySlot): ChargingClockTimerConfig? {
        return currentEntryList.getOrNull(slot.ordinal)
    }

    /**
     * For an empty slot the list stays unchanged, but the view is still refreshed.
     */
    fun checked(slot: ScheduleEntrySlot, active: Boolean) {
        val entry = currentEntryList.getOrNull(slot.ordinal)
        if (entry != null) {
            currentEntryList = currentEntryList.toMutableList().replaceAt(
                slot.ordinal,
                entry.copy(active = active),
            )
        }

        updateViewState()
    }

    fun addEntry(
        slot: ScheduleEntrySlot,
        startTime: Int,
        endTime: Int,
        selectedDays: List<Day>,
    ) {
        addOrReplaceEntry(
            slot = slot,
            entry = ChargingClockTimerConfig(
                active = true,
                startTimer = startTime,
                endTimer = endTime,
                selectedDays = selectedDays,
            ),
        )
    }

    /**
     * A missing slot is appended rather than placed at its ordinal. For example, with one stored
     * entry, adding to the slot with ordinal 2 puts the entry at index 1, where it is later read
     * back by the slot with ordinal 1.
     */
    private fun addOrReplaceEntry(slot: ScheduleEntrySlot, entry: ChargingClockTimerConfig) {
        val storedEntry = currentEntryList.getOrNull(slot.ordinal)
        if (storedEntry != null) {
            if (storedEntry != entry) {
                currentEntryList = currentEntryList.toMutableList().replaceAt(slot.ordinal, entry)
            }
        } else {
            currentEntryList = currentEntryList.toMutableList().also {
                it.add(entry)
            }
        }
        updateViewState()
    }

    private fun updateViewState() {
        // Because the comparison uses content hashes, undoing an edit turns edit mode off again.
        // For example, unchecking an entry and then checking it back yields the same list hash as
        // the baseline.
        inEditMode = currentNoChangeHash != generateNoChangeHash()
        state.value = state.value.copy(
            chargingScheduleEntries = viewService.scheduleEntries(entries = currentEntryList),
            isEditModeActive = inEditMode,
        )
    }

    private fun generateNoChangeHash(): Int {
        // `List.hashCode` is based on element contents, and the entries are data class copies, so
        // equal schedules hash equally.
        return currentEntryList.toList().hashCode()
    }

    /**
     * Local state is not changed here. Success or failure is picked up by `handleCommands` from
     * the global command flow.
     */
    fun sendCommand() {
        chargingClockTimerCommandProcessor.changeChargingClockTimer(currentEntryList)
    }

    private fun handleCommands(commands: List<CarCommandRequestState>) {
        // Picks the first configure command for the current vehicle's VIN and ignores everything
        // else. When the VIN is null, only commands whose selected VIN is also null match.
        val singleCommandState = commands.find {
            relatedCommands.contains(it.currentCommand::class) && getVin() == it.selectedVin
        } ?: return

        when (singleCommandState.currentCommandState) {
            // On success, local edits are discarded and the list is reloaded from the processor.
            CarCommandState.SUCCESS -> {
                onCommandSuccess()
            }

            // Aborted and failed commands are handled alike.
            CarCommandState.ABORTED, CarCommandState.ERROR -> {
                onCommandError()
            }

            CarCommandState.PROGRESS,
            CarCommandState.STARTED,
            CarCommandState.PRE_PROGRESS,
            CarCommandState.PENDING,
            CarCommandState.WAKEUP,
            CarCommandState.WAKEUP_WAITING,
            CarCommandState.SENT,
            CarCommandState.SYNC,
            CarCommandState.WAITING_RESPONSE,
            CarCommandState.PRE_SUCCESS,
            -> {
                // Every in-flight state only overlays the progress view on the current state,
                // leaving the entries and edit mode as they are.
                state.value = viewService.getRunningCommandViewSate(
                    base = state.value,
                    commandProgressViewState = commandProgressViewService.getViewState(
                        commandRequest = singleCommandState.carCommandRequests,
                    ),
                )
            }
        }
    }

    private fun onCommandSuccess() {
        resetByCarStatus()
    }

    /**
     * Rebuilds the view from the unsent local list and keeps edit mode, so the user can retry
     * without losing edits.
     */
    private fun onCommandError() {
        state.value = viewService.getViewState(
            currentEntryList,
            carStatusManager.carStatusFlow.value,
        ).copy(
            isEditModeActive = inEditMode,
            isErrorDialogVisible = true,
        )
    }

    /**
     * Also runs on every car status emission while not in edit mode. Taking the new baseline hash
     * right after reloading makes the two hashes match, which is why edit mode can be cleared.
     */
    fun resetByCarStatus() {
        val entryList = chargingClockTimerCommandProcessor.getChargingClockTimer()
        currentEntryList = entryList
        currentNoChangeHash = generateNoChangeHash()

        inEditMode = false
        state.value = viewService.getViewState(currentEntryList, carStatusManager.carStatusFlow.value)
    }

    fun remove(slot: ScheduleEntrySlot) {
        getConfigBySlot(slot)?.let { entry ->
            currentEntryList = currentEntryList.remove(entry)
            updateViewState()
        }
    }

    private fun isLoadingBarEnabled() = activeFeatureFlagsManager.activeFeatureFlagsFlow.value
        .contains("ris-mystar-remote-commands-progress-bar")

    init {
        // Both collections run in `viewModelScope`, so they stop when the ViewModel is cleared.
        carStatusManager.carStatusFlow
            .onEach { carStatus ->
                if (!inEditMode) {
                    resetByCarStatus()
                }
                val connectionState = carStatus?.vehicleStatus?.connectionState
                // Only an unplanned disconnect counts as no connection. A null car status or a
                // missing connection state leaves the screen enabled.
                val noConnectionToCar = connectionState == ConnectionState.UNPLANNED_DISCONNECTED
                handleDisconnect(noConnectionToCar = noConnectionToCar)
            }
            .launchIn(viewModelScope)

        carCommandProcessor.globalCommandRequestStates.onEach { commands ->
            handleCommands(commands)
        }.launchIn(viewModelScope)
    }
}
