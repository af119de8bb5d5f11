// Stand-in: the events of one connected peripheral (BLESSED BLE library, not served); each does nothing unless
// overridden.
package com.welie.blessed

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

abstract class BluetoothPeripheralCallback {
    open fun onServicesDiscovered(peripheral: BluetoothPeripheral) {}
    open fun onNotificationStateUpdate(peripheral: BluetoothPeripheral, characteristic: BluetoothGattCharacteristic, status: GattStatus) {}
    open fun onCharacteristicUpdate(peripheral: BluetoothPeripheral, value: ByteArray, characteristic: BluetoothGattCharacteristic, status: GattStatus) {}
    open fun onCharacteristicWrite(peripheral: BluetoothPeripheral, value: ByteArray, characteristic: BluetoothGattCharacteristic, status: GattStatus) {}
    open fun onDescriptorRead(peripheral: BluetoothPeripheral, value: ByteArray, descriptor: BluetoothGattDescriptor, status: GattStatus) {}
    open fun onDescriptorWrite(peripheral: BluetoothPeripheral, value: ByteArray, descriptor: BluetoothGattDescriptor, status: GattStatus) {}
    open fun onBondingStarted(peripheral: BluetoothPeripheral) {}
    open fun onBondingSucceeded(peripheral: BluetoothPeripheral) {}
    open fun onBondingFailed(peripheral: BluetoothPeripheral) {}
    open fun onBondLost(peripheral: BluetoothPeripheral) {}
    open fun onReadRemoteRssi(peripheral: BluetoothPeripheral, rssi: Int, status: GattStatus) {}
    open fun onMtuChanged(peripheral: BluetoothPeripheral, mtu: Int, status: GattStatus) {}
    open fun onPhyUpdate(peripheral: BluetoothPeripheral, txPhy: PhyType, rxPhy: PhyType, status: GattStatus) {}
    open fun onConnectionUpdated(peripheral: BluetoothPeripheral, interval: Int, latency: Int, timeout: Int, status: GattStatus) {}
}
