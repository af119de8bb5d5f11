/*
 * Runs a BLE peripheral GATT service with four encrypted characteristics: stress rate, steps per
 * day, intensive mode and RR interval support. Each value lives in an atomic field, and the update
 * methods follow the same steps: store the value, serialize it, put it into the characteristic and
 * pass the bytes to notifyCharacteristicChanged. When a central reads, the callback serializes the
 * atomic's current value into the characteristic at that moment. Intensive mode is the only
 * writable characteristic, and a write is parsed and handed to intensiveModeChangeCommand without
 * changing the stored status. The init block attaches the characteristics and their CCC
 * descriptors to the service, so callers see a complete service once construction finishes.
 */
package com.ixtatia.mm.bluetooth.le.api.peripheral.health

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothGattService.SERVICE_TYPE_PRIMARY

import com.ixtatia.mm.bluetooth.le.api.Command
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.api.peripheral.BasePeripheralService
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.GattSerializer
import com.ixtatia.mm.bluetooth.le.internal.IntConverter
import com.ixtatia.mm.bluetooth.le.internal.common.UInt8BooleanGattParser
import com.ixtatia.mm.bluetooth.le.internal.common.UInt8BooleanGattSerializer
import com.ixtatia.mm.bluetooth.le.internal.peripheral.health.HealthExtensionServiceConstants
import com.ixtatia.mm.bluetooth.le.internal.peripheral.health.StepsPerDaySerializer
import com.ixtatia.mm.bluetooth.le.internal.peripheral.health.StressRateSerializer
import com.ixtatia.mm.bluetooth.le.internal.insideRange
import com.ixtatia.mm.bluetooth.le.internal.toHex
import com.ixtatia.mm.bluetooth.le.internal.toLog
import com.welie.blessed.BluetoothCentral
import com.welie.blessed.BluetoothPeripheralManagerCallback
import com.welie.blessed.GattStatus

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Every collaborator except intensiveModeChangeCommand has a default, so a caller can pass just
 * the command. The characteristics can also be injected, and the callback and init work with
 * whatever instances are passed in.
 */
