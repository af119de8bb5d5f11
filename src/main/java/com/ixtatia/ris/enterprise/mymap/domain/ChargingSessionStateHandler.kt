package com.ixtatia.ris.enterprise.mymap.domain

import android.os.Handler
import android.os.Looper
import android.util.ArraySet
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.helper.ChargingDataHelper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.helper.carinfo.VehicleUpdateObserver
import com.ixtatia.ris.enterprise.shared.tracking.map.ChargingEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * This class hold/manage current ChargingSessionStateListeners
 * and start polling for charging session
 *
 * it will delegate latest session response to those registered listeners
 * it will also poll new response every x secs
 */
class ChargingSessionStateHandler(
    private val chargingApi: ChargingApi,
    private val chargingDataHelper: ChargingDataHelper,
    private val carStatusManager: CarStatusManager,
    private val vehicleInfoManager: VehicleInfoManager,
) : VehicleUpdateObserver {

    private val tag = javaClass.simpleName

    /**
     * live event for observing charging point id and error during start up/tear down of charging session
     */
    val onStartOrStopErrorEvent = MutableLiveEvent<Pair<String, Throwable>>()

    /**
     * live event for observing charging point id during the charging session starts
     */
    val onStartSuccessEvent = MutableLiveEvent<String>()

    /**
     * live data for observing change in charging session state
     */
    val userGuideSnackBarBySessionStateEvent = MutableLiveData<ChargingSessionState>()

    private var pollJob: Job? = null

    private var statusScope: CoroutineScope? = null

    internal val sessionListener = ArraySet<ChargingSessionStateListener>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    internal var recentSessionResponse: SessionResponse? = null

    // whether a start/stop charging request was made
    private var pollByStartStop = false

    // whether the vehicle status reports that the vehicle is charging
    private var pollByVehicleStatus = false

    // process for start charging request
    private var currentChargingSessionStarter: ChargingSessionStarter? = null

    companion object {
        private const val POLL_INTERVAL = 15 * 1000L
        private const val MOCK_DELAY = 500L
    }

    /**
     * create an instance of ChargingSessionStarter and start a charging request
     *
     * @param evseData the evse station data
     * @param chargingPointId charging point id
     * @param providerType charging station provider type
     */
    suspend fun startChargingRequestForEvse(
        evseData: ChargingEvseData,
        chargingPointId: String,
        providerType: ContentProviderType?,
    ) {
        ChargingEvent.StartChargingButtonTapped.trackEvent()
        val chargingSessionStarter =
            ChargingSessionStarter.newInstance(evseData, chargingPointId, chargingApi, providerType)
        chargingSessionStarter.startChargingRequest(onError = { id, e ->
            onStartOrStopErrorEvent.sendEvent(Pair(id, e))
        }, onSuccess = {
            resetPollingJob()
        })
        // Stored so onFetchSuccess can report whether this start request succeeded or failed.
        currentChargingSessionStarter = chargingSessionStarter
        // Set after the request call returns. It lets the loop fetch even without a cached
        // successful session.
        pollByStartStop = true
        MyStarLogger.i("startChargingRequestForEvse", tag)
    }

    /**
     *  get charging point details
     */
    suspend fun getChargingPoint(
        session: ChargingSession,
        onSuccess: (ChargingPoint) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        if (!chargingDataHelper.imcse()) {
            withContext(Dispatchers.IO) {
                chargingApi.fetchChargingPoiDetails(session.providerType, session.poolId) { result ->
                    when (result) {
                        is MBResult.Error -> onError(result.exception)
                        is MBResult.Success -> onSuccess(result.data)
                    }
                }
            }
        } else {
            // If no mock charging point is available, neither callback is called.
            delay(MOCK_DELAY)
            chargingDataHelper.gmcp()?.let { onSuccess(it) }
        }
    }

    /**
     * api call to stop the current charging session
     *
     * @param session the session to be stopped
     * @param onSuccess callback function called when charging successfully stops
     * @param onError callback function called when encountered error stopping charging session
     */
    suspend fun stopCharging(
        session: ChargingSession,
        onSuccess: (ChargingSession) -> Unit,
        onError: (Throwable) -> Unit,
    ) = withContext(Dispatchers.IO) {
        ChargingEvent.StopChargingButtonTapped.trackEvent()
        chargingApi.stopChargingSession(session, onSuccess = {
            resetPollingJob()
            onSuccess(it)
        }, onError = onError)
        pollByStartStop = true
        MyStarLogger.i("stopCharging", tag)
    }

    private suspend fun startPollingForChargingSession() = withContext(Dispatchers.IO) {
        statusScope?.cancel()
        val scope = CoroutineScope(Dispatchers.IO).also { statusScope = it }
        combine(vehicleInfoManager.vehiclesFlow, vehicleInfoManager.vehicleInfoFlow) { vehicles, vehicleInfo ->
            if (vehicles != null) {
                // While the vehicle list is still in its initial state, an empty list or missing
                // info does not stop polling.
                if ((vehicles.allVehicles().size == 0 || vehicleInfo == null) && !vehicles.isInitial) {
                    // no vehicle info or no currently selected vehicle
                    onVehicleNotSelected()
                }
            }
        }.stateIn(scope).launchIn(scope)

        carStatusManager.carStatusFlow.map { it?.vehicleStatus?.vehicleStatus }
            .stateIn(scope).onEach {
                it?.let {
                    onVehicleStatusUpdate(it)
                }
            }.launchIn(scope)

        // The current status is applied directly so pollByVehicleStatus is set before the first
        // polling decision, rather than waiting for the flow collector.
        val vehicleStatus = carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus
        vehicleStatus?.let {
            onVehicleStatusUpdate(it)
        }
        // If a loop is already running, it is kept rather than restarted.
        if (pollJob == null) {
            resetPollingJob()
        }
    }

    /**
     * Cancelling first keeps a single polling loop alive. Because the new job fetches at once,
     * callers use this to refresh now instead of waiting up to one interval.
     */
    private fun resetPollingJob() {
        pollJob?.cancel()
        pollJob = createPollingJob()
    }

    /**
     * add listener to be notified of current charging session state changes
     *
     * @param listener listener to be added
     */
    suspend fun addListener(listener: ChargingSessionStateListener) {
        sessionListener.add(listener)
        // The first listener also starts collecting vehicle and car status flows. Later listeners
        // only restart the loop, which triggers an immediate fetch.
        if (sessionListener.size == 1) { // only start polling if it's the first listener
            startPollingForChargingSession()
        } else {
            resetPollingJob()
        }
        // deliver the latest session response to the listener
        mainHandler.post {
            recentSessionResponse?.apply {
                when (this) {
                    is SessionResponse.SuccessResponse -> {
                        listener.onSessionUpdate(session)
                    }

                    is SessionResponse.ErrorResponse -> {
                        listener.onStartPollingError(error)
                    }
                }
            }
        }
    }

    /**
     * check whether the charging session state listener is in our list
     *
     * @param listener listener to be checked
     * @return true or false
     */
    fun containsListener(listener: ChargingSessionStateListener): Boolean {
        return sessionListener.contains(listener)
    }

    /**
     * remove current listener and stop polling if listener list is empty
     *
     * @param listener listener to be removed
     */
    @Synchronized
    fun removeListener(listener: ChargingSessionStateListener) {
        sessionListener.remove(listener)
        // Once the last listener is gone, the cached response and pending starter are cleared, so
        // a later listener never receives a stale session.
        if (sessionListener.size == 0) {
            cancelPolling()
        }
    }

    private suspend fun fetchChargingSession() {
        MyStarLogger.i("fetchChargingSession", tag)
        if (!chargingDataHelper.imcse()) {
            chargingApi.fetchChargingSession(::onFetchSuccess, onError = { error ->
                MyStarLogger.w(error.message.toString(), tag)
                recentSessionResponse = SessionResponse.ErrorResponse(error)
                sessionListener.forEach { listener ->
                    listener.onStartPollingError(error)
                }
            })
        } else {
            delay(MOCK_DELAY)
            chargingDataHelper.gmcs()?.let {
                // Mock results are delivered on the main thread.
                withContext(Dispatchers.Main){
                    onFetchSuccess(it)
                }
            }
        }
    }

    private fun cancelPolling() {
        statusScope?.cancel()
        statusScope = null
        recentSessionResponse = null
        currentChargingSessionStarter = null
        stopPollingJob()
    }

    internal fun onFetchSuccess(chargingSession: ChargingSession) {
        MyStarLogger.i("onChargingSessionSuccess:$chargingSession", tag)
        // The response is cached before listeners are notified, so a listener added afterwards
        // receives the same session.
        recentSessionResponse = SessionResponse.SuccessResponse(chargingSession)
        sessionListener.forEach { it.onSessionUpdate(chargingSession) }
        // if this session is for starting a charging
        // and the current session state is STARTED or WAITING_FOR_USER
        // we call back `onStartSuccessEvent` to notify observer
        postSessionStateChange(chargingSession.state)
        // The starter is cleared after STARTED, WAITING_FOR_USER or FAILED, so the start outcome
        // is reported once. Any other state keeps it for the next poll.
        currentChargingSessionStarter?.apply {
            when (chargingSession.state) {
                ChargingSessionState.STARTED, ChargingSessionState.WAITING_FOR_USER -> {
                    onStartSuccessEvent.sendEvent(chargingPointId)
                    currentChargingSessionStarter = null
                }

                ChargingSessionState.FAILED -> {
                    onStartOrStopErrorEvent.sendEvent(Pair(chargingPointId, IllegalStateException()))
                    currentChargingSessionStarter = null
                }

                else -> {
                    // we don't need to do anything for other charging session state
                }
            }
        }
    }

    private fun postSessionStateChange(state: ChargingSessionState?) {
        // Repeated polls with an unchanged state do not re-post the snackbar state. The comparison
        // uses the value already applied, not a post still pending.
        if (userGuideSnackBarBySessionStateEvent.value != state) {
            userGuideSnackBarBySessionStateEvent.postValue(state)
        }
    }

    /**
     * The first fetch runs right away. After that, each pass waits POLL_INTERVAL (15 * 1000 =
     * 15000 ms) and fetches only if the vehicle reports charging or the last fetch succeeded;
     * otherwise it fetches only once a start or stop request has been made.
     */
    private fun createPollingJob(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            fetchChargingSession()
            while (true) {
                delay(POLL_INTERVAL)
                if (pollByVehicleStatus || recentSessionResponse is SessionResponse.SuccessResponse) {
                    try {
                        MyStarLogger.i("poll charging session", tag)
                        fetchChargingSession()
                    } catch (toe: TimeoutException) {
                        MyStarLogger.w("Task is timeout: ${toe.message}", tag)
                    } catch (t: Throwable) {
                        MyStarLogger.w("fetchChargingSession ${t.message}", tag)
                    }
                } else {
                    // In this branch the fetch runs on the main thread.
                    withContext(Dispatchers.Main){
                        if (pollByStartStop) {
                            fetchChargingSession()
                        }
                    }
                }
            }
        }
    }

    @Synchronized
    private fun stopPollingJob() {
        MyStarLogger.i("stop Polling Job", tag)
        pollJob?.cancel()
        pollJob = null
        // Clearing these means a new loop starts from the initial fetch, with no cached session or
        // charging flag.
        recentSessionResponse = null
        pollByVehicleStatus = false
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        with(status) {
            // An invalid charging status always counts as not charging, whatever its value.
            val charging = zev.chargingStatus.isValid && when (zev.chargingStatus.value) {
                ChargingStatus.CHARGING, ChargingStatus.SLOW, ChargingStatus.FAST,
                ChargingStatus.CHARGE_BREAK, ChargingStatus.SLOW_CHARGING_AFTER_REACHING_TRIP_TARGET,
                ChargingStatus.CHARGING_AFTER_REACHING_TRIP_TARGET, ChargingStatus.FAST_CHARGING_AFTER_REACHING_TRIP_TARGET -> true

                else -> false
            }
            pollByVehicleStatus = charging
        }
    }

    override fun onVehicleChanged() {
        // No implementation needed
    }

    override fun onVehicleNotSelected() {
        // Polling stops here while the listeners stay registered. Adding another listener restarts
        // it.
        stopPollingJob()
    }
}
