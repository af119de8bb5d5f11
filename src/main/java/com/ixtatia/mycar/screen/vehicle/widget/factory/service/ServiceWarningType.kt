package com.ixtatia.mycar.screen.vehicle.widget.factory.service

/**
 * The service topics the service widget counts warnings of.
 */
enum class ServiceWarningType {
    NEXT_SERVICE,
    LEGAL_INSPECTION,
    WARRANTY,
    MOBILO,
    STARTER_BATTERY,
    BRAKE_FLUID,
    BRAKE_LININGS,
    COOLANT_WATER,
    WASHER_FLUID,
    TIRE_PRESSURE,
}
