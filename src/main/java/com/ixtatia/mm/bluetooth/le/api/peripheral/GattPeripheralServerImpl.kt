/*
 * Runs one app-wide BLE GATT server on top of a BluetoothPeripheralManager and routes the
 * manager's events to the PeripheralService that owns the affected GATT service. init must run
 * first because start, stop and the event handlers read its lateinit dependencies. start creates
 * the manager with the callback object below and registers services. Each later event is then
 * looked up in serviceImplementations by its BluetoothGattService. At most one central that passes
 * headUnitDeviceEvaluator is tracked at a time, and it is published through centralConnected; stop
 * clears the manager, the registry and that central so start can run again.
 */
package com.ixtatia.mm.bluetooth.le.api.peripheral

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mm.bluetooth.le.api.Command
import com.ixtatia.mm.bluetooth.le.api.DeviceEvaluator
import com.ixtatia.mm.bluetooth.le.api.DeviceEvaluatorImpl
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.permission.CheckPermissionsCommand
import com.ixtatia.mm.bluetooth.le.internal.toHex
import com.ixtatia.mm.bluetooth.le.internal.toLog
import com.welie.blessed.BluetoothCentral
import com.welie.blessed.BluetoothPeripheralManager
import com.welie.blessed.BluetoothPeripheralManagerCallback
import com.welie.blessed.GattStatus
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

private const val TAG = "GattPeripheralServerImpl"

/**
 * Lint's missing-permission check is silenced for the whole object; start and stop run
 * checkPermissionsCommand against the application context instead of checking before each manager
 * call.
 */
@SuppressLint("MissingPermission")
object GattPeripheralServerImpl : GattPeripheralServer {
    /**
     * Set only by init; reading it before init throws UninitializedPropertyAccessException, which
     * covers start and stop.
     */
    internal lateinit var checkPermissionsCommand: Command<Context>
    /**
     * Registry keyed by the BluetoothGattService object itself, so events resolve only when the
     * manager reports the same service that a PeripheralService exposed through its service
     * property; a second add with an equal key replaces the earlier implementation.
     */
    internal val serviceImplementations = ConcurrentHashMap<BluetoothGattService, PeripheralService>()

    /**
     * Holds the single accepted central, or null when none is connected or after stop.
     */
    private val mutableCentral = MutableLiveData<BluetoothCentral>()

    /**
     * Non-null means the server is started: start refuses to run again while it is set, and stop
     * resets it to null.
     */
    internal var bluetoothPeripheralManager: BluetoothPeripheralManager? = null
    override val centralConnected: LiveData<BluetoothCentral> = mutableCentral
    internal lateinit var bluetoothPeripheralManagerFactory: BluetoothPeripheralManagerFactory
    internal lateinit var headUnitDeviceEvaluator: DeviceEvaluator
    internal lateinit var applicationContextProvider: ApplicationContextProvider

    /**
     * Stores the dependencies and returns this object for chaining; calling it again swaps them
     * for later calls but leaves any manager that start already created in place.
     */
    fun init(
        applicationContextProvider: ApplicationContextProvider,
        bluetoothPeripheralManagerFactory: BluetoothPeripheralManagerFactory = BluetoothPeripheralManagerFactoryImpl(),
        checkPermissionsCommand: Command<Context> = CheckPermissionsCommand(),
        headUnitDeviceEvaluator: DeviceEvaluator = DeviceEvaluatorImpl()
    ): GattPeripheralServerImpl {
        BleLogger.d(
            "init" +
                    " applicationContextProvider:${applicationContextProvider}" +
                    ", bluetoothPeripheralManagerFactory:${bluetoothPeripheralManagerFactory}" +
                    ", checkPermissionsCommand:${checkPermissionsCommand}",
            TAG
        )

        this.applicationContextProvider = applicationContextProvider
        this.checkPermissionsCommand = checkPermissionsCommand
        this.bluetoothPeripheralManagerFactory = bluetoothPeripheralManagerFactory
        this.headUnitDeviceEvaluator = headUnitDeviceEvaluator
        return this
    }

    override fun start(services: List<PeripheralService>) {
        BleLogger.d("Start with services:$services", TAG)
        // A second start is logged and ignored, so its services list is not registered; add is the
        // way to register services on a running server.
        if (bluetoothPeripheralManager != null) {
            BleLogger.w(
                "Skipping server start. Reason: Already started, " +
                        "if you want to add services after server is started " +
                        "call GattPeripheralServerImpl.add(Services)",
                TAG
            )
            return
        }

        checkPermissions()

        // The manager is bound to peripheralManagerCallback, which is how every GATT event reaches
        // the private handlers of this object.
        bluetoothPeripheralManager = bluetoothPeripheralManagerFactory.create(
            applicationContextProvider.context,
            peripheralManagerCallback,
        )

        // Runs after the manager is assigned, so each service reaches manager.add instead of only
        // the registry.
        add(services)
    }

