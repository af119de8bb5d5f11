package com.ixtatia.mycar.screen.shared.tracking

import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService

/**
 * Tracks that the user opened a screen, under the screen's tracking [key].
 */
class ScreenViewAnalytics {

    fun trackScreenView(key: String) {
        MBTrackingService.trackScreen(key)
    }
}
