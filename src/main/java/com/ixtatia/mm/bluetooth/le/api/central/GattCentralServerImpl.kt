/*
 * Wraps the BLESSED BluetoothCentralManager in a process-wide singleton and relays every central
 * and peripheral callback to a set of registered CentralService objects. Call init first, because
 * start reads the lateinit factory and context provider. Start then builds the manager with
 * bluetoothCentralCallback and registers the first services; later add and remove change that set.
 * Each connect hands peripheralCallback to the manager, so GATT events reach the two anonymous
 * callback objects, are logged, and are forwarded through executeOnAllServices. The connected
 * peripheral is published in peripheralConnected only after service discovery and is cleared by
 * disconnect.
 */
package com.ixtatia.mm.bluetooth.le.api.central

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import android.util.ArraySet
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mm.bluetooth.le.api.Command
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.api.peripheral.ApplicationContextProvider
import com.ixtatia.mm.bluetooth.le.internal.permission.CheckPermissionsCommand
import com.ixtatia.mm.bluetooth.le.internal.toHex
import com.ixtatia.mm.bluetooth.le.internal.toLog
import com.welie.blessed.BluetoothCentralManager
import com.welie.blessed.BluetoothCentralManagerCallback
import com.welie.blessed.BluetoothPeripheral
import com.welie.blessed.BluetoothPeripheralCallback
import com.welie.blessed.GattStatus
import com.welie.blessed.HciStatus
import com.welie.blessed.PhyType
import com.welie.blessed.Transport

/**
 * As an object, the manager, the service set and the connected peripheral below are shared by
 * every caller in the process, and the fields carry no locking of their own.
 */
@Suppress("unused")
object GattCentralServerImpl : GattCentralServer {

    private const val TAG = "GattCentralServerImpl"

    /**
     * Holds the peripheral whose services were discovered, or null after disconnect. Writes use
     * postValue, so reading value right after a write can still return the previous peripheral
     * until the main thread applies the update.
     */
    private val peripheralConnectedLiveData: MutableLiveData<BluetoothPeripheral> = MutableLiveData()

    /**
     * Returns the mutable instance itself, so any holder of the interface can observe it and also
     * post to it.
     */
    override val peripheralConnected: MutableLiveData<BluetoothPeripheral>
        get() = peripheralConnectedLiveData

    /**
     * Null before start and again after stop. Start treats a non-null value as "already started",
     * and connect and disconnect do nothing useful while it is null.
     */
    private var bluetoothCentralManagerInternal: BluetoothCentralManager? = null
    override var bluetoothCentralManager: BluetoothCentralManager?
        get() = bluetoothCentralManagerInternal
        set(value) {
            bluetoothCentralManagerInternal = value
        }

    /**
     * Before start, setting this only stores the value, which start then applies to the new
     * manager. Once a manager exists, the setter also pushes the value to it immediately.
     */
    var transport: Transport = DEFAULT_TRANSPORT
        set(value) {
            field = value
            bluetoothCentralManager?.setTransport(value)
        }

    /**
     * This and the next two properties are assigned only by init. Calling start before init throws
     * UninitializedPropertyAccessException when the factory or the context provider is read.
     */
    internal lateinit var checkPermissionsCommand: Command<Context>

    internal lateinit var bluetoothCentralManagerFactory: BluetoothCentralManagerFactory

    internal lateinit var applicationContextProvider: ApplicationContextProvider

    /**
     * Membership follows equals and hashCode, so add treats a service equal to one already present
     * as a duplicate. Iteration order is the set's internal order and not necessarily the order of
     * insertion.
     */
    internal val centralServices: ArraySet<CentralService> = ArraySet()

