/*
 * Keeps two state flows up to date: the current vehicle's status and a simplified socket
 * connection state. Vehicle info changes, connection changes and socket-pushed statuses all end in
 * onVehicleStatusUpdate. Info and connection changes reload the cached status for the current
 * vehicle. A pushed status is emitted directly only when its finOrVin matches the current vehicle
 * info. The status observer is registered on Connected and disposed on Closed or Disconnected.
 */
package com.ixtatia.mycar.carstatus.domain.socket

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle

import com.ixtatia.mbmobilesdk.network.socket.SocketService
import com.ixtatia.mbmobilesdk.network.socket.connection.ConnectionState
import com.ixtatia.mbmobilesdk.network.socket.message.MessageObserver
import com.ixtatia.mbmobilesdk.network.socket.message.Observables
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.VehicleObserver
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The defaults create fresh flows, a Default-dispatcher scope and the process lifecycle; passing
 * other values replaces them.
 */
class MyStarSocketConnection(
    private val vehicleInfoManager: VehicleInfoManager,
    private val socketService: SocketService,
    private val vehicleRepo: VehicleRepo,
    private val mutableVehicleStatusFlow: MutableStateFlow<VehicleStatus?> = MutableStateFlow(null),
    private val mutableSocketStateFlow: MutableStateFlow<SocketState?> = MutableStateFlow(null),
    private val vehicleStatusLogger: VehicleStatusLogger = VehicleStatusLogger(),
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    private val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle,
) : SocketConnectionService {

    override val vehicleStatusFlow: StateFlow<VehicleStatus?> = mutableVehicleStatusFlow
    override val socketStateFlow: StateFlow<SocketState?> = mutableSocketStateFlow

    /**
     * Assigned only on Connected and kept so that Closed or Disconnected can dispose the same
     * observer; while null, dispose is skipped.
     */
    private var observables: Observables? = null

    /**
     * Each callback launches on scope because onVehicleStatusUpdate suspends.
     */
    private val vehicleStatusObserver =
        VehicleObserver.VehicleStatus { vehicleStatus: VehicleStatus ->
            scope.launch {
                MyStarLogger.v(
                    "Vehicle status triggered by VehicleObserver",
                    TAG,
                )
                // A push for vehicle A while the current info is vehicle B reloads B's cached
                // status instead. If the info is null, the null branch runs and null is emitted.
                if (vehicleInfoManager.vehicleInfoFlow.value?.finOrVin != vehicleStatus.finOrVin) {
                    onVehicleInfoUpdate(vehicleInfoManager.vehicleInfoFlow.value)
                } else {
                    onVehicleStatusUpdate(vehicleStatus)
                }
            }
        }

    companion object {
        private const val TAG: String = "MyStarSocketConnection"
    }

    /**
     * The vehicle-info and connection collectors run only while the process is RESUMED. The
     * one-shot load on scope ignores the lifecycle, so a first status is loaded even before
     * resume. collectLatest cancels an unfinished cache load when newer info arrives.
     */
    init {
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                vehicleInfoManager.vehicleInfoFlow.collectLatest { vehicleInfo ->
                    onVehicleInfoUpdate(vehicleInfo)
                }
            }
        }
        collectConnectionState()
        scope.launch {
            onVehicleInfoUpdate(vehicleInfoManager.vehicleInfoFlow.filterNotNull().first())
        }
    }

    /**
     * repeatOnLifecycle cancels this collection when the process leaves RESUMED and starts it
     * again on return, so connection changes are only handled while resumed.
     */
    private fun collectConnectionState() {
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                socketService.connectionState().collectLatest { connectionState ->
                    connectionStateChanged(connectionState)
                }
            }
        }
    }

    /**
     * A null status is emitted for null info. Otherwise the cache result is emitted as is, which
     * is also null when nothing is cached for that finOrVin.
     */
    private suspend fun onVehicleInfoUpdate(newVehicleInfo: VehicleInfo?) {
        if (newVehicleInfo == null) {
            MyStarLogger.i(
                "Invalidating vehicle status as there is no vehicle info available." +
                    " User mostly likely logged out either manually or automatically",
                TAG,
            )
            onVehicleStatusUpdate(null)
            return
        }
        onVehicleStatusUpdate(
            loadVehicleStatusFromCache(newVehicleInfo),
        )
    }

    private suspend fun loadVehicleStatusFromCache(newVehicleInfo: VehicleInfo): VehicleStatus? {
        return vehicleRepo.loadCachedVehicleState(newVehicleInfo.finOrVin)
    }

    /**
     * Observer registration runs synchronously on the calling thread. Connecting and
     * ConnectionLost leave the current registration untouched.
     */
    private fun connectionStateChanged(
        connectionState: ConnectionState,
    ) {
        MyStarLogger.d("""connectionStateChanged $connectionState""", TAG)
        when (connectionState) {
            is ConnectionState.Connected -> {
                observables = connectionState.observables
                    .observe(vehicleStatusObserver)
            }
            is ConnectionState.Closed, is ConnectionState.Disconnected -> {
                observables?.dispose(vehicleStatusObserver)
            }
            else -> Unit
        }

        // The status is resynced from the cache before the new socket state is published.
        scope.launch {
            val sockState = map(connectionState)
            MyStarLogger.v("Emitting socket connection state changed $sockState", TAG)
            MyStarLogger.i(
                "Emitting vehicle info from cache to make sure vehicle status from SDK is synchronised with ours",
                TAG,
            )
            onVehicleInfoUpdate(
                vehicleInfoManager.vehicleInfoFlow.value,
            )
            emitSockState(sockState)
        }
    }

    private suspend fun emitSockState(value: SocketState) {
        // StateFlow conflates values, so emitting a value equal to the current one does not reach
        // collectors again.
        mutableSocketStateFlow.emit(value)
    }

    private suspend fun onVehicleStatusUpdate(vehicleStatus: VehicleStatus?) {
        if (isInitialVehicleStatusValue(vehicleStatus)) {
            // Just make sure when we receive empty initial state from sock we set the initial state as null
            MyStarLogger.w("Emitting null as initial vehicle status is dispatched", TAG)
            mutableVehicleStatusFlow.emit(null)
            return
        }

        MyStarLogger.v("On vehicle status update $vehicleStatus", TAG)
        // Skipped for initial-state values, so the logger only sees real statuses and null.
        vehicleStatusLogger.onVehicleStatusChange(vehicleStatus)
        mutableVehicleStatusFlow.emit(vehicleStatus)
    }

    /**
     * Returns false for null, so null takes the normal path and is passed to vehicleStatusLogger.
     */
    private fun isInitialVehicleStatusValue(vehicleStatus: VehicleStatus?) =
        vehicleStatus != null && vehicleStatus == VehicleStatus.initialState(vehicleStatus.finOrVin)

    /**
     * There is no else branch, so this when expression compiles only while these five cases cover
     * every ConnectionState; any new subtype needs a branch here.
     */
    private fun map(connectionState: ConnectionState): SocketState {
        return when (connectionState) {
            is ConnectionState.Connected -> SocketState.CONNECTED
            is ConnectionState.Connecting -> SocketState.CONNECTING
            is ConnectionState.ConnectionLost -> SocketState.LOST
            is ConnectionState.Disconnected -> SocketState.DISCONNECTED
            is ConnectionState.Closed -> SocketState.CLOSED
        }
    }

    /**
     * The reified T gives the class object the SDK keys observers by; here T is inferred from
     * vehicleStatusObserver's type. The receiver is returned, so observables holds that same
     * instance.
     */
    inline fun <reified T> Observables.observe(observer: MessageObserver<T>): Observables {
        observe(T::class.java, observer)
        return this
    }

    /**
     * Uses the same reified key as observe, so disposal matches the registration made on
     * Connected.
     */
    inline fun <reified T> Observables.dispose(observer: MessageObserver<T>): Observables {
        dispose(T::class.java, observer)
        return this
    }
}
