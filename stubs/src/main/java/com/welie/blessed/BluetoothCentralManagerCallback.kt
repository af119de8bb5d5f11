// Stand-in: the events of the central role (BLESSED BLE library, not served); each does nothing unless overridden.
package com.welie.blessed

abstract class BluetoothCentralManagerCallback {
    open fun onConnectedPeripheral(peripheral: BluetoothPeripheral) {}
    open fun onConnectionFailed(peripheral: BluetoothPeripheral, status: HciStatus) {}
    open fun onDisconnectedPeripheral(peripheral: BluetoothPeripheral, status: HciStatus) {}
    open fun onBluetoothAdapterStateChanged(state: Int) {}
}
