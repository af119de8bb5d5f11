package com.ixtatia.mm.bluetooth.le.api.central

import android.content.Context
import com.welie.blessed.BluetoothCentralManager
import com.welie.blessed.BluetoothCentralManagerCallback
import com.welie.blessed.Transport

/**
 * The transport a central connection uses unless the server is told another: Low Energy.
 */
internal val DEFAULT_TRANSPORT = Transport.LE

/**
 * Builds a BluetoothCentralManager that reports its events to the given callback.
 */
interface BluetoothCentralManagerFactory {
    fun create(context: Context, centralManagerCallback: BluetoothCentralManagerCallback): BluetoothCentralManager
}

class BluetoothCentralManagerFactoryImpl : BluetoothCentralManagerFactory {
    override fun create(context: Context, centralManagerCallback: BluetoothCentralManagerCallback): BluetoothCentralManager =
        BluetoothCentralManager(context, centralManagerCallback)
}
