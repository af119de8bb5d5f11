/*
 * Builds a GATT heart rate service and sends serialized measurements to centrals that subscribe to
 * it. The service has two characteristics: a measurement characteristic that only notifies and
 * carries a client configuration descriptor, and a control point characteristic that needs an
 * encrypted write. The peripheral manager callback keeps heartRateSubscribers up to date: a
 * central is added when it enables notifications on the measurement characteristic, and removed
 * when it disables them or disconnects. Control point writes go to onReceiveControlPointWrite,
 * which may run the injected reset command. sendHeartRate can only notify after the inherited
 * bluetoothPeripheralManagerReference holds a manager.
 */
package com.ixtatia.mm.bluetooth.le.api.peripheral.heartrate

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import androidx.annotation.VisibleForTesting
import com.ixtatia.mm.bluetooth.le.api.Command
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.api.peripheral.BasePeripheralService
import com.ixtatia.mm.bluetooth.le.internal.GattSerializer
import com.ixtatia.mm.bluetooth.le.internal.peripheral.heartrate.HeartRateMeasurementSerializer
import com.ixtatia.mm.bluetooth.le.internal.peripheral.heartrate.HeartRateServiceConstants.HEART_RATE_CONTROL_POINT_CHARACTERISTIC_UUID
import com.ixtatia.mm.bluetooth.le.internal.peripheral.heartrate.HeartRateServiceConstants.HEART_RATE_MEASUREMENT_CHARACTERISTIC_UUID
import com.ixtatia.mm.bluetooth.le.internal.peripheral.heartrate.HeartRateServiceConstants.HEART_RATE_SERVICE_UUID
import com.ixtatia.mm.bluetooth.le.internal.peripheral.heartrate.HeartRateServiceConstants.SERVICE_NAME
import com.welie.blessed.BluetoothCentral
import com.welie.blessed.BluetoothPeripheralManagerCallback
import com.welie.blessed.GattStatus
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Class containing all elements required to create the HeartRateService on the GATT server side
 * and implementation of methods used to send data to the central subscribers.
 */
