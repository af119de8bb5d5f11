/*
 * Drives the home-screen charging card. It turns the vehicle status, feature toggles, vehicle
 * capabilities and the live charging session into one of three view states, publishes that state
 * through viewState, and shows or removes the card through the supplied callbacks. update() is the
 * one place that rebuilds the state. It runs on vehicle status updates, on feature toggle changes,
 * on each emission of the initialization status flow, and after user actions through resetUi(),
 * which replays the last cached status. Charging session callbacks only set the stop-button
 * fields, which the state builders then read. connectLifecycleOwner must be called first so that
 * start, stop, pause and initialization events reach the item, and onHomeDestroyed undoes that
 * registration.
 */
package com.ixtatia.mycar.screen.hometab.items.charging

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargingState
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.hometab.shared.LeafPageOpener
import com.ixtatia.mycar.screen.hometab.shared.WarnableHomeItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingErrorHelper
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingQrCodeScanOpener
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryInfoCreator
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.VehiclePropertyUtils
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.LoginInvalidThrowable
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateListener
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingApiError
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingErrorMapper
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationAuthenticationType
import com.ixtatia.ris.enterprise.mymap.features.charging.NoActiveChargingSession
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.getFragmentActivity
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.features.charging.SocBatteryState
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityElectricVehicleType
import com.ixtatia.ris.enterprise.shared.tracking.homecards.ChargeCardEvent
import com.ixtatia.ris.enterprise.shared.utils.SpecialCarConditionsChecker
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener
import java.util.concurrent.TimeoutException

/**
 * One instance plays four roles: a home card, a charging session listener, a lifecycle observer
 * and a feature toggle listener. Every callback in these roles ends up rebuilding the same
 * viewState.
 */
