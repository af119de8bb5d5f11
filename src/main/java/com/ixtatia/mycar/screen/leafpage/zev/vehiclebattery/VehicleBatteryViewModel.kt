/*
 * Drives the vehicle battery leaf page from the status updates the base class delivers to
 * onVehicleStatusUpdate. Each update caches the status, refreshes the min and max SoC spinner
 * helpers, builds a new VehicleBatteryViewState by copying the previous one, and then sets a new
 * battery animation state. User actions arrive as public methods that send commands through
 * commandQueue (navigation, info pop-ups, the SoC picker), send vehicle commands, or fire one-shot
 * LiveEvents for the page to observe. openSocPicker must run before onSpinnerValueChanged, because
 * the SoC type it remembers decides which helper and which command a picked position goes to. The
 * NACS part reads and writes the popup flag through NacsCache in viewModelScope coroutines.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingBreakClockTimerActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingProgram
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargingState
import com.ixtatia.mycar.leafpage.charginglimitation.helper.ChargingLimitationHelper
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.VehicleBatteryChargingLimitationConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.zev.DepartureTimeType
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.tracking.DepartureTimeEntrance
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.batteryview.MBBatteryAnimationState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys
import com.ixtatia.ris.enterprise.shared.tracking.charging.ChargeStatusTrackingHelper
import com.ixtatia.ris.enterprise.shared.utils.SessionTimeTracker
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * View model of the vehicle battery leaf page: the battery with its state of charge and range,
 * the min and max SoC pickers, the charging settings below the battery (max SoC, fast charging,
 * NACS adapter) and the departure time card. The charging action button is added by the
 * subclasses ([CommonChargingViewModel], [GlobalChargingViewModel]).
 */