    @Throws(NullPointerException::class)
    override fun stop() {
        BleLogger.d("Stop", TAG)

        // Runs before teardown, so the same permission handling as start applies even when the
        // server was never started.
        checkPermissions()

        // Failures from removeAllServices or close are logged and swallowed, so the state reset
        // below always runs.
        try {
            bluetoothPeripheralManager?.removeAllServices()
            bluetoothPeripheralManager?.close()
        } catch (exception: Exception) {
            BleLogger.e("There was a problem stopping services: ${exception.message}", TAG, exception.cause)
        }

        // Clearing the manager lets a later start create a fresh one; clearing the registry drops
        // every implementation, so events arriving afterwards find no handler.
        bluetoothPeripheralManager = null
        serviceImplementations.clear()
        // LiveData.value uses setValue, which must run on the main thread, so stop is expected to
        // be called there.
        mutableCentral.value = null
    }

    private fun checkPermissions() {
        checkPermissionsCommand.execute(applicationContextProvider.context)
    }

    /**
     * Usable before start: the registry is filled but manager.add is skipped because the manager
     * is null, and start then registers only the services passed to start itself.
     */
    override fun add(services: List<PeripheralService>) {
        BleLogger.d("add ${services.map { it.service.uuid }}", TAG)
        services.forEach { service ->
            val bluetoothPeripheralManager = bluetoothPeripheralManager
            val gattService = service.service
            // The registry entry is written before manager.add so that the onServiceAdded event
            // for this service can already find its implementation.
            serviceImplementations[gattService] = service
            BleLogger.v(
                "Iteration of adding service: $gattService" +
                        ", bluetoothPeripheralManager: $bluetoothPeripheralManager",
                TAG
            )
            bluetoothPeripheralManager?.add(gattService)
        }
    }

    /**
     * Removes from the registry first, so events for the service are dropped even if the manager
     * still reports them.
     */
    override fun remove(services: List<PeripheralService>) {
        BleLogger.d("remove $services", TAG)
        services.forEach { service ->
            serviceImplementations.remove(service.service)
            bluetoothPeripheralManager?.remove(service.service)
        }
    }

    /**
     * Each override forwards to the outer handler of the same name; the
     * this@GattPeripheralServerImpl qualifier is required, otherwise the call would resolve to the
     * override itself and recurse.
     */
    private val peripheralManagerCallback: BluetoothPeripheralManagerCallback =
        object : BluetoothPeripheralManagerCallback() {
            override fun onServiceAdded(status: GattStatus, service: BluetoothGattService) {
                this@GattPeripheralServerImpl.onServiceAdded(status, service)
            }

            override fun onCharacteristicRead(central: BluetoothCentral, characteristic: BluetoothGattCharacteristic) {
                this@GattPeripheralServerImpl.onCharacteristicRead(central, characteristic)
            }

            override fun onCharacteristicWrite(
                central: BluetoothCentral,
                characteristic: BluetoothGattCharacteristic,
                value: ByteArray,
            ): GattStatus {
                return this@GattPeripheralServerImpl.onCharacteristicWrite(central, characteristic, value)
            }

            override fun onDescriptorRead(
                central: BluetoothCentral,
                descriptor: BluetoothGattDescriptor
            ) {
                this@GattPeripheralServerImpl.onDescriptorRead(central, descriptor)
            }

            override fun onDescriptorWrite(
                central: BluetoothCentral,
                descriptor: BluetoothGattDescriptor,
                value: ByteArray,
            ): GattStatus {
                return this@GattPeripheralServerImpl.onDescriptorWrite(central, descriptor, value)
            }

            override fun onNotifyingEnabled(central: BluetoothCentral, characteristic: BluetoothGattCharacteristic) {
                // The outer handler takes characteristic first, so the arguments are passed in
                // swapped order here.
                this@GattPeripheralServerImpl.onNotifyingEnabled(characteristic, central)
            }

            override fun onNotifyingDisabled(central: BluetoothCentral, characteristic: BluetoothGattCharacteristic) {
                this@GattPeripheralServerImpl.onNotifyingDisabled(central, characteristic)
            }

