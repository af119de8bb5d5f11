/*
 * Maps vehicle data characteristic UUIDs to their VehicleDataType.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata

import android.bluetooth.BluetoothGattCharacteristic
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.VehicleDataType
import java.util.UUID

/**
 * Maps characteristics of the vehicle data service to their data type.
 */
interface VehicleDataMapper {
    fun isCharacteristicMapped(characteristic: BluetoothGattCharacteristic): Boolean

    fun mapToType(characteristicUuid: UUID): VehicleDataType?
}

class VehicleDataMapperImpl : VehicleDataMapper {
    /**
     * True exactly when mapToType finds a type for the characteristic's UUID.
     */
    override fun isCharacteristicMapped(characteristic: BluetoothGattCharacteristic) = mapToType(characteristic.uuid) != null

    /**
     * Scans every entry in declaration order, so if two entries shared a UUID, the first one would
     * win; an unknown UUID gives null.
     */
    override fun mapToType(characteristicUuid: UUID): VehicleDataType? =
        VehicleDataType.entries.firstOrNull { it.gattCharacteristicUuid == characteristicUuid }
}
