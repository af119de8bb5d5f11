/*
 * Drives the departure-time leaf page. Each vehicle status update becomes a
 * DepartureTimeViewState, and that state's onChange callback rebuilds the recycler list of header,
 * explanation, LEA entries and profile rows. Edits to profile rows go through WeeklyProfileManager
 * and call back into onItemChanged. That callback captures the weekly profile to send and enables
 * the save button. Saving sends WEEK_PROFILE_CONFIGURE_V2 and blocks the screen until the base
 * class reports success or error. The learned-time profile is taken out of the rows and shown in
 * its own global LEA item, whose dialogs reach the UI through a channel-backed flow.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WeeklyProfile
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.explanation.ExplanationConfig
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.explanation.ExplanationItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.header.HeaderItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.leacnentry.LeaCnEntryItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.leacnentry.OpenIntelligentAssistantListener
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.leaglobalentry.LeaGlobalEntryItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.leaglobalentry.events.GlobalLeaEvent
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.profileentry.ProfileEntryItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.tracking.LeaTrackingEvent
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.shared.extension.getDepartureTimeMode
import com.ixtatia.mycar.shared.helper.DepartureTimeEvAssistantHelper
import com.ixtatia.mycar.shared.helper.EvAssistantHelperForNTG7
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.PhevStar3ChargingInfoHelper
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid
import com.ixtatia.ris.enterprise.shared.extension.isInstantProgramActivated
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.Debounce
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The base class supplies commandQueue, vehicleNumber, isCommandRunning, blockingState and
 * shouldUpdateUi, and calls the overridden status and command callbacks below.
 */
