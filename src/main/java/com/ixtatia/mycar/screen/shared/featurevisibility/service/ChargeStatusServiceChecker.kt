package com.ixtatia.mycar.screen.shared.featurevisibility.service

/**
 * Whether the vehicle battery (charge status) is offered: one of the services that the home tab's charging warning
 * asks for (23, 535, 686 or 694) is activated. No ids give false.
 */
class ChargeStatusServiceChecker {

    fun isVehicleBatteryActivated(activatedServiceIds: List<Int>): Boolean =
        activatedServiceIds.any { it in VEHICLE_BATTERY_SERVICE_IDS }

    private companion object {
        val VEHICLE_BATTERY_SERVICE_IDS = listOf(23, 535, 686, 694)
    }
}
