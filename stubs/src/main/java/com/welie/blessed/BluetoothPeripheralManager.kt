// Stand-in: this phone's GATT server of the BLESSED BLE library (not served). There is no radio: services are
// held and reported as added, and a notification goes to each connected central that enabled it on the
// characteristic. The one open (`opened`, from its making to its close) is what a device nearby connects to as a central.
package com.welie.blessed

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context

class BluetoothPeripheralManager(
    private val context: Context,
    private val bluetoothManager: BluetoothManager,
    private val callback: BluetoothPeripheralManagerCallback
) {
    private val services = mutableListOf<BluetoothGattService>()
    private val centrals = mutableListOf<BluetoothCentral>()
    private val notifying = mutableMapOf<BluetoothGattCharacteristic, MutableSet<String>>()

    init {
        opened = this
    }

    fun add(service: BluetoothGattService): Boolean {
        if (services.any { it.uuid == service.uuid }) return false
        services.add(service)
        callback.onServiceAdded(GattStatus.SUCCESS, service)
        return true
    }

    fun remove(service: BluetoothGattService): Boolean = services.remove(service)

    fun removeAllServices() {
        services.clear()
    }

    fun getServices(): List<BluetoothGattService> = services.toList()

    fun close() {
        removeAllServices()
        centrals.toList().forEach { callback.onCentralDisconnected(it) }
        centrals.clear()
        notifying.clear()
        if (opened === this) opened = null
    }

    /** A central connects: it may then enable notifications on a characteristic of the added services. */
    fun connectCentral(central: BluetoothCentral) {
        centrals.add(central)
        callback.onCentralConnected(central)
    }

    fun setNotifying(central: BluetoothCentral, characteristic: BluetoothGattCharacteristic, enable: Boolean) {
        val addresses = notifying.getOrPut(characteristic) { mutableSetOf() }
        if (enable) {
            addresses.add(central.address)
            callback.onNotifyingEnabled(central, characteristic)
        } else {
            addresses.remove(central.address)
            callback.onNotifyingDisabled(central, characteristic)
        }
    }

    fun notifyCharacteristicChanged(value: ByteArray, characteristic: BluetoothGattCharacteristic): Boolean {
        val targets = centrals.filter { notifying[characteristic]?.contains(it.address) == true }
        if (targets.isEmpty()) return false
        targets.forEach { callback.onNotificationSent(it, value, characteristic, GattStatus.SUCCESS) }
        return true
    }

    companion object {
        /** This phone's GATT server while it is open. */
        @Volatile
        var opened: BluetoothPeripheralManager? = null
    }
}