    /**
     * Returns this so the call can be chained. The transport goes through its setter: before start
     * it is only stored. If init runs again after start, the new factory and context take effect
     * only after stop and start, while a new transport reaches the running manager at once.
     */
    fun init(
        applicationContextProvider: ApplicationContextProvider,
        checkPermissionsCommand: Command<Context> = CheckPermissionsCommand(),
        bluetoothCentralManagerFactory: BluetoothCentralManagerFactory = BluetoothCentralManagerFactoryImpl(),
        transport: Transport = DEFAULT_TRANSPORT
    ): GattCentralServerImpl {
        BleLogger.d("Initializing Gatt Central Server applicationContextProvider:$applicationContextProvider, checkPermissionsCommand:$checkPermissionsCommand, bluetoothCentralManagerFactory:$bluetoothCentralManagerFactory", TAG)
        this.applicationContextProvider = applicationContextProvider
        this.checkPermissionsCommand = checkPermissionsCommand
        this.bluetoothCentralManagerFactory = bluetoothCentralManagerFactory
        this.transport = transport
        return this
    }

    /**
     * Given to the factory in start. Each override only forwards to the private handler of the
     * same name, so the logging and the relay to services live in one place.
     */
    internal val bluetoothCentralCallback = object : BluetoothCentralManagerCallback() {

        override fun onBluetoothAdapterStateChanged(state: Int) {
            this@GattCentralServerImpl.onBluetoothAdapterStateChanged(state)
        }

        override fun onConnectedPeripheral(peripheral: BluetoothPeripheral) {
            this@GattCentralServerImpl.onConnectedPeripheral(peripheral)
        }

        override fun onConnectionFailed(peripheral: BluetoothPeripheral, status: HciStatus) {
            this@GattCentralServerImpl.onConnectionFailed(peripheral, status)
        }

        override fun onDisconnectedPeripheral(
            peripheral: BluetoothPeripheral,
            status: HciStatus
        ) {
            this@GattCentralServerImpl.onDisconnectedPeripheral(peripheral, status)
        }
    }

    /**
     * Passed to the manager on every connect, so this single object receives the GATT events of
     * every connected peripheral. The peripheral argument tells the handlers and services which
     * one is meant.
     */
    internal val peripheralCallback = object : BluetoothPeripheralCallback() {
        override fun onServicesDiscovered(peripheral: BluetoothPeripheral) {
            this@GattCentralServerImpl.onServicesDiscovered(peripheral)
        }

        override fun onCharacteristicWrite(
            peripheral: BluetoothPeripheral,
            value: ByteArray,
            characteristic: BluetoothGattCharacteristic,
            status: GattStatus
        ) {
            // The private handler takes value last. It puts the arguments back in the library's
            // order when it calls the services.
            this@GattCentralServerImpl.onCharacteristicWrite(
                peripheral,
                characteristic,
                status,
                value
            )
        }

        override fun onCharacteristicUpdate(
            peripheral: BluetoothPeripheral,
            value: ByteArray,
            characteristic: BluetoothGattCharacteristic,
            status: GattStatus
        ) {
            this@GattCentralServerImpl.onCharacteristicUpdate(
                peripheral,
                value,
                characteristic,
                status
            )
        }

        override fun onNotificationStateUpdate(
            peripheral: BluetoothPeripheral,
            characteristic: BluetoothGattCharacteristic,
            status: GattStatus
        ) {
            this@GattCentralServerImpl.onNotificationStateUpdate(peripheral, characteristic, status)
        }

        override fun onConnectionUpdated(
            peripheral: BluetoothPeripheral,
            interval: Int,
            latency: Int,
            timeout: Int,
            status: GattStatus
        ) {
            this@GattCentralServerImpl.onConnectionUpdated(
                peripheral,
                interval,
                latency,
                timeout,
                status
            )
        }

        override fun onMtuChanged(peripheral: BluetoothPeripheral, mtu: Int, status: GattStatus) {
            this@GattCentralServerImpl.onMtuChanged(peripheral, mtu, status)
        }

        override fun onBondLost(peripheral: BluetoothPeripheral) {
            this@GattCentralServerImpl.onBondLost(peripheral)
        }

        override fun onBondingFailed(peripheral: BluetoothPeripheral) {
            this@GattCentralServerImpl.onBondingFailed(peripheral)
        }

        override fun onBondingStarted(peripheral: BluetoothPeripheral) {
            this@GattCentralServerImpl.onBondingStarted(peripheral)
        }

        override fun onBondingSucceeded(peripheral: BluetoothPeripheral) {
            this@GattCentralServerImpl.onBondingSucceeded(peripheral)
        }

        override fun onDescriptorRead(
            peripheral: BluetoothPeripheral,
            value: ByteArray,
            descriptor: BluetoothGattDescriptor,
            status: GattStatus
        ) {
            this@GattCentralServerImpl.onDescriptorRead(peripheral, value, descriptor, status)
        }

        override fun onDescriptorWrite(
            peripheral: BluetoothPeripheral,
            value: ByteArray,
            descriptor: BluetoothGattDescriptor,
            status: GattStatus
        ) {
            this@GattCentralServerImpl.onDescriptorWrite(peripheral, value, descriptor, status)
        }

        override fun onPhyUpdate(
            peripheral: BluetoothPeripheral,
            txPhy: PhyType,
            rxPhy: PhyType,
            status: GattStatus
        ) {
            this@GattCentralServerImpl.onPhyUpdate(peripheral, txPhy, rxPhy, status)
        }

        override fun onReadRemoteRssi(peripheral: BluetoothPeripheral, rssi: Int, status: GattStatus) {
            this@GattCentralServerImpl.onReadRemoteRssi(peripheral, rssi, status)
        }
    }

