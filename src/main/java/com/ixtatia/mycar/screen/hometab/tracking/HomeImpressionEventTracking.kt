package com.ixtatia.mycar.screen.hometab.tracking

import com.ixtatia.mycar.screen.hometab.items.warnings.status.HomeWarningStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl

/**
 * Used to collect and track the home warning event.
 * Tracking attempts are debounced and the event is tracked only once.
 */
interface HomeImpressionEventTracking {

    /**
     * This method collects the warning information and tries to track the event.
     *
     * @param homeWarningStatus The home warnings data.
     * @param isMoreThanOneWarning A boolean which indicates whether the homeWarningStatus
     * contains more than one warning.
     */
    fun onHomeWarnings(homeWarningStatus: HomeWarningStatus?, isMoreThanOneWarning: Boolean)

    /**
     * This method collects the remote controls information and tries to track the event.
     *
     * @param remoteControlList The list of remote controls.
     */
    fun onRemoteControls(remoteControlList: List<RemoteControl>?)
}
