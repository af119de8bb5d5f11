package com.ixtatia.mycar.screen.hometab.tracking

/**
 * This data class collects the warning and remote control information
 * so that they can be tracked at the same time by
 * [com.ixtatia.mycar.screen.hometab.tracking.HomeImpressionEventTrackingImpl].
 * Once all the information is available the data class is used to create the
 * [com.ixtatia.ris.enterprise.shared.tracking.home.HomeWarningEvent].
 * Note: DO NOT add any other business related variables here.
 */
data class HomeImpressionEvent(
    val isHomeImpressionEventTracked: Boolean = false,
    val warningName: String? = null,
    val serviceName: String? = null
)
