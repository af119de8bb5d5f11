package com.ixtatia.mm.bluetooth.le.api

import android.bluetooth.BluetoothDevice
import com.welie.blessed.BluetoothCentral
import com.welie.blessed.BluetoothPeripheral

/**
 * Tells whether a Bluetooth device, peripheral or central is a head unit of the 20x generation, by matching its
 * name against [headUnitNameRegex].
 */
interface DeviceEvaluator {
    var headUnitNameRegex: String

    fun isGen20xHeadUnit(bluetoothDevice: BluetoothDevice): Boolean

    fun isGen20xHeadUnit(bluetoothPeripheral: BluetoothPeripheral): Boolean

    fun isGen20xHeadUnit(bluetoothCentral: BluetoothCentral): Boolean
}
