/*
 * Drives a charging-programs screen by keeping one editable setting each for the default, home and
 * work programs and turning them into a view state of controls for max SoC, min SoC,
 * location-based charging, auto unlock, eco or fast charging and bidirectional charging. Each
 * vehicle status enters through onVehicleStatusUpdate, which caches it so that feature-flag
 * changes, program switches, cancel and command-status changes can re-run the mapping without
 * waiting for new data. User edits change the selected setting object in place and re-evaluate
 * canBeSaved for the save button. Saving or activating turns a setting into one or two vehicle
 * commands sent as a single request. Nearly every control getter reads through getSelectedSetting,
 * so it yields nothing until a program index has been chosen.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingProgram
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState.RANGE_ASSIST_ACTIVATED_STANDARD
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState.STARTER_BATTERY_CRITICAL
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState.STARTER_BATTERY_SERVICE_DISABLED
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig.Action
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper.SocType
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper.SocType.MAX
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper.SocType.MIN
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargeProgramSetting
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargingProgramsInfo
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.mapToChargingPrograms
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.BaseCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_DEFAULT
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_HOME
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_WORK
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.extension.isInstantProgramActivated
import com.ixtatia.ris.enterprise.shared.extension.mapToSelectedChargingProgram
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.tracking.charging.ChargeStatusTrackingHelper
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

/**
 * View model for the charging-programs leaf page, built on the save-and-cancel dialog base class.
 * It also listens for changes to two feature keys for as long as it lives.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class ChargingProgramsViewModel(
    private val viewMapper: ChargingProgramsViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider,
    mHelper: MHelper,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    commandCapabilityManager: CommandCapabilityManager,
    private val chargeStatusTrackingHelper: ChargeStatusTrackingHelper,
    private val chargingProgramTrackingService: ChargingProgramTrackingService,
) : BaseSaveActionDialogViewModel(myCarProvider), OnFeatureChangedListener {

    /**
     * Only onVehicleStatusUpdate builds a complete state. Every other path copies the current
     * value, so those updates produce null until the first full state exists.
     */
    val viewState = MutableLiveData<ChargingProgramsViewState>()

    /**
     * Read once at construction from the vehicle and command capabilities. It decides whether max
     * SoC is configurable, whether auto unlock can change, and whether the legal info shows the
     * eco or the fast-charging section.
     */
    var chargingProgramsCapabilities: ChargingProgramsCapabilities =
        ChargingProgramsCapabilities.create(mHelper, vehicleCapabilitiesProvider, commandCapabilityManager)

    /**
     * Program the vehicle reports as active, overwritten on every status and null when none maps.
     * Save commands, tracking and the status line are keyed to this program, not to the selected
     * index.
     */
    var activatedChargingProgram: ChargingProgram? = null

    /**
     * The list order fixes the indices used by updateCurrentSelectedChargeProgram: 0 is DEFAULT, 1
     * is HOME and 2 is WORK. Most updates mutate the held setting objects in place rather than
     * calling setValue, so observers of these LiveData are not notified by those edits.
     */
    private val chargeProgramSettings = listOf(
        MutableLiveData<ChargeProgramSetting>(ChargeProgramSetting(ChargingProgram.DEFAULT)),
        MutableLiveData(ChargeProgramSetting(ChargingProgram.HOME)),
        MutableLiveData(ChargeProgramSetting(ChargingProgram.WORK)),
    )
    /**
     * A value of -1 means no program is selected. getSelectedSetting then returns null through
     * getOrNull, and every control getter that depends on it returns null.
     */
    private var currentSelectedChargeProgramIndex = -1

    /**
     * Spinner indices stored on the settings are positions in these helpers' spinnerValues. The
     * helpers must be refreshed from the status before those indices are calculated.
     */
    private val maxSocSpinnerHelper = SocSpinnerHelper()
    private val minSocSpinnerHelper = SocSpinnerHelper()

    /**
     * Most recent status, replayed by feature-flag changes, program switches, cancel and
     * command-status updates.
     */
    private var cachedVehicleStatus: VehicleStatus? = null
    /**
     * Snapshot of the last full view state, restored by onCancelButtonClicked to discard unsaved
     * edits on screen.
     */
    private var cachedInitialViewState: ChargingProgramsViewState? = null

    companion object {
        private const val TAG = "ChargingProgramsViewModel"
        /**
         * Feature key that gates the max SoC control.
         */
        private const val ZEV_CHARGING_PROGRAMS_MAX_SOC = "ris-mycar-zev-maxsoc"
        /**
         * Feature key that gates the bidirectional-charging and min SoC controls.
         */
        private const val BIDI_CHARGING = "ris-mystar-bidi-charging"
    }

    init {
        // Paired with the unregister call in onCleared. Without that call the listener would keep
        // this view model reachable after it is cleared.
        registerForFeatureKeys(this, ZEV_CHARGING_PROGRAMS_MAX_SOC, BIDI_CHARGING)
    }

    override fun onCleared() {
        super.onCleared()
        unregisterForFeatureKeys(this, ZEV_CHARGING_PROGRAMS_MAX_SOC, BIDI_CHARGING)
    }

    /**
     * Gives a localized warning only for the four charge-program configure identifiers. Every
     * other identifier gets an empty string.
     */
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier,
    ): String {
        return when (id) {
            CHARGE_PROGRAM_CONFIGURE,
            CHARGE_PROGRAM_CONFIGURE_DEFAULT,
            CHARGE_PROGRAM_CONFIGURE_HOME,
            CHARGE_PROGRAM_CONFIGURE_WORK,
            -> getChargeConfigureErrorMessageForCommand(vagCommandError)
            else -> ""
        }
    }

    /**
     * Builds a new list on every access. These identifiers feed the areCommandsRunning checks that
     * disable the controls while a configure command for any program is in flight.
     */
    override val relatedCommands: List<CommandRequestIdentifier> get() = listOf(
        CHARGE_PROGRAM_CONFIGURE_WORK,
        CHARGE_PROGRAM_CONFIGURE_HOME,
        CHARGE_PROGRAM_CONFIGURE_DEFAULT,
    )

    /**
     * The order matters here. super runs first, so shouldUpdateUi, blockingState and
     * isCommandRunning reflect this status before they are read. The spinner helpers are refreshed
     * before updateChargeProgramParameters computes indices from them. The settings are flagged
     * before the view state is built from them.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        cachedVehicleStatus = status

        // Overwritten on every status, even when the UI is not updated.
        activatedChargingProgram = status.zev.mapToSelectedChargingProgram()
        // The selection is taken only while it is still unset, and it uses the program the vehicle
        // reports as activated. indexOfFirst returns -1 when no setting matches, so the index
        // stays unset and this runs again on the next status.
        if (currentSelectedChargeProgramIndex == -1) {
            currentSelectedChargeProgramIndex =
                chargeProgramSettings.indexOfFirst { it.value?.type == activatedChargingProgram }
        }

        if (shouldUpdateUi) {
            // The spinner values must be current before updateChargeProgramParameters calls
            // calcCurrentIndex on these helpers.
            maxSocSpinnerHelper.updateSpinnerValues(status, MAX)
            minSocSpinnerHelper.updateSpinnerValues(status, MIN)
            updateChargeProgramParameters(status)
            // Clears every activation flag before setting the new one, so at most one setting is
            // marked active. Each setting's blocking flag mirrors whether the vehicle is blocked
            // at all.
            chargeProgramSettings.forEach {
                it.value?.isActivated = false
                it.value?.hasBlockingCondition = blockingState != null
            }
            // When the active program is INSTANT, any other program outside the three, or null, no
            // setting is marked active. areAdditionalControlsDisabled then treats every selection
            // as inactive.
            chargeProgramSettings.find { it.value?.type == activatedChargingProgram }?.apply {
                value?.isActivated = true
            }

            // The status line is only replaced while no command is running and nothing blocks, so
            // a pending or blocked state shown by the base class is not overwritten.
            if (!isCommandRunning && blockingState == null) {
                activatedChargingProgram?.let {
                    setLeafPageStatus(status, it)
                }
            }
            // The picker configs take localized titles and button labels, and a formatter that
            // renders each spinner integer as a localized percentage.
            viewState.value = ChargingProgramsViewState(
                chargingPrograms = chargeProgramSettings,
                maxSoc = getMaxSocConfig(),
                locationBased = getLocationBasedConfig(),
                autoUnlock = getAutoUnlockConfig(),
                eco = getEcoChargingConfig(),
                bidi = getBidirectionalChargingConfig(),
                minSoc = getMinSocConfig(),
                maxSocPickerConfig = maxSocSpinnerHelper.getPickerConfig(
                    viewMapper.mapToMaxSocDialogTitle(),
                    viewMapper.mapToSocDialogNegativeLabel(),
                    viewMapper.mapToMaxSocDialogPositiveLabel(),
                ) { int ->
                    viewMapper.mapPercentage(int.toLocalizedString(), RatioUnit.PERCENT)
                },
                minSocPickerConfig = minSocSpinnerHelper.getPickerConfig(
                    viewMapper.mapToMinSocDialogTitle(),
                    viewMapper.mapToSocDialogNegativeLabel(),
                    viewMapper.mapToMinSocDialogPositiveLabel(),
                ) { int ->
                    viewMapper.mapPercentage(int.toLocalizedString(), RatioUnit.PERCENT)
                },
                shouldShowInfo = showLegalInfoContent(),
            )
            // Taken after each full update, so cancel restores the state as of the latest status
            // rather than the first one.
            cachedInitialViewState = viewState.value
        }
        // Runs even when shouldUpdateUi is false, so a new blocking state still updates the save
        // button.
        setSaveButtonEnabled(canBeSaved())
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod", "NestedBlockDepth")
    private fun updateChargeProgramParameters(vehicleStatus: VehicleStatus) {
        val chargePrograms = vehicleStatus.zev.mapToChargingPrograms()

        chargeProgramSettings.forEach { programMutableLiveData ->
            chargePrograms?.firstOrNull { it.chargingProgram == programMutableLiveData.value?.type }?.apply {
                programMutableLiveData.value?.chargingProgramParameter = this
                programMutableLiveData.value?.isLoading = false
                // Both indices take the same value: "activated" records what the vehicle has, and
                // "selected" starts equal to it until the user moves the spinner.
                programMutableLiveData.value?.currentActivatedMaxSocSpinnerIndex =
                    maxSocSpinnerHelper.calcCurrentIndex(maxSoc)
                programMutableLiveData.value?.currentSelectedMaxSocSpinnerIndex =
                    maxSocSpinnerHelper.calcCurrentIndex(maxSoc)
                programMutableLiveData.value?.currentSelectedAutoUnlockToggle = autoUnlock
                programMutableLiveData.value?.autoUnlockChangeable =
                    chargingProgramsCapabilities.chargingAutoUnlockChangeable
                // Null here means the vehicle supports neither eco nor fast charging, so no toggle
                // selection is tracked.
                programMutableLiveData.value?.currentSelectedEcoChargingToggle =
                    if (!vehicleCapabilitiesProvider.hasEcoCharging() &&
                        !vehicleCapabilitiesProvider.hasFastCharging()
                    ) {
                        null
                    } else {
                        ecoCharging
                    }
                // Only HOME and WORK get these flags, and this method only ever sets them to true,
                // never back to false. Location-based charging additionally depends on the head
                // unit.
                if (chargingProgram != ChargingProgram.DEFAULT) {
                    programMutableLiveData.value?.hasAutoUnlock = true
                    programMutableLiveData.value?.hasLocationBased =
                        isLocationBasedSupportedByHeadUnit()
                }

                // Bidirectional charging and min SoC are read only for HOME, and only when the
                // vehicle capability reports bidirectional charging as active.
                if (chargingProgram == ChargingProgram.HOME &&
                    vehicleCapabilitiesProvider.isBidirectionalChargingActive
                ) {
                    // The on/off state is only taken over when the attribute is valid
                    val bidirectionalChargingActive: VehicleAttribute<OnOffState, NoUnit> =
                        vehicleStatus.zev.bidirectionalChargingActive
                    bidirectionalChargingActive.value?.takeIf { bidirectionalChargingActive.isValid }?.apply {
                        programMutableLiveData.value?.currentActivatedBidirectionalToggle =
                            this == OnOffState.ON
                        programMutableLiveData.value?.currentSelectedBidirectionalToggle =
                            this == OnOffState.ON
                        programMutableLiveData.value?.hasBidirectionalCharging = true
                    }
                    // The min SoC is only taken over when the attribute is valid and has a unit
                    val minSocAttribute: VehicleAttribute<Int, RatioUnit> = vehicleStatus.zev.minSoc
                    minSocAttribute.value?.takeIf {
                        minSocAttribute.isValid && minSocAttribute.unit != null
                    }?.apply {
                        programMutableLiveData.value?.currentActivatedMinSocSpinnerIndex =
                            minSocSpinnerHelper.calcCurrentIndex(this)
                        programMutableLiveData.value?.currentSelectedMinSocSpinnerIndex =
                            minSocSpinnerHelper.calcCurrentIndex(this)
                        programMutableLiveData.value?.hasMinSoc = true
                    }
                }
            }
        }

        // Gives the tracking service the selected setting, which may be null, after its fields are
        // refreshed.
        chargingProgramTrackingService.initState(getSelectedSetting())
    }

    /**
     * Any head unit other than RADIO counts as supporting location-based charging.
     */
    private fun isLocationBasedSupportedByHeadUnit(): Boolean {
        return vehicleCapabilitiesProvider.headUnitType != CapabilityHeadUnitType.RADIO
    }

    /**
     * Replaces each setting with a copy, which notifies observers, unlike the in-place edits
     * elsewhere. hasBlockingCondition is overwritten to mean "a command for this program's
     * identifier is running", replacing the blocking-state value set in onVehicleStatusUpdate. The
     * controls are rebuilt only once a status has been cached.
     */
    fun updateDisableStatusOnCommandStatusChange() {
        chargeProgramSettings.forEach { programMutableLiveData ->
            programMutableLiveData.value = programMutableLiveData.value?.let { setting ->
                setting.copy(
                    hasBlockingCondition = areCommandsRunning(listOf(setting.type.getRightCommandIdentifier())),
                )
            }
        }
        cachedVehicleStatus?.let { updateViewState() }
    }

    fun updateCurrentSelectedChargeProgram(index: Int) {
        // Calls reset on the previously selected setting before the index moves, so its unsaved
        // edits do not carry over.
        getSelectedSetting()?.reset()

        // Saving is disabled right after a switch. Only a later edit or status update re-evaluates
        // canBeSaved.
        setSaveButtonEnabled(false)
        currentSelectedChargeProgramIndex = index

        // Both steps need a cached status. Before the first status, a switch only changes the
        // index and the save button.
        cachedVehicleStatus?.let {
            updateViewState()
            updateChargeProgramParameters(it)
        }
    }

    // region: Feature Flags
    override fun onFeatureChanged(key: String) {
        // Replays the cached status through the full update so the flag-gated max SoC,
        // bidirectional and min SoC controls appear or disappear at once.
        cachedVehicleStatus?.let { onVehicleStatusUpdate(it) }
    }
    // endregion

    override fun onCancelButtonClicked() {
        // The steps run in this order: track the cancel, restore the last full view state, then
        // re-read the vehicle's parameters. That last step resets the selected spinner indices and
        // toggles to the vehicle's values.
        super.onCancelButtonClicked()
        trackCancelConfiguration()
        cachedInitialViewState?.let { viewState.value = it }
        cachedVehicleStatus?.let { updateChargeProgramParameters(it) }
    }

    private fun trackCancelConfiguration() {
        // Logs an error instead of tracking when the vehicle has reported no active program.
        this.activatedChargingProgram?.let { chargingProgramTrackingService.trackCancelConfiguration(it) }
            ?: MyStarLogger.e("Not able to track cancel, activated charging program is null", TAG)
    }

    @Suppress("LongMethod", "NestedBlockDepth")
    override fun onSaveButtonClicked() {
        trackSaveConfiguration()
        val selectedMinSoc =
            getSelectedSetting()?.let { minSocSpinnerHelper.spinnerValues.getOrNull(it.currentSelectedMinSocSpinnerIndex) }
        val selectedMaxSoc =
            getSelectedSetting()?.let { maxSocSpinnerHelper.spinnerValues.getOrNull(it.currentSelectedMaxSocSpinnerIndex) }
        activatedChargingProgram?.let { activatedChargingProgram ->

            val vin = vehicleNumber
            if (vin == null) {
                MyStarLogger.d("Can't configure charging programs: missing VIN")
                return
            }

            val commands = mutableListOf<VehicleCommand<*>>()

            // Inside apply, locationBased, autoUnlock, ecoCharging and bidirectionalCharging are
            // the selected setting's values.
            getSelectedSetting()?.apply {
                if (shouldSendChargeProgramConfigure()) {
                    commands.add(
                        VehicleCommand.ChargeProgramConfigure(
                            vin,
                            activatedChargingProgram,
                            selectedMaxSoc,
                            locationBased,
                            autoUnlock,
                            ecoCharging,
                        ),
                    )
                }

                // The min SoC and bidirectional command is only sent for HOME, the only program
                // for which updateChargeProgramParameters reads those attributes.
                if (activatedChargingProgram == ChargingProgram.HOME &&
                    shouldSendChargeControlConfigure()
                ) {
                    commands.add(
                        VehicleCommand.ChargeControlConfigure(
                            vin,
                            selectedMinSoc,
                            bidirectionalCharging,
                        ),
                    )
                }
            }

            // When neither check on the setting asks for a command, nothing is sent.
            if (commands.isNotEmpty()) {
                sendMyCarCommand(
                    VehicleApiCarCommandRequests(
                        commands,
                        activatedChargingProgram.getRightCommandIdentifier(),
                    ),
                )
            }
        }
    }

    private fun trackSaveConfiguration() {
        this.activatedChargingProgram?.let {
            chargingProgramTrackingService.trackSaveConfiguration(it)
        } ?: MyStarLogger.e("Not able to track save, activated charging program is null", TAG)
    }

    /**
     * Narrows the base result. Only the two starter-battery states pass through; otherwise an
     * active instant program yields RANGE_ASSIST_ACTIVATED_STANDARD, and any other base state
     * becomes null. Example: a base state that is not a starter-battery state, with no instant
     * program, returns null and leaves the controls enabled.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        val blockingState = super.checkBlockingState(status)
        return when {
            listOf(
                STARTER_BATTERY_CRITICAL,
                STARTER_BATTERY_SERVICE_DISABLED,
            ).contains(blockingState) -> return blockingState
            status.zev.isInstantProgramActivated -> RANGE_ASSIST_ACTIVATED_STANDARD
            else -> null
        }
    }

    /**
     * The primary text names the active program, and the secondary text shows the newest update
     * time across the status attributes.
     */
    fun setLeafPageStatus(vehicleStatus: VehicleStatus, chargingProgram: ChargingProgram) {
        setupStatusLine(
            StatusLineConfig(
                textPrimary = getPrimaryText(chargingProgram),
                textSecondary = viewMapper.formatLastCheckedString(vehicleStatus.getLatestUpdateTimeByAllVvrAttributes()),
            ),
        )
    }

    /**
     * Null when the index is -1 or past the end, or when the LiveData holds no value.
     */
    fun getSelectedSetting() = chargeProgramSettings.getOrNull(currentSelectedChargeProgramIndex)?.value

    /**
     * Only DEFAULT, HOME and WORK have a named status text; every other program shows the no-value
     * text. The when is exhaustive, so a new ChargingProgram entry must be added here.
     */
    private fun getPrimaryText(chargingProgram: ChargingProgram) = when (chargingProgram) {
        ChargingProgram.DEFAULT -> viewMapper.mapToDefaultChargingProgramActivated()
        ChargingProgram.HOME -> viewMapper.mapToHomeChargingProgramActivated()
        ChargingProgram.WORK -> viewMapper.mapToWorkChargingProgramActivated()
        ChargingProgram.INSTANT,
        ChargingProgram.AC_DC_STANDARD,
        ChargingProgram.AC_DC_STANDARD_V1X_RANGE_ASSIST_MODE,
        ChargingProgram.DC_CP_V2X_CHADEMO,
        ChargingProgram.DC_CP_V2X_ISO_15118_20_DYNAMIC,
        ChargingProgram.DC_CP_V2X_ISO_15118_20_SCHEDULED,
        ChargingProgram.AC_DC_OPPORTUNITY_V1X,
        ChargingProgram.AC_EV_TIMER,
        ChargingProgram.AC_DC_DIN_ISO_15118_2_SCHEDULED,
        ChargingProgram.AC_API_REMOTE_SCHEDULE,
        ChargingProgram.AC_DC_BATTERY_CALIBRATION,
        ChargingProgram.UNKNOWN,
        -> viewMapper.mapToNoValue()
    }

    /**
     * Shown only when the feature flag is on and the capability allows max SoC configuration. The
     * value is hidden when an unsaved eco change blocks max SoC. The control is disabled with no
     * formatted value, which happens when the selected spinner index is out of range.
     */
    private fun getMaxSocConfig(): AdditionalControlConfig? {
        val maxSocChangeNotPossible = shouldShowMaxSocChangeNotPossible()

        return if (featureVisibilityChecker.isFeatureVisible(ZEV_CHARGING_PROGRAMS_MAX_SOC) &&
            chargingProgramsCapabilities.isMaxSocConfigurable
        ) {
            val formattedSocText = getFormattedSocText(MAX)
            AdditionalControlConfig(
                title = viewMapper.mapToMaxSocTitle(),
                value = formattedSocText.takeUnless { maxSocChangeNotPossible },
                isDisabled = areAdditionalControlsDisabled() ||
                    areCommandsRunning(relatedCommands) ||
                    formattedSocText == null,
                action = getMaxSocAction(maxSocChangeNotPossible),
            )
        } else {
            null
        }
    }

    /**
     * True when the vehicle has eco charging and the selected setting has an unsaved eco change.
     * The two settings are then not edited in one go.
     */
    private fun shouldShowMaxSocChangeNotPossible() =
        vehicleCapabilitiesProvider.hasEcoCharging() &&
            getSelectedSetting()?.hasEcoChargingBeChanged() == true

    /**
     * When blocked, the control opens an info popup instead of the SoC picker.
     */
    private fun getMaxSocAction(maxSocChangeNotPossible: Boolean): Action =
        if (maxSocChangeNotPossible) {
            Action.Info(
                viewMapper.mapToMaxSocControlConfigInfoPopupTitle(),
                viewMapper.mapToMaxSocControlConfigWhenEcoChargingInfoPopupContent(),
            )
        } else {
            Action.Next { commandQueue.send(Command.Picker.OpenSocPicker(MAX)) }
        }

    /**
     * Present only when the setting carries a location-based value. It has no action, so it only
     * displays on or off.
     */
    private fun getLocationBasedConfig(): AdditionalControlConfig? {
        return getSelectedSetting()?.locationBased?.let {
            AdditionalControlConfig(
                title = viewMapper.mapToLocationBasedTitle(),
                value = if (getSelectedSetting()?.locationBased == true) {
                    viewMapper.mapToLocationBasedOn()
                } else {
                    viewMapper.mapToLocationBasedOff()
                },
                isDisabled = areAdditionalControlsDisabled(),
            )
        }
    }

    /**
     * A changeable auto unlock appears as a toggle without text. A fixed one appears as on or off
     * text without an action.
     */
    private fun getAutoUnlockConfig(): AdditionalControlConfig? {
        return getSelectedSetting()?.autoUnlock?.let {
            val formattedAutoUnlockText: String?
            val autoUnlockAction: Action.SimpleToggle?

            if (getSelectedSetting()?.autoUnlockChangeable == true) {
                formattedAutoUnlockText = null
                autoUnlockAction = Action.SimpleToggle(
                    { onAutoUnlockToggled() },
                    getSelectedSetting()?.autoUnlock ?: false,
                )
            } else {
                formattedAutoUnlockText = if (getSelectedSetting()?.autoUnlock == true) {
                    viewMapper.mapToAutoUnlockOn()
                } else {
                    viewMapper.mapToAutoUnlockOff()
                }
                autoUnlockAction = null
            }

            AdditionalControlConfig(
                title = viewMapper.mapToAutoUnlockTitle(),
                value = formattedAutoUnlockText,
                isDisabled = areAdditionalControlsDisabled() || areCommandsRunning(
                    relatedCommands,
                ),
                action = autoUnlockAction,
            )
        }
    }

    /**
     * Flips the selected setting's auto-unlock selection, then re-checks saving and reports the
     * change to tracking.
     */
    private fun onAutoUnlockToggled() {
        getSelectedSetting()?.toggleSelectedAutoUnlockFlag()
        setSaveButtonEnabled(canBeSaved())
        chargingProgramTrackingService.onChangeAutoLock(getSelectedSetting())
    }

    /**
     * Shown only when the setting carries an eco value and the vehicle has eco or fast charging. A
     * fast-charging vehicle gets the fast title, no description and an inverted toggle. Example:
     * ecoCharging false on a fast-charging vehicle shows the toggle as on.
     */
    private fun getEcoChargingConfig(): AdditionalControlConfig? {
        return getSelectedSetting()?.ecoCharging?.let {
            if (vehicleCapabilitiesProvider.hasEcoCharging() ||
                vehicleCapabilitiesProvider.hasFastCharging()
            ) {
                AdditionalControlConfig(
                    title = if (isFastChargingConfig()) {
                        viewMapper.mapToFastChargingTitle()
                    } else {
                        viewMapper.mapToEcoChargingTitle()
                    },
                    description = if (isFastChargingConfig()) {
                        null
                    } else {
                        SpannableString(viewMapper.mapToEcoChargingDescription())
                    },
                    isDisabled = areAdditionalControlsDisabled() || areCommandsRunning(
                        relatedCommands,
                    ),
                    action = Action.SimpleToggle(
                        { onEcoChargingToggled() },
                        if (isFastChargingConfig()) {
                            getSelectedSetting()?.ecoCharging?.not()
                        } else {
                            getSelectedSetting()?.ecoCharging
                        } ?: false,
                    ),
                )
            } else {
                null
            }
        }
    }

    /**
     * The view state is rebuilt because an eco change can switch the max SoC control to its info
     * popup.
     */
    private fun onEcoChargingToggled() {
        getSelectedSetting()?.toggleSelectedEcoChargingFlag()
        updateViewState()
        setSaveButtonEnabled(canBeSaved())
        chargingProgramTrackingService.onChangeEcoCharging(getSelectedSetting(), isFastChargingConfig())
    }

    /**
     * The default argument is evaluated at each call. The program list and the picker configs keep
     * their previous values.
     */
    private fun updateViewState(maxSoc: AdditionalControlConfig? = getMaxSocConfig()) {
        viewState.value = viewState.value?.copy(
            maxSoc = maxSoc,
            locationBased = getLocationBasedConfig(),
            autoUnlock = getAutoUnlockConfig(),
            eco = getEcoChargingConfig(),
            bidi = getBidirectionalChargingConfig(),
            minSoc = getMinSocConfig(),
            shouldShowInfo = showLegalInfoContent(),
        )
    }

    /**
     * Shown only when the bidirectional feature flag is on and the selected setting carries a
     * bidirectional value, which updateChargeProgramParameters sets only for HOME.
     */
    private fun getBidirectionalChargingConfig(): AdditionalControlConfig? {
        return if (featureVisibilityChecker.isFeatureVisible(BIDI_CHARGING) &&
            getSelectedSetting()?.bidirectionalCharging != null
        ) {
            AdditionalControlConfig(
                title = viewMapper.mapToBidirectionalChargingTitle(),
                isDisabled = areAdditionalControlsDisabled() || areCommandsRunning(
                    relatedCommands,
                ),
                action = Action.SimpleToggle(
                    { onBidirectionalToggled() },
                    getSelectedSetting()?.bidirectionalCharging ?: false,
                ),
            )
        } else {
            null
        }
    }

    /**
     * The view state is rebuilt because the min SoC control is disabled while bidirectional
     * charging is off.
     */
    private fun onBidirectionalToggled() {
        getSelectedSetting()?.toggleSelectedBidirectionalChargingFlag()
        updateViewState()
        setSaveButtonEnabled(canBeSaved())
        chargingProgramTrackingService.onChangeBidirectionalCharging(getSelectedSetting())
    }

    /**
     * Hidden when bidirectional charging is unavailable or the setting explicitly has no min SoC.
     * Otherwise it is shown but disabled while the bidirectional toggle is off. Example: HOME with
     * bidirectional false and a valid min SoC shows the control greyed out.
     */
    private fun getMinSocConfig() =
        if (isBidiChargingNotAvailable() || getSelectedSetting()?.hasMinSoc?.not() == true) {
            null
        } else {
            val formattedMinSoc = getFormattedSocText(MIN)
            AdditionalControlConfig(
                title = viewMapper.mapToMinSocTitle(),
                value = formattedMinSoc,
                isDisabled = areAdditionalControlsDisabled() ||
                    areCommandsRunning(relatedCommands) ||
                    formattedMinSoc == null ||
                    !isBidiChargingEnabled(),
                action = Action.Next { commandQueue.send(Command.Picker.OpenSocPicker(MIN)) },
            )
        }

    /**
     * Besides blocking and running commands, controls are disabled whenever the selected program
     * is not the activated one. Example: WORK (index 2) selected while HOME (index 1) is active
     * gives true. With no active setting, indexOfFirst is -1, so any real selection is disabled.
     */
    private fun areAdditionalControlsDisabled(): Boolean {
        return blockingState != null ||
            areCommandsRunning(relatedCommands) ||
            currentSelectedChargeProgramIndex != chargeProgramSettings.indexOfFirst { it.value?.isActivated == true }
    }

    /**
     * True when the flag is off or the selected setting, or its bidirectional value, is null.
     */
    private fun isBidiChargingNotAvailable(): Boolean {
        return !featureVisibilityChecker.isFeatureVisible(BIDI_CHARGING) ||
            getSelectedSetting()?.bidirectionalCharging == null
    }

    private fun isBidiChargingEnabled(): Boolean {
        return getSelectedSetting()?.bidirectionalCharging ?: false
    }

    /**
     * Null when no program is selected or the stored index lies outside the helper's values.
     * Callers use that null to disable the control.
     */
    private fun getFormattedSocText(socType: SocType): String? {
        val selectedSoc = if (socType == MAX) {
            getSelectedSetting()?.let {
                maxSocSpinnerHelper.spinnerValues.getOrNull(it.currentSelectedMaxSocSpinnerIndex)
            }
        } else {
            getSelectedSetting()?.let {
                minSocSpinnerHelper.spinnerValues.getOrNull(it.currentSelectedMinSocSpinnerIndex)
            }
        }

        return selectedSoc?.toLocalizedString()?.let {
            viewMapper.getValueWithUnit(it, RatioUnit.PERCENT)
        }
    }

    /**
     * Defined on the nullable type, so null and every program other than HOME and WORK map to the
     * default identifier.
     */
    private fun ChargingProgram?.getRightCommandIdentifier(): CommandRequestIdentifier {
        return when (this) {
            ChargingProgram.HOME -> CHARGE_PROGRAM_CONFIGURE_HOME
            ChargingProgram.WORK -> CHARGE_PROGRAM_CONFIGURE_WORK
            else -> CHARGE_PROGRAM_CONFIGURE_DEFAULT
        }
    }

    /**
     * Needs a selection, the setting's own save check and no blocking state.
     */
    private fun canBeSaved(): Boolean {
        val setting = getSelectedSetting()
        return setting != null && setting.canBeSaved() && blockingState == null
    }

    /**
     * Exhaustive over the three base errors, so a new error kind must be added here.
     */
    private fun getChargeConfigureErrorMessageForCommand(vagCommandError: VagCommandError): String =
        when (vagCommandError.baseCommandError) {
            BaseCommandError.FAILED -> viewMapper.mapToChargeProgramWarningFailed()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToChargeProgramWarningOverwritten()
            BaseCommandError.TIMEOUT -> viewMapper.mapToChargeProgramWarningTimeout()
        }

    /**
     * Activation sends the selected setting's values as last reported by the vehicle, not its
     * unsaved selections. For HOME, it also sends the activated min SoC index and the activated
     * bidirectional toggle when the setting asks for that command. Without a VIN it only logs, and
     * nothing is tracked.
     */
    fun activateChargeProgram(chargeProgram: ChargingProgram) {
        vehicleNumber?.let { vin ->
            chargingProgramTrackingService.trackActivation(chargeProgram)
            val commands = mutableListOf<VehicleCommand<*>>()
            commands.add(
                VehicleCommand.ChargeProgramConfigure(
                    vin,
                    chargeProgram,
                    getSelectedSetting()?.chargingProgramParameter?.maxSoc,
                    getSelectedSetting()?.chargingProgramParameter?.locationBasedCharging,
                    getSelectedSetting()?.chargingProgramParameter?.autoUnlock,
                    getSelectedSetting()?.chargingProgramParameter?.ecoCharging,
                ),
            )

            if (chargeProgram == ChargingProgram.HOME &&
                getSelectedSetting()?.shouldSendChargeControlConfigure() == true
            ) {
                val selectedMinSoc =
                    getSelectedSetting()?.let {
                        minSocSpinnerHelper.spinnerValues.getOrNull(it.currentActivatedMinSocSpinnerIndex)
                    }
                commands.add(
                    VehicleCommand.ChargeControlConfigure(
                        vin,
                        selectedMinSoc,
                        getSelectedSetting()?.currentActivatedBidirectionalToggle,
                    ),
                )
            }
            sendMyCarCommand(VehicleApiCarCommandRequests(commands, chargeProgram.getRightCommandIdentifier()))
        } ?: MyStarLogger.d("Can't configure charging programs: missing VIN")
    }

    /**
     * Stores the new index on the selected setting, then looks up its value in the helper for the
     * given type. That value is null when the index is out of range, and it is tracked as the
     * string "null".
     */
    fun onSpinnerValueChanged(newIndex: Int, socType: SocType) {
        getSelectedSetting()?.let {
            if (socType == MAX) {
                it.currentSelectedMaxSocSpinnerIndex = newIndex
            } else {
                it.currentSelectedMinSocSpinnerIndex = newIndex
            }
        }
        val selectedSoc = if (socType == MAX) {
            maxSocSpinnerHelper
        } else {
            minSocSpinnerHelper
        }.spinnerValues.getOrNull(newIndex)

        chargeStatusTrackingHelper.trackChargeStatusAdjustSocClicked(
            zev = cachedVehicleStatus?.zev,
            status = selectedSoc.toString(),
            hasTwoEntryPoints = false,
            leafName = "chargingPrograms",
        )

        // The eco control is rebuilt through modifyEcoChargingAdditionalControlConfigWithInfo, so
        // a changed max SoC turns the eco toggle into an info popup.
        cachedVehicleStatus?.let {
            val maxSoc = getMaxSocConfig()
            val minSoc = getMinSocConfig()
            viewState.value = viewState.value?.copy(
                maxSoc = maxSoc,
                autoUnlock = getAutoUnlockConfig(),
                eco = modifyEcoChargingAdditionalControlConfigWithInfo(),
                minSoc = minSoc,
            )
        }

        setSaveButtonEnabled(canBeSaved())
    }

    /**
     * Mirrors shouldShowMaxSocChangeNotPossible. With eco charging and an unsaved max SoC change,
     * the eco toggle is replaced by an info popup whose save option runs onSaveButtonClicked.
     */
    private fun modifyEcoChargingAdditionalControlConfigWithInfo(): AdditionalControlConfig? {
        return if (vehicleCapabilitiesProvider.hasEcoCharging() && getSelectedSetting()?.hasMaxSocChanged() == true) {
            getEcoChargingConfig()?.copy(
                action = Action.Info(
                    viewMapper.mapToEcoChargingControlConfigInfoPopupTitle(),
                    viewMapper.mapToEcoChargingControlConfigWhenEcoChargingInfoPopupContent(),
                    viewMapper.mapToInfoPopupSaveOption(),
                    { onSaveButtonClicked() },
                ),
            )
        } else {
            getEcoChargingConfig()
        }
    }

    fun openLegalInfo() {
        // Passes the sections built for the current selection to the info page.
        commandQueue.send(Command.Navigation.LeafPage.ChargingProgramInfo(true, getLegalInfoContents()))
    }

    /**
     * Compares against a default-constructed ChargingProgramsInfo, which is also what
     * getLegalInfoContents returns with no selection. The info entry shows once any section is
     * filled.
     */
    private fun showLegalInfoContent(): Boolean {
        return ChargingProgramsInfo() != getLegalInfoContents()
    }

    @Suppress("CyclomaticComplexMethod")
    private fun getLegalInfoContents(): ChargingProgramsInfo {
        return getSelectedSetting()?.let {
            ChargingProgramsInfo(
                locationBasedTitle = if (it.locationBased != null) viewMapper.mapToLegalInfoLocationBasedTitle() else null,
                locationBasedText = if (it.locationBased != null) getLocationBaseText(it.type) else null,
                autoUnlockTitle = if (it.autoUnlock != null) viewMapper.mapToLegalInfoAutoUnlockTitle() else null,
                autoUnlockText = if (it.autoUnlock != null) viewMapper.mapToLegalInfoAutoUnlock() else null,
                ecoChargingTitle = if (isEcoCharging()) getEcoChargingTitle() else if (isFastCharging()) getFastChargingTitle() else null,
                ecoChargingText = if (isEcoCharging()) getEcoChargingDescription() else if (isFastCharging()) getFastChargingDescription() else null,
                ecoChargingLines = if (isEcoCharging()) getEcoChargingContents() else if (isFastCharging()) getFastChargingContents() else null,
                bidirectionalChargingTitle = if (it.bidirectionalCharging != null) viewMapper.mapToLegalInfoBiDiChargingTitle() else null,
                bidirectionalChargingText = if (it.bidirectionalCharging != null) viewMapper.mapToLegalInfoBiDiCharging() else null,
            )
        } ?: ChargingProgramsInfo()
    }

    private fun isEcoCharging(): Boolean {
        return chargingProgramsCapabilities.specialChargingType == ChargingProgramsCapabilities.SpecialChargingType.ECO_CHARGING
    }

    private fun isFastCharging(): Boolean {
        return chargingProgramsCapabilities.specialChargingType == ChargingProgramsCapabilities.SpecialChargingType.FAST_CHARGING
    }

    private fun getEcoChargingTitle(): String {
        return viewMapper.mapToLegalInfoEcoChargingTitle()
    }

    private fun getEcoChargingDescription(): String {
        return viewMapper.mapToLegalInfoEcoCharging()
    }

    /**
     * Each pair holds an icon value and its text. The order is departure time, max SoC, then DC
     * charging.
     */
    private fun getEcoChargingContents(): List<Pair<Int, String>> {
        return listOf(
            Pair(
                viewMapper.mapToLegalInfoEcoChargingDepartureTimeIcon(),
                viewMapper.mapToLegalInfoEcoChargingDepartureTime(),
            ),
            Pair(viewMapper.mapToLegalInfoEcoChargingMaxSocIcon(), viewMapper.mapToLegalInfoEcoChargingMaxSoc()),
            Pair(
                viewMapper.mapToLegalInfoEcoChargingDcChargingIcon(),
                viewMapper.mapToLegalInfoEcoChargingDcCharging(),
            ),
        )
    }

    private fun getFastChargingTitle(): String {
        return viewMapper.mapToLegalInfoFastChargingTitle()
    }

    private fun getFastChargingDescription(): String {
        return viewMapper.mapToLegalInfoFastCharging()
    }

    /**
     * The order here differs from the eco list: departure time, DC charging, then max SoC.
     */
    private fun getFastChargingContents(): List<Pair<Int, String>> {
        return listOf(
            Pair(
                viewMapper.mapToLegalInfoFastChargingDepartureTimeIcon(),
                viewMapper.mapToLegalInfoFastChargingDepartureTime(),
            ),
            Pair(
                viewMapper.mapToLegalInfoFastChargingDcChargingIcon(),
                viewMapper.mapToLegalInfoFastChargingDcCharging(),
            ),
            Pair(viewMapper.mapToLegalInfoFastChargingMaxSocIcon(), viewMapper.mapToLegalInfoFastChargingMaxSoc()),
        )
    }

    /**
     * WORK gets the work text; every other value, including null, gets the home text.
     */
    private fun getLocationBaseText(type: ChargingProgram?): String {
        return if (type == ChargingProgram.WORK) {
            viewMapper.mapToLegalInfoLocationBasedWork()
        } else {
            viewMapper.mapToLegalInfoLocationBasedHome()
        }
    }

    /**
     * Depends only on the fast-charging capability, so a vehicle with both eco and fast charging
     * gets the fast title and the inverted toggle.
     */
    private fun isFastChargingConfig(): Boolean {
        return vehicleCapabilitiesProvider.hasFastCharging()
    }
}
