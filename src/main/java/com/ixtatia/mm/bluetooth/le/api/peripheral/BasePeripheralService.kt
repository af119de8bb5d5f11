/*
 * Shared base for GATT peripheral services that builds encrypted descriptors and sends
 * notifications through a BluetoothPeripheralManager held only weakly. The manager arrives through
 * onPeripheralManagerReady. If notifyCharacteristicChanged is called before that, or after the
 * manager has been garbage collected, it logs a warning and returns false instead of sending.
 */
package com.ixtatia.mm.bluetooth.le.api.peripheral

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.toLog
import com.welie.blessed.BluetoothPeripheralManager

import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.Objects
import java.util.UUID

abstract class BasePeripheralService : PeripheralService {

    companion object {
        val CUD_DESCRIPTOR_UUID: UUID = UUID.fromString("00002901-0000-1000-8000-00805f9b34fb")
        val CCC_DESCRIPTOR_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }

    /**
     * Starts empty and is replaced on each onPeripheralManagerReady call; being weak, it does not
     * keep the manager alive.
     */
    var bluetoothPeripheralManagerReference: WeakReference<BluetoothPeripheralManager> = WeakReference(null)

    /**
     * This method returns an encrypted CCC descriptor with read & write permissions
     */
    fun getCccDescriptorEncrypted(): BluetoothGattDescriptor {
        // Initialised with the disabled-notification value, so a freshly built descriptor reports
        // no subscription.
        return BluetoothGattDescriptor(CCC_DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_READ_ENCRYPTED or BluetoothGattDescriptor.PERMISSION_WRITE_ENCRYPTED).apply {
            value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
        }
    }

    /**
     * This method creates an encrypted CUD descriptor with read permissions
     */
    fun createCudDescriptorEncrypted(defaultValue: String): BluetoothGattDescriptor {
        Objects.requireNonNull(defaultValue, "CUD value is null")
        return BluetoothGattDescriptor(CUD_DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_READ_ENCRYPTED).apply {
            // The stored value is the UTF-8 encoding of the text, so "Temp" becomes four bytes
            // while non-ASCII characters take several bytes each.
            value = defaultValue.toByteArray(StandardCharsets.UTF_8)
        }
    }

    fun notifyCharacteristicChanged(
        value: ByteArray,
        characteristic: BluetoothGattCharacteristic
    ): Boolean {
        val bluetoothPeripheralManager = bluetoothPeripheralManagerReference.get()
        return if (bluetoothPeripheralManager != null) {
            // The result is whatever the manager reports for this notification attempt.
            bluetoothPeripheralManager.notifyCharacteristicChanged(value, characteristic)
        } else {
            BleLogger.w("Failed notifying characteristic ${characteristic.toLog()}. Reason: Bluetooth peripheral manager not available")
            false
        }
    }

    override fun onPeripheralManagerReady(bluetoothPeripheralManager: BluetoothPeripheralManager) {
        bluetoothPeripheralManagerReference = WeakReference(bluetoothPeripheralManager)
    }

    override fun toString(): String {
        return "BasePeripheralService(serviceName=$serviceName, service=${service.toLog()})"
    }
}
