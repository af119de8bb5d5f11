package com.ixtatia.companion.api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixtatia.companion.api.authentication.AuthenticationListener
import com.ixtatia.companion.api.connection.ConnectionStatus
import com.ixtatia.companion.api.connection.ConnectionStatusListener
import com.ixtatia.companion.api.ignition.IgnitionListener
import com.ixtatia.companion.api.navigation.NavigationStateUpdateListener
import com.ixtatia.companion.api.navigation.model.CarLocationResponse
import com.ixtatia.companion.api.navigation.model.Coordinates
import com.ixtatia.companion.api.vehicledata.VehicleDataListener
import com.ixtatia.companion.bluetooth.framework.IHuStatusChangeListener
import com.ixtatia.companion.bluetooth.framework.LibFramework
import com.ixtatia.companion.bluetooth.framework.MbConnectionManager
import com.ixtatia.companion.bluetooth.models.Poi
import com.ixtatia.companion.bluetooth.models.VehicleModel
import java.io.IOException

/**
 * The companion library's entry point: the Bluetooth link to the car's head unit, run by the in-tree
 * [MbConnectionManager] and [LibFramework]. [init] sets the library up; the listeners hear of the link's state, the
 * pairing, the ignition, navigation updates and changed vehicle data.
 */
object CompanionManager {

    @Volatile
    var initialized: Boolean = false
        private set

    private var config: CompanionConfig? = null
    private var connectionStatusListener: ConnectionStatusListener? = null
    private var vehicleDataListener: VehicleDataListener? = null
    private var ignitionListener: IgnitionListener? = null

    var navigationStateUpdateListener: NavigationStateUpdateListener? = null
        private set

    private val connectionManager: MbConnectionManager get() = MbConnectionManager.getInstance()

    private val headUnitStatusListener = object : IHuStatusChangeListener {
        override fun onHuConnected(vehicle: VehicleModel?, isConnected: Boolean, isFirstAuthentication: Boolean) {
            connectionStatusListener?.onChange(if (isConnected) ConnectionStatus.CONNECTED else ConnectionStatus.DISCONNECTED)
        }

        override fun onHuDisconnected() {
            connectionStatusListener?.onChange(ConnectionStatus.DISCONNECTED)
        }

        override fun onHuSppFull() = Unit

        override fun onHuDataChanged(message: String) {
            vehicleDataListener?.onVehicleDataChanged(message)
            // The paired car's VIN has come (asked for once paired): the link is connected with its car now.
            if ("VIN_INFO" in message) connectionStatusListener?.onChange(getConnectionStatus())
        }
    }

    private val eventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                MbConnectionManager.INTENT_ACTION_CAR_IGN_STATUS ->
                    intent.getStringExtra(MbConnectionManager.INTENT_EXTRA_CAR_IGN_STATUS)
                        ?.let { ignitionListener?.onIgnitionStateChanged(it) }
                MbConnectionManager.INTENT_ACTION_EVENT_UPDATE_NAVIGATION ->
                    intent.getStringExtra(MbConnectionManager.INTENT_EXTRA_EVENT_UPDATE_NAVIGATION)
                        ?.let { navigationStateUpdateListener?.onNavigationStateUpdate(it) }
            }
        }
    }

    /**
     * Sets the library up for [config]'s application and market; a second call only takes the new settings.
     */
    fun init(config: CompanionConfig): CompanionManager {
        val context = config.applicationContextProvider.context
        this.config = config
        LibFramework.setAppName(config.applicationName)
        LibFramework.initBluetoothConnectionLib(context, config.market.libraryMarket)
        connectionManager.setEscapeSpecialCharactersEnabled(config.escapeSpecialCharacters)
        connectionManager.setHuStatusChangeListener(headUnitStatusListener)
        if (!initialized) {
            LocalBroadcastManager.getInstance(context).registerReceiver(
                eventReceiver,
                IntentFilter().apply {
                    addAction(MbConnectionManager.INTENT_ACTION_CAR_IGN_STATUS)
                    addAction(MbConnectionManager.INTENT_ACTION_EVENT_UPDATE_NAVIGATION)
                },
            )
        }
        initialized = true
        log("initialised for ${config.applicationName} (${config.market})")
        return this
    }

    /**
     * Starts connecting to the head unit the phone's headset profile is connected to; [listener], when given,
     * hears of the link's state from now on.
     */
    fun connect(listener: ConnectionStatusListener?) {
        listener?.let { setConnectionStatusListener(it) }
        log("connect")
        connectionManager.startHeadUnitConnection()
        connectionStatusListener?.onChange(getConnectionStatus())
    }

    fun disconnect() {
        log("disconnect")
        connectionManager.disconnect()
        connectionStatusListener?.onChange(ConnectionStatus.DISCONNECTED)
    }

    /**
     * Connected once paired with the head unit, connecting while a connection is being set up.
     */
    fun getConnectionStatus(): ConnectionStatus = when {
        connectionManager.isDeviceConnectedToHeadUnit() && connectionManager.isAuthenticationSucceeded() ->
            ConnectionStatus.CONNECTED
        connectionManager.isInProcessToConnectToHU() || connectionManager.isDeviceConnectedToHeadUnit() ->
            ConnectionStatus.CONNECTING
        else -> ConnectionStatus.DISCONNECTED
    }

    /** The vehicle of the paired head unit; null while none is paired. */
    fun getConnectedVehicleInfo(): VehicleModel? = connectionManager.basicInfoConnectedVehicle

    fun setConnectionStatusListener(listener: ConnectionStatusListener?) {
        connectionStatusListener = listener
    }

    /** A null listener puts the library's own (logging) one back. */
    fun setAuthenticationListener(listener: AuthenticationListener?) {
        LibFramework.setAuthenticationListener(listener)
    }

    fun setIgnitionListener(listener: IgnitionListener?) {
        ignitionListener = listener
    }

    fun setVehicleDataListener(listener: VehicleDataListener?) {
        vehicleDataListener = listener
    }

    fun setNavigationStateUpdateListener(listener: NavigationStateUpdateListener?) {
        navigationStateUpdateListener = listener
    }

    /** Asks the paired head unit for the car's position; [result] gets the first answer that holds one. */
    @Throws(IOException::class)
    fun requestLocation(result: (CarLocationResponse) -> Unit) {
        connectionManager.requestVehicleCurrentLocation { response ->
            response.location?.let { result(CarLocationResponse(Coordinates(it.latitude, it.longitude), response.speed)) }
        }
    }

    /** Asks the paired head unit for its navigation destination and the destination's details. */
    @Throws(IOException::class)
    fun requestNavigationDestination(result: (Coordinates, String) -> Unit) {
        connectionManager.requestCurrentNavigationDestination { destination, details ->
            result(Coordinates(destination.latitude, destination.longitude), details.orEmpty())
        }
    }

    /**
     * Sends [poi] to the paired head unit; [result] gets whether the head unit took it. With [cacheAllowed] a
     * destination that can't go out now waits for the link.
     */
    @Throws(IOException::class)
    fun sendPoi(poi: Poi, cacheAllowed: Boolean, result: (Boolean) -> Unit) {
        connectionManager.sendPoi(poi, getConnectedVehicleInfo()?.huIdentifier, cacheAllowed) { success -> result(success) }
    }

    private fun log(message: String) {
        config?.logger?.log(TAG, message)
    }

    private const val TAG = "CompanionManager"
}