internal class PeripheralHeartRateService(
    private val heartRateMeasurementSerializer: GattSerializer<HeartRateMeasurement> = HeartRateMeasurementSerializer(),
    private val energyExpendedResetCommand: Command<Unit>
) : BasePeripheralService(), HeartRateService {

    override val service =
        BluetoothGattService(HEART_RATE_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)

    override val serviceName: String
        get() = SERVICE_NAME

    /**
     * True when at least one central has notifications enabled. Only subscriptions to the
     * measurement characteristic are tracked.
     */
    override val hasSubscribers: Boolean
        get() = heartRateSubscribers.isNotEmpty()

    override val bluetoothPeripheralCallback: BluetoothPeripheralManagerCallback =
        object : BluetoothPeripheralManagerCallback() {
            override fun onNotifyingEnabled(
                bluetoothCentral: BluetoothCentral,
                characteristic: BluetoothGattCharacteristic
            ) {
                BleLogger.d(
                    "onNotifyingEnabled central:(" + bluetoothCentral.name + " - " +
                        bluetoothCentral.address + "), characteristic" + characteristic.uuid,
                    TAG
                )
                // Notification changes on any other characteristic are only logged, so they never
                // affect hasSubscribers.
                if (characteristic.uuid == HEART_RATE_MEASUREMENT_CHARACTERISTIC_UUID) {
                    heartRateSubscribers += bluetoothCentral
                }
            }

            override fun onNotifyingDisabled(
                central: BluetoothCentral,
                characteristic: BluetoothGattCharacteristic
            ) {
                BleLogger.d(
                    "onNotifyingDisabled central:(" + central.name + "- " + central.address +
                        "), characteristic:" + characteristic.uuid
                )
                if (characteristic.uuid == HEART_RATE_MEASUREMENT_CHARACTERISTIC_UUID) {
                    heartRateSubscribers -= central
                }
            }

            override fun onCharacteristicWrite(
                bluetoothCentral: BluetoothCentral,
                characteristic: BluetoothGattCharacteristic,
                value: ByteArray
            ): GattStatus {
                BleLogger.v("On characteristic write characteristic: " + characteristic.uuid + ", value: $value", TAG)
                if (characteristic.uuid == HEART_RATE_CONTROL_POINT_CHARACTERISTIC_UUID) {
                    onReceiveControlPointWrite(value)
                }
                // Every write gets SUCCESS, including writes to other characteristics and ignored
                // control point values, so the central never receives an error status from this
                // callback.
                return GattStatus.SUCCESS
            }

            override fun onCentralDisconnected(bluetoothCentral: BluetoothCentral) {
                BleLogger.v(
                    "onCentralDisconnected: " + bluetoothCentral.name + " - " + bluetoothCentral.address + " ", TAG
                )
                // The central is also dropped when it disconnects, so one that goes away without
                // disabling notifications stops counting toward hasSubscribers.
                heartRateSubscribers -= bluetoothCentral
            }
        }

    /**
     * A thread-safe queue of the subscribed centrals. Only the callback above adds or removes
     * entries, and it is internal so tests can inspect it.
     */
    @VisibleForTesting
    internal val heartRateSubscribers = ConcurrentLinkedQueue<BluetoothCentral>()

    /**
     * Permissions are 0 because centrals get the value only through notifications, never by a
     * direct read or write.
     */
    internal val heartRateMeasurementCharacteristic =
        BluetoothGattCharacteristic(
            HEART_RATE_MEASUREMENT_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            0
        )

    internal val heartRateControlPointCharacteristic =
        BluetoothGattCharacteristic(
            HEART_RATE_CONTROL_POINT_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE,
            BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED
        )

    /**
     * Kotlin runs property initializers and init blocks from top to bottom. This block must
     * therefore stay below service and both characteristic properties, or it would use them before
     * they are set. The descriptor from getCccDescriptorEncrypted is what lets a central turn on
     * notifications and so trigger onNotifyingEnabled.
     */
    init {
        service.addCharacteristic(heartRateMeasurementCharacteristic)
        service.addCharacteristic(heartRateControlPointCharacteristic)
        heartRateMeasurementCharacteristic.addDescriptor(getCccDescriptorEncrypted())
    }

    /**
     * Only the first byte is checked. For example, [0x01] and [0x01, 0x05] both run the reset
     * once, while [] and [0x02] are only logged.
     */
    private fun onReceiveControlPointWrite(value: ByteArray) {
        // A control point value of 1 requests a reset of the accumulated energy expended
        if (value.isNotEmpty() && value[0] == 1.toByte()) {
            BleLogger.i("Executing accumulation of energy expended reset command", TAG)

            energyExpendedResetCommand.execute(Unit)
        } else {
            BleLogger.d("Ignoring control point write. Reason: Value different than 1", TAG)
        }
    }

    /**
     * The serialized bytes are stored in the characteristic before the manager check, so a failed
     * send still leaves the latest value there. The method returns false when no manager is
     * present, and otherwise returns whatever notifyCharacteristicChanged returns.
     */
    override fun sendHeartRate(heartRateMeasurement: HeartRateMeasurement): Boolean {
        BleLogger.v("Sending heart rate: $heartRateMeasurement", TAG)
        val bytes = heartRateMeasurementSerializer.serialize(heartRateMeasurement)
        heartRateMeasurementCharacteristic.value = bytes
        if (bluetoothPeripheralManagerReference.get() == null) {
            BleLogger.w(
                "Send heart rate failed. Reason: Send heart rate called " +
                    " while service bluetooth peripheral manager not ready", TAG
            )
            return false
        }
        return notifyCharacteristicChanged(bytes, heartRateMeasurementCharacteristic)
    }

    companion object {
        private const val TAG = "PeripheralHeartRateService"
    }
}