    /**
     * The adapter state integer is passed through unchanged. No manager or connection state is
     * touched here.
     */
    private fun onBluetoothAdapterStateChanged(state: Int) {
        BleLogger.v("onBluetoothAdapterStateChanged $state", TAG)
        executeOnAllServices {
            it.bluetoothCentralManagerCallback.onBluetoothAdapterStateChanged(state)
        }
    }

    /**
     * Services hear about the disconnection before disconnect runs, so the stored peripheral is
     * still in place while they react.
     */
    private fun onDisconnectedPeripheral(
        peripheral: BluetoothPeripheral,
        status: HciStatus
    ) {
        BleLogger.w("onDisconnectedPeripheral ${toLog(peripheral)}, status:$status", TAG)
        executeOnAllServices {
            it.bluetoothCentralManagerCallback.onDisconnectedPeripheral(peripheral, status)
        }
        // The manager cancels the stored peripheral, or logs an error when none is recorded,
        // before peripheralConnected is cleared. A different stored peripheral is left alone.
        if (peripheralConnected.value?.let { it.address == peripheral.address } != false) {
            disconnect()
        }
    }

    /**
     * Follows the same rule as onDisconnectedPeripheral. If X is stored and X fails, the
     * connection is cancelled and cleared. If X is stored and Y fails, X stays. If nothing is
     * stored, the check yields null, which is != false, so disconnect logs its error and posts
     * null.
     */
    private fun onConnectionFailed(peripheral: BluetoothPeripheral, status: HciStatus) {
        BleLogger.e("onConnectionFailed ${toLog(peripheral)}, status:$status ", TAG)
        executeOnAllServices {
            it.bluetoothCentralManagerCallback.onConnectionFailed(peripheral, status)
        }
        if (peripheralConnected.value?.let { it.address == peripheral.address } != false) {
            disconnect()
        }
    }

    /**
     * A successful link is not published here. peripheralConnected is set only later, when
     * onServicesDiscovered runs.
     */
    private fun onConnectedPeripheral(peripheral: BluetoothPeripheral) {
        BleLogger.d("onConnectedPeripheral ${toLog(peripheral)}", TAG)
        executeOnAllServices {
            it.bluetoothCentralManagerCallback.onConnectedPeripheral(peripheral)
        }
    }

