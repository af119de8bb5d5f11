package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession

/**
 * Told of each update of the running charging session, and when polling for it fails.
 */
interface ChargingSessionStateListener {

    fun onSessionUpdate(chargingSession: ChargingSession)

    fun onStartPollingError(throwable: Throwable)
}