class DepartureTimeSinceNTG7ViewModel(
    val viewMapper: DepartureTimeViewMapperSinceNTG7,
    private val weeklyProfileManager: WeeklyProfileManager,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker,
    private val evAssistantHelperForNTG7: EvAssistantHelperForNTG7,
    private val departureTimeTrackingService: DepartureTimeTrackingService,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val phevStar3ChargingInfoHelper: PhevStar3ChargingInfoHelper,
    private val debounceGlobalLeaEntryShownTracking: Debounce = Debounce(300),
    myCarProvider: MyCarProvider
) : BaseSaveActionDialogViewModel(myCarProvider),
    OpenIntelligentAssistantListener {
    /**
     * While true, status updates do not re-render the page (see onVehicleStatusUpdate). Every
     * updateProfileList run sets it back to false.
     */
    var editDialogActive = false
    /**
     * Set on each status update and left at 0 when the limit is missing. With 0,
     * isMaxProfileCountExceeded is true even for an empty local list, since 0 >= 0.
     */
    var maxProfileCount = 0
    /**
     * Set by showByStatus when a learned-time entry exists and cleared by removeGlobalLea.
     * updateProfileList reads it to decide whether the global item is re-added after clearing the
     * list.
     */
    var hasLeaGlobalEntry = false
    val items = MutableLiveArrayList<DynamicRecyclerItem>()
    /**
     * The profile sent on save; while null, onSaveButtonClicked only logs. It is filled from
     * status when shouldUpdateUi holds, or lazily in onItemChanged, and cleared on cancel.
     */
    private var currentWeeklyProfile: WeeklyProfile? = null
    /**
     * Each assignment to value runs both callbacks, so every new state, including the copies made
     * by blockScreen and unblockScreen, rebuilds the whole item list.
     */
    val viewState = NonNullableLiveData(DepartureTimeViewState(), onChange = {
        updateViewState(it)
        updateProfileList(it.profiles.toList())
    })
    /**
     * Handed to each newly created ProfileEntryItem so a row can ask the screen to open its edit
     * dialog.
     */
    val onShowEditDialog = MutableLiveEvent<ProfileEntry>()
    private var currentVehicleStatus: VehicleStatus? = null
    /**
     * This one instance goes into every view state built by showByStatus and is also given to
     * subscribeOnEvAssistantStatus.
     */
    private var evAssistantStatusParams = EvAssistantStatusParams()
    /**
     * A default Channel has no buffer, so each send suspends until a collector of globalLeaEvent
     * takes the event. receiveAsFlow hands each event to only one collector.
     */
    private val globalLeaEventChannel = Channel<GlobalLeaEvent>()
    val globalLeaEvent = globalLeaEventChannel.receiveAsFlow()

    /**
     * A single reused instance, so removeGlobalLea can remove it by reference. Its profile entry
     * starts null and is filled by update in showByStatus.
     */
    private val leaGlobalItem = LeaGlobalEntryItem(
        profileEntry = null,
        onDeleteGlobalLea = { profileEntry ->
            showLeaDeleteConfirmationDialog(profileEntry)
        },
        onInfoLea = {
            trackLeaInfoButtonClicked()
            showGlobalLeaInfo()
        }
    )

    private val headerItem = HeaderItem()

    /**
     * Shares the base commandQueue, so actions on the explanation item are queued like this view
     * model's own commands.
     */
    private val explanationItem = ExplanationItem(
        commandQueue,
        ExplanationConfig(
            R.string.mystar_leafpage_departuretime_explanation_note_text,
            R.string.mystar_leafpage_footnote_learn_more,
            R.string.mystar_leafpage_departuretime_explanation_popup_text,
            R.string.mycar_leafpage_vehiclebattery_title,
            true
        )
    )

    /**
     * Passes this view model as OpenIntelligentAssistantListener, so the entry's action lands in
     * openIntelligentAssistantLeafpage.
     */
    private val leaCnEntryItem = LeaCnEntryItem(this)

    /**
     * Builds the list that shows before any status arrives. updateProfileList repeats the same LEA
     * CN visibility check on every rebuild.
     */
    init {
        items.addAndDispatch(headerItem)
        items.addAndDispatch(explanationItem)
        if (evAssistantHelperForNTG7.checkIfLeaEntryShouldShow(
                featureVisibilityChecker,
                serviceIdChecker
            )
        ) {
            items.addAndDispatch(leaCnEntryItem)
        }
    }

    private fun showGlobalLeaInfo() {
        // Launched because send suspends until the UI collects the event.
        viewModelScope.launch {
            globalLeaEventChannel.send(GlobalLeaEvent.ShowGlobalLeaInfoDialog)
        }
    }

    private fun showLeaDeleteConfirmationDialog(profileEntry: ProfileEntry) {
        // The start-of-deletion event is tracked when the dialog is requested; the final deletion
        // is tracked later in removeGlobalLea.
        trackLeaDeleteConfirmationDialog()
        viewModelScope.launch {
            globalLeaEventChannel.send(GlobalLeaEvent.ShowDeleteConfirmationDialog(profileEntry))
        }
    }

    private fun trackLeaDeleteFinal() {
        LeaTrackingEvent.LeaActionClicked("confirm_deletion").trackEvent()
    }

    private fun trackLeaDeleteConfirmationDialog() {
        LeaTrackingEvent.LeaActionClicked("start_deletion").trackEvent()
    }

    private fun trackLeaGlobalEntryDisplayed() {
        // showByStatus can run many times while the global entry stays visible, so the display
        // event goes through the debouncer built with 300 in the constructor.
        debounceGlobalLeaEntryShownTracking.attempt {
            LeaTrackingEvent.LeaActionClicked("lea_displayed")
                .trackEvent()
        }
    }

    private fun trackLeaInfoButtonClicked() {
        LeaTrackingEvent.LeaActionClicked("lea_info_clicked").trackEvent()
    }

    /**
     * Called by profile rows on edit and by unblockScreen, removeGlobalLea and updateProfileList.
     * The save button mirrors isRemoteUpdatable. The profile to send is captured only the first
     * time one is missing.
     */
    private val onItemChanged: () -> Unit = {
        val newEnabled = weeklyProfileManager.isRemoteUpdatable()
        if (currentWeeklyProfile == null && newEnabled) {
            // Copies the head unit's weekly profile from the last cached status, whether valid or
            // not, as the object later passed to weeklyProfileCommand.
            currentWeeklyProfile = currentVehicleStatus?.hu?.weeklyProfile?.value
        }
        setSaveButtonEnabled(newEnabled)
    }

    override fun openIntelligentAssistantLeafpage() {
        commandQueue.send(Command.Navigation.LeafPage.IntelligentAssistant())
    }

    /**
     * The status is cached for later re-renders in onCommandSuccess, onCancelButtonClicked and
     * onItemChanged.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        currentVehicleStatus = status
        // Picks the user limit when profiles are sent via command, otherwise the general limit.
        // For example, a user limit of 4 with a general limit of 7 gives 4 in the first case and 7
        // in the second.
        maxProfileCount =
            if (weeklyProfileManager.shouldSendUserProfileViaCommand()) status.hu.weeklyProfile.value?.max_number_of_time_profiles_user
                ?: 0
            else status.hu.weeklyProfile.value?.max_number_of_time_profiles
                ?: 0

        if (shouldUpdateUi) {
            currentWeeklyProfile = status.hu.weeklyProfile.value
        }
        // Re-renders only when there are no pending local changes, no open edit dialog and no
        // running command. Otherwise pending edits are kept and only the blocking state is
        // toggled.
        if (!weeklyProfileManager.isRemoteUpdatable() && !editDialogActive && !isCommandRunning) {
            showByStatus(status)
        } else if (isCommandRunning || blockingState != null) {
            blockScreen()
        } else {
            unblockScreen()
        }
    }

    /**
     * After any of the three commands, the page is rebuilt from the last cached status, not from
     * local data.
     */
    override fun onCommandSuccess(commandIdentifier: CommandRequestIdentifier, isLastCommand: Boolean) {
        super.onCommandSuccess(commandIdentifier, isLastCommand)
        when (commandIdentifier) {
            CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE_V2,
            CommandRequestIdentifier.ZEV_PRECONDITIONING_START,
            CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP -> currentVehicleStatus?.let { showByStatus(it) }
            else -> Unit
        }
        // always reset the tracking counters on command success
        departureTimeTrackingService.resetCounters()
    }

    /**
     * On error for the same commands, the screen is only unblocked. Local edits stay, and
     * onItemChanged inside unblockScreen turns save back on while they are still updatable.
     */
    override fun onCommandError(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCommandError(carCommandRequests)
        when (carCommandRequests.commandIdentifier) {
            CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE_V2,
            CommandRequestIdentifier.ZEV_PRECONDITIONING_START,
            CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP -> {
                unblockScreen()
            }
            else -> Unit
        }
    }

    /**
     * Turns a status into a new view state. Its assignment at the end triggers the full list
     * rebuild.
     */
    private fun showByStatus(vehicleStatus: VehicleStatus) {
        val nextDepartureTimeWeekday =
            vehicleStatus.zev.nextDepartureTimeWeekday.getValueIfValid()
        // Falls back to the plain departure time when the next departure time is invalid.
        val nextDepartureTime =
            vehicleStatus.zev.nextDepartureTime.getValueIfValid()
                ?: vehicleStatus.zev.departureTime.getValueIfValid()
        // The event exists only when both weekday and time are valid. Otherwise it is null, which
        // also marks the page as disabled.
        val departureTimeEvent = ifNotNull(nextDepartureTimeWeekday, nextDepartureTime) { day, time ->
            DepartureTimeEvent(day, time)
        }

        val weeklyProfile = vehicleStatus.hu.weeklyProfile.getValueIfValid()
        // setRemote both stores the remote profile and returns the entries to show. With no valid
        // profile, the rows are empty and the status line becomes NO_INFO_AVAILABLE.
        val profileEntries = weeklyProfile?.let {
            weeklyProfileManager.setRemote(it)
        }

        if (evAssistantHelperForNTG7.checkIfLeaGlobalShouldShow(featureVisibilityChecker)) {
            val globalEntry = getLeaGlobalEntryIfPresent(profileEntries)
            if (globalEntry != null) {
                trackLeaGlobalEntryDisplayed()
                hasLeaGlobalEntry = true
                // Carries the current blocking flag so the global item matches the rows when it is
                // shown.
                leaGlobalItem.update(globalEntry, viewState.value.isBlocking)
                items.addAndDispatch(leaGlobalItem)
            }
        }

        // For example, WEEKLY mode with a valid weekday but no valid time still gives isDisabled =
        // true, because the event is null.
        val isDisabled = isDepartureTimeModeDisabled(vehicleStatus) || departureTimeEvent == null
        val profiles = profileEntries ?: emptyList()
        val statusLineState = profileEntries?.let {
            DepartureTimeHelper.getStatusLineState(it, vehicleStatus)
        } ?: DepartureTimeStatusLineState.NO_INFO_AVAILABLE

        val statusLineAction =
            if (phevStar3ChargingInfoHelper.shouldDisplayInfo(
                    vehicleCapabilitiesProvider,
                    vehicleStatus
                )
            ) {
                StatusLineConfig.Action.Info(
                    viewMapper.getPhevChargingInfoTitle(),
                    viewMapper.getPhevChargingInfoContent()
                )
            } else {
                null
            }

        // Taken from the base blockingState, which checkBlockingState below feeds.
        val isBlocking = blockingState != null

        viewState.value = DepartureTimeViewState(
            departureTimeEvent,
            isDisabled,
            profiles,
            statusLineState,
            statusLineAction,
            isBlocking,
            evAssistantStatusParams
        )

    }

    /**
     * Only the first learned-time entry is used, even if several exist.
     */
    private fun getLeaGlobalEntryIfPresent(profileEntries: List<ProfileEntry>?): ProfileEntry? {
        return profileEntries?.firstOrNull { it.internalTimeProfile?.isLearnedTime == true }
    }

    /**
     * Only DISABLED counts as disabled. UNKNOWN and NO_VALUE leave the page enabled.
     */
    private fun isDepartureTimeModeDisabled(vehicleStatus: VehicleStatus) =
        when (vehicleStatus.getDepartureTimeMode()) {
            DepartureTimeViewModel.ZevDepartureTimeMode.DISABLED -> true
            DepartureTimeViewModel.ZevDepartureTimeMode.SINGLE -> false
            DepartureTimeViewModel.ZevDepartureTimeMode.WEEKLY -> false
            DepartureTimeViewModel.ZevDepartureTimeMode.UNKNOWN -> false
            DepartureTimeViewModel.ZevDepartureTimeMode.NO_VALUE -> false
        }

    /**
     * The viewState copy already rebuilds the list, and onItemChanged inside that rebuild may turn
     * save on. Disabling save must therefore stay last.
     */
    private fun blockScreen() {
        viewState.value = viewState.value.copy(isBlocking = true)
        items.value.filterIsInstance<ProfileEntryItem>().forEach { item -> item.isBlocking.value = true }
        items.value.filterIsInstance<LeaGlobalEntryItem>().firstOrNull()?.isBlocking?.value = true
        items.dispatchChange()
        setSaveButtonEnabled(false)
    }

    /**
     * onItemChanged runs last, so the save button ends up reflecting isRemoteUpdatable once
     * blocking is lifted.
     */
    private fun unblockScreen() {
        viewState.value = viewState.value.copy(isBlocking = false)
        items.value.filterIsInstance<ProfileEntryItem>().forEach { item -> item.isBlocking.value = false }
        items.value.filterIsInstance<LeaGlobalEntryItem>().firstOrNull()?.isBlocking?.value = false
        items.dispatchChange()
        onItemChanged()
    }

    fun removeGlobalLea() {
        hasLeaGlobalEntry = false
        // The global item leaves the list now, and updateProfileList keeps it out from the
        // cleared flag.
        items.value.remove(leaGlobalItem)
        items.dispatchChange()
        onItemChanged()
        trackLeaDeleteFinal()
    }

    /**
     * Sends only when both a captured profile and a vehicleNumber exist. isCommandRunning is set
     * before the coroutine runs, so status updates arriving meanwhile block instead of
     * re-rendering. The save tracking event fires in every case.
     */
    override fun onSaveButtonClicked() {
        currentWeeklyProfile?.let { currentWeeklyProfile ->
            vehicleNumber?.also {
                viewModelScope.launch {
                    sendCommand(listOf(weeklyProfileCommand(it, currentWeeklyProfile)))
                }
                isCommandRunning = true
                blockScreen()
            }
        } ?: MyStarLogger.d("Current weekly profile null")
        trackDiffWithInitialDepartures()
    }

    /**
     * Ignition state does not block this page.
     */
    override fun shouldBlockOnIgnitionOn(): Boolean {
        return false
    }

    override fun shouldBlockAccessoryOn(): Boolean {
        return false
    }

    /**
     * Only the week-profile command is listed as related to this page.
     */
    override val relatedCommands get() =
        listOf(
            CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE_V2
        )

    /**
     * Only the week-profile command has a mapped error text; every other id yields an empty
     * string.
     */
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String {
        return when (id) {
            CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE_V2 -> viewMapper.mapCommandErrorText()
            else -> ""
        }
    }

    /**
     * Wraps a single profile for one vehicle as a stateful command request.
     */
    internal fun weeklyProfileCommand(
        vin: String,
        weeklyProfile: WeeklyProfile
    ): VehicleApiCarCommandRequests.StatefulCommand {
        return VehicleApiCarCommandRequests.StatefulCommand(
            VehicleCommand.WeekProfileConfigureV2(
                vin,
                weeklyProfile
            )
        )
    }

    /**
     * All given commands go out together in one request through the base sendMyCarCommand.
     */
    internal fun sendCommand(commands: List<VehicleApiCarCommandRequests.StatefulCommand>) {
        sendMyCarCommand(
            VehicleApiCarCommandRequests(statefulCommandList = commands)
        )
    }

    /**
     * Drops the captured profile and re-renders from the cached status, so local edits are
     * replaced by the remote profile through setRemote.
     */
    override fun onCancelButtonClicked() {
        super.onCancelButtonClicked()
        currentWeeklyProfile = null
        currentVehicleStatus?.let { showByStatus(it) }
    }

    /**
     * A blocking state from the base check wins. Only when there is none does an active instant
     * program block the page.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        super.checkBlockingState(status)
            ?.let { return it }

        return if (status.zev.isInstantProgramActivated)
            BlockingState.RANGE_ASSIST_ACTIVATED_ROUTE_GUIDANCE
        else
            null
    }

    /**
     * Runs in a coroutine after updateProfileList has already run synchronously, so the header and
     * LEA CN item see the new state slightly later than the rows.
     */
    private fun updateViewState(newState: DepartureTimeViewState) {
        viewModelScope.launch {
            // trigger update of header item
            headerItem.update(newState, viewMapper)
            // The helper receives the header item along with the new state when deciding whether a
            // departure time is set.
            val hasActiveDepartureTime = evAssistantHelperForNTG7.checkHasSetDepartureTime(
                newState,
                featureVisibilityChecker,
                serviceIdChecker,
                headerItem
            )
            headerItem.updateHasSetDepartureTime(hasActiveDepartureTime)

            leaCnEntryItem.update(newState)

            // The status line is left untouched while a command runs or a blocking state exists,
            // and also before any status has been cached.
            currentVehicleStatus?.let { vehicleStatus ->
                if (!isCommandRunning && blockingState == null) {
                    setupStatusLine(
                        getStatusLineConfig(
                            newState.statusLineState,
                            newState.statusLineAction,
                            vehicleStatus.getLatestUpdateTimeByAllVvrAttributes()
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps each status-line state to its primary text. The secondary text is the last-checked
     * string built from the newest update time across all attributes.
     */
    private fun getStatusLineConfig(
        statusLineState: DepartureTimeStatusLineState,
        statusLineAction: StatusLineConfig.Action?,
        lastUpdateTimeByAllVvrAttributes: Long?
    ): StatusLineConfig {
        val statusLineText =
            when (statusLineState) {
                DepartureTimeStatusLineState.ACTIVE_ONCE -> viewMapper.mapToOnceModeStatusLinePrimaryText()
                DepartureTimeStatusLineState.ACTIVE_WEEKLY -> viewMapper.mapToWeeklyModeStatusLinePrimaryText()
                DepartureTimeStatusLineState.DEACTIVATED -> viewMapper.mapToDeactivatedModeStatusLinePrimaryText()
                DepartureTimeStatusLineState.NO_INFO_AVAILABLE -> viewMapper.mapToUnknownModeStatusLinePrimaryText()
            }
        val secondaryText =
            viewMapper.formatLastCheckedString(lastUpdateTimeByAllVvrAttributes)

        return StatusLineConfig(
            textPrimary = statusLineText,
            textSecondary = secondaryText,
            action = statusLineAction
        )
    }

    /**
     * Does nothing without a vehicleNumber. The helper is given the live viewState and the shared
     * params to update them.
     */
    fun getEvAssistantStatus() {
        vehicleNumber?.let { vin ->
            viewModelScope.launch {
                evAssistantHelperForNTG7.subscribeOnEvAssistantStatus(
                    vin,
                    viewState,
                    evAssistantStatusParams
                )
            }
        }
    }

    /**
     * Rebuilds the list in a fixed order: header, explanation, global LEA, LEA CN, then profile
     * rows. Existing rows matched by identityHashCode are updated and reused, so their state
     * survives a rebuild.
     */
    private fun updateProfileList(profiles: List<ProfileEntry>) {
        editDialogActive = false
        val currentProfileEntryItems: List<ProfileEntryItem> = items.value
            .filterIsInstance<ProfileEntryItem>()
        items.value.clear()
        items.value.add(headerItem)
        items.value.add(explanationItem)

        if (hasLeaGlobalEntry) {
            items.value.add(leaGlobalItem)
        }
        if (evAssistantHelperForNTG7.checkIfLeaEntryShouldShow(
                featureVisibilityChecker,
                serviceIdChecker
            )
        ) {
            items.value.add(leaCnEntryItem)
        }

        // Rows are built or updated before learned-time entries are filtered out, because those
        // entries are shown only through the global item.
        val profileEntryItems = profiles.map { newProfile ->
            currentProfileEntryItems
                .firstOrNull { it.profileEntry.identityHashCode == newProfile.identityHashCode }
                ?.also { it.update(newProfile, viewState.value.isBlocking) }
                ?: ProfileEntryItem(
                    newProfile,
                    onItemChanged,
                    onShowEditDialog,
                    weeklyProfileManager,
                    viewState.value.isBlocking
                )
        }.filter { it.profileEntry.internalTimeProfile?.isLearnedTime != true }
        items.value.addAll(profileEntryItems)
        // Tracking receives only the visible rows, without the learned-time entry.
        handleDeparturesChanges(profileEntryItems)

        // All list changes go out in a single dispatch.
        items.dispatchChange()
        onItemChanged()
    }

    fun updatePredictedDepartureTimeActiveStatus(
        isActive: Boolean
    ) {
        // The helper's shared flag makes this a one-shot update: later calls are ignored until the
        // flag is set to true again elsewhere.
        if (DepartureTimeEvAssistantHelper.evAssistantActiveStatusHasChanged) {
            leaCnEntryItem.updatePredictedDepartureTimeActiveStatus(isActive)
            DepartureTimeEvAssistantHelper.evAssistantActiveStatusHasChanged = false
        }
    }

    /**
     * For example, 3 local profiles with a limit of 3 counts as exceeded, since the check uses >=.
     */
    fun isMaxProfileCountExceeded(): Boolean {
        return weeklyProfileManager.localData.value.size >= maxProfileCount
    }

    /**
     * The service's initial departure list is replaced with the rows from each rebuild, and the
     * save event later compares against it.
     */
    fun handleDeparturesChanges(departures: List<ProfileEntryItem>) {
        departureTimeTrackingService.updateTrackingListWithNewProfiles(departures)
    }

    private fun trackDiffWithInitialDepartures() {
        departureTimeTrackingService.trackSaveEvent()
    }

    /**
     * This counter and the added counter are cleared by resetCounters after any successful
     * command.
     */
    fun profileDeleted() {
        departureTimeTrackingService.increaseAmountOfDeletedDepartures()
    }

    fun profileAdded() {
        departureTimeTrackingService.increaseAmountOfAddedDepartures()
    }

    fun addedNewDepartureTime() {
        departureTimeTrackingService.trackAddNewEvent()
    }
}
