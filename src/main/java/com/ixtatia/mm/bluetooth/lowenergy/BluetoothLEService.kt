/*
 * Wraps a companion GATT manager together with central navigation and vehicle-data services, and
 * exposes connection state as a ConnectionState flow. init must run before connect, disconnect or
 * sendPoi, because it assigns the lateinit manager and starts two collectors on scope. Both
 * collectors write to bleConnectionStatus. Manager statuses map directly to state, except
 * CONNECTED, which triggers a VIN read. The state becomes CONNECTED(vin) only once the
 * vehicle-data service reports a non-empty VIN. sendPoi maps a waypoint and hands it to
 * SendToCarBluetoothLEService, together with the current connection check and an available
 * navigation service.
 */
package com.ixtatia.mm.bluetooth.lowenergy

import android.content.Context
import androidx.lifecycle.asFlow
import com.ixtatia.mm.bluetooth.BluetoothContextProvider
import com.ixtatia.mm.bluetooth.ConnectionState
import com.ixtatia.mm.bluetooth.MBPoiResult
import com.ixtatia.mm.bluetooth.le.api.CommandWithResult
import com.ixtatia.mm.bluetooth.le.api.CompanionGattConfig
import com.ixtatia.mm.bluetooth.le.api.CompanionGattManager
import com.ixtatia.mm.bluetooth.le.api.DeviceEvaluator
import com.ixtatia.mm.bluetooth.le.api.autoconnect.AutoConnectContext
import com.ixtatia.mm.bluetooth.le.api.autoconnect.AutoConnectService
import com.ixtatia.mm.bluetooth.le.api.availability.FeatureAvailability
import com.ixtatia.mm.bluetooth.le.api.central.GattCentralServerImpl
import com.ixtatia.mm.bluetooth.le.api.central.navigation.CentralNavigationService
import com.ixtatia.mm.bluetooth.le.api.central.navigation.NavigationFeature
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.CentralVehicleDataService
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.VehicleDataFeature
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.VehicleDataType
import com.ixtatia.mm.bluetooth.le.api.connection.ConnectionStatus
import com.ixtatia.mm.bluetooth.le.api.peripheral.ApplicationContextProvider
import com.ixtatia.mm.bluetooth.sendtocar.PoiMapperImpl
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarWaypoint
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class BluetoothLEService(
    private val appContext: Context,
    private val deviceEvaluator: DeviceEvaluator,
    private val sendToCarBluetoothLEService: SendToCarBluetoothLEService = SendToCarBluetoothLEService(),
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val connectionIsRefreshable: Boolean
) : BluetoothContextProvider {

    /**
     * Assigned only in init; any use before init throws UninitializedPropertyAccessException.
     */
    private lateinit var bleCompanionGattManager: CompanionGattManager
    /**
     * Starts as DISCONNECTED; only the VIN collector in init emits CONNECTED.
     */
    private val bleConnectionStatus = MutableStateFlow<ConnectionState>(ConnectionState.DISCONNECTED)

    /**
     * Supplies appContext to both the GATT central server and the companion config builder.
     */
    private val applicationBLEContextProvider: ApplicationContextProvider = object :
        ApplicationContextProvider {
            override fun getContext(): Context {
                return appContext
            }
        }

    /**
     * Created at construction time, independently of init; disconnect also calls disconnect on it.
     */
    private val gattCentralServer = GattCentralServerImpl.init(
        applicationBLEContextProvider
    )

    /**
     * This is a constant true, so the check command below enables automatic subscription for every
     * navigation feature it is asked about.
     */
    private val bleAutomaticNavigationSubscriptionEnabled: Boolean = true

    /**
     * This is likewise constant, so every vehicle-data feature is subscribed automatically.
     */
    private val automaticVehicleDataSubscriptionEnabled: Boolean = true

    private val bleCentralNavigationService = CentralNavigationService(
        automaticSubscriptionCheckCommand = CommandWithResult<NavigationFeature, Boolean> {
            bleAutomaticNavigationSubscriptionEnabled
        }
    )
    private val bleCentralVehicleDataService = CentralVehicleDataService(
        automaticSubscriptionCheckCommand = CommandWithResult<VehicleDataFeature, Boolean> {
            automaticVehicleDataSubscriptionEnabled
        }
    )

    /**
     * Each call builds a new manager and launches two more collectors on scope.
     */
    override fun init() {
        bleCompanionGattManager = CompanionGattManager.init(
            CompanionGattConfig.Builder(applicationBLEContextProvider)
                .logger(InitLogger())
                .central(mutableListOf(bleCentralNavigationService, bleCentralVehicleDataService))
                .autoConnectService(
                    object : AutoConnectService {
                        // Ignores the context and returns the constructor flag, so auto-connect is
                        // either on for all attempts or off for all.
                        override fun isAutoConnectEnabled(autoConnectContext: AutoConnectContext): Boolean {
                            return connectionIsRefreshable
                        }
                    })
                .evaluator(deviceEvaluator)
                .build()
        )

        bleCompanionGattManager.connectionStatus.asFlow()
            .onEach { status ->
                when (status) {
                    ConnectionStatus.CONNECTING -> bleConnectionStatus.emit(ConnectionState.CONNECTING)
                    // No state is emitted here, so observers keep seeing CONNECTING until the VIN
                    // collector emits CONNECTED.
                    ConnectionStatus.CONNECTED -> tryToReadVin()
                    ConnectionStatus.DISCONNECTING -> bleConnectionStatus.emit(ConnectionState.DISCONNECTING)
                    ConnectionStatus.DISCONNECTED -> bleConnectionStatus.emit(ConnectionState.DISCONNECTED)
                }
            }
            .launchIn(scope)

        bleCentralVehicleDataService.vinInfo.asFlow()
            .onEach { vinInfo ->
                vinInfo?.vin?.let { if (it.isNotEmpty()) bleConnectionStatus.emit(ConnectionState.CONNECTED(it)) }
            }
            .launchIn(scope)
    }

    override fun connect() {
        bleCompanionGattManager.connect()
    }

    private fun tryToReadVin() {
        val vinFeatureAvailability =
            bleCentralVehicleDataService.isAvailable(VehicleDataFeature.ReadVinInfo)
        // If ReadVinInfo is not available, no read is issued and this path never reaches
        // CONNECTED.
        if (vinFeatureAvailability == FeatureAvailability.Available) {
            bleCentralVehicleDataService.readVehicleData(VehicleDataType.VIN_INFO)
        }
    }

    /**
     * With state CONNECTED("ABC"), a null vin or "ABC" returns true and "XYZ" returns false; any
     * other state returns false.
     */
    override fun isConnectedToHeadUnit(vin: String?): Boolean {
        var connectedToVin = bleConnectionStatus.value is ConnectionState.CONNECTED
        vin?.let {
            connectedToVin =
                bleConnectionStatus.value is ConnectionState.CONNECTED
                        && (bleConnectionStatus.value as ConnectionState.CONNECTED).vin == it
        }
        return connectedToVin
    }

    override suspend fun sendPoi(finOrVin: String?, location: SendToCarWaypoint): MBPoiResult {
        val sendToCarBluetoothLEService = sendToCarBluetoothLEService

        val poiMapper = PoiMapperImpl()

        val poi = poiMapper.mapToBlePoi(location)

        // A VIN mismatch makes this false even while some head unit is connected.
        val isConnectedToHeadUnit = isConnectedToHeadUnit(finOrVin)

        // This is null when config or centralServices is null, or when no navigation service
        // offers SetDestination.
        val navigationService = bleCompanionGattManager
                .config
                ?.centralServices
                ?.filterIsInstance<CentralNavigationService>()
                ?.firstOrNull { service ->
                    service.isAvailable(NavigationFeature.SetDestination) == FeatureAvailability.Available
                }

        // The connection flag and the navigation service are passed through unchanged, so
        // SendToCarBluetoothLEService decides what to do when they are false or null.
        return sendToCarBluetoothLEService.sendPoi(
            vin = finOrVin,
            sendToCarPoi = poi,
            isDeviceConnectedToHeadUnit = isConnectedToHeadUnit,
            centralNavigationService = navigationService
        )
    }

    /**
     * Returns the mutable flow itself, so callers can also emit into it.
     */
    override fun getConnectionStatusFlow(): MutableStateFlow<ConnectionState> {
        return bleConnectionStatus
    }

    override fun disconnect() {
        // The manager is disconnected first, then the central server created at construction.
        bleCompanionGattManager.disconnect()
        gattCentralServer.disconnect()
    }

    override fun isProviderSuitable(headUnitType: CapabilityHeadUnitType): Boolean {
        // Returns true only for GEN20_XI2 and GEN20_XI3; every other head unit type returns false.
        return when (headUnitType) {
            CapabilityHeadUnitType.GEN20_XI2,
            CapabilityHeadUnitType.GEN20_XI3,
            -> return true

            else -> false
        }
    }

}
