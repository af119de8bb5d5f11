/*
 * Builds a BluetoothPeripheralManager from the context's system Bluetooth service and the caller's
 * callback, logging the inputs at verbose level first.
 */
package com.ixtatia.mm.bluetooth.le.api.peripheral

import android.bluetooth.BluetoothManager
import android.content.Context

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.welie.blessed.BluetoothPeripheralManager
import com.welie.blessed.BluetoothPeripheralManagerCallback

class BluetoothPeripheralManagerFactoryImpl : BluetoothPeripheralManagerFactory {

    override fun create(context: Context, peripheralManagerCallback: BluetoothPeripheralManagerCallback): BluetoothPeripheralManager {
        // If the system lookup yields null, this cast throws, so create fails before any manager
        // is built.
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        BleLogger.v(
            "Creating a BluetoothPeripheralManager instance, context:$context, " +
                "peripheralManagerCallback: $peripheralManagerCallback, bluetoothManager:$bluetoothManager", TAG
        )

        return BluetoothPeripheralManager(context, bluetoothManager, peripheralManagerCallback)
    }

    companion object {
        private const val TAG = "BluetoothPeripheralManagerFactory"
    }
}
