package com.ixtatia.mm.bluetooth.le.api

import android.bluetooth.BluetoothDevice
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.welie.blessed.BluetoothCentral
import com.welie.blessed.BluetoothPeripheral
import java.util.UUID
import kotlin.text.Regex

/**
 * The class checking if device is MBUX 20x head unit device.
 *
 * @param headUnitNameRegex Regex pattern used to recognise head unit device.
 */
class DeviceEvaluatorImpl(override var headUnitNameRegex: String = "MBUX") : DeviceEvaluator {

    /**
     * Check if device is a MBUX 20x head unit by:
     * - string pattern matching for the [BluetoothDevice.getName]
     *
     * @param bluetoothDevice Device to be checked.
     * @return `true` if check passes, `false` otherwise
     */
    override fun isGen20xHeadUnit(bluetoothDevice: BluetoothDevice): Boolean {
        // The SDP service list is only logged and never used in the decision. A null from uuids
        // becomes an empty list.
        val sdpServices: List<UUID> = bluetoothDevice.uuids?.map { it.uuid } ?: emptyList()
        BleLogger.v("Checking if device is a head unit. device name:${bluetoothDevice.name}, " +
                "device address:${bluetoothDevice.address}, SDP services:$sdpServices")
        // A null or empty name returns false before any regex is built.
        return bluetoothDevice.name?.isNotEmpty() == true && matchNameWithRegex(bluetoothDevice.name)
    }

    /**
     * Matches the name of a device with the regex to identify it.
     *
     * @param deviceName Name of the bluetooth device.
     * @return true if matches.
     */
    private fun matchNameWithRegex(deviceName: String): Boolean {
        // The pattern is compiled on every call, so a new headUnitNameRegex applies to the next
        // check. An invalid pattern throws here.
        val regex = Regex(headUnitNameRegex)
        // This is a substring match, so "MBUX" also matches "My MBUX 2".
        return regex.containsMatchIn(deviceName)
    }

    /**
     * The name goes to the regex as it is, without the empty-name check of the BluetoothDevice
     * overload.
     */
    override fun isGen20xHeadUnit(bluetoothPeripheral: BluetoothPeripheral): Boolean {
        return matchNameWithRegex(bluetoothPeripheral.name)
    }

    override fun isGen20xHeadUnit(bluetoothCentral: BluetoothCentral): Boolean {
        return matchNameWithRegex(bluetoothCentral.name)
    }
}
