package com.ixtatia.ris.enterprise.mymap.navigation

/**
 * Told when a map screen it registered for is shown or hidden.
 */
interface ScreenStateObserver {

    fun onScreenUpdated(screen: MapScreen)
}
