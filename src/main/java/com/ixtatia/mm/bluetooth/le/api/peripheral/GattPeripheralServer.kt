package com.ixtatia.mm.bluetooth.le.api.peripheral

import androidx.lifecycle.LiveData
import com.welie.blessed.BluetoothCentral

/**
 * The GATT server on this device: the head unit connects to it as central.
 */
interface GattPeripheralServer {
    val centralConnected: LiveData<BluetoothCentral>

    fun start(services: List<PeripheralService>)

    fun stop()

    fun add(services: List<PeripheralService>)

    fun remove(services: List<PeripheralService>)
}
