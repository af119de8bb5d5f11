/*
 * This is the write side of the tab events, which lets callers push events without suspending.
 */
package com.ixtatia.mycar.usfeature.history

interface VehicleServiceTabsEventManager {

    fun tryEmit(event: VehicleServiceTabsUiEvent): Boolean
}
