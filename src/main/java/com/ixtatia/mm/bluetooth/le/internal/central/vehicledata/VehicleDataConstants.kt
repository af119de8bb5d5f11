package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata

import java.util.UUID

/**
 * The vehicle data service and its characteristics. The tree names no values for them: these are chosen here, in one
 * range, and are to be set to the head unit's.
 */
internal object VehicleDataConstants {
    val SERVICE_UUID: UUID = UUID.fromString("5c2b0100-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val VIN_INFO_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b0101-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val IGNITION_INFO_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b0102-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val FUEL_TANK_INFO_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b0103-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val ODOMETER_INFO_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b0104-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val RANGE_INFO_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b0105-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val SPEED_INFO_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b0106-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val TIRE_PRESSURE_INFO_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b0107-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val MAINTENANCE_INFO_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b0108-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val TRIP_COMPUTER_INFO_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b0109-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val HYBRID_INFO_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b010a-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val COUNTRY_INFO_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b010b-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val LANGUAGE_INFO_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b010c-7f1e-4c36-9b6a-1d4e2a6f0b01")
}
