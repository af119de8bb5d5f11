package com.ixtatia.mm.bluetooth.le.api

import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mm.bluetooth.le.api.central.CentralService
import com.ixtatia.mm.bluetooth.le.api.central.CentralServiceManager
import com.ixtatia.mm.bluetooth.le.api.central.GattCentralServer
import com.ixtatia.mm.bluetooth.le.api.connection.ConnectionService
import com.ixtatia.mm.bluetooth.le.api.connection.ConnectionStatus
import com.ixtatia.mm.bluetooth.le.api.exception.CompanionGattNotInitializedException
import com.ixtatia.mm.bluetooth.le.api.foreground.ForegroundServiceManager
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.api.peripheral.GattPeripheralServer
import com.ixtatia.mm.bluetooth.le.api.peripheral.PeripheralService
import com.ixtatia.mm.bluetooth.le.api.peripheral.PeripheralServiceManager
import com.ixtatia.mm.bluetooth.le.internal.DeviceFinder
import com.ixtatia.mm.bluetooth.le.internal.connection.ConnectionContext
import com.ixtatia.mm.bluetooth.le.internal.connection.ConnectionState
import com.welie.blessed.BluetoothCentral
import com.welie.blessed.BluetoothPeripheral

/**
 * Main class to initialize GATT server, client and connect them.
 */
