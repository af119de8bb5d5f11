/*
 * The vehicle data service's features, each tied to that service's UUID and one characteristic.
 */
package com.ixtatia.mm.bluetooth.le.api.central.vehicledata

import com.ixtatia.mm.bluetooth.le.api.availability.GattFeature
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.VehicleDataConstants
import java.util.UUID

sealed class VehicleDataFeature(override val characteristicUuid: UUID) : GattFeature {
    override val serviceUuid: UUID get() = VehicleDataConstants.SERVICE_UUID

    /**
     * ReadVinInfo and SubscribeVinInfo share the VIN info characteristic, so only the object
     * itself tells a read from a subscription.
     */
    object ReadVinInfo : VehicleDataFeature(VehicleDataType.VIN_INFO.gattCharacteristicUuid)

    object SubscribeVinInfo : VehicleDataFeature(VehicleDataType.VIN_INFO.gattCharacteristicUuid)
}
