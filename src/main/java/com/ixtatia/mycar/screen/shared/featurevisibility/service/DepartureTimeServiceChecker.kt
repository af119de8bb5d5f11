package com.ixtatia.mycar.screen.shared.featurevisibility.service

/**
 * Whether the vehicle has a departure time mode to offer, by the same rule as
 * ServiceIdChecker.isServiceIdActivatedForDepartureTimeMode: single departure times come with
 * preconditioning, weekly ones with service 540, 686 or 694.
 */
class DepartureTimeServiceChecker {

    fun isServiceActivated(activatedServiceIds: List<Int>): Boolean =
        activatedServiceIds.any { it in WEEKLY_DEPARTURE_TIME_SERVICE_IDS } ||
            AuxHeatServiceChecker().isPrecondServiceActive(activatedServiceIds)

    private companion object {
        val WEEKLY_DEPARTURE_TIME_SERVICE_IDS = listOf(540, 686, 694)
    }
}