object CompanionGattManager : Initializable<CompanionGattConfig, CompanionGattManager>, Configurable<CompanionGattConfig>,
    PeripheralServiceManager<CompanionGattManager>, CentralServiceManager<CompanionGattManager>, ConnectionService {

    private const val LOG_TAG = "CompanionGattManager"

    private var companionGattConfig: CompanionGattConfig? = null

    /**
     * @returns true if initialized, false otherwise
     */
    override val initialized: Boolean get() = companionGattConfig != null

    /**
     * @returns CompanionGattConfig used for initialization.
     * null if not initialized
     */
    override val config: CompanionGattConfig? get() = companionGattConfig

    private lateinit var connectionState: ConnectionState

    internal var centralConnected: BluetoothCentral? = null
    internal var peripheralConnected: BluetoothPeripheral? = null

    private lateinit var mutableConnectionStatus: MutableLiveData<ConnectionStatus>
    override val connectionStatus: LiveData<ConnectionStatus> get() = mutableConnectionStatus

    private lateinit var foregroundServiceManager: ForegroundServiceManager

    private lateinit var gattPeripheralServer: GattPeripheralServer
    private lateinit var gattCentralServer: GattCentralServer

    private lateinit var deviceFinder: DeviceFinder

    /**
     * State objects receive this context to read both connected endpoints, replace the current
     * state and call back into connect and disconnect. They never touch this object's fields
     * directly.
     */
    internal val connectionContext: ConnectionContext = object : ConnectionContext {

        override fun getPeripheralConnected(): BluetoothPeripheral? {
            return this@CompanionGattManager.peripheralConnected
        }

        override fun getCentralConnected(): BluetoothCentral? {
            return this@CompanionGattManager.centralConnected
        }

        override fun changeState(newConnectionState: ConnectionState) {
            BleLogger.v("Changing connection state to ${newConnectionState.javaClass.simpleName}", LOG_TAG)
            this@CompanionGattManager.connectionState = newConnectionState
            // Each state carries its own status, so every transition republishes it, even when it
            // equals the previous value.
            mutableConnectionStatus.value = newConnectionState.connectionStatus
        }

        override fun internalConnect(address: String?) {
            this@CompanionGattManager.internalConnect(address)
        }

        override fun internalDisconnect() {
            this@CompanionGattManager.internalDisconnect()
        }
    }

    /**
     * Initialize [CompanionGattManager].
     * See [CompanionGattConfig] for details.
     *
     * @see CompanionGattConfig
     */
    override fun init(config: CompanionGattConfig): CompanionGattManager {
        // Set first, so `initialized` reports true from this line on, before the remaining fields
        // are assigned.
        companionGattConfig = config
        mutableConnectionStatus = config.dependencyProvider.provideConnectionStatus()
        // The status and initial state must exist before the servers are created below.
        // `observeForever` delivers a LiveData's current value at once if it has one, and that
        // callback uses `connectionState` and, through `changeState`, `mutableConnectionStatus`.
        connectionState = config.dependencyProvider.provideInitialConnectionState()
        foregroundServiceManager = config.foregroundServiceManager

        // The logger must be set before the first log call just below.
        BleLogger.init(config.logger)

        BleLogger.v("Initializing. btlink version:0.1.2", LOG_TAG)

        // The device finder is needed only when connecting without an address.
        deviceFinder = config.dependencyProvider.provideDeviceFinder(config)
        initGattPeripheralServer(config)
        initGattCentralServer(config)

        return this
    }

    /**
     * Only the config is cleared. The servers, observers and state stay assigned, but public calls
     * now throw because `initialized` is false.
     */
    internal fun deInit() {
        companionGattConfig = null
    }

    private fun initGattCentralServer(configCompanion: CompanionGattConfig) {
        gattCentralServer = configCompanion.dependencyProvider.providesGattCentralServer(configCompanion)
        // `observeForever` and the `setValue` in `changeState` are main-thread-only LiveData
        // calls, so `init` has to run on the main thread. The observer is never removed.
        gattCentralServer.peripheralConnected.observeForever {
            onConnectedPeripheralChanged(it)
        }
    }

    private fun onConnectedPeripheralChanged(carPeripheral: BluetoothPeripheral?) {
        // The field is updated before the state is notified, so the state can read the new
        // peripheral through `connectionContext`.
        peripheralConnected = carPeripheral
        if (carPeripheral == null) {
            connectionState.onPeripheralDisconnected(connectionContext)
        } else {
            connectionState.onPeripheralConnected(connectionContext)
        }
    }

    private fun initGattPeripheralServer(configCompanion: CompanionGattConfig) {
        gattPeripheralServer = configCompanion.dependencyProvider.providesGattPeripheralServer(configCompanion)
        gattPeripheralServer.centralConnected.observeForever {
            onConnectedCentralChange(it)
        }
    }

    private fun onConnectedCentralChange(carCentral: BluetoothCentral?) {
        // Same ordering as for the peripheral: the field is updated first, then the current state
        // is told.
        centralConnected = carCentral
        if (carCentral == null) {
            connectionState.onCentralDisconnected(connectionContext)
        } else {
            connectionState.onCentralConnected(connectionContext)
        }
    }

    /**
     * Connect to the given device.
     * It will connect as GATT Client to the GATT server running on the given device.
     * Also starts a GATT server on this device which can be reached by the given [BluetoothDevice].
     *
     * @param address the address of the device to connect to; if null, the bonded head unit is looked up
     */
    override fun connect(address: String?) {
        throwIfNotInitialized()
        BleLogger.v("Connect called, address:$address")
        // The current state decides what `connect` does. It reaches `connectWithAddress` or
        // `connectWithoutAddress` only by calling back through
        // `connectionContext.internalConnect`.
        connectionState.connect(address, connectionContext)
    }

    private fun connectWithAddress(address: String) {
        BleLogger.d("Connecting to device:$address")
        foregroundServiceManager.startForegroundService(requireCompanionConfig().applicationContextProvider.context)

        // Endpoints from an earlier session are cleared before the servers restart, so only
        // callbacks from this session fill them again.
        peripheralConnected = null
        centralConnected = null

        // The config lists are read at start time, so services added or removed before this call
        // are included or left out.
        gattPeripheralServer.start(companionGattConfig?.peripheralServices ?: emptyList())
        gattCentralServer.start(companionGattConfig?.centralServices ?: emptyList())
        gattCentralServer.connect(address)
    }

    private fun connectWithoutAddress() {
        BleLogger.d("Connecting without device address")
        val carDevice: BluetoothDevice? = findHeadUnitDevice()

        // When no bonded head unit is found, the state is told and nothing is started, including
        // the foreground service.
        if (carDevice == null) {
            connectionState.onHeadUnitNotFound(connectionContext)
            return
        }

        val address = carDevice.address
        connectWithAddress(address)
    }

    private fun findHeadUnitDevice(): BluetoothDevice? {
        val context: Context = requireCompanionConfig().applicationContextProvider.context
        return deviceFinder.findBoundedHeadUnit(context)
    }

    /**
     * This throws a plain `Exception`, unlike the `CompanionGattNotInitializedException` from
     * `throwIfNotInitialized`.
     */
    private fun requireCompanionConfig(): CompanionGattConfig =
        companionGattConfig ?: throw Exception("CompanionGattConfig not initialized")

    /**
     * Disconnect from the device
     */
    override fun disconnect() {
        throwIfNotInitialized()
        BleLogger.v("Disconnect called")
        connectionState.disconnect(connectionContext)
    }

    /**
     * Adds new peripheral services.
     * The new services will be not available,
     * when peripheral server was already started with previous list, eg. with [CompanionGattManager.connect].
     *
     * After disconnect from central, on the next time,
     * the new service will get included if peripheral server is started again, eg. with [CompanionGattManager.connect].
     *
     * @param services list of peripheral services to add
     *
     * @see PeripheralService
     *
     * @returns CompanionGattManager instance for chaining
     */
    override fun addPeripheralServices(services: List<PeripheralService>): CompanionGattManager {
        throwIfNotInitialized()
        BleLogger.d("Adding peripheral services $services")
        // The config's list is changed in place, so the caller's `CompanionGattConfig` object sees
        // the new services too.
        companionGattConfig?.peripheralServices?.addAll(services)
        gattPeripheralServer.add(services)
        return this
    }

    /**
     * Removes peripheral services.
     * The removed services won't get removed,
     * when peripheral server is already started with previous list, eg. with [CompanionGattManager.connect].
     *
     * After disconnect from central, on the next time,
     * the service will not get included if peripheral server is started again , eg. with [CompanionGattManager.connect].
     *
     * @param services list of peripheral services to remove
     *
     * @see PeripheralService
     *
     * @returns CompanionGattManager instance for chaining
     */
    override fun removePeripheralServices(services: List<PeripheralService>): CompanionGattManager {
        throwIfNotInitialized()
        BleLogger.d("Removing peripheral services $services")
        // This removes from the same list that `connectWithAddress` passes to `start`.
        companionGattConfig?.peripheralServices?.removeAll(services)
        gattPeripheralServer.remove(services)
        return this
    }

    /**
     * Adds new central services.
     * The new services will get searched for in service discovery when Central server is started again
     * (eg. with [CompanionGattManager.connect] after [CompanionGattManager.disconnect]).
     *
     * @param services list of central services to add
     *
     * @see CentralService
     *
     * @returns CompanionGattManager instance for chaining
     */
    override fun addCentralServices(services: List<CentralService>): CompanionGattManager {
        throwIfNotInitialized()
        BleLogger.d("Adding central services $services")
        companionGattConfig?.centralServices?.addAll(services)
        gattCentralServer.add(services)
        return this
    }

    /**
     * Removes central services.
     * The removed services won't get search for in service discovery, when Central server is started again
     * (eg. with [CompanionGattManager.connect] after [CompanionGattManager.disconnect]).
     *
     * @param services list of central services to remove
     *
     * @see CentralService
     *
     * @returns CompanionGattManager instance for chaining
     */
    override fun removeCentralServices(services: List<CentralService>): CompanionGattManager {
        throwIfNotInitialized()
        BleLogger.d("Removing central services $services")
        companionGattConfig?.centralServices?.removeAll(services)
        gattCentralServer.remove(services)
        return this
    }

    private fun throwIfNotInitialized() {
        if (!initialized) {
            throw CompanionGattNotInitializedException("Called while CompanionGattManager not initialized. " +
                "Call CompanionGattManager.init(Config) before using CompanionGattManager.")
        }
    }

    internal fun internalConnect(address: String?) {
        BleLogger.v("Internal connect called $address", LOG_TAG)
        if (address == null) {
            connectWithoutAddress()
        } else {
            connectWithAddress(address)
        }
    }

    internal fun internalDisconnect() {
        BleLogger.v("Internal disconnect called", LOG_TAG)
        // Teardown mirrors `connectWithAddress` in reverse. The central link is disconnected
        // before its server stops, and the peripheral server stops last.
        foregroundServiceManager.stopForegroundService()
        gattCentralServer.disconnect()
        gattCentralServer.stop()
        gattPeripheralServer.stop()
    }
}
