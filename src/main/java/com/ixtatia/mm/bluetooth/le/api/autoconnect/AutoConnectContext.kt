package com.ixtatia.mm.bluetooth.le.api.autoconnect

import android.bluetooth.BluetoothDevice

/**
 * What an auto connect is asked for: the device that connected over the hands free profile.
 */
interface AutoConnectContext {
    val bluetoothDevice: BluetoothDevice
}
