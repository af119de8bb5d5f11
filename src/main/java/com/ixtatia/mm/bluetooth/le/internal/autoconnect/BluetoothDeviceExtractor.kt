/*
 * Reads the BluetoothDevice extra from a broadcast intent.
 */
package com.ixtatia.mm.bluetooth.le.internal.autoconnect

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Build

/**
 * Reads the device of a Bluetooth broadcast.
 */
class BluetoothDeviceExtractor {
    fun getBluetoothDevice(intent: Intent): BluetoothDevice? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
        } else {
            // Below Android 13 only the deprecated untyped overload exists; both branches give
            // null when the extra is missing.
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
        }
}
