/*
 * Carries the Bluetooth device that auto-connect acts on; as a data class, two contexts are equal
 * when their devices are equal.
 */
package com.ixtatia.mm.bluetooth.le.internal.autoconnect

import android.bluetooth.BluetoothDevice
import com.ixtatia.mm.bluetooth.le.api.autoconnect.AutoConnectContext

internal data class AutoConnectContextImpl(override val bluetoothDevice: BluetoothDevice) : AutoConnectContext
