/*
 * Drives an editing screen for the vehicle's departure time. It builds a recycler list of a
 * header, an explanation, an optional assistant entry and three mode radio buttons, and places a
 * single time picker or the weekly profiles with an add button under the selected mode. Each
 * vehicle status update resets the vehicle-reported ("actual") and user-edited ("current") mode,
 * time, weekly profiles and precondition toggle, rebuilds the list, publishes a view state and
 * records a hash of the editable state. Later edits call onItemChanged, which enables save only
 * when a fresh hash differs from that recorded one. Saving sends commands built by
 * DepartureTimeMappingHelper, cancelling replays the last status to discard edits, and the popup
 * members forward to the injected PrecondPopupService.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DayTime
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DepartureTimeMode
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.popup.PrecondPopupService
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.addweeklyprofilebutton.AddWeeklyProfileItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.explanation.ExplanationConfig
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.explanation.ExplanationItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.header.HeaderItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.leacnentry.LeaEntryCnItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.leacnentry.OpenIntelligentAssistantListener
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.radiobutton.RadioButtonItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.timepicker.TimePickerItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.weeklytimepicker.WeeklyTimePickerItem
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.ItemChangeListener
import com.ixtatia.mycar.shared.extension.getDepartureTimeMode
import com.ixtatia.mycar.shared.extension.isInvalidOrNotAvailable
import com.ixtatia.mycar.shared.extension.isPrecondAtDepartureControlDisabled
import com.ixtatia.mycar.shared.extension.isPrecondAtDepartureTimeActive
import com.ixtatia.mycar.shared.extension.mapToZevDepartureTime
import com.ixtatia.mycar.shared.helper.DepartureTimeEvAssistantHelper
import com.ixtatia.mycar.shared.helper.EvAssistantHelperForNTG6
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.isInstantProgramActivated
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch

/**
 * Implements PrecondPopupService by forwarding to the injected service, and acts as the
 * OpenIntelligentAssistantListener handed to the assistant entry item.
 */
