/*
 * Turns BLE library objects and byte arrays into short readable strings for log messages, showing
 * names, addresses, MTU, UUIDs and values as hex.
 */
package com.ixtatia.mm.bluetooth.le.internal

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService

import com.welie.blessed.BluetoothCentral
import com.welie.blessed.BluetoothPeripheral

internal fun BluetoothCentral.toLog() =
    "BluetoothCentral{name=\"$name\", address=\"$address}\", currentMtu=\"$currentMtu\"}"

internal fun BluetoothPeripheral.toLog() =
    "BluetoothPeripheral{name=\"$name\", address=\"$address}\", currentMtu=\"$currentMtu\"}"

internal fun BluetoothGattCharacteristic.toLog() =
    "BluetoothGattCharacteristic{uuid=\"$uuid\", value=\"${value?.toHex()}}\"}"

internal fun BluetoothGattDescriptor.toLog() =
    "BluetoothGattDescriptor{uuid=\"$uuid\", value=\"${value?.toHex()}\", value=\"${characteristic?.toLog()}\"} , permissions=\"$permissions\""

internal fun BluetoothGattService.toLog() =
    "BluetoothGattService{uuid=\"$uuid\", characteristics=\"${characteristics.size}}\"}"

/**
 * Returns a list, not one string: each byte becomes two lowercase hex digits with a 0x prefix, so
 * bytes 10 and -1 give [0x0a, 0xff].
 */
internal fun ByteArray.toHex() = map { byte -> "0x%02x".format(byte) }
