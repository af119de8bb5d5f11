/*
 * Looks up the head unit among the phone's bonded devices using a DeviceEvaluator.
 */
package com.ixtatia.mm.bluetooth.le.internal

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import com.ixtatia.mm.bluetooth.le.api.DeviceEvaluator

/**
 * Finds the bonded head unit among the phone's bonded devices.
 */
interface DeviceFinder {
    fun findBoundedHeadUnit(context: Context): BluetoothDevice?
}

@SuppressLint("MissingPermission")
internal class DeviceFinderImpl(private val deviceEvaluator: DeviceEvaluator) : DeviceFinder {
    /**
     * Returns the first bonded device that the evaluator accepts as a Gen20x head unit, or null
     * when none matches.
     */
    override fun findBoundedHeadUnit(context: Context): BluetoothDevice? {
        // Gives null when the system service is missing or is not a BluetoothManager, because the
        // safe cast does not throw.
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        // When several devices qualify, the order of bondedDevices decides which one is returned;
        // null bondedDevices gives null.
        return adapter?.bondedDevices?.firstOrNull { deviceEvaluator.isGen20xHeadUnit(it) }
    }
}
