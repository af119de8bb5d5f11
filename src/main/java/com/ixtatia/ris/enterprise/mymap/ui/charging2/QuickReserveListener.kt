package com.ixtatia.ris.enterprise.mymap.ui.charging2

/**
 * The charging station page's quick reservation: asked to fetch the station's reservation state
 * when the reservation button is set up.
 */
interface QuickReserveListener {
    fun fetchReservationStatus()
}
