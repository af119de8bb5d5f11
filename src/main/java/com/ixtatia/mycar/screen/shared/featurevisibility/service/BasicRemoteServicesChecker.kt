package com.ixtatia.mycar.screen.shared.featurevisibility.service

/**
 * Whether one of the vehicle's basic remote services (service ids 21 and 505) is activated.
 */
class BasicRemoteServicesChecker {

    fun isServiceActive(activatedServiceIds: List<Int>): Boolean =
        activatedServiceIds.any { it in BASIC_REMOTE_SERVICE_IDS }

    private companion object {
        val BASIC_REMOTE_SERVICE_IDS = listOf(21, 505)
    }
}
