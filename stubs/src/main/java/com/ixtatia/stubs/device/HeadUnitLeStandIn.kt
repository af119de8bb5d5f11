// Stand-in: the head unit (GEN20x) of a car on Bluetooth Low Energy, the device side of the BLESSED stand-in. In range at
// its address, it serves the vehicle data service with the car's VIN (read or notified); once the phone has connected to
// it, it connects back to the phone's GATT server as a central, as the car's unit does. Its name tells it is a head unit.
package com.ixtatia.stubs.device

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.welie.blessed.BluetoothCentral
import com.welie.blessed.BluetoothCentralManager
import com.welie.blessed.BluetoothPeripheral
import com.welie.blessed.BluetoothPeripheralManager
import java.util.UUID

class HeadUnitLeStandIn(val address: String, val name: String, vin: String) {
    private val peripheral = BluetoothPeripheral(address, name)

    init {
        val vinInfo = BluetoothGattCharacteristic(VIN_INFO, BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ)
        @Suppress("DEPRECATION") vinInfo.setValue(vin.toByteArray())
        peripheral.services.add(BluetoothGattService(VEHICLE_DATA, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(vinInfo) })
        peripheral.onConnect = { BluetoothPeripheralManager.opened?.connectCentral(BluetoothCentral(address, name)) }
    }

    /** The car is near the phone: a connection to its address reaches it. */
    fun inRange() {
        BluetoothCentralManager.inRange[address] = peripheral
    }

    fun outOfRange() {
        BluetoothCentralManager.inRange.remove(address)
    }

    companion object {
        /** The vehicle data service and its VIN characteristic, as the app's Low Energy library names them. */
        val VEHICLE_DATA: UUID = UUID.fromString("5c2b0100-7f1e-4c36-9b6a-1d4e2a6f0b01")
        val VIN_INFO: UUID = UUID.fromString("5c2b0101-7f1e-4c36-9b6a-1d4e2a6f0b01")
    }
}
