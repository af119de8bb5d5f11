/*
 * Enumerates nine kinds of car health check, none carrying data.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain

enum class CarHealthType {
    AD_BLUE, HV_BATTERY, HV_BATTERY_CALIBRATION, BRAKE_FLUID, BRAKE_LININGS, COOLANT_WATER, STARTER_BATTERY, TIRE_PRESSURE, WASHER_FLUID
}
