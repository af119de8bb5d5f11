package com.ixtatia.mycar.screen.shared.featurevisibility.service

/**
 * Whether the vehicle's news flash service (service id 840, the one its widget's expiry reads) is
 * activated.
 */
class NewsFlashServicesChecker {

    fun isServicesAvailable(activatedServiceIds: List<Int>): Boolean =
        activatedServiceIds.contains(NEWS_FLASH_SERVICE_ID)

    private companion object {
        const val NEWS_FLASH_SERVICE_ID = 840
    }
}
