package com.ixtatia.mycar.screen.shared.tracking

import androidx.fragment.app.Fragment
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mycar.tracking.ScreenViewMapper

/**
 * Tracks that the user opened a screen, under the screen's tracking [key].
 */
class ScreenViewAnalytics {

    fun trackScreenView(key: String) {
        MBTrackingService.trackScreen(key)
    }

    /** Tracks the screen that [fragment] shows, under the name [ScreenViewMapper] gives it. */
    fun trackScreenView(fragment: Fragment) {
        trackScreenView(ScreenViewMapper().getScreenName(fragment))
    }
}