    /**
     * Signal strength is relayed as reported. Nothing here stores or filters it.
     */
    private fun onReadRemoteRssi(peripheral: BluetoothPeripheral, rssi: Int, status: GattStatus) {
        BleLogger.v("onReadRemoteRssi $peripheral, rssi:$rssi, status:$status", TAG)
        executeOnAllServices {
            it.bluetoothPeripheralCallback.onReadRemoteRssi(peripheral, rssi, status)
        }
    }

    private fun onPhyUpdate(
        peripheral: BluetoothPeripheral,
        txPhy: PhyType,
        rxPhy: PhyType,
        status: GattStatus
    ) {
        BleLogger.v(
            "onPhyUpdate $peripheral, txPhy:$txPhy, rxPhy:$rxPhy, status:$status",
            TAG
        )
        executeOnAllServices {
            it.bluetoothPeripheralCallback.onPhyUpdate(peripheral, txPhy, rxPhy, status)
        }
    }

    private fun onDescriptorWrite(
        peripheral: BluetoothPeripheral,
        value: ByteArray,
        descriptor: BluetoothGattDescriptor,
        status: GattStatus
    ) {
        // The descriptor bytes are decoded as UTF-8 only for the log message, so binary content
        // shows as replacement characters. Services receive the raw array.
        BleLogger.v(
            "onDescriptorWrite $peripheral, value:${String(
                value,
                Charsets.UTF_8
            )}, descriptor:$descriptor, status:$status",
            TAG
        )
        executeOnAllServices {
            it.bluetoothPeripheralCallback.onDescriptorWrite(
                peripheral,
                value,
                descriptor,
                status
            )
        }
    }

    private fun onDescriptorRead(
        peripheral: BluetoothPeripheral,
        value: ByteArray,
        descriptor: BluetoothGattDescriptor,
        status: GattStatus
    ) {
        // Same treatment as onDescriptorWrite: text for the log line, raw bytes for the services.
        BleLogger.v(
            "onDescriptorRead $peripheral, value:${String(
                value,
                Charsets.UTF_8
            )}, descriptor:$descriptor, status:$status",
            TAG
        )
        executeOnAllServices {
            it.bluetoothPeripheralCallback.onDescriptorRead(
                peripheral,
                value,
                descriptor,
                status
            )
        }
    }

    /**
     * None of the four bonding handlers changes peripheralConnected or the manager. They differ
     * only in log level, and any reaction is left to the services.
     */
    private fun onBondingSucceeded(peripheral: BluetoothPeripheral) {
        BleLogger.v("onBondingSucceeded ${toLog(peripheral)}", TAG)
        executeOnAllServices {
            it.bluetoothPeripheralCallback.onBondingSucceeded(peripheral)
        }
    }

    private fun onBondingStarted(peripheral: BluetoothPeripheral) {
        BleLogger.i("onBondingStarted ${toLog(peripheral)}", TAG)
        executeOnAllServices {
            it.bluetoothPeripheralCallback.onBondingStarted(peripheral)
        }
    }

    private fun onBondingFailed(peripheral: BluetoothPeripheral) {
        BleLogger.w("onBondingFailed ${toLog(peripheral)}", TAG)
        executeOnAllServices {
            it.bluetoothPeripheralCallback.onBondingFailed(peripheral)
        }
    }

    private fun onBondLost(peripheral: BluetoothPeripheral) {
        BleLogger.w("onBondLost ${toLog(peripheral)}", TAG)
        executeOnAllServices {
            it.bluetoothPeripheralCallback.onBondLost(peripheral)
        }
    }

    /**
     * The negotiated MTU is relayed as reported. Nothing here records it for later writes.
     */
    private fun onMtuChanged(peripheral: BluetoothPeripheral, mtu: Int, status: GattStatus) {
        BleLogger.i("onMtuChanged: ${toLog(peripheral)}, mtu:$mtu, status:$status", TAG)
        executeOnAllServices {
            it.bluetoothPeripheralCallback.onMtuChanged(peripheral, mtu, status)
        }
    }

    /**
     * Interval, latency and timeout are the raw integers from the library, passed on without
     * conversion.
     */
    private fun onConnectionUpdated(
        peripheral: BluetoothPeripheral,
        interval: Int,
        latency: Int,
        timeout: Int,
        status: GattStatus
    ) {
        BleLogger.d(
            "onConnectionUpdated ${toLog(
                peripheral
            )}, interval:$interval, latency:$latency, timeout:$timeout, status:$status",
            TAG
        )
        executeOnAllServices {
            it.bluetoothPeripheralCallback.onConnectionUpdated(
                peripheral,
                interval,
                latency,
                timeout,
                status
            )
        }
    }

    private fun onNotificationStateUpdate(
        peripheral: BluetoothPeripheral,
        characteristic: BluetoothGattCharacteristic,
        status: GattStatus
    ) {
        BleLogger.d(
            "onNotificationStateUpdate: ${toLog(peripheral)}, ${toLog(characteristic)}, status:$status",
            TAG
        )
        executeOnAllServices {
            it.bluetoothPeripheralCallback.onNotificationStateUpdate(
                peripheral,
                characteristic,
                status
            )
        }
    }

    private fun onCharacteristicUpdate(
        peripheral: BluetoothPeripheral,
        value: ByteArray,
        characteristic: BluetoothGattCharacteristic,
        status: GattStatus
    ) {
        // The payload is logged as hex, unlike the descriptor handlers, which decode it as UTF-8.
        BleLogger.d(
            "onCharacteristicUpdate: ${toLog(
                peripheral
            )}, value:${toHex(value)}, ${toLog(characteristic)}, status:$status",
            TAG
        )
        executeOnAllServices {
            it.bluetoothPeripheralCallback.onCharacteristicUpdate(
                peripheral,
                value,
                characteristic,
                status
            )
        }
    }

    private fun onCharacteristicWrite(
        peripheral: BluetoothPeripheral,
        characteristic: BluetoothGattCharacteristic,
        status: GattStatus,
        value: ByteArray
    ) {
        // This log line omits the written bytes. The value still reaches the services.
        BleLogger.d(
            "onCharacteristicWrite ${toLog(peripheral)}, ${toLog(
                characteristic
            )}, status:$status",
            TAG
        )
        executeOnAllServices {
            it.bluetoothPeripheralCallback.onCharacteristicWrite(
                peripheral,
                value,
                characteristic,
                status
            )
        }
    }

    /**
     * The value is posted before services are told, but postValue applies it later on the main
     * thread, so a service reading peripheralConnected.value inside its callback may not yet see
     * this peripheral.
     */
    private fun onServicesDiscovered(peripheral: BluetoothPeripheral) {
        BleLogger.d(
            "onServicesDiscovered ${toLog(peripheral)}, services: ${peripheral.services.map {
                toLog(
                    it
                )
            }}",
            TAG
        )
        peripheralConnected.postValue(peripheral)
        executeOnAllServices {
            it.bluetoothPeripheralCallback.onServicesDiscovered(peripheral)
        }
    }

    /**
     * If a manager already exists, the method returns before add, so the given list is ignored and
     * add must be used instead. Otherwise it creates the manager and applies transport explicitly,
     * since the setter had no manager to push to, and then registers the services.
     */
    override fun start(services: List<CentralService>) {
        BleLogger.d("Start services: ${services.map { it.serviceId }}", TAG)
        if (bluetoothCentralManager != null) {
            BleLogger.w("Skipping start server. Reason: Already started, if you want to add service after server is started please call GattCentralServerImpl.add(Services)", TAG)
            return
        }
        bluetoothCentralManager =
            bluetoothCentralManagerFactory.create(applicationContextProvider.context, bluetoothCentralCallback)
        bluetoothCentralManager?.setTransport(transport)
        add(services)
    }

    /**
     * Each new service gets onGattServerAdded(this) right after insertion, so it is already in the
     * set when it starts interacting with the server. Duplicates are skipped with a log line, and
     * an empty list does nothing.
     */
    override fun add(services: List<CentralService>) {
        BleLogger.d("Adding services: ${services.map { it.serviceId }}", TAG)
        services.forEach {
            if (centralServices.contains(it).not()) {
                BleLogger.v("Adding service $it", TAG)
                centralServices.add(it)
                it.onGattServerAdded(this)
            } else {
                BleLogger.i("Skipping ${it::class.java.simpleName} addition. Reason: Already added", TAG)
            }
        }
    }

    /**
     * onGattServerRemoved is called for every listed service, whether or not it was registered.
     */
    override fun remove(services: List<CentralService>) {
        BleLogger.d("Removing services: ${services.map { it.serviceId }}", TAG)
        services.forEach {
            centralServices.remove(it)
            it.onGattServerRemoved(this)
        }
    }

    /**
     * toList copies the set first, because remove deletes from centralServices while walking its
     * argument. Closing and then nulling the manager lets a later start build a new one.
     * peripheralConnected is left as it is here.
     */
    override fun stop() {
        BleLogger.d("Stop", TAG)
        remove(centralServices.toList())
        bluetoothCentralManager?.close()
        bluetoothCentralManager = null
    }

    /**
     * Plain let is used instead of ?. so that the else branch runs. Cancelling needs both a stored
     * peripheral and a manager, otherwise an error is logged. Either way null is posted, so after
     * stop a call only logs and clears.
     */
    override fun disconnect() {
        BleLogger.v("Disconnect", TAG)
        peripheralConnected.value.let {
            bluetoothCentralManager.let { bluetoothCentralManager ->
                if (it != null && bluetoothCentralManager != null) {
                    bluetoothCentralManager.cancelConnection(it)
                } else {
                    BleLogger.e("Disconnect failed. Peripheral not connected", TAG)
                }
            }
        }
        peripheralConnected.postValue(null)
    }

    /**
     * When the manager is null this is a silent no-op. Otherwise the outcome arrives later through
     * onConnectedPeripheral or onConnectionFailed.
     */
    override fun connect(peripheral: BluetoothPeripheral) {
        BleLogger.v("connect ${toLog(peripheral)}", TAG)
        bluetoothCentralManager?.connectPeripheral(
            peripheral, peripheralCallback
        )
    }

    /**
     * Through the safe call, a missing manager also yields null and is reported as "not found",
     * the same as a null result from getPeripheral.
     */
    override fun connect(macAddress: String) {
        BleLogger.d("Connect using mac address called: $macAddress", TAG)
        bluetoothCentralManager?.getPeripheral(macAddress).let {
            if (it == null) {
                BleLogger.e("Skipping connection. Reason: Peripheral with mac address: $macAddress not found", TAG)
            } else {
                connect(it)
            }
        }
    }

    /**
     * Exceptions are caught per service, so one failing service does not stop the others from
     * receiving the event. Throwables that are not Exceptions are not caught and end the loop.
     */
    private fun executeOnAllServices(execution: (CentralService) -> Unit) {
        centralServices.forEach {
            try {
                execution(it)
            } catch (ex: Exception) {
                BleLogger.e("Failed execution on ${it::class.java.name}", TAG, ex)
            }
        }
    }

    /**
     * These one-line wrappers route the internal extension functions through same-named private
     * functions, which the handlers call with a plain argument.
     */
    private fun toLog(peripheral: BluetoothPeripheral) = peripheral.toLog()

    private fun toLog(characteristic: BluetoothGattCharacteristic) = characteristic.toLog()

    private fun toLog(service: android.bluetooth.BluetoothGattService) = service.toLog()

    private fun toHex(value: ByteArray) = value.toHex()
}
