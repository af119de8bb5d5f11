package com.ixtatia.mm.bluetooth.le.api.central

import androidx.lifecycle.MutableLiveData
import com.welie.blessed.BluetoothCentralManager
import com.welie.blessed.BluetoothPeripheral

/**
 * The central role of the phone: connects to the car's peripheral and hands its events to the central services.
 */
interface GattCentralServer {
    val peripheralConnected: MutableLiveData<BluetoothPeripheral>
    var bluetoothCentralManager: BluetoothCentralManager?

    fun start(services: List<CentralService>)

    fun add(services: List<CentralService>)

    fun remove(services: List<CentralService>)

    fun stop()

    fun disconnect()

    fun connect(peripheral: BluetoothPeripheral)

    fun connect(macAddress: String)
}