class ChargingDashboardItem(
    private val commandQueue: SingleLiveEvent<Command>,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker,
    private val vehicleBatteryInfoCreator: VehicleBatteryInfoCreator,
    private val chargingQrCodeScanOpener: ChargingQrCodeScanOpener,
    private val capabilities: VehicleCapabilitiesProvider,
    private val chargingSessionStateHandler: ChargingSessionStateHandler,
    private val coroutineScope: CoroutineScope,
    private val leafPageOpener: LeafPageOpener,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val chargingErrorMapper: ChargingErrorMapper,
    val chargingDashboardStopButtonHandler: ChargingDashboardStopButtonHandler,
    private val myCarProvider: MyCarProvider,
    private val context: Context,
    private val chargingDashboardHelper: ChargingDashboardHelper,
    private val specialCarConditionsChecker: SpecialCarConditionsChecker,
    private val carStatusManager: CarStatusManager,
    private val initializationStatusService: InitializationStatusService
) : WarnableHomeItem(), ChargingSessionStateListener, DefaultLifecycleObserver, OnFeatureChangedListener {
    /**
     * Written with postValue, so it can be set from background coroutines. It holds EmptyViewState
     * whenever the card is hidden or the home screen is destroyed.
     */
    val viewState: MutableLiveData<ChargingDashboardViewState> = MutableLiveData()
    /**
     * The latest session from onSessionUpdate, set back to null after a polling error. The stop
     * button does nothing while this is null.
     */
    private var chargingSession: ChargingSession? = null
    /**
     * Written only by updateStopButtonState, from the charging point check or forced to true when
     * no check is needed. hasRemoteStop() combines it with the helper's own check.
     */
    private var hasChargingPointRemoteStop = false
    /**
     * Fed into the view states as isChargingActive or showStopCharging. A null session, an ended
     * session, a failed charging point lookup or NoActiveChargingSession sets it back to false.
     */
    private var isStopChargingButtonVisible = false
    /**
     * Set to true when a stop request starts and in the STOPPING and PENDING states. It is cleared
     * by the stop error callback or by the STARTED and WAITING_FOR_USER states.
     */
    private var stopChargingProgressing = false
    /**
     * Set to true when the contracts page is opened and reset in onPause, so the contract row
     * keeps its in-progress look until the home screen is paused.
     */
    private var openingManageContract: Boolean = false
    /**
     * The status passed to the last update(), even when that update hid the card. resetUi()
     * replays it so that changed private flags show up without waiting for new vehicle data.
     */
    private var cachedVehicleStatus: VehicleStatus? = null
    /**
     * Created in onBind only when the context resolves to a fragment activity. All error UI calls
     * go through ?. and are skipped while it is null.
     */
    var chargingErrorHelper: ChargingErrorHelper? = null
    /**
     * Guards onStarted and onStopped. update() sets it before onStarted and clears it after
     * onStopped, so both guards see the item as visible.
     */
    var isItemVisible = false

    /**
     * These keys are registered in connectLifecycleOwner and unregistered in onHomeDestroyed. A
     * change to any of them reaches onFeatureChanged, which calls update().
     */
    private val featureToggleKeys = arrayOf(
        "ris-mystar-home-screen-charging-card",
        "ris-mystar-battery-leafpage-actionbar",
        "ris-mystar-battery-leafpage-hide-charge-button",
        "ris-mystar-charging-start-stop-info-message",
        "ris-mystar-battery-leafpage-viewonmap-button"
    )

    /**
     * The charge-via-app button needs three things: the action bar toggle on, any of the charging
     * services visible, and the hide toggle off.
     */
    private val isChargingButtonVisible: Boolean
        get() = featureVisibilityChecker.isFeatureVisible("ris-mystar-battery-leafpage-actionbar") &&
                isMercedesMeChargingServiceVisible && !featureVisibilityChecker.isFeatureVisible("ris-mystar-battery-leafpage-hide-charge-button")

    /**
     * When this is true, the stop button opens the "charging via app unavailable" popup and sends
     * no stop request.
     */
    private val isChargingViaAppUnavailable: Boolean
        get() = featureVisibilityChecker.isFeatureVisible("ris-mystar-charging-start-stop-info-message")

    /**
     * The button needs its toggle and at least one of the two listed service ids.
     */
    private val isViewOnMapButtonVisible: Boolean
        get() = featureVisibilityChecker.isFeatureVisible("ris-mystar-battery-leafpage-viewonmap-button") &&
                (featureVisibilityChecker.isFeatureWithServiceVisible(716) || featureVisibilityChecker.isFeatureWithServiceVisible(543))

    /**
     * Undoes connectLifecycleOwner. The empty state is posted so a bound view stops showing stale
     * charging data. The initialization flow collection ends on its own because it runs in the
     * owner's lifecycleScope.
     */
    override fun onHomeDestroyed(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        viewState.postValue(createEmptyState())
        unregisterForFeatureKeys(*featureToggleKeys)
    }

    /**
     * The empty state carries only the optional more-details row, so the card can still open the
     * battery page.
     */
    private fun createEmptyState(): ChargingDashboardViewState.EmptyViewState {
        return ChargingDashboardViewState.EmptyViewState(createAdditionalConfigsForEmptyState())
    }

    private fun createAdditionalConfigsForEmptyState(): MutableList<AdditionalControlConfig> {
        val list = mutableListOf<AdditionalControlConfig>()
        // Without this row the empty state gets an empty list.
        if (chargingDashboardHelper.isMoreDetailsFeatureActive() &&
            !specialCarConditionsChecker.isCarWithLowCapacityBattery()
        ) {
            // More details are not shown for cars with a low capacity battery.
            list.add(createMoreDetailsAdditionalConfig(false))
        }
        return list
    }

    /**
     * The constructor arguments are positional. Only the label, the divider flag, the Next action,
     * transparentBackground and showRippleEffect are set here. The empty state passes false, which
     * keeps the divider, and the full states pass true.
     */
    private fun createMoreDetailsAdditionalConfig(hideDivider: Boolean): AdditionalControlConfig {
        return AdditionalControlConfig(
            context.getString(R.string.mystar_charging_dashboard_button_more_options),
            null,
            null,
            false,
            false,
            false,
            hideDivider,
            AdditionalControlConfig.Action.Next {
                // The click is tracked before navigation is queued on commandQueue for the view
                // layer to handle.
                ChargeCardEvent.MoreDetailsClicked.trackEvent()
                commandQueue.send(
                    Command.Navigation.LeafPage.VehicleBattery()
                )
            },
            null,
            false,
            false,
            false,
            transparentBackground = true,
            showRippleEffect = true
        )
    }

    /**
     * Only stores the session and recomputes the stop button. The visible change reaches the card
     * through the resetUi() calls inside updateStopChargingSessionButtonVisibility.
     */
    override fun onSessionUpdate(chargingSession: ChargingSession) {
        this.chargingSession = chargingSession
        updateStopChargingSessionButtonVisibility(chargingSession)
        MyStarLogger.i("onFetchSuccess in ChargingDashboardItem:$chargingSession", TAG)
    }

    /**
     * A polling error is treated the same as having no session, so the stop button is hidden and
     * the card is rebuilt.
     */
    override fun onStartPollingError(throwable: Throwable) {
        chargingSession = null
        updateStopChargingSessionButtonVisibility(chargingSession)
    }

    /**
     * Runs when the view binds. A context that does not resolve to a fragment activity leaves
     * chargingErrorHelper null, and error toasts and popups are then skipped.
     */
    override fun onBind(context: Context) {
        chargingErrorHelper = context.getFragmentActivity()?.let { activity ->
            ChargingErrorHelper(
                activity,
                chargingErrorMapper
            )
        }
    }

    /**
     * The observer is added first so that onStart, onStop and onPause reach this item. Each
     * emission of the initialization flow calls update() with its default argument, the latest car
     * status. This lets the card appear once initialization completes, even if no new vehicle
     * status arrives.
     */
    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
        registerForFeatureKeys(*featureToggleKeys)
        initializationStatusService.initializationStatusFlow
            .onEach { update() }.launchIn(owner.lifecycleScope)
    }

    /**
     * Only ChargingDefaultViewState feeds the warning flag. An active, empty or not-yet-posted
     * state always reports no warning.
     */
    override fun hasWarning(): Boolean {
        return viewState.value?.let {
            (it as? ChargingDashboardViewState.ChargingDefaultViewState)?.isStatusTextWarning
        } ?: false
    }

    override val type: HomeItemType
        get() = HomeItemType.CHARGING_DASHBOARD
    override fun getLayoutRes(): Int
        = R.layout.item_home_charging_dashboard

    /**
     * The binder gets only the navigation collaborators. Card data reaches it through viewState.
     */
    override fun createViewBinder(): ChargingDashboardViewBinder {
        return ChargingDashboardViewBinder(commandQueue, chargingQrCodeScanOpener, leafPageOpener)
    }

    /**
     * Lifecycle start re-registers the session listener, subject to the guards in onStarted.
     */
    override fun onStart(owner: LifecycleOwner) {
        onStarted()
    }

    /**
     * Lifecycle stop removes the session listener, so no session polling callbacks reach the item
     * while the screen is stopped.
     */
    override fun onStop(owner: LifecycleOwner) {
        onStopped()
    }

    override fun onVehicleStatusUpdate(vehicleStatus: VehicleStatus) {
        update(vehicleStatus)
    }

    /**
     * The default argument is evaluated on each call, so update() with no argument always uses the
     * car status that carStatusManager holds at that moment. The status is cached before any
     * check, so a later resetUi() can replay it even if this call hides the card.
     */
    private fun update(status: VehicleStatus? = carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus) {
        cachedVehicleStatus = status
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            removeEvent(this)
            return
        }
        // Feature toggle and initialization triggers can arrive before any car status exists, and
        // the card is removed in that case.
        if (status == null) {
            MyStarLogger.w("Hiding item as there feature toggles updated but there is no car status", TAG)
            removeEvent(this)
            return
        }
        if (initializationStatusService.initializationStatusFlow.value.isFullyInitialized().not()
        ) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            removeEvent(this)
            return
        }
        val newState: ChargingDashboardViewState
        // All three conditions must hold. Vehicles that are neither BATTERY nor PLUGIN or HYBRID
        // always get the empty state. For example, a PLUGIN car with the card toggle on and
        // visible properties gets a full state, and the helper's isCharging() then picks the
        // active or the default layout.
        if (shouldShowChargingDashboard(status) && (isPureElectric || isHybrid) && isChargingDashboardFeatureActive) {
            val currentSoc = vehicleBatteryInfoCreator.getCurrentSocValue(status)
            // Charging state comes from the helper, not from the vehicle status passed in. The
            // status only supplies the SOC, range and departure data.
            newState = if (chargingDashboardHelper.isCharging()) {
                getChargingActiveViewState(status, currentSoc)
            } else {
                getChargingDefaultViewState(status, currentSoc)
            }
            viewState.postValue(newState)
            showEvent(this)
            // The flag is set before onStarted() because onStarted() registers the listener only
            // while isItemVisible is true.
            isItemVisible = true
            onStarted()
        } else {
            MyStarLogger.v(
                "Publishing charging dashboard as not visible (EmptyViewState), current state says it is not available",
                TAG
            )
            viewState.postValue(createEmptyState())
            removeEvent(this)
            // onStopped() runs before the flag is cleared, because it removes the listener only
            // while isItemVisible is still true.
            onStopped()
            isItemVisible = false
        }
    }

    /**
     * Called on every visible update and on every lifecycle start. The containsListener check
     * keeps the listener from being added twice. The registration runs inside coroutineScope, not
     * on the caller's stack.
     */
    private fun onStarted() {
        if (isChargingDashboardFeatureActive && isItemVisible) {
            coroutineScope.launch {
                if (!chargingSessionStateHandler.containsListener(this@ChargingDashboardItem)) {
                    chargingSessionStateHandler.addListener(this@ChargingDashboardItem)
                }
            }
        }
    }

    /**
     * The removal runs only when both the card toggle and isItemVisible are true at the time of
     * the call.
     */
    private fun onStopped() {
        if (isChargingDashboardFeatureActive && isItemVisible) {
            coroutineScope.launch {
                chargingSessionStateHandler.removeListener(this@ChargingDashboardItem)
            }
        }
    }

    /**
     * Each of the three ids is enough on its own to make the charging service count as visible.
     */
    private val isMercedesMeChargingServiceVisible: Boolean
        get() = featureVisibilityChecker.isFeatureWithAnyOfServicesVisible(
            683,
            716,
            543
        )

    /**
     * The master toggle for the card. It also gates listener registration in onStarted and
     * onStopped.
     */
    private val isChargingDashboardFeatureActive: Boolean
        get() = featureVisibilityChecker.isFeatureVisible("ris-mystar-home-screen-charging-card")

    /**
     * The card needs the property visibility check from VehiclePropertyUtils over five attributes,
     * and it needs the battery service to be activated. The log prints each property's subclass
     * name, such as NoValue or Invalid, to show which input failed.
     */
    private fun shouldShowChargingDashboard(vehicleStatus: VehicleStatus): Boolean {
        val chargingError = vehicleStatus.zev.chargingError.asVehicleProperty()
        val chargingStatus = vehicleStatus.zev.chargingStatus.asVehicleProperty()
        val hybridWarnings = vehicleStatus.zev.hybridWarnings.asVehicleProperty()
        val maxSoc = vehicleStatus.zev.maxSoc.asVehicleProperty()
        val soc = vehicleStatus.vehicle.soc.asVehicleProperty()
        val isVisibleProperties = VehiclePropertyUtils.getVvrVisibility(
            chargingError,
            chargingStatus,
            hybridWarnings,
            maxSoc,
            soc
        )
        val serviceInfoVisible = serviceIdChecker.isVehicleBatteryActivated()
        val showRow = isVisibleProperties && serviceInfoVisible
        MyStarLogger.v(
            "Should show charging dashboard: $showRow, VVRs: ${
                listOf(
                    chargingError,
                    chargingStatus,
                    hybridWarnings,
                    maxSoc,
                    soc
                ).map { it::class.java.simpleName }
            } , Service: $serviceInfoVisible",
            TAG
        )
        return showRow
    }

    // Maps an attribute to a property: valid values with or without unit, no value, or invalid.
    private inline fun <T, reified U : Enum<*>> VehicleAttribute<T, U>.asVehicleProperty(): VehicleProperty<T, U> {
        // An invalid attribute becomes NoValue when it explicitly has no value, and Invalid
        // otherwise.
        if (!isValid()) {
            return if (isNoValue()) VehicleProperty.NoValue() else VehicleProperty.Invalid()
        }
        val attributeValue = value
        val attributeUnit = unit
        // A unitless type is detected by comparing the reified unit type with NoUnit, so such
        // attributes are valid with a value alone. Every other type needs both a value and a unit.
        // A value without a unit gives Invalid.
        return if (attributeValue != null && U::class == NoUnit::class) {
            VehicleProperty.ValidNoUnit(attributeValue)
        } else if (attributeValue != null && attributeUnit != null) {
            VehicleProperty.ValidWithUnit(attributeValue, attributeUnit)
        } else {
            VehicleProperty.Invalid()
        }
    }

    /**
     * Each input is read into a local first and then passed to the state. The stop-button fields
     * reflect the latest session processing, and onStopChargingClicked calls back into this item.
     */
    private fun getChargingDefaultViewState(
        vehicleStatus: VehicleStatus,
        socValue: Int?
    ): ChargingDashboardViewState.ChargingDefaultViewState {
        // For this state, chargingStart is simply the hybrid flag.
        val chargingStart = isHybrid
        val statusMessage = getChargingText()
        val isWarning = chargingDashboardHelper.isWarning()
        val shouldShowStopButton = isStopChargingButtonVisible
        val isRemoteStopActive = hasRemoteStop()
        val isStopChargeActionProgressing = stopChargingProgressing
        val socWithElectricDistance = vehicleBatteryInfoCreator.getSocWithElectricDistance(vehicleStatus)
        val socBatteryState = getSocBatteryState(socValue)
        val maxSoc = getMaxSoc(vehicleStatus)
        val maxSocWithDistance = getMaxSocWithDistance(vehicleStatus)
        val isChargingViaAppVisible = isChargingButtonVisible
        val isViewOnMapButtonVisible = isViewOnMapButtonVisible
        val isChargingViaAppUnavailable = isChargingViaAppUnavailable
        val configs = createAdditionalConfigs()
        val chargingActivationButtonConfig = getChargingActivationButtonConfig()
        val isCablePlugged = chargingDashboardHelper.isCablePlugged()
        // The error flag is shown only when the charging status is valid and equals FAILURE. An
        // invalid or missing status shows no error.
        val isFailureVisible = vehicleStatus.zev.chargingStatus.getValueIfValid() == ChargingStatus.FAILURE

        return ChargingDashboardViewState.ChargingDefaultViewState(
            chargingStart,
            socValue,
            maxSoc = maxSoc,
            isChargingActive = shouldShowStopButton,
            hasRemoteStop = isRemoteStopActive,
            onStopChargingClicked = { onStopChargingButtonClicked() },
            isChargingStopping = isStopChargeActionProgressing,
            maxSocWithDistanceString = maxSocWithDistance,
            socWithElectricRangeString = socWithElectricDistance,
            statusText = statusMessage,
            isStatusTextWarning = isWarning,
            isChargingError = isFailureVisible,
            socBatteryState = socBatteryState,
            isChargingButtonVisible = isChargingViaAppVisible,
            isSearchOnMapButtonVisible = isViewOnMapButtonVisible,
            isChargingViaAppUnavailable = isChargingViaAppUnavailable,
            isCablePlugged = isCablePlugged,
            additionalConfigs = configs,
            chargingActivationButtonConfig = chargingActivationButtonConfig,
            showChargingViaAppIsUnavailablePopup = { showChargingViaAppIsUnavailablePopup() }
        )
    }

    /**
     * Several errors are summarised as a count only when the state is Multiple and holds more than
     * one error. For example, three errors produce the multiple-errors string formatted with a
     * localized "3". Any other state uses its own text, or an empty string when that is null.
     */
    private fun getChargingText(): String {
        val chargingState = chargingDashboardHelper.getErrorOrChargingState()
        return if (chargingState is ChargingState.ErrorState.Multiple && chargingState.errors.size > 1) {
            context.getString(
                R.string.mycar_leafpage_vehiclebattery_statusline_multiple_charging_errors_text,
                chargingState.errors.size.toLocalizedString()
            )
        } else {
            chargingState.text.orEmpty()
        }
    }

    /**
     * A pending activation takes precedence over a plain activation offer. Only the pending button
     * shows the contract-opening progress. Both dismiss actions share one handler, and null means
     * no activation button.
     */
    private fun getChargingActivationButtonConfig(): ChargingActivationButtonConfig? {
        return when {
            chargingDashboardHelper.isActivationPendingVisible() -> ChargingActivationButtonConfig(
                buttonText = R.string.mystar_charging_dashboard_finalise_contract_button_title,
                isInProgress = openingManageContract,
                onClickAction = {
                    ChargeCardEvent.FinaliseMercedesMeChargeClicked.trackEvent()
                    onContractsClicked()
                },
                onDismissAction = {
                    ChargeCardEvent.DismissMercedesMeChargeClicked.trackEvent()
                    onDismissActivationClicked()
                }
            )

            chargingDashboardHelper.isActivationVisible() -> ChargingActivationButtonConfig(
                buttonText = R.string.mystar_charging_dashboard_activate_service_button_title,
                isInProgress = false,
                onClickAction = {
                    ChargeCardEvent.ActivateMercedesMeChargeClicked.trackEvent()
                    onActivateServiceClicked()
                },
                onDismissAction = {
                    ChargeCardEvent.DismissMercedesMeChargeClicked.trackEvent()
                    onDismissActivationClicked()
                }
            )

            else -> null
        }
    }

    /**
     * The remote stop option needs both the charging point capability found in the session check
     * and the helper's own stop-button check.
     */
    private fun hasRemoteStop(): Boolean = hasChargingPointRemoteStop
            && chargingDashboardHelper.isStopChargingButtonVisible()

    /**
     * Rows are added in this order: transactions, contracts, more details. The contract row hides
     * its divider under the same low-capacity condition that keeps the more-details row out of the
     * list.
     */
    private fun createAdditionalConfigs(): MutableList<AdditionalControlConfig> {
        val list = mutableListOf<AdditionalControlConfig>()
        if (chargingDashboardHelper.isTransactionsVisible()) {
            list.add(createTransactionsAdditionalConfig())
        }
        if (chargingDashboardHelper.isContractVisible()) {
            list.add(
                createContractAdditionalConfig(
                    isInProgress = openingManageContract,
                    hideDivider = specialCarConditionsChecker.isCarWithLowCapacityBattery()
                )
            )
        }
        if (chargingDashboardHelper.isMoreDetailsFeatureActive() &&
            !specialCarConditionsChecker.isCarWithLowCapacityBattery()
        ) {
            // More details are not shown for cars with a low capacity battery.
            list.add(createMoreDetailsAdditionalConfig(true))
        }
        return list
    }

    /**
     * While in progress, the row gets no action and the progress flag is passed on, so repeated
     * taps cannot open the contracts page again.
     */
    private fun createContractAdditionalConfig(
        isInProgress: Boolean,
        hideDivider: Boolean,
    ): AdditionalControlConfig {
        return AdditionalControlConfig(
            context.getString(R.string.mystar_charging_dashboard_contracts_button_title),
            null,
            null,
            false,
            false,
            false,
            hideDivider,
            // If it's already in progress we don't add the On click action
            if (!isInProgress) {
                AdditionalControlConfig.Action.Next {
                    ChargeCardEvent.ContractsClicked.trackEvent()
                    onContractsClicked()
                }
            } else {
                null
            },
            null,
            isInProgress,
            false,
            false,
            transparentBackground = true,
            showRippleEffect = true
        )
    }

    /**
     * The flag is set and the card rebuilt before navigating, so the contract rows show progress
     * right away. The flag stays set until onPause, even when no car is selected and navigation is
     * skipped.
     */
    private fun onContractsClicked() {
        openingManageContract = true
        resetUi()
        val selectedCar = myCarProvider.selectedCar
        if (selectedCar != null) {
            leafPageOpener.openChargingContracts(commandQueue, selectedCar)
        } else {
            MyStarLogger.i("Not able navigate to contracts page. No selected vehicle available")
        }
    }

    /**
     * Leaving the home screen, for example for the contracts page, clears the progress flag.
     * resetUi() rebuilds the rows as clickable again for when the screen returns.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        openingManageContract = false
        resetUi()
    }

    private fun onActivateServiceClicked() {
        val selectedCar = myCarProvider.selectedCar
        if (selectedCar != null) {
            leafPageOpener.openServiceOverview(commandQueue, selectedCar)
        } else {
            MyStarLogger.w("Not able to open service overview, there is no car selected")
        }
    }

    /**
     * The dismissal is stored in the helper before the rebuild, so the next state reads the
     * helper's updated activation visibility.
     */
    private fun onDismissActivationClicked() {
        chargingDashboardHelper.dismissActivation()
        resetUi()
    }

    /**
     * The transactions row always keeps its divider and has no progress state.
     */
    private fun createTransactionsAdditionalConfig() = AdditionalControlConfig(
        context.getString(R.string.mystar_charging_dashboard_transactions_button_title),
        null,
        null,
        false,
        false,
        false,
        false,
        AdditionalControlConfig.Action.Next {
            onTransactionsClicked()
        },
        null,
        false,
        false,
        false,
        transparentBackground = true,
        showRippleEffect = true
    )

    private fun onTransactionsClicked() {
        ChargeCardEvent.TransactionsClicked.trackEvent()
        leafPageOpener.openChargingTransactions(commandQueue)
    }

    private fun getMaxSoc(vehicleStatus: VehicleStatus): Int? =
        vehicleBatteryInfoCreator.getMaxSocValue(vehicleStatus.zev)

    /**
     * Built only while the helper reports charging. Charging power takes the first element of the
     * creator's pair as a nullable String. SOC with distance at departure additionally needs a
     * Star3-or-higher architecture, while the departure content needs only the departure card
     * check.
     */
    private fun getChargingActiveViewState(
        vehicleStatus: VehicleStatus,
        socValue: Int?,
    ): ChargingDashboardViewState.ChargingActiveViewState {
        return ChargingDashboardViewState.ChargingActiveViewState(
            isHybrid = isHybrid,
            statusText = getChargingText(),
            isStatusTextWarning = chargingDashboardHelper.isWarning(),
            showStopCharging = isStopChargingButtonVisible,
            hasRemoteStop = hasRemoteStop(),
            onStopChargingClicked = { onStopChargingButtonClicked() },
            isChargingStopping = stopChargingProgressing,
            endOfCharging = vehicleBatteryInfoCreator.createEndOfChargingDayTimeInfo(vehicleStatus),
            showEndOfCharging = vehicleBatteryInfoCreator.isEndOfChargingViewShown(chargingDashboardHelper.isCharging(), vehicleStatus),
            soc = socValue,
            maxSoc = getMaxSoc(vehicleStatus),
            maxSocWithDistanceString = getMaxSocWithDistance(vehicleStatus),
            socWithElectricRangeString = vehicleBatteryInfoCreator.getSocWithElectricDistance(vehicleStatus),
            chargingPower = vehicleBatteryInfoCreator.createChargingPowerContent(chargingDashboardHelper.isCharging(), false, vehicleStatus).first as String?,
            departureTimeSocWithDistance = if (vehicleBatteryInfoCreator.shouldShowDepartureTimeCard(vehicleStatus) && capabilities.isStar3OrHigherArchitecture) {
                vehicleBatteryInfoCreator.getValueWithDepartTimeSocWithDistance(vehicleStatus)
            } else null,
            departureTimeContent = if (vehicleBatteryInfoCreator.shouldShowDepartureTimeCard(vehicleStatus)) {
                vehicleBatteryInfoCreator.createDepartureTimeContent(vehicleStatus)
            } else null,
            isChargingViaAppUnavailable = isChargingViaAppUnavailable,
            additionalConfigs = createAdditionalConfigs(),
            chargingActivationButtonConfig = getChargingActivationButtonConfig()
        )
    }

    /**
     * When no max SOC is available, a static hybrid max-SOC text is used instead.
     */
    private fun getMaxSocWithDistance(vehicleStatus: VehicleStatus): String? {
        return if (getMaxSoc(vehicleStatus) != null) {
            vehicleBatteryInfoCreator.getMaxSocWithMaxDistance(vehicleStatus)
        } else {
            vehicleBatteryInfoCreator.getStaticHybridMaxSocWithDistance(vehicleStatus)
        }
    }

    private fun getSocBatteryState(socValue: Int?): SocBatteryState {
        return SocBatteryState.getSocBatteryState(socValue)
    }

    /**
     * Only BATTERY counts as pure electric. PLUGIN and HYBRID are grouped below as hybrid.
     */
    private val isPureElectric
        get() = listOf(CapabilityElectricVehicleType.BATTERY)
            .contains(capabilities.electricVehicleType)

    private val isHybrid
        get() = listOf(
            CapabilityElectricVehicleType.PLUGIN,
            CapabilityElectricVehicleType.HYBRID
        )
            .contains(capabilities.electricVehicleType)

    /**
     * When app charging is unavailable, the popup replaces any stop request. Otherwise nothing
     * happens unless a session is cached. The success callback re-evaluates the button from the
     * same session object that was stopped.
     */
    private fun onStopChargingButtonClicked() {
        if (isChargingViaAppUnavailable) {
            showChargingViaAppIsUnavailablePopup()
            return
        }

        coroutineScope.launch {
            chargingSession?.let { session ->
                stopChargingProgressing = true
                chargingSessionStateHandler.stopCharging(session, {
                    updateStopChargingSessionButtonVisibility(session)
                }, {
                    // Any error ends the progress state, and then the error type chooses the
                    // feedback. Throwables that are not listed get no message.
                    stopChargingProgressing = false
                    when (it) {
                        is NoActiveChargingSession -> isStopChargingButtonVisible = false
                        // No toast is shown for an invalid login.
                        is LoginInvalidThrowable -> return@stopCharging
                        is TimeoutException -> {
                            // A timeout with a message shows that message. A timeout without one
                            // falls back to the generic "service not available" string.
                            it.message?.let { errorMessage ->
                                chargingErrorHelper?.showToast(errorMessage)
                            } ?: run {
                                chargingErrorHelper?.showToast(
                                    R.string.mystar_leafpage_zev_mercedesme_charging_error_service_not_available
                                )
                            }
                        }
                        is ChargingApiError -> {
                            chargingErrorHelper?.showPopupError(it)
                        }
                    }
                })
                // Rebuilds the card after stopCharging returns, so the progressing flag set above
                // shows on screen.
                resetUi()
            }
        }
    }

    private fun showChargingViaAppIsUnavailablePopup() {
        chargingErrorHelper?.showChargingViaAppIsUnavailablePopup()
    }

    /**
     * A null session hides the button at once. A non-null session is checked in a coroutine, and
     * that path calls resetUi() again when it finishes. The resetUi() at the end runs right away,
     * before that coroutine has finished.
     */
    fun updateStopChargingSessionButtonVisibility(chargingSession: ChargingSession?) {
        if (chargingSession == null) {
            isStopChargingButtonVisible = false
        } else {
            coroutineScope.launch {
                // if we don't need to check the charging point, show the button based on the session state
                if (!chargingDashboardStopButtonHandler.shouldFetchChargingPoint()) {
                    updateStopButtonState(chargingSession, true)
                    resetUi()
                } else {
                    // Remote stop counts only if a station in the charging point matches the
                    // session's station id and lists RemoteStartStop authentication. A failed
                    // lookup hides the button.
                    chargingSessionStateHandler.getChargingPoint(chargingSession, { chargingPoint ->
                        val hasRemoteStartStopAuth = chargingPoint.stations.any { station ->
                            station.id == chargingSession.stationId &&
                                    station.authenticationTypes.contains(ChargingStationAuthenticationType.RemoteStartStop)
                        }
                        updateStopButtonState(chargingSession, hasRemoteStartStopAuth)
                        resetUi()
                    }, {
                        isStopChargingButtonVisible = false
                        resetUi()
                    })
                }
            }
        }
        resetUi()
    }

    /**
     * Replays the cached status through onVehicleStatusUpdate, and so through update(), so every
     * changed private flag is applied to a newly built view state. Nothing happens until a status
     * has been cached.
     */
    private fun resetUi() {
        cachedVehicleStatus?.let { onVehicleStatusUpdate(it) }
    }
    /**
     * Ended sessions hide the button. STOPPING and PENDING show the button in progress. STARTED
     * and WAITING_FOR_USER show it ready. For example, PENDING gives a visible button with
     * stopChargingProgressing set to true. Any other state only hides the button and leaves the
     * other flags as they were.
     */
    private fun updateStopButtonState(session: ChargingSession, hasRemoteStartStopAuth: Boolean) {
        when (session.state) {
            ChargingSessionState.FAILED,
            ChargingSessionState.COMPLETED,
            ChargingSessionState.STOPPED -> {
                isStopChargingButtonVisible = false
            }

            ChargingSessionState.STOPPING,
            ChargingSessionState.PENDING -> {
                isStopChargingButtonVisible = true
                stopChargingProgressing = true
                hasChargingPointRemoteStop = hasRemoteStartStopAuth
            }

            ChargingSessionState.STARTED,
            ChargingSessionState.WAITING_FOR_USER -> {
                isStopChargingButtonVisible = true
                hasChargingPointRemoteStop = hasRemoteStartStopAuth
                stopChargingProgressing = false
            }

            else -> isStopChargingButtonVisible = false
        }
    }

    /**
     * Any change to a registered key triggers a full rebuild using the latest car status.
     */
    override fun onFeatureChanged(key: String) {
        update()
    }

    companion object {
        /**
         * Log tag used for every logger call in this class except the contract-page message.
         */
        const val TAG = "ChargingDashBoardItem"
    }
}
