/*
 * Adapts a CompanionManager to the app's VehicleBluetoothService over a Bluetooth classic socket
 * connection. init must run before any other method, because it builds the SDK config and creates
 * the manager that every other call uses. connect registers this object as the status listener,
 * and onChange turns each SDK status plus the connected VIN into the ConnectionState that callers
 * observe through the shared flow. sendPoi maps the waypoint, checks the head-unit connection for
 * the given identifier and hands both to the send-to-car service. disconnect undoes connect's
 * registrations in the same order.
 */
package com.ixtatia.mm.bluetooth.classic

import android.content.Context
import com.ixtatia.companion.api.ApplicationContextProvider
import com.ixtatia.companion.api.CompanionConfig
import com.ixtatia.companion.api.CompanionManager
import com.ixtatia.companion.api.authentication.AuthenticationListener
import com.ixtatia.companion.api.connection.ConnectionStatus
import com.ixtatia.companion.api.connection.ConnectionStatusListener
import com.ixtatia.companion.api.connection.model.SupportedMarket
import com.ixtatia.companion.api.ignition.IgnitionListener
import com.ixtatia.companion.api.navigation.NavigationStateUpdateListener
import com.ixtatia.companion.api.navigation.model.CarLocationResponse
import com.ixtatia.companion.api.navigation.model.Coordinates
import com.ixtatia.companion.api.vehicledata.VehicleDataListener
import com.ixtatia.companion.internal.connection.bluetooth.BluetoothSocketConnectionStrategy
import com.ixtatia.mm.bluetooth.BluetoothContextProvider
import com.ixtatia.mm.bluetooth.ConnectionState
import com.ixtatia.mm.bluetooth.MBPoiResult
import com.ixtatia.mm.bluetooth.VehicleBluetoothService
import com.ixtatia.mm.bluetooth.mapToConnectionState
import com.ixtatia.mm.bluetooth.sendtocar.PoiMapper
import com.ixtatia.mm.bluetooth.sendtocar.PoiMapperImpl
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarWaypoint
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.IOException

