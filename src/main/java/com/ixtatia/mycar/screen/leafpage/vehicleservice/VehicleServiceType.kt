package com.ixtatia.mycar.screen.leafpage.vehicleservice

/**
 * The service items of the vehicle service leaf page, in the order the page lists them.
 */
enum class VehicleServiceType {
    AD_BLUE,
    BRAKE_FLUID,
    BRAKE_LININGS,
    COOLANT_WATER,
    STARTER_BATTERY,
    TIRE_PRESSURE,
    WASHER_FLUID
}
