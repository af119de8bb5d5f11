// Stand-in: a remote GATT server this phone connects to (BLESSED BLE library, not served). There is no radio:
// a peripheral holds the services that were discovered on it (none until a device adds them), and reads, writes
// and notification changes are only accepted for characteristics it holds, while it is connected.
package com.welie.blessed

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import java.util.UUID

class BluetoothPeripheral(val address: String, val name: String = "") {
    var currentMtu: Int = 23
        internal set
    internal var connected: Boolean = false
    internal var callback: BluetoothPeripheralCallback? = null
    val services: MutableList<BluetoothGattService> = mutableListOf()
    private val notifying = mutableSetOf<BluetoothGattCharacteristic>()

    fun getService(serviceUUID: UUID): BluetoothGattService? = services.firstOrNull { it.uuid == serviceUUID }

    fun getCharacteristic(serviceUUID: UUID, characteristicUUID: UUID): BluetoothGattCharacteristic? =
        getService(serviceUUID)?.getCharacteristic(characteristicUUID)

    fun isNotifying(characteristic: BluetoothGattCharacteristic): Boolean = characteristic in notifying

    fun readCharacteristic(serviceUUID: UUID, characteristicUUID: UUID): Boolean =
        connected && getCharacteristic(serviceUUID, characteristicUUID) != null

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