            override fun onNotificationSent(
                central: BluetoothCentral,
                value: ByteArray,
                characteristic: BluetoothGattCharacteristic,
                status: GattStatus
            ) {
                this@GattPeripheralServerImpl.onNotificationSent(central, value, characteristic, status)
            }

            override fun onCentralConnected(central: BluetoothCentral) {
                this@GattPeripheralServerImpl.onCentralConnected(central)
            }

            override fun onCentralDisconnected(central: BluetoothCentral) {
                this@GattPeripheralServerImpl.onCentralDisconnected(central)
            }
        }

    /**
     * Clears the tracked central only when the device passes the evaluator and its address equals
     * the tracked one. For example, with central A tracked, a disconnect from B is ignored and A
     * stays set; after a match, every registered service is told, not just one.
     */
    private fun onCentralDisconnected(central: BluetoothCentral) {
        BleLogger.d("onCentralDisconnected ${central.toLog()}}", TAG)

        if (!headUnitDeviceEvaluator.isGen20xHeadUnit(central)) {
            BleLogger.i(
                "Ignoring central disconnected. Reason: Device(${central.toLog()}) " +
                        "did not matched the criteria for a HU",
                TAG
            )
            return
        }

        val connectedCentral = mutableCentral.value
        if (connectedCentral == null) {
            BleLogger.i("Ignoring central disconnected. Reason: Was not connected", TAG)
            return
        }

        // Addresses are compared instead of object identity, so a different BluetoothCentral
        // instance for the same device still counts as a match.
        if (central.address != connectedCentral.address) {
            BleLogger.i("Ignoring central disconnected. Reason: Connected to a different central", TAG)
            return
        }

        mutableCentral.value = null
        serviceImplementations.values.forEach { service ->
            service.bluetoothPeripheralCallback.onCentralDisconnected(central)
        }
    }

    /**
     * First approved central wins: while one is tracked, any further connection is ignored until
     * it disconnects or stop runs, and those ignored centrals are never reported to the services.
     */
    private fun onCentralConnected(central: BluetoothCentral) {
        BleLogger.d("onCentralConnected ${central.toLog()}", TAG)

        if (!headUnitDeviceEvaluator.isGen20xHeadUnit(central)) {
            BleLogger.i(
                "Ignoring central connected. Reason: Device(${central.toLog()}) " +
                        "did not matched the criteria for a HU",
                TAG
            )
            return
        }

        if (mutableCentral.value != null) {
            BleLogger.i("Ignoring central connected. Reason: Already connected to a central", TAG)
            return
        }

        // The LiveData is updated before the services are notified, so observers and services all
        // see this central as the current one.
        mutableCentral.value = central
        serviceImplementations.values.forEach { service ->
            service.bluetoothPeripheralCallback.onCentralConnected(central)
        }
    }

    private fun onNotificationSent(
        central: BluetoothCentral,
        value: ByteArray,
        characteristic: BluetoothGattCharacteristic,
        status: GattStatus
    ) {
        BleLogger.v(
            "onNotificationSent ${central.toLog()}" +
                    ", value=${value.toHex()}" +
                    ", ${characteristic.toLog()}" +
                    ", status=$status"
        )
        // Routed by the characteristic's owning service; when that service is not registered, the
        // event is dropped without a log.
        val bluetoothPeripheralCallback =
            serviceImplementations[characteristic.service]?.bluetoothPeripheralCallback
        bluetoothPeripheralCallback?.onNotificationSent(central, value, characteristic, status)
    }

    private fun onNotifyingDisabled(
        central: BluetoothCentral,
        characteristic: BluetoothGattCharacteristic,
    ) {
        BleLogger.v("onNotifyingDisabled ${central.toLog()}, ${characteristic.toLog()}", TAG)
        val bluetoothPeripheralCallback =
            serviceImplementations[characteristic.service]?.bluetoothPeripheralCallback

        // An unregistered service is logged as an error and the event is dropped.
        if (bluetoothPeripheralCallback != null) {
            bluetoothPeripheralCallback.onNotifyingDisabled(central, characteristic)
        } else {
            BleLogger.e(
                "Ignoring notify disablement. Reason: Not able to find service implementation",
                TAG
            )
        }
    }

