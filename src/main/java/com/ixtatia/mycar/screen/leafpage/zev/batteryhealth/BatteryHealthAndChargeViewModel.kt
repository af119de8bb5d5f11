/*
 * Drives the starter-battery health and charge screen. Each vehicle status update is turned into a
 * health attribute and a charge-state attribute, and the two are combined into one
 * StarterBatteryLifeFlow value posted to the view. The first update may also post a warning
 * pop-up, and later taps on the health or state info re-read the two cached attributes to build
 * explanatory pop-ups in showPopUpFlow. The cached attributes are lateinit, so
 * onVehicleStatusUpdate must run at least once before the click handlers or
 * isCurrentBatteryHealthAttributeIsKnown are called. The single action button books an appointment
 * through ContactServiceCoordinator, using call-to-actions fetched once when the ViewModel is
 * created.
 */
package com.ixtatia.mycar.screen.leafpage.zev.batteryhealth

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.BatteryHealthState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceViewMapper
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.SlideCallback
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.tracking.BatteryHealthAndChargeEvent
import com.ixtatia.mycar.tracking.BatteryStateInfoLinks
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.StarterBatteryState
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.mapToStarterBatteryState
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.utils.Throttle

import kotlinx.coroutines.launch

/**
 * Both LiveData holders start as null. checkIfStartPopUpIsNeeded and healthButtonIsClicked also
 * post null to the pop-up flow when there is nothing to show.
 */
