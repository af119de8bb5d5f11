package com.ixtatia.mm.bluetooth.le.api.central.navigation

import com.ixtatia.mm.bluetooth.le.api.ResultListener
import com.ixtatia.mm.bluetooth.le.api.central.CommandResult
import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.Poi
import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.SetDestinationResult

interface NavigationService {
    /**
     * Sends [poi] to the head unit as destination; [resultListener] gets the head unit's answer, or a timeout after
     * [timeoutInMillis].
     */
    fun setDestination(poi: Poi, timeoutInMillis: Long, resultListener: ResultListener<SetDestinationResult>): CommandResult
}