    private fun onNotifyingEnabled(characteristic: BluetoothGattCharacteristic, central: BluetoothCentral) {
        BleLogger.v("onNotifyingEnabled", TAG)
        val bluetoothPeripheralCallback =
            serviceImplementations[characteristic.service]?.bluetoothPeripheralCallback

        if (bluetoothPeripheralCallback != null) {
            bluetoothPeripheralCallback.onNotifyingEnabled(central, characteristic)
        } else {
            BleLogger.e("Ignoring notify enablement. Not able to find service implementation.", TAG)
        }
    }

    private fun onDescriptorWrite(
        central: BluetoothCentral,
        descriptor: BluetoothGattDescriptor,
        value: ByteArray,
    ): GattStatus {
        BleLogger.v("onDescriptorWrite ${central.toLog()}}, ${descriptor.toLog()}")
        // A descriptor detached from any characteristic, or a characteristic detached from any
        // service, makes requireNonNull throw a NullPointerException with the given message out of
        // this handler.
        val characteristic = Objects.requireNonNull(
            descriptor.characteristic,
            "Descriptor has no Characteristic"
        )
        val service = Objects.requireNonNull(characteristic.service, "Characteristic has no Service")
        val bluetoothPeripheralCallback = serviceImplementations[service]?.bluetoothPeripheralCallback
        // With no registered implementation, the manager is answered with REQUEST_NOT_SUPPORTED
        // instead of a success status.
        return bluetoothPeripheralCallback?.onDescriptorWrite(central, descriptor, value)
            ?: GattStatus.REQUEST_NOT_SUPPORTED
    }

    private fun onDescriptorRead(
        central: BluetoothCentral,
        descriptor: BluetoothGattDescriptor
    ) {
        BleLogger.v("onDescriptorRead ${central.toLog()}}, ${descriptor.toLog()}")
        val characteristic = Objects.requireNonNull(
            descriptor.characteristic,
            "Descriptor has no Characteristic"
        )
        val service = Objects.requireNonNull(characteristic.service, "Characteristic has no Service")
        val bluetoothPeripheralCallback = serviceImplementations[service]?.bluetoothPeripheralCallback
        // Unlike the characteristic read path, a missing implementation here is not logged.
        bluetoothPeripheralCallback?.onDescriptorRead(central, descriptor)
    }

    private fun onCharacteristicWrite(
        central: BluetoothCentral,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
    ): GattStatus {
        BleLogger.v("onCharacteristicWrite ${central.toLog()}}, ${characteristic.toLog()}, value=${value.toHex()}", TAG)
        val bluetoothPeripheralCallback =
            serviceImplementations[characteristic.service]?.bluetoothPeripheralCallback
        // An unregistered service yields REQUEST_NOT_SUPPORTED, so the write is refused rather
        // than silently accepted.
        return bluetoothPeripheralCallback?.onCharacteristicWrite(central, characteristic, value)
            ?: GattStatus.REQUEST_NOT_SUPPORTED
    }

    private fun onCharacteristicRead(central: BluetoothCentral, characteristic: BluetoothGattCharacteristic) {
        BleLogger.d("onCharacteristicRead: ${central.toLog()}, ${characteristic.toLog()}", TAG)
        val bluetoothPeripheralCallback = serviceImplementations[characteristic.service]?.bluetoothPeripheralCallback

        if (bluetoothPeripheralCallback != null) {
            bluetoothPeripheralCallback.onCharacteristicRead(central, characteristic)
        } else {
            BleLogger.w("Service not found", TAG)
        }
    }

    /**
     * The service's callback hears the status first, including failures; onPeripheralManagerReady
     * is then called only when the server is still started and the status is SUCCESS.
     */
    private fun onServiceAdded(status: GattStatus, service: BluetoothGattService) {
        BleLogger.d("onServiceAdded: status:$status, ${service.toLog()}")

        val peripheralService = serviceImplementations[service]
        val bluetoothPeripheralCallback = peripheralService?.bluetoothPeripheralCallback
        bluetoothPeripheralCallback?.onServiceAdded(status, service)

        // Read once into a local value so the null check and the later use see the same instance
        // even if stop clears the field in between.
        val bluetoothPeripheralManager = bluetoothPeripheralManager

        // Happens when stop ran before the manager reported the service, so a stopped server never
        // hands a manager to a service.
        if (bluetoothPeripheralManager == null) {
            BleLogger.w(
                "Ignoring onServiceAdded call. Reason: bluetoothPeripheralManager is null",
                TAG
            )
            return
        }

        if (status == GattStatus.SUCCESS) {
            peripheralService?.onPeripheralManagerReady(bluetoothPeripheralManager)
        } else {
            BleLogger.d("Service not added. Status: $status", TAG)
        }
    }
}