class BluetoothClassicService(
    private val appContext: Context,
    private val sendToCarBluetoothClassicService: SendToCarBluetoothClassicService = SendToCarBluetoothClassicService(),
    private val authenticationListener: LifecycleAuthenticationListener = BluetoothAuthenticationListener(),
    private val poiMapperImpl: PoiMapper = PoiMapperImpl(),
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) : VehicleBluetoothService, ConnectionStatusListener, BluetoothContextProvider {

    /**
     * Assigned only in init; calling any other method first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var companionManager: CompanionManager

    /**
     * Starts as DISCONNECTED and is written only in onChange; getConnectionStatusFlow returns this
     * same mutable instance rather than a read-only view.
     */
    private val connectionStatusFlow = MutableStateFlow<ConnectionState>(ConnectionState.DISCONNECTED)

    /**
     * The getter reads appContext on every access instead of storing a Context of its own.
     */
    private val applicationClassicContextProvider = object : ApplicationContextProvider {
        override val context: Context get() = appContext
    }

    override fun init() {
        // The app's display label from the package manager becomes the applicationName given to
        // the SDK config.
        val applicationInfo = appContext.packageManager
            .getApplicationInfo(appContext.applicationInfo.packageName, 0)
        val appName: String = appContext.packageManager.getApplicationLabel(applicationInfo).toString()

        val config = CompanionConfig.Builder(
            applicationName = appName,
            applicationContextProvider = applicationClassicContextProvider,
        )
            .logger(BluetoothClassicServiceConfigLogger())
            .threeTen(false)
            .escapeSpecialCharacters(true)
            .market(SupportedMarket.GLOBAL)
            .socketConnectionStrategy(BluetoothSocketConnectionStrategy)
            .build()

        companionManager = CompanionManager.init(config)
    }

    /**
     * Order matters here: the SDK connection starts first, then this object is registered so
     * onChange receives status changes, then the lifecycle authentication listener is readied and
     * attached.
     */
    override fun connect() {
        companionManager.connect(null)
        companionManager.setConnectionStatusListener(this)

        // Set authentication listener
        authenticationListener.connect()
        companionManager.setAuthenticationListener(authenticationListener)
    }

    /**
     * The VIN is null when the manager reports no connected vehicle, and it is passed with the new
     * status to mapToConnectionState.
     */
    override fun onChange(newStatus: ConnectionStatus) {
        val vin = companionManager.getConnectedVehicleInfo()?.vin
        connectionStatusFlow.value = newStatus.mapToConnectionState(vin)
    }

    /**
     * With a null vin this returns whether the SDK status is CONNECTED. With a non-null vin it
     * returns only whether the connected vehicle's VIN equals it and ignores the status; for
     * example, "X" with no vehicle info gives null == "X", which is false.
     */
    override fun isConnectedToHeadUnit(vin: String?): Boolean {
        val isConnectedToHead = companionManager.getConnectionStatus() == ConnectionStatus.CONNECTED
        return vin?.let{
            companionManager.getConnectedVehicleInfo()?.vin == vin
        }?: isConnectedToHead
    }

    override suspend fun sendPoi(
        finOrVin: String?,
        location: SendToCarWaypoint,
    ): MBPoiResult {
        // The connection flag is computed with the same identifier, so a non-null finOrVin counts
        // as connected only when it matches the connected VIN.
        return sendToCarBluetoothClassicService.sendPoi(
            vinOrFin = finOrVin,
            poi = poiMapperImpl.mapToClassicPoi(location),
            isConnectedToHeadUnit(finOrVin),
            companionManager
        )
    }

    override fun getConnectionStatusFlow(): MutableStateFlow<ConnectionState> = connectionStatusFlow

    /**
     * This goes straight to the manager and bypasses the authenticationListener field, which
     * disconnect still calls disconnect on.
     */
    override fun setAuthenticationListener(authenticationListener: AuthenticationListener?) {
        companionManager.setAuthenticationListener(authenticationListener)
    }

    override fun setIgnitionListener(ignitionListener: IgnitionListener?) {
        companionManager.setIgnitionListener(ignitionListener)
    }

    override fun setVehicleDataListener(vehicleDataListener: VehicleDataListener?) {
        companionManager.setVehicleDataListener(vehicleDataListener)
        companionManager.navigationStateUpdateListener
    }

    override fun setNavigationStateListener(navigationStateUpdateListener: NavigationStateUpdateListener?) {
        companionManager.setNavigationStateUpdateListener(navigationStateUpdateListener)
    }

    /**
     * The SDK's location response is forwarded to result as it is, with no thread switch.
     */
    @Throws(IOException::class)
    override fun requestVehicleCurrentLocation(result: (CarLocationResponse) -> Unit) {
        companionManager.requestLocation {
            result(it)
        }
    }

    @Throws(IOException::class)
    override fun requestCurrentNavigationDestination(result: (Coordinates, String) -> Unit) {
        companionManager.requestNavigationDestination { coordinates, string ->
            result(coordinates, string)
        }
    }

    /**
     * This mirrors connect, so onChange no longer updates the flow after it runs, and the flow
     * keeps its last published state.
     */
    override fun disconnect() {
        MyStarLogger.v("Disconnecting from HeadUnit", "BluetoothClassicService")
        companionManager.disconnect()
        companionManager.setConnectionStatusListener(null)

        authenticationListener.disconnect()
        companionManager.setAuthenticationListener(null)
    }

    /**
     * Only NTG5, NTG55, NTG6 and NTG7 return true; every other head unit type returns false.
     */
    override fun isProviderSuitable(headUnitType: CapabilityHeadUnitType): Boolean {
        return when (headUnitType) {
            CapabilityHeadUnitType.NTG5,
            CapabilityHeadUnitType.NTG55,
            CapabilityHeadUnitType.NTG6,
            CapabilityHeadUnitType.NTG7 ,
            -> true

            else -> false
        }
    }

    companion object {
        private const val TAG = "BluetoothClassicService"
    }
}
