/*
 * Abstracts building a BluetoothPeripheralManager from a context and callback, so the construction
 * step can be swapped.
 */
package com.ixtatia.mm.bluetooth.le.api.peripheral

import android.content.Context

import com.welie.blessed.BluetoothPeripheralManager
import com.welie.blessed.BluetoothPeripheralManagerCallback

interface BluetoothPeripheralManagerFactory {
    fun create(
        context: Context,
        peripheralManagerCallback: BluetoothPeripheralManagerCallback
    ): BluetoothPeripheralManager
}
