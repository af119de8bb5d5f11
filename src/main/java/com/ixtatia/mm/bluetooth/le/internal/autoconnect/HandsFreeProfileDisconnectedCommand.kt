/*
 * Handles the loss of a head unit's hands-free connection only by writing a debug log with the
 * device name and address. It starts or stops nothing.
 */
package com.ixtatia.mm.bluetooth.le.internal.autoconnect

import android.bluetooth.BluetoothDevice
import com.ixtatia.mm.bluetooth.le.api.Command
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger

private const val TAG = "HandsFreeProfileConnectedCommand"

internal class HandsFreeProfileDisconnectedCommand: Command<BluetoothDevice> {
    override fun execute(param: BluetoothDevice) {
        BleLogger.d("Head unit got disconnected from hands free profile connection, bluetoothDevice:${param.name}(${param.address})", TAG)
    }
}
