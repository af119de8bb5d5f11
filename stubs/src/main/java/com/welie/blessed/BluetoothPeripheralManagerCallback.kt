// Stand-in: the events of this phone's GATT server (BLESSED BLE library, not served); each does nothing unless
// overridden, and writes are accepted.
package com.welie.blessed

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService

abstract class BluetoothPeripheralManagerCallback {
    open fun onServiceAdded(status: GattStatus, service: BluetoothGattService) {}
    open fun onCharacteristicRead(central: BluetoothCentral, characteristic: BluetoothGattCharacteristic) {}
    open fun onCharacteristicWrite(central: BluetoothCentral, characteristic: BluetoothGattCharacteristic, value: ByteArray): GattStatus = GattStatus.SUCCESS
    open fun onDescriptorRead(central: BluetoothCentral, descriptor: BluetoothGattDescriptor) {}
    open fun onDescriptorWrite(central: BluetoothCentral, descriptor: BluetoothGattDescriptor, value: ByteArray): GattStatus = GattStatus.SUCCESS
    open fun onNotifyingEnabled(central: BluetoothCentral, characteristic: BluetoothGattCharacteristic) {}
    open fun onNotifyingDisabled(central: BluetoothCentral, characteristic: BluetoothGattCharacteristic) {}
    open fun onNotificationSent(central: BluetoothCentral, value: ByteArray, characteristic: BluetoothGattCharacteristic, status: GattStatus) {}
    open fun onCentralConnected(central: BluetoothCentral) {}
    open fun onCentralDisconnected(central: BluetoothCentral) {}
}
