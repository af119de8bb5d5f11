package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.leafpage.charginglimitation.helper.ChargingLimitationHelper
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.ChargingStationFinder
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateListener
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingApiError
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.shared.tracking.charging.ChargeStatusTrackingHelper
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch

/**
 * Common ChargingViewModel handling charging session polling and vehicle status updates
 */
abstract class CommonChargingViewModel constructor(
    override val viewMapper: VehicleBatteryViewMapper,
    featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider,
    override val chargingCompat: ChargingCompat<Pair<String, String>>,
    protected val chargingSessionStateHandler: ChargingSessionStateHandler,
    vehicleInfoChecker: VehicleInfoChecker,
    vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    devicePositionLiveData: DevicePositionLiveData,
    vehicleBatteryInfoCreator: VehicleBatteryInfoCreator,
    chargeStatusTrackingHelper: ChargeStatusTrackingHelper,
    chargingLimitationHelper: ChargingLimitationHelper,
    vehicleBatteryService: VehicleBatteryService,
    nacsCache: NacsCache,
    shouldShowNacsAdapter: ShouldShowNacsAdapterInteractor,
    createFastChargingItemInteractor: CreateFastChargingItemInteractor
) : VehicleBatteryViewModel(
    myCarProvider,
    viewMapper,
    chargingCompat,
    featureVisibilityChecker,
    vehicleInfoChecker,
    vehicleCapabilitiesProvider,
    devicePositionLiveData,
    vehicleBatteryInfoCreator,
    chargeStatusTrackingHelper,
    chargingLimitationHelper,
    vehicleBatteryService,
    shouldShowNacsAdapter = shouldShowNacsAdapter,
    nacsCache = nacsCache,
    createFastChargingItemInteractor = createFastChargingItemInteractor
),
    ChargingSessionStateListener {

    /**
     * Holds the last status received; it is null until the first update arrives.
     */
    var status: VehicleStatus? = null
    /**
     * Must be set before stopChargingSession; while it is null, a stop request is skipped without
     * any callback.
     */
    var currentChargingSession: ChargingSession? = null

    /**
     * Hold the callbacks from the first startPolling call since the last cancelPolling. They are
     * cleared on cancel, so no stale callback runs after polling ends.
     */
    private var tmpSessionListener: ((ChargingSession) -> Unit)? = null
    private var tmpSessionErrorListener: ((Throwable) -> Unit)? = null

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        //Save the status for later
        this.status = status

        // When the charging button is visible, the global action bar is hidden and the action
        // button visibility is left untouched. Otherwise the action button is hidden.
        if (chargingCompat.isChargingButtonVisible()) {
            chargingCompat.hideGlobalActionBar()
            return
        }

        actionButtonVisibility.postValue(false)
    }

    fun startPolling(
        onSuccess: (ChargingSession) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // While already registered, new callbacks are ignored and the earlier ones stay in effect.
        if (!chargingSessionStateHandler.containsListener(this)) {
            // Registration and callback assignment run later in viewModelScope, so
            // containsListener may still be false right after this returns.
            viewModelScope.launch {
                // set before adding: for the first listener addListener keeps collecting and does not return
                tmpSessionListener = onSuccess
                tmpSessionErrorListener = onError
                chargingSessionStateHandler.addListener(this@CommonChargingViewModel)
            }
        }
    }

    fun cancelPolling() {
        // Does nothing when not registered, so it can be called repeatedly or without
        // startPolling.
        if (chargingSessionStateHandler.containsListener(this)) {
            chargingSessionStateHandler.removeListener(this)
            tmpSessionListener = null
            tmpSessionErrorListener = null
        }
    }

    /**
     * Trigger a stop request for the current [ChargingSession] and await the result.
     * @param onSuccess triggered if the stop request was successfully sent
     * @param onError triggered if the stop request could not be sent.
     */
    fun stopChargingSession(onSuccess: (ChargingSession) -> Unit, onError: (Throwable) -> Unit) {
        currentChargingSession?.let { session ->
            viewModelScope.launch {
                // onSuccess and onError report the request result. A thrown exception is
                // passed to onError as well.
                try {
                    chargingSessionStateHandler.stopCharging(session, onSuccess, onError)
                } catch (e: Exception) {
                    // Exceptions without a message are not logged at all.
                    e.message?.let { message -> MyStarLogger.e("Stop-Request failed: $message", javaClass.simpleName) }
                    onError(e)
                }
            }
        }
    }

    /**
     * Looks the charge point up by its EVSE id and starts the charging session there; the session's state then
     * comes with the polling. An id that no charge point (or not the given station) has is shown as the charging
     * status error.
     */
    override fun startChargingSession(poolId: String?, stationId: String?, cpoEvseId: String) {
        viewModelScope.launch {
            ChargingStationFinder().fetch(cpoEvseId) { found ->
                val evse = found?.second?.takeIf { stationId == null || it.stationId == stationId }
                if (found == null || evse == null) {
                    setChargingSessionStatusLine(chargingCompat.getErrorMessage(ChargingApiError.ResourceNotFound()))
                    return@fetch
                }
                showLoading()
                viewModelScope.launch {
                    chargingSessionStateHandler.startChargingRequestForEvse(
                        evse,
                        poolId ?: found.first.identifier,
                        found.first.contentProviderType
                    )
                }
            }
        }
    }

    /**
     * Updates the UI and let the Action-Button "show" loading.
     */
    fun showLoading() {
        actionButtonState.value = State.LOADING
    }

    // region Charging State Listener
    override fun onSessionUpdate(chargingSession: ChargingSession) {
        // Updates arriving after cancelPolling meet null callbacks and are dropped.
        tmpSessionListener?.invoke(chargingSession)
    }

    override fun onStartPollingError(throwable: Throwable) {
        tmpSessionErrorListener?.invoke(throwable)
    }
    // endregion
}