class DepartureTimeViewModel(
    val viewMapper: DepartureTimeViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker,
    myCarProvider: MyCarProvider,
    private val precondPopupService: PrecondPopupService
) : BaseSaveActionDialogViewModel(myCarProvider), OpenIntelligentAssistantListener, PrecondPopupService {

    /**
     * The "actual" mode is the one the vehicle last reported, while the "current" mode follows the
     * user's pending choice; hasDepartureTimeModeChanged compares the two. Both start as DISABLED
     * until the first status is applied.
     */
    private var actualDepartureTimeMode = ZevDepartureTimeMode.DISABLED
    internal var currentDepartureTimeMode = ZevDepartureTimeMode.DISABLED

    /**
     * Baseline hash taken after a status is applied. While it is null, onItemChanged enables save
     * on any edit.
     */
    private var currentConfigHash: Int? = null
    /**
     * Kept so onCancelButtonClicked can replay it and restore the vehicle's values.
     */
    private var currentVehicleStatus: VehicleStatus? = null

    /**
     * Departure time read from the vehicle. It seeds the single time picker on each status update
     * and again when single mode is selected.
     */
    var actualDepartureTime: Int? = null
        private set
    private var currentPrecondAtDepartureControlConfig: AdditionalControlConfig? = null

    /**
     * Starts true and is refreshed from the zev data on each status update. When true, it forces
     * the precondition control into the disabled state.
     */
    private var isPrecondAtDepartureControlDisabled: Boolean = true
    /**
     * The current value follows the user's toggle, and the actual value is what the vehicle
     * reported. A null actual value means no precondition control config is built.
     */
    private var isCurrentPrecondAtDepartureActive: Boolean? = null
    private var isActualPrecondAtDepartureActive: Boolean? = null

    /**
     * The weekly entries live here whatever mode is selected. They enter the recycler list only
     * while weekly mode is selected, but innerStateHash and the profile count read them in every
     * mode.
     */
    private val weeklyProfiles = ArrayList<WeeklyTimePickerItem>()
    val items = MutableLiveArrayList<DynamicRecyclerItem>()
    val viewState = MutableLiveData<DepartureTimeViewState>()

    val toManyProfilesEvent = MutableLiveEvent<Unit>()
    private var evAssistantStatusParams = EvAssistantStatusParams()
    /**
     * Read once at construction and re-read on each vehicle status update, before the view state
     * is built.
     */
    private var is24hourFormat = UnitProvider.is24HourFormat()

    fun getCurrentDepartureTimeMode(): ZevDepartureTimeMode = currentDepartureTimeMode

    /**
     * Passes false to refreshWeeklyProfileCount, because with its default it would call this
     * lambda again and loop.
     */
    private val onItemChanged: () -> Unit = {
        refreshWeeklyProfileCount(false)
        val newConfigHash = innerStateHash()
        setSaveButtonEnabled(currentConfigHash == null || newConfigHash != currentConfigHash)
    }

    /**
     * Counts day entries across all profiles, not the profiles themselves, since one profile can
     * map to several days. Example: three profiles of seven days each give 21, which is allowed;
     * one more day gives 22, which fires the event and returns true.
     */
    private val onCheckMaxProfileCount: () -> Boolean = {
        val totalProfiles = weeklyProfiles.flatMap { with(DepartureTimeMappingHelper) { it.mapToDayTimeList() } }
        if (totalProfiles.size > 21) {
            toManyProfilesEvent.sendEvent(Unit)
            true
        } else {
            false
        }
    }

    /**
     * Removes the entry from both the displayed list and the backing list. The refresh then fires
     * onItemChanged, so the save button is re-evaluated.
     */
    private val onDeleteWeeklyProfile: (entry: WeeklyTimePickerItem) -> Unit = { item: WeeklyTimePickerItem ->
        items.removeAndDispatch(item)
        weeklyProfiles.remove(item)
        refreshWeeklyProfileCount()
    }

    private val headerItem = HeaderItem()
    /**
     * Gets the base class's commandQueue so the item can post commands, such as showing its popup,
     * through the same queue as the view model.
     */
    private val explanationItem =
        ExplanationItem(
            commandQueue,
            ExplanationConfig(
                noteRes = R.string.mystar_leafpage_departuretime_explanation_note_text,
                learnMoreRes = R.string.mystar_leafpage_footnote_learn_more,
                popupRes = R.string.mystar_leafpage_departuretime_explanation_popup_text,
                titleRes = R.string.mycar_leafpage_vehiclebattery_title
            )
        )

    private val leaEntryCnItem = LeaEntryCnItem(this)

    /**
     * Lazy, because onSelected refers to the property itself. The current mode is set before
     * applySelection so that the rebuild and the extra texts see the new mode.
     */
    private val deactivatedRadioButtonItem: RadioButtonItem by lazy {
        RadioButtonItem(
            R.string.mystar_leafpage_zev_departuretime_mode_deactivated,
            onSelected = {
                currentDepartureTimeMode = ZevDepartureTimeMode.DISABLED
                applySelection(deactivatedRadioButtonItem)
                refreshWeeklyProfileCount()
            }
        )
    }

    /**
     * Starts selected, but setModeConfigValues replaces the selection once a vehicle status
     * arrives.
     */
    val singleProfileRadioButtonItem: RadioButtonItem by lazy {
        RadioButtonItem(
            buttonTitle = R.string.mystar_leafpage_zev_departuretime_mode_once,
            isSelected = true,
            onSelected = {
                currentDepartureTimeMode = ZevDepartureTimeMode.SINGLE
                applySelection(singleProfileRadioButtonItem)
                refreshWeeklyProfileCount()
            }
        )
    }

    /**
     * When no profile exists yet, a default Monday entry is added so that selecting weekly mode
     * shows at least one editable profile.
     */
    val weeklyProfileRadioButtonItem: RadioButtonItem by lazy {
        RadioButtonItem(
            buttonTitle = R.string.mystar_leafpage_zev_departuretime_mode_week_profile,
            isSelected = false,
            onSelected = {
                if (weeklyProfiles.isEmpty()) {
                    weeklyProfiles.add(createDefaultWeeklyProfileEntry())
                }
                currentDepartureTimeMode = ZevDepartureTimeMode.WEEKLY
                applySelection(weeklyProfileRadioButtonItem)
                refreshWeeklyProfileCount()
            }
        )
    }

    /**
     * Each time change marks the state dirty and refreshes the time shown beside the single-mode
     * radio button.
     */
    private val singleProfileTimePickerItem = TimePickerItem {
        onItemChanged.invoke()
        refreshSingleDepartureTime()
    }

    /**
     * Adding is refused once there are 21 day entries. With 20 entries a new Monday profile is
     * added, which makes 21.
     */
    private val addWeeklyProfileButton = AddWeeklyProfileItem {
        val totalProfiles = weeklyProfiles.flatMap { with(DepartureTimeMappingHelper) { it.mapToDayTimeList() } }
        if (totalProfiles.size < 21) {
            onAddProfileClicked()
        } else {
            toManyProfilesEvent.sendEvent(Unit)
        }
    }

    /**
     * Builds the initial list in the same order applySelection uses, with no mode-specific
     * children. Radio buttons for modes the feature checker hides are left out.
     */
    init {
        items.value.apply {
            add(headerItem)
            add(explanationItem)
            if (EvAssistantHelperForNTG6.checkIfLeaEntryShouldShow(featureVisibilityChecker, serviceIdChecker)) {
                add(leaEntryCnItem)
            }
            add(deactivatedRadioButtonItem)
            if (featureVisibilityChecker.isDepartureTimeModeVisible(DepartureTimeMode.SINGLE)) {
                add(singleProfileRadioButtonItem)
            }
            if (featureVisibilityChecker.isDepartureTimeModeVisible(DepartureTimeMode.WEEKLY)) {
                add(weeklyProfileRadioButtonItem)
            }
        }
        // Pushes the list built above to its observers in a single change.
        items.dispatchChange()
    }

    /**
     * shouldUpdateUi and blockingState come from the base class. The status line is only set up
     * when nothing blocks the screen.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        currentVehicleStatus = status

        if (shouldUpdateUi && blockingState == null) {
            setupStatusLine(
                with(DepartureTimeMappingHelper) {
                    status.getStatusLineConfig(viewMapper)
                }
            )
        }

        if (shouldUpdateUi) {
            applyByVehicleStatus(status)
        }
        // Runs after applyByVehicleStatus so that a blocking state overrides the modes just read
        // from the vehicle. When nothing blocks, this step re-enables every radio button.
        applyBlockingStateToRadioButton()

        // Comes after the blocking step because that step re-enables all radio buttons. Weekly
        // mode stays unselectable while the head unit's weekly set is invalid or unavailable.
        if (status.hu.weeklySetHU.isInvalidOrNotAvailable()) {
            weeklyProfileRadioButtonItem.isDisabled.value = true
        }
    }

    /**
     * An active instant program adds a range-assist blocking state, but only when the base class
     * reports no blocking state of its own.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        val baseBlockingState = super.checkBlockingState(status)

        return baseBlockingState
            ?: if (status.zev.isInstantProgramActivated) {
                BlockingState.RANGE_ASSIST_ACTIVATED_ROUTE_GUIDANCE
            } else {
                null
            }
    }

    /**
     * Only the radio buttons currently in the list are touched. While blocked, both modes become
     * UNKNOWN, so isDepartureTimeUnknown returns true and hasDepartureTimeModeChanged returns
     * false.
     */
    private fun applyBlockingStateToRadioButton() {
        items.value.filterIsInstance<RadioButtonItem>().forEach { it.isDisabled.value = isBlockingConditionOn }
        if (isBlockingConditionOn) {
            currentDepartureTimeMode = ZevDepartureTimeMode.UNKNOWN
            actualDepartureTimeMode = ZevDepartureTimeMode.UNKNOWN
        }
    }

    // VehicleStatusUpdate
    private fun applyByVehicleStatus(vehicleStatus: VehicleStatus?) {
        // Does nothing when the status is null. Actual and current values are both reset from the
        // vehicle, which discards any pending edits.
        vehicleStatus?.let {
            isPrecondAtDepartureControlDisabled = it.zev.isPrecondAtDepartureControlDisabled()
            actualDepartureTimeMode = it.getDepartureTimeMode()
            currentDepartureTimeMode = it.getDepartureTimeMode()
            actualDepartureTime = with(DepartureTimeMappingHelper) { it.zev.departureTime.getVehicleDepartureTime() }

            singleProfileTimePickerItem.update(actualDepartureTime)

            // Reversed because setupWeeklyProfile inserts each entry at the same index in front of
            // the previous one. With vehicle order a,b,c the backing list holds c,b,a, and the
            // screen shows a,b,c.
            weeklyProfiles.clear()
            weeklyProfiles.addAll(getWeeklyProfiles(it.hu.weeklySetHU).reversed())

            // Must follow the refill above, since applySelection, through setupWeeklyProfile,
            // inserts whatever weeklyProfiles holds.
            setModeConfigValues(actualDepartureTimeMode)

            // Runs after the mode is known because the control's disabled state depends on
            // actualDepartureTimeMode. The view state built below carries this new config.
            setPrecondAtDepartureControl(it.zev)
            is24hourFormat = UnitProvider.is24HourFormat()
            // The view state is published inside the coroutine, and the baseline hash is recorded
            // only after that. Until then, onItemChanged compares edits against the previous
            // baseline.
            viewModelScope.launch {
                DepartureTimeViewState(
                    nextDepartureTime = getNextDepartureTimeFromVehicleStatus(it),
                    isDisabled = (
                        it.getDepartureTimeMode() in listOf(
                            ZevDepartureTimeMode.DISABLED,
                            ZevDepartureTimeMode.NO_VALUE,
                            ZevDepartureTimeMode.UNKNOWN
                        )
                        ),
                    precondAtDepartureControlConfig = currentPrecondAtDepartureControlConfig,
                    evAssistantStatusParams = evAssistantStatusParams,
                    hasSetDepartureTime = EvAssistantHelperForNTG6.checkHasSetDepartureTime(
                        it, featureVisibilityChecker, serviceIdChecker,
                        viewState, headerItem
                    ),
                    is24HourFormat = is24hourFormat
                ).let {
                    headerItem.update(it)
                    leaEntryCnItem.update(it)
                    viewState.value = it
                    currentConfigHash = innerStateHash()
                }
            }
        }
    }

    /**
     * Weekly mode with no profiles gives the no-value text, and NO_VALUE or UNKNOWN gives the
     * deactivated text. Every other mode, DISABLED included, is formatted from the vehicle's
     * departure time.
     */
    private fun getNextDepartureTimeFromVehicleStatus(it: VehicleStatus): String = when {
        currentDepartureTimeMode == ZevDepartureTimeMode.WEEKLY && weeklyProfiles.isEmpty() ->
            viewMapper.getNoValueString()
        currentDepartureTimeMode in listOf(ZevDepartureTimeMode.NO_VALUE, ZevDepartureTimeMode.UNKNOWN) ->
            viewMapper.mapToDeactivatedModeText()
        else -> it.mapToZevDepartureTime().let {
            DepartureTimeMappingHelper.mapToDepartureStringValue(
                viewMapper,
                it
            )
        }
    }

    /**
     * Folds the inner hashes of all ItemChangeListener items shown in the list, then of every
     * weekly profile, then of the current precondition choice. Weekly profiles count even when
     * weekly mode is not selected.
     */
    private fun innerStateHash(): Int =
        initHash().run {
            items.value
                .filterIsInstance<ItemChangeListener>()
                .fold(this) { result, listener ->
                    addHash(result, listener.innerStateHash())
                }
        }.run {
            weeklyProfiles.fold(this) { result, listener ->
                addHash(result, listener.innerStateHash())
            }
        }.run {
            addHash0(this, isCurrentPrecondAtDepartureActive)
        }

    /**
     * The picker's time is used only when the single-mode button is selected; otherwise -1 is
     * passed. Edit mode ends before sending, and nothing is sent when the built command list is
     * empty.
     */
    override fun onSaveButtonClicked() {
        val currentSingleTime = if (singleProfileRadioButtonItem.isSelected.value == true) {
            singleProfileTimePickerItem.currentTime.value as Int
        } else -1
        val commands = with(DepartureTimeMappingHelper) { buildCommandList(currentSingleTime, vehicleNumber) }
        mutableEditMode.value = false

        if (commands.isNotEmpty()) {
            sendMyCarCommand(VehicleApiCarCommandRequests(statefulCommandList = commands))
        }
    }

    /**
     * Shows the entry popup only when the precondition popup service asks for it.
     */
    fun onLeafPageLoaded() {
        if (shouldShowPopup()) {
            showLeafPageEntryPopup()
        }
    }

    fun updateLeaEntryActiveStatus(state: DepartureTimeViewState) {
        leaEntryCnItem.update(state)
    }

    /**
     * Acts only when the shared helper flag signals a change. The flag is then cleared, so each
     * change reaches the item once.
     */
    fun updatePredictedDepartureTimeActivedStatus(isActived: Boolean) {
        if (DepartureTimeEvAssistantHelper.evAssistantActiveStatusHasChanged) {
            leaEntryCnItem.updatePredictedDepartureTimeActivedStatus(isActived)
            DepartureTimeEvAssistantHelper.evAssistantActiveStatusHasChanged = false
        }
    }

    /**
     * Runs only when the base class has a vehicle number. The helper then fills viewState
     * asynchronously, using the shared status params.
     */
    fun getEvAssistantStatus() {
        vehicleNumber?.let {
            viewModelScope.launch {
                EvAssistantHelperForNTG6.getEvAssistantStatus(viewState, evAssistantStatusParams)
            }
        }
    }

    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String =
        DepartureTimeMappingHelper.mapCommandErrorText(viewMapper, id, vagCommandError)

    override val relatedCommands: List<CommandRequestIdentifier> get() =
        DepartureTimeMappingHelper.mapRelatedCommands()

    /**
     * Replays the last status, which resets modes, time, profiles and precondition state to the
     * vehicle's values. Before the first status arrives, there is nothing to restore.
     */
    override fun onCancelButtonClicked() {
        super.onCancelButtonClicked()
        currentVehicleStatus?.let { onVehicleStatusUpdate(it) }
    }

    /**
     * Returns false until a status has set the current precondition state.
     */
    fun isPrecondAtDepartureChecked() = isCurrentPrecondAtDepartureActive ?: false

    fun isDepartureTimeActive() =
        currentDepartureTimeMode in listOf(ZevDepartureTimeMode.SINGLE, ZevDepartureTimeMode.WEEKLY)

    fun isDepartureTimeUnknown() = currentDepartureTimeMode == ZevDepartureTimeMode.UNKNOWN

    /**
     * Returns true only when the user's mode differs from the vehicle's. Blocking sets both to
     * UNKNOWN, which makes this false.
     */
    fun hasDepartureTimeModeChanged(): Boolean = currentDepartureTimeMode != actualDepartureTimeMode

    fun hasPrecondStateChanged(): Boolean = isActualPrecondAtDepartureActive != isCurrentPrecondAtDepartureActive

    /**
     * Only stores the mode. It neither rebuilds the list nor marks the state dirty.
     */
    fun saveCurrentDepartureTimeMode(pickerMode: ZevDepartureTimeMode) {
        currentDepartureTimeMode = pickerMode
    }

    private val isBlockingConditionOn get() = blockingState != null

    /**
     * The control is disabled when the vehicle disables it, when the actual mode is inactive
     * (UNKNOWN, DISABLED or NO_VALUE), or when the screen is blocked. Example: the vehicle reports
     * precondition on but mode DISABLED, so the control is disabled and shown unchecked.
     */
    private fun setPrecondAtDepartureControl(zev: Zev) {
        val title = viewMapper.mapToPrecondControlTitle()
        val disabled = isPrecondAtDepartureControlDisabled ||
            (
                actualDepartureTimeMode in listOf(
                    ZevDepartureTimeMode.UNKNOWN,
                    ZevDepartureTimeMode.DISABLED,
                    ZevDepartureTimeMode.NO_VALUE
                )
                ) ||
            isBlockingConditionOn

        isActualPrecondAtDepartureActive = zev.isPrecondAtDepartureTimeActive()
        // The editable choice starts equal to the vehicle's value, treating null as false, so
        // hasPrecondStateChanged starts out false whenever the vehicle reported a value.
        isCurrentPrecondAtDepartureActive = isActualPrecondAtDepartureActive ?: false

        val checked = (isActualPrecondAtDepartureActive ?: false) && !disabled
        getPrecondToggleAction(checked).let {
            currentPrecondAtDepartureControlConfig =
                if (isActualPrecondAtDepartureActive != null) {
                    AdditionalControlConfig(
                        title = title,
                        isDisabled = disabled,
                        action = it
                    )
                } else null
        }
    }

    /**
     * The toggle callback stores the user's choice and then re-runs the dirty check through
     * onItemChanged.
     */
    private fun getPrecondToggleAction(isChecked: Boolean = isActualPrecondAtDepartureActive ?: false) =
        AdditionalControlConfig.Action.SimpleToggle(
            callback = {
                isCurrentPrecondAtDepartureActive = it
                onItemChanged()
            },
            isChecked = isChecked
        )

    /**
     * Rewrites only the precondition part of the existing view state, and does nothing while
     * viewState is null. The disabled state combines the vehicle flag, the argument, and a current
     * mode of NO_VALUE or UNKNOWN.
     */
    private fun togglePrecondControlActive(
        disabled: Boolean,
        action: AdditionalControlConfig.Action? = null
    ) {
        viewState.value = viewState.value?.copy(
            precondAtDepartureControlConfig = currentPrecondAtDepartureControlConfig?.copy(
                isDisabled = isPrecondAtDepartureControlDisabled ||
                    disabled ||
                    (currentDepartureTimeMode in listOf(ZevDepartureTimeMode.NO_VALUE, ZevDepartureTimeMode.UNKNOWN)),
                action = action ?: currentPrecondAtDepartureControlConfig?.action
            )
        )

        (action as? AdditionalControlConfig.Action.SimpleToggle)?.let {
            // A toggle action's checked value becomes the current precondition choice. Selecting
            // deactivated therefore clears it, and selecting single or weekly sets it.
            isCurrentPrecondAtDepartureActive = it.isChecked
        }
    }

    /**
     * NO_VALUE and UNKNOWN have no radio button, so they map to no selection and no child items.
     */
    private fun setModeConfigValues(actualDepartureTimeMode: ZevDepartureTimeMode) {
        when (actualDepartureTimeMode) {
            ZevDepartureTimeMode.DISABLED -> applySelection(deactivatedRadioButtonItem)
            ZevDepartureTimeMode.SINGLE -> applySelection(singleProfileRadioButtonItem)
            ZevDepartureTimeMode.WEEKLY -> applySelection(weeklyProfileRadioButtonItem)
            else -> applySelection(null)
        }
    }

    /**
     * Only a valid attribute that has a value turns into weekly items. No value and invalid input
     * give an empty list.
     */
    private fun getWeeklyProfiles(weeklySetHU: VehicleAttribute<List<DayTime>, NoUnit>): List<WeeklyTimePickerItem> {
        val vehicleProperty = with(weeklySetHU) {
            when {
                isValid() -> when {
                    value != null && NoUnit::class == NoUnit::class -> {
                        VehicleProperty.ValidNoUnit(value!!)
                    }
                    value != null && unit != null -> {
                        VehicleProperty.ValidWithUnit(value!!, unit!!)
                    }
                    else -> VehicleProperty.Invalid()
                }
                isNoValue() -> VehicleProperty.NoValue()
                else -> VehicleProperty.Invalid()
            }
        }
        // The items share this view model's delete, change and max-count callbacks, so edits made
        // inside an item reach the dirty check and the profile limit.
        return (vehicleProperty as? VehicleProperty.ValidNoUnit<*, *>)?.let {
            @Suppress("UNCHECKED_CAST")
            val list = it.value as List<DayTime>
            with(DepartureTimeMappingHelper) {
                list.mapToWeeklyProfileItems(
                    onDeleteWeeklyProfile,
                    is24hourFormat,
                    onItemChanged,
                    onCheckMaxProfileCount
                )
            }
        } ?: emptyList()
    }

    /**
     * Marks only the chosen button as selected; passing null clears all three.
     */
    private fun applySelection(selectedItem: RadioButtonItem?) {
        listOf(
            deactivatedRadioButtonItem,
            singleProfileRadioButtonItem,
            weeklyProfileRadioButtonItem
        ).forEach { it.isSelected.value = it == selectedItem }

        // Rebuilds the base list from scratch so children left over from the previous mode are
        // dropped. Mode-specific children are then inserted into this same list.
        val itemList = items.value.apply {
            clear()
            add(headerItem)
            add(explanationItem)
            if (EvAssistantHelperForNTG6.checkIfLeaEntryShouldShow(featureVisibilityChecker, serviceIdChecker)) {
                add(leaEntryCnItem)
            }
            add(deactivatedRadioButtonItem)
            if (featureVisibilityChecker.isDepartureTimeModeVisible(DepartureTimeMode.SINGLE)) {
                add(singleProfileRadioButtonItem)
            }
            if (featureVisibilityChecker.isDepartureTimeModeVisible(DepartureTimeMode.WEEKLY)) {
                add(weeklyProfileRadioButtonItem)
            }
        }

        // Reset here; setupWeeklyProfile hides it again when weekly mode is chosen.
        weeklyProfileRadioButtonItem.isBottomDividerVisible.value = true
        // Runs before the mode branch so the single button's text already matches the current
        // mode.
        refreshSingleDepartureTime()
        when (selectedItem) {
            deactivatedRadioButtonItem -> {
                togglePrecondControlActive(true, getPrecondToggleAction(false))
            }
            singleProfileRadioButtonItem -> {
                setupSingleProfile(itemList)
            }
            weeklyProfileRadioButtonItem -> {
                setupWeeklyProfile(itemList)
            }
        }

        // Passes false so that rebuilding the list does not itself mark the state dirty.
        refreshWeeklyProfileCount(false)
        // All changes above reach observers in one dispatch.
        items.dispatchChange()
    }

    /**
     * Enables the precondition control and checks it, then places the picker directly under the
     * single-mode radio button.
     */
    private fun setupSingleProfile(items: ArrayList<DynamicRecyclerItem>) {
        togglePrecondControlActive(false, getPrecondToggleAction(true))
        val radioButtonPosition = items.indexOf(singleProfileRadioButtonItem)
        singleProfileTimePickerItem.update(actualDepartureTime)
        refreshSingleDepartureTime()
        singleProfileTimePickerItem.is24HourFormat.value = is24hourFormat
        items.add(radioButtonPosition + 1, singleProfileTimePickerItem)
    }

    /**
     * The add button goes directly under the weekly radio button. Each profile is then inserted at
     * that same index, which pushes the earlier ones and the button further down.
     */
    private fun setupWeeklyProfile(items: ArrayList<DynamicRecyclerItem>) {
        togglePrecondControlActive(false, getPrecondToggleAction(true))
        weeklyProfileRadioButtonItem.isBottomDividerVisible.value = false
        val buttonPosition = items.indexOf(weeklyProfileRadioButtonItem) + 1
        items.add(buttonPosition, addWeeklyProfileButton)
        weeklyProfiles.forEach {
            items.add(buttonPosition, it)
        }
    }

    /**
     * The selected time is shown beside the button only in single mode; the text is empty in every
     * other mode.
     */
    private fun refreshSingleDepartureTime() {
        val time = singleProfileTimePickerItem.currentTime.value as Int
        singleProfileRadioButtonItem.extraText.value =
            if (currentDepartureTimeMode == ZevDepartureTimeMode.SINGLE) {
                viewMapper.mapSingleDepartureTime(time, is24hourFormat)
            } else {
                viewMapper.getEmptyString()
            }
    }

    /**
     * Example: deleting the last profile in weekly mode makes the count 0, so the control becomes
     * disabled and unchecked, which also clears the current precondition choice. It is toggled
     * only when the disabled state differs from the one in the view state.
     */
    private fun refreshWeeklyProfileCount(fireItemChanged: Boolean = true) {
        val oldProfileCount = weeklyProfiles.flatMap { with(DepartureTimeMappingHelper) { it.mapToDayTimeList() } }.size
        viewMapper.mapToPrecondControlTitle()
        weeklyProfileRadioButtonItem.extraText.value = viewMapper.getProfileCountText(oldProfileCount)
        if (fireItemChanged) onItemChanged.invoke()
        if (currentDepartureTimeMode == ZevDepartureTimeMode.WEEKLY) {
            with(oldProfileCount == 0) {
                if (this != viewState.value?.precondAtDepartureControlConfig?.isDisabled) {
                    togglePrecondControlActive(this, getPrecondToggleAction(!this))
                }
            }
        }
    }

    /**
     * The new entry goes after the last weekly item shown, or directly under the weekly radio
     * button when none is shown. It is also appended to the backing list.
     */
    private fun onAddProfileClicked() {
        val items = items.value
        val lastAdded = items
            .findLast { it is WeeklyTimePickerItem }
        val addToPosition = items
            .indexOf(lastAdded ?: weeklyProfileRadioButtonItem) + 1
        createDefaultWeeklyProfileEntry().also {
            weeklyProfiles.add(it)
            this.items.addAndDispatch(addToPosition, it)
            refreshWeeklyProfileCount()
        }
    }

    /**
     * A new entry covers Monday only, uses the current time format and gets the shared callbacks.
     */
    private fun createDefaultWeeklyProfileEntry(): WeeklyTimePickerItem {
        return WeeklyTimePickerItem(
            onItemChanged = onItemChanged,
            onDelete = onDeleteWeeklyProfile,
            onCheckMaxProfileCount = onCheckMaxProfileCount,
            selectedDays = listOf(Day.MONDAY),
            is24HourFormat = is24hourFormat
        )
    }

    /**
     * Navigation goes through the base command queue; the view model opens no screen itself.
     */
    override fun openIntelligentAssistantLeafpage() {
        commandQueue.send(Command.Navigation.LeafPage.IntelligentAssistant())
    }

    override fun createPopupBeforeActivate(
        onCancelClicked: () -> Unit,
        onPositiveClicked: () -> Unit
    ): PrecondPopupService.Popup =
        precondPopupService.createPopupBeforeActivate(onCancelClicked, onPositiveClicked)

    override val showInfoDialogEvent: LiveData<LiveEvent<PrecondPopupService.Popup>>
        get() = precondPopupService.showInfoDialogEvent

    override fun shouldBlockOnIgnitionOn(): Boolean = false

    override fun shouldBlockAccessoryOn(): Boolean = false

    override fun shouldShowPopup(): Boolean =
        precondPopupService.shouldShowPopup()

    override fun showLeafPageEntryPopup() {
        precondPopupService.showLeafPageEntryPopup()
    }

    override fun showPopupBeforeActivate(onCancelClicked: () -> Unit, onPositiveClicked: () -> Unit) {
        precondPopupService.showPopupBeforeActivate(onCancelClicked, onPositiveClicked)
    }

    /**
     * NO_VALUE and UNKNOWN have no radio button. UNKNOWN is also forced while the screen is
     * blocked.
     */
    enum class ZevDepartureTimeMode {
        DISABLED,
        SINGLE,
        WEEKLY,
        NO_VALUE,
        UNKNOWN
    }
}
