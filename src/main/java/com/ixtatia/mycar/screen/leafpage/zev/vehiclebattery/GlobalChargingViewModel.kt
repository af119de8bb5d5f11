/*
 * Drives one charging action button on the vehicle battery page and chooses its label, state and
 * visibility from one of two sources. When the stop charging button manager can manage the
 * vehicle, each vehicle status update evaluates the button through that manager. Otherwise,
 * charging sessions are polled between onResume and onPause and each result sets the button.
 * Whichever config is selected decides what a tap does: the start config opens the QR code scan,
 * and the stop configs either send the manager's command after a confirmation dialog or stop the
 * charging session. Most paths end by replaying the stored vehicle status through the base class
 * so the view reflects the new selection.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.leafpage.charginglimitation.helper.ChargingLimitationHelper
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton.ChargingButtonState
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton.StopChargingButtonManager
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton.StopChargingButtonManagerFactory
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton.StopChargingButtonType
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.LoginInvalidThrowable
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingApiError
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationAuthenticationType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.NoActiveChargingSession
import com.ixtatia.ris.enterprise.shared.extension.areChargingBreaksActive
import com.ixtatia.ris.enterprise.shared.tracking.charging.ChargeStatusTrackingHelper
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.concurrent.TimeoutException
import kotlin.Pair
import kotlinx.coroutines.launch

/**
 * ViewModel for the global charging action button on the vehicle battery leaf page.
 *
 * Builds on the common charging capabilities in [CommonChargingViewModel] and uses
 * [ChargingCompat] for the charging related helpers.
 */
