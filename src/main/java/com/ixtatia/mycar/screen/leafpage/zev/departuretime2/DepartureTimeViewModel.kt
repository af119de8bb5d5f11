/*
 * Drives a departure-time editing screen. Vehicle status updates are turned into a weekly profile
 * and then into a view state, and the state's update callback rebuilds the header item, the
 * profile-entry items and the status line. Saving pushes the locally edited profile into the SDK
 * model and sends a WeekProfileConfigureV2 command, and the screen stays blocked until that
 * command succeeds or fails. currentVehicleStatus, currentWeeklyProfile, editDialogActive and the
 * base class's command-running flag decide whether an incoming status redraws the screen, blocks
 * it or unblocks it.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2

import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WeeklyProfile
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.items.header.HeaderItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.items.profileentry.ProfileEntryItem
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.extension.isInstantProgramActivated
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class DepartureTimeViewModel(
    val viewMapper: DepartureTimeViewMapper,
    private val weeklyProfileManager: WeeklyProfileManager,
    myCarProvider: MyCarProvider
) : BaseSaveActionDialogViewModel(myCarProvider) {

    val items = MutableLiveArrayList<DynamicRecyclerItem>()

    /**
     * update is handed to the live data along with the empty initial state, and it is the only
     * place where items and the status line are rebuilt from a state.
     */
    val viewState = NonNullableLiveData(DepartureTimeViewState(), ::update)

    val onShowEditDialog = MutableLiveEvent<ProfileEntry>()

    private var currentVehicleStatus: VehicleStatus? = null
    private var currentWeeklyProfile: WeeklyProfile? = null

    private val headerItem = HeaderItem()
    /**
     * While this is true, status updates leave the items alone. Every updateProfileList call
     * resets it to false.
     */
    var editDialogActive = false
    /**
     * This is 0 when the status has no weekly profile. With 0, isMaxProfileCountExceeded is always
     * true, because any size is >= 0.
     */
    var maxProfileCount = 0

    init {
        // The header is always the first item, and updateProfileList puts it back first on every
        // rebuild.
        items.addAndDispatch(headerItem)
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        currentVehicleStatus = status
        maxProfileCount = status.hu?.weeklyProfile?.value?.maxTimeProfiles ?: 0

        // The status is rendered only when the manager reports it is not remote-updatable, no edit
        // dialog is open and no command is running. Otherwise the items are kept and only the
        // blocking flags change: blocked while a command runs or a blocking state exists,
        // unblocked otherwise.
        if (!weeklyProfileManager.isRemoteUpdatable() && !editDialogActive && !isCommandRunning()) {
            showByStatus(status)
        } else if (isCommandRunning() || getBlockingState() != null) {
            blockScreen()
        } else {
            unblockScreen()
        }
    }

    override fun onCommandSuccess(commandIdentifier: CommandRequestIdentifier, isLastCommand: Boolean) {
        super.onCommandSuccess(commandIdentifier, isLastCommand)
        when (commandIdentifier) {
            CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE_V2 -> {
                // After a successful configure, the screen redraws from the last status received.
                currentVehicleStatus?.let(::showByStatus)
            }
        }
    }

    override fun onCommandError(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCommandError(carCommandRequests)
        when (carCommandRequests.commandIdentifier) {
            CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE_V2 -> {
                // On error the screen is only unblocked, so the items keep the user's edits.
                unblockScreen()
            }
        }
    }

    private fun showByStatus(status: VehicleStatus) {
        // Only a valid reading that has a value becomes ValidNoUnit, and only that case is
        // rendered. No value or an invalid reading falls back to an empty default state.
        val weeklyProfile = status.hu.weeklyProfile.let {
            when {
                it.isValid -> {
                    when {
                        it.value != null -> VehicleProperty.ValidNoUnit(it.value!!)
                        it.value != null && it.unit != null -> VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                        else -> VehicleProperty.Invalid()
                    }
                }
                it.isNoValue -> VehicleProperty.NoValue()
                else -> VehicleProperty.Invalid()
            }
        }

        // The helper combines the profile returned by setRemote with the current day, the minutes
        // since midnight and whether a blocking state applies.
        viewState.value = if (weeklyProfile is VehicleProperty.ValidNoUnit<WeeklyProfile>) {
            DepartureTimeHelper.mapToDepartureTimeViewState(
                TimeUtils.Current.day,
                TimeUtils.Current.minutesFromMidnight,
                weeklyProfileManager.setRemote(weeklyProfile.value),
                getBlockingState() != null
            )
        } else {
            DepartureTimeViewState()
        }
    }

    private fun blockScreen() {
        viewState.value = viewState.value.copy(isBlocking = true)
        // The blocking flag is set on each entry item, and the list is then dispatched once after
        // all of them have changed.
        items.value.filterIsInstance<ProfileEntryItem>().forEach {
            it.isBlocking.value = true
        }
        items.dispatchChange()
        setSaveButtonEnabled(false)
    }

    private fun unblockScreen() {
        viewState.value = viewState.value.copy(isBlocking = false)
        items.value.filterIsInstance<ProfileEntryItem>().forEach {
            it.isBlocking.value = false
        }
        items.dispatchChange()
        // The save button is re-evaluated through onItemChanged rather than enabled
        // unconditionally.
        onItemChanged()
    }

    override fun onSaveButtonClicked() {
        val weeklyProfileOpt = currentWeeklyProfile
        val vehicleNumberOpt = getVehicleNumber()

        // The command needs both the captured profile and the vehicle number. If either is
        // missing, only a debug message is logged.
        ifNotNull(weeklyProfileOpt, vehicleNumberOpt) { weeklyProfile, vin ->
            // Update local sdk data
            weeklyProfileManager.updateSdkModelByLocalData(weeklyProfile)

            sendMyCarCommand(VehicleApiCarCommandRequests (
                statefulCommands = mutableListOf(
                    VehicleApiCarCommandRequests.StatefulCommand(
                        VehicleCommand.WeekProfileConfigureV2(vin, weeklyProfile)
                    ))
            ))
            // The running flag is set before blocking, so status updates that arrive meanwhile
            // take the block branch in onVehicleStatusUpdate.
            setCommandRunning(true)
            blockScreen()
        } ?: MBLoggerKit.d("Current weekly profile null")
    }

    override fun onCancelButtonClicked() {
        super.onCancelButtonClicked()

        // The captured profile is dropped so that the next onItemChanged recaptures it from the
        // status, and the screen redraws from the last status.
        currentWeeklyProfile = null
        currentVehicleStatus?.let(::showByStatus)
    }

    /**
     * Only the weekly-profile configure command is tracked by this screen.
     */
    override fun getRelatedCommands() = listOf(CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE_V2)

    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        return when (id) {
            // A rejected configure gets its own text and other errors get a generic one. Any other
            // command maps to an empty string.
            CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE_V2 -> {
                when (vagCommandError.baseCommandError) {
                    BaseCommandError.REJECTED -> viewMapper.mapCommandErrorRejectedText()
                    else -> viewMapper.mapCommandErrorText()
                }
            }
            else -> ""
        }
    }
    /**
     * Ignition on does not block this screen.
     */
    override fun shouldBlockOnIgnitionOn(): Boolean = false
    /**
     * A blocking state from the base class wins. Otherwise an activated instant program blocks the
     * screen with RANGE_ASSIST_ACTIVATED.
     */
    override fun checkBlockingState(status: VehicleStatus) = super.checkBlockingState(status) ?: when {
        status.zev.isInstantProgramActivated() -> BlockingState.RANGE_ASSIST_ACTIVATED
        else -> null
    }

    private fun update(state: DepartureTimeViewState) {
        headerItem.update(state, viewMapper)

        // The status line is refreshed only when a status exists, no command is running and
        // nothing blocks the screen.
        currentVehicleStatus?.also {
            if (!isCommandRunning() && getBlockingState() == null) {
                setupStatusLine(getStatusLineConfig(state.statusLineState, it.zev))
            }
        }

        updateProfileList(state.profiles.toList())
    }

    private fun getStatusLineConfig(statusLineState: DepartureTimeStatusLineState, zev: Zev): StatusLineConfig {
        val headerText = when (statusLineState) {
            DepartureTimeStatusLineState.ACTIVE_ONCE -> viewMapper.mapToOnceModeStatusLinePrimaryText()
            DepartureTimeStatusLineState.ACTIVE_WEEKLY -> viewMapper.mapToWeeklyModeStatusLinePrimaryText()
            DepartureTimeStatusLineState.DEACTIVATED -> viewMapper.mapToDeactivatedModeStatusLinePrimaryText()
            DepartureTimeStatusLineState.NO_INFO_AVAILABLE -> viewMapper.mapToUnknownModeStatusLinePrimaryText()
        }

        // This picks the latest of the five lastChanged timestamps. Missing ones are passed
        // through as null.
        val lastUpdated = TimeUtils.LatestUpdate.from(
            zev.departureTimeMode.lastChanged?.time,
            zev.departureTime.lastChanged?.time,
            zev.departureTimeWeekday.lastChanged?.time,
            zev.precondAtDeparture.lastChanged?.time,
            zev.precondAtDepartureDisable.lastChanged?.time
        )

        // The line is shown as a warning only for NO_INFO_AVAILABLE.
        return StatusLineConfig(
            headerText = headerText,
            bodyText = viewMapper.formatLastCheckedString(lastUpdated),
            isWarning = statusLineState == DepartureTimeStatusLineState.NO_INFO_AVAILABLE,
            onClick = null
        )
    }

    private fun updateProfileList(profiles: List<ProfileEntry>) {
        // Any rebuild of the list clears the edit-dialog flag.
        editDialogActive = false
        val currentList = items.value
        val currentProfilesList = items.value.filterIsInstance<ProfileEntryItem>()

        currentList.clear()
        currentList.add(headerItem)
        currentList.addAll(profiles.map {
            // Existing items are reused by matching identityHashCode and updated with the current
            // blocking flag. For example, old entries A and B with new profiles B and C keep item
            // B, create item C and drop A.
            currentProfilesList.find { existing ->
                existing.profileEntry.identityHashCode == it.identityHashCode
            }?.apply {
                this.update(it, viewState.value.isBlocking)
            } ?: ProfileEntryItem(
                it,
                onItemChanged,
                onShowEditDialog,
                weeklyProfileManager,
                viewState.value.isBlocking
            )
        })

        items.dispatchChange()
        onItemChanged()
    }

    /**
     * The first call after the manager becomes remote-updatable captures the status profile as the
     * one to save. The save button is enabled exactly when the manager is remote-updatable.
     */
    private val onItemChanged: () -> Unit = {
        val remoteUpdatable = weeklyProfileManager.isRemoteUpdatable()

        if (currentWeeklyProfile == null && remoteUpdatable) {
            currentWeeklyProfile = currentVehicleStatus?.hu?.weeklyProfile?.value
        }

        setSaveButtonEnabled(remoteUpdatable)
    }

    /**
     * This is true once the local entry count reaches the maximum; for example, a maximum of 4
     * with 4 local entries gives true.
     */
    fun isMaxProfileCountExceeded() = (weeklyProfileManager.localData.value.size >= maxProfileCount)
}
