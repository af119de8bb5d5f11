package com.ixtatia.mycar.screen.hometab.tracking

/**
 * Either argument may be null when its source has not reported.
 */
interface HomeTracking {

    /**
     * The method to track the home impression event
     * @param warningName The tracking name of the shown home warning.
     * @param serviceName The tracking value of the available remote controls.
     */
    fun trackHomeScreenImpressionEvent(warningName: String?, serviceName: String?)
}