class BatteryHealthAndChargeViewModel(
    private val viewMapper: VehicleServiceViewMapper,
    myCarProvider: MyCarProvider,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val contactServiceCoordinator: ContactServiceCoordinator,
    private val mutableStarterBatteryLifeFlow: MutableLiveData<StarterBatteryLifeFlow?> = MutableLiveData(null),
    private val mutableShowPopUpFlow: MutableLiveData<PopUpData?> = MutableLiveData(null),
    private val throttleClickAction: Throttle = Throttle(300L)
) : BaseButtonActionDialogViewModel(myCarProvider), SlideCallback {
    /**
     * Filled asynchronously by the coroutine in init and read by openAssistantBooking; because it
     * is lateinit, reading it before getAction has returned throws.
     */
    private lateinit var availableCallToActions: CtaContactSupport
    /**
     * Set on the first status update and never reset, so the automatic warning pop-up is posted at
     * most once per ViewModel instance.
     */
    private var initialCarStatusChecked = false
    override val ignoreBlockingStateStatusLine: Boolean = true
    /**
     * The single button instance: onActionButtonSelected matches incoming configs against it by
     * equality, and actionBarConfig and onVehicleStatusUpdate reuse this same object.
     */
    private val arrangeAppointmentConfig = ActionButtonConfig(R.string.mycar_leafpage_vehicleservice_appointment_button, leftImgResId = null)

    /**
     * The feature flag is checked only once here, so a flag change after creation does not alter
     * which call-to-actions are fetched.
     */
    init {
        viewModelScope.launch {
            availableCallToActions = contactServiceCoordinator.getAction(isArrangeAppointmentVisible())
        }
    }

    val starterBatteryLifeFlow: LiveData<StarterBatteryLifeFlow?>
        get() = mutableStarterBatteryLifeFlow
    val showPopUpFlow: LiveData<PopUpData?>
        get() = mutableShowPopUpFlow
    /**
     * Cached results of the last calculateUIState. The click handlers read these instead of a
     * status, so their pop-ups reflect the most recent update.
     */
    private lateinit var starterBatteryHealthAttribute: HealthAttribute
    private lateinit var starterBatteryStateAttribute: StateAttribute

    /**
     * The base handling runs first, then the UI state is recomputed and the appointment button is
     * re-selected on every update, as it is the only item in actionBarConfig.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        calculateUIState(status)
        setSelectedActionButtonConfig(arrangeAppointmentConfig)
    }

    /**
     * The running-command config is attached before delegating, so the base class handles the
     * request with it already set.
     */
    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        carCommandRequests.actionButtonConfig = runningCommandActionbarConfig
        super.onCarCommandStarted(carCommandRequests)
    }

    /**
     * Rebuilt on each read; it is always a single-tap bar holding only the appointment button.
     */
    override val actionBarConfig: ActionBarConfig get() {
        return ActionBarConfig(
            items = listOf(arrangeAppointmentConfig),
            type = ButtonType.SINGLE_TAP
        )
    }

    /**
     * Selecting the appointment button puts it into LOADING; any other config is only logged with
     * its text and icon resource ids.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        setSelectedActionButtonConfig(config)
        when (config) {
            arrangeAppointmentConfig -> {
                actionButtonState.value = State.LOADING
            }
            else -> MBLoggerKit.d("${config.textResId}:${config.leftImgResId}")
        }
    }

    override fun setActionButtonState(state: State?) {
        // ignores the requested state and keeps the button enabled
        actionButtonState.value = State.ENABLED
    }

    /**
     * Order matters here: both attributes must be assigned before checkIfStartPopUpIsNeeded and
     * the flow construction read them, and the pop-up is posted before the life-flow value.
     */
    private fun calculateUIState(
        status: VehicleStatus
    ) {
        status.vehicle.starterBatteryHealth.also {
            starterBatteryHealthAttribute = getInfoFromHealthAttribute(it)
        }

        starterBatteryStateAttribute = getInfoFromStateAttribute(status)

        checkIfStartPopUpIsNeeded(starterBatteryHealthAttribute, starterBatteryStateAttribute)

        // postValue hands the value to the main thread, so this can run off it, but if several
        // values are posted before dispatch, observers see only the last. warningInfoIconFillColor
        // is read straight from the raw health value without the isValid check used by
        // getInfoFromHealthAttribute, and is true only for BATTERY_RED_STATE.
        mutableStarterBatteryLifeFlow.postValue(
            StarterBatteryLifeFlow(
                starterBatteryHealthText = starterBatteryHealthAttribute.batteryHealthText,
                starterBatteryHealthTextColor = starterBatteryHealthAttribute.batteryHealthTextColor,
                starterBatteryHealthStatusIconResId = starterBatteryHealthAttribute.batteryHealthIcon,
                starterBatteryStateText = starterBatteryStateAttribute.batteryStateText,
                starterBatteryStateTextColor = starterBatteryStateAttribute.batteryStateTextColor,
                starterBatteryStateIconResId = starterBatteryStateAttribute.batteryStateIcon,
                starterBatteryHealthActionButtonVisible = isActionButtonVisible(starterBatteryHealthAttribute),
                warningInfoIconFillColor = status.vehicle.starterBatteryHealth.value == BatteryHealthState.BATTERY_RED_STATE
            )
        )
    }

    /**
     * Health takes precedence: a Critical health attribute yields the critical pop-up whatever the
     * charge state. Otherwise a Low or VeryLow charge state yields a charge pop-up, and anything
     * else posts null. Example: health BATTERY_GREEN_STATE with charge state RED maps to Good and
     * VeryLow, so the discharged content is shown.
     */
    private fun checkIfStartPopUpIsNeeded(
        starterBatteryHealthInfo: HealthAttribute,
        starterBatteryStateInfo: StateAttribute
    ) {
        if (initialCarStatusChecked) return
        initialCarStatusChecked = true
        mutableShowPopUpFlow.postValue(
            when (starterBatteryHealthInfo) {
                is HealthAttribute.Critical -> PopUpData(
                    title = viewMapper.getBatteryHealthCriticalPopupTitle(),
                    content = viewMapper.getBatteryHealthCriticalPopupContent(),
                    iconRes = starterBatteryHealthInfo.batteryHealthIcon,
                    close = viewMapper.getCloseButtonText()
                )
                else -> when (starterBatteryStateInfo) {
                    is StateAttribute.Low -> PopUpData(
                        title = viewMapper.getBatteryStatePopupTitle(),
                        content = viewMapper.getBatteryStateLowPopupContent(),
                        iconRes = starterBatteryStateInfo.batteryStateIcon,
                        close = viewMapper.getCloseButtonText()
                    )
                    is StateAttribute.VeryLow -> PopUpData(
                        title = viewMapper.getBatteryStatePopupTitle(),
                        content = viewMapper.getBatteryStateDischargedPopupContent(),
                        iconRes = starterBatteryStateInfo.batteryStateIcon,
                        close = viewMapper.getCloseButtonText()
                    )
                    else -> null
                }
            }
        )
    }

    /**
     * True only when health is Critical and the arrange-appointment feature flag is active; the
     * flag is read again on each call.
     */
    private fun isActionButtonVisible(starterBatteryHealthInfo: HealthAttribute) =
        when (starterBatteryHealthInfo) {
            is HealthAttribute.Critical -> isArrangeAppointmentVisible()
            else -> false
        }

    /**
     * Queried once at init to choose the call-to-actions, and again on every UI recalculation for
     * button visibility.
     */
    private fun isArrangeAppointmentVisible() =
        activeFeatureFlagsManager.isFeatureActive("ris-mycar-vehicleservice-arrangeappointment")

    @Suppress("LongMethod")
    private fun getInfoFromHealthAttribute(
        it: VehicleAttribute<BatteryHealthState, NoUnit>
    ): HealthAttribute {
        // First classifies the attribute into a VehicleProperty. A valid attribute with a non-null
        // value gives a valid kind, isNoValue gives NoValue, and everything else gives Invalid,
        // including a valid attribute whose value is null.
        return when (
            val property = when {
                it.isValid -> {
                    val value = it.value
                    val unit = it.unit
                    when {
                        value != null && NoUnit::class.java == NoUnit::class.java -> VehicleProperty.ValidNoUnit(
                            value
                        )
                        value != null && unit != null -> VehicleProperty.ValidWithUnit(value, unit)
                        else -> VehicleProperty.Invalid()
                    }
                }
                it.isNoValue -> VehicleProperty.NoValue()
                else -> VehicleProperty.Invalid()
            }
        ) {
            is VehicleProperty.Invalid, is VehicleProperty.NoValue -> {
                // Invalid and missing data get the same no-value text and icon as the error enum
                // values below, so the view cannot tell these cases apart.
                HealthAttribute.NoDisplay(
                    batteryHealthText = viewMapper.getStarterBatteryHealthStateNoValue(),
                    batteryHealthTextColor = R.color.text_secondary,
                    batteryHealthIcon = R.drawable.ic_battery_no_infos,
                )
            }
            is VehicleProperty.ValidNoUnit, is VehicleProperty.ValidWithUnit -> {
                // Both valid kinds converge here with the raw value, so the unit plays no part in
                // the result.
                getTextFromValidHealthAttribute(it.value)
            }
        }
    }

    @Suppress("LongMethod", "ComplexMethod")
    private fun getTextFromValidHealthAttribute(value: BatteryHealthState?): HealthAttribute {
        // The when has no else, so a new BatteryHealthState constant needs a branch here before
        // this compiles. A null value is handled together with the error states.
        return when (value) {
            null,
            BatteryHealthState.NO_EVALUATION_POSSIBLE,
            BatteryHealthState.TECHNICAL_LIMITATION_FROM_VEHICLE,
            BatteryHealthState.GENERAL_TECHNICAL_ERROR,
            BatteryHealthState.GENERAL_PROCESS_ERROR,
            BatteryHealthState.UNKNOWN -> HealthAttribute.NoDisplay(
                batteryHealthText = viewMapper.getStarterBatteryHealthStateNoValue(),
                batteryHealthTextColor = R.color.text_secondary,
                batteryHealthIcon = R.drawable.ic_battery_no_infos,
            )
            // Yellow and changed batteries are shown as Good, so only BATTERY_RED_STATE produces
            // Critical, and with it the warning pop-up and the appointment button.
            BatteryHealthState.BATTERY_GREEN_STATE,
            BatteryHealthState.BATTERY_YELLOW_STATE,
            BatteryHealthState.BATTERY_CHANGED -> HealthAttribute.Good(
                batteryHealthText = viewMapper.getStarterBatteryHealthStateGood(),
                batteryHealthTextColor = R.color.text_primary,
                batteryHealthIcon = R.drawable.ic_battery_ok,
            )
            BatteryHealthState.BATTERY_RED_STATE -> HealthAttribute.Critical(
                batteryHealthText = viewMapper.getStarterBatteryValueCritical(),
                batteryHealthTextColor = R.color.text_status_warning,
                batteryHealthIcon = R.drawable.ic_battery_critical,
            )
            // Both map to CalculationNotYetPossible, whose pop-up later uses the no-info-yet title
            // and content.
            BatteryHealthState.ISSUE_WITH_DATA_EVALUATION,
            BatteryHealthState.BATTERY_HEALTH_CANNOT_BE_CALCULATED -> HealthAttribute.CalculationNotYetPossible(
                batteryHealthText = viewMapper.getStarterBatteryHealthStateCalculationNotYetPossible(),
                batteryHealthTextColor = R.color.text_secondary,
                batteryHealthIcon = R.drawable.ic_battery_no_infos,
            )
            BatteryHealthState.NO_MB_ORIGINAL_BATTERY -> HealthAttribute.DisplayNotPossible(
                batteryHealthText = viewMapper.getStarterBatteryHealthStateDisplayNotPossible(),
                batteryHealthTextColor = R.color.text_secondary,
                batteryHealthIcon = R.drawable.ic_battery_not_possible,
            )
        }
    }

    /**
     * The charge state comes from the mapToStarterBatteryState extension applied to the whole
     * status. Each of its five values maps to one StateAttribute, with SERVICE_DISABLED shown as
     * Low and RED as VeryLow.
     */
    @Suppress("LongMethod", "ComplexMethod")
    private fun getInfoFromStateAttribute(status: VehicleStatus) =
        when (status.mapToStarterBatteryState()) {
            // Reuses the health side's calculation-not-yet-possible text, but with the
            // unknown-charge icon.
            StarterBatteryState.INVALID, StarterBatteryState.NO_VALUE -> {
                StateAttribute.CalculationNotYetPossible(
                    batteryStateText = viewMapper.getStarterBatteryHealthStateCalculationNotYetPossible(),
                    batteryStateTextColor = R.color.text_secondary,
                    batteryStateIcon = R.drawable.ic_soc_unknown,
                )
            }
            StarterBatteryState.GREEN -> {
                StateAttribute.Charged(
                    batteryStateText = viewMapper.getStarterBatteryValueCharged(),
                    batteryStateTextColor = R.color.text_primary,
                    batteryStateIcon = R.drawable.ic_soc_charged,
                )
            }
            StarterBatteryState.RED -> {
                StateAttribute.VeryLow(
                    batteryStateText = viewMapper.getStarterBatteryValueVeryLow(),
                    batteryStateTextColor = R.color.text_status_warning,
                    batteryStateIcon = R.drawable.ic_soc_discharged,
                )
            }
            StarterBatteryState.SERVICE_DISABLED -> {
                StateAttribute.Low(
                    batteryStateText = viewMapper.getStarterBatteryValueLow(),
                    batteryStateTextColor = R.color.text_status_warning,
                    batteryStateIcon = R.drawable.ic_soc_low,
                )
            }
            StarterBatteryState.YELLOW -> {
                StateAttribute.PartiallyCharged(
                    batteryStateText = viewMapper.getStarterBatteryValuePartiallyCharged(),
                    batteryStateTextColor = R.color.text_secondary,
                    batteryStateIcon = R.drawable.ic_soc_partially_charged,
                )
            }
        }

    /**
     * Only this command identifier is tied to this screen.
     */
    override val relatedCommands: List<CommandRequestIdentifier> get() {
        return listOf(CommandRequestIdentifier.STARTER_BATTERY_ARRANGE_APPOINTMENT)
    }

    /**
     * Falls back to an empty string when the error carries no specific error string; the command
     * id does not affect the text.
     */
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String {
        return vagCommandError.specificErrorString?.let {
            viewMapper.getSummaryText(it)
        } ?: ""
    }

    /**
     * A null context does nothing, not even tracking. The booking event is tracked only after
     * contactService returns inside the coroutine.
     */
    fun openAssistantBooking(context: Context?) {
        context?.let {
            viewModelScope.launch {
                contactServiceCoordinator.contactService(context, availableCallToActions)
                BatteryHealthAndChargeEvent.BookAppointment().trackEvent()
            }
        }
    }

    /**
     * Tracks the tap, then builds the pop-up from the cached health attribute. NoDisplay posts
     * null, so no explanatory pop-up is offered when health is unknown. The when lists every
     * HealthAttribute subclass with no else, so adding a subclass requires a branch here.
     */
    fun healthButtonIsClicked() {
        BatteryHealthAndChargeEvent.BatteryStateInfo(BatteryStateInfoLinks.STATE_OF_HEALTH)
            .trackEvent()
        mutableShowPopUpFlow.postValue(
            when (val info = starterBatteryHealthAttribute) {
                is HealthAttribute.Critical -> PopUpData(
                    title = viewMapper.getBatteryHealthCriticalPopupTitle(),
                    content = viewMapper.getBatteryHealthCriticalPopupContent(),
                    iconRes = info.batteryHealthIcon,
                    close = viewMapper.getCloseButtonText()
                )
                is HealthAttribute.Good -> PopUpData(
                    title = viewMapper.getBatteryHealthGoodPopupTitle(),
                    content = viewMapper.getBatteryHealthGoodPopupContent(),
                    iconRes = info.batteryHealthIcon,
                    close = viewMapper.getCloseButtonText()
                )
                is HealthAttribute.NoDisplay -> null
                is HealthAttribute.CalculationNotYetPossible -> PopUpData(
                    title = viewMapper.getBatteryHealthNoInfoYetPopupTitle(),
                    content = viewMapper.getBatteryHealthNoInfoYetPopupContent(),
                    iconRes = info.batteryHealthIcon,
                    close = viewMapper.getCloseButtonText()
                )

                is HealthAttribute.DisplayNotPossible -> PopUpData(
                    title = viewMapper.getBatteryHealthNotAvailablePopupTitle(),
                    content = viewMapper.getBatteryHealthNotAvailablePopupContent(),
                    iconRes = info.batteryHealthIcon,
                    close = viewMapper.getCloseButtonText()
                )
            }
        )
    }

    /**
     * Every StateAttribute kind yields a pop-up with the same title; only the content and icon
     * differ. All five subclasses are covered without an else.
     */
    fun stateButtonIsClicked() {
        BatteryHealthAndChargeEvent.BatteryStateInfo(BatteryStateInfoLinks.STATE_OF_CHARGE)
            .trackEvent()
        mutableShowPopUpFlow.postValue(
            when (val info = starterBatteryStateAttribute) {
                is StateAttribute.PartiallyCharged -> PopUpData(
                    title = viewMapper.getBatteryStatePopupTitle(),
                    content = viewMapper.getBatteryStatePartiallyChargedPopupContent(),
                    iconRes = info.batteryStateIcon,
                    close = viewMapper.getCloseButtonText()
                )
                is StateAttribute.Charged -> PopUpData(
                    title = viewMapper.getBatteryStatePopupTitle(),
                    content = viewMapper.getBatteryStateChargedPopupContent(),
                    iconRes = info.batteryStateIcon,
                    close = viewMapper.getCloseButtonText()
                )
                is StateAttribute.VeryLow -> PopUpData(
                    title = viewMapper.getBatteryStatePopupTitle(),
                    content = viewMapper.getBatteryStateDischargedPopupContent(),
                    iconRes = info.batteryStateIcon,
                    close = viewMapper.getCloseButtonText()
                )
                is StateAttribute.Low -> PopUpData(
                    title = viewMapper.getBatteryStatePopupTitle(),
                    content = viewMapper.getBatteryStateLowPopupContent(),
                    iconRes = info.batteryStateIcon,
                    close = viewMapper.getCloseButtonText()
                )
                is StateAttribute.CalculationNotYetPossible -> PopUpData(
                    title = viewMapper.getBatteryStatePopupTitle(),
                    content = viewMapper.getBatteryStateUnknownPopupContent(),
                    iconRes = info.batteryStateIcon,
                    close = viewMapper.getCloseButtonText()
                )
            }
        )
    }

    /**
     * Runs the action through the injected Throttle's attempt, which decides whether it executes;
     * the default throttle is built with 300L.
     */
    fun throttleClickAction(action: () -> Unit) {
        throttleClickAction.attempt {
            action()
        }
    }

    /**
     * False only for NoDisplay, which covers invalid or missing data and the error-type health
     * values. Throws if called before the first status update.
     */
    fun isCurrentBatteryHealthAttributeIsKnown() = when (starterBatteryHealthAttribute) {
        is HealthAttribute.NoDisplay -> false
        else -> true
    }

    /**
     * Unlike the battery pop-ups, this info dialog is sent through the base class's command queue
     * rather than through showPopUpFlow.
     */
    fun openBeforeChargingBattery() {
        BatteryHealthAndChargeEvent.BatteryStateInfo(BatteryStateInfoLinks.BEFORE_REPLACING)
            .trackEvent()
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.getStarterBatteryInfoTitle(),
                text = viewMapper.getStarterBatteryInfoText(),
                btnPositiveText = viewMapper.getCloseButtonText()
            )
        )
    }

    /**
     * Both overrides return false, so this screen is not blocked while accessory or ignition is
     * on.
     */
    override fun shouldBlockAccessoryOn(): Boolean = false

    override fun shouldBlockOnIgnitionOn(): Boolean = false

    /**
     * iconRes is nullable, though every pop-up built in this class passes a drawable id.
     */
    data class PopUpData(
        val title: String,
        val content: String,
        val iconRes: Int?,
        val close: String
    )

    /**
     * Private classification of the health value. The subclasses add no fields and are told apart
     * only by type checks in the pop-up, visibility and known-state logic. The colour and icon
     * fields hold Android resource ids.
     */
    private sealed class HealthAttribute(
        val batteryHealthText: String,
        val batteryHealthTextColor: Int,
        val batteryHealthIcon: Int
    ) {
        class Good(batteryHealthText: String, batteryHealthTextColor: Int, batteryHealthIcon: Int) :
            HealthAttribute(batteryHealthText, batteryHealthTextColor, batteryHealthIcon)

        class Critical(batteryHealthText: String, batteryHealthTextColor: Int, batteryHealthIcon: Int) :
            HealthAttribute(batteryHealthText, batteryHealthTextColor, batteryHealthIcon)

        class CalculationNotYetPossible(batteryHealthText: String, batteryHealthTextColor: Int, batteryHealthIcon: Int) :
            HealthAttribute(batteryHealthText, batteryHealthTextColor, batteryHealthIcon)

        class DisplayNotPossible(batteryHealthText: String, batteryHealthTextColor: Int, batteryHealthIcon: Int) :
            HealthAttribute(batteryHealthText, batteryHealthTextColor, batteryHealthIcon)

        class NoDisplay(batteryHealthText: String, batteryHealthTextColor: Int, batteryHealthIcon: Int) :
            HealthAttribute(batteryHealthText, batteryHealthTextColor, batteryHealthIcon)
    }

    /**
     * Same shape as HealthAttribute, but for the charge state; the subclasses are told apart only
     * by type checks in checkIfStartPopUpIsNeeded and stateButtonIsClicked.
     */
    private sealed class StateAttribute(
        val batteryStateText: String,
        val batteryStateTextColor: Int,
        val batteryStateIcon: Int
    ) {
        class Charged(batteryStateText: String, batteryStateTextColor: Int, batteryStateIcon: Int) :
            StateAttribute(batteryStateText, batteryStateTextColor, batteryStateIcon)

        class VeryLow(batteryStateText: String, batteryStateTextColor: Int, batteryStateIcon: Int) :
            StateAttribute(batteryStateText, batteryStateTextColor, batteryStateIcon)

        class Low(batteryStateText: String, batteryStateTextColor: Int, batteryStateIcon: Int) :
            StateAttribute(batteryStateText, batteryStateTextColor, batteryStateIcon)

        class PartiallyCharged(batteryStateText: String, batteryStateTextColor: Int, batteryStateIcon: Int) :
            StateAttribute(batteryStateText, batteryStateTextColor, batteryStateIcon)

        class CalculationNotYetPossible(batteryStateText: String, batteryStateTextColor: Int, batteryStateIcon: Int) :
            StateAttribute(batteryStateText, batteryStateTextColor, batteryStateIcon)
    }
}