abstract class VehicleBatteryViewModel(
    myCarProvider: MyCarProvider,
    open val viewMapper: VehicleBatteryViewMapper,
    open val chargingCompat: ChargingCompat<Pair<String, String>>,
    protected val featureVisibilityChecker: FeatureVisibilityChecker,
    protected val vehicleInfoChecker: VehicleInfoChecker,
    protected val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val devicePositionLiveData: DevicePositionLiveData,
    protected val vehicleBatteryInfoCreator: VehicleBatteryInfoCreator,
    protected val chargeStatusTrackingHelper: ChargeStatusTrackingHelper,
    protected val chargingLimitationHelper: ChargingLimitationHelper,
    protected val vehicleBatteryService: VehicleBatteryService,
    private val shouldShowNacsAdapter: ShouldShowNacsAdapterInteractor,
    private val nacsCache: NacsCache,
    private val createFastChargingItemInteractor: CreateFastChargingItemInteractor
) : BaseButtonActionDialogViewModel(myCarProvider) {

    /**
     * MINUTES_RANGE is half-open: 24 * 60 = 1440 is excluded, so it runs from 0 (midnight) to 1439
     * (23:59).
     */
    companion object {
        /** Valid times of day in minutes from midnight. */
        val MINUTES_RANGE = 0 until 24 * 60
        /**
         * Map zoom sent together with the device position when the "view on map" button opens the
         * charging station search.
         */
        private const val STATION_SEARCH_ZOOM_LEVEL = 15.0
        /**
         * Leaf name passed to the SoC adjust tracking in openSocPicker.
         */
        private const val LEAF_NAME = "vehicle_battery"
    }

    /**
     * Starts from a default state, so the `viewState.value?.copy` calls in openSocPicker and
     * setChargingSessionStatusLine have something to copy even before the first status update.
     */
    val viewState = MutableLiveData(VehicleBatteryViewState())
    /**
     * Has no value until the first status update, which sets a fresh state at its end.
     */
    val animationViewState = MutableLiveData<MBBatteryAnimationState>()
    /** The intelligent finder row; nothing in the app sets it yet, so the row stays hidden. */
    val intelligentFinderState = MutableLiveData<AdditionalControlConfig>()
    /**
     * Says what the last NACS row click leads to (popup or management page); manageNacsAdapter
     * resets it to NO_ACTION after navigating.
     */
    val nacsAction = MutableLiveData<NacsActionStatus>()
    /**
     * One-shot signals sent with sendEvent; the two restriction popups below are fired by the
     * restriction rows' actions and by showChargingRestrictionsIfAny.
     */
    val shouldShowNacsAdapterPopup = MutableLiveEvent<Unit>()
    val showNetworkRecoverTipsEvent = MutableLiveEvent<Unit>()
    val openCameraEvent = MutableLiveEvent<Unit>()
    val showTakeQrPictureEvent = MutableLiveEvent<String>()
    val showUnlockFailedDialog = MutableLiveEvent<String>()
    val showUnlockSuccessDialog = MutableLiveEvent<String>()
    val showChargingRestrictionPopup = MutableLiveEvent<Unit>()
    val showChargingRestrictionV2Popup = MutableLiveEvent<Unit>()
    val sessionTimeTracker = SessionTimeTracker()

    /** The two parts of the SoC limit label and their colours, written by the page. */
    val firstPart = MutableStateFlow("")
    val secondPart = MutableStateFlow("")
    /**
     * Color.Unspecified lets the text keep the colour of its surrounding style until the page
     * writes a real colour.
     */
    val firstPartTextColor = MutableStateFlow(Color.Unspecified)
    val secondPartTextColor = MutableStateFlow(Color.Unspecified)

    /** The schedule charging row's source, as the schedule charging page's timer service reads the car's timers. */
    private val chargingClockTimerService = ChargingClockTimerService(featureVisibilityChecker, vehicleBatteryService, vehicleBatteryInfoCreator.viewMapper)
    /**
     * Separate helpers keep the max and min spinner values apart; onVehicleStatusUpdate refreshes
     * both from each status.
     */
    private val maxSocSpinnerHelper = SocSpinnerHelper()
    private val minSocSpinnerHelper = SocSpinnerHelper()
    /**
     * Null until a picker is opened; while it is null, onSpinnerValueChanged ignores every
     * position.
     */
    private var openedSocType: SocSpinnerHelper.SocType? = null
    /**
     * Kept in memory only; updateNacsPref writes it to NacsCache.
     */
    private var nacsDoNotShowAgain = false

    /**
     * Null before the first status update, in which case tracking receives a null zev and
     * showChargingRestrictionsIfAny does nothing.
     */
    var cachedVehicleStatus: VehicleStatus? = null
        private set
    /**
     * Both indices stay 0 until the first status. A pick sets them as soon as the command is sent,
     * before the vehicle confirms it, and the next status update recalculates them from the
     * vehicle's values.
     */
    var currentMaxSocSpinnerIndex = 0
        private set
    var currentMinSocSpinnerIndex = 0
        private set

    /**
     * Read on each status update to decide whether the max SoC row is built, and passed to the SoC
     * adjust tracking.
     */
    val isConfigureMaxSocCapable: Boolean
        get() = vehicleBatteryService.isConfigureMaxSocCapable

    /** The static max SoC label shows only when the vehicle reports a max range. */
    val shouldShowStaticMaxSocGroup: Boolean
        get() = viewState.value?.maxDistance != null

    /** Explains that an instant charging program charges to 100 %. */
    val actionInstantProgramPopup = AdditionalControlConfig.Action.Next {
        // Sends an info popup whose title, text and button text all come from the view mapper.
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.mapToDialogTitleInstantMode(),
                text = viewMapper.mapToDialogMessageInstantMode(),
                btnPositiveText = viewMapper.mapToDialogOkTextInstantMode()
            )
        )
    }

    /**
     * The coordinate is null while no device position is known, and the null is passed on to the
     * station search as it is.
     */
    internal val secondaryButtonConfig = SecondaryButtonConfig(
        R.string.mystar_leafpage_vehiclebattery_view_on_map,
        R.drawable.ic_charging_station
    ) {
        commandQueue.send(
            Command.Navigation.HomeTab.OpenChargingStationSearch(
                devicePositionLiveData.value?.coordinate,
                STATION_SEARCH_ZOOM_LEVEL
            )
        )
    }

    /**
     * Command identifiers this page declares as its own; CHARGE_PROGRAM_CONFIGURE_MIN_SOC is the
     * one onSpinnerValueChanged sends.
     */
    override val relatedCommands: List<CommandRequestIdentifier> = listOf(
        CommandRequestIdentifier.CHARGING_CONFIGURE_MAX_SOC,
        CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_MAX_SOC,
        CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_MIN_SOC,
        CommandRequestIdentifier.UNLOCK_CABLE_CHARGE_CONFIGURE,
        CommandRequestIdentifier.UNLOCK_CABLE_CHARGE_COUPLER_STOP
    )

    /**
     * The identifier is ignored, so every command's error is mapped the same way from the error
     * alone.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String =
        viewMapper.mapToAcpErrorTextIfPossible(vagCommandError)

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // The base class handles the status first; the page state is derived from it afterwards.
        super.onVehicleStatusUpdate(status)
        cachedVehicleStatus = status
        // The spinner values are refreshed before calcCurrentIndex, so the indices below are
        // positions in this status's values.
        maxSocSpinnerHelper.updateSpinnerValues(status, SocSpinnerHelper.SocType.MAX)
        minSocSpinnerHelper.updateSpinnerValues(status, SocSpinnerHelper.SocType.MIN)
        val zev = status.zev
        val maxSocLevel = vehicleBatteryInfoCreator.getMaxSocValue(zev)
        val minSocLevel = vehicleBatteryInfoCreator.getMinSocValue(zev)
        currentMaxSocSpinnerIndex = maxSocSpinnerHelper.calcCurrentIndex(maxSocLevel)
        currentMinSocSpinnerIndex = minSocSpinnerHelper.calcCurrentIndex(minSocLevel)
        // Computed once and reused for the view state, the charging power content, the
        // end-of-charging view and the animation state.
        val isCharging = vehicleBatteryService.isCharging()
        val isDischarging = vehicleBatteryService.isDischarging()
        val maxSoc = vehicleBatteryInfoCreator.getFormattedMaxSoc(status)
        // Charging power text and charging speed come as one pair; the speed only selects the icon
        // below.
        val (chargingPower, chargingSpeed) =
            vehicleBatteryInfoCreator.createChargingPowerContent(isCharging, isDischarging, status)
        // Evaluated once so the card flag and its content agree: without the card, no departure
        // content is built.
        val departureTimeShown = vehicleBatteryInfoCreator.shouldShowDepartureTimeCard(status)
        // The restrictions are fetched once and feed the limit, the v1 row, the v2 "reduced" flag
        // and nothing else.
        val restrictions = chargingLimitationHelper.getRestrictions(status)
        val chargingLimit = chargingLimitationHelper.getLimit(status, restrictions)
        // The flag chooses which restriction row exists. Without the flag, the v1 row shows when
        // restrictions exist. With the flag, the v2 row shows while charging. For example, flag on
        // and not charging leaves both rows null.
        val limitationsV2 = featureVisibilityChecker.isFeatureVisible(LaunchDarklyKeys.LD_ZEV_CHARGING_POWER_LIMITATIONS_V2)
        // Copying from the previous state keeps fields this method does not set, such as
        // pickerDialogConfig from openSocPicker and chargingFetchError from
        // setChargingSessionStatusLine.
        val previous = viewState.value ?: VehicleBatteryViewState()
        viewState.value = previous.copy(
            cablePlugged = vehicleBatteryService.isCablePlugged(),
            isCharging = isCharging,
            isDischarging = isDischarging,
            isBidiChargingEnabled = zev.bidirectionalChargingActive.value == OnOffState.ON,
            currentChargingProgram = zev.selectedChargeProgram.value,
            currentChargingProgramIcon = chargingProgramIcon(zev.selectedChargeProgram.value),
            currentChargingProgramText = chargingProgramText(zev.selectedChargeProgram.value, selected = true),
            chargingProgramsConfig = if (featureVisibilityChecker.isFeatureVisible(LaunchDarklyKeys.LD_ZEV_CHARGING_PROGRAMS_KEY)) {
                // This row uses the non-selected text variant, while the current program label
                // above uses the selected one.
                AdditionalControlConfig(
                    title = viewMapper.getChargingProgramsTitle(),
                    value = chargingProgramText(zev.selectedChargeProgram.value, selected = false),
                    action = AdditionalControlConfig.Action.Next {
                        commandQueue.send(Command.Navigation.LeafPage.ChargingProgram(asSubLeafPage = true))
                    }
                )
            } else {
                null
            },
            currentSocLevel = vehicleBatteryInfoCreator.getCurrentSocValue(status),
            currentSoc = vehicleBatteryInfoCreator.createFormattedSocValue(status.vehicle.soc),
            electricRange = vehicleBatteryInfoCreator.createElectricRangeInfo(status.tank.electricRange),
            maxSocLevel = maxSocLevel,
            maxSoc = maxSoc,
            maxText = viewMapper.mapToMaxText(),
            minSocLevel = minSocLevel,
            minSoc = vehicleBatteryInfoCreator.getFormattedMinSoc(status),
            minText = viewMapper.mapToMinText(),
            maxDistance = vehicleBatteryInfoCreator.getMaxDistanceString(status),
            shouldShowMaxSocRange = vehicleBatteryInfoCreator.shouldShowMaxSocRange(status),
            chargingPowerContent = chargingPower,
            chargingSpeedIcon = when (chargingSpeed) {
                com.ixtatia.ris.enterprise.shared.utils.ChargingSpeed.NORMAL -> viewMapper.mapToChargingSpeedNormalIcon()
                com.ixtatia.ris.enterprise.shared.utils.ChargingSpeed.FAST -> viewMapper.mapToChargingSpeedFastIcon()
                com.ixtatia.ris.enterprise.shared.utils.ChargingSpeed.ULTRA_FAST -> viewMapper.mapToChargingSpeedUltraFastIcon()
            },
            showEndOfChargingView = vehicleBatteryInfoCreator.isEndOfChargingViewShown(isCharging, status),
            endOfChargingSocInfo = maxSoc?.let { viewMapper.mapToEndOfChargeSoc(it) },
            endOfChargingDayTimeInfo = vehicleBatteryInfoCreator.createEndOfChargingDayTimeInfo(status),
            isDepartureTimeCardEnabled = departureTimeShown,
            departureTimeContent = if (departureTimeShown) vehicleBatteryInfoCreator.createDepartureTimeContent(status) else null,
            departTimeSoc = if (vehicleBatteryInfoCreator.shouldShowDepartureSocRange(status)) {
                // The departure SoC with distance is filled only when the creator says its range
                // should show; otherwise it is null.
                vehicleBatteryInfoCreator.getValueWithDepartTimeSocWithDistance(status)
            } else {
                null
            },
            maxSocAdditionalControl = if (isConfigureMaxSocCapable) {
                // The max SoC row opens the same picker as other entries, tagged with the origin
                // "adjust_through_list" for tracking.
                AdditionalControlConfig(
                    title = viewMapper.getMaxSocTitle(),
                    value = maxSoc,
                    action = AdditionalControlConfig.Action.Next {
                        openSocPicker(SocSpinnerHelper.SocType.MAX, "adjust_through_list")
                    }
                )
            } else {
                null
            },
            fastChargingConfig = createFastChargingItemInteractor(status),
            chargingBreaksAdditionalControl = if (featureVisibilityChecker.isFeatureVisible(LaunchDarklyKeys.LD_ZEV_SHOW_CHARGING_BREAKS)) {
                // Breaks marked DELETE are dropped first, so they count neither as active nor as
                // present.
                val breaks = zev.vehicleChargingBreakClockTimers.value.orEmpty().filterNot { it.activationState == ChargingBreakClockTimerActivationState.DELETE }
                AdditionalControlConfig(
                    title = viewMapper.getChargingBreaksTitle(),
                    value = when {
                        // For example, with one ACTIVATED break the row shows the active text. If
                        // breaks remain but none is activated, it shows the "all deactivated"
                        // text. With no breaks, or only DELETE ones, it shows the empty text.
                        breaks.any { it.activationState == ChargingBreakClockTimerActivationState.ACTIVATED } -> viewMapper.getChargingBreaksValue()
                        breaks.isNotEmpty() -> viewMapper.getChargingBreaksValueWhenAllDeactivated()
                        else -> viewMapper.getChargingBreaksValueWhenEmpty()
                    },
                    action = AdditionalControlConfig.Action.Next {
                        commandQueue.send(Command.Navigation.LeafPage.ZevChargingBreaks(asSubLeafPage = true))
                    }
                )
            } else {
                null
            },
            nextScheduleCharging = if (chargingClockTimerService.hasChargingClockTimerCommandAvailable()) {
                // The next scheduled charge is asked for only when the clock timer command is
                // available; otherwise the row is null.
                chargingClockTimerService.getNextScheduleCharging(fromLeafPage = true)
            } else {
                null
            },
            isScheduleChargingIgnored = chargingClockTimerService.scheduleChargingIgnored,
            // the charging power rows: the limit while the car reports restrictions, or (v2) the power while it charges
            reducedChargingPower = if (!limitationsV2 && restrictions.isNotEmpty()) {
                // v1 row: the limit value is null when the helper returns no limit, while the row
                // itself still shows.
                AdditionalControlConfig(
                    title = viewMapper.getChargingLimitTitle(),
                    value = chargingLimit?.let { viewMapper.getChargingLimitValueText(it) },
                    action = AdditionalControlConfig.Action.Next { showChargingRestrictionPopup.sendEvent(Unit) }
                )
            } else {
                null
            },
            reducedChargingPowerV2 = if (limitationsV2 && isCharging) {
                // v2 row: its description combines the current charging power and the limit,
                // either of which may be null, and isReduced tells whether any restriction
                // applies.
                VehicleBatteryChargingLimitationConfig(
                    title = viewMapper.getChargingLimitV2Title(),
                    description = viewMapper.getChargingLimitValueV2Text(
                        chargingLimitationHelper.getCurrentChargingPower(status)?.toLocalizedString(),
                        chargingLimit?.toLocalizedString()
                    ),
                    isReduced = restrictions.isNotEmpty(),
                    action = AdditionalControlConfig.Action.Next { showChargingRestrictionV2Popup.sendEvent(Unit) }
                )
            } else {
                null
            }
        )
        (vehicleBatteryService.getErrorOrChargingState() as? ChargingState.ErrorState.Multiple)?.let { errors ->
            setupStatusLine(
                StatusLineConfig(
                    textPrimary = viewMapper.getMultipleErrorsValueText(errors.errors.size),
                    isWarning = true,
                    action = StatusLineConfig.Action.Next { commandQueue.send(Command.Navigation.LeafPage.ChargingErrors()) }
                )
            )
        }
        // Built after the view state (and any multiple-errors status line). It reads the SoC level
        // just stored and maps missing levels to -1. The charging break and range assist fields
        // keep their defaults of false.
        animationViewState.value = MBBatteryAnimationState(
            chargingLevel = viewState.value?.currentSocLevel ?: -1,
            minSoc = minSocLevel ?: -1,
            maxSoc = maxSocLevel ?: -1,
            isCharging = isCharging,
            isDischarging = isDischarging,
            isChargingError = vehicleBatteryService.isWarning()
        )
    }

    /**
     * HOME and WORK have their own icons, a null program has none, and every other program,
     * INSTANT included, gets the default icon.
     */
    private fun chargingProgramIcon(program: ChargingProgram?) = when (program) {
        ChargingProgram.HOME -> viewMapper.mapToHomeChargingProgramIcon()
        ChargingProgram.WORK -> viewMapper.mapToWorkChargingProgramIcon()
        null -> null
        else -> viewMapper.mapToDefaultChargingProgramIcon()
    }

    /**
     * `selected` picks the wording: true for the current program label, false for the charging
     * programs row. A null program gives no text.
     */
    private fun chargingProgramText(program: ChargingProgram?, selected: Boolean) = when (program) {
        ChargingProgram.HOME -> if (selected) viewMapper.mapToHomeSelectedChargingProgramText() else viewMapper.mapToHomeAdditionalSelectedChargingProgramText()
        ChargingProgram.WORK -> if (selected) viewMapper.mapToWorkSelectedChargingProgramText() else viewMapper.mapToWorkAdditionalSelectedChargingProgramText()
        ChargingProgram.INSTANT -> if (selected) viewMapper.mapToInstantSelectedChargingProgramText() else viewMapper.mapToInstantAdditionalSelectedChargingProgramText()
        null -> null
        else -> if (selected) viewMapper.mapToDefaultSelectedChargingProgramText() else viewMapper.mapToDefaultAdditionalSelectedChargingProgramText()
    }

    /**
     * Opens the picker of the given SoC type on the vehicle's current value.
     */
    fun openSocPicker(socType: SocSpinnerHelper.SocType, origin: String) {
        // Anything but MAX, i.e. MIN, uses the min helper and the min title.
        val helper = if (socType == SocSpinnerHelper.SocType.MAX) maxSocSpinnerHelper else minSocSpinnerHelper
        val isMax = socType == SocSpinnerHelper.SocType.MAX
        // Remembered so the later pick in onSpinnerValueChanged goes to the same helper and
        // command.
        openedSocType = socType
        chargeStatusTrackingHelper.trackChargeStatusAdjustSocClicked(cachedVehicleStatus?.zev, origin, isConfigureMaxSocCapable, LEAF_NAME)
        // Values are shown as localized percentages. The config goes into the view state first,
        // then the command below asks the page to open the picker.
        viewState.value = viewState.value?.copy(
            pickerDialogConfig = helper.getPickerConfig(
                if (isMax) viewMapper.mapToDialogTitleMaxSoc() else viewMapper.mapToDialogTitleMinSoc(),
                viewMapper.mapToDialogCancelButton(),
                viewMapper.mapToDialogSaveButton()
            ) { value -> viewMapper.mapPercentage(value.toLocalizedString(), RatioUnit.PERCENT) }
        )
        commandQueue.send(Command.Picker.OpenSocPicker(socType))
    }

    /**
     * Sends the SoC picked in the open picker to the vehicle: the max SoC through the battery
     * service, the min SoC with the charge control configure command.
     */
    fun onSpinnerValueChanged(newValuePosition: Int) {
        when (openedSocType) {
            // getOrNull ignores positions outside the spinner values, leaving the index and
            // vehicle untouched.
            SocSpinnerHelper.SocType.MAX -> maxSocSpinnerHelper.spinnerValues.getOrNull(newValuePosition)?.let {
                currentMaxSocSpinnerIndex = newValuePosition
                vehicleBatteryService.changeMaxSoc(it)
            }
            SocSpinnerHelper.SocType.MIN -> minSocSpinnerHelper.spinnerValues.getOrNull(newValuePosition)?.let { minSoc ->
                val vin = vehicleNumber ?: return
                currentMinSocSpinnerIndex = newValuePosition
                // The min SoC goes out as a ChargeControlConfigure vehicle command, identified so
                // its progress and errors belong to this page.
                sendMyCarCommand(
                    VehicleApiCarCommandRequests(
                        listOf(VehicleCommand.ChargeControlConfigure(vin, minSoc)),
                        commandRequestIdentifier = CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_MIN_SOC
                    )
                )
            }
            // No picker was opened, so the pick is dropped.
            null -> Unit
        }
    }

    /** The departure time page of the vehicle's head unit generation. */
    fun openDepartureTime() {
        // The navigation is tracked before the page is opened.
        chargeStatusTrackingHelper.trackChargeStatusDepartureTimeNavigationEvent(cachedVehicleStatus?.zev)
        commandQueue.send(
            if (vehicleBatteryService.departureTimeType == DepartureTimeType.SINCE_NTG_7) {
                Command.Navigation.LeafPage.ZevDepartureTimeSinceNTG7(
                    asSubLeafPage = true,
                    departureTimeEntrance = DepartureTimeEntrance.UNASSIGNED
                )
            } else {
                Command.Navigation.LeafPage.ZevDepartureTime(asSubLeafPage = true)
            }
        )
    }

    fun openScheduleCharging() {
        commandQueue.send(Command.Navigation.LeafPage.ScheduleCharging(asSubLeafPage = true))
    }

    fun trackChargingBreakInfoPopupOpening() {
        chargeStatusTrackingHelper.trackChargeStatusInfoButtonClicked(cachedVehicleStatus?.zev)
    }

    /**
     * Maps the charging session state to a string resource id, or null when the mapper returns
     * none.
     */
    fun getUserGuideSnackBarText(state: ChargingSessionState?): Int? = viewMapper.getUserGuideSnackBarText(state)

    fun getShouldHideChargeButton(): Boolean =
        featureVisibilityChecker.isFeatureVisible(LaunchDarklyKeys.LD_BATTERY_LEAFPAGE_HIDE_CHARGE_BUTTON)

    fun getShouldShowUnlockButton(): Boolean =
        featureVisibilityChecker.isFeatureVisible(LaunchDarklyKeys.LD_CHARGING_SHOW_UNLOCK_BUTTON)

    /**
     * Returns the given config unchanged.
     */
    fun getIntelligentFinderAdditionalConfig(finderState: AdditionalControlConfig): AdditionalControlConfig = finderState

    /** Opens the QR code scan of a charging station (after an unlocked reservation). */
    abstract fun openQrScanFragment()

    /**
     * Starts a charging session at the charge point that the page was opened with (its pool, station and EVSE ids,
     * handed over by LeafPageNavigator); without an EVSE id nothing is started.
     */
    fun checkIfStartChargingSession(poolId: String?, stationId: String?, cpoEvseId: String?) {
        // A null or empty EVSE id also skips the restriction hint.
        if (cpoEvseId.isNullOrEmpty()) return
        // The restriction hint is sent before the session start is requested.
        showChargingRestrictionsIfAny()
        startChargingSession(poolId, stationId, cpoEvseId)
    }

    /** Shows the charging restriction hint (the limitation page with its v2 flag) while the vehicle reports restrictions. */
    protected fun showChargingRestrictionsIfAny() {
        // Without a cached status there is nothing to check, so no popup is sent.
        val status = cachedVehicleStatus ?: return
        if (chargingLimitationHelper.getRestrictions(status).isEmpty()) return
        if (featureVisibilityChecker.isFeatureVisible(LaunchDarklyKeys.LD_ZEV_CHARGING_POWER_LIMITATIONS_V2)) {
            showChargingRestrictionV2Popup.sendEvent(Unit)
        } else {
            showChargingRestrictionPopup.sendEvent(Unit)
        }
    }

    /** Starts the session at the given EVSE; the subclasses that keep charging sessions do. */
    protected open fun startChargingSession(poolId: String?, stationId: String?, cpoEvseId: String) = Unit

    // region NACS adapter
    /**
     * Shows the NACS adapter row for vehicles that can use it, and the NACS popup once per page
     * unless the user chose not to see it again.
     */
    fun setUpNacsLineItemUpdate() {
        // The interactor is invoked as a function; when it says no, neither the popup nor the row
        // updates start.
        if (!shouldShowNacsAdapter()) return
        // The popup flag is read once per call. The status collection in the second coroutine
        // keeps running for as long as viewModelScope is active.
        viewModelScope.launch {
            if (nacsCache.showNacsPopup().value) shouldShowNacsAdapterPopup.sendEvent(Unit)
        }
        viewModelScope.launch {
            // Capabilities are passed as null when the car status flow emits null.
            carStatusManager.carStatusFlow.collect { updateNacsAdapterViewState(it?.capabilities) }
        }
    }

    /**
     * The description depends on whether the NACS-to-CCS adapter is confirmed; clicking the row
     * goes through onNacsLineItemClicked.
     */
    fun getNacsAdapterAdditionalConfig(nacsToCcsAdapter: Boolean): AdditionalControlConfig =
        AdditionalControlConfig(
            title = viewMapper.getNACSTitle(),
            value = if (nacsToCcsAdapter) viewMapper.getNACSConfirmedDescription() else viewMapper.getNACSUnConfirmedDescription(),
            action = AdditionalControlConfig.Action.Next { onNacsLineItemClicked() }
        )

    private fun onNacsLineItemClicked() {
        viewModelScope.launch {
            // The flag is read at click time, so after "don't show again" has been stored, a click
            // leads straight to the management page.
            nacsAction.value = if (nacsCache.showNacsPopup().value) {
                NacsActionStatus.SHOW_NACS_POPUP
            } else {
                NacsActionStatus.NACS_MANAGEMENT_LP
            }
        }
    }

    fun manageNacsAdapter() {
        // Reset before navigating so an observer doesn't act on the old status again.
        nacsAction.value = NacsActionStatus.NO_ACTION
        commandQueue.send(Command.Navigation.LeafPage.NacsManageChargingAdapterScreen)
    }

    fun setNacsDoNotShowAgainChecked(checked: Boolean) {
        nacsDoNotShowAgain = checked
    }

    /** Stores "don't show again" when the user checked it before leaving the popup. */
    fun updateNacsPref() {
        // Only a checked box is stored; an unchecked one writes nothing, so an earlier hide stays
        // in place.
        if (nacsDoNotShowAgain) viewModelScope.launch { nacsCache.hideNacsPopup() }
    }
    // endregion

    // region charging action button state, set by the subclasses
    @JvmName("updateIgnoreCommandStateForActionButton")
    fun setIgnoreCommandStateForActionButton(ignore: Boolean) {
        // @JvmName gives the JVM method its own name so it can't clash with a same-signature
        // setter that a property of the same name would generate; the same holds for the method
        // below.
        ignoreCommandStateForActionButton = ignore
    }

    /**
     * Only a CommonChargingViewModel stores the session; on any other subclass the call does
     * nothing.
     */
    @JvmName("updateCurrentChargingSession")
    fun setCurrentChargingSession(chargingSession: com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession) {
        (this as? CommonChargingViewModel)?.currentChargingSession = chargingSession
    }

    /** Shows the charging session's status as the status line; null hides it. */
    fun setChargingSessionStatusLine(text: String?) {
        // Replaces only chargingFetchError on a copy of the current state; a null text clears the
        // line.
        viewState.value = viewState.value?.copy(chargingFetchError = text)
    }
    // endregion
}
