package com.ixtatia.mm.bluetooth.le.api.central

import com.welie.blessed.BluetoothCentralManagerCallback
import com.welie.blessed.BluetoothPeripheralCallback
import java.util.UUID

/**
 * A GATT service of the car that this phone uses as a central: the server hands it the events of the
 * connection and of the connected peripheral.
 */
interface CentralService {
    val serviceId: UUID
    val bluetoothCentralManagerCallback: BluetoothCentralManagerCallback
    val bluetoothPeripheralCallback: BluetoothPeripheralCallback

    fun onGattServerAdded(gattCentralServer: GattCentralServer)

    fun onGattServerRemoved(gattCentralServer: GattCentralServer)
}
