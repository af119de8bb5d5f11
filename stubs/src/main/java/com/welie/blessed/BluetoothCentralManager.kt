// Stand-in: the central role of the BLESSED BLE library (not served). There is no radio: peripherals are known
// by address, a connection is reported as made at once (its services are what a device has added to the
// peripheral), and cancelling it reports the disconnection. A device stand-in in range (`inRange`, by address) is the
// peripheral found at its address; it is told when the phone connects to it (`onConnect`).
package com.welie.blessed

import android.content.Context

class BluetoothCentralManager(
    private val context: Context,
    private val callback: BluetoothCentralManagerCallback
) {
    private val peripherals = mutableMapOf<String, BluetoothPeripheral>()
    var transport: Transport = Transport.LE
        private set

    fun setTransport(transport: Transport) {
        this.transport = transport
    }

    fun getPeripheral(peripheralAddress: String): BluetoothPeripheral =
        peripherals.getOrPut(peripheralAddress) { inRange[peripheralAddress] ?: BluetoothPeripheral(peripheralAddress) }

    fun connectPeripheral(peripheral: BluetoothPeripheral, peripheralCallback: BluetoothPeripheralCallback) {
        peripherals[peripheral.address] = peripheral
        peripheral.callback = peripheralCallback
        peripheral.connected = true
        callback.onConnectedPeripheral(peripheral)
        peripheral.onConnect?.invoke()
        peripheralCallback.onServicesDiscovered(peripheral)
    }

    fun cancelConnection(peripheral: BluetoothPeripheral) {
        if (!peripheral.connected) return
        peripheral.connected = false
        callback.onDisconnectedPeripheral(peripheral, HciStatus.CONNECTION_TERMINATED_BY_LOCAL_HOST)
    }

    fun close() {
        peripherals.values.filter { it.connected }.forEach { cancelConnection(it) }
        peripherals.clear()
    }

    companion object {
        /** The devices in range of the phone, by address: a device stand-in's peripheral with its services. */
        val inRange: MutableMap<String, BluetoothPeripheral> = java.util.concurrent.ConcurrentHashMap()
    }
}