class PeripheralHealthExtensionService(
    internal val booleanGattSerializer: GattSerializer<Boolean> = UInt8BooleanGattSerializer(),
    internal val booleanGattParser: GattParser<Boolean> = UInt8BooleanGattParser(IntConverter()),
    internal val stressRateCharacteristic: BluetoothGattCharacteristic = createStressRateCharacteristic(),
    internal val stepsPerDayCharacteristic: BluetoothGattCharacteristic = createStepsPerDayCharacteristic(),
    internal val intensiveModeCharacteristic: BluetoothGattCharacteristic = createIntensiveModeCharacteristic(),
    internal val rrIntervalSupportCharacteristic: BluetoothGattCharacteristic = createRRIntervalSupportCharacteristic(),
    private val stressRateSerializer: GattSerializer<Int> = StressRateSerializer(),
    private val stepsPerDaySerializer: GattSerializer<Int> = StepsPerDaySerializer(),
    initialStepsPerDay: Int = 0,
    initialStressRate: Int = 0,
    initialIntensiveModeStatus: Boolean = false,
    initialRRIntervalSupport: Boolean = false,
    private val intensiveModeChangeCommand: Command<Boolean>
) : HealthExtensionService, BasePeripheralService() {

    /**
     * Initial values go through the same sanitizers as the update methods, so a constructor value
     * of 50000 is limited by insideRange to the steps bounds before it is stored.
     */
    internal val stepsPerDay = AtomicInteger(sanitizeStepsPerDay(initialStepsPerDay))

    internal val stressRate = AtomicInteger(sanitizeStressRate(initialStressRate))

    /**
     * The boolean flags have no sanitizer because either value is valid.
     */
    internal val intensiveModeStatus = AtomicBoolean(initialIntensiveModeStatus)

    internal val rrIntervalSupport = AtomicBoolean(initialRRIntervalSupport)

    override val serviceName: String
        get() = "Health Extension Service"

    /**
     * The service starts empty; the init block adds the four characteristics to it.
     */
    override val service: BluetoothGattService =
        BluetoothGattService(HealthExtensionServiceConstants.SERVICE_UUID, SERVICE_TYPE_PRIMARY)

    /**
     * Dispatch compares UUIDs against the injected characteristic instances, so a characteristic
     * built with a different UUID is handled only if it is the one passed to the constructor.
     */
    override val bluetoothPeripheralCallback: BluetoothPeripheralManagerCallback =
        object : BluetoothPeripheralManagerCallback() {

            // On a read, the matching handler refreshes the characteristic's value from the
            // current atomic state. Reads on any other UUID fall to Unit and leave the value as it
            // is.
            override fun onCharacteristicRead(
                bluetoothCentral: BluetoothCentral,
                characteristic: BluetoothGattCharacteristic
            ) = when (characteristic.uuid) {
                stressRateCharacteristic.uuid -> onReadReceiveStressRate(characteristic, bluetoothCentral)
                stepsPerDayCharacteristic.uuid -> onReadStepsPerDay(characteristic, bluetoothCentral)
                intensiveModeCharacteristic.uuid -> onReadIntensiveMode(characteristic, bluetoothCentral)
                rrIntervalSupportCharacteristic.uuid -> onReadRRIntervalSupport(characteristic, bluetoothCentral)
                else -> Unit
            }

            // Only intensive mode handles writes here; writes to every other UUID get the base
            // callback's default status.
            override fun onCharacteristicWrite(
                bluetoothCentral: BluetoothCentral,
                characteristic: BluetoothGattCharacteristic,
                value: ByteArray
            ): GattStatus = when (characteristic.uuid) {
                intensiveModeCharacteristic.uuid -> onWriteIntensiveMode(bluetoothCentral, characteristic, value)
                else -> super.onCharacteristicWrite(bluetoothCentral, characteristic, value)
            }
        }

    /**
     * This block relies on service and the characteristic properties being initialized first.
     * Kotlin runs initializers in textual order, so moving the block above the service declaration
     * would call addCharacteristic on a null reference.
     */
    init {
        service.addCharacteristic(stepsPerDayCharacteristic)
        service.addCharacteristic(stressRateCharacteristic)
        service.addCharacteristic(intensiveModeCharacteristic)
        service.addCharacteristic(rrIntervalSupportCharacteristic)

        // Add an encrypted client characteristic configuration descriptor to every characteristic
        stepsPerDayCharacteristic.addDescriptor(getCccDescriptorEncrypted())
        stressRateCharacteristic.addDescriptor(getCccDescriptorEncrypted())
        intensiveModeCharacteristic.addDescriptor(getCccDescriptorEncrypted())
        rrIntervalSupportCharacteristic.addDescriptor(getCccDescriptorEncrypted())
    }

    /**
     * The returned status is always SUCCESS, even when the payload cannot be parsed.
     */
    private fun onWriteIntensiveMode(
        bluetoothCentral: BluetoothCentral,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ): GattStatus {
        // A payload the parser cannot read gives null, which becomes false, so the command
        // receives a deactivate request.
        val newValue = booleanGattParser.parse(value) ?: false
        BleLogger.v("Receive write request for intensive mode, value:${value.toHex()}, parsed:${newValue}, characteristic:${characteristic.toLog()}, bluetoothCentral:${bluetoothCentral.toLog()}")

        // intensiveModeStatus and the characteristic value are not changed here; they change only
        // through updateIntensiveMode.
        intensiveModeChangeCommand.execute(newValue)

        return GattStatus.SUCCESS
    }

    private fun onReadRRIntervalSupport(
        characteristic: BluetoothGattCharacteristic,
        bluetoothCentral: BluetoothCentral
    ) {
        // The local name shadows the AtomicBoolean, so the log below uses this. to print the raw
        // flag next to its serialized bytes.
        val rrIntervalSupport = serializeRRIntervalSupport()
        BleLogger.v("Received read request for rr interval support, value:${this.rrIntervalSupport.get()}, serialized:${rrIntervalSupport}, ${bluetoothCentral.toLog()}, ${characteristic.toLog()}")

        characteristic.value = rrIntervalSupport
    }

    private fun onReadIntensiveMode(
        characteristic: BluetoothGattCharacteristic,
        bluetoothCentral: BluetoothCentral
    ) {
        val intensiveModeStatus = serializeIntensiveMode()
        BleLogger.v("Received read request for intensive mode, value:${this.intensiveModeStatus.get()}, serialized:${intensiveModeStatus}, ${bluetoothCentral.toLog()}, ${characteristic.toLog()}")

        characteristic.value = intensiveModeStatus
    }

    private fun onReadStepsPerDay(
        characteristic: BluetoothGattCharacteristic,
        bluetoothCentral: BluetoothCentral
    ) {
        val stepsPerDay = serializeStepsPerDay()
        BleLogger.v("Received read request for steps per day, value:${this.stepsPerDay.get()}, serialized:${stepsPerDay}, ${bluetoothCentral.toLog()}, ${characteristic.toLog()}")

        characteristic.value = stepsPerDay
    }

    private fun onReadReceiveStressRate(
        characteristic: BluetoothGattCharacteristic,
        bluetoothCentral: BluetoothCentral
    ) {
        val stressRate = serializeStressRate()
        BleLogger.v("Received read request for stress rate, value:${this.stressRate.get()}, serialized:${stressRate}, ${bluetoothCentral.toLog()}, ${characteristic.toLog()}")

        characteristic.value = stressRate
    }

    /**
     * Reads the atomic at call time, so a read answers with whatever value the last update stored.
     */
    private fun serializeStressRate() = stressRateSerializer.serialize(stressRate.get())

    /**
     * Steps: sanitize, store, serialize the sanitized local value, set the characteristic value,
     * then notify with the same bytes. The result is whatever notifyCharacteristicChanged returns
     * for this characteristic.
     */
    override fun updateStressRate(newStressRate: Int): Boolean {
        BleLogger.v("Update stress rate called: $newStressRate", "PeripheralHealthExtensionService")

        val sanitizedStressRate = sanitizeStressRate(newStressRate)

        stressRate.set(sanitizedStressRate)
        val serializedStressRate = stressRateSerializer.serialize(sanitizedStressRate)

        stressRateCharacteristic.value = serializedStressRate

        BleLogger.v("Stress rate $sanitizedStressRate stored", "PeripheralHealthExtensionService")

        return notifyCharacteristicChanged(serializedStressRate, stressRateCharacteristic)
    }

    /**
     * Bounds 0 and 100 are passed to insideRange. The same function limits the constructor's
     * initial value.
     */
    private fun sanitizeStressRate(stressRate: Int) = stressRate.insideRange(0, 100)

    /**
     * Unlike updateStressRate, this serializes by reading the atomic again after set, not from the
     * local value.
     */
    override fun updateStepsPerDay(newStepsPerDay: Int): Boolean {
        BleLogger.v("Update steps per day called: $newStepsPerDay", "PeripheralHealthExtensionService")

        val sanitizeStepsPerDay = sanitizeStepsPerDay(newStepsPerDay)

        stepsPerDay.set(sanitizeStepsPerDay)
        val serializedStepsPerDay = serializeStepsPerDay()
        stepsPerDayCharacteristic.value = serializedStepsPerDay

        BleLogger.v("Steps per day $sanitizeStepsPerDay stored", "PeripheralHealthExtensionService")

        return notifyCharacteristicChanged(serializedStepsPerDay, stepsPerDayCharacteristic)
    }

    /**
     * Bounds 0 and 30000 are passed to insideRange, both here and for the constructor value.
     */
    private fun sanitizeStepsPerDay(stepsPerDay: Int) = stepsPerDay.insideRange(0, 30000)

    private fun serializeStepsPerDay() = stepsPerDaySerializer.serialize(stepsPerDay.get())

    /**
     * There is no sanitizing step; the flag is stored, serialized through booleanGattSerializer,
     * set on the characteristic and then notified. The stored flag changes only through this
     * method, not through central writes.
     */
    override fun updateIntensiveMode(active: Boolean): Boolean {
        BleLogger.v("Update intensive mode called, active:$active", "PeripheralHealthExtensionService")

        intensiveModeStatus.set(active)
        val serializedIntensiveModeStatus = serializeIntensiveMode()
        intensiveModeCharacteristic.value = serializedIntensiveModeStatus

        BleLogger.v("Intensive mode status stored as active:$active", "PeripheralHealthExtensionService")

        return notifyCharacteristicChanged(serializedIntensiveModeStatus, intensiveModeCharacteristic)
    }

    /**
     * This follows the same steps as updateIntensiveMode but for the RR interval flag, which
     * centrals can only read or subscribe to.
     */
    override fun updateRRIntervalSupport(supported: Boolean): Boolean {
        BleLogger.v("Update RR interval support called, supported:$supported", "PeripheralHealthExtensionService")

        rrIntervalSupport.set(supported)
        val serializedRRIntervalSupport = serializeRRIntervalSupport()
        rrIntervalSupportCharacteristic.value = serializedRRIntervalSupport

        BleLogger.v("RR interval support stored as supported:$supported", "PeripheralHealthExtensionService")

        return notifyCharacteristicChanged(serializedRRIntervalSupport, rrIntervalSupportCharacteristic)
    }

    /**
     * Both boolean characteristics share one serializer, so their byte layout changes together if
     * booleanGattSerializer is replaced.
     */
    private fun serializeRRIntervalSupport() = booleanGattSerializer.serialize(rrIntervalSupport.get())

    private fun serializeIntensiveMode() = booleanGattSerializer.serialize(intensiveModeStatus.get())

    /**
     * These factories supply the constructor defaults, and each call builds a new characteristic
     * instance with no descriptors. The init block adds a CCC descriptor to whichever instance the
     * constructor receives.
     */
    companion object {
        // Stress rate can be read or subscribed to, and reading requires an encrypted link.
        fun createStressRateCharacteristic(): BluetoothGattCharacteristic =
            BluetoothGattCharacteristic(
                HealthExtensionServiceConstants.STRESS_RATE_CHARACTERISTIC_UUID,
                PROPERTY_READ or PROPERTY_NOTIFY,
                PERMISSION_READ_ENCRYPTED
            )

        fun createStepsPerDayCharacteristic(): BluetoothGattCharacteristic =
            BluetoothGattCharacteristic(
                HealthExtensionServiceConstants.STEPS_PER_DAY_CHARACTERISTIC_UUID,
                PROPERTY_READ or PROPERTY_NOTIFY,
                PERMISSION_READ_ENCRYPTED
            )

        // This is the only characteristic with PROPERTY_WRITE, which matches it being the only
        // UUID handled in onCharacteristicWrite. Both reading and writing require encryption.
        fun createIntensiveModeCharacteristic(): BluetoothGattCharacteristic =
            BluetoothGattCharacteristic(
                HealthExtensionServiceConstants.INTENSIVE_MODE_CHARACTERISTIC_UUID,
                PROPERTY_READ or PROPERTY_WRITE or PROPERTY_NOTIFY,
                PERMISSION_READ_ENCRYPTED or PERMISSION_WRITE_ENCRYPTED
            )

        // RR interval support can be read or subscribed to but not written; its value changes only
        // through updateRRIntervalSupport.
        fun createRRIntervalSupportCharacteristic(): BluetoothGattCharacteristic =
            BluetoothGattCharacteristic(
                HealthExtensionServiceConstants.RR_INTERVAL_SUPPORT_CHARACTERISTIC_UUID,
                PROPERTY_READ or PROPERTY_NOTIFY,
                PERMISSION_READ_ENCRYPTED
            )
    }
}
