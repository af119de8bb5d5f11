// Stand-in: a remote GATT server this phone connects to (BLESSED BLE library, not served). There is no radio:
// a peripheral holds the services that were discovered on it (none until a device adds them), and reads, writes
// and notification changes are only accepted for characteristics it holds, while it is connected; a read reports the
// value that the device holds in the characteristic, if any.
package com.welie.blessed

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import java.util.UUID

class BluetoothPeripheral(val address: String, val name: String = "") {
    var currentMtu: Int = 23
        internal set
    internal var connected: Boolean = false
    internal var callback: BluetoothPeripheralCallback? = null
    /** What the device (a stand-in's) does when the phone has connected to it. */
    var onConnect: (() -> Unit)? = null
    val services: MutableList<BluetoothGattService> = mutableListOf()
    private val notifying = mutableSetOf<BluetoothGattCharacteristic>()

    fun getService(serviceUUID: UUID): BluetoothGattService? = services.firstOrNull { it.uuid == serviceUUID }

    fun getCharacteristic(serviceUUID: UUID, characteristicUUID: UUID): BluetoothGattCharacteristic? =
        getService(serviceUUID)?.getCharacteristic(characteristicUUID)

    fun isNotifying(characteristic: BluetoothGattCharacteristic): Boolean = characteristic in notifying

    fun readCharacteristic(serviceUUID: UUID, characteristicUUID: UUID): Boolean {
        val characteristic = getCharacteristic(serviceUUID, characteristicUUID)
        if (!connected || characteristic == null) return false
        @Suppress("DEPRECATION") characteristic.value?.let { callback?.onCharacteristicUpdate(this, it, characteristic, GattStatus.SUCCESS) }
        return true
    }

    fun writeCharacteristic(serviceUUID: UUID, characteristicUUID: UUID, value: ByteArray, writeType: WriteType): Boolean {
        val characteristic = getCharacteristic(serviceUUID, characteristicUUID)
        if (!connected || characteristic == null) return false
        callback?.onCharacteristicWrite(this, value, characteristic, GattStatus.SUCCESS)
        return true
    }

    fun setNotify(characteristic: BluetoothGattCharacteristic, enable: Boolean): Boolean {
        if (!connected || services.none { it.characteristics.contains(characteristic) }) return false
        if (enable) notifying.add(characteristic) else notifying.remove(characteristic)
        callback?.onNotificationStateUpdate(this, characteristic, GattStatus.SUCCESS)
        return true
    }
}
