/*
 * Twelve kinds of vehicle data, each bound to one characteristic UUID from VehicleDataConstants.
 * VehicleDataService takes these values, and VehicleDataFeature builds its VIN features from
 * VIN_INFO's UUID.
 */
package com.ixtatia.mm.bluetooth.le.api.central.vehicledata

import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.VehicleDataConstants
import java.util.UUID

/**
 * The vehicle data the head unit's vehicle data service offers, each by its characteristic.
 */
enum class VehicleDataType(val gattCharacteristicUuid: UUID) {
    /**
     * VIN_INFO is the only type that has GATT features defined, one for reading and one for
     * subscribing.
     */
    VIN_INFO(VehicleDataConstants.VIN_INFO_CHARACTERISTIC_UUID),
    IGNITION_INFO(VehicleDataConstants.IGNITION_INFO_CHARACTERISTIC_UUID),
    FUEL_TANK_INFO(VehicleDataConstants.FUEL_TANK_INFO_CHARACTERISTIC_UUID),
    ODOMETER_INFO(VehicleDataConstants.ODOMETER_INFO_CHARACTERISTIC_UUID),
    RANGE_INFO(VehicleDataConstants.RANGE_INFO_CHARACTERISTIC_UUID),
    SPEED_INFO(VehicleDataConstants.SPEED_INFO_CHARACTERISTIC_UUID),
    TIRE_PRESSURE_INFO(VehicleDataConstants.TIRE_PRESSURE_INFO_CHARACTERISTIC_UUID),
    MAINTENANCE_INFO(VehicleDataConstants.MAINTENANCE_INFO_CHARACTERISTIC_UUID),
    TRIP_COMPUTER_INFO(VehicleDataConstants.TRIP_COMPUTER_INFO_CHARACTERISTIC_UUID),
    HYBRID_INFO(VehicleDataConstants.HYBRID_INFO_CHARACTERISTIC_UUID),
    COUNTRY_INFO(VehicleDataConstants.COUNTRY_INFO_CHARACTERISTIC_UUID),
    /**
     * Adding a type needs a matching characteristic constant in VehicleDataConstants.
     */
    LANGUAGE_INFO(VehicleDataConstants.LANGUAGE_INFO_CHARACTERISTIC_UUID)
}