open class GlobalChargingViewModel(
    myCarProvider: MyCarProvider,
    override val viewMapper: VehicleBatteryViewMapper,
    override val chargingCompat: ChargingCompat<Pair<String, String>>,
    private val chargingQrCodeScanOpener: ChargingQrCodeScanOpener,
    featureVisibilityChecker: FeatureVisibilityChecker,
    chargingSessionStateHandler: ChargingSessionStateHandler,
    vehicleInfoChecker: VehicleInfoChecker,
    vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    devicePositionLiveData: DevicePositionLiveData,
    vehicleBatteryInfoCreator: VehicleBatteryInfoCreator,
    chargeStatusTrackingHelper: ChargeStatusTrackingHelper,
    chargingLimitationHelper: ChargingLimitationHelper,
    vehicleBatteryService: VehicleBatteryService,
    stopChargingButtonService: StopChargingButtonService,
    private val commandCapabilityManager: CommandCapabilityManager,
    private val stopChargingButtonType: StopChargingButtonType =
        StopChargingButtonType.fromCapabilities(commandCapabilityManager),
    private val stopChargingButtonManager: StopChargingButtonManager =
        StopChargingButtonManagerFactory.create(
            stopChargingButtonType,
            stopChargingButtonService
        ),
    nacsCache: NacsCache,
    shouldShowNacsAdapter: ShouldShowNacsAdapterInteractor,
    createFastChargingItemInteractor: CreateFastChargingItemInteractor
) :
    CommonChargingViewModel(
        viewMapper,
        featureVisibilityChecker,
        myCarProvider,
        chargingCompat,
        chargingSessionStateHandler,
        vehicleInfoChecker,
        vehicleCapabilitiesProvider,
        devicePositionLiveData,
        vehicleBatteryInfoCreator,
        chargeStatusTrackingHelper,
        chargingLimitationHelper,
        vehicleBatteryService,
        nacsCache,
        shouldShowNacsAdapter,
        createFastChargingItemInteractor
    ) {

    // The configs in this class are matched by equality against the selected config, so a selected
    // config is only recognized when it compares equal to one of these.
    val startChargingButtonConfig =
        ActionButtonConfig(R.string.mystar_charging_start_charging, false, R.drawable.ic_qr_code_white)
    val legacyStopChargingButtonConfig =
        ActionButtonConfig(R.string.mystar_charging_stop_charging)
    val noRemoteChargingButtonConfig =
        ActionButtonConfig(R.string.mystar_charging_no_remote_activation)
    // Var because it is replaced by copies whose text switches between stop charging and unlock
    // cable, while it keeps the remaining fields it was built with.
    var stopChargingOrUnlockCableActionButtonConfig =
        ActionButtonConfig(R.string.mystar_leafpage_zev_unlock_cable_button_title)

    init {
        // The start config is posted as the first selection and a loading indicator is shown until
        // a status update or session fetch decides the button.
        selectedActionbarConfig.postValue(startChargingButtonConfig)
        showLoading()
    }

    // Cached after a station lookup so that later fetches for the same station id can set the
    // button without another lookup.
    private var lastKnownStation: ChargingStationData? = null

    /**
     * Updates the action button state from the vehicle status and the common charging capabilities.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // only update the action button state here if it is already showing as ENABLED
        if (actionButtonState.value == State.ENABLED) {
            // This synchronous set only applies when the button already shows ENABLED, and it uses
            // the selection from before the charging button manager runs. The posted value further
            // down is recomputed after the selection may have changed.
            actionButtonState.value = resolveActionButtonState()
        }
        // The flag tells chargingCompat which of the two sources drives the button, and it is set
        // again on every status update.
        if (stopChargingButtonManager.canManageChargingButtonForVehicle()) {
            chargingCompat.managedByChargingButtonManager = true
            manageChargingButton(status)
        } else {
            chargingCompat.managedByChargingButtonManager = false
        }
        actionButtonState.postValue(resolveActionButtonState())

        // Replays the stored status through the base class so the view model picks up the changed
        // button fields.
        forceRefreshUi()
    }

    // Maps the manager's evaluation onto the button. The running state of the manager's related
    // command is passed in so the manager can take a command that is in flight into account.
    private fun manageChargingButton(vehicleStatus: VehicleStatus) {
        when (
            val state = stopChargingButtonManager.evaluateChargingButtonState(
                vehicleStatus,
                areCommandsRunning(
                    listOf(stopChargingButtonManager.relatedCommand)
                )
            )
        ) {
            is ChargingButtonState.StartCharging -> {
                // Only the start case keeps the cable protection flag from the evaluation, and
                // both other visible cases clear it.
                viewState.value = viewState.value?.copy(chargingCableUnprotected = state.isChargingCableUnprotected)
                actionButtonVisibility.postValue(true)
                selectedActionbarConfig.value = startChargingButtonConfig
            }
            is ChargingButtonState.StopCharging -> {
                // The text is updated before the config is selected, because a copy replaces the
                // field and the previous instance would otherwise stay selected.
                updateActionButtonTextToStopCharging()
                viewState.value = viewState.value?.copy(chargingCableUnprotected = false)
                actionButtonVisibility.postValue(true)
                selectedActionbarConfig.value = stopChargingOrUnlockCableActionButtonConfig
            }
            is ChargingButtonState.UnlockCable -> {
                updateActionButtonTextToUnlockCable()
                viewState.value = viewState.value?.copy(chargingCableUnprotected = false)
                actionButtonVisibility.postValue(true)
                selectedActionbarConfig.value = stopChargingOrUnlockCableActionButtonConfig
            }
            else -> {
                // Any other evaluation hides the button and leaves the current selection
                // unchanged.
                actionButtonVisibility.postValue(false)
            }
        }
    }

    private fun updateActionButtonTextToStopCharging() {
        // Only the first constructor argument changes, so with stop text this config equals
        // ActionButtonConfig(R.string.mystar_charging_stop_charging) and therefore also equals the
        // legacy stop config.
        stopChargingOrUnlockCableActionButtonConfig = stopChargingOrUnlockCableActionButtonConfig.copy(
            R.string.mystar_charging_stop_charging
        )
    }

    private fun updateActionButtonTextToUnlockCable() {
        stopChargingOrUnlockCableActionButtonConfig = stopChargingOrUnlockCableActionButtonConfig.copy(
            R.string.mystar_leafpage_zev_unlock_cable_button_title
        )
    }

    /**
     * Defines configuration for action bar at the bottom.
     */
    override val actionBarConfig: ActionBarConfig
        get() = ActionBarConfig(
            listOf(
                startChargingButtonConfig,
                legacyStopChargingButtonConfig,
                stopChargingOrUnlockCableActionButtonConfig,
                noRemoteChargingButtonConfig
            ),
            ButtonType.SINGLE_TAP_PLUS_SECONDARY_BUTTON
        )

    /**
     * Handles behavior when action bar button is pressed.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        // Branches are matched by config equality, and the no-remote config has no branch here, so
        // tapping it does nothing beyond the base handling.
        super.onActionButtonSelected(config)
        when (config) {
            startChargingButtonConfig -> {
                chargeStatusTrackingHelper.trackChargeStatusStartAndStopClicked(cachedVehicleStatus?.zev, "charge")
                // The tap is tracked before this check, so it is counted even when charging via
                // the app is unavailable.
                if (chargingCompat.isChargingViaAppUnavailable()) {
                    commandQueue.send(Command.PopUp.ChargingViaAppIsUnavailablePopup)
                } else {
                    val startChargingCallback = { openQrCodeScan() }
                    // When charging breaks are active, the scan is deferred until the user gets
                    // through the info popup, which receives the same callback. The condition is
                    // false when the status, its zev part or the timers are null.
                    if (status?.zev?.vehicleChargingBreakClockTimers?.areChargingBreaksActive() == true) {
                        commandQueue.send(Command.PopUp.ChargingBreaksAcInfoPopupCheckbox(startChargingCallback))
                    } else {
                        startChargingCallback.invoke()
                    }
                }
            }
            // Both stop configs share one handler, which decides between the manager path and the
            // session path.
            legacyStopChargingButtonConfig,
            stopChargingOrUnlockCableActionButtonConfig -> {
                stopChargingOrUnlockCable()
            }
        }
    }

    private fun stopChargingOrUnlockCable() {
        // In the managed case the user confirms a dialog first, and the positive button sends the
        // manager's unlock cable command for both the stop and the unlock text.
        if (stopChargingButtonManager.canManageChargingButtonForVehicle()) {
            commandQueue.send(
                Command.PopUp.Info(
                    title = viewMapper.chargingDialogTitle,
                    text = getDialogText(),
                    btnNegativeText = viewMapper.stopChargingDialogCancel,
                    btnPositiveText = viewMapper.stopChargingDialogConfirm,
                    onPositiveDismiss = {
                        stopChargingButtonManager.sendUnlockCableCommand()
                        forceRefreshUi()
                    }
                )
            )
        } else {
            if (chargingCompat.isChargingViaAppUnavailable()) {
                commandQueue.send(Command.PopUp.ChargingViaAppIsUnavailablePopup)
            } else {
                chargeStatusTrackingHelper.trackChargeStatusStartAndStopClicked(
                    cachedVehicleStatus?.zev,
                    "stop_charging"
                )
                // Loading is shown before the asynchronous stop call, and onStopSuccess or
                // onStopError decides the button afterwards.
                showLoading()
                stopChargingSession(
                    ::onStopSuccess,
                    ::onStopError
                )
            }
        }
    }

    private fun getDialogText(): SpannableString {
        // The subtitle follows the selected config's text: with the stop text the config equals
        // this new instance, and any other selection gets the unlock cable subtitle.
        val title =
            if (selectedActionbarConfig.value == ActionButtonConfig(R.string.mystar_charging_stop_charging)) {
                viewMapper.stopChargingDialogSubtitle
            } else {
                viewMapper.unlockCableDialogSubtitle
            }
        val content =
            if (stopChargingButtonType == StopChargingButtonType.CHARGE_CONFIGURE) viewMapper.stopChargingDialogBodyChargeConfigure else viewMapper.stopChargingDialogBodyChargeCoupler
        // Title and body are separated by a blank line, and only the title span from 0 to
        // title.length is bold. For example, a 13 character title makes characters 0 to 12 bold.
        val spannable = SpannableString("$title\n\n$content")
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    companion object {
        /**
         * Log tag for the session fetch and stop callbacks.
         */
        private const val TAG = "GlobalChargingViewModel"
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Polling only runs when the manager cannot handle this vehicle and chargingCompat reports
        // the charging button as visible, so the two sources never drive the button at the same
        // time from here.
        if (!stopChargingButtonManager.canManageChargingButtonForVehicle() &&
            chargingCompat.isChargingButtonVisible()
        ) {
            startPolling(
                ::onFetchSuccess,
                ::onFetchError
            )
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Polling is cancelled before the base pause handling, so no fetch result arrives while
        // the screen is paused.
        cancelPolling()
        super.onPause(owner)
    }

    // Exposes the same scan path as the start button.
    override fun openQrScanFragment() = openQrCodeScan()

    private fun openQrCodeScan() {
        chargingQrCodeScanOpener.openQrCodeScan(
            fromBattery = true
        )
    }

    /**
     * Handles changes in the state of the fetched charging session.
     */
    private fun onFetchSuccess(chargingSession: ChargingSession) {
        // Each successful fetch clears a previous fetch error, which also makes the button visible
        // again, and stores the session before its state is evaluated.
        MyStarLogger.i("onFetchSuccess:$chargingSession", TAG)
        hideChargingStatusError()
        setChargingSessionStatusLine(null)
        setCurrentChargingSession(chargingSession)
        // A session with a null state only gets the refresh at the end and leaves the button as it
        // is.
        chargingSession.state?.let {
            when (it) {
                ChargingSessionState.STARTED,
                ChargingSessionState.WAITING_FOR_USER -> {
                    // The ids are compared as nullable values. If no station is cached and the
                    // session has no station id, both are null, they compare equal and the
                    // fallback stop config is used.
                    if (isSessionForLastKnownStation(chargingSession)) {
                        lastKnownStation?.let { station ->
                            setupButtonWithStationData(station)
                        } ?: fallbackStopButtonConfig()
                    } else {
                        // Shows LOADING while the station is looked up asynchronously.
                        actionButtonState.postValue(State.LOADING)
                        setButtonByStationCapability(chargingSession)
                    }
                }
                ChargingSessionState.STOPPING,
                ChargingSessionState.PENDING -> {
                    actionButtonState.postValue(State.LOADING)
                    // While the session is stopping or pending, the button stays in LOADING and
                    // command state is ignored so it is not overridden.
                    setIgnoreCommandStateForActionButton(true)
                }
                ChargingSessionState.FAILED,
                ChargingSessionState.COMPLETED,
                ChargingSessionState.STOPPED -> {
                    // set start charging button as the selected action button config
                    selectedActionbarConfig.value = startChargingButtonConfig
                    actionButtonState.postValue(resolveActionButtonState())
                    // Command state counts again once the session has ended and the start config
                    // is back.
                    setIgnoreCommandStateForActionButton(false)
                }
                else -> MyStarLogger.d("Unknown charging session state: ${chargingSession.state}. This state is not handled")
            }
        }
        forceRefreshUi()
    }

    // The passed state is ignored, and the state is always recomputed from the selected config, so
    // the base class cannot set a value that disagrees with the selection.
    override fun setActionButtonState(state: State?) {
        val updateState = resolveActionButtonState()
        super.setActionButtonState(updateState)
    }

    private fun setButtonByStationCapability(chargingSession: ChargingSession) {
        // The lookup runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            chargingSessionStateHandler.getChargingPoint(
                chargingSession,
                {
                    val currentStation =
                        it.stations.find { station -> station.id == chargingSession.stationId }
                    if (currentStation != null) {
                        setupButtonWithStationData(currentStation)
                        // The station is cached only when a match is found, and a failed lookup or
                        // a missing match uses the fallback stop config instead.
                        lastKnownStation = currentStation
                    } else {
                        fallbackStopButtonConfig()
                    }
                },
                { fallbackStopButtonConfig() }
            )
            forceRefreshUi()
        }
    }

    fun setupButtonWithStationData(it: ChargingStationData) {
        // The order matters. A visible stop button on a station that supports remote start and
        // stop gets the working stop config. A visible stop button without that support gets the
        // no-remote config, which resolves to DISABLED. Otherwise the button is hidden.
        when {
            (
                chargingCompat.isStopChargingButtonVisible() &&
                    it.authenticationTypes
                        .contains(ChargingStationAuthenticationType.RemoteStartStop)
                ) -> {
                selectedActionbarConfig.value = legacyStopChargingButtonConfig
                actionButtonState.postValue(resolveActionButtonState())
                actionButtonVisibility.postValue(true)
            }
            chargingCompat.isStopChargingButtonVisible() -> {
                selectedActionbarConfig.value = noRemoteChargingButtonConfig
                actionButtonState.postValue(resolveActionButtonState())
                actionButtonVisibility.postValue(true)
            }
            else -> actionButtonVisibility.postValue(false)
        }
    }

    private fun isSessionForLastKnownStation(chargingSession: ChargingSession): Boolean {
        // This is true when both ids are equal, including when both are null.
        return lastKnownStation?.id == chargingSession.stationId
    }

    private fun fallbackStopButtonConfig() {
        // This is used when station data is unavailable: it assumes remote stop and shows the
        // legacy stop config if chargingCompat allows a stop button.
        if (chargingCompat.isStopChargingButtonVisible()) {
            actionButtonVisibility.postValue(true)
            selectedActionbarConfig.value = legacyStopChargingButtonConfig
            actionButtonState.postValue(resolveActionButtonState())
            setIgnoreCommandStateForActionButton(false)
        } else {
            actionButtonVisibility.postValue(false)
        }
    }

    private fun onFetchError(throwable: Throwable) {
        MyStarLogger.e(throwable.toString(), TAG)
        // A missing active session is an expected result and resets the button to start. An
        // invalid login is ignored, a timeout shows a toast with the exception message or the
        // common error text, and all other errors, API errors included, go to
        // showChargingStatusError.
        when (throwable) {
            is NoActiveChargingSession -> {
                selectedActionbarConfig.value = startChargingButtonConfig
                actionButtonState.postValue(resolveActionButtonState())
            }
            is LoginInvalidThrowable -> Unit
            is TimeoutException -> chargingCompat.showToast(throwable.message ?: viewMapper.commonErrorContent)
            is ChargingApiError -> showChargingStatusError(throwable)
            else -> showChargingStatusError(throwable)
        }
    }

    // The branches are checked in order. For the combined stop or unlock config, the state is
    // LOADING while related commands run and ENABLED otherwise, and the no-remote config is always
    // DISABLED. The start config is DISABLED while the vehicle battery service reports charging.
    // Because configs compare by value, a selected legacy stop config also meets the first branch
    // while the combined config carries the stop text.
    private fun resolveActionButtonState() = when {
        selectedActionbarConfig.value == stopChargingOrUnlockCableActionButtonConfig ->
            if (areCommandsRunning(relatedCommands)) State.LOADING else State.ENABLED
        selectedActionbarConfig.value == noRemoteChargingButtonConfig -> State.DISABLED
        (
            vehicleBatteryService.isCharging() &&
                selectedActionbarConfig.value == startChargingButtonConfig
            ) -> {
            State.DISABLED
        }
        else -> State.ENABLED
    }

    private fun onStopSuccess(chargingSession: ChargingSession) {
        MyStarLogger.i("onStopSuccess:$chargingSession", TAG)
        setCurrentChargingSession(chargingSession)
        when (chargingSession.state) {
            // STOPPING keeps loading and ignores command state, while COMPLETED and STOPPED
            // restore the start button. Any other state changes nothing here.
            ChargingSessionState.STOPPING -> {
                setIgnoreCommandStateForActionButton(true)
                showLoading()
            }
            ChargingSessionState.COMPLETED,
            ChargingSessionState.STOPPED -> {
                selectedActionbarConfig.value = startChargingButtonConfig
                actionButtonState.value = resolveActionButtonState()
            }
            else -> Unit
        }
        // Clearing the error also makes the button visible again, and it replays the status.
        hideChargingStatusError()
    }

    private fun onStopError(throwable: Throwable) {
        MyStarLogger.i(throwable.toString(), TAG)
        // Only errors not covered by the branches above restore the legacy stop config. Timeouts
        // show a toast and API errors show a popup, and both leave the selection as it is.
        when (throwable) {
            is LoginInvalidThrowable -> Unit
            is TimeoutException -> chargingCompat.showToast(throwable.message ?: viewMapper.commonErrorContent)
            is ChargingApiError -> chargingCompat.showPopupError(throwable)
            else -> {
                selectedActionbarConfig.value = legacyStopChargingButtonConfig
                actionButtonState.value = resolveActionButtonState()
            }
        }
    }

    private fun forceRefreshUi() {
        // Does nothing while no status has been received, because status is null then.
        this.status?.let { super.onVehicleStatusUpdate(it) }
    }

    private fun showChargingStatusError(error: Throwable) {
        // Internal server errors return here without hiding the button or setting an error text.
        if (error is ChargingApiError.InternalServerError) return
        actionButtonVisibility.postValue(false)
        // The mapped error message is written into the view state, and the button is hidden while
        // the error shows.
        viewState.value = viewState.value?.copy(chargingFetchError = chargingCompat.getErrorMessage(error))
        forceRefreshUi()
    }

    private fun hideChargingStatusError() {
        // The counterpart of showChargingStatusError: it shows the button again and clears the
        // error text.
        actionButtonVisibility.postValue(true)
        viewState.value = viewState.value?.copy(chargingFetchError = null)
        forceRefreshUi()
    }
}
