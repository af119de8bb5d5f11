package com.ixtatia.companion.internal.connection

import android.bluetooth.BluetoothDevice
import com.ixtatia.companion.bluetooth.framework.MbConnectionManager

/**
 * Tells whether a Bluetooth device is a head unit the classic companion link supports.
 */
interface HeadUnitDeviceChecker {
    fun isHeadUnit(bluetoothDevice: BluetoothDevice): Boolean
}

/**
 * A head unit is a device whose name starts with the name of a supported head unit (the library's own rule).
 */
class HeadUnitDeviceCheckerImpl : HeadUnitDeviceChecker {
    override fun isHeadUnit(bluetoothDevice: BluetoothDevice): Boolean =
        MbConnectionManager.getInstance().checkIfDeviceIsHU(bluetoothDevice)
}
