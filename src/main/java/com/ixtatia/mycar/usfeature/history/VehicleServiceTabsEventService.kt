/*
 * This is the read side of the tab events, exposed as a shared flow for collectors.
 */
package com.ixtatia.mycar.usfeature.history

import kotlinx.coroutines.flow.SharedFlow

internal interface VehicleServiceTabsEventService {

    fun getEvents(): SharedFlow<VehicleServiceTabsUiEvent>
}
