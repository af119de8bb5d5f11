/*
 * Contract for a GATT service offered through a BluetoothPeripheralManager: implementations supply
 * a name, the service definition and a callback, and are handed the manager via
 * onPeripheralManagerReady once it is ready.
 */
package com.ixtatia.mm.bluetooth.le.api.peripheral

import android.bluetooth.BluetoothGattService

import com.welie.blessed.BluetoothPeripheralManager
import com.welie.blessed.BluetoothPeripheralManagerCallback

interface PeripheralService {

    val serviceName: String
    val service: BluetoothGattService
    val bluetoothPeripheralCallback: BluetoothPeripheralManagerCallback

    /**
     * Called with the BluetoothPeripheralManager once it is ready.
     */
    fun onPeripheralManagerReady(bluetoothPeripheralManager: BluetoothPeripheralManager)
}
